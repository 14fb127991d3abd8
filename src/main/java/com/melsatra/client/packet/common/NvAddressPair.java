/*
 * Holds a host and port and converts between the text form host:port and an 8-byte form. The
 * 8-byte form is four IPv4 address bytes followed by the port as a big-endian 32-bit value.
 */
package com.melsatra.client.packet.common;

import com.melsatra.client.utils.StringUtils;

public class NvAddressPair {
	public String host;
	public int port;
	
	public static String buildAddr(String ip, int port) {
		return ip == null ? null : ip + ":" + port;
	}
	
	public static NvAddressPair getInstance(String addr) {
		if (StringUtils.isNullOrEmpty(addr)) {
			return null;
		}
		NvAddressPair result = new NvAddressPair();
		if (result.parse(addr)) {
			return result;
		} else {
			return null;
		}
	}
	
	public NvAddressPair() {
	}
	
	public NvAddressPair(String host, int port) {
		this.host = host;
		this.port = port;
	}
	
	public boolean parse(String addr) {
		// Accepts exactly one colon, so IPv6 text or a:b:c fails. host is assigned before the port
		// is parsed, so a failed port parse still changes host.
		String[] ss = addr.split(":");
		if (ss == null || ss.length != 2) {
			return false;
		}
		
		host = ss[0];
		try {
			port = Integer.parseInt(ss[1]);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	@Override
	public String toString() {
		return host==null ? null : host+":"+port;
	}
	
	public byte[] toBinary() {
		byte[] result = {};
		if (host == null) {
			return result;
		}
		String[] ss = host.split("\\.");
		if (ss == null) {
			return result;
		}
		if (ss.length != 4) {
			return result;
		}
		
		result = new byte[8]; 
		try {
			// byteValue keeps the low 8 bits, so 192 is stored as -64, and fromBinary masks with
			// 0xFF to read 192 again. A non-numeric part throws and yields the empty array.
			result[0] = Integer.valueOf(ss[0]).byteValue();
			result[1] = Integer.valueOf(ss[1]).byteValue();
			result[2] = Integer.valueOf(ss[2]).byteValue();
			result[3] = Integer.valueOf(ss[3]).byteValue();
			result[4] = (byte) ((port >> 24) & 0xFF);
			result[5] = (byte) ((port >> 16) & 0xFF);
			result[6] = (byte) ((port >> 8) & 0xFF);
			result[7] = (byte) (port & 0xFF);
			
		} catch (Exception e) {
			result = new byte[]{};
		}
		return result;
	}
	
	public NvAddressPair fromBinary(byte[] buffer) {
		if (buffer == null) {
			return this;
		}
		// A buffer that is not exactly 8 bytes long leaves the object unchanged; returning this
		// allows calls to be chained.
		if (buffer.length != 8) {
			return this;
		}
		try {
			host = (buffer[0] & 0xFF) + "." +
					(buffer[1] & 0xFF) + "." +
					(buffer[2] & 0xFF) + "." +
					(buffer[3] & 0xFF);
			// The masks undo sign extension: bytes 00 00 1F 90 give 0x1F00 + 0x90 = 8080 rather
			// than a negative port.
			port = buffer[4] << 24 & 0xFF000000;
			port += buffer[5] << 16 & 0x00FF0000;
			port += buffer[6] << 8 & 0x0000FF00;
			port += buffer[7] & 0x000000FF;
		} catch (Exception e) {
			return this;
		}
		return this;
	}
}
