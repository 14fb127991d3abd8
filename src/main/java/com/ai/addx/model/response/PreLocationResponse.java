/*
 * Holds a camera's preset positions as a DataBean list of PreLocationBean. Each entry pairs an id
 * and an opaque coordinate string with display details and an add-item flag. Every field is
 * public, and all but serialNumber also have plain accessors.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Preset positions of a pan-tilt camera.
 */
public class PreLocationResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public List<PreLocationBean> list;

        public List<PreLocationBean> getList() {
            return list;
        }

        public void setList(List<PreLocationBean> list) {
            this.list = list;
        }

        public static class PreLocationBean implements JsonBean, Serializable {

            /**
             * Primitive int, so a missing id reads 0.
             */
            public int id;
            /**
             * Kept as an opaque string; nothing here parses it into numbers.
             */
            public String coordinate;
            public String rotationPointName;
            public String thumbnailUrl;
            /**
             * Has no getter or setter, so it is reached only through the public field.
             */
            public String serialNumber;
            /**
             * The accessors isAddItem and setAddItem name the bean property addItem, while the
             * field itself is named isAddItem. Tools that go by field names and tools that go by
             * accessors therefore see different names.
             */
            public boolean isAddItem;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public String getRotationPointName() {
                return rotationPointName;
            }

            public void setRotationPointName(String rotationPointName) {
                this.rotationPointName = rotationPointName;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public boolean isAddItem() {
                return isAddItem;
            }

            public void setAddItem(boolean isAddItem) {
                this.isAddItem = isAddItem;
            }
        }
    }
}
