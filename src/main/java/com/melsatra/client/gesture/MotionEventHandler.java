/*
 * handleNVMotionEvent is the single entry point for each touch event. It first resizes to the
 * given view size. It then hands the event to the controller, which may stop all gesture handling.
 * Next it clears the PTZ drag totals on a first finger down and feeds the scale, rotation and
 * gesture detectors. On finger up or cancel it turns the PTZ camera by the total collected. The
 * callback and controller can be replaced at any time, so each listener reads the field into a
 * local before using it.
 */
package com.melsatra.client.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Turns the touches on a video view into its gestures: drag and fling move the picture, pinch
 * scales it, two fingers rotate it, taps and long press go to the callback. Once the picture is
 * at its border, a drag on a PTZ camera turns the camera instead, by up to PTZ_DEGREES_PER_VIEW
 * degrees for a drag across the whole view. Moves are in view units: 2 across the view.
 */
public class MotionEventHandler {
    /**
     * Example: a drag across half the view width gives 45 degrees, and a drag across the full
     * width gives 90.
     */
    static final int PTZ_DEGREES_PER_VIEW = 90;

    public interface MotionEventCallback {
        boolean onNVBorder();

        void onNVTransByPointF(PointF point);

        void onNVScaleByFloat(float scale);

        void onNVRotateByFloat(float rotate);

        boolean onNVDoubleTap(MotionEvent e);

        boolean onNVSingleTapConfirmed(MotionEvent e);

        /**
         * px and py are the pressed point as a fraction (0..1) of the view's width and height.
         */
        void onNVLongPress(double px, double py);

        void onNVGestureBegin();

        void onNVGestureEnd();
    }

    public interface MotionEventController {
        void dispatchNVMotionEvent(View v, MotionEvent event);

        boolean isNVPtzSupported();

        boolean canLongPress();

        void dispatchPtzDegreeControl(boolean horizontal, int horizontalDegree, boolean vertical, int verticalDegree);

        boolean onNVMotionEventEnabled();
    }

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final RotationGestureDetector rotationDetector;
    private final FlingGestureDetector flingDetector;
    private MotionEventCallback callback;
    private MotionEventController controller;
    /**
     * Starts at 1, and resetBorders never sets it below 1, so the divisions by width and height
     * cannot divide by zero.
     */
    private int width = 1;
    private int height = 1;
    /**
     * Pixels dragged while the picture sat at its border during the current gesture; they are
     * cleared on finger down and after each dispatch.
     */
    private float ptzDx;
    private float ptzDy;

    public MotionEventHandler(Context context, MotionEventCallback callback) {
        this.callback = callback;
        flingDetector = new FlingGestureDetector(context, pointF -> {
            MotionEventCallback cb = this.callback;
            if (cb != null) cb.onNVTransByPointF(pointF);
        });
        rotationDetector = new RotationGestureDetector(detector -> {
            MotionEventCallback cb = this.callback;
            if (cb != null) cb.onNVRotateByFloat(detector.getAngle());
            return true;
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                MotionEventCallback cb = MotionEventHandler.this.callback;
                if (cb != null) cb.onNVScaleByFloat(detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a picture that is still coasting from an earlier fling.
                flingDetector.cancelFling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                MotionEventCallback cb = MotionEventHandler.this.callback;
                // Scrolls with more than one finger are skipped, so pinches and rotations do not
                // also move the picture.
                if (cb == null || e2.getPointerCount() > 1) return false;
                // GestureDetector reports distance as the previous position minus the current one,
                // so subtracting it gives the finger's own direction: a 30 px move to the right
                // gives distanceX -30 and adds 30 to ptzDx.
                if (isPtzEnabled() && cb.onNVBorder()) {
                    ptzDx -= distanceX;
                    ptzDy -= distanceY;
                } else {
                    // Example: a 540 px drag to the right on a 1080 px wide view adds up to +1.0,
                    // half of the 2 units across the view.
                    cb.onNVTransByPointF(new PointF(-2f * distanceX / width, -2f * distanceY / height));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // With a PTZ camera there is never a fling, even when the picture is not at its
                // border.
                if (isPtzEnabled() || e2.getPointerCount() > 1) return false;
                return flingDetector.fling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                MotionEventCallback cb = MotionEventHandler.this.callback;
                return cb != null && cb.onNVDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                MotionEventCallback cb = MotionEventHandler.this.callback;
                return cb != null && cb.onNVSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                MotionEventCallback cb = MotionEventHandler.this.callback;
                MotionEventController ctrl = controller;
                // Example: a press at (540, 300) on a 1080x600 view reports (0.5, 0.5).
                if (cb != null && ctrl != null && ctrl.canLongPress()) {
                    cb.onNVLongPress((double) e.getX() / width, (double) e.getY() / height);
                }
            }
        });
    }

    public void setMotionEventCallback(MotionEventCallback callback) {
        this.callback = callback;
    }

    public void setMotionEventController(MotionEventController controller) {
        this.controller = controller;
    }

    /**
     * The fling detector gets the same clamped size, so a fling and a drag move by the same units.
     */
    public void resetBorders(int width, int height) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
        flingDetector.resize(this.width, this.height);
    }

    public boolean handleNVMotionEvent(View v, MotionEvent ev, int width, int height) {
        // Zero or negative sizes keep the previous size; the detectors are resized only when the
        // size really changes.
        if (width > 0 && height > 0 && (width != this.width || height != this.height)) {
            resetBorders(width, height);
        }
        final MotionEventController ctrl = controller;
        if (ctrl != null) {
            // The controller sees every event, even one it then disables; a disabled event reaches
            // no detector and sends no PTZ turn.
            ctrl.dispatchNVMotionEvent(v, ev);
            if (!ctrl.onNVMotionEventEnabled()) return false;
        }
        final MotionEventCallback cb = callback;
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ptzDx = 0;
            ptzDy = 0;
            if (cb != null) cb.onNVGestureBegin();
        }
        // With |= every detector is fed every event, so scale and rotation keep their state even
        // when an earlier detector handled it.
        boolean handled = scaleDetector.onTouchEvent(ev);
        handled |= rotationDetector.onTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The PTZ turn is sent before onNVGestureEnd.
            dispatchPtz(ctrl);
            if (cb != null) cb.onNVGestureEnd();
        }
        return handled;
    }

    private boolean isPtzEnabled() {
        final MotionEventController ctrl = controller;
        return ctrl != null && ctrl.isNVPtzSupported();
    }

    private void dispatchPtz(MotionEventController ctrl) {
        // A drag to the right turns the camera right, a drag down turns it down.
        final int horizontalDegree = Math.round(ptzDx / width * PTZ_DEGREES_PER_VIEW);
        // Example: ptzDx 300 on a 1080 px view gives round(25.0) = 25 degrees; ptzDy -120 on a 600
        // px view gives -18. A total under half a degree rounds to 0.
        final int verticalDegree = Math.round(ptzDy / height * PTZ_DEGREES_PER_VIEW);
        // Cleared here, so a cancel after an up cannot send the same turn twice.
        ptzDx = 0;
        ptzDy = 0;
        // No call is made when both axes round to 0; each flag tells whether its axis moves.
        if (ctrl != null && (horizontalDegree != 0 || verticalDegree != 0)) {
            ctrl.dispatchPtzDegreeControl(horizontalDegree != 0, horizontalDegree, verticalDegree != 0, verticalDegree);
        }
    }
}
