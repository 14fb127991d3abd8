/*
 * Turns a SeekBar drag into a single onSubmit call, carrying the last user-made progress when the
 * touch ends.
 */
package com.melsatra.mynetvue4.view;

import android.widget.SeekBar;

public abstract class OnSeekBarSubmitListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Only user changes update this, and it starts at 0.
     */
    private int progress;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.progress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A touch with no user change submits the previous value.
        onSubmit(this.progress);
    }

    public abstract void onSubmit(int progress);
}
