/*
 * Jackson fills orderList with PayOrder entries, and it stays null if the key is missing.
 */
package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import java.util.List;

/**
 * The user's orders.
 */
public class NVLocalWebGetOrderListResponse {
    public List<PayOrder> orderList;
}
