/*
 * Wraps a SeekBar, inflated from a data-binding layout, inside a LinearLayout. It can swap in a
 * progress drawable taken from a styleable attribute, and it passes listener and progress calls on
 * to the inner bar.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewNvSeekBarBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSeekBar extends LinearLayout {

    private static final Logger LOG = LoggerFactory.getLogger(NvSeekBar.class);
    private ViewNvSeekBarBinding binding;

    public NvSeekBar(Context context) {
        this(context, null);
    }

    public NvSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // attachToRoot is true, so the inflated layout becomes this view's child. Every other
        // method dereferences binding, which is set here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_nv_seek_bar, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NvSeekBar);
        Drawable drawable = typedArray.getDrawable(R.styleable.NvSeekBar_nvSeekBarProgressDrawable);
        // The drawable has already been read, so the TypedArray can be released here.
        typedArray.recycle();
        // Without the attribute, the layout's own progress drawable stays.
        if (drawable != null) {
            binding.seekBar.setProgressDrawable(drawable);
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        binding.seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Input is clamped to 0..100, so 130 becomes 100 and -5 becomes 0. The log shows the unclamped
     * value.
     */
    public void setProgress(int progress) {
        LOG.info("set progress: {}", progress);
        binding.seekBar.setProgress(Math.min(Math.max(progress, 0), 100));
    }

    /**
     * Returns the bar's actual value, which can differ from what was passed to setProgress after
     * clamping.
     */
    public int getProgress() {
        return binding.seekBar.getProgress();
    }
}
