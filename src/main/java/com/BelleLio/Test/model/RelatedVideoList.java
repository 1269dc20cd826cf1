/*
 * Wraps a list of related video entries; every field is a public String with no accessors or
 * checks.
 */
package com.BelleLio.Test.model;

import java.util.ArrayList;

public class RelatedVideoList {

    public  ArrayList<related_video_list> related_video_list;

    /**
     * Non-static inner class, so creating one needs a RelatedVideoList instance.
     */
    public class related_video_list {

        public String video_name;
        public String cat_id;
        public String app_id;
        public String updated;
        public String description;
        public String created;
        public String id;
        public String status;
        public String youtube_id;
    }
}
