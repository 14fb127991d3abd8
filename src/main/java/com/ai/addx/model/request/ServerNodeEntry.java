/*
 * Request body with one private serverNode string, reached only through its getter and setter.
 */
package com.ai.addx.model.request;

/**
 * 设备服务的服务器节点
 */
public class ServerNodeEntry extends BaseEntry {

    private String serverNode;

    public String getServerNode() {
        return serverNode;
    }

    public void setServerNode(String serverNode) {
        this.serverNode = serverNode;
    }
}
