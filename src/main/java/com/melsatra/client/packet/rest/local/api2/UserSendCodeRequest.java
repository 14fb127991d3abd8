/*
 * Describes a request to send a verification code. It is not serialized as JSON: path() renders
 * the action, channel and target as URL query parameters.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.client.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserSendCodeRequest {
    public Api2SendCodeAction action;
    public Api2SendCodeChannel channel;
    public String target;

    public UserSendCodeRequest() { }

    public UserSendCodeRequest(Api2SendCodeAction action, Api2SendCodeChannel channel, String target) {
        this.withAction(action).withChannel(channel).withTarget(target);
    }

    public UserSendCodeRequest withAction(Api2SendCodeAction action) {
        this.action = action;
        return this;
    }

    public UserSendCodeRequest withChannel(Api2SendCodeChannel channel) {
        this.channel = channel;
        return this;
    }

    public UserSendCodeRequest withTarget(String target) {
        this.target = StringUtils.isNullOrEmpty(target) ? target : target.trim();
        return this;
    }

    public String path () {
        return String.format("action=%s&channel=%s&target=%s", action.getCode(), channel.getCode(), encode(target));
    }

    /**
     * UTF-8 is a charset every JVM must support, so the catch only wraps the checked exception.
     */
    private static String encode(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows the raw target, not the URL-encoded form used in path().
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        sb.append("action=").append(this.action);
        sb.append(", channel=").append(this.channel);
        sb.append(", target=").append(this.target);
        sb.append('}');
        return sb.toString();
    }
}
