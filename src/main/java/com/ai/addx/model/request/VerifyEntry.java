/*
 * Request body carrying a single old-password string for verification.
 */
package com.ai.addx.model.request;

public class VerifyEntry extends BaseEntry {
    /**
     * 旧密码
     */
    public String oldPassword;
}
