/*
 * Builds a toolbar by inflating layout_my_tool_bar into this RelativeLayout and caching its child
 * views once at construction. Every setter changes one of those cached views and returns this, so
 * calls can be chained. The left and right slots each hold an icon and a text view. The show
 * toggles make one of each pair visible and the other INVISIBLE. The title and left-text drawable
 * setters share the setDrawable helper, which indexes sides by the DrawableSide constants.
 */
package com.base.resmodule.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.belvovia.common.utils.SizeUtils;
import com.base.resmodule.R;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class MyToolBar extends RelativeLayout {
    private RelativeLayout parent;
    public ImageView mLeftImageView, mRightImageView;
    public TextView mTitleTextView;
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private TextView msubTextView;
    private LinearLayout ll_title;

    public MyToolBar(Context context) {
        this(context, null);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so every construction path inflates the layout
        // and looks up the child views before any setter can run.
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    void init() {
        // Inflating with this as the root attaches the layout's children directly under the
        // toolbar, so the findViewById calls below search its own subtree.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_my_tool_bar, this);
        // Default horizontal padding of 10dp on the start and end sides, with no top or bottom
        // padding; setPaddingRelative or setPaddingAll can replace it later.
        setPaddingRelative(10, 10, true);
        msubTextView = findViewById(R.id.tv_toolbar_subtitle);
        mLeftImageView = findViewById(R.id.ic_toolbar_left);
        mRightImageView = findViewById(R.id.ic_toolbar_right);
        mTitleTextView = findViewById(R.id.tv_toolbar_title);
        mLeftTextView = findViewById(R.id.tv_toolbar_left);
        mRightTextView = findViewById(R.id.tv_toolbar_right);
        ll_title = findViewById(R.id.ll_title);
    }

    public LinearLayout getllTitle() {
        return ll_title;
    }

    public ImageView getLeftImageView() {
        return mLeftImageView;
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public TextView getSubTextView() {
        return msubTextView;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public MyToolBar setRightText(String text) {
        mRightTextView.setText(text);
        return this;
    }

    public MyToolBar setSubText(String text) {
        // The subtitle is set to VISIBLE on every call, including for empty or null text.
        msubTextView.setVisibility(View.VISIBLE);
        msubTextView.setText(text);
        return this;
    }

    public MyToolBar setRightText(String text, @ColorRes int color) {
        mRightTextView.setText(text);
        // getColor here resolves a color resource id, unlike setLeftText(String, int, int), which
        // takes a ready color value.
        mRightTextView.setTextColor(getResources().getColor(color));
        return this;
    }

    public MyToolBar setRightText(int res, @ColorRes int color) {
        mRightTextView.setText(res);
        mRightTextView.setTextColor(getResources().getColor(color));
        return this;
    }

    public MyToolBar setRightText(int res) {
        mRightTextView.setText(res);
        return this;
    }

    public MyToolBar setLeftText(String text) {
        mLeftTextView.setText(text);
        return this;
    }

    public MyToolBar setLeftText(String text, int color, int textSize) {
        mLeftTextView.setText(text);
        mLeftTextView.setTextColor(color);
        // The one-argument TextView.setTextSize reads textSize as sp units.
        mLeftTextView.setTextSize(textSize);
        return this;
    }

    public MyToolBar setLeftText(int res) {
        mLeftTextView.setText(res);
        return this;
    }

    public MyToolBar setLeftDrawable(int res) {
        // A resource id of 0 maps to null, which clears the icon instead of looking up a missing
        // resource.
        return setLeftDrawable(res != 0 ? AppCompatResources.getDrawable(getContext(), res) : null);
    }

    public MyToolBar setLeftDrawable(Drawable drawable) {
        mLeftImageView.setImageDrawable(drawable);
        return this;
    }

    public MyToolBar setRightDrawable(int res) {
        return setRightDrawable(res != 0 ? AppCompatResources.getDrawable(getContext(), res) : null);
    }

    public MyToolBar setRightDrawable(Drawable drawable) {
        mRightImageView.setImageDrawable(drawable);
        return this;
    }

    public MyToolBar setRightDrawableClick(OnClickListener listener) {
        mRightImageView.setOnClickListener(listener);
        return this;
    }

    /**
     * The right slot shows either its icon or its text. The hidden one is INVISIBLE rather than
     * GONE, so it still takes up its layout space.
     */
    public MyToolBar setRightShowDrawable(boolean show) {
        if (show) {
            mRightImageView.setVisibility(View.VISIBLE);
            mRightTextView.setVisibility(INVISIBLE);
        } else {
            mRightImageView.setVisibility(INVISIBLE);
            mRightTextView.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * This is the inverse of setLeftShowDrawable: setLeftShowText(true) gives the same state as
     * setLeftShowDrawable(false), with the text visible and the icon invisible.
     */
    public MyToolBar setLeftShowText(boolean show) {
        if (show) {
            mLeftTextView.setVisibility(VISIBLE);
            mLeftImageView.setVisibility(INVISIBLE);
        } else {
            mLeftTextView.setVisibility(INVISIBLE);
            mLeftImageView.setVisibility(VISIBLE);
        }
        return this;
    }

    public MyToolBar setTitle(String title) {
        mTitleTextView.setText(title);
        return this;
    }

    public MyToolBar setTitleColor(int color) {
        mTitleTextView.setTextColor(color);
        return this;
    }

    public MyToolBar setTitle(int res) {
        mTitleTextView.setText(res);
        return this;
    }

    public MyToolBar titleToLeft() {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTitleTextView.getLayoutParams();
        // Changes the existing layout params in place without calling setLayoutParams, so the 30dp
        // start margin takes effect at the next layout pass.
        layoutParams.setMarginStart(SizeUtils.dp2px(30));
        return this;
    }

    public MyToolBar setOnLeftClickListener(OnClickListener listener) {
        // One listener serves both the left icon and the left text, so whichever of the pair is
        // visible responds the same way.
        mLeftImageView.setOnClickListener(listener);
        mLeftTextView.setOnClickListener(listener);
        return this;
    }


    public MyToolBar setOnRightClickListener(OnClickListener listener) {
        mRightImageView.setOnClickListener(listener);
        mRightTextView.setOnClickListener(listener);
        return this;
    }

    public MyToolBar setOnTitleClickListener(OnClickListener listener) {
        mTitleTextView.setOnClickListener(listener);
        return this;
    }

    public MyToolBar setBgColor(@ColorInt int color) {
        setBackgroundColor(color);
        return this;
    }

    public MyToolBar setBgResource(@DrawableRes int res) {
        setBackgroundResource(res);
        return this;
    }

    public MyToolBar setBg(Drawable drawable) {
        setBackground(drawable);
        return this;
    }


    /**
     * With byDp true, start and end are converted from dp to pixels through SizeUtils.dp2px; top
     * and bottom are passed as zero either way. For example, the constructor's call (10, 10, true)
     * gives 10dp on each horizontal side.
     */
    public MyToolBar setPaddingRelative(int start, int end, boolean byDp) {
        if (byDp) {
            setPaddingRelative(SizeUtils.dp2px(start), SizeUtils.dp2px(0), SizeUtils.dp2px(end), SizeUtils.dp2px(0));
        } else {
            setPaddingRelative(start, 0, end, 0);
        }
        return this;
    }

    public MyToolBar setPaddingAll(int left, int top, int right, int bottom, boolean byDp) {
        if (byDp) {
            // Left and right are passed as the relative start and end, so in a right-to-left
            // layout the left value lands on the right edge.
            setPaddingRelative(SizeUtils.dp2px(left), SizeUtils.dp2px(top),
                    SizeUtils.dp2px(right), SizeUtils.dp2px(bottom));
        } else {
            setPaddingRelative(left, top, right, bottom);
        }
        return this;
    }

    public MyToolBar setTitleDrawable(@DrawableSide int side, int drawable) {
        return setTitleDrawable(side, drawable != 0 ? AppCompatResources.getDrawable(getContext(), drawable) : null);
    }

    public MyToolBar setTitleDrawable(@DrawableSide int side, Drawable drawable) {
        setDrawable(side, drawable, mTitleTextView);
        return this;
    }


    public MyToolBar setLeftTextDrawable(@DrawableSide int side, Drawable drawable) {
        setDrawable(side, drawable, mLeftTextView);
        return this;
    }

    public MyToolBar setLeftTextDrawable(@DrawableSide int side, int drawable) {
        // The id goes straight to Resources.getDrawable, without the zero-to-null mapping that
        // setTitleDrawable(int) applies.
        setDrawable(side, getResources().getDrawable(drawable), mLeftTextView);
        return this;
    }

    private void setDrawable(@DrawableSide int side, Drawable drawable, TextView textView) {
        // A fresh four-slot array leaves every side but the chosen one null, so setting one side
        // clears any drawables already on the other three. For side RIGHT (2) with drawable x, the
        // call becomes (null, null, x, null) in start, top, end, bottom order. A side outside 0..3
        // throws ArrayIndexOutOfBoundsException.
        Drawable[] d = new Drawable[4];
        d[side] = drawable;
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], d[2], d[3]);
    }


    /**
     * Marks side indexes for setDrawable. With CLASS retention it is recorded in the class file
     * but not readable at runtime. Its constants are plain ints, so nothing limits callers to the
     * range 0..3.
     */
    @Documented
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.CLASS)
    public @interface DrawableSide {
        int LEFT = 0;
        int TOP = 1;
        int RIGHT = 2;
        int DOWN = 3;
    }

    public MyToolBar setTitleDrawablePadding(int dp) {
        // setCompoundDrawablePadding uses the value as pixels; no dp conversion happens here.
        mTitleTextView.setCompoundDrawablePadding(dp);
        return this;
    }

    public MyToolBar setLeftShowDrawable(boolean show) {
        if (show) {
            mLeftImageView.setVisibility(View.VISIBLE);
            mLeftTextView.setVisibility(INVISIBLE);
        } else {
            mLeftImageView.setVisibility(INVISIBLE);
            mLeftTextView.setVisibility(VISIBLE);
        }
        return this;
    }

    public MyToolBar titleToMiddle() {
        // The cast assumes ll_title's params are RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) ll_title.getLayoutParams();
        // Adds CENTER_IN_PARENT to ll_title's existing rules in place; like titleToLeft, it relies
        // on the next layout pass to take effect.
        layoutParams.addRule(CENTER_IN_PARENT);
        return this;
    }
}
