/*
 * A clickable list row that inflates a data-bound layout into itself and then applies its XML
 * attributes through the same public setters that callers use later. Some setters write straight
 * to child views, such as the left title, the right text, the right icon and the root padding.
 * Others set binding variables that the layout reads: hint, badge, badge mode, icon visibility and
 * description. A click listener is wrapped in ClickWrapper unless it is already a ClickDelegate.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewClickableItemBinding;

import org.slf4j.LoggerFactory;

public class NvClickableItem extends LinearLayout {
    private ViewClickableItemBinding binding;

    public NvClickableItem(Context context) {
        this(context, null);
    }

    public NvClickableItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvClickableItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before setupAttr, because every setter that setupAttr calls dereferences
        // binding, and binding is null until the layout is inflated.
        init();
        setupAttr(attrs);
    }

    private void init() {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_clickable_item, this, true);
        // These are the defaults: right icon shown and right text not in badge mode. setupAttr
        // then overrides icon visibility from its attribute, which defaults to true.
        binding.setIconVisible(true);
        binding.setTxtAsBadge(false);
    }

    public void setNoHorizontalPadding () {
        int vPadding = getResources().getDimensionPixelOffset(R.dimen.device_setting_item_padding_vertical);
        // Only the left and right padding become zero. The top and bottom both keep the vertical
        // padding from the dimension resource.
        binding.rootWithoutDescription.setPadding(0, vPadding, 0, vPadding);
    }

    private void setupAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);
        // A missing attribute yields a null string. setNvTitle ignores a null, and setNvHint turns
        // it into an empty hint.
        setNvTitle(typedArray.getString(13));
        setNvHint(typedArray.getString(10));
        setNvBadge(typedArray.getString(5));
        setNvAsBadge(typedArray.getBoolean(4, false));
        // If the colour attribute is missing, the title uses the NV_15_Black colour resource.
        setNvTitleColor(typedArray.getColor(14, ContextCompat.getColor(getContext(), R.color.NV_15_Black)));
        setNvShowRightBtn(typedArray.getBoolean(12, true));
        try {
            // If resolving the drawable fails, the error is logged and the layout's own icon
            // stays. Because the exception is caught, recycle below still runs.
            setNvIcon(typedArray.getDrawable(11));
        } catch (Exception e) {
            LoggerFactory.getLogger(NvClickableItem.class.getSimpleName()).error(Throwables.getStackTraceAsString(e));
        }
        typedArray.recycle();
    }

    public void setNvTitleColor(@ColorInt int color) {
        binding.leftText.setTextColor(color);
    }

    public void setNvShowRightBtn(boolean visible) {
        binding.setIconVisible(visible);
    }

    public void setNvTitle(String title) {
        if (title != null) {
            binding.leftText.setText(title);
        }
    }

    public void setNvHint(@StringRes int hintRes) {
        setNvHint(getContext().getString(hintRes));
    }

    public void setNvHint(String hintNullable) {
        // A null hint becomes an empty string and leaves the right text's visibility unchanged,
        // while a non-null hint forces it visible. Nothing here ever hides it.
        if (hintNullable == null) {
            hintNullable = "";
        } else {
            binding.rightText.setVisibility(VISIBLE);
        }
        binding.setTxtHint(hintNullable);
    }

    @Nullable
    public String getNvTitleText() {
        // Returns null instead of throwing while binding is not yet set.
        if (binding != null && binding.leftText != null) {
            return binding.leftText.getText().toString();
        } else return null;
    }


    @Nullable
    public String getHintText() {
        return binding == null ? null : binding.getTxtHint();
    }

    public String getBadgeText() {
        return binding.getTxtBadge();
    }

    public void setNvIcon(Drawable drawable) {
        // A null drawable is ignored, so a null cannot clear the current icon.
        if (binding != null && drawable != null) {
            binding.rightIcon.setImageDrawable(drawable);
        }
    }

    public void setNvIcon(@DrawableRes int intRes) {
        if (binding == null) {
            return;
        }
        binding.rightIcon.setImageResource(intRes);
    }

    public void setNvAsBadge(boolean isBadge) {
        binding.setTxtAsBadge(isBadge);
        // Passing true makes the right text visible, but passing false leaves its visibility as it
        // was.
        if (isBadge) {
            binding.rightText.setVisibility(VISIBLE);
        }
    }

    public void setNvBadge(String badge) {
        binding.setTxtBadge(badge);
    }

    public void setNvDescription(@StringRes int descriptionRes) {
        setNvDescription(getContext().getString(descriptionRes));
    }

    public void setNvDescription(@Nullable String description) {
        binding.setNvDescription(description);
    }

    public void setNvDescriptionEnabled(boolean enable) {
        binding.setNvDescriptionEnabled(enable);
    }

    public void setNvRightTextSelectable(boolean selectable) {
        binding.rightText.setTextIsSelectable(selectable);
    }

    public boolean isNvDescriptionEnabled() {
        return binding.getNvDescriptionEnabled();
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // A listener that is already a ClickDelegate is passed through so it is not wrapped twice.
        // Any other listener, including null, is wrapped in a ClickWrapper.
        super.setOnClickListener(l instanceof ClickDelegate ? l : new ClickWrapper(l));
    }
}
