/*
 * Holds a single count inside a DataBean, reached as data then count.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * Counts of the recording library.
 */
public class LibraryStatusResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        /**
         * Primitive int, so an omitted count reads 0 and can't be told apart from an empty
         * library.
         */
        public int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
