/*
 * Renders panoramic video from a camera at the mesh origin, aimed along cam_eye with up vector
 * cam_head; calcCamParams derives both from a horizontal and a vertical angle. Drags, sensor input
 * and cruise change the angles through transByPointF, and scaleByFloat changes cam_scale.
 * transformMatrix turns this state into the model-view-projection matrix, which executeUniform
 * uploads together with the lens values. Zooming below 1 or a double tap asks the callback for the
 * SIMPLE renderer.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PanoGLRenderer extends TemplateGLRenderer {
    private static final Logger LOG = LoggerFactory.getLogger("PanoGLRenderer");

    public static final int GEO_ANGLE_STEP = 5; // degree
    private static final float GEO_R = 10.0f;
    private static final int GEO_VERTICAL_RANGE = 180;
    private static final int GEO_HORIZONTAL_RANGE = 180;
    private static final float CAM_YMIN = 0.7f;
    private static final float CAM_RMAX = 0.9f;
    private static final float CAM_RMIN = 0.1f;

    private boolean rotating;

    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    private float cam_scale = 1.0f;
    private SphereMath.Point3F cam_eye = new SphereMath.Point3F(0.0f, 1.0f, 0.0f);
    private SphereMath.Point3F cam_head = new SphereMath.Point3F(0.0f, 0.0f, 1.0f);
    private float horizontalAngle = 0.0f;
    private float verticalAngle = (float)Math.PI / 4.0f;

    private boolean gestureBegun = false;

    @Override
    protected void createVertices(final Context context) {
        Thread thread = new Thread(() -> {
            float[] vertexData = RawReader.readByteBufferFromRawResource(context, RawResource.VERTICES_PANO);
            vertexSetting.fill(vertexData);
            onVerticesCreated(vertexData, 7776);
        }, "pano-render-" + System.currentTimeMillis());
        thread.start();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getPanoProgram();
    }

    @Override
    protected void transformMatrix() {
        // With cruise on and no gesture running, each call pans by 0.006, turning horizontalAngle
        // by atan(0.006 / cam_scale), which is about 0.006 radians at scale 1.
        if(isCruiseEnabled() && !gestureBegun) {
            this.transByPointF(new PointF(0.006f, 0.0f));
        }

        Matrix.setIdentityM(mModelMatrix, 0);
        Matrix.setLookAtM(mViewMatrix, 0,
                0.0f, 0.0f, 0.0f,
                cam_eye.x, cam_eye.y, cam_eye.z,
                cam_head.x, cam_head.y, cam_head.z);
        // cam_scale is the near-plane distance and the plane spans ±1 vertically, so the half
        // vertical view angle is atan(1 / cam_scale): 45 degrees at scale 1 and about 6.3 degrees
        // at the maximum of 9.
        Matrix.frustumM(mProjectionMatrix, 0,
                -ratio, ratio,
                -1, 1,
                cam_scale, 25f);
        multiplyMVP(mMVPMatrix, mProjectionMatrix, mViewMatrix, mModelMatrix);
    }

    @Override
    protected void executeUniform() {
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
        uLensFov.exec2fRadians(lens_hfov, lens_vfov);
        uLensPP.exec2f(lens_pp);
        uLensD.exec2f(lens_d);
    }

    public PanoGLRenderer(Context context) {
        super(context);
        this.initCam();
    }

    private void initCam() {
        cam_scale = 1.0f;
        horizontalAngle = 0.0f;
        verticalAngle = (float)Math.PI / 4.0f;
        this.calcCamParams();
    }

    @Override
    public void setup() {
        LOG.info("setup");
        this.initCam();
    }

    @Override
    public boolean onBorder() {
        return (cam_eye.y == CAM_YMIN);
    }

    @Override
    public void onDoubleTap(float x, float y) {
        // switch renderer
        if (callback != null) callback.requestSwitchRenderer(RendererType.SIMPLE);
    }

    @Override
    public void rotateByFloat(float degree) {
    }

    @Override
    public void transBySensorFloat(float x, float y) {
        // Example: x = 10 gives delta.x = 10 / 20 / 6.2831855 ≈ 0.0796, which at scale 1 turns the
        // camera by about 0.0794 radians; y is scaled by 1/100 and getBorderY instead.
        float borderY = this.getBorderY();
        float borderX = this.getBorderX();
        if(borderX == 0) borderX = 1.0f;
        if(borderY == 0) borderY = 1.0f;
        //x / xStep / borderX，映射x因子，Xstep用于调整全景360度旋转的速度
        PointF delta = new PointF(x / 20.0f / borderX, y / 100.0f / borderY);
        transByPointF(delta);
    }

    @Override
    public void transByPointF(PointF delta) {
        // Dividing by cam_scale makes atan give the angle that a near-plane shift subtends, so the
        // same drag turns the camera less when zoomed in.
        float hAngle = (float)Math.atan(delta.x / cam_scale);
        float vAngle = (float)Math.atan(delta.y / cam_scale);
        horizontalAngle -= hAngle;
        verticalAngle -= vAngle;

        // The clamp uses the same half view angle as the frustum and keeps verticalAngle between
        // that angle and π/2 minus it. At scale 1 both bounds are π/4, so vertical movement is
        // locked; at scale 2 the range is about 0.46 to 1.11.
        float borderSin = (float)Math.atan(1.0f / cam_scale);
        if(verticalAngle < borderSin) verticalAngle = borderSin;
        if(verticalAngle + borderSin > Math.PI / 2.0) verticalAngle = (float)(Math.PI / 2.0f - borderSin);

        this.calcCamParams();
    }

    @Override
    public void scaleByFloat(float scale) {
        cam_scale *= scale;
        // MAX is 9
        cam_scale = Math.min(9.0f, cam_scale);
        if(!rotating && cam_scale < 1.0f) {
            if (callback != null) callback.requestSwitchRenderer(RendererType.SIMPLE);
        }
    }

    @Override
    public void gestureBegin() {
        super.gestureBegin();
        gestureBegun = true;
    }

    @Override
    public void gestureEnd() {
        rotating = false;
        gestureBegun = false;
    }

    private void calcCamParams() {
        cam_eye.x = (float)Math.sin(horizontalAngle);
        cam_eye.z = (float)Math.cos(horizontalAngle);
        cam_eye.y = (float)Math.sin(verticalAngle);

        // (cam_eye.z, 0, -cam_eye.x) is horizontal and perpendicular to the eye's horizontal
        // direction, so the negated cross product is perpendicular to the view direction and
        // serves as its up vector.
        SphereMath.Point3F cross = SphereMath.cross(cam_eye, new SphereMath.Point3F(cam_eye.z, 0, -cam_eye.x));
        cam_head = cross.opposite();

        LOG.info("hAngle: {}, vAngle: {}, cam eye: {}, cam head: {}", horizontalAngle, verticalAngle, cam_eye, cam_head);
    }

    private float getBorderX() {
        return 6.2831855f;
    }

    private float getBorderY() {
        return 1.5707964f;
    }
}
