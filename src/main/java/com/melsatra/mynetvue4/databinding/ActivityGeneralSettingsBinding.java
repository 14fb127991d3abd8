/*
 * Declares the typed binding for the general settings layout, exposing each switch, clickable
 * item, the speaker volume slider and the title bar as fields, plus a bindable model and
 * presenter. inflate and bind look up R.layout.activity_general_settings through ViewDataBinding
 * and return the implementation for that layout. Callers then pass data through setModel and
 * setPresenter, which the implementation overrides to refresh the affected views; the getters only
 * return what was last stored.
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

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingModel;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;

public abstract class ActivityGeneralSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the life of the binding.
   */
  @NonNull
  public final NvClickableItem alertSettings;

  @NonNull
  public final NvSwitchItem flip;

  @NonNull
  public final NvClickableItem itemDeviceInfo;

  @NonNull
  public final NvClickableItem labFeatures;

  @NonNull
  public final NvSwitchItem ldc;

  @NonNull
  public final NvSwitchItem pinnedAtTop;

  @NonNull
  public final NvClickableItem reboot;

  @NonNull
  public final NvSwitchItem sleep;

  @NonNull
  public final NvClickableItem soundDetectionSettings;

  @NonNull
  public final NvSeekBarItem speakerVolume;

  @NonNull
  public final NvSwitchItem startUpTone;

  @NonNull
  public final NvSwitchItem statusLight;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NvSwitchItem videoCodec;

  @NonNull
  public final NvSwitchItem watermark;

  @Bindable
  protected GeneralSettingModel mModel;

  @Bindable
  protected GeneralSettingPresenter mPresenter;

  /**
   * The fifteen views arrive already located in the inflated hierarchy, in alphabetical order of
   * their field names; _localFieldCount tells the base class how many observable slots the
   * implementation uses.
   */
  protected ActivityGeneralSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvClickableItem alertSettings, NvSwitchItem flip,
      NvClickableItem itemDeviceInfo, NvClickableItem labFeatures, NvSwitchItem ldc,
      NvSwitchItem pinnedAtTop, NvClickableItem reboot, NvSwitchItem sleep,
      NvClickableItem soundDetectionSettings, NvSeekBarItem speakerVolume,
      NvSwitchItem startUpTone, NvSwitchItem statusLight, NVTitleBar titleBar,
      NvSwitchItem videoCodec, NvSwitchItem watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertSettings = alertSettings;
    this.flip = flip;
    this.itemDeviceInfo = itemDeviceInfo;
    this.labFeatures = labFeatures;
    this.ldc = ldc;
    this.pinnedAtTop = pinnedAtTop;
    this.reboot = reboot;
    this.sleep = sleep;
    this.soundDetectionSettings = soundDetectionSettings;
    this.speakerVolume = speakerVolume;
    this.startUpTone = startUpTone;
    this.statusLight = statusLight;
    this.titleBar = titleBar;
    this.videoCodec = videoCodec;
    this.watermark = watermark;
  }

  /**
   * Abstract so the implementation can flag model-dependent views as dirty and schedule a rebind;
   * getModel returns null until a model is set.
   */
  public abstract void setModel(@Nullable GeneralSettingModel model);

  @Nullable
  public GeneralSettingModel getModel() {
    return mModel;
  }

  /**
   * Same contract as setModel, for the object that receives the screen's actions.
   */
  public abstract void setPresenter(@Nullable GeneralSettingPresenter presenter);

  @Nullable
  public GeneralSettingPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityGeneralSettingsBinding>inflateInternal(inflater, R.layout.activity_general_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityGeneralSettingsBinding>inflateInternal(inflater, R.layout.activity_general_settings, null, false, component);
  }

  public static ActivityGeneralSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the general settings layout for the lookup to yield
    // this type.
    return (ActivityGeneralSettingsBinding)bind(component, view, R.layout.activity_general_settings);
  }
}
