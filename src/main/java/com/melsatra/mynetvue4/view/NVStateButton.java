/*
 * Builds three GradientDrawables for the normal, pressed and disabled looks and maps them through
 * a StateListDrawable keyed by the four state sets in states. A ColorStateList keyed the same way
 * drives the text color. Public setters store a value and then update those same drawable objects
 * in place, so changes show without re-adding states. onMeasure reapplies the round and
 * bottom-corner radii because they depend on the measured height. An onClick attribute names a
 * public method that is found by reflection on the host context at the first click.
 */
package com.melsatra.mynetvue4.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.TintContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Button whose background fill, stroke and text color are built per state from StateButton XML
 * attributes. The pressed look also shows for a focused enabled button. The unable look applies to
 * a disabled button.
 */
public class NVStateButton extends AppCompatButton {
    private static final Logger LOG = LoggerFactory.getLogger(NVStateButton.class.getSimpleName());

    /**
     * Both the background list and the color list pick the first matching entry, so pressed must
     * stay ahead of plain enabled.
     */
    private int[][] states;
    /**
     * Placeholders only: setup always replaces these three, from attributes or from the inherited
     * text colors.
     */
    private int mNormalTextColor = 0;
    private int mPressedTextColor = 0;
    private int mUnableTextColor = 0;
    // Animation
    private int mDuration = 0;

    // StateDrawable
    private float mRadius = 0;
    /**
     * Nonzero values switch the corners to a per-corner array on every measure, with both top
     * corners at 0.
     */
    private float mButtomLeftRadius = 0;
    private float mButtomRightRadius = 0;
    /**
     * When true, each measure sets the radius to half the measured height, e.g. 96 px high gives
     * 48 px, for fully rounded ends.
     */
    private boolean mRound;
    /**
     * Dash width and gap are shared by all three strokes; with a dash width of 0 the stroke is
     * drawn solid.
     */
    private float mStrokeDashWidth = 0;
    private float mStrokeDashGap = 0;
    private int mNormalStrokeWidth = 0;
    private int mPressedStrokeWidth = 0;
    private int mUnableStrokeWidth = 0;
    private int mNormalStrokeColor = 0;
    private int mPressedStrokeColor = 0;
    private int mUnableStrokeColor = 0;
    private int unableBackgroundSrc = 0;
    private int mNormalBackgroundColor = 0;
    private int mPressedBackgroundColor = 0;
    private int mUnableBackgroundColor = 0;

    /**
     * The StateListDrawable holds these exact instances, so mutating them is how every setter
     * takes effect.
     */
    private GradientDrawable mNormalBackground;
    private GradientDrawable mPressedBackground;
    private GradientDrawable mUnableBackground;
    StateListDrawable mStateBackground;
    ColorStateList mTextColorStateList;
    /**
     * 点击回调方法所在的上下文。
     */
    Context mContext = null;

    /**
     * Forwards controller toggles to setEnabled, which switches between the disabled entry
     * (states[3]) and the enabled entries for both the background and the text color.
     */
    private final OnEnableStateChangedListener onEnableStateChangedListener = new OnEnableStateChangedListener() {
        @Override
        public void onEnableStateChanged(boolean enabled) {
            setEnabled(enabled);
        }
    };

    /**
     * Every constructor ends here; setup runs after super so getBackground and getTextColors
     * already reflect the applied style.
     */
    public NVStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    public NVStateButton(Context context) {
        // Goes through the two-argument form, so the default style attribute is buttonStyle.
        this(context, null);
    }

