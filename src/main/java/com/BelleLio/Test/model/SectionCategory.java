/*
 * Plain data holder for one section: setters store each value as given, with no checks, and
 * getters return the stored values unchanged.
 */
package com.BelleLio.Test.model;

import java.util.ArrayList;

/**
 * One home section: a category with the videos shown in its horizontal row.
 */
public class SectionCategory {

    private String id;
    private String app_id;
    private String categoryName;
    private String cat_image;
    private String created;
    private String updated;
    /**
     * The list is stored and returned as the same reference, so changes made through the list from
     * getAllItemsInSection are seen by every holder of this object.
     */
    private ArrayList<SingleItemVideo> allItemsInSection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public ArrayList<SingleItemVideo> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<SingleItemVideo> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
