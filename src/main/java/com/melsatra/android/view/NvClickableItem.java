/*
 * A settings-style row with a title on the left and hint or badge text and an icon on the right,
 * backed by a data-bound layout. The constructor inflates the binding and seeds its variables,
 * then reads the NvCommon XML attributes through the public setters. Most setters only write
 * binding variables such as the hint, badge, enabled and description values, and the layout's
 * expressions turn these into what is shown. Click listeners are passed through a wrapping step
 * before they reach LinearLayout.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.databinding.ViewClickableItemBinding;
import com.melsatra.client.utils.Throwables;

import org.slf4j.LoggerFactory;

public class NvClickableItem extends LinearLayout {

    private ViewClickableItemBinding binding;

    public NvClickableItem(@NonNull Context context) {
        this(context, null);
    }

    public NvClickableItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvClickableItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binding has to exist before setupAttr runs, since nearly every setter dereferences it
        // without a null check.
        init();
        setupAttr(attrs);
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_clickable_item, this, true);
        // Starting values for the binding variables: enabled, right icon shown, right text drawn
        // as plain text rather than as a badge.
        binding.setNvEnable(true);
        binding.setIconVisible(true);
        binding.setTxtAsBadge(false);
    }

    public void setNoHorizontalPadding() {
        // Keeps the vertical padding from the dimension resource on both top and bottom, but sets
        // left and right to zero on the root layout without a description.
        int vertical = getResources().getDimensionPixelOffset(R.dimen.device_setting_item_padding_vertical);
        binding.rootWithoutDescription.setPadding(0, vertical, 0, vertical);
    }

    private void setupAttr(@Nullable AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);

        setNvTitle(ta.getString(R.styleable.NvCommon_nvTitle));
        setNvHint(ta.getString(R.styleable.NvCommon_nvHint));
        // The fallback is the binding's current value, which init has just set to true, so a
        // missing nvEnable attribute leaves the row enabled.
        setNvEnable(ta.getBoolean(R.styleable.NvCommon_nvEnable, binding == null || binding.getNvEnable()));
        setNvBadge(ta.getString(R.styleable.NvCommon_nvBadge));
        setNvAsBadge(ta.getBoolean(R.styleable.NvCommon_nvAsBadge, false));
        // Title colour defaults to the NV_15_Black colour resource when the attribute is absent.
        setNvTitleColor(ta.getColor(R.styleable.NvCommon_nvTitleColor, ContextCompat.getColor(getContext(), R.color.NV_15_Black)));
        setNvShowRightBtn(ta.getBoolean(R.styleable.NvCommon_nvShowRightBtn, true));
        // Only the icon read is guarded: a failure while loading the drawable is logged, and the
        // rest of the attributes are still applied and the TypedArray still recycled.
        try {
            setNvIcon(ta.getDrawable(R.styleable.NvCommon_nvIcon));

        } catch (Exception e) {
            LoggerFactory.getLogger("NvClickableItem").error(Throwables.getStackTraceAsString(e));
        }
        ta.recycle();
    }

    public void setNvTitleColor(int color) {
        binding.leftText.setTextColor(color);
    }

    public void setNvShowRightBtn(boolean isShow) {
        binding.setIconVisible(isShow);
    }

    public void setNvTitle(String title) {
        if (title != null) {
            binding.leftText.setText(title);
        }
    }

    public void setNvHint(@StringRes int hintResource) {
        setNvHint(getContext().getString(hintResource));
    }

    public void setNvHint(String hint) {
        // A null hint is stored as an empty string and leaves the right text's visibility alone; a
        // non-null hint also forces the right text visible. No path here hides it again.
        if (hint == null) {
            hint = "";
        } else {
            binding.rightText.setVisibility(VISIBLE);
        }
        binding.setTxtHint(hint);
    }

    public String getNvTitleText() {
        // Returns null only before the binding exists; afterwards it reports the title text as
        // currently shown.
        if (binding == null || binding.leftText == null) {
            return null;
        }
        return binding.leftText.getText().toString();
    }

    public String getHintText() {
        if (binding == null) {
            return null;
        }
        return binding.getTxtHint();
    }

    public String getBadgeText() {
        return binding.getTxtBadge();
    }

    public void setNvIcon(Drawable icon) {
        if (binding != null && icon != null) {
            binding.rightIcon.setImageDrawable(icon);
        }
    }

    /**
     * Unlike the Drawable overload, a resource id is applied even when it is 0, and the only guard
     * is a missing binding.
     */
    public void setNvIcon(int iconResId) {
        if (binding == null) {
            return;
        }
        binding.rightIcon.setImageResource(iconResId);
    }

    public void setNvAsBadge(boolean isBadge) {
        binding.setTxtAsBadge(isBadge);
        // Turning badge mode on makes the right text visible, while turning it off only clears the
        // flag and leaves visibility as it was.
        if (isBadge) {
            binding.rightText.setVisibility(VISIBLE);
        }
    }

    public void setNvBadge(String badge) {
        binding.setTxtBadge(badge);
    }

    public void setNvEnable(boolean enabled) {
        binding.setNvEnable(enabled);
    }

    /**
     * Reports false when there is no binding yet instead of throwing.
     */
    public boolean isNvEnable() {
        return binding != null && binding.getNvEnable();
    }

    public void setNvDescription(@StringRes int description) {
        setNvDescription(getContext().getString(description));
    }

    public void setNvDescription(String description) {
        binding.setNvDescription(description);
    }

    public void setNvDescriptionEnabled(boolean isEnabled) {
        binding.setNvDescriptionEnabled(isEnabled);
    }

    public void setNvRightTextSelectable(boolean isSelectable) {
        binding.rightText.setTextIsSelectable(isSelectable);
    }

    public boolean isNvDescriptionEnabled() {
        return binding.getNvDescriptionEnabled();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Any listener that is not already a ClickDelegate, including null, is wrapped in a new
        // ClickWrapper. A ClickDelegate is passed through as it is, so it is not wrapped a second
        // time.
        super.setOnClickListener( l instanceof ClickDelegate ? l : new ClickWrapper(l));
    }
}
