/*
 * A transparent full-screen panel window that is added over a host view while that view is pressed
 * and removed on release. Drawing and gesture handling are handed to an INvFloatingViewCallback.
 * bindView links a host view, held weakly, and installs a touch listener on it. ACTION_DOWN adds
 * the window, records the host's on-screen rect and captures its bitmap if needed. ACTION_MOVE is
 * forwarded only while the window is attached, and ACTION_UP or ACTION_CANCEL removes it. The
 * cached bitmap is owned here and recycled whenever caching is reset or replaced, so any bitmap
 * passed in must not be used afterwards by its caller.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvFloatingView extends View {

    private static final Logger LOG = LoggerFactory.getLogger("NvFloatingView");

    private static final boolean DEBUGGABLE = false;

    /**
     * A weak reference, so binding does not keep the host view alive; it may be cleared by the
     * collector.
     */
    private WeakReference<View>        hostViewReference;
    /**
     * Filled by showAt with the host's global visible rect and passed to the callback as the icon
     * rect, so drawing lands over the host's screen position.
     */
    private Rect                       hostViewGlobalVisibleRect;
    /**
     * Either a bitmap supplied to bindView or setBitmap, or a snapshot taken in showAt; it is
     * recycled here when replaced or reset.
     */
    private Bitmap                     hostViewDrawingCache;
    private boolean                    isHostViewDrawingCacheEnabled;
    private WindowManager.LayoutParams windowLayoutParams;
    private WindowManager              windowManager;
    private OnFloatingViewVisibilityChangedListener visibilityChangedListener;
    private Paint                      paint;

    private INvFloatingViewCallback    callback;

    private OnHostViewTouchListener    onTouchListener;

    private boolean                    isFloatingViewTouchable;

    public NvFloatingView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public NvFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NvFloatingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The window parameters make a translucent, non-focusable panel filling the screen from its
     * top-left corner, so global rect coordinates map straight onto this view's canvas.
     */
    private void init(Context context, AttributeSet attrs) {
        hostViewGlobalVisibleRect = new Rect();

        windowManager = (WindowManager) ContextUtils.getSystemService(context, Context.WINDOW_SERVICE);

        windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowLayoutParams.format = PixelFormat.TRANSLUCENT;
        windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }

        // The listener holds only a weak reference back to this view, so a host view that keeps
        // the listener does not keep the floating view alive.
        onTouchListener = new OnHostViewTouchListener(this);
    }

    public NvFloatingView bindView(@NonNull View hostView, boolean enableHostViewDrawingCache, boolean disableTouch, INvFloatingViewCallback callback) {
        return bindView(hostView, null, enableHostViewDrawingCache, disableTouch, callback);
    }

    /**
     * The order matters. Unbinding first dismisses the window and recycles the old bitmap. The
     * cache flag is set before iconBitmap is stored, because setting it recycles whatever bitmap
     * is held. The touch setters come last, because setHostViewTouchable calls getHostView and
     * needs the new reference.
     */
    public NvFloatingView bindView(@NonNull View hostView, @Nullable Bitmap iconBitmap, boolean enableHostViewDrawingCache, boolean disableTouch, INvFloatingViewCallback callback) {
        unbindHostView();

        hostViewReference = new WeakReference<>(hostView);

        this.callback = callback;

        setHostViewDrawingCacheEnabled(enableHostViewDrawingCache);

        this.hostViewDrawingCache = iconBitmap;

        setTouchable(!disableTouch);
        setHostViewTouchable(!disableTouch);

        return this;
    }

    public void unbindHostView() {

        // Removes the window and resets the bitmap even when no host view is bound.
        dismiss();

        setHostViewDrawingCacheEnabled(false);

        if (hostViewReference == null) { return; }

        View cashedHostView = hostViewReference.get();

        // If the host view has already been collected, this returns early and the cleared
        // reference stays in place; getHostView will then throw.
        if (cashedHostView == null) { return; }

        cashedHostView.setOnTouchListener(null);

        hostViewReference.clear();
        hostViewReference = null;
    }

    public View getHostView() {
        if (hostViewReference == null) {
            // Thrown both before any bindView and after unbindHostView, so setHostViewTouchable
            // cannot be called then either.
            throw new IllegalStateException("You must setup a hostView via bindHostView!");
        }

        View hostView = hostViewReference.get();
        if (hostView == null) {
            throw new IllegalStateException("You must setup a hostView via bindHostView (reference cleared...)!");
        }

        return hostView;
    }

    public void release() {
        unbindHostView();
        setOnFloatingViewVisibilityChangedListener(null);
    }

    /**
     * Recycles any previous bitmap before storing the new one, and turns caching on so showAt will
     * not overwrite it.
     */
    public NvFloatingView setBitmap(@NonNull Bitmap hostViewDrawingCache) {
        isHostViewDrawingCacheEnabled = true;

        if (this.hostViewDrawingCache != null) {
            this.hostViewDrawingCache.recycle();
            this.hostViewDrawingCache = null;
        }

        this.hostViewDrawingCache = hostViewDrawingCache;

        return this;
    }

    public NvFloatingView setHostViewDrawingCacheEnabled(boolean enabled) {
        // The bitmap is recycled whether caching is being turned on or off. With caching on, the
        // next showAt captures a fresh snapshot.
        isHostViewDrawingCacheEnabled = enabled;

        if (hostViewDrawingCache != null) {
            hostViewDrawingCache.recycle();
            hostViewDrawingCache = null;
        }

        return this;
    }

    public NvFloatingView setTouchable(boolean isTouchable) {
        isFloatingViewTouchable = isTouchable;
        // The two flags are set or cleared together. When not touchable, touches pass through the
        // window to whatever lies beneath.
        if (isTouchable) {
            windowLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            windowLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        // Only an attached window can be updated; when detached, the changed params take effect at
        // the next addView in showAt.
        if (getParent() != null) {
            windowManager.updateViewLayout(this, windowLayoutParams);
        }
        return this;
    }

    public NvFloatingView setHostViewTouchable(boolean isTouchable) {
        View hostView = getHostView();

        if (isTouchable) {
            hostView.setOnTouchListener(onTouchListener);
        } else {
            hostView.setOnTouchListener(null);
        }

        return this;
    }

    public NvFloatingView setOnFloatingViewVisibilityChangedListener(OnFloatingViewVisibilityChangedListener listener) {
        this.visibilityChangedListener = listener;
        return this;
    }

    public void showAt(View view) {

        // When called with this view itself, as from onTouchEvent, the rect and bitmap are left as
        // they are.
        if (view != this) {
            view.getGlobalVisibleRect(hostViewGlobalVisibleRect);

            if (isHostViewDrawingCacheEnabled) {
                // A capture happens only when caching is on and no bitmap is held yet, so a
                // supplied bitmap is kept. The drawing cache is switched on just for the snapshot.
                if (hostViewDrawingCache == null) {
                    view.setDrawingCacheEnabled(true);
                    hostViewDrawingCache = ViewUtils.createBitmapSafely(view,
                            new Rect(0, 0, hostViewGlobalVisibleRect.width(), hostViewGlobalVisibleRect.height()),
                    1);
                    view.setDrawingCacheEnabled(false);
                }
            }
        }

        try {
            // The window is added only if not already attached, so repeated downs do not add it
            // twice. A failure is logged and the redraw is still posted.
            if (getParent() == null) {
                windowManager.addView(this, windowLayoutParams);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        postInvalidate();
    }

    public void dismiss() {
        try {
            if (getParent() != null) {
                windowManager.removeView(this);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touchable, touches on the floating window itself go through the same listener as
        // host touches. A down there reaches showAt(this), which skips the capture.
        if (!isFloatingViewTouchable) {
            return super.onTouchEvent(event);
        }
        return onTouchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {

            // A failure in the callback's drawing is logged and the window is removed, instead of
            // the exception propagating from onDraw.
            if (callback != null) {
                callback.onDrawFloatingView(canvas, paint, hostViewDrawingCache, hostViewGlobalVisibleRect);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            dismiss();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // OnTouchListener
    ///////////////////////////////////////////////////////////////////////////

    private static class OnHostViewTouchListener implements OnTouchListener {

        private final WeakReference<NvFloatingView> reference;

        OnHostViewTouchListener(NvFloatingView view) { reference = new WeakReference<>(view); }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // If the floating view has been collected, the touch is left unhandled.
            NvFloatingView view = reference.get();
            if (view == null) { return false; }

            try {
                // Any other action returns false. Any exception while handling an event removes
                // the window before it is logged.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        return view.handleActionUp(event);

                    case MotionEvent.ACTION_MOVE:
                        return view.handleActionMove(event);

                    case MotionEvent.ACTION_DOWN:
                        return view.handleActionDown(v, event);
                }
            } catch (Exception e) {
                view.dismiss();
                LOG.error(Throwables.getStackTraceAsString(e));
            }

            return false;
        }
    }

    private boolean handleActionDown(View v, MotionEvent event) {
        // The window is shown and listeners are told before the callback sees the down event.
        showAt(v);

        if (visibilityChangedListener != null) {
            visibilityChangedListener.onFloatingViewVisibilityChanged(true);
        }

        if (callback != null) {
            return callback.handleFloatingViewTouchEvent(event);
        }

        return false;
    }

    private boolean handleActionMove(MotionEvent event) {

        // Moves are ignored while the window is not attached, for example after a failed addView
        // or after it was dismissed.
        if (getParent() == null) { return false; }

        if (callback != null) {
            return callback.handleFloatingViewTouchEvent(event);
        }
        return false;
    }

    private boolean handleActionUp(MotionEvent event) {
        // The window is removed before the listener and callback run, so they see it already
        // hidden.
        dismiss();

        if (visibilityChangedListener != null) {
            visibilityChangedListener.onFloatingViewVisibilityChanged(false);
        }

        if (callback != null) {
            return callback.handleFloatingViewTouchEvent(event);
        }

        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // callbacks
    ///////////////////////////////////////////////////////////////////////////

    public interface INvFloatingViewCallback {

        void    onDrawFloatingView(Canvas canvas, Paint paint, Bitmap iconBitmap, Rect iconRect);
        boolean handleFloatingViewTouchEvent(MotionEvent event);
    }

    public interface OnFloatingViewVisibilityChangedListener {
        /**
         * Receives true when the window is shown on a down and false when it is removed on an up
         * or cancel.
         */
        void onFloatingViewVisibilityChanged(boolean isResume);
    }
}
