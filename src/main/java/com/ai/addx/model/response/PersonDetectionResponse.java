/*
 * Holds the pictures as a tree: a DataBean with a list of ListBean, where each ListBean has a
 * name, a choice flag and its own subEvent list of ListBean. The type sets no depth limit. Any
 * walk over it has to stop at a null or empty subEvent.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Notification pictures of a device.
 */
public class PersonDetectionResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements JsonBean, Serializable {
            /**
             * Same type as its parent, so entries can nest to any depth; a leaf has a null or
             * empty list here.
             */
            public List<ListBean> subEvent;


            public String name;
            /**
             * Primitive, reading false when the answer leaves it out.
             */
            public boolean choice;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }
        
            public List<ListBean> getSubEvent() {
                return subEvent;
            }

            public void setSubEvent(List<ListBean> subEvent) {
                this.subEvent = subEvent;
            }
}
    }
}
