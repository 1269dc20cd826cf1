/*
 * Holds a response message, status and a list of video entries, each also carrying an int
 * viewType.
 */
package com.BelleLio.Test.model;

import java.util.ArrayList;

public class VideoList {

    public String message;
    public String status;
    public ArrayList<video_list> video_list;


    /**
     * Non-static inner class, so building one needs a VideoList instance; viewType starts at 0
     * until set.
     */
    public class video_list {

        public String cat_id;
        public String id;
        public String app_id;

        public String video_name;
        public String youtube_id;
        public String description;

        public int viewType;

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }
}
