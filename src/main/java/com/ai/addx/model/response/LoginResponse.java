/*
 * Adds no fields or methods; it is a BaseResponse under its own name.
 */
package com.ai.addx.model.response;

public class LoginResponse extends BaseResponse {

}
