/*
 * Holds one video's id, category id, app id, name, YouTube id, description and created and updated
 * strings behind private fields with getters and setters, plus a separate name and url pair that
 * only the two-argument constructor sets.
 */
package com.BelleLio.Test.model;

public class SingleItemVideo {

    private String v_Id ;

    private String v_Cat_Id;
    private String v_app_id ;
    private String v_video_name ;
    private  String v_youtube_id ;
    private  String v_description ;
    private  String v_created ;

    /**
     * No accessor reads or writes these two; only the two-argument constructor assigns them.
     */
    private  String name;
    private  String url;

    /**
     * Leaves every field null until its setter is called.
     */
    public SingleItemVideo() {

    }

    /**
     * Sets only name and url; all v_ fields stay null.
     */
    public SingleItemVideo(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public void setV_Id(String v_Id) {
        this.v_Id = v_Id;
    }

    public String getV_Id() {
        return v_Id;
    }

    public void setV_Cat_Id(String v_Cat_Id) {
        this.v_Cat_Id = v_Cat_Id;
    }

    public String getV_Cat_Id() {
        return v_Cat_Id;
    }

    public void setV_app_id(String v_app_id) {
        this.v_app_id = v_app_id;
    }

    public String getV_app_id() {
        return v_app_id;
    }

    public void setV_video_name(String v_video_name) {
        this.v_video_name = v_video_name;
    }

    public String getV_video_name() {
        return v_video_name;
    }

    public String getV_youtube_id() {
        return v_youtube_id;
    }

    public void setV_youtube_id(String v_youtube_id) {
        this.v_youtube_id = v_youtube_id;
    }

    public void setV_description(String v_description) {
        this.v_description = v_description;
    }

    public String getV_description() {
        return v_description;
    }

    public void setV_created(String v_created) {
        this.v_created = v_created;
    }

    public String getV_created() {
        return v_created;
    }

    public void setV_updated(String v_updated) {
        this.v_updated = v_updated;
    }

    public String getV_updated() {
        return v_updated;
    }

    /**
     * Declared last, but field order has no effect; setV_updated and getV_updated above use it.
     */
    private   String v_updated ;
}