    public NVStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    @SuppressWarnings("deprecation")
    private void setup(AttributeSet attrs) {
        // The state sets must exist before the text color fallbacks are read, because
        // getColorForState is queried with them.
        states = new int[4][];
        Drawable background = this.getBackground();
        if (null != background && background instanceof StateListDrawable) {
            this.mStateBackground = (StateListDrawable)background;
        }
        this.mStateBackground = new StateListDrawable();
        this.mNormalBackground = new GradientDrawable();
        this.mPressedBackground = new GradientDrawable();
        this.mUnableBackground = new GradientDrawable();
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        // A negative attribute id matches when that state is absent, so this entry covers any
        // disabled button.
        states[3] = new int[]{-android.R.attr.state_enabled};


        // A null attrs still yields an array, and every read below then falls back to its default.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.StateButton);

        // setTextColor
        this.mTextColorStateList = getTextColors();
        // Fallbacks come from the inherited text colors: the enabled color for normal, the pressed
        // color for pressed, and the disabled color for unable.
        int defaultNormalTextColor = this.mTextColorStateList.getColorForState(states[2], this.getCurrentTextColor());
        int defaultPressedTextColor = this.mTextColorStateList.getColorForState(states[0], this.getCurrentTextColor());
        int defaultUnableTextColor = this.mTextColorStateList.getColorForState(states[3], this.getCurrentTextColor());
        this.mNormalTextColor = a.getColor(R.styleable.StateButton_normalTextColor, defaultNormalTextColor);
        this.mPressedTextColor = a.getColor(R.styleable.StateButton_pressedTextColor, defaultPressedTextColor);
        this.mUnableTextColor = a.getColor(R.styleable.StateButton_unableTextColor, defaultUnableTextColor);
        // Replaces the inherited color list, so the fallbacks above had to be read first.
        this.setTextColor();

        // The default of 0 means state changes swap drawables without a fade.
        this.mDuration = a.getInteger(R.styleable.StateButton_animationDuration, mDuration);
        this.mStateBackground.setEnterFadeDuration(this.mDuration);
        // setNormalBackgroundColor
        this.mNormalBackgroundColor = a.getColor(R.styleable.StateButton_normalBackgroundColor, 0);
        this.mPressedBackgroundColor = a.getColor(R.styleable.StateButton_pressedBackgroundColor, 0);
        this.mUnableBackgroundColor = a.getColor(R.styleable.StateButton_unableBackgroundColor, 0);

        this.mNormalBackground.setColor(this.mNormalBackgroundColor);
        this.mPressedBackground.setColor(this.mPressedBackgroundColor);
        this.mUnableBackground.setColor(this.mUnableBackgroundColor);

        // getDimensionPixelSize rounds to whole pixels, so fractional dp values become integers.
        this.mRadius = a.getDimensionPixelSize(R.styleable.StateButton_radius, 0);
        this.mButtomLeftRadius = a.getDimensionPixelSize(R.styleable.StateButton_buttomLeftRadius, 0);
        this.mButtomRightRadius = a.getDimensionPixelSize(R.styleable.StateButton_buttomRightRadius, 0);
        this.mRound = a.getBoolean(R.styleable.StateButton_round, false);
        // This uniform radius can be replaced in onMeasure when round or either bottom radius is
        // set.
        this.mNormalBackground.setCornerRadius(this.mRadius);
        this.mPressedBackground.setCornerRadius(this.mRadius);
        this.mUnableBackground.setCornerRadius(this.mRadius);

        // setStroke
        this.mStrokeDashWidth = a.getDimensionPixelSize(R.styleable.StateButton_strokeDashWidth, 0);
        this.mStrokeDashGap = a.getDimensionPixelSize(R.styleable.StateButton_strokeDashGap, 0);
        this.mNormalStrokeWidth = a.getDimensionPixelSize(R.styleable.StateButton_normalStrokeWidth, 0);
        this.mPressedStrokeWidth = a.getDimensionPixelSize(R.styleable.StateButton_pressedStrokeWidth, 0);
        this.mUnableStrokeWidth = a.getDimensionPixelSize(R.styleable.StateButton_unableStrokeWidth, 0);
        this.mNormalStrokeColor = a.getColor(R.styleable.StateButton_normalStrokeColor, 0);
        this.mPressedStrokeColor = a.getColor(R.styleable.StateButton_pressedStrokeColor, 0);
        this.mUnableStrokeColor = a.getColor(R.styleable.StateButton_unableStrokeColor, 0);

        // A stroke width of 0 leaves that state without a visible border.
        this.setStroke();

        // Added in the order of states, since the first matching entry wins and pressed must come
        // before plain enabled.
        mStateBackground.addState(states[0], this.mPressedBackground);
        mStateBackground.addState(states[1], this.mPressedBackground);
        mStateBackground.addState(states[2], this.mNormalBackground);
        mStateBackground.addState(states[3], this.mUnableBackground);
        // The deprecated call is the reason for @SuppressWarnings; it replaces whatever background
        // the style set.
        this.setBackgroundDrawable(mStateBackground);

        // index of the onClick attribute in R.styleable.StateButton
        this.setOnClickListener(getContext(), 7, a, this);
        // The handler name was already copied into a String, so the click listener never touches
        // this recycled array.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setRound needs the height measured just above. setButtomRadius runs after it, so
        // per-corner radii override the round radius when either bottom radius is set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setRound(mRound);
        setButtomRadius();
    }

