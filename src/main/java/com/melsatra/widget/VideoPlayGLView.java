/*
 * Draws camera video frames through an OpenGL ES 2.0 renderer and turns touch gestures into pan,
 * zoom and rotate operations on that renderer. The view renders only on request. Each incoming
 * frame bitmap, pinch, rotation or drag step calls requestRender() after updating the renderer.
 * initPlayerViewSize fits the video into the screen while keeping its aspect ratio. saveThumb
 * writes a small preview and a full-size capture to app-private files. sendPTZ converts a swipe
 * from its start point into left/right and up/down degree values for the camera model.
 */
package com.melsatra.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.melsatra.android.media.player.VideoFrameCallbackInterf;
import com.melsatra.android.media.player.fragment.CamPlayerModel;
import com.melsatra.android.media.player.fragment.OnUICamUpdateListener;
import com.melsatra.clientj.camera.media.NVCameraMediaFrame;
import com.melsatra.widget.GLUtils.GLRenderer;
import com.melsatra.widget.GLUtils.RotationGestureDetector;

import java.io.FileOutputStream;

public class VideoPlayGLView extends GLSurfaceView implements VideoFrameCallbackInterf {
    private final String TAG = "VideoPlayGLView";
    private static final boolean HONEYCOMB_PLUS = Build.VERSION.SDK_INT > 11;
    private GLRenderer mRenderer;
    private Context parentContext;
    private int width = 320;
    private int height = 240;
    private int screenW;
    private int screenH;
    private int thumbSize = 73;
    private String thumbPath;
    private String screenshotPath;
    private float mTouchDownX, mTouchDownY;
    /**
     * This field is volatile because the rotation listener and the touch listener both write it.
     * Drag moves are applied only while it equals DRAG.
     */
    private volatile int mTouchType;
    protected boolean sendPTZFlag;
    private boolean canPtz = true;
    private ScaleGestureDetector mScaleDetector;
    private RotationGestureDetector mRotationDetector;
    private int type = 0;
    private final int DRAG = 0x01;
    private final int SCALE = 0x02;
    private final int ROTATE = 0x03;

