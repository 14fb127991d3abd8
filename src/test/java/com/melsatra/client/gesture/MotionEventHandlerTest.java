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

    static class Recorder implements MotionEventHandler.MotionEventCallback, MotionEventHandler.MotionEventController {
        boolean atBorder;
        boolean ptz;
        float movedX;
        int ptzHorizontal;
        int begins;
        int ends;

        @Override public boolean onNVBorder() { return atBorder; }
        @Override public void onNVTransByPointF(PointF point) { movedX += point.x; }
        @Override public void onNVScaleByFloat(float scale) { }
        @Override public void onNVRotateByFloat(float rotate) { }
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

    private static void dragRight(MotionEventHandler handler, View view) {
        long t = SystemClock.uptimeMillis();
        handler.handleNVMotionEvent(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0), 1000, 600);
        for (int i = 1; i <= 5; i++) {
            handler.handleNVMotionEvent(view, MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100 + i * 100, 300, 0), 1000, 600);
        }
        handler.handleNVMotionEvent(view, MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 600, 300, 0), 1000, 600);
    }

    @Test
    public void dragMovesThePictureUntilItsBorderThenTurnsAPtzCamera() {
        View view = new View(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        MotionEventHandler handler = new MotionEventHandler(RuntimeEnvironment.getApplication(), recorder);
        handler.setMotionEventController(recorder);

        recorder.ptz = true;
        dragRight(handler, view);
        assertTrue("moved right: " + recorder.movedX, recorder.movedX > 0);
        assertEquals(0, recorder.ptzHorizontal);
        assertEquals(1, recorder.begins);
        assertEquals(1, recorder.ends);

        recorder.movedX = 0;
        recorder.atBorder = true;
        dragRight(handler, view);
        assertEquals(0f, recorder.movedX, 0f);
        assertTrue("turned right: " + recorder.ptzHorizontal, recorder.ptzHorizontal > 0);
    }
}
