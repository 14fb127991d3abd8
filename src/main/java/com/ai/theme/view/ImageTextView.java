/*
 * Builds a vertical, centered control with an icon above a text label, set up from XML attributes
 * that are read once in the constructor. The three-argument constructor stores drawable, size,
 * color and text in final fields, then initView creates both children and applies those values.
 * Selection is passed down to both children, so the icon tint list and any text color state list
 * follow the parent's selected flag, and empty text hides the label.
 */
package com.ai.theme.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ai.addx.themeMain.R;

/**
 * 显示带图标和文字的view
 */
public class ImageTextView extends LinearLayout  {

    /**
     * Attribute values captured by the constructor; they are applied to the children only inside
     * initView.
     */
    private final Drawable mDrawable;
    private final float mTextSize;
    private final ColorStateList mTextColor;
    private final String mText;
    private ImageView mImageView;
    private TextView mTextView;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the ImageTextView styleable is read here; defStyleAttr is passed to the superclass
        // but is not used to resolve these attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        mDrawable = a.getDrawable(R.styleable.ImageTextView_drawable);
        // getDimension returns pixels, and the default is 12sp converted with the current display
        // metrics, e.g. 24px when the scaled density is 2.
        mTextSize = a.getDimension(R.styleable.ImageTextView_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        mTextColor = a.getColorStateList(R.styleable.ImageTextView_textColor);
        mText = a.getString(R.styleable.ImageTextView_text);
        a.recycle();
        initView();
    }

    /**
     * 初始化布局，width，height，height使用默认值
     */
    private void initView() {
        setGravity(Gravity.CENTER);
        setClickable(true);
        setOrientation(VERTICAL);
        mImageView = new ImageView(getContext());
        mImageView.setEnabled(true);
        mTextView = new TextView(getContext());
        // The unit is PX because mTextSize is already in pixels; passing it as SP would scale it a
        // second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        if (mTextColor != null) {
            mTextView.setTextColor(mTextColor);
        }
        mTextView.setGravity(Gravity.CENTER);
        // Goes through setText so a missing text attribute (null) hides the label from the start.
        setText(mText);
        if (mDrawable != null) {
            setDrawable(mDrawable);
        }

        // Add order sets the vertical layout, with the icon first and the label below it.
        addView(mImageView);
        addView(mTextView);
    }

    /**
     * 设置图片
     *
     * @param resId
     */
    public void setDrawable(int resId) {
        setDrawable(getResources().getDrawable(resId));
    }

    /**
     * 设置图标
     * @param drawable
     */
    public void setDrawable(Drawable drawable) {
        // Entries are matched in order, so the selected state must come before the empty state
        // set, which matches every state; if they were swapped, the icon would always be gray.
        ColorStateList csl = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected}, // 选中情况
                        new int[]{} // 默认情况
                },
                new int[]{
                        getContext().getResources().getColor(R.color.theme_color),  // 选中状态下的颜色
                        Color.GRAY              // 默认状态下的颜色
                }
        );

        DrawableCompat.setTintList(drawable, csl);
        mImageView.setImageDrawable(drawable);
    }

    /**
     * 设置文字
     *
     * @param text
     */
    public void setText(CharSequence text) {
        mTextView.setText(text);
        mTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置文字可见性
     *
     * @param visible
     */
    public void setTextVisible(int visible) {
        mTextView.setVisibility(visible);
    }

    /**
     * 设置状态，含选中和普通两种状态
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mImageView.setSelected(selected);
        mTextView.setSelected(selected);
    }


    public void setSelected(boolean selected, boolean textVisible) {
        super.setSelected(selected);
        mImageView.setSelected(selected);
        mTextView.setSelected(selected);
        // Unlike setText, this sets label visibility from the flag alone, even when the text is
        // empty.
        mTextView.setVisibility(textVisible ? VISIBLE : GONE);
    }

}
