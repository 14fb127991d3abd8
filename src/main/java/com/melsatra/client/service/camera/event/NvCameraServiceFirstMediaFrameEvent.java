/*
 * Event of type CAMERA_FIRST_MEDIA_FRAME for a camera configuration, carrying nothing beyond the
 * config and the type.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

public class NvCameraServiceFirstMediaFrameEvent extends NvCameraServiceEvent {

	public NvCameraServiceFirstMediaFrameEvent(NvCameraServiceConfig config) {
		super(config, ENvCameraServiceEventType.CAMERA_FIRST_MEDIA_FRAME);
	}

}
