/*
 * Holds one entry of a label grid: either a label, with its id, name, cover image URL, image list
 * and marked flag, or a tab row that uses type and textName. Each accessor only reads or writes
 * one public field, so callers may also set the fields directly. The class implements
 * Serializable, and ImageBean does too, so Java serialization can reach the image list.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * A car label, or a tab row of the label grid (type and textName).
 */
public class CarMarkLabel implements JsonBean, Serializable {
    /**
     * Its accessors sit at the end of the class; when never set it is 0.
     */
    public int categoryIndex;


    public String labelId;
    public String labelName;
    public String coverImageUrl;
    /**
     * setImages keeps the caller's list, not a copy, so later changes to that list show through
     * getImages.
     */
    public List<ImageBean> images;
    public boolean marked;
    /**
     * An int with no range check; any value is stored as given.
     */
    public int type;
    public String textName;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

    public int getCategoryIndex() {
        return categoryIndex;
    }

    public void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }
}
