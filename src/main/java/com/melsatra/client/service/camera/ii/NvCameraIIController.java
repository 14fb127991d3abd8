/*
 * Connects to a camera device over the first transport that works (TCP_LAN, then UDP_PUNCH, then
 * TCP_TRAN) and carries commands and media between that transport and an INvCameraControlCallback.
 * connectMedia opens the channel, registers the controller as its sink and, except for live tasks
 * over TCP_TRAN, asks for the channel list. Replies enter onDataReceived: command packets go to
 * handleNPTCamera, while video and audio payloads go into the filter pipeline, whose output comes
 * back through dataSunk as media frames. Media is dropped until handleNPTCamera has chosen a
 * channel and set channelInfos. Outgoing requests (plugin settings, WiFi list, talk-back audio,
 * channel changes) are encoded by NvCameraIIProtocol and sent on the same channel, and
 * closeConnection releases the channel and the audio thread pool.
 */
package com.melsatra.client.service.camera.ii;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamAudio;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocol;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolPacket;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIVideoTime;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIWifiInfo;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.deprecated.INvCameraControlCallback;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIFramePacketAssemblerFilter;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIVideoFilterPipeline;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIVideoFilterSink;
import com.melsatra.client.service.camera.ii.media.NvCameraIIAudioData;
import com.melsatra.client.service.camera.ii.media.NvCameraIIFramePacket;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoChannel;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoData;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoFrame;
import com.melsatra.client.service.rest.NVKeyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class NvCameraIIController implements NvCameraIIVideoFilterSink, NvCameraIITransportSink {

	final private static Logger LOG = LoggerFactory.getLogger(NvCameraIIController.class.getSimpleName());

	private NVKeyManager keyManager;
	private INvCameraControlCallback controlCallback;
	/**
	 * Read once in the constructor; every connection attempt uses this credential rather than
	 * asking the key manager again.
	 */
	private NVUserCredential userCredential;

    private NVLocalDeviceNode deviceNode;
	/**
	 * Two-thread pool that runs the audio on/off switch for writePluginInfo; it is null after
	 * closeConnection.
	 */
	private ExecutorService executorService;

	/**
	 * Null until a command 16 reply selects a channel while a callback is set; onDataReceived
	 * drops all video and audio while it is null, so it also acts as the switch that turns media
	 * on.
	 */
	private List<NvCameraChannelInfo> channelInfos;

	protected NvCameraIITransportChannel dataChannel;
	protected NvCameraIIVideoFilterPipeline pipeline;
	/**
	 * UNKNOWN until connectMedia gets a channel; it decides whether the channel list is requested
	 * and how chooseNewChannel ranks candidates.
	 */
	protected ENvCameraConnectionType connectionType = ENvCameraConnectionType.UNKNOWN;
	/**
	 * Generation of the selected channel, stamped on each video frame packet built in
	 * onDataReceived; 2 until a channel is chosen.
	 */
	private int channelGeneration = 2;
	/**
	 * Task from the last connectMedia; it filters the channels in a command 16 reply and picks the
	 * id used by changeChannel.
	 */
	private ENvCameraTaskType taskType = ENvCameraTaskType.LIVE;

	/**
	 * Start and end of the time window sent with selectVideoChannel; connectMedia refreshes both
	 * through syncBy before connecting.
	 */
	protected NvCameraIIVideoTime startVideoTime;
	protected NvCameraIIVideoTime endVideoTime;
	
	public NvCameraIIController(NVKeyManager keyManager, NVLocalDeviceNode node, INvCameraControlCallback callback) {
		this.keyManager = keyManager;
		this.controlCallback = callback;
	    this.deviceNode = node;
		this.userCredential = keyManager.getUserCredential();
		this.executorService = Executors.newFixedThreadPool(2);
		startVideoTime = new NvCameraIIVideoTime();
		endVideoTime = new NvCameraIIVideoTime();
	}
	
	/**
	 * Stores the task and time window, opens a transport, then wires the pipeline and sink before
	 * starting the channel. Returns false when no transport connects or any step throws; the
	 * exception is logged, not rethrown.
	 */
	public boolean connectMedia(ENvCameraTaskType taskType, Map<ENvMediaChannelMediaType, Integer> channels,
	        Long startTime, Long endTime) {
	    try {
	        this.taskType = taskType;
	        this.startVideoTime.syncBy(startTime);
	        this.endVideoTime.syncBy(endTime);
            dataChannel = connect(userCredential, deviceNode,  taskType);
            if(dataChannel == null) {
            	LOG.info("start failed!");
                return false;
            }
			this.connectionType = dataChannel.getConnectionType();
			// The pipeline is built with this controller as its sink, so its output returns
			// through dataSunk.
			pipeline = new NvCameraIIVideoFilterPipeline(this);
			pipeline.add(new NvCameraIIFramePacketAssemblerFilter());

			// The controller is registered as sink before start is called, so it is in place when
			// the channel begins delivering data.
			dataChannel.addSink(this);

	        dataChannel.start();
	        
	        // Live tasks over TCP_TRAN skip the channel list request; every other task or
	        // transport sends command 16, whose reply is handled by handleNPTCamera.
	        if(this.taskType != ENvCameraTaskType.LIVE || connectionType != ENvCameraConnectionType.TCP_TRAN) {
	            // request the channel list
	            byte[] cmdPacket = NvCameraIIProtocol.getCameraCommand(16, new byte[] {});
	            dataChannel.send(cmdPacket);
	        }
	        
	        if(this.controlCallback != null) {
	            this.controlCallback.onConnectionEstablished(connectionType);
	        }
            return true;
        } catch (Exception e) {
		    LOG.warn(Throwables.getStackTraceAsString(e));
        }
	    return false;
	}
	/**
	 * Dispatches on the first payload byte; the rest of the payload, one byte shorter, is parsed
	 * per command. An empty payload throws out of this method into the catch in onDataReceived.
	 */
	protected void handleNPTCamera(NvCameraIIProtocolPacket packet) {
        byte[] playload = packet.getPayload();
        byte cmd = playload[0];
        switch (cmd) {
            case 16: // channel info
                byte[] channelInfoStream = new byte[playload.length - 1];
                System.arraycopy(playload, 1, channelInfoStream, 0, channelInfoStream.length);
                NvCameraIIVideoChannel selectChannelCandidate = null;
                try {
                    // A parse error here is logged and ends handling of this reply, so no channel
                    // is selected and no callback fires.
                    List<NvCameraIIVideoChannel> channelList = NvCameraIIProtocol.readChannelInfo(channelInfoStream);
                    if(channelList != null) {
                        // Only channels matching the current task are candidates; each is compared
                        // with the best so far, and the first match always becomes the initial
                        // candidate because chooseNewChannel accepts anything against null.
                        for(NvCameraIIVideoChannel c : channelList) {
                            if((c.isLive() && taskType == ENvCameraTaskType.LIVE)||
                                (c.isReplay() && taskType == ENvCameraTaskType.REPLAY) ||
                                (c.isDownload() && taskType == ENvCameraTaskType.DOWNLOAD)) {
                                if(chooseNewChannel(c, selectChannelCandidate)) {
                                    selectChannelCandidate = c;
                                }
                            }
                        }
                    }
                    if(selectChannelCandidate != null) {
                        this.channelGeneration = selectChannelCandidate.getGeneration();
                        // Same live-over-TCP_TRAN exception as in connectMedia: the selection
                        // request is not sent there, but the channel infos below are still
                        // published.
                        if(this.taskType != ENvCameraTaskType.LIVE || connectionType != ENvCameraConnectionType.TCP_TRAN) {
                            byte[] ret = NvCameraIIProtocol.selectVideoChannel(selectChannelCandidate.getId(),
                                    startVideoTime, endVideoTime);
                            dataChannel.send(ret);
                        }
                    }
                    if(this.controlCallback != null) {
                        // No matching channel is reported as LOCAL_ILLEGAL_STATE and channelInfos
                        // keeps its old value.
                        if(selectChannelCandidate == null) {
                            this.controlCallback.onErrorHappened(ENvCameraControlError.LOCAL_ILLEGAL_STATE);
                        } else {
                            // Replaced on every successful reply with a video and an audio entry,
                            // both with id 0 and the task type of the chosen channel.
                            this.channelInfos = new ArrayList<NvCameraChannelInfo>();
                            
                            NvCameraChannelInfo videoChannelInfo = new NvCameraChannelInfo();
                            NvCameraChannelInfo audioChannelInfo = new NvCameraChannelInfo();
                            
                            this.channelInfos.add(videoChannelInfo);
                            this.channelInfos.add(audioChannelInfo);
                            
                            videoChannelInfo.channelID = 0;
                            audioChannelInfo.channelID = 0;
                            if(selectChannelCandidate.isLive()) {
                                videoChannelInfo.taskType = ENvMediaChannelTaskType.LIVE;
                                audioChannelInfo.taskType = ENvMediaChannelTaskType.LIVE;
                            } else if(selectChannelCandidate.isReplay()) {
                                videoChannelInfo.taskType = ENvMediaChannelTaskType.REPLAY;
                                audioChannelInfo.taskType = ENvMediaChannelTaskType.REPLAY;
                            } else if(selectChannelCandidate.isDownload()) {
                                videoChannelInfo.taskType = ENvMediaChannelTaskType.DOWNLOAD;
                                audioChannelInfo.taskType = ENvMediaChannelTaskType.DOWNLOAD;
                            }
                            videoChannelInfo.mediaType = ENvMediaChannelMediaType.VIDEO;
                            audioChannelInfo.mediaType = ENvMediaChannelMediaType.AUDIO;
                            NvCameraChannelParamVideo videoParam = new NvCameraChannelParamVideo();
                            // Bitrate and frame rate are rounded to the nearest int, so a frame
                            // rate of 24.6 gives 25.
                            videoParam.bitrate = (int) Math.round(selectChannelCandidate.getBitrate());
                            videoParam.framerate = (int) Math.round(selectChannelCandidate.getFramerate());
                            videoParam.width = selectChannelCandidate.getWidth();
                            videoParam.height = selectChannelCandidate.getHeight();
                            NvCameraChannelParamAudio audioParam = new NvCameraChannelParamAudio();
                            audioParam.samplerate = selectChannelCandidate.getAudioSampleRate();
                            audioParam.samplesize = selectChannelCandidate.getAudioSampleSize();
                            // The channel count is the channel type plus one, so type 0 gives 1
                            // channel and type 1 gives 2.
                            audioParam.channels = selectChannelCandidate.getAudioChannelType() + 1;
                            videoChannelInfo.param = videoParam;
                            audioChannelInfo.param = audioParam;
                            this.controlCallback.onChannelSelected(this.channelInfos);
                        }
                    }
                } catch (NvCameraIIProtocolException e) {
                    LOG.warn(Throwables.getStackTraceAsString(e));
                }
                break;
            // Command 22 is accepted and ignored.
            case 22:
                break;
            // Each network becomes a WiFi plugin parameter with AUTO encryption and hidden false,
            // and the list goes out as one plugin info with id 0; exceptions from readWifiInfo are
            // not caught here and reach onDataReceived.
            case 48: // wifi list
                byte[] wifilistInfoStream = new byte[playload.length - 1];
                System.arraycopy(playload, 1, wifilistInfoStream, 0, wifilistInfoStream.length);
                List<NvCameraIIWifiInfo> wifilist = NvCameraIIProtocol.readWifiInfo(wifilistInfoStream);
                if(wifilist != null && controlCallback != null) {
                    List<NvCameraPluginParamWiFi> adapterWifiParams = new ArrayList<NvCameraPluginParamWiFi>();
                    for(NvCameraIIWifiInfo wifiInfo : wifilist) {
                        NvCameraPluginParamWiFi wifiParam = new NvCameraPluginParamWiFi();
                        wifiParam.ssid = wifiInfo.getSsid();
                        wifiParam.password = wifiInfo.getPassword();
                        wifiParam.cryptType = ENvCameraWiFiCryptType.AUTO;
                        wifiParam.hidden = false;
                        wifiParam.level = wifiInfo.getSignal();
                        adapterWifiParams.add(wifiParam);
                    }
                    NvCameraPluginParamWiFiList adapterWifiParamList = new NvCameraPluginParamWiFiList(adapterWifiParams);
                    NvCameraPluginInfo<NvCameraPluginParamWiFiList> plugInfo = new NvCameraPluginInfo<NvCameraPluginParamWiFiList>(
                            0,
                            adapterWifiParamList);
                    controlCallback.onPluginInfoAvailable(plugInfo);
                }
                break;
        }
	}
	/**
	 * Returns true if newChannel should replace oldChannel. On TCP_LAN a wider or higher-bitrate
	 * channel wins; on other transports a narrower or lower-bitrate one does. Either test alone is
	 * enough: against an old channel 640 wide at bitrate 500, a new one 1280 wide at bitrate 400
	 * wins on both kinds of transport.
	 */
	private boolean chooseNewChannel(NvCameraIIVideoChannel newChannel, NvCameraIIVideoChannel oldChannel) {
        boolean ret = false;
	    if(oldChannel == null) {
	        return true;
	    }
        if(connectionType == ENvCameraConnectionType.TCP_LAN) {
            if(newChannel.getWidth() > oldChannel.getWidth() || newChannel.getBitrate() > oldChannel.getBitrate()) {
                ret = true;
            }
        } else {
            if(newChannel.getWidth() < oldChannel.getWidth() || newChannel.getBitrate() < oldChannel.getBitrate()) {
                ret = true;
            }
        }
	    return ret;
	}
	public boolean connectConfig() {
        // CONFIG is not LIVE, so the channel list request is still sent on any transport.
        return connectMedia(ENvCameraTaskType.CONFIG, null, 0L, 0L);
	}
	/**
	 * After this, changeChannel returns false and the other send methods fail into their own catch
	 * blocks, since dataChannel is null.
	 */
	public void closeConnection() {
	    if(dataChannel != null) {
	        dataChannel.disconnect();
	        dataChannel = null;
	    }
        if(executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }
	}
	public ENvCameraConnectionType getCurrnetConnectionType() {
		return this.connectionType;
	}

	public List<NvCameraChannelInfo> getCurrentChannelInfos() {
		return this.channelInfos;
	}
	public boolean changeChannel(
	        Map<ENvMediaChannelMediaType, Integer> channels, Long startTime, Long endTime) {
	    return this.changeChannel(this.taskType, channels, startTime, endTime);
	}
	/**
	 * Resends selectVideoChannel with the stored time window; the id comes from the stored task
	 * type, 1 for REPLAY and 0 otherwise, and true only means the packet was handed to the
	 * channel.
	 */
	public boolean changeChannel(ENvCameraTaskType taskType,
			Map<ENvMediaChannelMediaType, Integer> channels, 
			Long startTime,
	        Long endTime) {
	    int channelId = 0;
	    switch (this.taskType) {
            case REPLAY:
                channelId = 1;
                break;
            case LIVE:
            default:
                break;
	    }
        if(dataChannel != null) {
            byte[] jsonPacket = NvCameraIIProtocol.selectVideoChannel(channelId, this.startVideoTime, this.endVideoTime);
            dataChannel.send(jsonPacket);
            return true;
        }
        return false;
	}
	public boolean closeChannel(Map<ENvMediaChannelMediaType, Integer> channels) {
	    return false;
	}
	/**
	 * Sends one plugin setting chosen by its type and returns true whether or not sending worked,
	 * since failures such as a null channel or a param of the wrong class are only logged; other
	 * plugin types send nothing.
	 */
	public boolean writePluginInfo(final NvCameraPluginInfo info) {
	    try {
	    	LOG.warn("send plug info:" + info.type.name()+"to device:" +deviceNode.serialNumber);
			switch (info.type) {
				case WIFI:
					NvCameraPluginParamWiFi paramWifi = (NvCameraPluginParamWiFi) info.param;
					dataChannel.send(NvCameraIIProtocol.configureWifi(paramWifi.ssid, paramWifi.password));
					break;
				case PTZ:
					NvCameraPluginParamPTZ paramPTZ = (NvCameraPluginParamPTZ) info.param;
					dataChannel.send(NvCameraIIProtocol.makePTZCmd(paramPTZ.up, paramPTZ.upDegree, paramPTZ.left,
							paramPTZ.leftDegree));
					break;
				case LIGHT:
					NvCameraPluginParamLight ligntParam = (NvCameraPluginParamLight) info.param;
					// Light on is sent as 1, off as 0.
					dataChannel.send(NvCameraIIProtocol.makeSetNightLightCmd(ligntParam.lightOn ? 1 : 0));
					break;
				case AUDIO:
					final NvCameraPluginParamAudio audioParam = (NvCameraPluginParamAudio) info.param;
					final Boolean audioOn=audioParam.audioOn;
					// After closeConnection the pool is null, so audio requests are dropped
					// without a callback.
					if(executorService!=null){
						// switch audio off the calling thread
						executorService.execute(new Runnable() {
							@Override
							public void run() {
								dataChannel.setAudioOn(audioOn);
								// On failure the flag in the caller's param object is flipped
								// before the callback, so the reported info shows the opposite of
								// what was requested.
								if(dataChannel.setAudioOn(audioOn)){
									if(controlCallback != null) {
										controlCallback.onPluginInfoAvailable(info);
									}
								}else {
									if(controlCallback != null) {
										audioParam.audioOn = !audioParam.audioOn;
										controlCallback.onPluginInfoAvailable(info);
									}
								}
							}
						});
					}
					break;
			}
		} catch (Exception e) {
			LOG.error(Throwables.getStackTraceAsString(e));
		}
        return true;
	}
	/**
	 * Only WIFILIST sends anything. The reply comes back as command 48 through handleNPTCamera,
	 * and the return value is true once a request was sent.
	 */
	public boolean readPlugins(List<Integer> channels, List<ENvCameraPluginType> pluginTypes) {
	    // A null type list sends nothing yet returns true.
	    if(pluginTypes == null) {
	        return true;
	    }
	    boolean r = false;
	    for(ENvCameraPluginType pt : pluginTypes) {
	        switch(pt) {
	            case WIFILIST:
	                // Errors are caught per type, so a failed send leaves r false and the loop
	                // goes on to the remaining types.
	                try {
	                        byte[] wifiListCmd = NvCameraIIProtocol.getCameraCommand(48, new byte[] {});
	                        dataChannel.send(wifiListCmd);
	                        r = true;
	                    } 
	                    catch (Exception e) 
	                    {
	                    	LOG.warn(Throwables.getStackTraceAsString(e));
	                    }
	                break;
	            default:
	                break;
	        }
	    }
	    return r;
	}

	/**
	 * Only audio frames are sent; others return false. The packet is a 13-byte header plus the raw
	 * audio: type 0x05, a big-endian 16-bit length counting the data plus 10, two fixed bytes,
	 * then the PTS twice. For 320 data bytes the array is 333 long and bytes 1 and 2 hold 0x01 and
	 * 0x4A (330); only the low 16 bits of the length are kept.
	 */
	public boolean writeMediaFrame(NvCameraMediaFrame frame) {
	    if(frame.isAudioFrame()) {
	        byte[] audioPacket = new byte[frame.getMediaData().length + 13];
            audioPacket[0] = (byte)0x05; // frame_type: back_audio_data
            audioPacket[1] = (byte) ((frame.getMediaData().length + 10) >> 8 & 0xff);
            audioPacket[2] = (byte) ((frame.getMediaData().length + 10) & 0xff);
            audioPacket[3] = (byte)0x32; // frame_rate
            audioPacket[4] = (byte)0x30; // audio_type
            // Each timestamp copy is the low 32 bits of the PTS, most significant byte first.
            audioPacket[5] = (byte) (frame.getPTS() >> 24); // timestamp[0]
            audioPacket[6] = (byte) (frame.getPTS() >> 16); // timestamp[0]
            audioPacket[7] = (byte) (frame.getPTS() >> 8); // timestamp[0]
            audioPacket[8] = (byte) frame.getPTS();
            
            audioPacket[9] = (byte) (frame.getPTS() >> 24); // timestamp[1]
            audioPacket[10] = (byte) (frame.getPTS() >> 16); // timestamp[1]
            audioPacket[11] = (byte) (frame.getPTS() >> 8); // timestamp[1]
            audioPacket[12] = (byte) frame.getPTS();
            // audio payload
            System.arraycopy(frame.getMediaData(), 0, audioPacket, 13, frame.getMediaData().length);
            try {
                dataChannel.send(audioPacket);
            } catch (Exception e) {
                e.printStackTrace();
                LOG.warn(Throwables.getStackTraceAsString(e));
                return false;
            }
	    } else {
	        return false;
	    }
	    return true;
	}
	
	/**
	 * Receives pipeline output. A single frame packet is passed on with both flags false; a video
	 * frame has its packets joined in order, e.g. packets of 1000, 1000 and 200 bytes are copied
	 * at offsets 0, 1000 and 2000 into a 2200-byte payload. Other objects are ignored.
	 */
	@Override
	public void dataSunk(Object data) throws Exception {
	    if(data instanceof NvCameraIIFramePacket) {
	        NvCameraIIFramePacket frame = (NvCameraIIFramePacket) data;
            if(controlCallback != null) {
                NvCameraMediaFrame mediaFrame = new NvCameraMediaFrame(
                        false, 
                        false,
                        frame.getFrameIndex(),
                        frame.getData());
                controlCallback.onMediaAvailable(mediaFrame);
            }
	    } else if(data instanceof NvCameraIIVideoFrame) {
	        NvCameraIIVideoFrame frame = (NvCameraIIVideoFrame) data;
	        // join the frame's packets into one payload
            int totalLength = 0;
            for(NvCameraIIFramePacket seg : frame.getPackets()) {
                totalLength += seg.getData().length;
            }
            byte[] framePayload = new byte[totalLength];
            int offset = 0;
            for(NvCameraIIFramePacket seg : frame.getPackets()) {
                System.arraycopy(seg.getData(), 0, framePayload, offset, seg.getData().length);
                offset += seg.getData().length;
            }
            if(controlCallback != null) {
                NvCameraMediaFrame mediaFrame = new NvCameraMediaFrame(
                        true, 
                        frame.isKeyFrame(),
                        frame.getFrameIndex(),
                        framePayload);
                controlCallback.onMediaAvailable(mediaFrame);
            }
	    }
	}

	/**
	 * Parses each message and dispatches on packet type: 2 for commands, 4 for video, 5 for audio.
	 * Any exception, including a parse failure, is logged and the message dropped, so nothing is
	 * thrown back to the caller.
	 */
	@Override
	public void onDataReceived(byte[] message, NvCameraIITransportChannel channel) {
	    try {
	        NvCameraIIProtocolPacket packet = NvCameraIIProtocol.readPacket(message);
	        switch (packet.getType()) {
	            case 2: // camera command
	                handleNPTCamera(packet);
	                break;
	            case 4: // video
	                // push payloads into the processing pipeline
	                if(channelInfos != null) {
	                    // Video also needs a callback before it enters the pipeline; audio below
	                    // does not.
	                    if(controlCallback != null) {
	                        byte[] playload = packet.getPayload();
	                        final NvCameraIIVideoData seg = new NvCameraIIVideoData(playload);
	                        // Header segments never reach the pipeline; the other segments carry
	                        // the selected channel's generation.
	                        if(!seg.isHeader()) {
	                        	NvCameraIIFramePacket frame = new NvCameraIIFramePacket(seg, this.channelGeneration);
		                        pipeline.handleVideoData(frame);
	                        }
	                    }
	                }
	                break;
	            case 5: // audio
                	if(channelInfos != null) {
                       byte[] playload = packet.getPayload();
                       NvCameraIIAudioData seg = new NvCameraIIAudioData(playload);
                       final NvCameraIIFramePacket frame = new NvCameraIIFramePacket(seg);
                       pipeline.doAudioFilter(frame);
                  }
                  break;
	            default:
	                LOG.info("Unsupported protocol packet type:" + packet.getType());
	                break;
	        }
        } catch (Exception e) {
        	LOG.error(Throwables.getStackTraceAsString(e));
        }
	}

	@Override
	public void onConnectionLost() {
		if(controlCallback != null) {
			controlCallback.onConnectionClosed(ENvCameraTaskType.LIVE);
		}
	}

	@Override
	public void exceptionCaught(Object obj, Throwable cause) {
		LOG.info(cause.getLocalizedMessage());
	}

	/**
	 * Tries TCP_LAN, UDP_PUNCH and TCP_TRAN in order and returns the first channel that reports
	 * connected. A null from an attempt, which happens when the wait after connecting is
	 * interrupted, ends the search with null, while a channel that exists but is not connected
	 * moves on to the next type; a missing address pair also gives null.
	 */
	private static NvCameraIITransportChannel connect(NVUserCredential userCredential, 
	        NVLocalDeviceNode deviceNode,  ENvCameraTaskType taskType) {
		NvAddressPair pair = NvAddressPair.getInstance(deviceNode.serverAddr);
		if(pair == null) {
			return null;
		}
		ENvCameraConnectionType [] types = new ENvCameraConnectionType[] {
				ENvCameraConnectionType.TCP_LAN,
				ENvCameraConnectionType.UDP_PUNCH,
				ENvCameraConnectionType.TCP_TRAN 
				};
		for(ENvCameraConnectionType type : types) {
			NvCameraIITransportChannel channel = connect(userCredential, deviceNode,pair, type, taskType);
			if(channel == null) {
				return null;
			} else {
                if(channel.isConnected()) {
                	LOG.info("Use {} for data transmission:{}", 
                			channel.getConnectionType(), 
                			deviceNode.serialNumber);
                    return channel;
                }
			}
		}
		LOG.warn("No data connection available.");
		return null;
	}

	/**
	 * Builds the socket for one transport, wraps it, connects and waits 50 ms. The channel is
	 * returned even when connect() failed, leaving the caller to check isConnected; only an
	 * interrupt during the wait returns null, after disconnecting if the connect had succeeded.
	 */
	private static NvCameraIITransportChannel connect(
			NVUserCredential userCredential, 
			NVLocalDeviceNode deviceNode,
			NvAddressPair pair, 
			ENvCameraConnectionType connectionType, 
			ENvCameraTaskType taskType) {
		LOG.info("Device({},{}) Trying {}({}:{}) connection...",  
		        deviceNode.serialNumber, 
		        deviceNode.deviceName,
		        connectionType,
		        pair.host, pair.port);
		NvCameraIISocketTpl socket = createSocket(userCredential, deviceNode,  pair, connectionType, taskType);
		
		NvCameraIITransportChannel channel = new NvCameraIITransportChannel(null, socket);
		boolean isConnected = channel.connect();
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			LOG.warn(Throwables.getStackTraceAsString(e));
			if(isConnected) {
				channel.disconnect();
			}
			return null;
		}
		return channel;
	}

	/**
	 * Maps a transport to its socket class; a null type gives null after a warning and UNKNOWN
	 * throws IllegalArgumentException. The UDP_PUNCH socket is given 0 as its last argument.
	 */
	private static NvCameraIISocketTpl createSocket(NVUserCredential userCredential, 
	        NVLocalDeviceNode deviceNode,
			NvAddressPair pair, ENvCameraConnectionType connectionType,
			ENvCameraTaskType taskType) {
		NvCameraIISocketTpl socket = null;
		if(connectionType == null) {
        	LOG.warn("createSocket with null connectionType!");
            return socket;
        }
        switch(connectionType) {
            case TCP_LAN:
                socket = new NvCameraIILANSocket(userCredential, deviceNode, pair, taskType);
                break;
            case TCP_TRAN:
                socket = new NvCameraIIRelaySocket(userCredential, deviceNode,pair, taskType);
                break;
            case UDP_PUNCH:
            	socket = new NvCameraIINATSocket(userCredential, deviceNode, pair, taskType, 0);
                break;
            case UNKNOWN:
			default:
                throw new IllegalArgumentException(String.format("%s is not supported!", connectionType));
        }
		return socket;
	}

	public boolean readChannels() {
		return false;
	}
}
