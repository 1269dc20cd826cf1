/*
 * setName writes straight through to VideoList2's video name, so a row's name and its video_name
 * are the same value.
 */
package com.BelleLio.Test.model;

/**
 * A row of the ad test list: a named row (view type 1) or a banner row (view type 2).
 */
public class MyListModel extends VideoList2 {

    public void setName(String name) {
        setVideo_name(name);
    }
}
