/*
 * Contract a player uses to drive the view that renders its video: it pushes each decoded bitmap
 * with its source frame, reads back the displayed time and current image, and passes sizes, start
 * time, channel video parameters and PTZ ability. It also hands over a gesture controller, while
 * the host calls onResume, onPause and release; getRendererType reports which renderer backs the
 * view.
 */
package com.melsatra.client.player;

import android.graphics.Bitmap;

import com.melsatra.client.gesture.MotionEventHandler;
import com.melsatra.client.glutils.RendererType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

/**
 * The view a camera player draws its decoded frames into, with the frame's time, snapshots, size
 * and gestures.
 */
public interface INvVideoView {
    RendererType getRendererType();

    void release();

    void onResume();

    void onPause();

    void videoFrameUpdate(Bitmap bitmap, NvCameraMediaFrame frame);

    long getDisplayTimeMills();

    long getDisplayTimestamp();

    void saveThumb(Bitmap bitmap);

    Bitmap getVideoImage();

    void resetVideoSize(int w, int h);

    void resizeView(int w, int h, boolean isLandscape);

    void resetStartTime(int startTimestamp, ENvCameraTaskType type);

    void setCanPTZ(boolean enable);

    void setParamVideo(NvCameraChannelParamVideo param);

    void setMotionEventController(MotionEventHandler.MotionEventController controller);
}
