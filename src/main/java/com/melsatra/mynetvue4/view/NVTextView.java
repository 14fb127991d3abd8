/*
 * Text view that, when the bold attribute is set, replaces every typeface it is given with the
 * Lato bold font loaded from assets.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.melsatra.client.utils.LanguageUtils;
import com.melsatra.mynetvue4.R;

public class NVTextView extends AppCompatTextView {
    private boolean mBold = false;

    public NVTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttr(attrs);
        // Any setTypeface call made while the super constructor ran saw mBold still false, so the
        // typeface is applied again once the attribute is known.
        if(mBold) setTypeface(getTypeface());
    }

    public NVTextView(Context context) {
        this(context, null);
    }

    public NVTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    private void setupAttr(@Nullable AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NVTextView);
        mBold = a.getBoolean(R.styleable.NVTextView_bold, false);
        a.recycle();
    }

    @Override
    public void setTypeface(Typeface tf) {
        // Each bold call loads the font file from assets again; when mBold is false the given
        // typeface passes through unchanged, including null.
        AssetManager assets = getContext().getAssets();
        if(mBold) {
            if(LanguageUtils.supportChinese()) {
                tf = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf");
            } else {
                tf = Typeface.createFromAsset(assets, "fonts/Lato-Bold.ttf");
            }
        }
        super.setTypeface(tf);
    }
}
