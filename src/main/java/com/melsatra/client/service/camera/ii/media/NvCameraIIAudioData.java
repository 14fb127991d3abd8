/*
 * Splits a raw audio payload into a channel id, three flag bits and the media bytes that follow
 * the two-byte prefix.
 */
package com.melsatra.client.service.camera.ii.media;

import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;

public class NvCameraIIAudioData extends NvCameraIIMediaData{

	public NvCameraIIAudioData(byte[] payload) throws NvCameraIIProtocolException {
		super(payload);
	}

	@Override
	protected void onDecodePayload(byte[] payload) throws NvCameraIIProtocolException {
		try {
			setChannelId(payload[0]);	                		
			// Flag byte bits are 0x01 header, 0x02 keyframe and 0x04 fragmented; for example, 0x06
			// sets keyframe and fragmented but not header.
			setHeader( ( payload[1] & 0x01 ) != 0 );	
			setKeyframe( ( payload[1] & 0x02 ) != 0 );	
			setFragmented( ( payload[1] & 0x04 ) != 0 );	
			byte [] data = new byte[payload.length - 2];
			System.arraycopy(payload, 2, data, 0, payload.length - 2);			
			setData(data);
			
		} catch (Throwable e) {
			// A payload shorter than two bytes fails here and is rethrown as a protocol exception.
			throw new NvCameraIIProtocolException("Error when parsing audio packet", e);
		} 
		
	}

};
