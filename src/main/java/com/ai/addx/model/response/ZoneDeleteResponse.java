/*
 * Response type declaring no fields beyond those of BaseResponse.
 */
package com.ai.addx.model.response;

public class ZoneDeleteResponse extends BaseResponse {

}
