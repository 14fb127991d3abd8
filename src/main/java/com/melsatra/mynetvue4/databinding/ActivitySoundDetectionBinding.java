/*
 * Declares the typed binding for the sound detection preferences layout. It exposes the
 * sensitivity slider, the status switch and the title bar as fields, and it holds the model and
 * presenter variables that a concrete subclass binds. Static inflate and bind helpers create an
 * instance for R.layout.activity_sound_detection, either by inflating that layout or by attaching
 * to a view tree that was already inflated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesModel;
import com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;

public abstract class ActivitySoundDetectionBinding extends ViewDataBinding {

    @Bindable
    protected SoundDetectionPreferencesModel mModel;
    @Bindable
    protected SoundDetectionPreferencesPresenter mPresenter;
    @NonNull
    public final NvSeekBarItem sensitivityBar;
    @NonNull
    public final NvSwitchItem statusSwitch;
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * View references arrive already cast by the subclass, which looks them up from the root.
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected ActivitySoundDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NvSeekBarItem sensitivityBar, NvSwitchItem statusSwitch, NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sensitivityBar = sensitivityBar;
        this.statusSwitch = statusSwitch;
        this.titleBar = titleBar;
    }

    public com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesModel getModel() { return mModel; }
    public com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesPresenter getPresenter() { return mPresenter; }
    /**
     * The setters are abstract because setting dirty bits and requesting a rebind is the
     * subclass's job.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesModel Model);
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesPresenter Presenter);

    /**
     * Uses the default binding component; root and attachToRoot are passed straight through to the
     * inflation.
     */
    @NonNull
    public static ActivitySoundDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySoundDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySoundDetectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sound_detection, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new root is not attached to any view group.
     */
    @NonNull
    public static ActivitySoundDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySoundDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySoundDetectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sound_detection, null, false, component);
    }

    /**
     * Attaches to an existing activity_sound_detection view tree instead of inflating a new one.
     */
    public static ActivitySoundDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySoundDetectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySoundDetectionBinding)bind(component, view, R.layout.activity_sound_detection);
    }
}
