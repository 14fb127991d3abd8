/*
 * Measures how far the line between two touch pointers turns from one move event to the next.
 * ptrID1 follows the first finger down and ptrID2 the next one, and when the second finger arrives
 * both positions become the baseline (s for the first pointer, f for the second). Each ACTION_MOVE
 * with both IDs valid reads the new positions, stores the signed change in degrees for getAngle,
 * makes the new positions the baseline and calls the listener, so the angle covers one event, not
 * the whole gesture. Lift and cancel events clear the IDs, which stops the measuring until another
 * finger goes down.
 */
package com.melsatra.client.gesture;

import android.view.MotionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RotationGestureDetector {

    private static final Logger log = LoggerFactory.getLogger("RotationGestureDetector");

    /**
     * Also the value findPointerIndex returns for an unknown ID, so one constant guards both IDs
     * and indexes.
     */
    private static final int INVALID_POINTER_ID = -1;
    private float   fX, fY, sX, sY;
    private int     ptrID1, ptrID2;
    /**
     * Degrees turned during the latest move, from -180 to 180.
     */
    public float getAngle() {
        return mAngle;
    }
    private float   mAngle;

    private OnRotationGestureListener mListener;

    public RotationGestureDetector(OnRotationGestureListener listener){
        mListener = listener;
        ptrID1 = INVALID_POINTER_ID;
        ptrID2 = INVALID_POINTER_ID;
    }

    public boolean onTouchEvent(MotionEvent event){
        final int pointerCount = event.getPointerCount();
        int id;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ptrID1 = event.getPointerId(event.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Each further finger replaces ptrID2 and resets the baseline.
                ptrID2 = event.getPointerId(event.getActionIndex());
                if (INVALID_POINTER_ID != ptrID1) {
                    id = event.findPointerIndex(ptrID1);
                    if (INVALID_POINTER_ID != id && id < pointerCount) {
                        sX = event.getX(id);
                        sY = event.getY(id);
                    }
                } else {
                    log.info("INVALID_POINTER_ID 1 at ACTION_POINTER_DOWN");
                }
                if (INVALID_POINTER_ID != ptrID2) {
                    id = event.findPointerIndex(ptrID2);
                    if (INVALID_POINTER_ID != id && id < pointerCount) {
                        fX = event.getX(id);
                        fY = event.getY(id);
                    }
                } else {
                    log.info("INVALID_POINTER_ID 2 at ACTION_POINTER_DOWN");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(INVALID_POINTER_ID == ptrID1 || INVALID_POINTER_ID == ptrID2){
                    break;
                }
                float nfX = 0.0f, nfY = 0.0f, nsX = 0.0f, nsY = 0.0f;
                if (INVALID_POINTER_ID != ptrID1) {
                    id = event.findPointerIndex(ptrID1);
                    if (INVALID_POINTER_ID != id && id < pointerCount) {
                        nsX = event.getX(id);
                        nsY = event.getY(id);
                    }
                } else {
                    log.info("INVALID_POINTER_ID 1 at ACTION_MOVE");
                }
                if (INVALID_POINTER_ID != ptrID2) {
                    id = event.findPointerIndex(ptrID2);
                    if (INVALID_POINTER_ID != id && id < pointerCount) {
                        nfX = event.getX(id);
                        nfY = event.getY(id);
                    }
                } else {
                    log.info("INVALID_POINTER_ID 2 at ACTION_MOVE");
                }
                mAngle = angleBetweenLines(fX, fY, sX, sY, nfX, nfY, nsX, nsY);
                sX = nsX;
                sY = nsY;
                fX = nfX;
                fY = nfY;
                // The listener's result becomes the return value; without a listener the event
                // reports false.
                if (mListener != null) {
                    return mListener.OnRotation(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                // ptrID2 is cleared by the ACTION_POINTER_UP that comes before the last finger
                // lifts.
                ptrID1 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // If the first finger lifts, the second takes its slot, and moves are ignored
                // until a new second finger sets a new baseline.
                if (event.getPointerId(event.getActionIndex()) == ptrID1) {
                    ptrID1 = ptrID2;
                }
                ptrID2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_CANCEL:
                ptrID1 = INVALID_POINTER_ID;
                ptrID2 = INVALID_POINTER_ID;
                break;
        }
        return false;
    }

    /**
     * Subtracts the new line's direction from the old one's and wraps into -180..180: old line
     * (0,0)-(10,0) at 0 and new line (0,0)-(0,10) at 90 give -90; directions 170 and -170 give
     * 340, which wraps to -20.
     */
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY)
    {
        float angle1 = (float) Math.atan2( (fY - sY), (fX - sX) );
        float angle2 = (float) Math.atan2( (nfY - nsY), (nfX - nsX) );
        float angle = ((float)Math.toDegrees(angle1 - angle2)) % 360;
        if (angle < -180.f) angle += 360.0f;
        if (angle > 180.f) angle -= 360.0f;
        return angle;
    }

    public interface OnRotationGestureListener {

        boolean OnRotation(RotationGestureDetector rotationDetector);
    }

    public static class SimpleOnRotationGestureListener implements OnRotationGestureListener {

        @Override
        public boolean OnRotation(RotationGestureDetector rotationDetector) {
            return false;
        }
    }
}
