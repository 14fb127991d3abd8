/*
 * A row view that inflates a data-bound layout with an icon, a title and a checkbox, and fills it
 * from the shared NvCommon XML attributes. The constructors chain to the three-argument form. That
 * form inflates the binding first and only then applies the attributes, because every setter
 * writes through the binding. Enabled and dialog-style state live as binding variables, so the
 * layout's expressions, not this class, decide how they look.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.databinding.ViewCheckableItemBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCheckableItem extends FrameLayout {

    private static final Logger LOG = LoggerFactory.getLogger("NvCheckableItem");

    private ViewCheckableItemBinding binding;

    public NvCheckableItem(@NonNull Context context) {
        this(context, null);
    }

    public NvCheckableItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvCheckableItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before setupAttr, because the attribute setters dereference binding and would
        // throw on null.
        init();
        setupAttr(attrs);
    }

    private void init() {
        // Attaches the inflated layout to this FrameLayout, then seeds the binding variables so
        // the layout starts enabled and in the non-dialog style.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_checkable_item, this, true);
        binding.setItemEnabled(true);
        binding.setDialogStyleEnabled(false);
    }

    private void setupAttr(@Nullable AttributeSet attrs) {
        // Works with a null attrs as well, as when built from code; every read then falls back to
        // its default.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);

        setNvTitle(ta.getString(R.styleable.NvCommon_nvTitle));
        setNvIcon(ta.getDrawable(R.styleable.NvCommon_nvIcon));
        // With no nvChecked attribute the checkbox starts checked, because the default here is
        // true.
        setNvChecked(ta.getBoolean(R.styleable.NvCommon_nvChecked, true));
        ta.recycle();
    }

    /**
     * A null icon leaves the current icon view and its visibility untouched; a non-null icon is
     * set and made visible.
     */
    public void setNvIcon(Drawable icon) {
        if (icon != null) {
            binding.icon.setImageDrawable(icon);
            binding.icon.setVisibility(VISIBLE);
        }
    }

    public void setNvCheckedVisible(boolean isVisible) {
        binding.checkbox.setVisibility(isVisible? VISIBLE : GONE);
    }

    public void setNvChecked(boolean isChecked) {
        binding.checkbox.setChecked(isChecked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.setItemEnabled(enabled);
    }

    /**
     * Unlike setEnabled, this only changes the binding variable and leaves the View's own enabled
     * flag as it was.
     */
    public void setNvEnable(boolean enabled) {
        LOG.error("enabled:{}", enabled);
        binding.setItemEnabled(enabled);
    }

    public void setNvTitle(String title) {
        // A null title keeps the existing text rather than clearing it.
        if (title != null) {
            binding.title.setText(title);
        }
    }

    public void setDialogStyleEnabled(boolean isStyleStick) {
        binding.setDialogStyleEnabled(isStyleStick);
    }
}
