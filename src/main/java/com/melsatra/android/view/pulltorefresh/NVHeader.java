/*
 * A pull-to-refresh header that shows a loading animation through data binding. It inflates its
 * layout into itself and binds a Model whose observable visible flag it switches from the refresh
 * frame's callbacks: on for prepare and refresh begin, off for reset and completion. Pull position
 * changes are ignored.
 */
package com.melsatra.android.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.melsatra.android.utils.LottieUtils;
import com.melsatra.android.view.R;
import com.melsatra.android.view.databinding.NvPullToRefreshHeaderBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class NVHeader extends FrameLayout implements PtrUIHandler {
    /**
     * The binding receives this instance, so setting its flag reaches the layout through data
     * binding without other calls.
     */
    private final Model model = new Model();

    public NVHeader(Context context) {
        super(context);
        initViews(context, null);
    }

    public NVHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public NVHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    protected void initViews(Context context, @Nullable AttributeSet attributeSet) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToParent true the inflated layout becomes this FrameLayout's child, so no
        // separate addView is needed.
        final NvPullToRefreshHeaderBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.nv_pull_to_refresh_header, this,true);
        binding.setModel(model);
        LottieUtils.setLoadingColorCommon(binding.lottie);
    }

    public NVHeader withBackgroundColor(@ColorRes int resId) {
        // Turns the colour resource id into a colour int before setting it, and returns this for
        // chaining.
        setBackgroundColor(ContextCompat.getColor(getContext(), resId));
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void resetView() {
        model.visible.set(false);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // allow show atop header view
        model.visible.set(true);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // show atop header view
        model.visible.set(true);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame,
                                   boolean isUnderTouch,
                                   byte status,
                                   PtrIndicator ptrIndicator) {}

    public static class Model {
        /**
         * Starts false, matching the state after a reset.
         */
        public ObservableBoolean visible = new ObservableBoolean(false);
    }
}
