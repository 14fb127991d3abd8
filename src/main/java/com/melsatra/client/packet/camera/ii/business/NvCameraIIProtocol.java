/*
 * Builds and parses the binary messages exchanged with the camera, using big-endian
 * DataInput/DataOutput streams over byte arrays. Outgoing commands are built by per-command
 * helpers. Each helper writes its own fields, then hands them to getCameraCommand, which puts the
 * command-type byte in front and wraps the result in an NvCameraIIProtocolPacket of type
 * NPT_CAMERA. Incoming bytes go through readPacket to split type and payload; the type-specific
 * readers below then decode that payload. All state is in local streams, so the static methods
 * share nothing between calls.
 */
package com.melsatra.client.packet.camera.ii.business;

import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoChannel;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.Throwables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIIProtocol {

	private static final Logger LOG = LoggerFactory.getLogger("NvCameraIIProtocol");
	
	/**
	 * CPT_ values are the command-type byte that getCameraCommand writes first in an NPT_CAMERA
	 * packet's payload.
	 */
	public static final int CPT_CAMERA_INFO = 0x00;
	public static final int CPT_SDCARD_STATE = 0x01;

	public static final int CPT_VIDEO_INFO = 0x10;
	public static final int CPT_VIDEO_STATUS = 0x11;
	public static final int CPT_VIDEO_SELECT = 0x12;
	public static final int CPT_VIDEO_START = 0x13;
	public static final int CPT_VIDEO_STOP = 0x15;
	public static final int CPT_VIDEO_PAUSE = 0x14;
	public static final int CPT_VIDEO_END = 0x16;

	public static final int CPT_REPLAY_START_TIME = 0x17;

	public static final int CPT_SENSOR_TEMPRATURE = 0x80;
	public static final int CPT_SENSOR_HUMIDITY = 0x81;
	
	public static final int CPT_FIRMWARE_INFO = 0x20;
	public static final int CPT_FIRMWARE_UPDATE = 0x21;

	public static final int CPT_WIFI_INFO = 0x30;
	public static final int CPT_WIFI_CONFIGURE = 0x31;


	public static final int CPT_CONTROL_DRIVE_MOTO1 = 0x51;
	public static final int CPT_NIGHTLIGHT_CONTROL = 0x52;

	public static final int CPT_CONTROL_DRIVE_PTZ = 0x50;
	public static final int CPT_FLIP_CONTROL = 0x53;

	public static final int CPT_CONTROL_PLAY_MUSIC = 0x42;
	
	public static final int CPT_CONTROL_RESTART_CAMERA = 0x40;
	public static final int CPT_CONTROL_RESTART_SYSTEM = 0x41;

	/**
	 * NPT_ values are packet-level types; only NPT_CAMERA is set by the code here.
	 */
	public static final int NPT_SERVER = 0x01;
	public static final int NPT_CAMERA = 0x02;
	public static final int NPT_EXCEPTION = 0x03;
	
	public static final int NPT_VIDEO_DATA = 0x04;
	public static final int NPT_AUDIO_DATA = 0x05;
	public static final int NPT_NVR_COMMAND = 0x06;
	public static final int NPT_SENSOR_DATA = 0x08;
	
	/**
	 * The shifts are by zero, so these are the plain values 0 through 8 for the orientation
	 * argument of makeMoto1Cmd.
	 */
	public static final int MOTO1_STOP              = (0 << 0);
	public static final int MOTO1_ORIENTATION_FORWARD       = (1 << 0);	
	public static final int MOTO1_ORIENTATION_FORWARD_RIGHT = (2 << 0);	
	public static final int MOTO1_ORIENTATION_RIGHT = (3 << 0);	
	public static final int MOTO1_ORIENTATION_BACK_RIGHT    = (4 << 0);
	public static final int MOTO1_ORIENTATION_BACK          = (5 << 0);
	public static final int MOTO1_ORIENTATION_BACK_LEFT     = (6 << 0);
	public static final int MOTO1_ORIENTATION_LEFT  = (7 << 0);
	public static final int MOTO1_ORIENTATION_FORWARD_LEFT  = (8 << 0);


	/**
	 * Reads a one-byte type, an unsigned two-byte length and that many content bytes. A length of
	 * zero throws, and a payload shorter than the length throws EOFException from readFully. Any
	 * bytes after the content are ignored.
	 */
	public static NvCameraIIProtocolPacket readPacket(byte[] payload) throws NvCameraIIProtocolException, IOException {
		DataInputStream is = new DataInputStream(new ByteArrayInputStream(payload));
		NvCameraIIProtocolPacket p = new NvCameraIIProtocolPacket();
		int type = is.readUnsignedByte();
		int length = is.readUnsignedShort();
		if(length <= 0) {
			throw new NvCameraIIProtocolException("The payload size must not be greater than zero: " + length + ":" + type);
		}
		byte[] content = new byte[length];
		is.readFully(content); // read <length> bytes
		p.setType(type);

		p.setPayload(content);
		return p;
	}
	
	public static NvCameraIIProtocolException getException(byte[] data) {
		// Joins the first two bytes big-endian, e.g. 0x01,0x02 gives 258; data needs at least two
		// bytes or indexing throws.
		int exceptionId = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
		return new NvCameraIIProtocolException(exceptionId, new String(data));
	}
	
	public static List<NvCameraIIVideoChannel> readChannelInfo(byte[] payload) throws NvCameraIIProtocolException {
		DataInputStream is = new DataInputStream(new ByteArrayInputStream(payload));
		List<NvCameraIIVideoChannel> items = new ArrayList<>();
		try {
			// The count is a signed byte and each channel reads its own fields from the shared
			// stream, so channels must appear back to back.
			byte channelCount = is.readByte();
			for(int i = 0; i < channelCount; i++){
				items.add(new NvCameraIIVideoChannel(is));
			}
		} catch (IOException e) {
			LOG.error(Throwables.getStackTraceAsString(e));
			// Any read failure, including a truncated last channel, discards the channels already
			// read and throws.
			throw new NvCameraIIProtocolException("Incomplete channel info: " + e.getMessage());
		}
		return items;
	}
	
	public static NvCameraIIVideoChannel readChannelStatus(byte[] payload) throws NvCameraIIProtocolException {
		DataInputStream is = new DataInputStream(new ByteArrayInputStream(payload));
		NvCameraIIVideoChannel channel = null;
		try {
			// Reads a one-byte id then a one-byte status; on any failure this returns null instead
			// of throwing.
			channel = new NvCameraIIVideoChannel();
			channel.setId(is.readByte());
			channel.setStatus(is.readByte());
		} catch (Exception e) {
			channel = null;
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return channel;
	}
	
	public static NvCameraIIFirmwareInfo readFirmwareInfo(byte[] payload) {
		DataInputStream is = new DataInputStream(new ByteArrayInputStream(payload));
		NvCameraIIFirmwareInfo firmwareInfo = new NvCameraIIFirmwareInfo();
		try {
			// Three 4-byte ints come first, then two length-prefixed strings; a failure at any
			// point returns null instead of a partly filled object.
			firmwareInfo.setMajor(is.readInt());
			firmwareInfo.setMinor(is.readInt());
			firmwareInfo.setRevision(is.readInt());
			firmwareInfo.setType(readString(is));
			firmwareInfo.setDate(readString(is));
		} catch (Exception e) {
			firmwareInfo = null;
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return firmwareInfo;
	}
	
	public static List<NvCameraIIWifiInfo> readWifiInfo(byte[] payload) {
		DataInputStream is = new DataInputStream(new ByteArrayInputStream(payload));
		List<NvCameraIIWifiInfo> infos = new ArrayList<>();
		try {
			byte wifiCount = is.readByte();
			// Each entry is ssid, security, a signal byte and a connected flag. On a read error
			// the loop stops and the entries parsed so far are still returned.
			for (int i = 0; i < wifiCount; i++) {
				NvCameraIIWifiInfo wifiInfo = new NvCameraIIWifiInfo();
				wifiInfo.setSsid(readString(is));
				wifiInfo.setSecurity(readString(is));
				wifiInfo.setSignal(is.readByte());
				wifiInfo.setConnected(is.readBoolean());
				infos.add(wifiInfo);
			}
		} catch (Exception e) {
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return infos;
	}
	
	/**
	 * Takes 7 bytes: the year as two bytes, then month, day, hour, minute and second as one byte
	 * each.
	 */
	private static void writeArchiveTime(DataOutputStream out, NvCameraIIVideoTime t) throws IOException{
		out.writeShort(t.getYear());
		out.writeByte(t.getMonth());
		out.writeByte(t.getDay());
		out.writeByte(t.getHour());
		out.writeByte(t.getMinute());
		out.writeByte(t.getSecond());
	}
	
	/**
	 * The body is one id byte plus two 7-byte times, 15 bytes, or 16 bytes with the command-type
	 * byte.
	 */
	public static byte[] selectVideoChannel(int id, NvCameraIIVideoTime start, NvCameraIIVideoTime end) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buffer);
		try {
			out.writeByte(id);
			writeArchiveTime(out, start);
			writeArchiveTime(out, end);
		} catch (IOException e) {
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return getCameraCommand(CPT_VIDEO_SELECT, buffer.toByteArray());
	}
	
	/**
	 * cmd is one of the CPT_ video commands, e.g. CPT_VIDEO_START; the body is only the channel id
	 * byte.
	 */
	public static byte[] operateVideoChannel(int cmd, int id){
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buffer);
		try {
			out.writeByte(id);
		} catch (IOException e) {
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return getCameraCommand(cmd, buffer.toByteArray());
	}
	
	private static void writeString(DataOutputStream out, String s) throws IOException{
		// A two-byte length comes before the UTF-8 bytes, so "abc" becomes 00 03 61 62 63.
		byte[] bs = s.getBytes(StandardCharsets.UTF_8);
		out.writeShort(bs.length);
		out.write(bs);
	}
	
	private static String readString(DataInputStream in) throws IOException{
		// Reads the two-byte length that writeString writes and decodes the bytes with the
		// platform default charset.
		short size = in.readShort();
		byte[] bs = new byte[size];
		in.readFully(bs);
		return new String(bs);
	}
	
	/**
	 * The body is a 4-byte id followed by the length-prefixed URL string.
	 */
	public static byte[] updateFirmware(int id, String cloudURL) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buffer);
		try {
			out.writeInt(id);
			writeString(out, cloudURL);
		} catch (IOException e) {
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return getCameraCommand(CPT_FIRMWARE_UPDATE, buffer.toByteArray());
	}
	
	public static byte[] configureWifi(String ssid, String password) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buffer);
		try {
			writeString(out, ssid);
			writeString(out, password);
		} catch (IOException e) {
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return getCameraCommand(CPT_WIFI_CONFIGURE, buffer.toByteArray());
	}

	/**
	 * The body is empty, so the packet payload is only the command-type byte.
	 */
	public static byte[] restartSystem() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		return getCameraCommand(CPT_CONTROL_RESTART_SYSTEM, buffer.toByteArray());
	}

	public static byte[] restartCamera() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		return getCameraCommand(CPT_CONTROL_RESTART_CAMERA, buffer.toByteArray());
	}
	
	/**
	 * Puts the command-type byte in front of data and wraps the result in an NPT_CAMERA packet.
	 * The framing comes from NvCameraIIProtocolPacket.getData. On IOException this returns null,
	 * and every helper here passes that null on to its caller. data must be non-null.
	 */
	public static byte[] getCameraCommand(int type, byte[] data){
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buffer);
		try {
			out.writeByte(type);
			if (data.length > 0) {
				out.write(data);
			}
			NvCameraIIProtocolPacket packet = new NvCameraIIProtocolPacket();
			packet.setType(NPT_CAMERA);
			packet.setPayload(buffer.toByteArray());
			return packet.getData();
		} catch (IOException e) {
			LOG.error(Throwables.getStackTraceAsString(e));
		}
		return null;
	}
	public static byte[] makePTZCmd(boolean leftRight, int leftRightSpeed, boolean upDown, int upDownSpeed) {
		// Four int slots sit at offsets 0, 4, 8 and 12. A true leftRight sends 1 and false sends
		// 2, and a true upDown sends 3 and false sends 4. Each is followed by its speed.
		byte[] PTZCmd = new byte[16];
		NetviewType.int2byte(leftRight ? 1 : 2, PTZCmd, 0);
		NetviewType.int2byte(leftRightSpeed, PTZCmd, 4);
		NetviewType.int2byte(upDown ? 3 : 4, PTZCmd, 8);
		NetviewType.int2byte(upDownSpeed, PTZCmd, 12);
		
		return getCameraCommand(CPT_CONTROL_DRIVE_PTZ, PTZCmd);
	}
	
	public static byte[] makeSetNightLightCmd(int level) {
		byte[] param = new byte[4];
		NetviewType.int2byte(level, param, 0);
		return getCameraCommand(CPT_NIGHTLIGHT_CONTROL, param);
	}
	
	public static byte[] makeMoto1Cmd(int orientation, int speed) {
		// Orientation is at offset 0 and speed at offset 4; the orientation takes a MOTO1_ value.
		byte[] param = new byte[8];
		NetviewType.int2byte(orientation, param, 0);
		NetviewType.int2byte(speed, param, 4);
		
		return getCameraCommand(CPT_CONTROL_DRIVE_MOTO1, param);
	}
	public static byte[] makePlayMusicCmd(int musicNo) {
		// The music number's bytes come from NetviewType.int2byte and form the whole body.
		return getCameraCommand(CPT_CONTROL_PLAY_MUSIC, NetviewType.int2byte(musicNo));
	}

	public static void writePacket (DataOutputStream out, NvCameraIIProtocolPacket packet) throws NvCameraIIProtocolException, IOException {
	}
}
