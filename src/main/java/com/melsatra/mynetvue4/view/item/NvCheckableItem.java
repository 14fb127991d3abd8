/*
 * A FrameLayout that inflates an icon, title and checkbox row through data binding and fills it
 * from XML attributes of the NvCommon styleable. Inflation runs before the attributes are read
 * because every setter writes into the bound views. The icon and title setters ignore null, so an
 * attribute left unset keeps the layout's default.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCheckableItemBinding;

public class NvCheckableItem extends FrameLayout {

    private ViewCheckableItemBinding binding;

    public NvCheckableItem(@NonNull Context context) {
        this(context, null);
    }

    public NvCheckableItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvCheckableItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // Must follow init(): the setters dereference binding, which is null until inflation.
        setupAttr(attrs);
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_checkable_item,
                this,
                true);
    }

    private void setupAttr(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);
        // Attributes are read by their index in the NvCommon array; the checked state defaults to
        // true when the attribute is absent.
        setNvTitle(array.getString(13));
        setNvIcon(array.getDrawable(11));
        setNvChecked(array.getBoolean(6, true));

        // A TypedArray must be recycled after use; nothing reads array after this.
        array.recycle();
    }

    public void setNvIcon(@Nullable Drawable icon) {
        if (icon != null) {
            binding.icon.setImageDrawable(icon);
            // The icon becomes visible only once a drawable is set; a null leaves its visibility
            // as the layout defines it.
            binding.icon.setVisibility(View.VISIBLE);
        }
    }

    public void setNvCheckedVisible(boolean visible) {
        // GONE also removes the checkbox from layout measurement, unlike INVISIBLE.
        binding.checkbox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNvChecked(boolean checked) {
        binding.checkbox.setChecked(checked);
    }

    public void setNvTitle(@Nullable String title) {
        if (title != null) {
            binding.title.setText(title);
        }
    }
}