    /**
     * With both set, the left call runs first and the right call then includes the stored left
     * value. Left 8 and right 12 end as {0,0,0,0,12,12,8,8}: pairs for top-left, top-right,
     * bottom-right, bottom-left.
     */
    public void setButtomRadius() {
        if (mButtomLeftRadius != 0) {
            setBottomLeftRadius(this.mButtomLeftRadius);
        }

        if (mButtomRightRadius != 0) {
            setBottomRightRadius(this.mButtomRightRadius);
        }
    }

    /**
     * 设置边框颜色
     *
     * @param normalStrokeColor 静止时边框的颜色
     */
    public void setNormalStrokeColor(@ColorInt int normalStrokeColor) {
        // Only the normal drawable is restroked, reusing its current width and the shared dash
        // settings; the other single-state setters work the same way.
        this.mNormalStrokeColor = normalStrokeColor;
        this.setStroke(this.mNormalBackground, this.mNormalStrokeColor, this.mNormalStrokeWidth);
    }

    /**
     * 设置边框颜色
     *
     * @param pressedStrokeColor 按下时边框的颜色
     */
    public void setPressedStrokeColor(@ColorInt int pressedStrokeColor) {
        this.mPressedStrokeColor = pressedStrokeColor;
        this.setStroke(this.mPressedBackground, this.mPressedStrokeColor, this.mPressedStrokeWidth);
    }

    /**
     * 设置边框颜色
     *
     * @param unableStrokeColor 不可点击时边框的颜色
     */
    public void setUnableStrokeColor(@ColorInt int unableStrokeColor) {
        this.mUnableStrokeColor = unableStrokeColor;
        this.setStroke(this.mUnableBackground, this.mUnableStrokeColor, this.mUnableStrokeWidth);
    }

    /**
     * 设置边框颜色
     *
     * @param normalStrokeColor  静止时边框的颜色
     * @param pressedStrokeColor 按下时边框的颜色
     * @param unableStrokeColor  不可点击时边框的颜色
     */
    public void setStateStrokeColor(@ColorInt int normalStrokeColor, @ColorInt int pressedStrokeColor, @ColorInt int unableStrokeColor) {
        this.mNormalStrokeColor = normalStrokeColor;
        this.mPressedStrokeColor = pressedStrokeColor;
        this.mUnableStrokeColor = unableStrokeColor;
        // Stores all three colors and restrokes every drawable in one pass.
        this.setStroke();
    }

    /**
     * 设置边框宽度
     *
     * @param normalStrokeWidth 静止时，边框粗细
     */
    public void setNormalStrokeWidth(int normalStrokeWidth) {
        this.mNormalStrokeWidth = normalStrokeWidth;
        this.setStroke(this.mNormalBackground, this.mNormalStrokeColor, this.mNormalStrokeWidth);
    }


