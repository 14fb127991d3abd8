/*
 * Declares the binding for the activity_add_device_terminal_tpl layout: one final field for each
 * view with an id, plus the bound AddDeviceTerminalUiModel. Instances come from the static inflate
 * and bind methods, which go through ViewDataBinding using that layout's resource id. A concrete
 * subclass supplies setModel and decides how the model reaches the views. It holds the same eleven
 * view fields as ActivityAddDeviceTplBinding, plus seven more such as debugText, lottie, soundList
 * and tips.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NVTextView;
import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel;

public abstract class ActivityAddDeviceTerminalTplBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final AppCompatTextView debugText;
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final NVStateButton negativeBtn;
    @NonNull
    public final AppCompatImageView negativeMusic;
    @NonNull
    public final AppCompatTextView negativeTxtLink;
    @NonNull
    public final NVStateButton positiveBtn;
    @NonNull
    public final AppCompatImageView positiveMusic;
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RecyclerView soundList;
    @NonNull
    public final TextView tips;
    @NonNull
    public final AppCompatImageView titleBack;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final AppCompatImageView titleClose;
    @NonNull
    public final AppCompatImageView titleCustomService;
    @NonNull
    public final NVTextView titleText;
    @NonNull
    public final NVTextView txtActivityNameHolder;
    @Bindable
    protected AddDeviceTerminalUiModel mModel;
    /**
     * The subclass must pass the views in exactly this parameter order. Several parameters share a
     * type, so a swapped pair would still compile but would put the wrong view in a field.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
     */
    protected ActivityAddDeviceTerminalTplBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomBar, AppCompatTextView debugText, LottieAnimationView lottie,
        NVStateButton negativeBtn, AppCompatImageView negativeMusic,
        AppCompatTextView negativeTxtLink, NVStateButton positiveBtn,
        AppCompatImageView positiveMusic, RelativeLayout rootContainer, ScrollView scrollView,
        RecyclerView soundList, TextView tips, AppCompatImageView titleBack,
        RelativeLayout titleBar, AppCompatImageView titleClose,
        AppCompatImageView titleCustomService, NVTextView titleText,
        NVTextView txtActivityNameHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.debugText = debugText;
        this.lottie = lottie;
        this.negativeBtn = negativeBtn;
        this.negativeMusic = negativeMusic;
        this.negativeTxtLink = negativeTxtLink;
        this.positiveBtn = positiveBtn;
        this.positiveMusic = positiveMusic;
        this.rootContainer = rootContainer;
        this.scrollView = scrollView;
        this.soundList = soundList;
        this.tips = tips;
        this.titleBack = titleBack;
        this.titleBar = titleBar;
        this.titleClose = titleClose;
        this.titleCustomService = titleCustomService;
        this.titleText = titleText;
        this.txtActivityNameHolder = txtActivityNameHolder;
    }
    /**
     * Left to the subclass, which decides how the model reaches the views; the argument may be
     * null.
     */
    public abstract void setModel(@Nullable AddDeviceTerminalUiModel Model);
    @Nullable
    public AddDeviceTerminalUiModel getModel() {
        return mModel;
    }
    @NonNull
    public static ActivityAddDeviceTerminalTplBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil. With attachToRoot true the
        // inflated view is added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddDeviceTerminalTplBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds its binding in one step; the component is passed on as
        // given.
        return ViewDataBinding.<ActivityAddDeviceTerminalTplBinding>inflateInternal(inflater, R.layout.activity_add_device_terminal_tpl, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddDeviceTerminalTplBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout parameters from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddDeviceTerminalTplBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same inflation path as the four-argument overload, with the parent fixed to null and
        // attachToRoot to false.
        return ViewDataBinding.<ActivityAddDeviceTerminalTplBinding>inflateInternal(inflater, R.layout.activity_add_device_terminal_tpl, null, false, component);
    }
    public static ActivityAddDeviceTerminalTplBinding bind(@NonNull View view) {
        // For a view that already exists from this layout, such as an activity's content view; the
        // default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceTerminalTplBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id chooses the binding, and the cast assumes the view was inflated from
        // activity_add_device_terminal_tpl.
        return (ActivityAddDeviceTerminalTplBinding)bind(component, view, R.layout.activity_add_device_terminal_tpl);
    }
}
