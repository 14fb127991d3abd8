/*
 * Wraps a data-bound checkbox layout in a frame and turns it into a confirm-then-load switch: a
 * tap is reverted and offered to the listener, and only when the listener accepts does the box
 * show the new state along with a loading state. The loading flag lives in a Model bound to the
 * inflated layout. showLoading starts a timer that clears the flag after timeoutInSeconds, while
 * setChecked or dismissLoading clear it earlier and cancel that timer. Pushing the settled state
 * through setChecked therefore also ends the loading display.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.melsatra.android.utils.LottieUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.databinding.ViewNvSwitchBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NvSwitch extends FrameLayout {
    /**
     * Seconds a loading state may last before the timer clears it on its own.
     */
    private static final int DEFAULT_TIMEOUT = 5;

    private final Model model = new Model();

    private CheckBox checkBox;
    private OnCheckedChangeListener onCheckedChangeListener;
    private int timeoutInSeconds = DEFAULT_TIMEOUT;
    private Disposable timeoutHandler;

    public NvSwitch(Context context) {
        super(context);
        init(context, null);
    }

    public NvSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout inside this frame; the model is set right
        // after so the bound layout sees model.loading.
        ViewNvSwitchBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_nv_switch, this, true);
        binding.setModel(model);
        LottieUtils.setLoadingColorCommon(binding.lottie);

        checkBox = binding.checkBox;
        checkBox.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // With no listener nothing is undone, so the box keeps the state its own toggle
                // gave it.
                if (onCheckedChangeListener != null) {
                    // The box has already toggled itself, so undo that and keep the prior value.
                    boolean oldValue = !checkBox.isChecked();
                    checkBox.setChecked(oldValue);
                    // The value before the toggle is what the listener receives as oldValue.
                    // Returning true accepts the change.
                    boolean present = onCheckedChangeListener.onCheckedChange(oldValue);
                    // On false the box stays at oldValue and no loading starts; on true it flips,
                    // so oldValue false leaves the box checked with loading shown.
                    if (present) {
                        checkBox.setChecked(!oldValue);
                        showLoading();
                    }
                }
            }
        });

    }

    public void setChecked(boolean ch) {
        dismissLoading();
        checkBox.setChecked(ch);
    }

    /**
     * Unlike setEnabled, this touches only the inner checkbox and leaves the frame's own enabled
     * state alone.
     */
    public void setNvEnable(boolean isEnable) {
        if (checkBox != null) checkBox.setEnabled(isEnable);
    }

    public boolean isNvEnable() {
        return checkBox != null && checkBox.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (this.checkBox != null) this.checkBox.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    public void showLoading() {
        // A second call while loading is ignored, so at most one timeout timer is started per
        // loading period and timeoutHandler is not overwritten.
        if (model.loading.get()) return;
        model.loading.set(true);
        // The timer result is delivered on the main thread, where dismissLoading updates the bound
        // flag; with the default of 5 the loading state ends about five seconds after it began
        // unless cleared first.
        this.timeoutHandler = Observable.timer(timeoutInSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( aLong -> dismissLoading());
    }
    public void dismissLoading() {
        // Cancels a pending timeout so it cannot fire later and cut short a loading state started
        // afterwards.
        RxJavaUtils.unsubscribe(timeoutHandler);
        model.loading.set(false);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        /**
         * Receives the value before the tap; return true to accept the flip and start loading,
         * false to keep the old value.
         */
        boolean onCheckedChange(boolean oldValue);
    }

    public static class Model {
        public ObservableBoolean loading = new ObservableBoolean(false);
    }
}
