/*
 * Holds one camera media frame in two forms: parsed fields (type, key flag, OSD flag, pts,
 * payload) and raw bytes, which are a 5-byte header followed by the payload. Frames built from
 * fields get their raw form from encode, and frames built from raw bytes get their fields from
 * decode, so one of these calls must run before the other form is read. Header byte 0 carries the
 * frame type in its high bits, a 0x02 flag for PCM audio or video OSD, and a 0x01 key-frame flag;
 * the pts sits from offset 1, little-endian.
 */
package com.melsatra.client.packet.camera.data;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.utils.NetviewType;

import java.io.IOException;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraMediaFrame {

	private static final Logger LOGGER = LoggerFactory.getLogger(NvCameraMediaFrame.class
			.getSimpleName());

	private NVTMediaType mediaFileType = NVTMediaType.UNKNOWN;

	public int fps = 0;
    private byte mediaFrameType;
    private boolean keyFrame;
    private boolean hasOsd;
    private long pts;
    private byte[] mediaData;

    private byte[] rawdata;
	/**
	 * Stored only for callers; neither encode nor decode reads or writes it.
	 */
	private long playbackCursorPts;

    public static final int HEADER_SIZE = 5;

	/**
	 * Maps the file type to a frame type code: H264 gives video, AAC and PCM give audio, and
	 * anything else, null included, gives unknown. hasOsd stays false, so encode sets the 0x02
	 * flag only for PCM.
	 */
	public NvCameraMediaFrame(final NVTMediaType mediaType, final boolean keyFrame, final long pts, final byte[] mediaData) {
		super();
		mediaFileType = mediaType != null ? mediaType : NVTMediaType.UNKNOWN;
		switch (mediaFileType) {
			case H264:
				mediaFrameType = NVMediaFrameType.VIDEO.getCode();
				break;
			case AAC:
			case PCM:
				mediaFrameType = NVMediaFrameType.AUDIO.getCode();
				break;
			default:
				mediaFrameType = NVMediaFrameType.UNKNOWN.getCode();
				break;
		}
        this.keyFrame = keyFrame;
        this.pts = pts;
        this.mediaData = mediaData;
    }

    @Deprecated
    public NvCameraMediaFrame(final boolean video, final boolean keyFrame, final boolean isPcm
            , final boolean hasOsd, final int pts, final byte[] mediaData) {
        super();
        mediaFrameType = (video ? NVMediaFrameType.VIDEO : NVMediaFrameType.AUDIO).getCode();
        mediaFileType = video ? NVTMediaType.H264 : (isPcm ? NVTMediaType.PCM : NVTMediaType.AAC);
        this.keyFrame = keyFrame;
        this.hasOsd = hasOsd;
        this.pts = pts;
        this.mediaData = mediaData;
    }
    /**
     * Keeps the buffer as raw data only; the parsed fields stay at their defaults until decode
     * runs.
     */
    public NvCameraMediaFrame(final byte[] data) {
        super();
        rawdata = data;
    }

    @Deprecated
    public NvCameraMediaFrame(final boolean video, final boolean keyFrame, final int pts, final byte[] mediaData) {
        this(video, keyFrame, false, false, pts, mediaData);
    }

    public boolean isVideoFrame() {
        return NVMediaFrameType.isVideo(mediaFrameType);
    }

    public boolean isAudioFrame() {
        return NVMediaFrameType.isAudio(mediaFrameType);
    }

    public boolean isKeyFrame() {
        return keyFrame;
    }

    public boolean isVideoKeyFrame() {
        return isVideoFrame() && isKeyFrame();
    }

    public boolean hasOsd() {
        return hasOsd;
    }

    public NVMediaFrameType getFrameType() {
        return NVMediaFrameType.parse(mediaFrameType);
    }


	public NVTMediaType getMediaType() {
        return mediaFileType;
    }

	public long getPTS() {
        return pts;
    }

	public void setPlaybackCursorPts(long playbackCursorPts) {
		this.playbackCursorPts = playbackCursorPts;
	}

	public long getPlaybackCursorPts() {
		return this.playbackCursorPts;
	}

    public byte[] getMediaData() {
        return mediaData;
    }

    public int getMediaDataLength() {
        return (mediaData == null) ? 0 : mediaData.length;
    }

    public byte[] getRawData() {
        return rawdata;
    }

    public int getRawDataLength() {
        return (rawdata == null) ? 0 : rawdata.length;
    }

    /**
     * Writes absPts into the raw header at offset 1 when it differs from the stored pts, then
     * stores diffPts. Afterwards the field holds the relative value while the raw bytes hold the
     * absolute one, and the next call compares against diffPts.
     */
    public void updatePTS(long diffPts, long absPts) {
        if (rawdata != null && absPts != this.pts) {
            // update absolute timestamp to binary data
            NetviewType.uint2byteLittle(absPts, rawdata, 1);
        }
        pts = diffPts;
    }

    /**
     * Leaves every field unchanged when raw data is null or shorter than the 5-byte header. hasOsd
     * is reset before the switch so that a reused instance drops a stale flag. Unknown types are
     * logged with all five header bytes and mapped to UNKNOWN.
     */
    public NvCameraMediaFrame decode(boolean withMediaData) {
        if (rawdata != null && rawdata.length >= HEADER_SIZE) {
            byte header = rawdata[0];
            mediaFrameType = (byte) ((header >> 4) & 0xFF);
            // bit 0x02 marks PCM for audio frames and OSD for video frames
            boolean isPCM =  ((header & 0x02) == 0x02)? true : false ;
            keyFrame = ((header & 0x01) == 0x01);
            pts = NetviewType.byte2uintLittle(rawdata, 1);
            NVMediaFrameType frameType = getFrameType();
            hasOsd = false;
            switch (frameType){
                case VIDEO:
                    hasOsd = isPCM;
                    mediaFileType = NVTMediaType.H264;
                    break;
                case AUDIO:
                    mediaFileType = isPCM ? NVTMediaType.PCM : NVTMediaType.AAC;
                    break;
                case IMAGE:
                    mediaFileType = NVTMediaType.PNG;
                    break;
                case UNKNOWN:
                default:
                    LOGGER.error("invalid: frameType: {}, pts={}, head={}, {}, {}, {}, {}",
                            mediaFrameType, pts, rawdata[0], rawdata[1], rawdata[2], rawdata[3], rawdata[4]);
                    mediaFileType = NVTMediaType.UNKNOWN;
                    break;
            }

            if (withMediaData) {
                getMediaDataNotNull();
            }
        }
        return this;
    }

    /**
     * Copies the payload after the header whenever the cached copy is missing or its length plus 5
     * differs from the raw length; a 105-byte raw frame gives a 100-byte payload. Raw data must be
     * non-null here.
     */
    public byte[] getMediaDataNotNull() {
        if (mediaData == null || (mediaData.length + HEADER_SIZE) != rawdata.length) {
            mediaData = new byte[rawdata.length-HEADER_SIZE];
            System.arraycopy(rawdata, HEADER_SIZE, mediaData, 0, mediaData.length);
        }
        return mediaData;
    }

    /**
     * Does nothing when mediaData is null. For a 100-byte video key frame with OSD, the flags are
     * 0x01|0x02 = 0x03 and rawdata becomes 105 bytes, with the pts written from offset 1 and the
     * payload from offset 5.
     */
    public NvCameraMediaFrame encode() {
        if (mediaData != null) {
            byte header = 0;
            rawdata = new byte[mediaData.length + HEADER_SIZE];
            NVMediaFrameType frameType = NVMediaFrameType.parse(mediaFrameType);
            header = keyFrame ? (byte) 0x01 : 0x00;
            if ((isVideoFrame() && hasOsd) || mediaFileType == NVTMediaType.PCM) {
                header |= 0x02;
            }
            rawdata[0] = frameType.with(header);
            NetviewType.uint2byteLittle(pts, rawdata, 1);
            System.arraycopy(mediaData, 0, rawdata, HEADER_SIZE, mediaData.length);
        }
        return this;
    }

    /**
     * Raw data must already exist, from encode or the byte-array constructor; the length prefix
     * counts both header and payload.
     */
    public void writeTo(final OutputStream os) throws IOException {
        os.write(NetviewType.int2byte(rawdata.length));
        os.write(rawdata);
        os.flush();
    }

    public static long getPts(final NvCameraMediaFrame frame) {
        return getPts(frame.rawdata);
    }

    public static long getPts(final byte[] src) {
        return getPts(src, 0);
    }

    /**
     * Throws IllegalArgumentException instead of reading past the buffer. For example, offset 3 on
     * a 7-byte array leaves 4 bytes, fewer than the header, so it throws.
     */
    public static long getPts(final byte[] src, int offset) {
        if (src.length - offset < HEADER_SIZE || offset < 0) {
            throw new IllegalArgumentException(String.format("length: %d, offset: %d", src.length, offset));
        }
        return NetviewType.byte2uintLittle(src, offset+1);
    }

    public static NVTMediaType getType(final byte[] src) {
        return getType(src, 0);
    }

    /**
     * Applies the same header mapping as decode without an instance; null, a negative offset or a
     * short buffer gives UNKNOWN instead of an exception.
     */
    public static NVTMediaType getType(final byte[] src, int offset) {
        if (src == null || src.length - offset < HEADER_SIZE || offset < 0) {
            return NVTMediaType.UNKNOWN;
        }
        byte header = src[offset];
        final byte mediaFrameType = (byte) ((header >> 4) & 0xFF);
        final boolean isPCM = ((header & 0x02) == 0x02)? true : false;
        switch (NVMediaFrameType.parse(mediaFrameType)){
            case VIDEO:
                return NVTMediaType.H264;
            case AUDIO:
                return isPCM ? NVTMediaType.PCM : NVTMediaType.AAC;
            case IMAGE:
                return NVTMediaType.PNG;
            case UNKNOWN:
            default:
                return NVTMediaType.UNKNOWN;
        }
    }

    /**
     * Reads only the key-frame bit of the header byte; null, a negative offset or a buffer too
     * short for a header gives false.
     */
    public static boolean isKeyFrame(final byte[] src, int offset) {
        if (src == null || src.length - offset < HEADER_SIZE || offset < 0) {
            return false;
        }
        return (src[offset] & 0x01) == 0x01;
    }

}
