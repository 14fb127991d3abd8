/*
 * Base of the camera service events. The type is fixed at construction, while connection, task and
 * media are copied from the config when one is given. The with* setters can override them
 * afterwards, each returning this so calls chain; the subclasses shown add their own payload in
 * the same way.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

/**
 * Something a camera service tells its user: the type, and the connection, task and media it came from.
 */
public class NvCameraServiceEvent {
    /**
     * Final, so it is the only field no with* call can change.
     */
    private final ENvCameraServiceEventType type;
    private ENvCameraConnectionType connectionType;
    private ENvCameraTaskType taskType;
    private ENvConnectionMediaType mediaType;
    private String message;

    /** config may be null; the connection, task and media are then set with the with* calls. */
    public NvCameraServiceEvent(NvCameraServiceConfig config, ENvCameraServiceEventType type) {
        this.type = type;
        if (config != null) {
            this.connectionType = config.getConnectionType();
            this.taskType = config.getTaskType();
            this.mediaType = config.getMediaType();
        }
    }

    public ENvCameraServiceEventType getType() {
        return type;
    }

    public ENvCameraConnectionType getConnectionType() {
        return connectionType;
    }

    public ENvCameraTaskType getTaskType() {
        return taskType;
    }

    public ENvConnectionMediaType getMediaType() {
        return mediaType;
    }

    public String getMessage() {
        return message;
    }

    public NvCameraServiceEvent withConnectionType(ENvCameraConnectionType connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    public NvCameraServiceEvent withTaskType(ENvCameraTaskType taskType) {
        this.taskType = taskType;
        return this;
    }

    public NvCameraServiceEvent withMediaType(ENvConnectionMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /**
     * Returns the base type, so a chain that goes on with a subclass setter needs the subclass to
     * override this, as the recent-record event does.
     */
    public NvCameraServiceEvent withMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        // String.format prints "null" for unset fields, so an event built without a config or
        // with* calls shows conn=null, task=null, media=null, msg=null.
        return String.format("%s{conn=%s, task=%s, media=%s, msg=%s}", type, connectionType, taskType, mediaType, message);
    }
}
