/*
 * Draws a video frame on one flat textured quad. The quad is viewed through a perspective frustum
 * whose half-extents are worked out from the video aspect ratio and the view aspect ratio, then
 * divided by the camera zoom. In portrait without 3D (is2DVertical), a video wider than the view
 * fills the height, so only a horizontal slice shows and it can be panned by sensor. The border
 * values, double-tap and long-press coordinates and zone ratio are adjusted to match. With 3D
 * support on, a double tap, or zooming past a threshold when a callback is set, asks the callback
 * to switch to the PANO renderer.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;
import com.melsatra.client.glutils.elements.GLUniform;
import com.melsatra.client.utils.MathUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SimpleGLRenderer extends PlaneRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(SimpleGLRenderer.class.getSimpleName());

    private GLUniform uSupport3D;
    private GLUniform uRatio;
    private boolean support3D;
    private ZoneComponent zone;
    private boolean is2DVertical;

    /**
     * Camera scale above which a 3D-capable renderer hands over to PANO instead of zooming
     * further.
     */
    private static final float CAM_3D_SCALE_THRES = 1.8f;

    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    @Deprecated
    public SimpleGLRenderer(Context context, boolean support3D) {
        super(context);
        this.is2DVertical = false;
        setSupport3D(support3D);
    }

    public SimpleGLRenderer(Context context) {
        this(context, false);
    }

    protected void setSupport3D(boolean support3D) {
        this.support3D = support3D;
    }

    @Override
    protected void createVertices(Context context) {
        // Two triangles with six vertices of five floats each (XYZ, UV), all at z = -1, which is
        // the near plane set in transformMatrix. Texture V runs top to bottom, so the top-left
        // corner samples (0, 0).
        final float vertex[] = {
                // positions XYZ    texture coordinates
                -1.0f, +1.0f, -1.0f, 0f, 0f,
                -1.0f, -1.0f, -1.0f, 0f, 1.0f,
                +1.0f, -1.0f, -1.0f, 1.0f, 1.0f,
                -1.0f, +1.0f, -1.0f, 0f, 0f,
                +1.0f, -1.0f, -1.0f, 1.0f, 1.0f,
                +1.0f, +1.0f, -1.0f, 1.0f, 0f,
        };
        onVerticesCreated(vertex, 6);
        // Uniforms and the zone component must exist before bindGLUniforms binds them to the
        // program.
        uSupport3D = new GLUniform("u_support_3d");
        uRatio = new GLUniform("u_ratio");
        zone = new ZoneComponent();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getSimpleProgram();
    }

    @Override
    protected void bindGLUniforms(int programId) {
        super.bindGLUniforms(programId);
        uSupport3D.bind(programId);
        uRatio.bind(programId);
        zone.bind(programId);
    }

    @Override
    protected void transformMatrix() {
        Matrix.setIdentityM(mModelMatrix, 0);
        // The camera sits at z = 0 above cam_pos and looks straight down -z, so panning only
        // translates the view.
        Matrix.setLookAtM(mViewMatrix, 0, cam_pos.x, cam_pos.y,0f, cam_pos.x, cam_pos.y, -1f, 0f, 1f, 0f);

        // Zoom shrinks the visible window: with cam_scale 2, each half-extent is halved, so half
        // the quad's width and height shows.
        float h_scale = getHalfOfFrustumWidth() / cam_scale;
        float v_scale = getHalfOfFrustumHeight() / cam_scale;
        // Near = 1 puts the near plane on the quad at z = -1, so these half-extents are quad
        // coordinates directly.
        Matrix.frustumM(mProjectionMatrix, 0, -h_scale, h_scale, -v_scale, v_scale, 1, 2);

        multiplyMVP(mMVPMatrix, mProjectionMatrix, mViewMatrix, mModelMatrix);
    }

    @Override
    protected void executeUniform() {
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
        uLensPP.exec2f(lens_pp);
        uLensD.exec2f(lens_d);
        uSupport3D.exec1i(support3D);
        // uRatio always gets the view ratio; only the zone receives the border-adjusted ratio in
        // portrait 2D.
        float ratio = this.ratio;
        uRatio.exec1f(ratio);
        if (zone.enabled) {
            if (is2DVertical) {
                // Example: borderX 0.5 and borderY 0 give a ratio of (1 + 1) / (1 + 0) = 2.
                ratio = (1 + 2 * getBorderX()) / (1 + 2 * getBorderY());
            }
            zone.execute(ratio);
        }
    }

    @Override
    public void onDrawZone(ZoneType zoneType, float x, float y) {
        super.onDrawZone(zoneType, x, y);
        zone.draw(x, y);
    }

    @Override
    public void onEraseZone(ZoneType zoneType, float x, float y) {
        super.onEraseZone(zoneType, x, y);
        zone.erase(x, y);
    }

    @Override
    public void setup() {
        LOG.info("setup");
    }

    @Override
    public void resize(int width, int height, boolean isLandscape) {
        LOG.debug("video:{}x{}, view:{}x{}, isLandscape:{}", videoWidth, videoHeight, width, height, isLandscape);
        super.resize(width, height, isLandscape);
        // This must be worked out after super.resize has updated ratio. moveTo then reapplies the
        // current pan under the new border values.
        is2DVertical = !support3D && !isLandscape;
        moveTo(cam_pos.x, cam_pos.y);
    }

    @Override
    protected float getBorderX() {
        if (videoRatio == ratio) {
            return super.getBorderX();
        }
        float v;
        if (videoRatio > ratio) {
            if (!is2DVertical) {
                return super.getBorderX();
            }
            // Portrait 2D with a wider video. Example: ratio 0.5, videoRatio 2, cam_scale 1 give
            // scale 4 and a border of 0.75.
            float scale = 1.0f / ratio * videoRatio * cam_scale;
            v = (scale - 1) / scale;
        }
        else {
            // Video narrower than view. Example: ratio 2, videoRatio 1, cam_scale 1 gives 0.5 - 1
            // < 0, so 0. With cam_scale 4 it gives (2 - 1) / 2 = 0.5.
            v = MathUtils.max(0.0f, (1.0f / ratio * videoRatio * cam_scale) - 1);
            v /= (1.0f / ratio * videoRatio * cam_scale);
        }
        return v;
    }

    @Override
    protected float getBorderY() {
        if (videoRatio == ratio) {
            return super.getBorderY();
        }
        if (videoRatio > ratio) {
            if (is2DVertical) {
                return super.getBorderY();
            }
            // Example: ratio 1, videoRatio 2, cam_scale 1 give scale 0.5 and a border of 0. With
            // cam_scale 4, scale is 2 and the border is (2 - 1) / 2 = 0.5.
            float scale = cam_scale * (1.0f / videoRatio);
            return MathUtils.max(0.0f, scale - (1.0f / ratio)) / scale;
        }
        else {
            return super.getBorderY();
        }
    }

    @Override
    public void onDoubleTap(float x, float y) {
        if (support3D) {
            if (callback != null) {
                callback.requestSwitchRenderer(RendererType.PANO);
            }
        }
        else {
            // Only unzoomed portrait 2D with a wide video gets this. The tap x within the visible
            // slice is remapped to x across the whole video using the current pan. videoRatio > 1
            // keeps the (videoRatio - 1) divisor non-zero.
            if (is2DVertical && cam_scale == 1.0f && videoRatio > 1.0f) {
                x = (((x - 0.5f) / 2) * (4 / videoRatio) + cam_pos.x / ((videoRatio - 1) / videoRatio) / (4 / videoRatio) + 1) / 2.0f;
            }
            super.onDoubleTap(x, y);
        }
    }

    @Override
    public double[] getFixedLongPress(double x, double y) {
        // Long press gives no fixed position once zoomed.
        if (cam_scale != 1.0f) {
            return null;
        }
        if (is2DVertical && cam_scale == 1.0f && videoRatio > 1.0f) {
            x = (((x - 0.5) / 2.0) * (4.0f / videoRatio) + cam_pos.x / ((videoRatio - 1) / videoRatio) / (4 / videoRatio) + 1.0) / 2.0;
        }
        // y is divided by 1 + 2·borderY. Example: borderY 0.5 halves y.
        y = (y / (1 + 2 * getBorderY()));
        LOG.info("long-press pos: {}, {}", x, y);
        return new double[] {x, y};
    }

    @Override
    public void scaleByFloat(float scaleFactor) {
        LOG.debug("scale by " + scaleFactor);

        float camScale = cam_scale * scaleFactor;
        // Without a callback, a 3D renderer simply keeps zooming past the threshold.
        if (support3D && camScale > CAM_3D_SCALE_THRES && callback != null) {
            callback.requestSwitchRenderer(RendererType.PANO);
        }
        else {
            scaleTo(camScale);
        }
    }

    @Override
    public void transBySensorFloat(float x, float y) {
        // Sensor panning applies only in portrait 2D; every other mode ignores it.
        if (is2DVertical) {
            super.transBySensorFloat(x, y);
        }
    }

    /**
     * Portrait 2D with a wider video narrows the window. Example: ratio 0.5, videoRatio 2 give
     * 0.25, so a quarter of the quad's width shows. A narrower video widens it: ratio 2,
     * videoRatio 1 give 2, leaving side bars.
     */
    private float getHalfOfFrustumWidth() {
        float videoRatio = this.videoRatio;
        float ratio = this.ratio;
        float result = 1;
        if (videoRatio != ratio) {
            if (this.videoRatio > this.ratio) {
                if (!is2DVertical) {
                    return result;
                }
                result = (1 * ratio) / this.videoRatio;
            }
            else {
                result = (1 * ratio) / this.videoRatio;
            }
        }
        return result;
    }

    /**
     * Wider video outside portrait 2D makes the window taller than the quad, giving bars top and
     * bottom. Example: ratio 1, videoRatio 2 give 2.
     */
    private float getHalfOfFrustumHeight() {
        float result = 1;
        if (videoRatio != ratio) {
            if (videoRatio > ratio) {
                if (!is2DVertical) {
                    return (1.0f / ratio) * videoRatio;
                }
            }
        }
        return result;
    }
}
