/*
 * Response model whose public data field groups server settings as strings. The outer toString
 * prints data through Object.toString, since DataBean does not override it.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class ServerNodeResponse extends BaseResponse{

    public DataBean data;

    @Override
    public String toString() {
        return "ServerNodeResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements JsonBean {
        public String appId;
        public String clientId;
        public String nodeUrl;
        public String countlyServer;
        public String countlyKey;
        public String zendeskHost;
    }
}
