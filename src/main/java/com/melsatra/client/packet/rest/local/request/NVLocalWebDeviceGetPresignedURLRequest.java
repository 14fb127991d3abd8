/*
 * Presigned URL request carrying one string under the JSON key key.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebDeviceGetPresignedURLRequest {
	@JsonProperty("key")
	public String key;
	
	public NVLocalWebDeviceGetPresignedURLRequest() {}
	
	public NVLocalWebDeviceGetPresignedURLRequest(String key) {
		this.key = key;
	}
}
