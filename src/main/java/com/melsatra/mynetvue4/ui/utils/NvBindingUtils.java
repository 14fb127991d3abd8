/*
 * Collects static data binding adapters that turn layout attributes into calls on views, including
 * several custom view types. The binding library picks an adapter by attribute name and by the
 * most specific view parameter type. When two adapters share an attribute but differ in value
 * type, the bound value's type chooses between them. Two-way pairs follow one pattern: one inverse
 * adapter reads the value back, and one listener adapter calls InverseBindingListener.onChange
 * when the view changes. The layout-rule and margin adapters share private helpers. Those helpers
 * do nothing when the view's layout params are not the needed type.
 */
package com.melsatra.mynetvue4.ui.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.melsatra.android.view.ClickWrapper;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public class NvBindingUtils {

    /**
     * Despite the method name, this sets the constraint dimension ratio, for example "16:9" or
     * "H,16:9". The cast assumes the parent is a ConstraintLayout; any other LayoutParams type
     * throws ClassCastException.
     */
    @BindingAdapter({"layout_constraintDimensionRatio"})
    public static void setLayoutConstraintGuideBegin(View view, String dimensionStr) {
        // Setting the params again is what makes the view lay out with the new ratio, because
        // changing the field alone does not request a layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)view.getLayoutParams();
        layoutParams.dimensionRatio = dimensionStr;
        view.setLayoutParams(layoutParams);
    }
    /**
     * On an NVTitleBar, android:visibility switches only the right image, not the visibility of
     * the title bar itself.
     */
    @BindingAdapter({"android:visibility"})
    public static void setRightImageVisible(NVTitleBar titleBar, boolean visible) {
        titleBar.setRightImageVisible(visible);
    }

    @BindingAdapter({"android:selected"})
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * Bound to the attribute name android:enable, without the trailing d, so only layouts that use
     * that exact spelling reach this adapter.
     */
    @BindingAdapter({"android:enable"})
    public static void setEnable(View view, boolean enable) {
        view.setEnabled(enable);
    }

    @BindingAdapter(value = {"android:canAdd"}, requireAll = true)
    public static void setCanAdd(EditableListView editableListView, boolean canAdd) {
        editableListView.setCanAdd(canAdd);
    }

    /**
     * Reads the checked state back for two-way binding. It is paired by default with the
     * android:checkedAttrChanged event below, and any view type other than the two handled returns
     * false.
     */
    @InverseBindingAdapter(attribute = "android:checked")
    public static boolean isNvChecked(View view) {
        if(view instanceof NvSwitchItem) {
            return ((NvSwitchItem)view).isNvChecked();
        } else if(view instanceof AgreementLayoutV2) {
            return ((AgreementLayoutV2)view).isNvChecked();
        }
        return false;
    }

    /**
     * For an NVStateButton this overload is chosen over the View one below, because the library
     * prefers the more specific parameter type. Both wrap the listener in ClickWrapper.
     */
    @BindingAdapter("android:onClick")
    public static void setOnClick(NVStateButton nvStateButton, View.OnClickListener onClickListener) {
        nvStateButton.setOnClickListener(new ClickWrapper(onClickListener));
    }

    @BindingAdapter(value = {"android:checkedAttrChanged"}, requireAll = true)
    public static void setListener(View view, final InverseBindingListener listener) {
        // A null listener leaves any earlier checked-change listener in place. A non-null one
        // replaces it, so only the binding is notified afterwards.
        if(listener != null){
            if(view instanceof NvSwitchItem) {
                ((NvSwitchItem)view).setOnCheckedChangeListener((buttonView, isChecked) -> listener.onChange());
            } else if(view instanceof AgreementLayoutV2) {
                ((AgreementLayoutV2)view).setOnCheckedChangeListener((buttonView, isChecked) -> listener.onChange());
            }

        }
    }

    @BindingAdapter({"nve:normalStrokeColor"})
    public static void setNormalStrokeColor(NVStateButton nvStateButton, int color) {
        nvStateButton.setNormalStrokeColor(color);
    }

    @BindingAdapter({"nve:normalBackgroundColor"})
    public static void setNormalBackgroundColor(NVStateButton nvStateButton, int color) {
        nvStateButton.setNormalBackgroundColor(color);
    }

    @BindingAdapter({"nve:pressedBackgroundColor"})
    public static void setPressedBackgroundColor(NVStateButton nvStateButton, int color) {
        nvStateButton.setPressedBackgroundColor(color);
    }

    @BindingAdapter({"showOuterShadow"})
    public static void setPrvShowOuterShadow(ProgressRingView view, boolean show) {
        view.setShowOuterShadow(show);
    }

    @BindingAdapter({"outerShadowColor"})
    public static void setPrvOutterShadowColor(ProgressRingView view, int color) {
        view.setOuterShadowColor(color);
    }

    @BindingAdapter("progress")
    public static void setProgress(ProgressRingView prv, int progress) {
        prv.setProgress(progress);
    }

    /**
     * Returns 0 for any view that is not a ProgressRingView. The event name must match the
     * progressAttrChanged adapter below for two-way binding to be wired up.
     */
    @InverseBindingAdapter(attribute = "progress", event = "progressAttrChanged")
    public static int getPrvProgress(View view) {
        if(view instanceof ProgressRingView) {
            return ((ProgressRingView) view).getProgress();
        }
        return 0;
    }

    @BindingAdapter("progressAttrChanged")
    public static void setProgressChangedListener(View view, final InverseBindingListener listener) {
        // onChange runs on every progress change, whether or not fromUser is set. Progress set
        // from code therefore also sends the value back into the bound field.
        if (listener != null) {
            if(view instanceof ProgressRingView) {
                ((ProgressRingView) view).setOnProgressChangedListener((progressRingView, progress, fromUser) -> {
                    listener.onChange();
                });
            }
        }
    }

    /**
     * The general fallback for any View whose type has no more specific android:onClick adapter.
     */
    @BindingAdapter("android:onClick")
    public static void setOnClick(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(new ClickWrapper(onClickListener));
    }

    /**
     * The int value is treated as a string resource id. Checks run in order and the first matching
     * type wins. NVTitleBar2 gets the text resolved through the view's context, while the other
     * types receive the id itself. A view of none of the four types is left unchanged.
     */
    @BindingAdapter({"selfText"})
    public static void setTitleText(View view, int id) {
        if(view instanceof NVTitleBar) {
            ((NVTitleBar) view).setTitleText(id);
        } else if(view instanceof NVTitleBar2) {
            ((NVTitleBar2) view).setMiddleText(view.getContext().getString(id));
        } else if(view instanceof TitleBar) {
            ((TitleBar) view).setNvTitle(id);
        } else if(view instanceof TextView) {
            ((TextView) view).setText(id);
        }
    }
    /**
     * Chosen instead of the int overload when the bound expression is a String. The type checks
     * and their order are the same.
     */
    @BindingAdapter({"selfText"})
    public static void setTitleText(View view, String text) {
        if(view instanceof NVTitleBar) {
            ((NVTitleBar) view).setTitleText(text);
        } else if(view instanceof NVTitleBar2) {
            ((NVTitleBar2) view).setMiddleText(text);
        } else if(view instanceof TitleBar) {
            ((TitleBar) view).setNvTitle(text);
        } else if(view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }


    /**
     * Each alignment adapter adds or removes one RelativeLayout verb through setRelativeRule. True
     * adds it and false removes it.
     */
    @BindingAdapter({"android:layout_alignParentTop"})
    public static void setAlignParentTop(View view, boolean align) {
        setRelativeRule(view, RelativeLayout.ALIGN_PARENT_TOP, align);
    }

    @BindingAdapter({"android:layout_alignParentBottom"})
    public static void setAlignParentBottom(View view, boolean align) {
        setRelativeRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM, align);
    }

    @BindingAdapter({"android:layout_alignParentRight"})
    public static void setAlignParentRight(View view, boolean align) {
        setRelativeRule(view, RelativeLayout.ALIGN_PARENT_RIGHT, align);
    }

    @BindingAdapter({"android:layout_centerHorizontal"})
    public static void setCenterHorizontal(View view, boolean center) {
        setRelativeRule(view, RelativeLayout.CENTER_HORIZONTAL, center);
    }

    @BindingAdapter({"android:layout_centerVertical"})
    public static void setCenterVertical(View view, boolean center) {
        setRelativeRule(view, RelativeLayout.CENTER_VERTICAL, center);
    }

    /**
     * An anchor id of 0 removes the rule.
     */
    @BindingAdapter({"android:layout_below"})
    public static void setLayoutBelow(View view, int anchorId) {
        // Views whose parent is not a RelativeLayout are ignored, so the cast on the next line
        // cannot fail.
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (anchorId == 0) {
            params.removeRule(RelativeLayout.BELOW);
        } else {
            params.addRule(RelativeLayout.BELOW, anchorId);
        }
        view.setLayoutParams(params);
    }

    @BindingAdapter({"android:layout_marginTop"})
    public static void setMarginTop(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params == null) return;
        // The float is cut down to an int, not rounded, so 2.75f becomes 2 pixels. The same
        // truncation applies to all four margin adapters.
        params.topMargin = (int) margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter({"android:layout_marginBottom"})
    public static void setLayoutMarginBottom(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params == null) return;
        params.bottomMargin = (int) margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter({"android:layout_marginLeft"})
    public static void setLayoutMarginLeft(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params == null) return;
        params.leftMargin = (int) margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter({"android:layout_marginRight"})
    public static void setLayoutMarginRight(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params == null) return;
        params.rightMargin = (int) margin;
        view.setLayoutParams(params);
    }

    /**
     * Rules apply only to children of a RelativeLayout; other views are left as they are.
     */
    private static void setRelativeRule(View view, int verb, boolean on) {
        // addRule(verb) with no anchor stores the rule as true. removeRule clears it, so repeated
        // calls with the same boolean have no further effect.
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (on) {
            params.addRule(verb);
        } else {
            params.removeRule(verb);
        }
        view.setLayoutParams(params);
    }

    /**
     * Returns null both when the view has no layout params and when its params carry no margins,
     * and every margin adapter then returns early.
     */
    private static ViewGroup.MarginLayoutParams getMarginParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
    }
}
