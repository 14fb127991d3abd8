/*
 * Declares the binding base for the activity_setting_set_express_instruction layout. It exposes
 * the layout's recycler view and title bar and holds the bound NvSetExpressInstructionPresenter in
 * mPresenter, which a subclass's setPresenter fills. The inflate overloads build the binding by
 * inflating that layout through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its deprecated counterpart.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NvSetExpressInstructionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Null until setPresenter runs, so getPresenter can return null.
   */
  @Bindable
  protected NvSetExpressInstructionPresenter mPresenter;

  protected NvSetExpressInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setPresenter(@Nullable NvSetExpressInstructionPresenter presenter);

  @Nullable
  public NvSetExpressInstructionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static NvSetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvSetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvSetExpressInstructionBinding>inflateInternal(inflater, R.layout.activity_setting_set_express_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static NvSetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvSetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null root and attachToRoot false, so the result has no parent.
    return ViewDataBinding.<NvSetExpressInstructionBinding>inflateInternal(inflater, R.layout.activity_setting_set_express_instruction, null, false, component);
  }

  public static NvSetExpressInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvSetExpressInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // activity_setting_set_express_instruction.
    return (NvSetExpressInstructionBinding)bind(component, view, R.layout.activity_setting_set_express_instruction);
  }
}