    /**
     * 设置边框宽度
     *
     * @param pressedStrokeWidth 按下时，边框粗细
     */
    public void setPressedStrokeWidth(int pressedStrokeWidth) {
        this.mPressedStrokeWidth = pressedStrokeWidth;
        this.setStroke(this.mPressedBackground, this.mPressedStrokeColor, this.mPressedStrokeWidth);
    }

    /**
     * 设置边框宽度
     *
     * @param unableStrokeWidth 不可点击时，边框粗细
     */
    public void setUnableStrokeWidth(int unableStrokeWidth) {
        this.mUnableStrokeWidth = unableStrokeWidth;
        this.setStroke(this.mUnableBackground, this.mUnableStrokeColor, this.mUnableStrokeWidth);
    }

    /**
     * 设置边框宽度
     *
     * @param normalStrokeWidth  静止时，边框粗细
     * @param pressedStrokeWidth 按下时，边框粗细
     * @param unableStrokeWidth  不可点击时，边框粗细
     */
    public void setStateStrokeWidth(int normalStrokeWidth, int pressedStrokeWidth, int unableStrokeWidth) {
        this.mNormalStrokeWidth = normalStrokeWidth;
        this.mPressedStrokeWidth = pressedStrokeWidth;
        this.mUnableStrokeWidth = unableStrokeWidth;
        this.setStroke();
    }

    /**
     * 设置边框宽度和间隙
     *
     * @param dashWidth  单个斜杠的长度 (px)
     * @param dashGap 单个斜杠的间隙 (px)
     */
    public void setStrokeDash(float dashWidth, float dashGap) {
        // Dash settings are shared, so all three strokes are rebuilt.
        this.mStrokeDashWidth = dashWidth;
        this.mStrokeDashGap = dashGap;
        this.setStroke();
    }

    private void setStroke() {
        this.setStroke(this.mNormalBackground, this.mNormalStrokeColor, this.mNormalStrokeWidth);
        this.setStroke(this.mPressedBackground, this.mPressedStrokeColor, this.mPressedStrokeWidth);
        this.setStroke(this.mUnableBackground, this.mUnableStrokeColor, this.mUnableStrokeWidth);
    }

    private void setStroke(GradientDrawable gradientDrawable, int strokeColor, int strokeWidth) {
        // Width comes first, then color, then dash width and gap, all in pixels.
        gradientDrawable.setStroke(strokeWidth, strokeColor, mStrokeDashWidth, mStrokeDashGap);
    }

    /**
     * 设置按钮四角的弧度
     *
     * @param radius 弧度 必须大于或者等于零
     */
    public void setRadius(@FloatRange(from = 0.0) float radius) {
        // Does not clear mRound or the bottom radii, so the next measure can replace this value.
        this.mRadius = radius;
        this.mNormalBackground.setCornerRadius(this.mRadius);
        this.mPressedBackground.setCornerRadius(this.mRadius);
        this.mUnableBackground.setCornerRadius(this.mRadius);
    }

    public void setRound(boolean round) {
        this.mRound = round;
        // Before the first measure the height is 0, so the radius becomes 0 until onMeasure calls
        // this again with the real height.
        int height = this.getMeasuredHeight();
        if (this.mRound) {
            this.setRadius(height / 2f);
        }
    }

    /**
     * 设置按钮四角的弧度
     *
     * @param radius 弧度 必须大于或者等于零
     */
    public void setRadius(float[] radius) {
        // Each array holds x and y radii for top-left, top-right, bottom-right and bottom-left, in
        // that order.
        this.mNormalBackground.setCornerRadii(radius);
        this.mPressedBackground.setCornerRadii(radius);
        this.mUnableBackground.setCornerRadii(radius);
    }

