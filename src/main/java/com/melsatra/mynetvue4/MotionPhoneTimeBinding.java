/*
 * Declares the binding type for the motion-call time-setting layout. It holds references to six
 * views: start and end labels, a next-day label, start and end TimeSetSeekBar controls and a tips
 * label. It also holds the bindable presenter and model. The static inflate overloads inflate
 * R.layout.activity_motion_phone_time_set through DataBindingUtil, and bind wraps a view that is
 * already inflated; overloads without a component pass the default one. setPresenter and setModel
 * are abstract, so a concrete subclass decides how each change is rebound.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimeModel;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimePresenter;
import com.melsatra.mynetvue4.view.TimeSetSeekBar;

public abstract class MotionPhoneTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView nextDayTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TimeSetSeekBar timeSetEnd;

  @NonNull
  public final TimeSetSeekBar timeSetStart;

  @NonNull
  public final TextView tipsTv;

  @Bindable
  protected MotionPhoneTimePresenter mPresenter;

  @Bindable
  protected MotionPhoneTimeModel mModel;

  /**
   * Views arrive already located and are stored in final fields, so the same view objects stay in
   * place for the life of the binding.
   */
  protected MotionPhoneTimeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView endTv, TextView nextDayTv, TextView startTv,
      TimeSetSeekBar timeSetEnd, TimeSetSeekBar timeSetStart, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTv = endTv;
    this.nextDayTv = nextDayTv;
    this.startTv = startTv;
    this.timeSetEnd = timeSetEnd;
    this.timeSetStart = timeSetStart;
    this.tipsTv = tipsTv;
  }

  /**
   * The getters only return the stored fields; whether a setter also schedules a rebind depends on
   * the subclass.
   */
  public abstract void setPresenter(@Nullable MotionPhoneTimePresenter Presenter);

  @Nullable
  public MotionPhoneTimePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable MotionPhoneTimeModel Model);

  @Nullable
  public MotionPhoneTimeModel getModel() {
    return mModel;
  }

  @NonNull
  public static MotionPhoneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MotionPhoneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot controls whether the inflated view is added to root, which may be null.
    return DataBindingUtil.<MotionPhoneTimeBinding>inflate(inflater, R.layout.activity_motion_phone_time_set, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MotionPhoneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MotionPhoneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return DataBindingUtil.<MotionPhoneTimeBinding>inflate(inflater, R.layout.activity_motion_phone_time_set, null, false, bindingComponent);
  }

  public static MotionPhoneTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MotionPhoneTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind is called with this layout id, and the result is cast to this type.
    return (MotionPhoneTimeBinding)bind(bindingComponent, view, R.layout.activity_motion_phone_time_set);
  }
}
