/*
 * Holds one sub-packet of a media frame: sequence id, frame index, sub-packet position and count,
 * keyframe flag and payload bytes. The two decoding constructors parse the data of an audio or
 * video message, which must not be a header. That data is a big-endian int sequence id, a
 * four-byte frame index whose byte order depends on the constructor, optional 16-bit total and
 * index when fragmented, and the remaining bytes as payload. Any read failure is rethrown as a
 * protocol exception.
 */
package com.melsatra.client.service.camera.ii.media;

import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class NvCameraIIFramePacket {
    
    private boolean     keyFrame;
    
	private byte[]  	data           = null;
    /**
     * -1 marks a value a constructor did not set; the two-argument constructor leaves seqId and
     * frameIndex at -1 and subTotal at 0.
     */
    private int     	index          = -1;
    private int     	seqId          = -1;
    private int     	frameIndex     = -1;
    private int 		subTotal       = 0;

    public NvCameraIIFramePacket(int seqId, int frameIndex, int index, int subTotal, boolean keyframe, byte[] data) {
        this.setSeqId(seqId);
        this.setFrameIndex(frameIndex);
        this.setSubIndex(index);
        this.setData(data);
        this.setSubTotal(subTotal);
        this.setKeyFrame(keyframe);
    }
    
    public NvCameraIIFramePacket(int index, byte[] data) {
        this.setSubIndex(index);
        this.setData(data);
    }

    public NvCameraIIFramePacket(NvCameraIIAudioData audioData)  throws NvCameraIIProtocolException  {
        if(audioData.isHeader() ){
        	throw new NvCameraIIProtocolException("Audio header is not in a frame packet");
        }

        try{
            byte [] data = audioData.getData();
            byte[] intConvertion = new byte [4];

            DataInputStream d = new DataInputStream(new ByteArrayInputStream(data));
            setSeqId(d.readInt());
            // Audio always stores these bytes in reverse and then reads them big-endian, so the
            // frame index is little-endian: bytes 01 00 00 00 give 1.
            intConvertion[3] = d.readByte();
            intConvertion[2] = d.readByte();
            intConvertion[1] = d.readByte();
            intConvertion[0] = d.readByte();
            this.setFrameIndex(new DataInputStream(new ByteArrayInputStream(intConvertion)).readInt());
            this.setKeyFrame(audioData.isKeyframe());

            if(audioData.isFragmented()){
                // Signed 16-bit reads with the total before the index; values above 32767 come out
                // negative.
                this.setSubTotal(d.readShort());
                this.setSubIndex(d.readShort());
            }else{
            	// An unfragmented frame is one packet whose only sub-index is 0.
            	this.setSubTotal(1);
            	this.setSubIndex(0);
            }

            // Every byte left after the header fields becomes the payload, which may be empty.
            byte [] payloadData = new byte[d.available()];
            d.readFully(payloadData);
            this.setData(payloadData);
            
        }catch(Throwable e){
            throw new NvCameraIIProtocolException("Error when parsing audio packet", e);
        }
    }

    public NvCameraIIFramePacket(NvCameraIIVideoData videoData, int streamVersion)  throws NvCameraIIProtocolException  {
        if(videoData.isHeader() ){
        	throw new NvCameraIIProtocolException("Video header is not in a frame packet");
        }
        try{
            byte [] data = videoData.getData();
            DataInputStream d = new DataInputStream(new ByteArrayInputStream(data));
            setSeqId(d.readInt());

            byte[] intConvertion = new byte [4];

            // frame index byte order depends on the stream generation
            if(streamVersion == 2 || streamVersion == 3) {
                // Generations 2 and 3 reverse the bytes, so the index is little-endian: 01 00 00
                // 00 gives 1.
                intConvertion[3] = d.readByte();
                intConvertion[2] = d.readByte();
                intConvertion[1] = d.readByte();
                intConvertion[0] = d.readByte();
            } else if (streamVersion == 1){
                // Generation 1 keeps wire order, big-endian, so the same bytes 01 00 00 00 give
                // 16777216.
                intConvertion[0] = d.readByte();
                intConvertion[1] = d.readByte();
                intConvertion[2] = d.readByte();
                intConvertion[3] = d.readByte();
            }
            else {
                // For any other version the four bytes stay zero and none are consumed, so the
                // frame index is 0 and the later fields are read starting four bytes earlier.
                System.out.println("Wrong avGenenration Judgement!");
            }
            
            int frameIndex = new DataInputStream(new ByteArrayInputStream(intConvertion)).readInt();
            this.setFrameIndex(frameIndex);
            this.setKeyFrame(videoData.isKeyframe());

            if(videoData.isFragmented()){
                int subTotal = d.readShort();
                this.setSubTotal(subTotal);
                int subIndex = d.readShort();
                this.setSubIndex(subIndex);
            }else{
                this.setSubTotal(1);
                this.setSubIndex(0);
            }

            byte [] payloadData = new byte[d.available()];
            d.readFully(payloadData);
            this.setData(payloadData);
            
        }catch(Throwable e){
            throw new NvCameraIIProtocolException("Error when parsing video packet", e);
        }
    }
    
    public int getSeqId() {
        return seqId;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }
    
    public void setData(byte[] data){
        this.data = data;
    }
    
    public byte[] getData(){
        return this.data;
    }

    public void setSubIndex(int index){
        this.index = index;
    }
    
    public int getSubIndex(){
        return this.index;
    }

    public void setSubTotal(int subTotal) {
        this.subTotal = subTotal;
    }

    public int getSubTotal() {
        return this.subTotal;
    }

    public void setKeyFrame(boolean keyFrame) {
        this.keyFrame = keyFrame;
    }
    
    public boolean isKeyFrame() {
        return this.keyFrame;
    }
    
}
