/*
 * Static helpers that apply layout, enabled or checked state, images, typeface and Lottie settings
 * to views, choosing what to do from the runtime type of the view or of its layout params. Most
 * layout setters follow one pattern: read the current params, return early if they are not the
 * expected subclass, change one field or rule, then pass the same object back through
 * setLayoutParams. The methods keep no state, so calls are independent and can come in any order,
 * and a later call simply overwrites the earlier value for the same property.
 */
package com.melsatra.android.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.melsatra.android.view.NVTextView;
import com.melsatra.android.view.NvCheckableItem;
import com.melsatra.android.view.NvClickableItem;
import com.melsatra.android.view.NvSwitch;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.android.view.ViewUtils;

public class NvCommonBindingUtils {

    /**
     * Forwards to whichever of the four custom item types the view is, tested in order so the
     * first matching type wins; any other view is left unchanged without error.
     */
    public static void setNvEnable(View v, boolean enabled) {
        if (v instanceof NvClickableItem) {
            ((NvClickableItem) v).setNvEnable(enabled);
        } else if (v instanceof NvCheckableItem) {
            ((NvCheckableItem) v).setNvEnable(enabled);
        } else if (v instanceof  NvSwitchItem) {
            ((NvSwitchItem) v).setNvEnable(enabled);
        } else if (v instanceof  NvSwitch) {
            ((NvSwitch) v).setNvEnable(enabled);
        }
    }

    /**
     * Reads the observable once and forwards that snapshot; no change listener is registered here,
     * so later changes reach the view only if this method is called again.
     */
    public static void setNvEnable2(View v, ObservableBoolean enabled) {
        setNvEnable(v, enabled.get());
    }

    /**
     * Same dispatch as setNvEnable except that NvClickableItem is not handled, and the plain
     * NvSwitch is toggled through setChecked rather than setNvChecked.
     */
    public static void setNvChecked(View v, boolean checked) {
        if (v instanceof NvCheckableItem) {
            ((NvCheckableItem) v).setNvChecked(checked);
        } else if (v instanceof  NvSwitchItem) {
            ((NvSwitchItem) v).setNvChecked(checked);
        } else if (v instanceof  NvSwitch) {
            ((NvSwitch) v).setChecked(checked);
        }
    }

    public static void setNvChecked2(View v, ObservableBoolean checked) {
        setNvChecked(v, checked.get());
    }

    /**
     * An ImageView gets the resource as its image content and every other view gets it as
     * background, so one attribute works for both kinds of view.
     */
    public static void setSrcCompat(View v, int resourceId) {
        if (v instanceof ImageView) {
            ((ImageView) v).setImageResource(resourceId);
        } else {
            v.setBackgroundResource(resourceId);
        }
    }

    /**
     * Drawable counterpart of setSrcCompat with the same split between ImageView content and
     * background.
     */
    public static void setSrcCompat2(View v, Drawable drawable) {
        if (v instanceof ImageView) {
            ((ImageView) v).setImageDrawable(drawable);
        } else {
            v.setBackgroundDrawable(drawable);
        }
    }

    public static void setDrawablePadding(TextView tv, float padding) {
        // The cast truncates toward zero, so a padding of 7.9 becomes 7 pixels.
        tv.setCompoundDrawablePadding((int) padding);
    }

    public static void setDrawableStart(final TextView view, int id) {
        // A zero id means no resource; returning here keeps whatever start drawable the view
        // already had instead of clearing it.
        if (id == 0) {
            return;
        }
        final Drawable drawable = ContextCompat.getDrawable(view.getContext(), id);
        TextViewBindingAdapter.setDrawableStart(view, drawable);
    }


    public static void setLayoutMarginLeft(View v, float margin) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        // Views whose params carry no margins, or that have no params yet, are skipped.
        if (!(param instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams) param;
        // The cast truncates, so 10.7 becomes 10, whereas setLayoutMarginTop rounds the same value
        // to 11.
        marginParam.leftMargin = (int) margin;
        // Setting the same params object again is what makes the view request a new layout;
        // changing the field alone would not trigger one.
        v.setLayoutParams(marginParam);
    }

    public static void setLayoutMarginStart(View v, float margin) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        if (!(param instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams) param;
        // Sets the relative start margin, which follows the layout direction, unlike leftMargin
        // above.
        marginParam.setMarginStart((int) margin);
        v.setLayoutParams(marginParam);
    }

    public static void setLayoutMarginTop(View v, float margin) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        if (!(param instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams) param;
        // Keeps the other three margins and replaces only the top one, rounded to the nearest
        // pixel: 10.5 gives 11.
        marginParam.setMargins(marginParam.leftMargin, Math.round(margin), marginParam.rightMargin, marginParam.bottomMargin);
        v.setLayoutParams(marginParam);
    }

    public static void setLayoutMarginRight(View v, float margin) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        if (!(param instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams) param;
        marginParam.rightMargin = (int) margin;
        v.setLayoutParams(marginParam);
    }

    public static void setLayoutMarginEnd(View v, float margin) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        if (!(param instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams) param;
        marginParam.setMarginEnd((int) margin);
        v.setLayoutParams(marginParam);
    }

