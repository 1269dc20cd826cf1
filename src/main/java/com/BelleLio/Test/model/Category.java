/*
 * Holds a category response: message, status, app id and a list of categories, each with its own
 * list of videos. Only cat_video_name, id and category_name have getters and setters, and these
 * read and write the same public fields.
 */
package com.BelleLio.Test.model;

import java.util.ArrayList;

public class Category {

    public String cat_image;

    public String getCat_video_name() {
        return cat_video_name;
    }

    public void setCat_video_name(String cat_video_name) {
        this.cat_video_name = cat_video_name;
    }

    public String cat_video_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String id;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String category_name;

    public String message;
    /**
     * The field and the inner class share the name category_list; Java keeps field and type names
     * apart, so both resolve.
     */
    public ArrayList<category_list> category_list;
    public String app_id;
    public String status;

    /**
     * Non-static inner class, so a new instance needs an enclosing Category, as in outer.new
     * category_list().
     */
    public class category_list {

        public String app_id;
        public String cat_image;
        public String category_name;
        public String id;

        public class video_list {

            public String cat_id;
            public String description;
            public String id;
            public String youtube_id;
            public String video_name;
            public String app_id;
        }

        public ArrayList<video_list> video_list;

    }

}
