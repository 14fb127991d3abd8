/*
 * Response extending BaseResponse whose data holds the account's node name and the node's URL as
 * two strings.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.io.Serializable;

/**
 * The server node of an account.
 */
public class NodeInfoResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public String node;
        /**
         * nodeUrl is kept as a plain string; nothing here parses or checks it.
         */
        public String nodeUrl;

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public String getNodeUrl() {
            return nodeUrl;
        }

        public void setNodeUrl(String nodeUrl) {
            this.nodeUrl = nodeUrl;
        }
    }
}
