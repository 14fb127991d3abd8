/*
 * Describes one image by id, URL, width and height, with an isTab flag. Each accessor reads or
 * writes one field.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * An image and its URL.
 */
public class ImageBean implements JsonBean, Serializable {
    public String id;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Its getter is getIsTab, and
     * unboxing a null value into a boolean throws NullPointerException.
     */
    public Boolean isTab;


    public String url;
    public int width;
    public int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsTab() {
        return isTab;
    }

    public void setIsTab(Boolean isTab) {
        this.isTab = isTab;
    }
}
