/*
 * A checked exception for protocol parsing failures, carrying an optional numeric code beside its
 * message.
 */
package com.melsatra.client.packet.camera.ii.business;

public class NvCameraIIProtocolException extends Exception {
	private static final long serialVersionUID = 2680119513130578784L;
	/**
	 * This is set only by the id constructor, which receives the two-byte id from getException. It
	 * stays 0 when any other constructor is used.
	 */
	private int code;

	public NvCameraIIProtocolException(int id, String msg) {
		super(msg);
		code = id;
	}

	public NvCameraIIProtocolException(String message) {
		super(message);
	}

	public NvCameraIIProtocolException(String message, Throwable cause) {
		super(message, cause);
	}

	public NvCameraIIProtocolException(Throwable cause) {
		super(cause);
	}
	
	public int getCode() {
		return code;
	}

}
