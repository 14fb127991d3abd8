/*
 * Collects several label changes in one request: lists of label ids to mark, unmark and delete, a
 * map of image ids to delete for each label, and a list of Merges pairs. Each field is public and
 * also has a getter and setter, and any field left unset stays null. The map's value type is a
 * wildcard, so a caller can pass a map whose values are any List subtype, but no list other than
 * null can be put into the map through that field's type.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Changes to the car labels: labels to mark, unmark or delete, images to delete by label, and
 * labels to merge into another.
 */
public class UpdateCarMarkEntry extends BaseEntry {

    public List<String> markLabelIds;
    public List<String> unmarkLabelIds;
    public List<String> deleteLabelIds;
    /** Label id to the ids of that label's images to delete. */
    public Map<String, ? extends List<String>> deleteLabelImages;
    /**
     * Each element moves one source label into one target label, as described on Merges.
     */
    public List<Merges> merges;

    public List<String> getMarkLabelIds() {
        return markLabelIds;
    }

    public void setMarkLabelIds(List<String> markLabelIds) {
        this.markLabelIds = markLabelIds;
    }

    public List<String> getUnmarkLabelIds() {
        return unmarkLabelIds;
    }

    public void setUnmarkLabelIds(List<String> unmarkLabelIds) {
        this.unmarkLabelIds = unmarkLabelIds;
    }

    public List<String> getDeleteLabelIds() {
        return deleteLabelIds;
    }

    public void setDeleteLabelIds(List<String> deleteLabelIds) {
        this.deleteLabelIds = deleteLabelIds;
    }

    public Map<String, ? extends List<String>> getDeleteLabelImages() {
        return deleteLabelImages;
    }

    public void setDeleteLabelImages(Map<String, ? extends List<String>> deleteLabelImages) {
        this.deleteLabelImages = deleteLabelImages;
    }

    public List<Merges> getMerges() {
        return merges;
    }

    public void setMerges(List<Merges> merges) {
        this.merges = merges;
    }

    /**
     * Label fromLabelId is merged into label toLabelId.
     */
    public static class Merges implements JsonBean, Serializable {

        public String fromLabelId;
        public String toLabelId;

        /**
         * Leaves both ids null, for code that fills them afterwards through the setters.
         */
        public Merges() {
        }

        /**
         * Takes the source label id first and the target label id second.
         */
        public Merges(String fromLabelId, String toLabelId) {
            this.fromLabelId = fromLabelId;
            this.toLabelId = toLabelId;
        }

        public String getFromLabelId() {
            return fromLabelId;
        }

        public void setFromLabelId(String fromLabelId) {
            this.fromLabelId = fromLabelId;
        }

        public String getToLabelId() {
            return toLabelId;
        }

        public void setToLabelId(String toLabelId) {
            this.toLabelId = toLabelId;
        }
    }
}
