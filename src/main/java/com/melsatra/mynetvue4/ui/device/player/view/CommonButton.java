/*
 * Builds a labelled icon button for the player from a data-bound layout, reading label, text
 * colour, icon and label visibility from XML attributes. Clicks are taken by the inner image view
 * and forwarded with the whole button as their source. When built from XML, the layout itself
 * neither intercepts nor consumes touches. setSrc also records the first icon resource it receives
 * and uses it to mark later icons as checked or unchecked through the image's content description.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerCommonButtonBinding;

public class CommonButton extends MediaRelativeLayout {

    private ViewCameraPlayerCommonButtonBinding binding;
    /**
     * First resource passed to setSrc; zero means none has been recorded yet. It has no
     * initializer, since init runs inside the superclass constructor and an initializer would
     * reset it afterwards.
     */
    private int defaultImageRes;

    public CommonButton(Context context) {
        super(context);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /*************************************************************************
     * Override Java-From MediaRelativeLayout.java
     ************************************************************************/

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_camera_player_common_button, this, true);

        // A button built in code with no attributes keeps the base class setting of handling
        // touches normally, and gets no label, colour or icon here.
        if (attrs == null) {
            return;
        }

        // The indices read below follow this array's order: 0 textColor, 1 text, 2 srcCompat, 3
        // nvTextVisible.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.textColor,
                android.R.attr.text,
                androidx.appcompat.R.attr.srcCompat,
                R.attr.nvTextVisible
        }, 0, 0);
        final String label = typedArray.getString(1);
        final int textColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.NV_15_Black));
        final Drawable icon = typedArray.getDrawable(2);
        final boolean labelVisible = typedArray.getBoolean(3, true);
        typedArray.recycle();

        binding.setLabel(label);
        // Without a srcCompat attribute the icon is left unset.
        if (icon != null) binding.setIcon(icon);
        binding.setLabelVisible(labelVisible);
        setTextColor(textColor);
        // Lets touches pass through this layout to the image view, which owns the click.
        setShouldAlwaysIgnoreTouchEvent(true);
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // The layout stops being clickable itself. A null listener still installs a delegate, but
        // that delegate does nothing.
        setClickable(false);
        binding.imageView.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(CommonButton.this);
                }
            }
        });
    }

    public void setText(int strRedId) {
        binding.setLabel(getResources().getString(strRedId));
    }

    public void setTextColor(int color) {
        binding.textView.setTextColor(color);
    }

    public void setText(String str) {
        binding.setLabel(str);
    }

    /**
     * Example: setSrc(A) records A and marks it unchecked; setSrc(B) then marks checked; setSrc(A)
     * again marks unchecked. The recorded default does not change after the first non-zero call.
     */
    public void setSrc(int defaultImageRes) {
        if (this.defaultImageRes == 0) {
            this.defaultImageRes = defaultImageRes;
            binding.imageView.setContentDescription("unchecked");
        } else {
            binding.imageView.setContentDescription(defaultImageRes != this.defaultImageRes ? "checked" : "unchecked");
        }

        binding.setIcon(getResources().getDrawable(defaultImageRes));
    }

    /**
     * Sets the drawable without touching the recorded default or the content description.
     */
    public void setSrc(Drawable icon) {
        binding.setIcon(icon);
    }

    public void setSrcCompat(int defaultImageRes) {
        setSrc(defaultImageRes);
    }

    public void setSrcCompat(Drawable icon) {
        setSrc(icon);
    }

    public void setNvTextVisible(boolean visible) {
        binding.setLabelVisible(visible);
    }

    public View getFloatingHostView() {
        return binding.imageView;
    }
}
