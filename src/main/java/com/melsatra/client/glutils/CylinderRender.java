/*
 * Renders the frame on a cylinder mesh seen by a camera that circles the mesh's vertical axis, in
 * two views: a cylinder view from 3.2 units out and 3.2 up with a perspective projection, and a
 * landscape view from 1 unit out at axis height with an orthographic projection. Gestures, the
 * per-frame cruise in transformMatrix and the 500 ms switch animations all write the shared alpha,
 * cam_pos, cam_scale, near and far fields, and transformMatrix turns them into the MVP matrix each
 * frame. The landscape flag picks the branch in the camera, gesture and projection methods, and
 * only initCamLandscape and initCamCylinder change it, together with matching scale and clip
 * planes.
 */
package com.melsatra.client.glutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CylinderRender extends PlaneRenderer {
    private static final Logger LOG = LoggerFactory.getLogger("CylinderRender");


    private static final int    COUNT_H = 20; // HEAD TO TOP, 竖切的块数
    private static final int    COUNT_W = 80; // WAIST TO WAIST, 横切的块数
    private static final float  CYLINDER_RADIUS = 1.0f;
    /**
     * Cylinder mode never clamps scale against these two values; the view is fixed at
     * CYLINDER_CAM_MIN_SCALE, which doubles as the camera's distance from the axis in
     * CAM_EYE_CYLINDER.
     */
    private static final float  CYLINDER_CAM_MAX_SCALE = 1.25f;
    private static final float  CYLINDER_CAM_MIN_SCALE = 3.2f;
    private static final float  LANDSCAPE_CAM_MIN_SCALE = 1.25f;
    private static final float  LANDSCAPE_CAM_MAX_SCALE = 8.0f;
    /**
     * Camera positions are offsets from this point; x of each eye constant is the orbit radius
     * used by moveTo and the switch animations.
     */
    private static final SphereMath.Point3F CYLINDER_CENTER = new SphereMath.Point3F(0,0,0);
    /**
     * Passed as the up vector to setLookAtM, so only its direction (+y) matters.
     */
    private static final SphereMath.Point3F CAM_HEAD = SphereMath.add(CYLINDER_CENTER, new SphereMath.Point3F(0,2,0));
    private static final SphereMath.Point3F CAM_EYE_LANDSCAPE = SphereMath.add(CYLINDER_CENTER, new SphereMath.Point3F(1,0,0));
    private static final SphereMath.Point3F CAM_EYE_CYLINDER = SphereMath.add(CYLINDER_CENTER, new SphereMath.Point3F(CYLINDER_CAM_MIN_SCALE,3.2f,0));
    private static final float  CYLINDER_VISION_NEAR = 0.9f;
    private static final float  CYLINDER_VISION_FAR = 6.0f;
    private static final float  LANDSCAPE_VISION_NEAR = 1.2f;
    private static final float  LANDSCAPE_VISION_FAR = 4.0f;


    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];

    // Projection matrix
    private final float[] mProjectionMatrix = new float[16];

    /**
     * Camera azimuth in radians around the cylinder axis; moveTo recomputes cam_pos.x and
     * cam_pos.z from it.
     */
    private float alpha;
    /**
     * Clip planes for the projection, set per mode in initCam* and interpolated by the switch
     * animations.
     */
    private float near;
    private float far;

    /**
     * Guards stop a second switch animation from starting while one of the same direction runs.
     */
    private AtomicBoolean playingAnimationToLandscape = new AtomicBoolean(false);
    private AtomicBoolean playingAnimationToCylinder = new AtomicBoolean(false);
    /**
     * Subtracted from the parent's Y border, which narrows the vertical pan range in landscape
     * mode.
     */
    private float landscapeYBorderBase = 0.2f;
    private boolean landscape = false;
    /**
     * True between gestureBegin and gestureEnd; while set, the cruise step in transformMatrix is
     * skipped so it does not fight the finger.
     */
    private boolean gestureBegun = false;
    /**
     * Holds the cruise setting while an animation forces cruise off, so onAnimationEnd can restore
     * it.
     */
    private boolean cruiseMark;

    public CylinderRender(Context context) {
        super(context);
        initCam();
    }

    @Override
    protected void createVertices(final Context context) {
        // The mesh is read off the calling thread; the count is 80 * 20 cells times 6 vertices
        // (two triangles each) = 9600, and it must match the raw vertex data.
        final Thread t = new Thread(() -> onVerticesCreated(RawReader.readByteBufferFromRawResource(context, RawResource.VERTICES_CYLINDER), COUNT_W * COUNT_H * 6), "cylinder-render-" + System.currentTimeMillis());
        t.start();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getPanoProgram();
    }

    @Override
    protected void transformMatrix() {
        // Cruise advances alpha by cam_step each frame, in opposite directions in the two modes,
        // matching the sign flip applied to drags in transByPointF.
        if(isCruiseEnabled()) {
            if(!gestureBegun) {
                moveTo(landscape ? alpha - cam_step : alpha + cam_step, cam_pos.y);
            }
        }
        Matrix.setIdentityM(mModelMatrix, 0);

        // Set the camera position, eyes, and direction (point)
        Matrix.setLookAtM(mViewMatrix, 0, cam_pos.x, cam_pos.y, cam_pos.z, CYLINDER_CENTER.x, CYLINDER_CENTER.y, CYLINDER_CENTER.z, CAM_HEAD.x, CAM_HEAD.y, CAM_HEAD.z);

        // Both projections span ±1/cam_scale on each axis, so a larger scale shows less; at the
        // cylinder scale 3.2 the half-size is 0.3125, at landscape minimum 1.25 it is 0.8.
        if(landscape) {
            Matrix.orthoM(mProjectionMatrix, 0,
                    -1f / cam_scale, 1f / cam_scale,
                    -1f / cam_scale, 1f / cam_scale,
                    near, far);
        } else {
            Matrix.frustumM(mProjectionMatrix, 0,
                    -1f / cam_scale, 1f / cam_scale,
                    -1f / cam_scale, 1f / cam_scale,
                    near, far);
        }

        // The model matrix is identity, so MVP is projection * view.
        multiplyMVP(mMVPMatrix, mProjectionMatrix, mViewMatrix, mModelMatrix);
    }

    @Override
    protected void executeUniform() {
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
        // lens_hfov, lens_vfov, lens_pp and lens_d come from the parent and are uploaded every
        // frame together with the MVP.
        uLensFov.exec2fRadians(lens_hfov, lens_vfov);
        uLensPP.exec2f(lens_pp);
        uLensD.exec2f(lens_d);
    }

    @Override
    public void setup() {
        LOG.debug("setup");
        initCam();
    }

    @Override
    protected void initCam() {
        // The parent resets its camera state first; the mode branch then overwrites scale, clip
        // planes and height for the current mode.
        super.initCam();
        if(landscape) {
            initCamLandscape();
        } else {
            initCamCylinder();
        }
    }

    private void initCamLandscape() {
        // Set before moveTo and calcCamStep, since both read it to pick orbit radius, height
        // handling and step size.
        landscape = true;
        cam_scale = LANDSCAPE_CAM_MIN_SCALE;
        near = LANDSCAPE_VISION_NEAR;
        far = LANDSCAPE_VISION_FAR;
        // Keeps the current azimuth and only changes the orbit radius and height, so switching
        // modes does not rotate the view.
        moveTo(alpha, CAM_EYE_LANDSCAPE.y);
        calcCamStep();
    }

    private void initCamCylinder() {
        landscape = false;
        cam_scale = CYLINDER_CAM_MIN_SCALE;
        near = CYLINDER_VISION_NEAR;
        far = CYLINDER_VISION_FAR;
        moveTo(alpha, CAM_EYE_CYLINDER.y);
        calcCamStep();
    }

    @Override
    protected float getBorderX() {
        // The X border is the camera's current x, so any limit based on it follows the orbit.
        return cam_pos.x;
    }

    @Override
    protected float getBorderY() {
        return super.getBorderY() - landscapeYBorderBase;
    }

    public void switchToCylinderMode() {
        initCamCylinder();
    }

    public void switchToLandscapeMode() {
        initCamLandscape();
    }

    @Override
    public void transByPointF(PointF offset) {
        // A drag across the full width (offset.x = 1) is one full turn before scaling; for example
        // offset.x 0.1 at cylinder scale 3.2 gives 0.628 / 3.2 ≈ 0.196 rad.
        float flipAlpha = (float)(offset.x * Math.PI * 2);
        float flipY;
        // In landscape both axes are inverted relative to cylinder mode, so the drag moves the
        // view with the finger from the inner view point.
        if(landscape) {
            flipAlpha = -flipAlpha;
            flipY = cam_pos.y - offset.y;
        } else {
            flipY = cam_pos.y + offset.y;
        }
        alpha += flipAlpha / (1.0f * cam_scale);
        moveTo(alpha, flipY);
    }

    @Override
    public void scaleByFloat(float scaleFactor) {
        // Only landscape mode accepts zoom; in cylinder mode the factor is dropped and cam_scale
        // stays unchanged.
        float nextScale = cam_scale * scaleFactor;
        LOG.debug("scale-factor: factor={}, nextScale={}", scaleFactor, nextScale);
        if(landscape) {
            // A step that would leave [1.25, 8] is rejected whole rather than clamped; for example
            // 7 * 1.2 = 8.4 is refused and the scale stays 7.
            if(nextScale < LANDSCAPE_CAM_MIN_SCALE) {
                return;
            } else if(nextScale > LANDSCAPE_CAM_MAX_SCALE) {
                return;
            } else {
                super.scaleByFloat(scaleFactor);
            }
        }
    }

    @Override
    protected void moveTo(float alphaRadian, float pos_y) {
        final float distanceToCC = landscape ? CAM_EYE_LANDSCAPE.x : CAM_EYE_CYLINDER.x;

        // Angles above 2π are brought back by whole turns, so 7.0 becomes about 0.717.
        while(alphaRadian > 2 * Math.PI) {
            alphaRadian -= 2 * Math.PI;
        }

        alpha = alphaRadian;
        cam_pos.x = (float)(distanceToCC * (1 * Math.cos(alpha)) + CYLINDER_CENTER.x);
        cam_pos.z = (float)(distanceToCC * (1 * Math.sin(alpha)) + CYLINDER_CENTER.z);
        // Landscape height is clamped to ±getBorderY(); cylinder height is taken only when |pos_y|
        // ≤ 3.2, otherwise the previous height is kept.
        if(landscape) {
            cam_pos.y = pos_y;
            float borderY = getBorderY();
            cam_pos.y = Math.min(Math.max(cam_pos.y, -borderY), borderY);
        } else {
            if(Math.abs(pos_y) <= Math.abs(CYLINDER_CAM_MIN_SCALE)) {
                cam_pos.y = pos_y;
            }
        }
        LOG.debug("move to {},{}. result: {},{},{}", alphaRadian, pos_y, cam_pos.x, cam_pos.y, cam_pos.z);
    }

    @Override
    protected void scaleTo(float scale) {
        // Clamps to the landscape range in either mode; for example scaleTo(10) yields 8 and
        // scaleTo(0.5) yields 1.25.
        cam_scale = Math.max(Math.min(scale, LANDSCAPE_CAM_MAX_SCALE), LANDSCAPE_CAM_MIN_SCALE);
        calcCamStep();
    }

    @Override
    protected void calcCamStep() {
        // The step is per rendered frame: cylinder gives 2π / 16 / 60 ≈ 0.00654 rad, so 60 frames
        // turn a sixteenth of a circle; landscape at scale 1.25 gives (π/2) / 8 / 60 ≈ 0.00327
        // rad, and the step shrinks as zoom narrows the visible angle.
        int N = landscape? 8 : 16;
        float visibleAngle = landscape ? getVisibleAngle(cam_scale) : (float)(Math.PI * 2);
        cam_step = visibleAngle / N;
        cam_step *= (1 / 60f);
    }

    @Override
    public void gestureBegin() {
        super.gestureBegin();
        gestureBegun = true;
    }

    @Override
    public void gestureEnd() {
        super.gestureEnd();
        gestureBegun = false;
    }

    @Override
    public void onDoubleTap(float pointX, float pointY) {
        // Leaving landscape is immediate with no animation; entering landscape is animated.
        if(landscape) {
            switchToCylinderMode();
        } else {
            animateToLandscape();
        }
    }

    @Deprecated
    private void onLandscapeDoubleTap(float pointX, float pointY) {
        // pointY is unused
        final float next_min_scale = LANDSCAPE_CAM_MIN_SCALE * 3.7f;
        float fromScale;
        float destScale;
        float fromPosY;

        if(cam_scale <= LANDSCAPE_CAM_MIN_SCALE) {
            fromScale = LANDSCAPE_CAM_MIN_SCALE;
            destScale = next_min_scale;
            fromPosY = cam_pos.y;
        } else if(cam_scale >= LANDSCAPE_CAM_MAX_SCALE) {
            fromScale = LANDSCAPE_CAM_MAX_SCALE;
            destScale = LANDSCAPE_CAM_MIN_SCALE;
            fromPosY = cam_pos.y;
        } else {
            fromScale = cam_scale;
            destScale = LANDSCAPE_CAM_MAX_SCALE;
            fromPosY = cam_pos.y;
        }
        float fromScaleAngle = getVisibleAngle(fromScale);
        float destScaleAngle = getVisibleAngle(destScale);
        // 0-1 width toAlpha
        float toAlpha = alpha + ( (pointX - 0.5f) * destScaleAngle - (fromScaleAngle - destScaleAngle) / 2) / 2;
        animateScale(fromScale, destScale, toAlpha, fromPosY);
    }

    protected void animateToLandscape() {
        if(playingAnimationToLandscape.get()) {
            return;
        }
        // All five values are interpolated together over 500 ms; the camera keeps its azimuth and
        // slides from radius 3.2 to 1 while the height moves from its current value to 0.
        final PropertyValuesHolder distanceHolder = PropertyValuesHolder.ofFloat("distanceToCC", CAM_EYE_CYLINDER.x, CAM_EYE_LANDSCAPE.x);
        final PropertyValuesHolder camPosYHolder = PropertyValuesHolder.ofFloat("cam_pos.y", cam_pos.y, CAM_EYE_LANDSCAPE.y);
        final PropertyValuesHolder camScaleHolder = PropertyValuesHolder.ofFloat("scale", CYLINDER_CAM_MIN_SCALE, LANDSCAPE_CAM_MIN_SCALE);
        final PropertyValuesHolder nearHolder = PropertyValuesHolder.ofFloat("near", CYLINDER_VISION_NEAR, LANDSCAPE_VISION_NEAR);
        final PropertyValuesHolder farHolder = PropertyValuesHolder.ofFloat("far", CYLINDER_VISION_FAR, CYLINDER_VISION_FAR);
        final ValueAnimator toLandAnim = ValueAnimator.ofPropertyValuesHolder(distanceHolder, camPosYHolder, camScaleHolder, nearHolder, farHolder);
        toLandAnim.setDuration(500L);
        toLandAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Bypasses moveTo, so no height clamping or angle wrapping applies during the
                // animation; landscape is still false here, so calcCamStep still uses the cylinder
                // step.
                float distance = (float) animation.getAnimatedValue("distanceToCC");

                cam_pos.x = (float)(distance * (1 * Math.cos(alpha)) + CYLINDER_CENTER.x);
                cam_pos.z = (float)(distance * (1 * Math.sin(alpha)) + CYLINDER_CENTER.z);
                cam_pos.y = (float)animation.getAnimatedValue("cam_pos.y");
                near = (float)animation.getAnimatedValue("near");
                far = (float)animation.getAnimatedValue("far");
                cam_scale = (float)animation.getAnimatedValue("scale");
                calcCamStep();
            }
        });
        toLandAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                playingAnimationToLandscape.set(true);
                cruiseMark = isCruiseEnabled();
                setCruiseEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playingAnimationToLandscape.set(false);
                setCruiseEnabled(cruiseMark);
                // Applies the final landscape values and sets the flag only after the animation,
                // overwriting whatever the last animation frame left.
                switchToLandscapeMode();
            }
        });

        toLandAnim.start();
    }

    protected void animateToCylinder() {
        if(playingAnimationToCylinder.get()) {
            return;
        }
        final PropertyValuesHolder distanceHolder = PropertyValuesHolder.ofFloat("distanceToCC", CAM_EYE_LANDSCAPE.x, CAM_EYE_CYLINDER.x);
        // Interpolates radius from 1 back to 3.2 and scale from the current zoom back to 3.2,
        // mirroring animateToLandscape.
        final PropertyValuesHolder camPosYHolder = PropertyValuesHolder.ofFloat("cam_pos.y", (CAM_EYE_CYLINDER.y - cam_pos.y) / 2, CAM_EYE_CYLINDER.y);
        final PropertyValuesHolder camScaleHolder = PropertyValuesHolder.ofFloat("scale", cam_scale, CYLINDER_CAM_MIN_SCALE);
        final PropertyValuesHolder nearHolder = PropertyValuesHolder.ofFloat("near", LANDSCAPE_VISION_NEAR, CYLINDER_VISION_NEAR);
        final PropertyValuesHolder farHolder = PropertyValuesHolder.ofFloat("far", CYLINDER_VISION_FAR, CYLINDER_VISION_FAR);
        final ValueAnimator toCylinderAnim = ValueAnimator.ofPropertyValuesHolder(distanceHolder, camPosYHolder, camScaleHolder, nearHolder, farHolder);
        toCylinderAnim.setDuration(500L);
        toCylinderAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float distance = (float) animation.getAnimatedValue("distanceToCC");

                cam_pos.x = (float)(distance * (1 * Math.cos(alpha)) + CYLINDER_CENTER.x);
                cam_pos.z = (float)(distance * (1 * Math.sin(alpha)) + CYLINDER_CENTER.z);
                cam_pos.y = (float)animation.getAnimatedValue("cam_pos.y");
                near = (float)animation.getAnimatedValue("near");
                far = (float)animation.getAnimatedValue("far");
                cam_scale = (float)animation.getAnimatedValue("scale");
                calcCamStep();
            }
        });
        toCylinderAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                playingAnimationToCylinder.set(true);
                cruiseMark = isCruiseEnabled();
                setCruiseEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playingAnimationToCylinder.set(false);
                setCruiseEnabled(cruiseMark);
                // Setting the cylinder mode at the end also resets the height and clip planes to
                // the cylinder constants.
                switchToCylinderMode();
            }
        });
        toCylinderAnim.start();
    }

    /**
     * The quarter turn visible at the minimum landscape scale is divided by the zoom ratio; at
     * scale 2.5 the visible angle is π/4, at 8 it is about 0.245 rad.
     */
    private final static float getVisibleAngle(float landscapeScale) {
        return (float)Math.PI / 2 / (landscapeScale / LANDSCAPE_CAM_MIN_SCALE);
    }

    @Override
    protected boolean needDepthTest() {
        // Depth testing is on for this mesh, unlike the parent default of false.
        return true;
    }
}
