/*
 * A compound input widget that inflates a data-bound layout into itself and drives it through a
 * shared NVEditTextModel, whose observable fields the layout reads. Every constructor ends in the
 * three-argument one, which inflates and binds first and only then applies XML attributes through
 * the public setters. Text flows both ways: setNvEditText writes the model, while
 * setTextAttrChanged attaches a watcher that reports user edits back to data binding and clears
 * the tips. Setting non-empty tips makes them visible and plays a short horizontal shake.
 */
package com.melsatra.mynetvue4.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;

import com.melsatra.mynetvue4.NVEditTextBinding;
import com.melsatra.mynetvue4.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVEditText extends LinearLayout {
    private static final Logger LOG = LoggerFactory.getLogger("NVEditText");
    /**
     * Compared against model.type in NVEditTextModel.refreshTextType: only TYPE_TEXT gives plain
     * input, and any other value masks the text unless the show-password flag is set there.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PASSWORD = 1;

    private NVEditTextBinding binding;
    /**
     * Created as a field initializer, so it already exists when the constructor body runs init and
     * hands it to the binding.
     */
    private NVEditTextModel model = new NVEditTextModel();

    /**
     * Read by NVTextWatcher on every edit; when true, typing leaves the current tips text in
     * place.
     */
    private boolean alwaysShowTips = false;


    public NVEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before setupAttr, because setNvEditTextType and setNvEditTextColor
        // dereference binding.nvEditTextMain and would fail on a null binding.
        init(context);
        setupAttr(context, attrs);
    }

    public NVEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NVEditText(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.nv_edit_text, this, true);
        binding.setModel(model);
    }

    private void setupAttr(Context context, AttributeSet attrs) {
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NVEditText);

        // Unset string attributes come back as null, which each setter turns into an empty string.
        setNvEditText(ta.getString(R.styleable.NVEditText_nvEditText));
        setNvEditTextHint(ta.getString(R.styleable.NVEditText_nvEditTextHint));
        // A non-empty tips attribute makes the view shake once while it is being constructed.
        setNvEditTextTips(ta.getString(R.styleable.NVEditText_nvEditTextTips));

        this.alwaysShowTips = ta.getBoolean(R.styleable.NVEditText_nvEditTextTipsFixed, false);

        final int type = ta.getInt(R.styleable.NVEditText_nvEditTextType, TYPE_TEXT);
        setNvEditTextType(type);

        // 0 means no icon was given; it is still passed on, so model.iconResID is set to 0.
        final int icon = ta.getResourceId(R.styleable.NVEditText_nvEditTextIcon, 0);
        if (icon != 0) {
            LOG.debug("NVEditText_nvEditTextIcon:{}", getIconName(icon));
        }
        setNvEditTextIcon(icon);



        final int defaultColor = ContextCompat.getColor(context, R.color.edit_text);
        // The color attribute is read as a plain int and falls back to the edit_text color
        // resource.
        final int color = ta.getInt(R.styleable.NVEditText_nvEditTextColor, defaultColor);

        setNvEditTextColor(color);
        // Recycled only after the last attribute read, since the TypedArray must not be used
        // afterwards.
        ta.recycle();
    }

    public void setNvEditTextIcon(@DrawableRes int id) {
        if (id != 0) {
            LOG.debug("setNvEditTextIcon: {}", getIconName(id));
        }
        model.iconResID.set(id);
    }

    /**
     * Used only for debug logging; if the id has no resource entry, the decimal id is returned
     * instead.
     */
    private String getIconName(@DrawableRes int id) {
        String name = null;
        try {
            name = getResources().getResourceEntryName(id);
        } catch (Exception e) {
            name = Integer.toString(id);
        }
        return name;
    }

    public void setNvEditTextHint(@StringRes int id) {
        setNvEditTextHint(getContext().getResources().getString(id));
    }

    public void setNvEditTextHint(String string) {
        if (string == null) {
            string = "";
        }
        model.hint.set(string);
    }

    public void setNvEditTextColor(int color) {
        binding.nvEditTextMain.setTextColor(color);
    }

    public void setNvEditTextTips(@StringRes int id) {
        setNvEditTextTips(getContext().getResources().getString(id));
    }

    /**
     * Null counts as empty. Empty tips hide the tips view with GONE. Non-empty tips show it and
     * restart the shake on every call, even when the text is unchanged.
     */
    public void setNvEditTextTips(String tips) {
        if (tips == null)
            tips = "";
        model.tips.set(tips);
        if ("".equals(tips)) {
            model.tipsVisibility.set(View.GONE);
        } else {
            model.tipsVisibility.set(View.VISIBLE);
            nope().start();
        }
    }

    // horizontal shake animation
    private ObjectAnimator nope() {
        // Keyframes swing left and right with growing, then shrinking, amplitude over 500 ms and
        // end at 0, so the view comes back to rest; with distanceX = 20 px the offsets are 0, -10,
        // 10, -20, 20, -10, 10, 0.
        int distanceX = this.getResources().getDimensionPixelOffset(R.dimen.nv_edit_text_animator_x);
        return ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                        Keyframe.ofFloat(0.0f, 0.0f),
                        Keyframe.ofFloat(0.10f, -distanceX / 2),
                        Keyframe.ofFloat(0.26f, distanceX / 2),
                        Keyframe.ofFloat(0.42f, -distanceX),
                        Keyframe.ofFloat(0.58f, distanceX),
                        Keyframe.ofFloat(0.74f, -distanceX / 2),
                        Keyframe.ofFloat(0.90f, distanceX / 2),
                        Keyframe.ofFloat(1.0f, 0.0f)
                )).setDuration(500);
    }

    public void setNvEditTextType(int type) {
        // The type is stored before refreshTextType, which reads it back from the model to pick
        // the input type.
        model.type.set(type);
        model.refreshTextType(binding.nvEditTextMain);
    }

    public void setNvEditText(@StringRes int id) {
        setNvEditText(getContext().getResources().getString(id));
    }

    public void setNvEditText(String string) {
        if(string == null) {
            string = "";
        }
        // ObservableField.set compares by reference, so this content check keeps an equal string
        // from sending another change notification during a two-way binding round trip.
        if(!string.equals(model.text.get())){
            model.text.set(string);
        }
    }

    public String getNvEditText() {
        return model.text.get();
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);
    }

    // for data binding
    public void setTextAttrChanged(final InverseBindingListener textChange) {
        if (textChange != null) {
            NVTextWatcher watcher = new NVTextWatcher(textChange);
            binding.nvEditTextMain.addTextChangedListener(watcher);
        }
    }

    /**
     * An inner, non-static class, so it can read the enclosing view's alwaysShowTips and model.
     */
    public class NVTextWatcher implements TextWatcher {
        private InverseBindingListener mBindListener;

        NVTextWatcher(InverseBindingListener bindListener) {
            this.mBindListener = bindListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The binding listener is told first, so the framework reads the new text before the
            // tips text is emptied.
            mBindListener.onChange();

            if (!alwaysShowTips) {
                model.tips.set("");
            }

        }
    }
}
