package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * Support chat settings.
 */
public class ZenDeskResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public String token;
        public String appId;
        public String clientId;
        public String url;
        public String zendeskHost;
        public String nodeUrl;
        public String countlyServer;
        public String countlyKey;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getZendeskHost() {
            return zendeskHost;
        }

        public void setZendeskHost(String zendeskHost) {
            this.zendeskHost = zendeskHost;
        }

        public String getNodeUrl() {
            return nodeUrl;
        }

        public void setNodeUrl(String nodeUrl) {
            this.nodeUrl = nodeUrl;
        }

        public String getCountlyServer() {
            return countlyServer;
        }

        public void setCountlyServer(String countlyServer) {
            this.countlyServer = countlyServer;
        }

        public String getCountlyKey() {
            return countlyKey;
        }

        public void setCountlyKey(String countlyKey) {
            this.countlyKey = countlyKey;
        }
    }
}
