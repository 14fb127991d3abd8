/*
 * Wraps a SeekBar and a TextView inflated from a layout into a RelativeLayout. The label shows the
 * current progress number and slides sideways so it follows the thumb. Each constructor reads the
 * min attribute first and then inflates, because initSeekBar applies mMin to the inner bar. The
 * inner change listener moves the label on every progress change and shows it when a drag starts.
 * It also passes all three callbacks on to one optional outside listener, set through
 * setOnSeekBarChangeListener.
 */
package com.ai.addxbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.R;

public class AddxSeekbar extends RelativeLayout {

    private SeekBar seekBar;
    private TextView textView;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    /**
     * Minimum progress read from the layout attribute, default 0; it is cut to an int when
     * applied.
     */
    private float mMin;
    /**
     * Start margin of the label, taken from its layout params right after inflation.
     */
    private int textViewPaddingLeft = 0;

    public AddxSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(attrs);
        initSeekBar();
    }

    public AddxSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(attrs);
        initSeekBar();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Reads only the min attribute; the TypedArray is recycled straight after.
     */
    private void parseAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AddxSeekbar);
        mMin = typedArray.getFloat(R.styleable.AddxSeekbar_min_addx_seek_bar, 0);
        typedArray.recycle();
    }

    /**
     * Works out the label's x from progress: the track width minus the thumb offset on both sides,
     * scaled by progress/max, plus a small dp nudge minus the progress, plus half the thumb
     * offset. With width 500, thumb offset 20, max 100 and progress 50, the scaled part is
     * 460*50/100 = 230. If dp_8 resolved to 16 px, the nudge is 16-50 = -34, so left is 196 and x
     * is seekBar.getX() + 196 + 10. The bar needs to be laid out and have a nonzero max.
     */
    public void setMarginLeftForTextView(int progress) {
        int width = seekBar.getWidth();
        int padding = seekBar.getThumbOffset();
        int left = (width - padding * 2) * progress / seekBar.getMax();
        // Below 70 the larger dp_8 nudge is used and from 70 up the smaller dp_7. Subtracting
        // progress pulls the label further left as the thumb moves right.
        int offset = (int) (progress < 70 ? getResources().getDimension(R.dimen.dp_8) : getResources().getDimension(R.dimen.dp_7)) - progress;
        left += offset;

        // Only a progress of exactly 100 gets a further dp_3 taken off.
        if (progress == 100) {
            left -= (int) getResources().getDimension(R.dimen.dp_3);
        }
        textView.setText(String.valueOf(progress));
        LogUtils.d("AddxSeekbar", "setMarginLeftForTextView====" + seekBar.getX() + left + (seekBar.getThumbOffset() / 2));
        textView.setX(seekBar.getX() + left + (seekBar.getThumbOffset() / 2));
    }


    /**
     * Returns 0 when the inner bar was not found in the inflated layout.
     */
    public int getProgress() {
        if (seekBar != null) {
            return seekBar.getProgress();
        }
        return 0;
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    /**
     * Disables the inner bar and dims both children to 30% alpha; enabling brings back full alpha.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        if (enabled) {
            textView.setAlpha(1.0f);
            seekBar.setAlpha(1.0F);
        } else {
            textView.setAlpha(0.3f);
            seekBar.setAlpha(0.3F);
        }
    }

    /**
     * Inflates the layout into this view and looks up both children. The min and the relaying
     * listener are installed only when both children were found.
     */
    public void initSeekBar() {
        inflate(getContext(), R.layout.seekbar, this);
        seekBar = findViewById(R.id.seek_bar_relative_layout_seek_bar);
        textView = findViewById(R.id.seek_bar_relative_layout_text_view);

        LogUtils.d("AddxSeekbar", "initSeekBar====" + (seekBar == null));

        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        textViewPaddingLeft = params.getMarginStart();

        if (seekBar != null && textView != null) {
            setMin((int) mMin);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label moves on every change, including setProgress calls from code,
                    // before the outside listener runs.
                    setMarginLeftForTextView(progress);
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStartTrackingTouch(seekBar);
                    }
                    // The label becomes visible when a drag starts, even after setTextVisibility
                    // hid it; nothing here hides it again on stop.
                    textView.setVisibility(VISIBLE);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }

    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * Below API level 26 (O) this does nothing and the bar keeps its default minimum.
     */
    public void setMin(int min1) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(min1);
        }
    }

    /**
     * Hides the label with GONE until the next drag start shows it again.
     */
    public void setTextVisibility() {
        textView.setVisibility(GONE);
    }

}
