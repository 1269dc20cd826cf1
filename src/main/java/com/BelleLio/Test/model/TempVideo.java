/*
 * Mutable value holder with public fields and matching accessors. The five fields line up one to
 * one with the columns of the videos table in FavoriteDtabse.
 */
package com.BelleLio.Test.model;

/**
 * One video as the favourites table stores it.
 */
public class TempVideo {

    public String id;
    public String cat_id;
    public String video_name;
    public String youtube_id;
    public String description;

    /**
     * The empty constructor leaves every field null, for code that fills the fields afterwards
     * through setters or direct assignment.
     */
    public TempVideo() {
    }

    public TempVideo(String id, String cat_id, String video_name, String youtube_id, String description) {
        this.id = id;
        this.cat_id = cat_id;
        this.video_name = video_name;
        this.youtube_id = youtube_id;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
