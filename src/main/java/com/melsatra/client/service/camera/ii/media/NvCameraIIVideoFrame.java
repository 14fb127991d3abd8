/*
 * Reassembles one frame from its sub-packets, keyed by sub-index in a sorted map, so getPackets
 * returns them in ascending order. The frame is marked done once the stored count equals the
 * expected total. resetBy and reset let the same object be reused for the next frame.
 */
package com.melsatra.client.service.camera.ii.media;

import java.util.ArrayList;
import java.util.TreeMap;

public class NvCameraIIVideoFrame {
	private int frameIndex;
	private boolean keyFrame;
	private TreeMap<Integer, NvCameraIIFramePacket> packets = new TreeMap<Integer, NvCameraIIFramePacket>();
	private int 	 totalPacketNum = 0;
	private boolean  isDone = false;
	public NvCameraIIVideoFrame(int frameIndex, boolean isKeyFrame, int packetNum) {
		super();
	    resetTo(frameIndex, isKeyFrame, packetNum);
	}
	
	/**
	 * Unlike reset, this leaves the done flag as it was.
	 */
	private void resetTo(int frameIndex, boolean isKeyFrame, int packetNum){
        setFrameIndex(frameIndex);
        setKeyFrame(isKeyFrame);
        this.totalPacketNum = packetNum;
        this.packets.clear();
	}
	
    public boolean isKeyFrame() {
        return this.keyFrame;
    }
    
    public void setKeyFrame(boolean keyFrame) {
         this.keyFrame = keyFrame;
    }
	
	/**
	 * Leaves the stored packets, the keyframe flag and the done flag unchanged.
	 */
	public void setVideoFrame(int frameIndex, int packetNum) {
		setFrameIndex(frameIndex);
		this.totalPacketNum = packetNum;
	}
	
	public int getPacketsCount(){
	    return this.packets.size();
	}

    public void removeAllPackets(){
        this.packets.clear();
    }

	/**
	 * Returns false only for a packet of another frame; duplicates and sub-indexes at or above the
	 * total are dropped but still return true. With a total of 3, storing sub-indexes 0, 1 and 2
	 * in any order sets done on the third.
	 */
	public boolean addPacket(NvCameraIIFramePacket packet) {

		if (packet.getFrameIndex() != this.frameIndex) {
			return false;
		}

		NvCameraIIFramePacket p = packets.get(packet.getSubIndex());
		if (p != null) {
			// duplicate sub-packet: the one already stored is kept
		}else {
	        if(packet.getSubIndex() < totalPacketNum){	        
	            packets.put(packet.getSubIndex(), packet);
	        }
	        
	        if (packets.size() == totalPacketNum){
	            setDone(true);
	        }
		}

		return true;
	}
	
	/**
	 * Unlike addPacket, this neither checks the sub-index against the total nor keeps an existing
	 * entry; a repeated sub-index replaces the stored packet.
	 */
	public boolean insertPacket(int frameIndex, int subIndex, byte [] data) {
		if (frameIndex != this.frameIndex) {
			return false;
		}
		packets.put(subIndex, new NvCameraIIFramePacket(subIndex, data));
        if (packets.size() == totalPacketNum){
            setDone(true);
        }
		return true;
	}
	
	public void setDone(boolean done) {
		isDone = done;
	}

	public boolean isDone() {
		return isDone;
	}

	public void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}

	public int getFrameIndex() {
		return this.frameIndex;
	}

	public int getTotalPacketNum() {
		return totalPacketNum;
	}

	public ArrayList<NvCameraIIFramePacket> getPackets(){
        ArrayList<NvCameraIIFramePacket> ret = new ArrayList<NvCameraIIFramePacket>();
		for(int key: packets.keySet()){
	        ret.add(packets.get(key));
		}
		return ret;
	}
	
    public byte[] getPacket(int packetIndex) {
        // For an index with no stored packet the map returns null, so this throws
        // NullPointerException.
        return packets.get(packetIndex).getData();
    }

    public void reset() {
        isDone = false;
        totalPacketNum = 0;
        frameIndex = 0;
        removeAllPackets();
    }

    public void resetBy(NvCameraIIFramePacket packet){
        resetTo(packet.getFrameIndex(), packet.isKeyFrame(), packet.getSubTotal());
    }
}