    /**
     * 设置按钮左下的弧度
     *
     * @param radius 弧度 必须大于或者等于零
     */
    public void setBottomLeftRadius(float radius) {
        // The argument is not stored in mButtomLeftRadius. If that field is nonzero, the next
        // onMeasure puts the stored value back in place of this one.
        float[] floats = {0, 0, 0, 0,
                this.mButtomRightRadius, this.mButtomRightRadius,
                radius, radius};
        this.setRadius(floats);
    }

    /**
     * 设置按钮右下的弧度
     *
     * @param radius 弧度 必须大于或者等于零
     */
    public void setBottomRightRadius(float radius) {
        float[] floats = {0, 0, 0, 0,
                radius, radius,
                this.mButtomLeftRadius, this.mButtomLeftRadius};
        this.setRadius(floats);
    }

    /**
     * @param normal   正常情况下的颜色
     * @param pressed  点击的颜色
     * @param unable 不可点击时的颜色
     */
    public void setStateBackgroundColor(@ColorInt int pressed, @ColorInt int normal, @ColorInt int unable) {
        // The order is pressed, normal, unable, unlike setStateTextColor, which takes normal
        // first.
        this.mPressedBackgroundColor = pressed;
        this.mNormalBackgroundColor = normal;
        this.mUnableBackgroundColor = unable;
        this.mNormalBackground.setColor(this.mNormalBackgroundColor);
        this.mPressedBackground.setColor(this.mPressedBackgroundColor);
        this.mUnableBackground.setColor(this.mUnableBackgroundColor);
    }

    /**
     * 静止时，Button 的背景颜色
     *
     * @param normalBackgroundColor 背景颜色
     */
    public void setNormalBackgroundColor(@ColorInt int normalBackgroundColor) {
        this.mNormalBackgroundColor = normalBackgroundColor;
        this.mNormalBackground.setColor(this.mNormalBackgroundColor);
    }

    /**
     * 点击时，Button 的背景颜色
     *
     * @param pressedBackgroundColor 背景颜色
     */
    public void setPressedBackgroundColor(@ColorInt int pressedBackgroundColor) {
        this.mPressedBackgroundColor = pressedBackgroundColor;
        this.mPressedBackground.setColor(this.mPressedBackgroundColor);
    }

    /**
     * 不可点击时，Button 的背景颜色
     *
     * @param unableBackgroundColor 背景颜色
     */
    public void setUnableBackgroundColor(@ColorInt int unableBackgroundColor) {
        this.mUnableBackgroundColor = unableBackgroundColor;
        this.mUnableBackground.setColor(this.mUnableBackgroundColor);
    }

    /**
     * 转换动画持续时间
     *
     * @param duration 毫秒数 必须大于或者等于零
     */
    public void setAnimationDuration(@IntRange(from = 0) int duration) {
        // The value is in milliseconds and sets the fade-in of the drawable entered on each state
        // change.
        this.mDuration = duration;
        this.mStateBackground.setEnterFadeDuration(this.mDuration);
    }

    /**
     * Builds a new list on every call; the color array must stay index-aligned with states.
     */
    private void setTextColor() {
        // Colors line up with states by index: pressed, focused enabled, enabled, disabled.
        int[] stateSet = {this.mPressedTextColor,
                this.mPressedTextColor,
                this.mNormalTextColor,
                this.mUnableTextColor};
        this.mTextColorStateList = new ColorStateList(states, stateSet);
        // This goes to TextView's ColorStateList overload, not back to this private method.
        this.setTextColor(this.mTextColorStateList);
    }

    /**
     * @param normalTextColor  正常情况下的TextColor
     * @param pressedTextColor 选中的TextColor
     */
    public void setStateTextColor(@ColorInt int normalTextColor, @ColorInt int pressedTextColor, @ColorInt int unableTextColor) {
        // Each text color setter rebuilds the whole list from all three stored colors.
        this.mNormalTextColor = normalTextColor;
        this.mPressedTextColor = pressedTextColor;
        this.mUnableTextColor = unableTextColor;
        this.setTextColor();
    }

