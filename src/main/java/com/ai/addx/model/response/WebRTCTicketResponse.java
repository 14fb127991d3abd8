/*
 * Response model for starting a WebRTC session, where data carries string identifiers, a
 * signalServer, a signalPingInterval, an expirationTime and a list of IceServerResponse entries.
 * Both toString methods build multi-line text, and the outer one appends the superclass's toString
 * after the data.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.ArrayList;

public class WebRTCTicketResponse extends BaseResponse {
    public DataBean data;

    /**
     * Prints data as "null" when it is absent.
     */
    @Override
    public String toString() {
        return "WebRTCTicketResponse{" +
                "data=" + data + "\n" +
                "base=" + super.toString() +  "\n" +
                '}';
    }

    public static class DataBean implements JsonBean {
    public String traceId;
    public String groupId;
    public String role;
    public String id;
    public String signalServer;
    public String sign;
    public String time;
    public int signalPingInterval;
    public String appStopLiveTimeout;
    /**
     * Boxed Long, so it can be null, unlike the int signalPingInterval.
     */
    public Long expirationTime;
    public ArrayList<IceServerResponse> iceServer;

        public ArrayList<IceServerResponse> getIceServer() {
            return iceServer;
        }

        public void setIceServer(ArrayList<IceServerResponse> iceServer) {
            this.iceServer = iceServer;
        }

        /**
         * Loops over iceServer, printing no entries when it is null;
         * appStopLiveTimeout and expirationTime are not printed.
         */
        @Override
        public String toString() {
            String info = "DataBean{" +
                    "traceId=" + traceId + "\n" +
                    "groupId=" + groupId + "\n" +
                    "role=" + role + "\n" +
                    "id=" + id + "\n" +
                    "signalServer=" + signalServer + "\n" +
                    "sign=" + sign + "\n" +
                    "time=" + time + "\n" +
                    "signalPingInterval=" + signalPingInterval + "\n" +
                    "iceServer=";

            for(IceServerResponse response : iceServer == null ? new ArrayList<IceServerResponse>() : iceServer) {
                // Each entry is followed by a newline, so two servers print as iceServer=, server
                // one, a newline, server two, a newline, then the closing brace.
                info = info + response.toString() + "\n";
            }
            info = info +'}';
            return info;
        }

    }
}
