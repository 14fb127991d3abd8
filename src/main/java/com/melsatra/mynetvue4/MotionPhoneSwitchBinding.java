/*
 * Declares the binding type for the motion-call phone switch layout. It keeps references to the
 * notice text view and the switch button, holds the bindable presenter and model, and offers
 * static factories. The inflate overloads inflate R.layout.activity_motion_phone_switch through
 * DataBindingUtil, and the bind overloads wrap an existing view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Setters are abstract, so a concrete subclass decides
 * which dirty bits each change marks.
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

import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneSwitchModel;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneSwitchPresenter;
import com.melsatra.mynetvue4.view.SwitchButton;

public abstract class MotionPhoneSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView notyTv;

  @NonNull
  public final SwitchButton timeSetSb;

  @Bindable
  protected MotionPhoneSwitchPresenter mPresenter;

  @Bindable
  protected MotionPhoneSwitchModel mModel;

  /**
   * _localFieldCount tells the base how many observable fields the subclass may register.
   */
  protected MotionPhoneSwitchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView notyTv, SwitchButton timeSetSb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notyTv = notyTv;
    this.timeSetSb = timeSetSb;
  }

  public abstract void setPresenter(@Nullable MotionPhoneSwitchPresenter Presenter);

  @Nullable
  public MotionPhoneSwitchPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable MotionPhoneSwitchModel Model);

  @Nullable
  public MotionPhoneSwitchModel getModel() {
    return mModel;
  }

  @NonNull
  public static MotionPhoneSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MotionPhoneSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MotionPhoneSwitchBinding>inflate(inflater, R.layout.activity_motion_phone_switch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MotionPhoneSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MotionPhoneSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return DataBindingUtil.<MotionPhoneSwitchBinding>inflate(inflater, R.layout.activity_motion_phone_switch, null, false, bindingComponent);
  }

  public static MotionPhoneSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MotionPhoneSwitchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the base bind resolves the binding for that layout, then casts the
    // result to this type.
    return (MotionPhoneSwitchBinding)bind(bindingComponent, view, R.layout.activity_motion_phone_switch);
  }
}
