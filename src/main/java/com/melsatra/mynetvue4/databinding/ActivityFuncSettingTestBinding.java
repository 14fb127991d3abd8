/*
 * Gives typed, final access to the views of its layout and holds two bindable variables. The
 * static inflate and bind overloads are the entry points. The shorter ones fetch DataBindingUtil's
 * default component, which is null unless the app set one, and delegate to the overloads that take
 * a component. Those let DataBindingUtil create the concrete subclass for the layout id. That
 * subclass passes the views it found into the protected constructor and implements the two
 * abstract setters.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestModel;
import com.melsatra.mynetvue4.ui.tests.funcsetting.FuncSettingTestPresenter;
import com.melsatra.mynetvue4.view.SwitchButton;
import com.melsatra.mynetvue4.view.TimeSetSeekBar;

/**
 * Binding for activity_func_setting_test: the camera function test screen's switches, time bars
 * and zone list, with the presenter and model variables.
 */
public abstract class ActivityFuncSettingTestBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it holds the same view for
   * the binding's whole life.
   */
  @NonNull
  public final TextView daylghtTv;

  @NonNull
  public final SwitchButton daylightSettingSb;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final SwitchButton flipSettingSb;

  @NonNull
  public final TextView flipSettingTv;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView funcsettingOrigin;

  @NonNull
  public final SwitchButton renvizaXSw;

  @NonNull
  public final TextView nextDayTv;

  @NonNull
  public final TextView notyTv;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Button sendNewSetting;

  @NonNull
  public final TimeSetSeekBar sensitivityBar;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final RelativeLayout switchRl;

  @NonNull
  public final TimeSetSeekBar timeSetEnd;

  @NonNull
  public final SwitchButton timeSetSb;

  @NonNull
  public final TimeSetSeekBar timeSetStart;

  @NonNull
  public final TextView timeStartTv;

  @NonNull
  public final Spinner timezoneSpinner;

  @NonNull
  public final RelativeLayout timezoneSpinnerRl;

  @NonNull
  public final TimeSetSeekBar volumeSet;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final RecyclerView zoneGridList;

  /**
   * getPresenter only reads this field, so it returns null until an implementation of setPresenter
   * stores a value here.
   */
  @Bindable
  protected FuncSettingTestPresenter mPresenter;

  /**
   * Like mPresenter, this is filled only by the subclass's setModel, and getModel returns null
   * before that.
   */
  @Bindable
  protected FuncSettingTestModel mModel;

  /**
   * The view arguments must come in the same order as the parameters, because the subclass
   * supplies them positionally from its bindings array.
   */
  protected ActivityFuncSettingTestBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView daylghtTv,
      SwitchButton daylightSettingSb,
      TextView endTv,
      SwitchButton flipSettingSb,
      TextView flipSettingTv,
      FrameLayout frame,
      TextView funcsettingOrigin,
      SwitchButton renvizaXSw,
      TextView nextDayTv,
      TextView notyTv,
      ImageView previewImage,
      Button sendNewSetting,
      TimeSetSeekBar sensitivityBar,
      TextView startTv,
      RelativeLayout switchRl,
      TimeSetSeekBar timeSetEnd,
      SwitchButton timeSetSb,
      TimeSetSeekBar timeSetStart,
      TextView timeStartTv,
      Spinner timezoneSpinner,
      RelativeLayout timezoneSpinnerRl,
      TimeSetSeekBar volumeSet,
      TextView volumeText,
      RecyclerView zoneGridList) {
    // localFieldCount sizes ViewDataBinding's table of observable listeners, one slot per
    // observable the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.daylghtTv = daylghtTv;
    this.daylightSettingSb = daylightSettingSb;
    this.endTv = endTv;
    this.flipSettingSb = flipSettingSb;
    this.flipSettingTv = flipSettingTv;
    this.frame = frame;
    this.funcsettingOrigin = funcsettingOrigin;
    this.renvizaXSw = renvizaXSw;
    this.nextDayTv = nextDayTv;
    this.notyTv = notyTv;
    this.previewImage = previewImage;
    this.sendNewSetting = sendNewSetting;
    this.sensitivityBar = sensitivityBar;
    this.startTv = startTv;
    this.switchRl = switchRl;
    this.timeSetEnd = timeSetEnd;
    this.timeSetSb = timeSetSb;
    this.timeSetStart = timeSetStart;
    this.timeStartTv = timeStartTv;
    this.timezoneSpinner = timezoneSpinner;
    this.timezoneSpinnerRl = timezoneSpinnerRl;
    this.volumeSet = volumeSet;
    this.volumeText = volumeText;
    this.zoneGridList = zoneGridList;
  }

  public abstract void setPresenter(@Nullable FuncSettingTestPresenter presenter);

  @Nullable
  public FuncSettingTestPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable FuncSettingTestModel model);

  @Nullable
  public FuncSettingTestModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityFuncSettingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFuncSettingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root only for the layout
    // parameters.
    return DataBindingUtil.<ActivityFuncSettingTestBinding>inflate(inflater, R.layout.activity_func_setting_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFuncSettingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFuncSettingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the layout parameters of the XML root are not applied, and the caller adds
    // getRoot() to a container itself.
    return DataBindingUtil.<ActivityFuncSettingTestBinding>inflate(inflater, R.layout.activity_func_setting_test, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_func_setting_test; this overload passes the default
   * component on.
   */
  public static ActivityFuncSettingTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFuncSettingTestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned binding is typed to this abstract class whatever concrete subclass was created.
    return (ActivityFuncSettingTestBinding)bind(bindingComponent, view, R.layout.activity_func_setting_test);
  }
}
