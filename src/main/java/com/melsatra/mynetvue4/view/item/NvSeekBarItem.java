/*
 * Wraps a SeekBar in a bound layout that can be switched between controllable and not. The change
 * listener is kept in a field and attached to the SeekBar only while the binding's controllable
 * flag is true. Toggling the flag therefore detaches and reattaches it without losing the
 * listener.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NVSeekItemBinding;

public class NvSeekBarItem extends LinearLayout {
    private NVSeekItemBinding                   mBinding;
    private SeekBar.OnSeekBarChangeListener     seekBarChangeListener;

    public NvSeekBarItem(Context context) {
        this(context, null);
    }

    public NvSeekBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvSeekBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_seek_item, this, true);
        // Starts controllable; no listener is stored yet, so null is attached until one is set.
        setControllable(true);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBarChangeListener = listener;
        updateSeekBarChangeListener();
    }

    /**
     * Clamps to 0–100 before setting: -5 becomes 0, and 150 becomes 100.
     */
    public void setProgress(int progress) {
        progress = ( progress < 0 ) ? 0 : progress;
        progress = Math.min( progress, 100 );
        mBinding.seekBar.setProgress(progress);
    }

    public int getProgress() {
        return mBinding.seekBar.getProgress();
    }

    public void setControllable(boolean controllable) {
        mBinding.setControllable(controllable);
        updateSeekBarChangeListener();
    }

    /**
     * Called after either the listener or the flag changes, so the SeekBar always reflects both.
     */
    private void updateSeekBarChangeListener(){
        boolean controllable = mBinding.getControllable();
        mBinding.seekBar.setOnSeekBarChangeListener(controllable ? seekBarChangeListener : null);
    }
}
