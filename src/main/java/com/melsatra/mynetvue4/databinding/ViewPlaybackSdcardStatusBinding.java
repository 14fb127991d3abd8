/*
 * Abstract binding for the view_playback_sdcard_status layout, exposing its BottomButtonsPanel as
 * a final field and holding one bindable PlaybackSdcardStatusViewModel. The subclass implements
 * setPanelModel to store the model and schedule a rebind. The static inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads inflate the layout or bind an existing view through ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel;

public abstract class ViewPlaybackSdcardStatusBinding extends ViewDataBinding {
    /**
     * Taken from the mapped bindings array by the subclass and fixed for the life of the binding.
     */
    @NonNull
    public final com.melsatra.android.view.BottomButtonsPanel sdcardInstructionBottomPanel;
    /**
     * Written only through setPanelModel and read back through getPanelModel; null is allowed.
     */
    @Nullable
    @Bindable
    protected PlaybackSdcardStatusViewModel mPanelModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers for the panel
     * model's fields.
     */
    protected ViewPlaybackSdcardStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.BottomButtonsPanel sdcardInstructionBottomPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdcardInstructionBottomPanel = sdcardInstructionBottomPanel;
    }
    /**
     * Implementations are expected to store the model in mPanelModel and request a rebind so the
     * layout reflects it.
     */
    public abstract void setPanelModel(@Nullable PlaybackSdcardStatusViewModel panelModel);
    @Nullable
    public PlaybackSdcardStatusViewModel getPanelModel() {
        return mPanelModel;
    }

    @NonNull
    public static ViewPlaybackSdcardStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the deprecated overload, which performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPlaybackSdcardStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ViewPlaybackSdcardStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewPlaybackSdcardStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because R.layout.view_playback_sdcard_status is bound to this binding
        // type.
        return (ViewPlaybackSdcardStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_playback_sdcard_status, root, attachToRoot, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ViewPlaybackSdcardStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view is returned without a parent,
        // and the caller must attach it.
        return (ViewPlaybackSdcardStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_playback_sdcard_status, null, false, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @Nullable
    public static ViewPlaybackSdcardStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // May return null, as the annotation allows, so callers should check the result before
        // using sdcardInstructionBottomPanel.
        return (ViewPlaybackSdcardStatusBinding)bind(component, view, R.layout.view_playback_sdcard_status);
    }
}
