/*
 * Wraps a check box and a line of text in one LinearLayout, so a screen can read and set an
 * agreement choice and its wording. Every constructor reaches init. init inflates layout_agreement
 * through its binding and then applies the nvTitle and nvChecked XML attributes. Every other
 * method goes through the binding's checkBox or textView, so none of them can run before init.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;

public class AgreementLayoutV2 extends LinearLayout{
    private AgreementLayoutV2Binding binding;

    public AgreementLayoutV2(Context context) {
        this(context, null);
    }

    public AgreementLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public boolean isAgree() {
        return binding.checkBox.isChecked();
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaches the inflated layout to this LinearLayout, so the check box and text become its
        // children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_agreement, this, true);
        // nvChecked defaults to true, so a layout that omits it starts ticked.
        final TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);
        String title = arr.getString(R.styleable.NvCommon_nvTitle);
        setNvTitle(title);
        this.setNvChecked(arr.getBoolean(R.styleable.NvCommon_nvChecked, true));
        // The TypedArray must be recycled after the last attribute is read.
        arr.recycle();
    }

    public void setNvChecked(boolean checked) {
        binding.checkBox.setChecked(checked);
    }

    public void setNvTitle(String title){
        // A null title, as from a missing nvTitle attribute, leaves the layout's own text in
        // place.
        if (title != null) {
            binding.textView.setText(title);
        }
    }

    public boolean isNvChecked(){
        return binding.checkBox.isChecked();
    }

    public void setSpannableText(SpannableString spannableString){
        binding.textView.setText(spannableString);
        // LinkMovementMethod lets ClickableSpans in the text react to taps. The transparent
        // highlight hides the press colour on a tapped link.
        binding.textView.setHighlightColor(Color.TRANSPARENT);
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        binding.checkBox.setOnCheckedChangeListener(listener);
    }

}
