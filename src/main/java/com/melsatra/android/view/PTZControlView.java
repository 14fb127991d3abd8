/*
 * Draws a round direction pad and turns a touch on it into repeated direction reports to a
 * listener. Each frame recomputes the geometry in Settings from the measured size. It then paints
 * a ring, a filled disc, an inner circle and four arrows, and, while a direction is held, a fading
 * wedge rotated toward it. Touch events go to PTZControlThread: a press starts a background
 * thread, moves update the shared direction under the lock the thread waits on, and release or
 * cancel stops it. The thread calls the listener at once on a direction change and again whenever
 * more than ptzControlInterval milliseconds pass, so the listener runs off the main thread.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PTZControlView extends View {
    private static final Logger LOG = LoggerFactory.getLogger(PTZControlView.class.getSimpleName());
    /**
     * Also the floor for setPTZControlInterval, in milliseconds.
     */
    private static final long DEFAULT_INTERVAL = 400L;

    /**
     * Alpha bytes for the four gradient stops, from opaque to fully transparent; setFocusFgColor
     * pairs each one with the focus color's RGB.
     */
    private static final int[] GRADIENT_COLORS_ALPHA = {
            0xFF000000,
            0xAA000000,
            0x55000000,
            0x00000000
    };

    /**
     * Called on the worker thread with one of these codes; UNKNOWN is reported when the touch sits
     * exactly on a diagonal or at the center.
     */
    public interface OnPTZControlDirectionChangedListener {
        int PTZ_DIRECTION_TOP = 0;
        int PTZ_DIRECTION_RIGHT = 1;
        int PTZ_DIRECTION_BOTTOM = 2;
        int PTZ_DIRECTION_LEFT = 3;
        int PTZ_DIRECTION_UNKNOWN = -1;

        void onPTZControlDirectionChanged(int direction);
    }

    /**
     * Geometry derived from the measured size and refreshed at the start of every onDraw; for a
     * 200 by 300 view, bgRadius is 100 and the center is (100, 150).
     */
    private static class Settings {
        float ctrX;
        float ctrY;
        float bgRadius;
        int width;
        int height;

        Settings() {}
        public void update(View view) {
            this.width = view.getMeasuredWidth();
            this.height = view.getMeasuredHeight();
            this.bgRadius = Math.min(this.width, this.height) / 2.0f;
            this.ctrX = this.width / 2.0f;
            this.ctrY = this.height / 2.0f;
        }
    }

    /**
     * Holds only a weak reference back to this view, so the worker does not keep the view alive.
     */
    private final PTZControlThread ptzControlThread = new PTZControlThread(this);
    private final Settings settings = new Settings();
    private GradientDrawable gradientDrawable;
    /**
     * Handed to gradientDrawable through setColors and rewritten in place by setFocusFgColor.
     */
    private final int[] gradientColors = new int[4];
    private OnPTZControlDirectionChangedListener listener;

    private Paint paint;
    private Path path;

    private long ptzControlInterval = DEFAULT_INTERVAL;
    private int backgroundColor = 0xFF02D4CD;
    private int backgroundStrokeColor = 0xFF02D4CD;
    private int centerStrokeColor = 0xFFFFFFFF;
    private int arrowColor = 0xFFE6E6E6;

    public PTZControlView(Context context) {
        super(context);
        init(context, null);
    }

    public PTZControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PTZControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PTZControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        path = new Path();
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(gradientColors);
        setFocusFgColor(0xFFFFFFFF);
        setPTZControlInterval(DEFAULT_INTERVAL);
    }

    public void setOnPTZControlDirectionChangedListener(OnPTZControlDirectionChangedListener l) {
        this.listener = l;
    }

    public void setPTZControlInterval(long interval) {
        // Values under the default are raised to it: 100 becomes 400, while 1000 is kept.
        if (interval < DEFAULT_INTERVAL) {
            this.ptzControlInterval = DEFAULT_INTERVAL;
        } else {
            this.ptzControlInterval = interval;
        }
    }
    public void setFocusFgColor(int color) {
        for (int i = 0; i < gradientColors.length; ++i) {
            // Keeps the stop's alpha and takes only the color's RGB, so color 0xFF123456 gives
            // stops 0xFF123456, 0xAA123456, 0x55123456 and 0x00123456.
            gradientColors[i] = (GRADIENT_COLORS_ALPHA[i] | (0x00FFFFFF & color));
        }
        // Passed again after each change so the drawable rebuilds its gradient from the updated
        // array.
        gradientDrawable.setColors(gradientColors);
        postInvalidate();
    }

    public void setBackgroundStrokeColor(int color) {
        this.backgroundStrokeColor = color;
        postInvalidate();
    }

    @Override
    public void setBackgroundColor(int bgColor) {
        this.backgroundColor = bgColor;
        postInvalidate();
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
        postInvalidate();
    }

    public void setCenterCircle(int centerColor) {
        this.centerStrokeColor = centerColor;
        postInvalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this);
        // Stops ancestors from taking over the gesture while the finger is on the pad.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this);
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        // Before the view has a size there is no center to measure against, so touches fall
        // through to the default handling.
        if (w > 0 && h > 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each press starts a fresh worker thread; UP and CANCEL both end it, so a
                    // gesture taken away by a parent still stops the reports.
                    this.ptzControlThread.start(event, w, h);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    this.ptzControlThread.update(event, w, h);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    this.ptzControlThread.stop();
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint order matters: the filled disc covers the ring's inner half, and the indicator
        // comes last so it lies over the arrows.
        this.settings.update(this);


        drawBgStroke(canvas);
        drawBg(canvas);
        drawInnerCircle(canvas);
        drawArrows(canvas);
        drawIndicator(canvas);

    }

    private void drawIndicator(Canvas canvas) {
        if (!this.ptzControlThread.isIndicatorVisible()) return;
        int rotateAngle = this.ptzControlThread.getDirection();

        // Bounds span the top-left quarter from the view's corner to its center; with TL_BR the
        // opaque stop sits at the corner and the clear one at the center, so the wedge points
        // up-left before rotation.
        gradientDrawable.setSize((int) settings.bgRadius, (int) settings.bgRadius);
        gradientDrawable.setBounds(0, 0, (int) settings.ctrX, (int) settings.ctrY);
        canvas.save();
        canvas.rotate(rotateAngle, settings.ctrX, settings.ctrY);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.draw(canvas);
        canvas.restore();
    }

    private void drawBgStroke(Canvas canvas) {
        // The stroke is centered on a circle of 0.95 R; with R 100 it is 5 px wide and covers
        // radii 92.5 to 97.5.
        float bgStrokeWidth = Math.max(1, settings.bgRadius / 20.0f);
        paint.setColor(backgroundStrokeColor);
        paint.setStrokeWidth(bgStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(settings.ctrX, settings.ctrY, settings.bgRadius * 19.0f / 20, paint);
    }

    private void drawBg(Canvas canvas) {
        // The disc reaches 0.95 R, so with R 100 it hides the ring out to 95 and leaves 95 to 97.5
        // showing in the stroke color.
        int bgInnerRadius = (int) (settings.bgRadius * 19.0f / 20);
        paint.setColor(this.backgroundColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(bgInnerRadius);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(settings.ctrX, settings.ctrY, bgInnerRadius, paint);
    }

    private void drawInnerCircle(Canvas canvas) {
        paint.setColor(centerStrokeColor);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(settings.ctrX, settings.ctrY, settings.bgRadius / 2.0624225f, paint);
    }

    private void drawArrows(Canvas canvas) {
        float width = settings.bgRadius;
        float cx = settings.ctrX;
        float cy = settings.ctrY;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(arrowColor);
        // Each arrow's tip sits ofs from the center on one axis and its base corners sit d back
        // toward the center and d to either side; with R 100, ofs is about 88.7 and d about 19.9,
        // so the top tip is at cy - 88.7 and its base at cy - 68.8.
        float ofs = 0.88666666f * width;
        float d = (float) (width * (Math.sqrt(2) * 21.1200008392334 / 2.0 / 75.0));
        path.reset();
        path.moveTo(cx, cy-ofs);
        path.lineTo(cx-d, cy-ofs+d);
        path.lineTo(cx+d, cy-ofs+d);
        path.close();
        canvas.drawPath(path, paint);
        path.moveTo(cx, cy+ofs);
        path.lineTo(cx-d, cy+ofs-d);
        path.lineTo(cx+d, cy+ofs-d);
        path.close();
        canvas.drawPath(path, paint);
        path.moveTo(cx-ofs, cy);
        path.lineTo(cx-ofs+d, cy-d);
        path.lineTo(cx-ofs+d, cy+d);
        path.close();
        canvas.drawPath(path, paint);
        path.moveTo(cx+ofs, cy);
        path.lineTo(cx+ofs-d, cy-d);
        path.lineTo(cx+ofs-d, cy+d);
        path.close();
        canvas.drawPath(path, paint);

    }

    private void notifyPTZControl(int direction) {
        // Runs on the worker thread, so listeners that touch views must move that work to the main
        // thread.
        LOG.info("direction:{}, has listener:{}", direction, this.listener == null ? "N" : "Y");
        if (this.listener != null) {
            this.listener.onPTZControlDirectionChanged(direction);
        }
    }

    private static class PTZControlThread implements Runnable {
        /**
         * Lets run and stop notice when the view has been collected.
         */
        private WeakReference<PTZControlView> reference;
        private Thread thread;
        private long lastPTZControlTimestamp = 0L;
        /**
         * lastDirection, currentDirection and indicatorVisible are written by update on the main
         * thread and read by run on the worker and by drawIndicator.
         */
        private int lastDirection = OnPTZControlDirectionChangedListener.PTZ_DIRECTION_UNKNOWN;
        private int currentDirection = OnPTZControlDirectionChangedListener.PTZ_DIRECTION_UNKNOWN;
        private boolean indicatorVisible = false;
        /**
         * Volatile because the main thread clears it while run reads it on the worker.
         */
        private volatile boolean running = false;

        PTZControlThread(PTZControlView view) {
            this.reference = new WeakReference<>(view);
        }

        int getDirection() {
            return getRotateDegreeByDirection(currentDirection);
        }

        boolean isIndicatorVisible() {
            return this.indicatorVisible;
        }

        void start(MotionEvent event, int w, int h) {
            // Ends any worker left from a previous press before a new one is made.
            this.stop();
            this.update(event, w, h);
            // Timestamp 0 makes the first loop pass report the pressed direction at once, since
            // now minus 0 far exceeds the interval.
            this.running = true;
            this.lastPTZControlTimestamp = 0;
            this.thread = new Thread(this);
            this.thread.start();
        }

        void stop() {
            // Before the first start, thread is null; both flags are already cleared when
            // interrupt throws, and the empty catch absorbs it. Otherwise interrupt wakes a
            // waiting worker so it sees running false without waiting out its timeout.
            try {
                this.running = false;
                this.indicatorVisible = false;
                this.thread.interrupt();
            } catch (Exception e) {
            }
            PTZControlView view = this.reference.get();
            if (view == null) {
                return;
            }
            // Redraws without the indicator.
            view.postInvalidate();
        }

        void update(MotionEvent event, int w, int h) {
            synchronized (this) {
                PTZControlView view = this.reference.get();
                if (view == null) {
                    return;
                }
                // Keeps the previous direction so run can see that it changed.
                this.lastDirection = this.currentDirection;
                this.currentDirection = getDirection(event, w, h);
                this.indicatorVisible = (this.currentDirection != OnPTZControlDirectionChangedListener.PTZ_DIRECTION_UNKNOWN);
                view.postInvalidate();
                // Wakes the worker from its wait so a new direction is reported right away rather
                // than after up to half an interval.
                this.notify();
            }
        }

        @Override
        public void run() {
            while (running) {
                PTZControlView view = this.reference.get();
                if (view == null) {
                    return;
                }
                final long interval = view.ptzControlInterval;
                final long now = System.currentTimeMillis();
                // abs keeps the gap positive if the wall clock steps back.
                final long duration = Math.abs(now - this.lastPTZControlTimestamp);
                // Only a visible indicator counts, so a move onto a diagonal or the center does
                // not force an immediate report; that UNKNOWN still goes out once the interval
                // passes.
                boolean directionChanged = (this.indicatorVisible && this.lastDirection != this.currentDirection);
                // With the default 400 ms and no wake-ups, the checks at 200 and 400 ms after a
                // report do not exceed the interval, so the next report comes at about 600 ms.
                if (duration > interval || directionChanged) {
                    final int direction = this.currentDirection;
                    view.notifyPTZControl(direction);
                    this.lastDirection = direction;
                    this.lastPTZControlTimestamp = now;
                }
                synchronized (this) {
                    try {
                        // The wait releases the lock so update can run and notify; an interrupt
                        // from stop lands here, and the loop then exits on running false.
                        this.wait(interval / 2);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }

        private static int getDirection(MotionEvent event, int w, int h) {
            // Offsets from the center are judged by the larger axis, and equal magnitudes fall
            // through every branch: in a 200 by 200 view, a touch at (50, 120) gives x -50, y 20
            // and LEFT, while (150, 50) gives x 50, y -50 and UNKNOWN.
            float x = event.getX() - w / 2.0f;
            float y = event.getY() - h / 2.0f;
            if (x < 0 && -x > Math.abs(y)) {
                return OnPTZControlDirectionChangedListener.PTZ_DIRECTION_LEFT;
            } else if (y < 0 && Math.abs(x) < -y) {
                return OnPTZControlDirectionChangedListener.PTZ_DIRECTION_TOP;
            } else if (x > 0 && x > Math.abs(y)) {
                return OnPTZControlDirectionChangedListener.PTZ_DIRECTION_RIGHT;
            } else if (y > 0 && Math.abs(x) < y) {
                return OnPTZControlDirectionChangedListener.PTZ_DIRECTION_BOTTOM;
            }
            return OnPTZControlDirectionChangedListener.PTZ_DIRECTION_UNKNOWN;
        }

        private static int getRotateDegreeByDirection(int direction) {
            // Canvas rotation is clockwise, so 45, 135, 225 and -45 degrees turn the up-left wedge
            // toward top, right, bottom and left; UNKNOWN gets 0, but the indicator is hidden
            // then.
            switch (direction) {
                case OnPTZControlDirectionChangedListener.PTZ_DIRECTION_TOP:
                    return 45;
                case OnPTZControlDirectionChangedListener.PTZ_DIRECTION_RIGHT:
                    return 135;
                case OnPTZControlDirectionChangedListener.PTZ_DIRECTION_BOTTOM:
                    return 225;
                case OnPTZControlDirectionChangedListener.PTZ_DIRECTION_LEFT:
                    return -45;
                default:
                    return 0;
            }

        }
    }

}
