package com.ai.addxbase;

import android.content.Context;
import android.text.TextUtils;

import com.ai.addxnet.ApiClient;
import com.ai.addxnet.NetSharePreManager;

/**
 * The server nodes of the SDK; toString() gives the node's base URL: the host stored for the node
 * (NetSharePreManager's node URL), else the node's own host. A stored base URL (NetSharePreManager)
 * overrides them at run time.
 */
public enum AddxNode {
    PROD_NODE_CN("https://api-cn.app.example"),
    PROD_NODE_US("https://api-us.app.example"),
    PROD_NODE_EU("https://api-eu.app.example"),
    STRAGE_NODE_CN("https://api-staging-cn.app.example"),
    STRAGE_NODE_US("https://api-staging-us.app.example"),
    STRAGE_NODE_EU("https://api-staging-eu.app.example");

    /**
     * The region of a node.
     */
    public enum ServiceNode {
        CN, US, EU
    }

    private final String url;

    AddxNode(String url) {
        this.url = url;
    }

    public ServiceNode serviceNode() {
        return ServiceNode.valueOf(name().substring(name().lastIndexOf('_') + 1));
    }

    @Override
    public String toString() {
        Context context = A4xContext.getInstance().getmContext();
        return context == null ? url : NetSharePreManager.getInstance(context).getNodeUrl(name(), url);
    }

    /**
     * The region of the node the SDK talks to now (the stored override first, then ApiClient's
     * base URL); US when it is none of them.
     */
    public static ServiceNode getServiceNode(Context context) {
        String baseUrl = context == null ? null : NetSharePreManager.getInstance(context).getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ApiClient.getInstance().getmBaseUrl();
        }
        if (baseUrl != null) {
            for (AddxNode node : values()) {
                if (baseUrl.startsWith(node.toString())) {
                    return node.serviceNode();
                }
            }
        }
        return ServiceNode.US;
    }
}
