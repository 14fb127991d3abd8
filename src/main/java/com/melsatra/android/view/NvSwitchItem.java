/*
 * Builds a settings row from a data-bound layout holding a title, an optional hint, a switch and
 * an optional description, and applies the NvCommon XML attributes to it at construction. The
 * enabled and description flags are kept in the binding, while checked state and listeners go
 * straight to the switch. The last change listener is also held weakly so that quiet updates can
 * detach it, set the state and attach it again. enableQuietMode makes setNvChecked take that
 * route.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.utils.RxUtils;
import com.melsatra.android.view.databinding.ViewSwitchItemBinding;
import com.melsatra.client.utils.StringUtils;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSwitchItem extends FrameLayout {
    private static final Logger LOG = LoggerFactory.getLogger(NvSwitchItem.class.getSimpleName());
    private ViewSwitchItemBinding binding;
    /**
     * When true, setNvChecked changes the switch without firing the change listener.
     */
    private boolean quietMode = false;

    /**
     * Only read to restore the listener after a quiet update; the switch itself is given the
     * listener directly.
     */
    private WeakReference<CompoundButton.OnCheckedChangeListener> listenerRef;

    public NvSwitchItem(Context context) {
        this(context, null);
    }

    public NvSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with defStyle 0; init must run before setupAttr because
     * every setter it calls goes through binding.
     */
    public NvSwitchItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        setupAttr(attrs);
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_switch_item, this, true);
        // Starts enabled, and setupAttr then uses this as the default when nvEnable is absent.
        binding.setNvEnable(true);
    }

    public void setNoHorizontalPadding() {
        binding.rootWithoutDescription.setPadding(0, 0, 0, 0);
    }
    private void setupAttr(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);
        // init has already set nvEnable to true, so a layout without nvEnable yields an enabled
        // switch.
        final boolean switchEnable = a.getBoolean(R.styleable.NvCommon_nvEnable, binding == null || binding.getNvEnable());
        final boolean checked = a.getBoolean(R.styleable.NvCommon_nvChecked, false);
        final String title = a.getString(R.styleable.NvCommon_nvTitle);
        final String hint = a.getString(R.styleable.NvCommon_nvHint);
        String desc = a.getString(R.styleable.NvCommon_nvDescription);
        boolean descEnabled = a.getBoolean(R.styleable.NvCommon_nvDescriptionEnabled, false);
        setNvTitle(title);
        setNvHint(hint);
        // Runs inside the constructor, before any change listener can be attached, so the initial
        // checked value reaches no listener.
        setNvChecked(checked);
        // The frame's enabled state and the bound nvEnable flag take the same value.
        setEnabled(switchEnable);
        setNvEnable(switchEnable);
        setNvDescription(desc);
        setNvDescriptionEnabled(descEnabled);
        // Recycled only after every attribute has been read.
        a.recycle();
    }

    public NvSwitchItem enableQuietMode(boolean mode) {
        this.quietMode = mode;
        return this;
    }

    public void setNvChecked(boolean ch) {
        if (this.quietMode) {
            setNvCheckedQuiet(ch);
        } else {
            binding.rightSwitch.setChecked(ch);
        }
    }

    public void setNvCheckedQuiet(boolean ch) {
        // remove, reset listener and mute the Switch's change listener
        binding.rightSwitch.setOnCheckedChangeListener(null);
        binding.rightSwitch.setChecked(ch);
        // If the weakly held listener has been collected or none was ever set, the switch is left
        // without a change listener.
        CompoundButton.OnCheckedChangeListener listener = this.listenerRef != null ? this.listenerRef.get() : null;
        binding.rightSwitch.setOnCheckedChangeListener(listener);
    }

    public void setNvTitle(final String s) {
        // A null title leaves the current text as it is.
        if (s != null) binding.leftText.setText(s);
    }

    public void setNvHint(String hint) {
        // This only ever shows the hint; a null hint never hides one that is already visible.
        if (hint != null) {
            binding.leftHint.setText(hint);
            binding.leftHint.setVisibility(VISIBLE);
        }
    }

    public boolean isNvChecked() {
        return binding.rightSwitch.isChecked();
    }

    public void setNvEnable(boolean isEnable) {
        binding.setNvEnable(isEnable);
    }

    public boolean isNvEnable() {
        return binding.getNvEnable();
    }

    public void setOnSwitchClickListener(View.OnClickListener l) {
        // Fires on taps only; setNvChecked does not trigger it, so quiet mode has no effect on it.
        binding.rightSwitch.setOnClickListener(l);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        final String entryName = RxUtils.getResourceEntryName(getContext(), getId());
        LOG.debug("entryName:{}, listener:{}", entryName, StringUtils.check(l));
        // The weak copy is what setNvCheckedQuiet restores; passing null clears both the copy and
        // the switch's listener.
        this.listenerRef = new WeakReference<>(l);
        binding.rightSwitch.setOnCheckedChangeListener(l);
    }

    public void setNvDescription(int resId) {
        // The string is resolved here, so an unknown id fails at this call rather than in the
        // binding.
        this.setNvDescription(getContext().getString(resId));
    }

    public void setNvDescription(CharSequence charSequence) {
        binding.setNvDescription(charSequence);
    }

    public void setNvDescriptionEnabled(boolean enabled) {
        binding.setNvDescriptionEnabled(enabled);
    }

    public void setNvDescriptionMovementMethod(MovementMethod method) {
        binding.description.setMovementMethod(method);
    }

    public boolean isNvDescriptionEnabled() {
        return binding.getNvDescriptionEnabled();
    }

}