    public static void setLayoutMarginBottom(View v, float margin) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        if (!(param instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams) param;
        marginParam.bottomMargin = (int) margin;
        v.setLayoutParams(marginParam);
    }

    public static void setLayoutAbove(View v, int id) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        if (!(param instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams relativeParam = (RelativeLayout.LayoutParams) param;
        // An id of zero removes the ABOVE rule, so binding 0 detaches the view from its anchor.
        if (id == 0) {
            relativeParam.removeRule(RelativeLayout.ABOVE);
        } else {
            relativeParam.addRule(RelativeLayout.ABOVE, id);
        }
        v.setLayoutParams(relativeParam);
    }

    public static void setLayoutBelow(View v, int id) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        if (!(param instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams relativeParam = (RelativeLayout.LayoutParams) param;
        // Same rule as setLayoutAbove: zero clears BELOW, and any other id anchors the view under
        // that sibling.
        if (id == 0) {
            relativeParam.removeRule(RelativeLayout.BELOW);
        } else {
            relativeParam.addRule(RelativeLayout.BELOW, id);
        }
        v.setLayoutParams(relativeParam);
    }

    public static void setLayoutWidth(View v, float width) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        // Needs existing layout params, but no type check, because width lives on the base class;
        // MATCH_PARENT (-1) survives the float-to-int cast unchanged.
        param.width = (int) width;
        v.setLayoutParams(param);
    }

    public static void setLayoutHeight(View v, float height) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        param.height = (int) height;
        v.setLayoutParams(param);
    }

    public static void setLayoutWeight(View v, float weight) {
        // Unlike the other setters this one accepts a null view; the instanceof test then fails
        // and the method returns.
        ViewGroup.LayoutParams paramsOrg = v == null ? null : v.getLayoutParams();
        if (!(paramsOrg instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) paramsOrg;
        // The weight is applied only to LinearLayout params, and the float is stored without
        // truncation.
        params.weight = weight;
        v.setLayoutParams(params);
    }

    public static void setMinWidth(View v, float width) {
        // The minimum size is set on the view itself, so no layout params are needed; the value is
        // truncated to whole pixels.
        v.setMinimumWidth((int) width);
    }

    public static void setMinHeight(View v, float height) {
        v.setMinimumHeight((int) height);
    }

    public static void setCenterInParent(View v, boolean enable) {
        // There is no type check here, so callers must bind this only on views with RelativeLayout
        // params, or the cast throws ClassCastException.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // RelativeLayout treats a rule value of 0 as off, so passing false clears the rule rather
        // than leaving it set.
        param.addRule(RelativeLayout.CENTER_IN_PARENT, enable ? RelativeLayout.TRUE : 0);
        v.setLayoutParams(param);
    }

    public static void setCenterVertical(View v, boolean enable) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();
        param.addRule(RelativeLayout.CENTER_VERTICAL, enable ? RelativeLayout.TRUE : 0);
        v.setLayoutParams(param);
    }

    public static void setCenterHorizontal(View v, boolean enable) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();
        param.addRule(RelativeLayout.CENTER_HORIZONTAL, enable ? RelativeLayout.TRUE : 0);
        v.setLayoutParams(param);
    }

    public static void setAlignParentTop(View v, boolean enable) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP, enable ? RelativeLayout.TRUE : 0);
        v.setLayoutParams(param);
    }

    public static void setAlignParentBottom(View v, boolean enable) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, enable ? RelativeLayout.TRUE : 0);
        v.setLayoutParams(param);
    }

    public static void setAlignParentRight(View v, boolean enable) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, enable ? RelativeLayout.TRUE : 0);
        v.setLayoutParams(param);
    }

    public static void setToEndOf(View v, int resId) {
        // Checks the parent instead of the params type; a child of a RelativeLayout is expected to
        // carry RelativeLayout params for the cast below.
        if (!(v.getParent() instanceof RelativeLayout)) {
            return;
        }

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();

        // Zero removes END_OF, and any other id places the view after that sibling.
        if (resId == 0) {
            param.removeRule(RelativeLayout.END_OF);
        } else {
            param.addRule(RelativeLayout.END_OF, resId);
        }

        v.setLayoutParams(param);
    }

    public static void setTextFontBold(TextView v, boolean bold) {
        if (null == v) {
            return;
        }

        // NVTextView applies bold itself; any other TextView gets the typeface ViewUtils returns
        // for the bold flag.
        if (v instanceof NVTextView) {
            ((NVTextView) v).setBold(bold);
        } else {
            v.setTypeface(ViewUtils.getTypeface(v.getContext(), bold));
        }
    }

    public static void setLottieRawRes(LottieAnimationView v, int rawId) {
        // A null view, 0 and -1 are all treated as no animation and leave the current one in
        // place.
        if (v == null || rawId == 0 || -1 == rawId) {
            return;
        } else {
            v.setAnimation(rawId);
        }
    }

    public static void setLottieLoop(LottieAnimationView v, boolean loop) {
        if (null == v) {
            return;
        }

        // INFINITE repeats forever; a repeat count of 0 plays the animation once and stops.
        v.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
    }
}
