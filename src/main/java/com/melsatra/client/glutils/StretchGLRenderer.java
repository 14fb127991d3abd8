/*
 * Renders the panorama shader over a mesh read on a background thread from a raw resource. The
 * model is squeezed horizontally by the view ratio less a 10% clip, and in landscape the frustum
 * is narrowed by the same ratio. getBorderX applies the matching limit when ratio exceeds 1.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
class StretchGLRenderer extends PlaneRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(StretchGLRenderer.class.getSimpleName());

    private static final int COUNT_H = 40;
    private static final int COUNT_W = 40;
    private static final float R_CLIP = 0.1f;

    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    public StretchGLRenderer(Context context) {
        super(context);
        initCam();
    }

    @Override
    protected void createVertices(Context context) {
        new Thread(() -> {
            onVerticesCreated(RawReader.readByteBufferFromRawResource(context, RawResource.VERTICES_STRETCH), 9600);
        }, "stretch-render-" + System.currentTimeMillis()).start();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getPanoProgram();
    }

    @Override
    protected void transformMatrix() {

        Matrix.setIdentityM(mModelMatrix, 0);
        // Only the X scale is set. Example: ratio 2 gives 1 / (2 × 0.9) ≈ 0.556.
        mModelMatrix[0] = 1.0f / (ratio * (1 - R_CLIP));
        Matrix.setLookAtM(mViewMatrix, 0, cam_pos.x, cam_pos.y,0f, cam_pos.x, cam_pos.y, -1f, 0f, 1f, 0f);

        float side = 1 / cam_scale;
        // Landscape divides the horizontal half-extent by ratio. Example: ratio 2, cam_scale 1
        // give 0.5 against a vertical 1.
        float h_side = ratio > 1 ? side / ratio : side;
        Matrix.frustumM(mProjectionMatrix, 0, -h_side, h_side, -side, side, 1, 2);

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
    protected float calcRatio() {
        ratio = super.calcRatio();
        return ratio;
    }

    @Override
    protected float getBorderX() {
        if (ratio <= 1) {
            return super.getBorderX();
        }
        // Example: ratio 2, cam_scale 2 give 1 / 4 = 0.25; unzoomed, the border is 0.
        return (cam_scale - 1) / (cam_scale * ratio);
    }
}
