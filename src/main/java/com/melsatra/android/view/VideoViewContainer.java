package com.melsatra.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a video view. In portrait its height follows the video's width/height ratio set through
 * resize; in landscape it fills what its parent gives. Each size change is handed to the
 * registered listeners with the current orientation, so the video view inside can fit itself.
 */
public class VideoViewContainer extends RelativeLayout {

    public interface OnLayoutChangedListener {
        void onLayoutChanged(int width, int height, boolean isLandscape);
    }

    private final CopyOnWriteArrayList<OnLayoutChangedListener> listeners = new CopyOnWriteArrayList<>();
    // 0 keeps the size the layout params give.
    private float ratio = 0f;
    // The height the layout gave, kept while the container fills its parent in full screen.
    private Integer layoutHeight;

    public VideoViewContainer(@NonNull Context context) {
        super(context);
    }

    public VideoViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnLayoutChangedListener(OnLayoutChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnLayoutChangedListener(OnLayoutChangedListener listener) {
        listeners.remove(listener);
    }

    public void clearOnLayoutChangedListeners() {
        listeners.clear();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Gives the container this fixed size in pixels.
     */
    public void reloadLayout(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * In full screen the container fills its parent; out of it, it has the height its layout gave again.
     */
    public void fillParent(boolean fill) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null || fill == (layoutHeight != null)) {
            return;
        }
        if (fill) {
            layoutHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = layoutHeight;
            layoutHeight = null;
        }
        setLayoutParams(params);
    }

    /**
     * Sets the width/height ratio of the video; a ratio of 0 or less is ignored.
     */
    public void resize(float ratio) {
        if (ratio <= 0f || ratio == this.ratio) {
            return;
        }
        this.ratio = ratio;
        requestLayout();
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    public int getLayoutHeight() {
        return getHeight();
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0f && !isLandscape()) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width / ratio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean landscape = isLandscape();
        for (OnLayoutChangedListener listener : listeners) {
            listener.onLayoutChanged(w, h, landscape);
        }
    }
}
