/*
 * Drives MotionEventHandler with hand-made MotionEvents for a 1000 by 600 area and records what it
 * reports through Recorder, one object that acts as both callback and controller. The first test
 * rebuilds a two-finger turn after one finger is swapped for another under the same pointer id.
 * The second drags right twice: first with the picture free to move, then with the picture at its
 * border and PTZ supported, to show that the drag passes from panning the picture to turning the
 * camera.
 */
package com.melsatra.client.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MotionEventHandlerTest {

    /**
     * Adds up moves, rotations and horizontal PTZ degrees and counts gesture begins and ends;
     * atBorder and ptz are switches the tests set to steer the handler, and motion events are
     * always enabled.
     */
    static class Recorder implements MotionEventHandler.MotionEventCallback, MotionEventHandler.MotionEventController {
        boolean atBorder;
        boolean ptz;
        float movedX;
        float rotated;
        int ptzHorizontal;
        int begins;
        int ends;

        /**
         * The handler asks this to learn whether the picture has reached its border.
         */
        @Override public boolean onNVBorder() { return atBorder; }
        @Override public void onNVTransByPointF(PointF point) { movedX += point.x; }
        @Override public void onNVScaleByFloat(float scale) { }
        @Override public void onNVRotateByFloat(float rotate) { rotated += rotate; }
        @Override public boolean onNVDoubleTap(MotionEvent e) { return false; }
        @Override public boolean onNVSingleTapConfirmed(MotionEvent e) { return false; }
        @Override public void onNVLongPress(double px, double py) { }
        @Override public void onNVGestureBegin() { begins++; }
        @Override public void onNVGestureEnd() { ends++; }
        @Override public void dispatchNVMotionEvent(View v, MotionEvent event) { }
        @Override public boolean isNVPtzSupported() { return ptz; }
        @Override public boolean canLongPress() { return false; }
        @Override public void dispatchPtzDegreeControl(boolean horizontal, int horizontalDegree, boolean vertical, int verticalDegree) {
            ptzHorizontal += horizontalDegree;
        }
        @Override public boolean onNVMotionEventEnabled() { return true; }
    }

    /**
     * One down at (100, 300), five moves 100 px right and 20 ms apart reaching x 600, then up at
     * 600; y never changes, so only horizontal motion arises.
     */
    private static void dragRight(MotionEventHandler handler, View view) {
        long t = SystemClock.uptimeMillis();
        handler.handleNVMotionEvent(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0), 1000, 600);
        for (int i = 1; i <= 5; i++) {
            handler.handleNVMotionEvent(view, MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100 + i * 100, 300, 0), 1000, 600);
        }
        handler.handleNVMotionEvent(view, MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 600, 300, 0), 1000, 600);
    }

    /**
     * Builds a multi-pointer event from pointer ids and coordinates; the down time equals the
     * event time, and the action may carry a pointer index in its high bits.
     */
    private static MotionEvent touch(long t, int action, int[] ids, float[][] points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // X and y precision are 1, and the remaining fields are zero.
        return MotionEvent.obtain(t, t, action, ids.length, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void twoFingerTurnAfterTheFirstFingerIsReplacedRotatesThePicture() {
        View view = new View(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        MotionEventHandler handler = new MotionEventHandler(RuntimeEnvironment.getApplication(), recorder);
        long t = SystemClock.uptimeMillis();
        // Index 1 shifted into the action marks the pointer at index 1 as the one going down.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        handler.handleNVMotionEvent(view, touch(t, MotionEvent.ACTION_DOWN, new int[]{0}, new float[][]{{100, 300}}), 1000, 600);
        // The second finger goes down 200 px to the right of the first, at (300, 300).
        handler.handleNVMotionEvent(view, touch(t + 20, MotionEvent.ACTION_POINTER_DOWN | second, new int[]{0, 1}, new float[][]{{100, 300}, {300, 300}}), 1000, 600);
        // The first finger lifts; a new finger (given the free id 0) goes down above the one left.
        handler.handleNVMotionEvent(view, touch(t + 40, MotionEvent.ACTION_POINTER_UP, new int[]{0, 1}, new float[][]{{100, 300}, {300, 300}}), 1000, 600);
        // No index bits means index 0: the new finger with id 0 at (300, 100), straight above the
        // finger that stayed at (300, 300).
        handler.handleNVMotionEvent(view, touch(t + 60, MotionEvent.ACTION_POINTER_DOWN, new int[]{0, 1}, new float[][]{{300, 100}, {300, 300}}), 1000, 600);
        // The new finger turns a quarter round the finger that stayed.
        handler.handleNVMotionEvent(view, touch(t + 80, MotionEvent.ACTION_MOVE, new int[]{0, 1}, new float[][]{{500, 300}, {300, 300}}), 1000, 600);

        // The quarter turn is expected as -90 degrees within 1; measured from the lifted finger's
        // spot at (100, 300), the turn would be a half turn.
        assertEquals(-90f, recorder.rotated, 1f);
    }

    @Test
    public void dragMovesThePictureUntilItsBorderThenTurnsAPtzCamera() {
        View view = new View(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        MotionEventHandler handler = new MotionEventHandler(RuntimeEnvironment.getApplication(), recorder);
        // The recorder is also the controller, which is what answers isNVPtzSupported and receives
        // the PTZ calls.
        handler.setMotionEventController(recorder);

        // PTZ is supported but the picture is not at its border, so the first drag should only
        // pan.
        recorder.ptz = true;
        dragRight(handler, view);
        assertTrue("moved right: " + recorder.movedX, recorder.movedX > 0);
        assertEquals(0, recorder.ptzHorizontal);
        // One begin and one end for the whole drag, however many move events it had.
        assertEquals(1, recorder.begins);
        assertEquals(1, recorder.ends);

        // movedX is cleared so the second drag is measured on its own; ptzHorizontal is still 0
        // from the first.
        recorder.movedX = 0;
        recorder.atBorder = true;
        dragRight(handler, view);
        assertEquals(0f, recorder.movedX, 0f);
        // A rightward drag at the border gives positive horizontal degrees and no picture
        // movement.
        assertTrue("turned right: " + recorder.ptzHorizontal, recorder.ptzHorizontal > 0);
    }
}
