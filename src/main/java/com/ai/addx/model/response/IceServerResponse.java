/*
 * One ICE server entry with url, username and credential held as public fields, and toString puts
 * each of them on its own line.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class IceServerResponse implements JsonBean {

    public String url;
    public String username;
    public String credential;

    @Override
    public String toString() {
        return "IceServerResponse{" +
                "url=" + url+ "\n" +
                "username=" + username + "\n" +
                "credential=" + credential + "\n" +
                '}';
    }
}
