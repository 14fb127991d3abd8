/*
 * A settings row with a title, an optional hint, a description and a switch, inflated from a
 * data-bound layout into this FrameLayout. XML attributes are applied through the public setters
 * once binding exists. The checked-change listener is stored both on the switch and in a weak
 * reference. That lets setNvCheckedQuiet detach it, change the state without a callback, and then
 * reattach it.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewSwitchItemBinding;

import java.lang.ref.WeakReference;

public class NvSwitchItem extends FrameLayout {
    private ViewSwitchItemBinding binding;
    /**
     * Holds the last listener passed to setOnCheckedChangeListener and is read back only by
     * setNvCheckedQuiet. Because the reference is weak, it does not by itself keep the listener
     * alive.
     */
    private WeakReference<CompoundButton.OnCheckedChangeListener> listenerRef;
    public NvSwitchItem(Context context) {
        this(context, null);
    }

    public NvSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters, because the setters that setupAttr calls need the binding that init
        // creates.
        init();
        setupAttr(attrs);

    }

    private void init() {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_switch_item, this, true);

    }

    public void setNoHorizontalPadding () {
        // All four sides are cleared here, whereas NvClickableItem keeps the vertical padding.
        binding.rootWithoutDescription.setPadding(0, 0, 0, 0);
    }

    private void setupAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);
        setNvTitle(typedArray.getString(13));
        setNvHint(typedArray.getString(10));
        // This runs before any listener can be attached, so setting the initial checked state
        // notifies nobody.
        setNvChecked(typedArray.getBoolean(6, false));
        setNvDescription(typedArray.getString(7));
        setNvDescriptionEnabled(typedArray.getBoolean(8, false));
        typedArray.recycle();
    }

    public void setNvChecked(boolean checked) {
        binding.rightSwitch.setChecked(checked);
    }

    public void setNvCheckedQuiet(boolean checked) {
        // Detaching first stops setChecked from firing the listener. The listener reattached
        // afterwards comes from listenerRef, not from whatever the switch held before.
        binding.rightSwitch.setOnCheckedChangeListener(null);
        setNvChecked(checked);
        binding.rightSwitch.setOnCheckedChangeListener(ReferenceUtils.get(listenerRef));
    }

    public void setNvTitle(String title) {
        if (title != null) {
            binding.leftText.setText(title);
        }
    }
    
    public void setNvHint(String hint) {
        // Only a non-null hint sets leftHint and makes it visible; a null leaves both its text and
        // its visibility unchanged.
        if (hint != null) {
            binding.leftHint.setText(hint);
            binding.leftHint.setVisibility(VISIBLE);
        }
    }

    public boolean isNvChecked() {
        return binding.rightSwitch.isChecked();
    }

    public void setOnSwitchClickListener(View.OnClickListener mClickListener) {
        // This listener runs on user clicks, so state changes made through setNvChecked do not
        // trigger it.
        binding.rightSwitch.setOnClickListener(mClickListener);
    }
    
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        listenerRef = new WeakReference<>(listener);
        binding.rightSwitch.setOnCheckedChangeListener(listener);
    }

    public void setNvDescription(@StringRes int descriptionRes) {
        setNvDescription(getContext().getString(descriptionRes));
    }

    public void setNvDescription(CharSequence s) {
        binding.setNvDescription(s);
    }

    public void setNvDescriptionEnabled(boolean enable) {
        binding.setNvDescriptionEnabled(enable);
    }

    public void setNvDescriptionMovementMethod(@Nullable MovementMethod method) {
        binding.description.setMovementMethod(method);
    }

    public boolean isNvDescriptionEnabled() {
        return binding.getNvDescriptionEnabled();
    }
}
