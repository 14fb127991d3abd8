/*
 * Request entry extending BaseEntry that carries only the code string, passed through unchanged by
 * its accessors.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

/**
 * Exchange code to redeem.
 */
public class ExchangeCode extends BaseEntry {

    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
