/*
 * Renders the panorama shader over a mesh read from a raw resource. Rotate, scale and translate
 * gestures do nothing, and setup resets the camera. Double tap toggles an animated 2x zoom into
 * one of four quadrants, with the zoom field holding which state it is in.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
class SplitGLRenderer extends PlaneRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(SplitGLRenderer.class.getSimpleName());

    private static final int COUNT_H = 40;
    private static final int COUNT_W = 40;

    private boolean zoom = false;

    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    public SplitGLRenderer(Context context) {
        super(context);
        initCam();
    }

    @Override
    protected void createVertices(Context context) {
        // The resource read runs on its own thread, and onVerticesCreated receives the mesh with a
        // count of 9600 from there.
        new Thread(() -> {
            onVerticesCreated(RawReader.readByteBufferFromRawResource(context, RawResource.VERTICES_SPLIT), 9600);
        }, "split-render-" + System.currentTimeMillis()).start();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getPanoProgram();
    }

    @Override
    protected void transformMatrix() {

        Matrix.setIdentityM(mModelMatrix, 0);
        Matrix.setLookAtM(mViewMatrix, 0, cam_pos.x, cam_pos.y,0f, cam_pos.x, cam_pos.y, -1f, 0f, 1f, 0f);

        // The window is square whatever the view aspect; zoom only divides its size.
        float side = 1 / cam_scale;
        Matrix.frustumM(mProjectionMatrix, 0, -side, side, -side, side, 1, 2);

        multiplyMVP(mMVPMatrix, mProjectionMatrix, mViewMatrix, mModelMatrix);
    }

    @Override
    protected void executeUniform() {
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
        uLensFov.exec2fRadians(lens_hfov, lens_vfov);
        uLensPP.exec2f(lens_pp);
        uLensD.exec2f(lens_d);
    }

    @Override
    public void setup() {
        LOG.info("setup");
        initCam();
    }


    @Override
    public void rotateByFloat(float degrees) {

    }

    @Override
    public void scaleByFloat(float factor) {

    }

    @Override
    public void transByPointF(PointF offset) {

    }

    @Override
    public void onDoubleTap(float x, float y) {
        // Taps during an animation are dropped so zoom stays in step with what is shown.
        if (getPlayingAnimation())
            return;
        if (zoom) {
            // Zooming out keeps the current centre.
            animateScale(2f, 1f, cam_pos.x, cam_pos.y);
            zoom = false;
        }
        else {
            // The camera y has the opposite sign to the tap: tap (0.8, 0.2) centres on (+0.5,
            // +0.5), and tap (0.8, 0.8) on (+0.5, -0.5).
            if (x > 0.5 && y > 0.5)
                animateScale(1f, 2f, +0.5f, -0.5f);
            else if (x > 0.5 && y <= 0.5)
                animateScale(1f, 2f, +0.5f, +0.5f);
            else if (x <= 0.5 && y > 0.5)
                animateScale(1f, 2f, -0.5f, -0.5f);
            else
                animateScale(1f, 2f, -0.5f, +0.5f);
            zoom = true;
        }
    }
}
