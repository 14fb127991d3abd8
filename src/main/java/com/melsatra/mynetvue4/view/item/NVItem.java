/*
 * A configurable list row with optional left and right checkboxes, left and right icons, left
 * text, left tips, right text and a red-point badge, each hidden until it is given a value. XML
 * attributes from the NVItem styleable are read once in the constructor and passed to the same
 * public setters that code can call later. Text and badge values go into an NVItemModel bound to
 * the layout, while visibility and backgrounds are set directly on the bound views. Checkbox
 * handlers named in XML are found by reflection on the context's class.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NVItemBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NVItem extends LinearLayout {

    /**
     * Bound to the layout in init; the text and badge setters write into its observable fields.
     */
    private NVItemModel mModel = new NVItemModel();
    private NVItemBinding mBinding;
    /**
     * RED_POINT_GONE and RED_POINT_FOREVER are the two special values accepted by
     * setNvRedPointNum.
     */
    public static final int RED_POINT_GONE = 0;
    public static final int RED_POINT_FOREVER = -1;

    public NVItem(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
        // init must run before setupAttr, because every setter called there uses mBinding.
        init();
        setupAttr(atts);
    }

    public NVItem(Context context){
        this(context, null);
    }

    public NVItem(Context context, AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }

    private void init() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.nv_item_view, this, true);
        mBinding.setModel(mModel);
    }

    private void setupAttr(AttributeSet attrs) {
        Context context = getContext();
        // Missing resource attributes read as 0 and missing strings as null, and each setter hides
        // its widget for those values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NVItem);

        // set widget
        setNvLeftCheckBoxBackground(        typedArray.getResourceId(   R.styleable.NVItem_nvLeftCheckBoxBackground,     0));
        setNvRightCheckBoxBackground(       typedArray.getResourceId(   R.styleable.NVItem_nvRightCheckBoxBackground,    0));
        setNvLeftIconSrc(                   typedArray.getResourceId(   R.styleable.NVItem_nvLeftIconSrc,                0));
        setNvRightIconSrc(                  typedArray.getResourceId(   R.styleable.NVItem_nvRightIconSrc,               0));
        setNvRedPointBackground(            typedArray.getResourceId(   R.styleable.NVItem_nvRedPointBackground,         0));
        setNvLeftText(                      typedArray.getString(       R.styleable.NVItem_nvLeftText));
        setNvLeftTips(                      typedArray.getString(       R.styleable.NVItem_nvLeftTips));
        setNvRightText(                     typedArray.getString(       R.styleable.NVItem_nvRightText));
        setNvRedPointNum(                   typedArray.getInt(          R.styleable.NVItem_nvRedPointNum,                0));

        // set checkbox handle
        setOnChangedListener(typedArray.getString(R.styleable.NVItem_nvOnLeftCheckBoxChanged), mBinding.leftCb);
        // These run after the background setters, so a handler name shows its checkbox even when
        // no background was given.
        setOnChangedListener(typedArray.getString(R.styleable.NVItem_nvOnRightCheckBoxChanged), mBinding.rightCb);

        // Recycled only after the last read; the array must not be used past this point.
        typedArray.recycle();
    }

    /********************************** left widget **********************************/
    public void setNvLeftCheckBoxBackground(int nvLef){
        // 0 means no background resource, so the checkbox is hidden; any other id becomes its
        // background and shows it.
        if (nvLef == 0) {
            mBinding.leftCb.setVisibility(View.GONE);
        } else {
            mBinding.leftCb.setBackgroundResource(nvLef);
            mBinding.leftCb.setVisibility(View.VISIBLE);
        }
    }

    /********************************** right widget **********************************/
    public void setNvRightCheckBoxBackground(int nvRight){
        if (nvRight == 0) {
            mBinding.rightCb.setVisibility(View.GONE);
        } else {
            mBinding.rightCb.setBackgroundResource(nvRight);
            mBinding.rightCb.setVisibility(View.VISIBLE);
        }
    }

    /***********************************left icon*********************************************************/
    public void setNvLeftIconSrc(int iconLeftID) {
        // The icon is applied as the view's background, not as image content; id 0 hides it.
        if (iconLeftID == 0) {
            mBinding.leftIcon.setVisibility(View.GONE);
        } else {
            mBinding.leftIcon.setBackgroundResource(iconLeftID);
            mBinding.leftIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drawable overload for use from code; null hides the icon just as id 0 does.
     */
    public void setNvLeftIconSrc(Drawable leftIconDrawable) {
        if (leftIconDrawable == null) {
            mBinding.leftIcon.setVisibility(View.GONE);
        } else {
            mBinding.leftIcon.setBackground(leftIconDrawable);
            mBinding.leftIcon.setVisibility(View.VISIBLE);
        }
    }

    /***********************************right icon*********************************************************/
    public void setNvRightIconSrc(int nvRight){
        if (nvRight == 0) {
            mBinding.rightIcon.setVisibility(View.GONE);
        } else {
            mBinding.rightIcon.setBackgroundResource(nvRight);
            mBinding.rightIcon.setVisibility(View.VISIBLE);
        }
    }

    /************************************ red point *****************************************************/
    public void setNvRedPointBackground(int redPointTextBg){
        // Only the background changes here; visibility is left to setNvRedPointNum.
        mBinding.redPoint.setBackgroundResource(redPointTextBg);
    }


    /**************************************Text**************************************/
    public void setNvLeftText(int nvLeftTextId) {
        // An id that does not resolve, including 0, is treated as an empty string and so hides the
        // text.
        try {
            String text = getContext().getResources().getString(nvLeftTextId);
            setNvLeftText(text);
        } catch (Resources.NotFoundException e) {
            setNvLeftText("");
        }
    }

    public void setNvLeftText(String nvLeftText) {
        // Empty or null hides the view but leaves the old model text in place; a later non-empty
        // value replaces it.
        if (TextUtils.isEmpty(nvLeftText)) {
            mBinding.leftText.setVisibility(View.GONE);
        } else {
            mModel.nvLeftText.set(nvLeftText);
            mBinding.leftText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same lookup as setNvLeftText(int): an id that does not resolve hides the tips.
     */
    public void setNvLeftTips(int nvLeftTipsId) {
        try {
            String tips = getContext().getResources().getString(nvLeftTipsId);
            setNvLeftTips(tips);
        } catch (Resources.NotFoundException e) {
            setNvLeftTips("");
        }
    }

    public void setNvLeftTips(String nvLeftTips) {
        if (TextUtils.isEmpty(nvLeftTips)) {
            mBinding.leftTips.setVisibility(View.GONE);
        } else {
            mModel.nvLeftTips.set(nvLeftTips);
            mBinding.leftTips.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same rule as the left text: an id that does not resolve hides the right text.
     */
    public void setNvRightText(int nvRightTextId) {
        try {
            String text = getContext().getResources().getString(nvRightTextId);
            setNvRightText(text);
        } catch (Resources.NotFoundException e) {
            setNvRightText("");
        }

    }

    public void setNvRightText(String nvRightText) {
        if (TextUtils.isEmpty(nvRightText)) {
            mBinding.rightText.setVisibility(View.GONE);
        } else {
            mModel.nvRightText.set(nvRightText);
            mBinding.rightText.setVisibility(View.VISIBLE);
        }
    }

    /********************
     * @param nvRedPointNum
     * -1: forever
     * =0: gone
     * >0: shown with the number
     */
    public void setNvRedPointNum(int nvRedPointNum) {
        // Example: 3 shows "3", -1 shows the badge with no text, and 0 hides it; any other
        // negative value leaves the badge as it was.
        if (nvRedPointNum == RED_POINT_GONE) {
            mBinding.redPoint.setVisibility(View.GONE);
        } else if (nvRedPointNum == RED_POINT_FOREVER) {
            mModel.nvRedPointNum.set("");
            mBinding.redPoint.setVisibility(View.VISIBLE);
        } else if (nvRedPointNum > 0) {
            mModel.nvRedPointNum.set(String.valueOf(nvRedPointNum));
            mBinding.redPoint.setVisibility(View.VISIBLE);
        }
    }

    /************************************ set listener **********************************************/
    public void setLeftCheckBoxChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        // A null listener hides the checkbox; setting a listener shows it, even if no background
        // was given.
        if (listener == null) {
            mBinding.leftCb.setVisibility(View.GONE);
        } else {
            mBinding.leftCb.setOnCheckedChangeListener(listener);
            mBinding.leftCb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as the left checkbox: null hides, a listener shows.
     */
    public void setRightCheckBoxChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        if (listener == null) {
            mBinding.rightCb.setVisibility(View.GONE);
        } else {
            mBinding.rightCb.setOnCheckedChangeListener(listener);
            mBinding.rightCb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty or null name leaves the checkbox untouched. Otherwise the checkbox is shown, and on
     * each change a public method with that name taking (CompoundButton, boolean) is looked up on
     * the context's class, including inherited methods, and invoked on the context.
     */
    private void setOnChangedListener(final String handlerName, CheckBox checkBox){
        if (!TextUtils.isEmpty(handlerName)) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                private Method mHandler;

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // The lookup happens on the first change and the Method is cached; if the
                        // lookup fails, it is tried again on the next change.
                        if (mHandler == null) {
                            mHandler = getContext().getClass().getMethod(handlerName,
                                    CompoundButton.class, boolean.class);
                        }
                        mHandler.invoke(getContext(), buttonView, isChecked);

                    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
