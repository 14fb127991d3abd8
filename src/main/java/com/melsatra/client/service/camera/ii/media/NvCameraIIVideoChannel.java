/*
 * Describes one camera media channel, either filled through setters or decoded from a big-endian
 * binary record. The numeric type code drives the rest: updateTaskType turns it into the live,
 * replay and download flags, and supportAudio and getGeneration classify it. Those results decide
 * which optional blocks the decoding constructor reads and which task type getInfoList reports.
 * getInfoList and the two param getters translate the stored values into generic channel-info
 * objects, one for video and one for audio.
 */
package com.melsatra.client.service.camera.ii.media;

import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIIVideoChannel {
	/**
	 * Wire type codes: 0 to 2 are video only, 3 to 5 add audio, and 6 is the phone live type,
	 * which also carries audio.
	 */
	public static final int VIDEO_CHANNEL_TYPE_LIVE = 0;
	public static final int VIDEO_CHANNEL_TYPE_NON_LIVE = 1;
	public static final int VIDEO_CHANNEL_TYPE_REPLAY = 2;
	public static final int VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO = 3;
	public static final int VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO = 4;
	public static final int VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO = 5;
	public static final int VIDEO_CHANNEL_PHONE_LIVE = 6;
	
	public static final int AUDIO_CHANNEL_TYPE_MONO = 0;
	public static final int AUDIO_CHANNEL_TYPE_DUAL = 1;
	
	/**
	 * Values getGeneration returns for a type code; 0 covers any code not listed.
	 */
	public static final int GENERATION_0_UNKNOWN = 0;
	public static final int GENERATION_1_VIDEO   = 1;
	public static final int GENERATION_2_AV   = 2;
	public static final int GENERATION_3_PHONE   = 3;

	private static final Logger LOG = LoggerFactory.getLogger("NvCameraIIVideoChannel");
	
	private int type;
    private int status;
    private int id;
    public int width;
    public int height;
    public double framerate;
    private double bitrate;
    private String description;
    private int duration;
    private long start;
    private long end;
	private int audioSampleRate;
	private int audioSampleSize;
	private int audioChannelType;
	private int audioCodecID;
	private int codecID;
	
	public int generation;
	
	/**
	 * create by in memory
	 */
	public boolean live;
	public boolean replay;
	public boolean download;
	
	public NvCameraIIVideoChannel(){}
	
	/**
	 * Reads a fixed 11-byte head: byte id, byte frame rate, 16-bit width and height, 32-bit
	 * bitrate and byte type code. Optional blocks follow, so a plain live record is 11 bytes and a
	 * replay or download record with audio is 51. A shorter stream ends in an EOFException from
	 * DataInputStream.
	 */
	public NvCameraIIVideoChannel(DataInputStream input) throws IOException {
		// readByte is signed, so an id or frame-rate byte above 127 comes out negative.
		id = input.readByte();
		framerate = input.readByte();
		width = input.readShort();
		height = input.readShort();
		bitrate = input.readInt();
		type = input.readByte();
		
		setId(id);
		setFramerate(framerate);
		setWidth(width);
		setHeight(height);
		setBitrate(bitrate);
		setType(type);
		
		// Must run before the isLive check below; otherwise the live flag is still false and every
		// channel would be read as non-live.
		updateTaskType();
		
		if(!isLive()){
			// Non-live records add 20 bytes: a 32-bit duration and two 64-bit start and end
			// values.
			int duration = input.readInt();
			long start = input.readLong(); 
			long end = input.readLong();	
			setDuration(duration);
			setStart(start);
			setEnd(end);
			LOG.info("not live: duration:{}, start:{}, end:{}", duration, start, end);
		}

		if(supportAudio()){
			// Audio-capable types add five 32-bit fields in this order; type 6 reads them even
			// though it is live, giving 31 bytes in all.
			int codecID = input.readInt();
			int audioSampleRate = input.readInt();
			int audioSampleSize = input.readInt();
			int audioChannelType = input.readInt();
			int audioCodecID = input.readInt();
		
			setCodecID(codecID);
			setAudioSampleRate(audioSampleRate);
			setAudioSampleSize(audioSampleSize);
			setAudioChannelType(audioChannelType);
			setAudioCodecID(audioCodecID);
			LOG.info("");
		}
	}
	
	/**
	 * Always returns two entries, video first and audio second, both with channel id 0; when no
	 * task flag is set, their task type is left unset.
	 */
	public List<NvCameraChannelInfo> getInfoList() {
		List<NvCameraChannelInfo> list = new ArrayList<NvCameraChannelInfo>();
		NvCameraChannelInfo videoInfo = new NvCameraChannelInfo();
		NvCameraChannelInfo audioInfo = new NvCameraChannelInfo();
		list.add(videoInfo);
		list.add(audioInfo);
		videoInfo.channelID = 0;
		audioInfo.channelID = 0;
		ENvMediaChannelTaskType type = getTaskType();
		if(type != null){
			videoInfo.taskType = type;
			audioInfo.taskType = type;
		}
		videoInfo.mediaType = ENvMediaChannelMediaType.VIDEO;
		audioInfo.mediaType = ENvMediaChannelMediaType.AUDIO;
		videoInfo.param = getVideoParams();
		audioInfo.param = getAudioParams();
		return list;
	}
	
	/**
	 * Checks live first, then replay, then download, and returns null when all three flags are
	 * false.
	 */
	public ENvMediaChannelTaskType getTaskType(){
		if(isLive()){
			return ENvMediaChannelTaskType.LIVE;
		}else if(isReplay()){
			return ENvMediaChannelTaskType.REPLAY;
		}else if(isDownload()){
			return ENvMediaChannelTaskType.DOWNLOAD;
		}
		return null;
	}

	public NvCameraChannelParamVideo getVideoParams(){
		NvCameraChannelParamVideo ret = new NvCameraChannelParamVideo();
		// Rounded to the nearest integer: a bitrate of 512.5 becomes 513, and a frame rate of 25.0
		// becomes 25.
		ret.bitrate = (int) Math.round(getBitrate());
		ret.framerate = (int) Math.round(getFramerate());
		ret.width = getWidth();
		ret.height = getHeight();
		return ret;
	}
	
	public NvCameraChannelParamAudio getAudioParams(){
		NvCameraChannelParamAudio ret = new NvCameraChannelParamAudio();
		ret.samplerate = getAudioSampleRate();
		ret.samplesize = getAudioSampleSize();
		// Channel type code 0 (mono) becomes 1 channel, and 1 (dual) becomes 2.
		ret.channels = getAudioChannelType() + 1;
		return ret;
	}
	
    public boolean isLive() {
		return live;
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHeight() {
        return height;
    }
    
    public void setHeight(int height) {
        this.height = height;
    }
    
    public int getWidth() {
        return width;
    }
    
    public void setWidth(int width) {
        this.width = width;
    }

    public double getFramerate() {
        return framerate;
    }
    
    public void setFramerate(double framerate) {
        this.framerate = framerate;
    }

    public double getBitrate() {
        return bitrate;
    }
    
    public void setBitrate(double bitrate) {
        this.bitrate = bitrate;
    }

    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }
    
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStart() {
        return start;
    }
    
    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }
    
    public void setEnd(long end) {
        this.end = end;
    }

    public void setStatus(int status) {
    	this.status = status;
    }
    
    public int getStatus() {
        return status;
    }

    
    /**
     * Type 6 matches no branch here and prints as unknown, although updateTaskType counts it as
     * live.
     */
    public String getTypeString() {
    	if(this.type == VIDEO_CHANNEL_TYPE_LIVE || this.type == VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO) {
    		return "live";
    	} else if(this.type == VIDEO_CHANNEL_TYPE_NON_LIVE || this.type == VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO) {
    		return "download";
    	} else if(this.type == VIDEO_CHANNEL_TYPE_REPLAY || this.type == VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO) {
    		return "replay";
    	}
        return "unknown";
    }
    
    public void setType(int type) {
    	this.type = type;
    }
    
    public int getType() {
        return type;
    }

	public int getAudioSampleRate() {
		return audioSampleRate;
	}

	public void setAudioSampleRate(int audioSampleRate) {
		this.audioSampleRate = audioSampleRate;
	}

	public int getAudioChannelType() {
		return audioChannelType;
	}

	public void setAudioChannelType(int audioChannelType) {
		this.audioChannelType = audioChannelType;
	}

	public int getCodecID() {
		return codecID;
	}

	public void setCodecID(int codecID) {
		this.codecID = codecID;
	}

	public int getAudioSampleSize() {
		return audioSampleSize;
	}

	public void setAudioSampleSize(int audioSampleSize) {
		this.audioSampleSize = audioSampleSize;
	}

	public int getAudioCodecID() {
		return audioCodecID;
	}

	public void setAudioCodecID(int audioCodecID) {
		this.audioCodecID = audioCodecID;
	}
	/**
	 * @return the replay
	 */
	public boolean isReplay() {
		return replay;
	}

	/**
	 * @param replay the replay to set
	 */
	public void setReplay(boolean replay) {
		this.replay = replay;
	}

	/**
	 * @return the download
	 */
	public boolean isDownload() {
		return download;
	}

	/**
	 * @param download the download to set
	 */
	public void setDownload(boolean download) {
		this.download = download;
	}
	
	/**
	 * Derived from the type code on every call rather than read from a stored value.
	 */
	public int getGeneration() {
		switch (type) {
		case VIDEO_CHANNEL_TYPE_LIVE:
		case VIDEO_CHANNEL_TYPE_NON_LIVE:
		case VIDEO_CHANNEL_TYPE_REPLAY:
			return GENERATION_1_VIDEO;
		case VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO:
		case VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO:
		case VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO:
			return GENERATION_2_AV;
		case VIDEO_CHANNEL_PHONE_LIVE:
			return GENERATION_3_PHONE;
		default:
			return GENERATION_0_UNKNOWN;
		}
	}
	
	/**
	 * Clears all three flags first so a type change cannot leave two of them set; an unlisted type
	 * code leaves all three false.
	 */
	public void updateTaskType(){
        live = false;
		replay = false;
		download = false;
        switch (type) {
        case VIDEO_CHANNEL_TYPE_LIVE:
        case VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO:
        case VIDEO_CHANNEL_PHONE_LIVE:
			live = true;
        	break;
        case VIDEO_CHANNEL_TYPE_REPLAY:
        case VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO:
			replay = true;
			break;
		case VIDEO_CHANNEL_TYPE_NON_LIVE:
        case VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO:
			download = true;
			break;
        }
	}
	
	/**
	 * True for codes 3, 4, 5 and 6.
	 */
	public boolean supportAudio(){
		return type == NvCameraIIVideoChannel.VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO
        	|| type == NvCameraIIVideoChannel.VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO
        	|| type == NvCameraIIVideoChannel.VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO
        	|| type == NvCameraIIVideoChannel.VIDEO_CHANNEL_PHONE_LIVE;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		// The "%02f" format keeps six decimals, so a frame rate of 25 prints as 25.000000.
		builder.append("Channel ").append(getId())
				.append(", ").append(this.getTypeString())
				.append(", ").append(this.getWidth()).append("x").append(this.getHeight())
				.append(", ").append(String.format("%02f", this.getFramerate())).append(" fps")
				.append(", ").append(String.format("%02f", this.getBitrate())).append(" kbps")
				.append(", ").append(this.getAudioSampleRate()).append(" Hz")
				.append(", ").append(this.getAudioChannelType()).append(" AC ");
		return builder.toString();
	}
}
