/*
 * Response model carrying its payload as a plain public String field.
 */
package com.ai.addx.model.response;

public class DataBaseResponse extends BaseResponse {
    public String data;
}
