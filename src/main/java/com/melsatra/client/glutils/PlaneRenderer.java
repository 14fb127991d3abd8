/*
 * Base for flat video views with pan and zoom. cam_scale is the zoom, clamped to [1, 8], and
 * cam_pos is the pan offset, kept within ±(cam_scale - 1) / cam_scale on each axis. Drags, sensor
 * input, scale changes and double taps all go through moveTo and scaleTo, and both reapply that
 * bound. A double tap animates the zoom over 500 ms, and an atomic flag makes further animation
 * requests return while one is playing.
 */
package com.melsatra.client.glutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlaneRenderer extends TemplateGLRenderer {

    protected static final float CAM_SCALE_MAX = 8;
    protected static final float CAM_SCALE_MIN = 1;

    protected float cam_scale = 1.0f;
    protected float cam_step;
    @Deprecated
    protected float cam_step_base;

    protected SphereMath.Point3F cam_pos = new SphereMath.Point3F(0.0f, 0.0f, 0.0f);
    private AtomicBoolean playingAnimation = new AtomicBoolean(false);
    private float scaleMax = CAM_SCALE_MAX;
    private float scaleMin = CAM_SCALE_MIN;

    PlaneRenderer(Context context) {
        super(context);
    }

    protected void initCam() {
        cam_scale = 1.0f;
        cam_pos = new SphereMath.Point3F(0.0f, 0.0f, 0.0f);
        cam_step_base = 0.0004f;
        cam_step = 0.004f;
    }

    protected void animateScale(float startScale, final float endScale, final float endX, final float endY) {
        this.animateScale(startScale, endScale, endX, endY, null);
    }
    protected void animateScale(float startScale, final float endScale, final float endX, final float endY, AnimatorListenerAdapter listener) {
        if(playingAnimation.get()) return;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startScale, endScale);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Each frame sets the scale and then reapplies the same target, clamped to the
                // border of the current scale, so the pan grows with the zoom; zooming from 1 to 4
                // toward x = 0.9 gives x = 0.5 at scale 2 and ends at 0.75.
                scaleTo(value);
                moveTo(endX, endY);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playingAnimation.set(false);
                if (listener != null) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                playingAnimation.set(true);
                if (listener != null) listener.onAnimationStart(animation);
            }
        });
        valueAnimator.start();
    }

    protected void moveTo(float x, float y) {
        this.cam_pos.x = x;
        this.cam_pos.y = y;

        float borderX = getBorderX();
        float borderY = getBorderY();
        cam_pos.x = Math.min(Math.max(cam_pos.x,-borderX), borderX);
        cam_pos.y = Math.min(Math.max(cam_pos.y,-borderY), borderY);
    }

    protected void scaleTo(float scale) {
        // The position is clamped again because a smaller scale narrows the border; e.g. at scale
        // 4 with x = 0.75, scaling to 2 moves x to 0.5.
        cam_scale = Math.max(Math.min(scale, scaleMax), scaleMin);
        calcCamStep();

        float borderX = getBorderX();
        float borderY = getBorderY();
        cam_pos.x = Math.min(Math.max(cam_pos.x,-borderX), borderX);
        cam_pos.y = Math.min(Math.max(cam_pos.y,-borderY), borderY);
    }

    protected boolean getPlayingAnimation() {
        return playingAnimation.get();
    }

    @Override
    public boolean onBorder() {
        float borderX = getBorderX();
        float borderY = getBorderY();
        // At scale 1 both borders are 0, so this is true whatever the position.
        return (Math.abs(cam_pos.x) >= borderX || Math.abs(cam_pos.y) >= borderY);
    }

    @Override
    public void onDoubleTap(float x, float y) {
        // x * 2 - 1 and 1 - y * 2 turn a tap at (0.75, 0.25) into a zoom to 4 toward (0.5, 0.5).
        // When already zoomed, the animation returns to scale 1, where the clamp pulls the
        // position back to 0.
        if(cam_scale <= 1.0f) {
            animateScale(1.0f, 4.0f, x * 2.0f - 1.0f, 1.0f - y * 2.0f);
        }else {
            animateScale(cam_scale, 1.0f, cam_pos.x, cam_pos.y);
        }
    }

    @Override
    public void rotateByFloat(float degree) {

    }

    @Override
    public void transBySensorFloat(float x, float y) {
        float borderY = getBorderY();
        float borderX = getBorderX();
        if(borderX == 0) borderX = 1.0f; //抛出异常 除0 ，移动他想图片
        if(borderY == 0) borderY = 1.0f;

        //x / xStep / borderX，映射x因子，Xstep用于调整平面x轴移动的速度
        PointF delta = new PointF(x / 100.0f / borderX, y / 100.0f / borderY);
        transByPointF(delta);
    }

    @Override
    public void transByPointF(PointF delta) {
        moveTo(this.cam_pos.x - delta.x / cam_scale, this.cam_pos.y + delta.y / cam_scale);
    }

    @Override
    public void scaleByFloat(float scale) {
        scaleTo(this.cam_scale * scale);
    }

    protected float getBorderX() {
        return (cam_scale - 1) / cam_scale;
    }

    protected float getBorderY() {
        return (cam_scale - 1) / cam_scale;
    }

    /**
     * Empty hook that scaleTo runs after each scale change, for subclasses to override.
     */
    protected void calcCamStep() {
    }
}