    public void setNormalTextColor(@ColorInt int normalTextColor) {
        this.mNormalTextColor = normalTextColor;
        this.setTextColor();
    }

    public void setPressedTextColor(@ColorInt int pressedTextColor) {
        this.mPressedTextColor = pressedTextColor;
        this.setTextColor();
    }

    public void setUnableTextColor(@ColorInt int unableTextColor) {
        this.mUnableTextColor = unableTextColor;
        this.setTextColor();
    }

    /**
     * A null controller is ignored. A controller holds one listener, so linking it to a second
     * button drops the first one.
     */
    public void setEnableStateController(EnableStateController enableStateController) {
        if (null != enableStateController) {
            enableStateController.setOnEnableStateChangedListener(this.onEnableStateChangedListener);
        }
    }

    /**
     * This is a private overload, not View.setOnClickListener. It throws at once for a restricted
     * context, and it installs a listener only if the attribute holds a handler name.
     */
    @TargetApi(4)
    private void setOnClickListener(Context context, int android_onClick, TypedArray a, View mView) {
        if (context.isRestricted()) {
            throw new IllegalStateException();
        }
        final String handlerName = a.getString(android_onClick);
        if (handlerName != null) {
            mView.setOnClickListener(new OnClickListener() {
                private Method mHandler;

                @Override
                @TargetApi(19)
                public void onClick(View v) {
                    // The first click resolves the target. A TintContextWrapper is unwrapped to
                    // its base context, and any other context that is not a BaseActivity is logged
                    // and used as it is. getMethod finds only a public method taking one View,
                    // which is then invoked with this button.
                    if (mHandler == null) {
                        try {
                            mContext = getContext();
                            if (!(mContext instanceof BaseActivity)) {
                                if (mContext instanceof TintContextWrapper) {
                                    mContext = TintContextWrapper.class.cast(mContext).getBaseContext();
                                } else {
                                    LOG.error("not supported context: {}", mContext.getClass().getSimpleName());
                                }
                            }
                            String contextName = mContext.getClass().getSimpleName();
                            LOG.info("conext name{}", contextName);
                            mHandler = mContext.getClass().getMethod(handlerName, new Class[]{View.class});
                            mHandler.invoke(mContext, new Object[]{mView});
                        } catch (NoSuchMethodException e) {
                            // A missing handler surfaces as an IllegalStateException without the
                            // original exception attached.
                            throw new IllegalStateException("NoSuchMethodException");
                        } catch (IllegalAccessException e) {
                            // Exceptions thrown inside the handler are rethrown as IllegalStateException.
                            // mHandler stays set, so later clicks go through the cached path.
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException("Could not execute method " + handlerName, e.getCause());
                        }
                    } else {
                        // Later clicks reuse the cached Method and context without looking them up
                        // again.
                        try {
                            if (mContext != null) {
                                mHandler.invoke(mContext, new Object[]{mView});
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException("Could not execute method " + handlerName, e.getCause());
                        }
                    }
                }
            });
        }
    }

    /**
     * Lets other code toggle a linked button's enabled state; setViewEnabled does nothing until a
     * button has linked itself.
     */
    public static class EnableStateController {

        private OnEnableStateChangedListener listener;

        /**
         * Private, yet the enclosing button can call it as a nested-class member;
         * setEnableStateController is the only caller shown.
         */
        private void setOnEnableStateChangedListener(OnEnableStateChangedListener listener) {
            this.listener = listener;
        }

        public void setViewEnabled(boolean enabled) {
            if (null != listener) {
                listener.onEnableStateChanged(enabled);
            }
        }
    }

    /**
     * Implemented inside NVStateButton to turn controller calls into setEnabled.
     */
    public interface OnEnableStateChangedListener {
        void onEnableStateChanged(boolean enabled);
    }
}
