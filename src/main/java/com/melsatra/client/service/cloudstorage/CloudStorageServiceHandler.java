/*
 * Adapts camera control callbacks from cloud storage replay into camera service events and data
 * for a single INvCameraServiceCallback. Every event is stamped with a fixed AWS_S3 connection
 * type, REPLAY task type and AUDIO_VIDEO media type. Connection, channel, plugin and error
 * notifications become events, media frames are forwarded as data, and door bell and hang-up
 * completions are ignored. Events and frames are both dropped while the handler is silent or has
 * no callback, and the callback can be replaced at any time through setCallback.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.relay.ENvRelayHangUpResult;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.ENvCameraServiceStatus;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.camera.deprecated.INvCameraControlCallback;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceErrorEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloudStorageServiceHandler implements INvCameraControlCallback {
    private static final Logger LOG = LoggerFactory.getLogger(CloudStorageServiceHandler.class.getSimpleName());
    private INvCameraServiceCallback        serviceCallback;
    private final ENvCameraConnectionType   connectionType;
    private final ENvCameraTaskType         taskType;
    private final ENvConnectionMediaType    mediaType;

    /**
     * When true, isPrepared reports false and all events and frames are dropped until it is
     * cleared.
     */
    private boolean                         silent = false;
    /**
     * Set to IDLE at construction and not changed by any method here.
     */
    private ENvCameraServiceStatus          status;

    CloudStorageServiceHandler(INvCameraServiceCallback callback){
        serviceCallback = callback;
        connectionType = ENvCameraConnectionType.AWS_S3;
        taskType = ENvCameraTaskType.REPLAY;
        mediaType = ENvConnectionMediaType.AUDIO_VIDEO;
        status = ENvCameraServiceStatus.IDLE;
    }

    void setSilent(boolean silent) {
        this.silent = silent;
    }

    private boolean isPrepared() {
        /* 静默时不再处理回调数据 */
        return !silent && serviceCallback != null;
    }

    /* state changed */
    @Override
    public void onConnectionEstablished(ENvCameraConnectionType type) {
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_LOGIN_SUCCESS);
    }

    @Override
    public void onReconnect() {
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTING);
    }

    @Override
    public void onConnectionClosed(ENvCameraTaskType connType) {
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_DISCONNECTED);
    }

    @Override
    public void onChannelSelected(List<NvCameraChannelInfo> infoList) {
        // Channel, plugin and error events go through the same silence check and stamping as plain
        // events.
        notifyEventTriggered(new NvCameraServiceChannelEvent(null, infoList));
    }

    @Override
    public void onMediaAvailable(NvCameraMediaFrame frame) {
        // Frames are passed on unchanged; unlike events, dropped frames are not logged.
        if (isPrepared()) {
            serviceCallback.onCameraServiceData(frame);
        }
    }

    @Override
    public void onPluginInfoAvailable(NvCameraPluginInfo info) {
        notifyEventTriggered(new NvCameraServicePluginEvent(null).withPlugin(info));
    }

    @Override
    public void onErrorHappened(ENvCameraControlError error) {
         notifyEventTriggered(new NvCameraServiceErrorEvent(null).withError(error));
    }

    @Override
    public void onDoorBellComplete(String cmdId) {

    }

    @Override
    public void onHangUpWithMessageCompleted(ENvRelayHangUpResult result) {

    }

    /**
     * Package-visible entry for plain event types, used by CloudStorageReplay to report
     * CAMERA_CONNECTING.
     */
    void notifyEventTriggered(ENvCameraServiceEventType type) {
        notifyEventTriggered(new NvCameraServiceEvent(null, type));
    }

    private void notifyEventTriggered(NvCameraServiceEvent event) {
        // Dropped events are only logged with their type and current stamps, never queued for
        // later delivery.
        if (!isPrepared()) {
            LOG.warn("skip(cb null) event:{}, conn:{}, task:{}, media:{}",
                    event.getType(), event.getConnectionType(), event.getTaskType(), event.getMediaType());
        }else {
            if (event == null) {
                event = new NvCameraServiceEvent(null, ENvCameraServiceEventType.UNKNOWN_ERROR);
            }
            // The fixed connection, task and media types are set on the event right before
            // delivery.
            event.withConnectionType(connectionType).withTaskType(taskType).withMediaType(mediaType);
            serviceCallback.onCameraServiceEvent(event);
        }
    }

    /**
     * Passing null disables delivery, since isPrepared requires a callback.
     */
    public void setCallback(INvCameraServiceCallback callback){
        this.serviceCallback = callback;
    }
}
