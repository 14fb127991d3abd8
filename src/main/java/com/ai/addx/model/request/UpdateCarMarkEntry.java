package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Changes the marks of car labels.
 */
public class UpdateCarMarkEntry extends BaseEntry {

    public List<Integer> markLabelIds;
    public List<Integer> unmarkLabelIds;
    public List<Integer> deleteLabelIds;
    public List<String> deleteLabelImages;
    public List<Merges> merges;

    public List<Integer> getMarkLabelIds() {
        return markLabelIds;
    }

    public void setMarkLabelIds(List<Integer> markLabelIds) {
        this.markLabelIds = markLabelIds;
    }

    public List<Integer> getUnmarkLabelIds() {
        return unmarkLabelIds;
    }

    public void setUnmarkLabelIds(List<Integer> unmarkLabelIds) {
        this.unmarkLabelIds = unmarkLabelIds;
    }

    public List<Integer> getDeleteLabelIds() {
        return deleteLabelIds;
    }

    public void setDeleteLabelIds(List<Integer> deleteLabelIds) {
        this.deleteLabelIds = deleteLabelIds;
    }

    public List<String> getDeleteLabelImages() {
        return deleteLabelImages;
    }

    public void setDeleteLabelImages(List<String> deleteLabelImages) {
        this.deleteLabelImages = deleteLabelImages;
    }

    public List<Merges> getMerges() {
        return merges;
    }

    public void setMerges(List<Merges> merges) {
        this.merges = merges;
    }

    public static class Merges implements JsonBean, Serializable {

        public int labelId;
        public List<Integer> mergeLabelIds;

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public List<Integer> getMergeLabelIds() {
            return mergeLabelIds;
        }

        public void setMergeLabelIds(List<Integer> mergeLabelIds) {
            this.mergeLabelIds = mergeLabelIds;
        }
    }
}
