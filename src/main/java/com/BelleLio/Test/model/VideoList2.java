/*
 * Stand-alone video entry with the same fields as VideoList.video_list, including viewType, but
 * top-level, so it can be created without an enclosing object. All fields are public, and each
 * getter or setter reads or writes that same field directly.
 */
package com.BelleLio.Test.model;

public class VideoList2 {
    public String cat_id ;
    public String app_id ;

    public String id;
    public String video_name;
    public String youtube_id;
    public String description;
    /**
     * Defaults to 0 when never set; the accessors only store and return it, with no range check.
     */
    public int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
}
