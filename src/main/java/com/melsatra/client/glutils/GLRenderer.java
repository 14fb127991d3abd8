package com.melsatra.client.glutils;

import android.graphics.Bitmap;
import android.graphics.PointF;

import javax.microedition.khronos.opengles.GL10;

/**
 * One way of drawing the video (plane, stretched, split, panorama...) and of moving, scaling and
 * rotating it by gestures and sensors.
 */
interface GLRenderer {
    void init();

    void resize(int width, int height, boolean isLandscape);

    void setNeedSetupOnDraw(boolean need);

    /**
     * Builds the GL objects; runs on the GL thread, on the frame after setNeedSetupOnDraw(true).
     */
    void setup();

    void resetVideoSize(int videoWidth, int videoHeight);

    void setCruiseEnabled(boolean cruiseEnabled);

    void onDrawFrame(GL10 gl, Bitmap bitmap, long timestamp);

    void setRendererCallback(RendererCallback callback);

    void setLensParamsByPreset(LensPresets.LensPreset lensPreset);

    boolean isCruiseEnabled();

    boolean onBorder();

    void onDoubleTap(float x, float y);

    double[] getFixedLongPress(double x, double y);

    void onDrawZone(ZoneType zoneType, float x, float y);

    void onEraseZone(ZoneType zoneType, float x, float y);

    void gestureBegin();

    void gestureEnd();

    void transByPointF(PointF delta);

    void transBySensorFloat(float x, float y);

    void scaleByFloat(float scale);

    void rotateByFloat(float degree);
}
