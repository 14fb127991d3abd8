/*
 * Request holding the order id whose payment result is queried.
 */
package com.melsatra.client.packet.rest.local.request;

public class NVLocalWebGetPayResultRequest {

    public String orderID;

    public  NVLocalWebGetPayResultRequest(String orderID){
        this.orderID = orderID;
    }

}
