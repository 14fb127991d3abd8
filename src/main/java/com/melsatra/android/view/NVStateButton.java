/*
 * Builds a text button whose background and text color follow the view state, set from XML
 * attributes or from setters. setup reads the StateButton attributes once and creates five
 * StateDrawable entries (pressed, focused, selected, normal, disabled). Each entry wraps a
 * GradientDrawable added to one shared StateListDrawable, and the same entries feed a matching
 * text ColorStateList. The setters edit these entries in place. onMeasure re-applies round or
 * per-corner radii because a round shape needs the measured height. An onClick attribute is routed
 * through ClickHandler to a public method found by reflection, and EnableStateController lets
 * other code toggle setEnabled.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.view.autofix.AutoFitTextView;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVStateButton extends AutoFitTextView {
    /**
     * Positions in drawables[]; they match the order of attrIndexs in setup, so index 0 is the
     * pressed entry and 4 the disabled one.
     */
    private static final int        INDEX_PRESSED  = 0;
    private static final int        INDEX_FOCUSED  = 1;
    private static final int        INDEX_SELECTED = 2;
    private static final int        INDEX_NORMAL   = 3;
    private static final int        INDEX_DISABLED = 4;
    private static final int        INDEX_COUNT    = 5;
    private static final           Logger LOG= LoggerFactory.getLogger("NVStateButton");

    /**
     * One entry per INDEX_* slot, filled in setup and shared by the background, the text
     * ColorStateList and every setter, so the setters only work after construction.
     */
    private StateDrawable[]   drawables        = new StateDrawable[INDEX_COUNT];
    /**
     * Per-corner radii in pixels; zero means the corner is skipped by setTopRadius and
     * setBottomRadius, leaving the round or uniform radius in place unless another corner is
     * nonzero.
     */
    private float             mTopLeftRadius   = 0;
    private float             mTopRightRadius  = 0;
    private float             mBottomLeftRadius= 0;
    private float             mBottomRightRadius= 0;
    /**
     * When true, onMeasure sets every corner to half the measured height, e.g. 48 px tall gives 24
     * px corners and a pill shape.
     */
    private boolean           mRound;
    /**
     * Last list built by updateTextColor from the five entries' textColor values.
     */
    private ColorStateList    mTextColorStateList;
    /**
     * Dash length and gap used for every state's stroke; a dash width of 0 gives a solid line in
     * GradientDrawable.setStroke.
     */
    private float             mStrokeDashWidth = 0;
    private float             mStrokeDashGap = 0;
    /**
     * Fade-in time in milliseconds used by the StateListDrawable when it switches to another
     * state.
     */
    private int               mDuration = 0;

    /**
     * Fallback values for a state whose attributes are absent; setup builds one instance and
     * passes the same object for all five states.
     */
    private static class StateDefaultValue {
        int textColor;
        int backgroundColor;
        int strokeWidth;
        int strokeColor;
        float strokeDashWidth;
        float strokeDashGap;
        int radius;

        StateDefaultValue withTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }
        StateDefaultValue withBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }
        StateDefaultValue withStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }
        StateDefaultValue withStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        StateDefaultValue withStrokeDashWidth(float strokeDashWidth) {
            this.strokeDashWidth = strokeDashWidth;
            return this;
        }

        StateDefaultValue withStrokeDashGap(float strokeDashGap) {
            this.strokeDashGap = strokeDashGap;
            return this;
        }
        StateDefaultValue withRadius(int radius) {
            this.radius = radius;
            return this;
        }
    }

    /**
     * Maps one state to its Android state set and to the styleable indexes of its text color,
     * background color, stroke width and stroke color.
     */
    private static class StateAttrIndex {
        int[] attrs;
        int textColor;
        int backgroundColor;
        int strokeWidth;
        int strokeColor;

        StateAttrIndex withAttrs(int... attrs){
            this.attrs = attrs;
            return this;
        }
        StateAttrIndex withTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }
        StateAttrIndex withBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }
        StateAttrIndex withStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }
        StateAttrIndex withStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }
    }

    /**
     * One state's look: its state set, the GradientDrawable shown in that state, and the text
     * color used for the ColorStateList. Stroke width and color are stored because
     * GradientDrawable.setStroke needs both whenever either one changes.
     */
    private static class StateDrawable {
        int[]           attrs;
        GradientDrawable drawable      = new GradientDrawable();
        int             textColor;
        int             backgroundColor;
        int             strokeWidth;
        int             strokeColor;

        StateDrawable(int... attrs) {
            this.attrs = attrs;
        }

        void bind(StateListDrawable drawable) {
            drawable.addState(attrs, this.drawable);
        }

        StateDrawable setTextColor(TypedArray array, ColorStateList defaultValue, int index, int defaultDefaultValue) {
            // If the attribute is absent, the color comes from the view's original text color list
            // for this state set, and only then from defaultDefaultValue.
            return setTextColor(array.getColor(index, defaultValue.getColorForState(attrs, defaultDefaultValue)));
        }

        StateDrawable setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        StateDrawable setBackgroundColor(TypedArray array, int index, int defaultValue) {
            return setBackgroundColor(array.getColor(index, defaultValue));
        }

        StateDrawable setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            drawable.setColor(backgroundColor);
            return this;
        }

        StateDrawable setCornerRadius(float cornerRadius) {
            drawable.setCornerRadius(cornerRadius);
            return this;
        }

        StateDrawable setStrokeColor(int strokeColor, float strokeDashWidth, float strokeDashGap) {
            this.strokeColor = strokeColor;
            // Reapplies the stored width so that only the color changes.
            drawable.setStroke(strokeWidth, strokeColor,strokeDashWidth,strokeDashGap);
            return this;
        }

        StateDrawable setStrokeWidth(int strokeWidth, float strokeDashWidth, float strokeDashGap) {
            this.strokeWidth = strokeWidth;
            // Keeps the stored color; the dash values come from the caller, which passes the
            // button's current mStrokeDashWidth and mStrokeDashGap.
            drawable.setStroke(strokeWidth, strokeColor,strokeDashWidth,strokeDashGap);
            return this;
        }


        StateDrawable setStroke(TypedArray array, int widthIndex, int colorIndex, float strokeDashWidth, float strokeDashGap, int widthDefaultValue, int colorDefaultValue) {
            // Dimension attributes are converted to whole pixels; setup passes 0 as the default
            // width and color.
            this.strokeWidth = array.getDimensionPixelSize(widthIndex, widthDefaultValue);;
            this.strokeColor = array.getColor(colorIndex, colorDefaultValue);
            drawable.setStroke(strokeWidth, strokeColor,strokeDashWidth,strokeDashGap);
            return this;
        }

        /**
         * Changes only the dash pattern, reusing the stored width and color.
         */
        StateDrawable setStrokeDash(float strokeDashWidth, float strokeDashGap) {
            drawable.setStroke(strokeWidth, strokeColor,strokeDashWidth,strokeDashGap);
            return this;
        }

        StateDrawable setCornerRadii(float[] radii) {
            drawable.setCornerRadii(radii);
            return this;
        }

        /**
         * Applies text color, background, stroke and a uniform corner radius, then appends this
         * drawable to the shared StateListDrawable. Because addState appends and the list uses its
         * first matching entry, the states must be set up in priority order.
         */
        StateDrawable setup(TypedArray array, StateAttrIndex attr, StateDefaultValue defaultValue, StateListDrawable baseDrawable, ColorStateList defaultTextColorStatelist) {
            setTextColor(array, defaultTextColorStatelist, attr.textColor, defaultValue.textColor);
            setBackgroundColor(array, attr.backgroundColor, defaultValue.backgroundColor);
            setStroke(array, attr.strokeWidth, attr.strokeColor, defaultValue.strokeDashWidth, defaultValue.strokeDashGap, defaultValue.strokeWidth, defaultValue.strokeColor);
            setCornerRadius(defaultValue.radius);
            bind(baseDrawable);
            return this;
        }
    }

    public NVStateButton(Context context) {
        this(context, null);
    }

    public NVStateButton(Context context, AttributeSet attrs) {
        // Uses the appcompat button style as the default style attribute, so attributes not set in
        // XML come from the theme's button style.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public NVStateButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(attrs);
    }

    private void setup(AttributeSet attrs) {
        Context context      = getContext();
        // The array must stay open until every attribute has been read, which is why recycle is
        // the last step of setup.
        TypedArray array        = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        // Captured before any state colors are applied, so each state can fall back to the
        // original color for its own state set.
        ColorStateList textColorDefault = getTextColors();
        Drawable background = getBackground();
        StateListDrawable baseDrawable;
        // An existing StateListDrawable background is reused, and the five states are appended
        // after its own entries, which therefore still match first.
        if (background != null && background instanceof StateListDrawable) {
            baseDrawable =  (StateListDrawable) background;
        } else {
            baseDrawable = new StateListDrawable();
        }

        int radiusInt = array.getDimensionPixelSize( R.styleable.StateButton_radius, 0);
        mStrokeDashWidth = array.getDimensionPixelSize(R.styleable.StateButton_strokeDashWidth, 0);
        mStrokeDashGap = array.getDimensionPixelSize(R.styleable.StateButton_strokeDashGap, 0);


        // The order sets matching priority: pressed, then focused, then selected, then plain
        // enabled, then disabled. The focused and selected entries read the pressed attributes, so
        // they look like the pressed state. A negated id such as -state_enabled matches when the
        // view is not enabled.
        List<StateAttrIndex> attrIndexs = Arrays.asList(
            new StateAttrIndex()
                    .withAttrs(android.R.attr.state_pressed, android.R.attr.state_enabled)
                    .withTextColor(R.styleable.StateButton_pressedTextColor)
                    .withBackgroundColor(R.styleable.StateButton_pressedBackgroundColor)
                    .withStrokeWidth(R.styleable.StateButton_pressedStrokeWidth)
                    .withStrokeColor(R.styleable.StateButton_pressedStrokeColor),

            new StateAttrIndex()
                    .withAttrs(android.R.attr.state_enabled, android.R.attr.state_focused)
                    .withTextColor(R.styleable.StateButton_pressedTextColor)
                    .withBackgroundColor(R.styleable.StateButton_pressedBackgroundColor)
                    .withStrokeWidth(R.styleable.StateButton_pressedStrokeWidth)
                    .withStrokeColor(R.styleable.StateButton_pressedStrokeColor),

            new StateAttrIndex()
                    .withAttrs(android.R.attr.state_enabled, android.R.attr.state_selected)
                    .withTextColor(R.styleable.StateButton_pressedTextColor)
                    .withBackgroundColor(R.styleable.StateButton_pressedBackgroundColor)
                    .withStrokeWidth(R.styleable.StateButton_pressedStrokeWidth)
                    .withStrokeColor(R.styleable.StateButton_pressedStrokeColor),

            new StateAttrIndex()
                    .withAttrs(android.R.attr.state_enabled)
                    .withTextColor(R.styleable.StateButton_normalTextColor)
                    .withBackgroundColor(R.styleable.StateButton_normalBackgroundColor)
                    .withStrokeWidth(R.styleable.StateButton_normalStrokeWidth)
                    .withStrokeColor(R.styleable.StateButton_normalStrokeColor),
            new StateAttrIndex()
                    .withAttrs(-android.R.attr.state_enabled)
                    .withTextColor(R.styleable.StateButton_unableTextColor)
                    .withBackgroundColor(R.styleable.StateButton_unableBackgroundColor)
                    .withStrokeWidth(R.styleable.StateButton_unableStrokeWidth)
                    .withStrokeColor(R.styleable.StateButton_unableStrokeColor)
        );
        // Background, stroke width and stroke color default to 0, so a state without those
        // attributes gets a transparent fill and a zero-width stroke; the text default is the
        // current text color.
        StateDefaultValue stateDefaultValue = new StateDefaultValue()
                .withTextColor(getCurrentTextColor())
                .withBackgroundColor(0)
                .withStrokeWidth(0)
                .withStrokeColor(0)
                .withRadius(radiusInt)
                .withStrokeDashWidth(mStrokeDashWidth)
                .withStrokeDashGap(mStrokeDashGap);

        // All five slots point to the same object, so changing one state's default here would
        // change them all.
        List<StateDefaultValue> defaultValues = Arrays.asList(stateDefaultValue, stateDefaultValue, stateDefaultValue, stateDefaultValue, stateDefaultValue);
        for (int i = 0; i < INDEX_COUNT; ++i) {
            StateAttrIndex attrIndex = attrIndexs.get(i);
            StateDefaultValue defaultValue = defaultValues.get(i);
            // Index i becomes the INDEX_* slot, so attrIndexs must keep the pressed, focused,
            // selected, normal, disabled order.
            drawables[i] = new StateDrawable(attrIndex.attrs).setup(array, attrIndex, defaultValue, baseDrawable, textColorDefault);
        }
        // Builds the text ColorStateList from the five text colors just set.
        updateTextColor();

        // The per-corner radii are read here but applied only in onMeasure, once the size is
        // known.
        mTopLeftRadius = array.getDimensionPixelSize(R.styleable.StateButton_topLeftRadius, 0);
        mTopRightRadius = array.getDimensionPixelSize(R.styleable.StateButton_topRightRadius, 0);
        mBottomLeftRadius = array.getDimensionPixelSize(R.styleable.StateButton_bottomLeftRadius, 0);
        mBottomRightRadius = array.getDimensionPixelSize(R.styleable.StateButton_bottomRightRadius, 0);
        mRound = array.getBoolean(R.styleable.StateButton_isRound, false);
        mDuration = array.getInteger(R.styleable.StateButton_animationDuration, mDuration);
        // Set on the drawable before it becomes the background; setAnimationDuration can change it
        // later.
        baseDrawable.setEnterFadeDuration(mDuration);

        setBackgroundDrawable(baseDrawable);
        // A restricted context gets no click handler from the onClick attribute.
        if(!context.isRestricted()){
            setOnClickListener(this, array, R.styleable.StateButton_onClick);
        }
        setSelected(array.getBoolean(R.styleable.StateButton_selected, false));
        array.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The round radius is applied first and the per-corner radii after it, so any nonzero
        // corner field replaces the round shape with the four stored corner values.
        setRound(mRound);
        setTopRadius();
        setBottomRadius();
    }

    /**
     * Each helper call rebuilds all four corners from the fields. With top-left 8 and the rest 0,
     * the result is 8,0,0,0 even when mRound had set 24 on every corner.
     */
    public void setTopRadius() {
        if (mTopLeftRadius != 0) {
            setTopLeftRadius(mTopLeftRadius);
        }
        if (mTopRightRadius != 0) {
            setTopRightRadius(mTopRightRadius);
        }
    }

    public void setBottomRadius() {
        if (mBottomLeftRadius != 0) {
            setBottomLeftRadius(mBottomLeftRadius);
        }
        if (mBottomRightRadius != 0) {
            setBottomRightRadius(mBottomRightRadius);
        }
    }

    /**
     * Changes only the enabled-state stroke; the other states keep their color.
     */
    public void setNormalStrokeColor(int color) {
        drawables[INDEX_NORMAL].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
    }

    /**
     * Pressed, focused and selected share one look, so all three entries get the color.
     */
    public void setPressedStrokeColor(int color) {
        drawables[INDEX_FOCUSED].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
        drawables[INDEX_PRESSED].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
        drawables[INDEX_SELECTED].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setUnableStrokeColor(int color) {
        drawables[INDEX_DISABLED].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
    }

    /**
     * Each state keeps its current stroke width; only the colors change.
     */
    public void setStateStrokeColor(int normalColor, int pressedColor, int unableColor) {
        setNormalStrokeColor(normalColor);
        setPressedStrokeColor(pressedColor);
        setUnableStrokeColor(unableColor);
    }

    public void setNormalStrokeWidth(int width) {
        drawables[INDEX_NORMAL].setStrokeWidth(width, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setPressedStrokeWidth(int width) {
        drawables[INDEX_FOCUSED].setStrokeWidth(width, mStrokeDashWidth, mStrokeDashGap);
        drawables[INDEX_PRESSED].setStrokeWidth(width, mStrokeDashWidth, mStrokeDashGap);
        drawables[INDEX_SELECTED].setStrokeWidth(width, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setUnableStrokeWidth(int width) {
        drawables[INDEX_DISABLED].setStrokeWidth(width, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setStateStrokeWidth(int normalWidth, int pressedWidth, int unableWidth) {
        // The order follows the INDEX_* slots: three pressed-style entries, then normal, then
        // disabled.
        int[] strokeWidths = {pressedWidth, pressedWidth, pressedWidth, normalWidth, unableWidth};
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setStrokeWidth(strokeWidths[i], mStrokeDashWidth, mStrokeDashGap);
        }
    }

    /**
     * Stored so that later per-state width or color setters keep the new dash pattern.
     */
    public void setStrokeDash(float strokeDashWidth, float strokeDashGap) {
        mStrokeDashWidth = strokeDashWidth;
        mStrokeDashGap = strokeDashGap;
        setStroke();
    }

    private void setStroke() {
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setStrokeDash(mStrokeDashWidth, mStrokeDashGap);
        }
    }

    /**
     * Sets a uniform radius on every state; the next onMeasure may replace it through setRound or
     * the per-corner fields.
     */
    public void setRadius(float radius) {
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setCornerRadius(radius);
        }
    }

    /**
     * Uses the measured height, which is 0 before the first measure, so a call before layout gives
     * square corners until onMeasure runs. When round is false, the radii are left unchanged.
     */
    public void setRound(boolean round) {
        mRound = round;
        int height = getMeasuredHeight();
        if (mRound) {
            setRadius(height / 2f);
        }
    }

    /**
     * GradientDrawable reads the eight values as x,y pairs for top-left, top-right, bottom-right
     * and bottom-left.
     */
    public void setRadius(float[] radii) {
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setCornerRadii(radii);
        }
    }

    /**
     * The argument goes only into this array and is not stored, so the next onMeasure rebuilds the
     * radii from the fields.
     */
    public void setTopLeftRadius(float topLeftRadius) {
        setRadius(new float[] {topLeftRadius,topLeftRadius,mTopRightRadius,mTopRightRadius,mBottomRightRadius,mBottomRightRadius,mBottomLeftRadius,mBottomLeftRadius});
    }

    public void setTopRightRadius(float topRightRadius) {
        setRadius(new float[] {mTopLeftRadius,mTopLeftRadius,topRightRadius,topRightRadius,mBottomRightRadius,mBottomRightRadius,mBottomLeftRadius,mBottomLeftRadius});
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        setRadius(new float[] {mTopLeftRadius,mTopLeftRadius,mTopRightRadius,mTopRightRadius,mBottomRightRadius,mBottomRightRadius,bottomLeftRadius,bottomLeftRadius});
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        setRadius(new float[] {mTopLeftRadius,mTopLeftRadius,mTopRightRadius,mTopRightRadius,bottomRightRadius,bottomRightRadius,mBottomLeftRadius,mBottomLeftRadius});
    }

    /**
     * Writes each color straight into that state's GradientDrawable, in the same slot order as
     * setStateStrokeWidth.
     */
    public void setStateBackgroundColor(int normalColor, int pressedColor, int unableColor) {
        int[] colors = {pressedColor, pressedColor, pressedColor, normalColor, unableColor};
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setBackgroundColor(colors[i]);
        }
    }

    public void setNormalBackgroundColor(int color) {
        drawables[INDEX_NORMAL].setBackgroundColor(color);
    }

    public void setPressedBackgroundColor(int color) {
        drawables[INDEX_FOCUSED].setBackgroundColor(color);
        drawables[INDEX_PRESSED].setBackgroundColor(color);
        drawables[INDEX_SELECTED].setBackgroundColor(color);
    }

    public void setUnableBackgroundColor(int color) {
        drawables[INDEX_DISABLED].setBackgroundColor(color);
    }

    /**
     * The value is stored either way, but it only takes effect if the current background is a
     * DrawableContainer, such as the StateListDrawable set in setup.
     */
    public void setAnimationDuration(int duration) {
        this.mDuration = duration;
        Drawable drawable = getBackground();
        if (drawable != null && drawable instanceof DrawableContainer) {
            ((DrawableContainer) drawable)
                    .setEnterFadeDuration(this.mDuration);
        }
    }

    /**
     * Text colors live in the ColorStateList, so the list must be rebuilt after the colors change.
     */
    public void setStateTextColor(int normalColor, int pressedColor, int unableColor) {
        int[] textColors = {pressedColor, pressedColor, pressedColor, normalColor, unableColor};
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setTextColor(textColors[i]);
        }
        updateTextColor();
    }

    public void setNormalTextColor(int color) {
        drawables[INDEX_NORMAL].setTextColor(color);
        //noinspection ResourceType
        updateTextColor();
    }

    public void setPressedTextColor(int color) {
        drawables[INDEX_FOCUSED].setTextColor(color);
        drawables[INDEX_PRESSED].setTextColor(color);
        drawables[INDEX_SELECTED].setTextColor(color);
        updateTextColor();
    }

    public void setUnableTextColor(int color) {
        drawables[INDEX_DISABLED].setTextColor(color);
        updateTextColor();
    }

    /**
     * Creates a new list on each call and applies it to the view.
     */
    private void updateTextColor() {
        mTextColorStateList = createColorStateList(drawables);
        //noinspection ResourceType
        setTextColor(mTextColorStateList);
    }

    private ColorStateList createColorStateList(StateDrawable... drawables) {
        // Entries keep the drawable order, so the first matching state wins, as for the
        // background; each states[i] is the entry's own attrs array.
        int[][] states = new int[drawables.length][];
        int[] colors = new int[drawables.length];
        for (int i = 0; i < drawables.length; i++) {
            states[i] = drawables[i].attrs;
            colors[i] = drawables[i].textColor;
        }
        return new ColorStateList(states, colors);
    }

    /**
     * The attribute holds a method name; if it is empty or missing, no listener is set.
     */
    private void setOnClickListener(View view,TypedArray array,int index) {
        String clickName = array.getString(index);
        if (TextUtils.isEmpty(clickName)) {
            return;
        }

        view.setOnClickListener(new ClickHandler(clickName));
    }

    // Invokes the named method on the hosting context via reflection and caches it in the view's tag
    private static class ClickHandler extends ClickDelegate {
        final String methodName;
        ClickHandler(String methodName){
            super(false);
            this.methodName=methodName;
        }

        @Override
        protected void performClick(View v) {
            int viewId = v.getId();
            Context context = v.getContext();
            String theContext=context.getClass().getSimpleName();
            // Holds the Method cached by an earlier successful click on this view, or null before
            // that.
            Method method=(Method) v.getTag(R.id.NvStateButton_OnClickMethod);
            String vn=v.getClass().getSimpleName();
            String vid=null;
            try{
                // Used only for logging; if the lookup throws, for example for a view without an
                // id, vid stays null.
                vid= context.getResources().getResourceEntryName(viewId);
            }catch (Exception e){
                // ignore
            }

            if(method==null){

                try {
                    // Contexts that are not NvActivityTpl are passed to
                    // ContextUtils.getContextCompat, and the method is looked up on what it
                    // returns.
                    if (!(context instanceof NvActivityTpl)) {
                        context = ContextUtils.getContextCompat(context);
                    }
                    String resolvedContext=context.getClass().getSimpleName();
                    LOG.info("ctx:{}, mth:{}, v({}):{}", resolvedContext, methodName,vid,vn);
                    // getMethod finds only public methods, including inherited ones, that take
                    // exactly one View parameter.
                    method = context.getClass().getMethod(methodName, View.class);
                    method.invoke(context, v);
                    // The method is cached only after invoke returns normally; if the handler
                    // throws, the next click repeats the lookup.
                    v.setTag(R.id.NvStateButton_OnClickMethod,method);
                } catch (NoSuchMethodException e) {
                    handleClickException(context, theContext,viewId, e,1);
                    // A missing handler is logged with code 1 and then thrown as an unchecked
                    // exception to the caller of performClick.
                    throw new IllegalStateException("NoSuchMethodException");
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Code 2 means the first call could not access the handler or the handler
                    // threw; the exception is logged, not rethrown.
                    handleClickException(context, theContext,viewId, e,2);
                }
            }else{
                try {
                    if (!(context instanceof NvActivityTpl)) {
                        context = ContextUtils.getContextCompat(context);
                    }
                    // Logs the original context's class name, not the resolved one.
                    LOG.info("ctx:{}, mth:{}, v({}):{}", theContext, methodName,vid,vn);
                    method.invoke(context, v);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Code 3 marks a failure on the cached path; it is logged only.
                    handleClickException(context, theContext,viewId, e,3);
                }
            }

        }
    }

    /**
     * The code argument tells which path failed: 1 missing method, 2 first call failed, 3 cached
     * call failed.
     */
    private static void handleClickException(Context context, String simpleName,int viewId, Exception ex, int code){
        String entryName=null;
        try{
            entryName = context.getResources().getResourceEntryName(viewId);
        }catch (Exception e){
            //ignore
        }
        LOG.error("{}, {}({}): {}", simpleName,entryName,code,Throwables.getStackTraceAsString(ex));
    }

    public interface OnEnableStateChangedListener{
        void onEnableStateChanged(boolean enable);
    }

    /**
     * Handed to an EnableStateController so that it can call setEnabled on this button.
     */
    private final OnEnableStateChangedListener onEnableStateChangedListener=new OnEnableStateChangedListener() {
        @Override
        public void onEnableStateChanged(boolean enable) {
            setEnabled(enable);
        }
    };

    /**
     * Holds at most one listener: setViewEnabled does nothing until a button registers, and a
     * later registration replaces the earlier one.
     */
    public static class EnableStateController {
        private OnEnableStateChangedListener listener;

        private void setOnEnableStateChangedListener(OnEnableStateChangedListener listener){
            this.listener=listener;
        }

        public void setViewEnabled(boolean enable) {
            // Reads the field once, so the null check and the call use the same listener.
            OnEnableStateChangedListener l=listener;
            if(l!=null){
                l.onEnableStateChanged(enable);
            }
        }
    }

    /**
     * A null controller is ignored.
     */
    public void setEnableStateController(EnableStateController enableStateController) {
        if (enableStateController != null) {
            enableStateController.setOnEnableStateChangedListener(onEnableStateChangedListener);
        }
    }
}
