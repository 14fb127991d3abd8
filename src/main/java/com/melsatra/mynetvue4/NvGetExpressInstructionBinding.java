/*
 * Declares the binding base for the activity_setting_get_express_instruction layout. It exposes
 * the layout's title bar and clickable item and holds the bound NvGetExpressInstructionPresenter
 * in mPresenter, which a subclass sets through setPresenter. Instances come from the inflate
 * overloads, which inflate that layout through ViewDataBinding.inflateInternal, or from bind on an
 * existing view. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated variants.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NvGetExpressInstructionBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NvClickableItem txtExpressInstruction;

  /**
   * Null until setPresenter runs; getPresenter returns it unchanged.
   */
  @Bindable
  protected NvGetExpressInstructionPresenter mPresenter;

  protected NvGetExpressInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVTitleBar titleBar, NvClickableItem txtExpressInstruction) {
    // The subclass passes the number of observables it registers, and for this layout it passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.txtExpressInstruction = txtExpressInstruction;
  }

  public abstract void setPresenter(@Nullable NvGetExpressInstructionPresenter presenter);

  @Nullable
  public NvGetExpressInstructionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static NvGetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvGetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvGetExpressInstructionBinding>inflateInternal(inflater, R.layout.activity_setting_get_express_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static NvGetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvGetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout with no parent.
    return ViewDataBinding.<NvGetExpressInstructionBinding>inflateInternal(inflater, R.layout.activity_setting_get_express_instruction, null, false, component);
  }

  public static NvGetExpressInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvGetExpressInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (NvGetExpressInstructionBinding)bind(component, view, R.layout.activity_setting_get_express_instruction);
  }
}