    public VideoPlayGLView(Context context, int w, int h, int thumbSize, String thumbPath, String screenShotPath) {
        super(context);
        parentContext = context;
        width = w;
        height = h;
        this.thumbSize = thumbSize;
        this.thumbPath = thumbPath;
        this.screenshotPath = screenShotPath;
        // The renderer takes this view as an argument, and this view calls requestRender()
        // whenever the renderer's state changes.
        mRenderer = new GLRenderer(context, this);
        mRenderer.setLensParamsByPreset("fisheye-ifa");

        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mRotationDetector = new RotationGestureDetector(context, new RotationListener());
        // The client version has to be set before setRenderer. RENDERMODE_WHEN_DIRTY is set after
        // it, since the render mode applies only once a renderer exists.
        this.setEGLContextClientVersion(2);
        this.setRenderer(mRenderer);
        this.setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void videoFrameUpdate(Bitmap bitmap, NVCameraMediaFrame frame) {
        mRenderer.setBitmap(bitmap);
        requestRender();
    }

    @Override
    public void saveThumb(Bitmap videoImage) {
        if (videoImage != null) {
            try {
                // The thumbnail uses a 4:3 aspect: a thumbSize of 73 gives 97×73 pixels.
                Bitmap iconBitmap = Bitmap.createScaledBitmap(videoImage, thumbSize * 4 / 3,
                        thumbSize, true);
                FileOutputStream fout = parentContext.openFileOutput(thumbPath, Context.MODE_PRIVATE);
                iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                fout.flush();
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The full-size capture is scaled to the current view size without filtering.
                Bitmap oriBmp = Bitmap.createScaledBitmap(videoImage, width, height, false);
                FileOutputStream fout = parentContext.openFileOutput(screenshotPath, Context.MODE_PRIVATE);
                oriBmp.compress(Bitmap.CompressFormat.PNG, 100, fout);
                fout.flush();
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public Bitmap getVideoImage() {
        return mRenderer.getBitmap();
    }

    @Override
    public int getViewWidth() {
        return width;
    }

    @Override
    public int getViewHeight() {
        return height;
    }

    @Override
    public void resizeView(int w, int h) {
        width = w;
        height = h;
        mRenderer.resize(w, h);
    }

    @Override
    public void initPlayerViewSize(int screenW, int screenH, int videoW, int videoH) {
        this.screenW = screenW;
        this.screenH = screenH;
        // This computes the height that filling the screen width would need. If that height is too
        // tall, the width is derived from the screen height instead. Example: a 1920×1080 screen
        // with 640×480 video gives 1440, which is more than 1080, so the size becomes 1440×1080. A
        // 1080×1920 screen with 1280×720 video gives 607, so the size becomes 1080×607.
        int th = screenW * videoH / videoW;
        if (th > screenH) {
            this.resizeView(screenH * videoW / videoH, screenH);
        } else {
            this.resizeView(screenW, th);
        }

    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mRenderer.scaleByFloat(detector.getScaleFactor());
            requestRender();
            return true;
        }
    }

    public float getDistanceFrom2Point(PointF p1, PointF p2) {
        return (float) Math.sqrt(
                (p2.x - p1.x) * (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y));
    }

    private class RotationListener extends RotationGestureDetector.SimpleOnRotationGestureListener {
        @Override
        public boolean OnRotation(RotationGestureDetector rotationDetector) {
            mTouchType = ROTATE;
            mRenderer.rotateByFloat(rotationDetector.getAngle());
            requestRender();
            return true;
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void initOnTouchListener(int screenWidth, int screenHeight, View parentView, final OnUICamUpdateListener listener, final CamPlayerModel model) {
        screenW = screenWidth;
        screenH = screenHeight;
        parentView.setOnTouchListener(new OnTouchListener() {
            private PointF startPoint = new PointF();
            private float startDistance;
            private PointF startPoint2 = new PointF();
            private PointF endPoint = new PointF();
            private float[] values = new float[9];
            private boolean hasPointerDown = false;
            private int disToSend;
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both detectors see every event before the state check, so pinch and rotate work
                // in any camera state. Only dragging is limited to the three listed states.
                mRotationDetector.onTouchEvent(event);
                mScaleDetector.onTouchEvent(event);
                float touchX = event.getX();
                float touchY = event.getY();
                if (model.getCamState() == 504 || model.getCamState() == 503 || model.getCamState() == 505) {
                    listener.onVideoViewTouch(v, event);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            startPoint2.set(event.getX(), event.getY());
                            // The threshold is one fifth of the shorter screen side: 216 px on a
                            // 1080×1920 screen.
                            disToSend = (screenW > screenH ? screenH : screenW) / 5;
                            mTouchDownX = touchX;
                            mTouchDownY = touchY;
                            mTouchType = DRAG;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (mTouchType == DRAG) {
                                float dx = touchX - mTouchDownX;
                                float dy = touchY - mTouchDownY;
                                mTouchDownX = touchX;
                                mTouchDownY = touchY;
                                // The pixel delta is turned into a fraction of the view, doubled.
                                // With width 320, a 16 px move gives 0.1. The last-touch point is
                                // updated each step, so the deltas are incremental.
                                mRenderer.transByPointF(new PointF(dx / width * 2, dy / height * 2));
                                requestRender();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // A second finger ends dragging until the next ACTION_DOWN sets DRAG
                            // again.
                            mTouchType = SCALE;
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            break;
                    }
                }
                // Returning true claims the whole gesture for this view, even when the camera
                // state blocks dragging.
                return true;
            }
        });
    }

    @Override
    public void resetDragView() {
    }

    // Angle in degrees at (centerX, centerY) between the rays to "from" and "to" (law of cosines)
    private double getAngle(float centerX, float centerY, float fromX, float fromY, float toX, float toY) {
        double a = Math.sqrt((fromX - toX) * (fromX - toX) + (fromY - toY) * (fromY - toY));
        double b = Math.sqrt((centerX - toX) * (centerX - toX) + (centerY - toY) * (centerY - toY));
        double c = Math.sqrt((fromX - centerX) * (fromX - centerX) + (fromY - centerY) * (fromY - centerY));
        // This is the law of cosines solved for the angle at the center. Example: center (0,0),
        // from (30,0), to (30,40) gives a=40, b=50, c=30, cos=0.6, about 53.13°.
        double cos = (b * b + c * c - a * a) / (2 * b * c);

        double angleA = Math.acos(cos);
        double ag = angleA * 180 / Math.PI;
        return ag;
    }

    private void sendPTZ(MotionEvent event, PointF startPoint2, PointF endPoint,
                         CamPlayerModel model, int disToSend) {
        endPoint.set(event.getX(), event.getY());
        float dis1 = getDistanceFrom2Point(startPoint2, endPoint);
        // The angle is measured at the start point, between the horizontal ray and the ray to the
        // current touch. It is 0 for a purely sideways swipe and 90 for a purely vertical one.
        // With no horizontal movement, c is 0, the result is NaN, and both int casts below become
        // 0.
        double angle1 = getAngle(startPoint2.x, startPoint2.y, event.getX(), startPoint2.y,
                event.getX(), event.getY());
        int lrDegree;
        int udDegree;
        boolean left = false;
        boolean up = false;
        if ((endPoint.x - startPoint2.x) < 0) {//left
            left = true;
        }
        if ((endPoint.y - startPoint2.y) < 0) {//up
            up = true;
        }
        // Vertical degree is the angle itself, and horizontal degree is its complement. Only the
        // two sign flags carry direction.
        udDegree = (int) angle1;
        lrDegree = (int) (90 - angle1);
        Log.e(TAG, "dis1: " + dis1 + " i :" + disToSend + "udDegree:" + udDegree + "lrDegree:" + lrDegree);
        if (udDegree > 10) {
            // Angles over 10 map to angle/5+15, and the rest become 0. For the 53° example, ud =
            // 53/5+15 = 25 and lr = 36/5+15 = 22.
            udDegree = udDegree / 5 + 15;
        } else {
            udDegree = 0;
        }
        if (lrDegree > 10) {
            lrDegree = lrDegree / 5 + 15;
        } else {
            lrDegree = 0;
        }
        // The command is sent only when the swipe is longer than disToSend and setCanPTZ has not
        // disabled it.
        if (dis1 > disToSend && this != null && canPtz) {
            Log.e(TAG, "dis2: " + dis1 + " i :" + disToSend + "udDegree:" + udDegree + "lrDegree:" + lrDegree);
            model.cameraDegreeContrlWrite(left, lrDegree, up, udDegree);
        }
    }

    @Override
    public void setCanPTZ(boolean isShow) {
        this.canPtz = isShow;
    }
}
