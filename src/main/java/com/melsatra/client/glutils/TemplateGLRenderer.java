/*
 * Base renderer that holds view and video sizes, their aspect ratios, lens parameters, the
 * callback and the cruise flag. The constructor calls the overridable createVertices, which runs
 * before any subclass field initializers. Each frame, onDrawFrame runs any pending setup, enables
 * depth testing when asked, clears the colour and depth buffers, and calls runGLProgram. The zone,
 * long-press and gesture hooks do nothing here, for subclasses to override.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.melsatra.client.glutils.elements.GLProgram;

import javax.microedition.khronos.opengles.GL10;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("ConstantConditions")
abstract class TemplateGLRenderer extends GLRendererVideoTpl implements GLRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(TemplateGLRenderer.class.getSimpleName());

    private int width;
    private int height;
    float lens_hfov;
    float lens_vfov;
    PointF lens_pp = new PointF();
    PointF lens_d = new PointF();
    /**
     * View width over height; 1 until both sizes are non-zero.
     */
    protected float ratio = 1.0F;
    /**
     * Set through setNeedSetupOnDraw so setup runs on the drawing thread at the next frame.
     */
    private boolean needToSetupOnDraw;
    float videoRatio = 1.0F;
    int videoWidth;
    int videoHeight;
    protected RendererCallback callback;
    private boolean isCruiseEnabled = false;

    TemplateGLRenderer(Context context) {
        createVertices(context);
    }

    @Override
    public void init() {
        initGLProgram();
    }

    @Override
    public void setNeedSetupOnDraw(boolean need) {
        needToSetupOnDraw = need;
    }

    @Override
    public void onDrawFrame(GL10 gl, Bitmap bitmap, long timestamp) {
        if (needToSetupOnDraw) {
            setup();
            // Cleared after setup so each request runs it once.
            needToSetupOnDraw = false;
        }

        if (needDepthTest()) {
            if (DEBUG) LOG.info("glEnable(GL_DEPTH_TEST)");
            // LEQUAL lets a fragment at equal depth replace the one already there.
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
            if (DEBUG) GLProgram.checkGlError("glEnable(GL_DEPTH_TEST)");
            if (DEBUG) LOG.info("glDepthFunc(GL_LEQUAL)");
            GLES20.glDepthFunc(GLES20.GL_LEQUAL);
            if (DEBUG) GLProgram.checkGlError("glDepthFunc(GL_LEQUAL)");
        }

        if (DEBUG) LOG.info("glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT)");
        // Both buffers are cleared every frame, whether or not depth testing is on.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (DEBUG) GLProgram.checkGlError("glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT)");

        runGLProgram(bitmap);

        // Turns DEBUG off once the counter is past zero, so per-call logging stops after the first
        // frames.
        if (DEBUG_COUNTER++ > 0) DEBUG = false;
    }

    @Override
    public void gestureBegin() {

    }

    @Override
    public void gestureEnd() {

    }

    private void setLensParams(float hfov, float vfov, float x, float y, float a, float b) {
        lens_hfov = hfov;
        lens_vfov = vfov;
        lens_pp.x = x;
        lens_pp.y = y;
        lens_d.x = a;
        lens_d.y = b;
    }

    @Override
    public void setLensParamsByPreset(LensPresets.LensPreset lensPreset) {
        setLensParams(lensPreset.lens_hfov, lensPreset.lens_vfov, lensPreset.lens_pp.x, lensPreset.lens_pp.y, lensPreset.lens_d.x, lensPreset.lens_d.y);
    }

    @Override
    public void resetVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        // The local is only for the log; calcVideoRatio already stores the field.
        float videoRatio = calcVideoRatio();
        if (DEBUG) {
            LOG.error("video:{}x{}, videoRatio:{}", videoWidth, videoHeight, videoRatio);
        }
    }

    @Override
    public void resize(int width, int height, boolean isLandscape) {
        this.width = width;
        this.height = height;
        float ratio = calcRatio();
        if (DEBUG) {
            LOG.error("size:{}x{}, ratio:{}, landscape:{}", width, height, ratio, isLandscape);
        }
    }

    /**
     * Example: 1920x1080 gives about 1.778; a zero dimension gives 1 rather than dividing by zero.
     */
    protected float calcRatio() {
        if (height == 0 || width == 0)
            ratio = 1;
        else
            ratio = (float)width / (float)height;
        return ratio;
    }

    private float calcVideoRatio() {
        if (videoWidth == 0 || videoHeight == 0)
            videoRatio = 1;
        else
            videoRatio = (float)videoWidth / (float)videoHeight;
        return videoRatio;
    }

    @Override
    public void setRendererCallback(RendererCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDrawZone(ZoneType zoneType, float x, float y) {

    }

    @Override
    public void onEraseZone(ZoneType zoneType, float x, float y) {

    }

    @Override
    public double[] getFixedLongPress(double x, double y) {
        // null means long press has no fixed position here.
        return null;
    }

    @Override
    public boolean isCruiseEnabled() {
        return isCruiseEnabled;
    }

    @Override
    public void setCruiseEnabled(boolean cruiseEnabled) {
        isCruiseEnabled = cruiseEnabled;
    }

}
