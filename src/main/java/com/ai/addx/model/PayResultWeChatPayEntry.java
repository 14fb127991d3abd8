/*
 * Response entry carrying a WeChat Pay outTradeNo on top of BaseEntry's fields.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

public class PayResultWeChatPayEntry extends BaseEntry implements JsonBean {
    public String outTradeNo;
}
