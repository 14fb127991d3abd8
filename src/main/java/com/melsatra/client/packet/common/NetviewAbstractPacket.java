/*
 * Base for typed packets. Subclasses supply body encoding and decoding, while this class writes
 * and checks the header type, so a packet decodes only frames whose header type equals its own
 * packetType.
 */
package com.melsatra.client.packet.common;

import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NetviewAbstractPacket {

	private final static Logger LOG  = LoggerFactory.getLogger("NetviewAbstractPacket");
	public final int packetType;

	public NetviewAbstractPacket(int packetType) {
		this.packetType = packetType;
	}
	
	public boolean decode(NvProtocolPacket pkt) {
		// pkt must be non-null, because this header check runs before the try and its exceptions
		// are not caught.
		if (pkt.head.getHeadType() != packetType) {
			return false;
		}
		try {
			return doDecode(pkt);
		} catch (Exception e) {
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return false;
	}
	
	abstract protected boolean doDecode(NvProtocolPacket protoPkt) throws Exception;

	public NvProtocolPacket encode() {
		try {
			NvProtocolPacket protoPkt = new NvProtocolPacket().withEmptyHead();
			protoPkt.head.setHeadType(packetType);
			protoPkt.head.setHeadFlag(0);
			protoPkt.setBody(doEncode());
			return protoPkt;
		} catch (Exception e) {
			LOG.error("encode err:{}", Throwables.getStackTraceAsString(e));
		}
		return null;
	}
	
	abstract protected byte[] doEncode() throws Exception;
}
