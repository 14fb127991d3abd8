package com.ai.addx.model.request;

import com.ai.addx.model.AppBean;
import com.ai.addx.model.JsonBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Common part of every request body: language, country, the app's identity and a request id (the same keys as
 * ApiClient.reportLocalEvent puts into its map). ApiClient.wrapBaseEntry
 * stamps them before a request is sent.
 */
public class BaseEntry implements JsonBean, Serializable {

    private String language;

    @JSONField(name = "country")
    private String countryNo;

    private AppBean app = new AppBean();

    private String requestId;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountryNo() {
        return countryNo;
    }

    public void setCountryNo(String countryNo) {
        this.countryNo = countryNo;
    }

    public AppBean getApp() {
        return app;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
