/*
 * Declares the binding base for the nv_edit_text layout. It exposes the layout's check box,
 * container, main edit field and tips label as final fields, and keeps the bound NVEditTextModel
 * in mModel, leaving setModel to a subclass that also refreshes the views. The static inflate
 * overloads inflate R.layout.nv_edit_text through ViewDataBinding.inflateInternal, and bind wraps
 * a view that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated ones.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.view.NVEditTextModel;

public abstract class NVEditTextBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox nvEditTextBox;

  @NonNull
  public final LinearLayout nvEditTextContainer;

  @NonNull
  public final EditText nvEditTextMain;

  @NonNull
  public final TextView nvEditTextTips;

  /**
   * Written only by the subclass's setModel and null until a model is set, so getModel may return
   * null.
   */
  @Bindable
  protected NVEditTextModel mModel;

  protected NVEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox nvEditTextBox, LinearLayout nvEditTextContainer, EditText nvEditTextMain,
      TextView nvEditTextTips) {
    // _localFieldCount tells the base class how many observable slots the subclass will register
    // through updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.nvEditTextBox = nvEditTextBox;
    this.nvEditTextContainer = nvEditTextContainer;
    this.nvEditTextMain = nvEditTextMain;
    this.nvEditTextTips = nvEditTextTips;
  }

  public abstract void setModel(@Nullable NVEditTextModel model);

  @Nullable
  public NVEditTextModel getModel() {
    return mModel;
  }

  @NonNull
  public static NVEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NVEditTextBinding>inflateInternal(inflater, R.layout.nv_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static NVEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated layout is returned with no parent.
    return ViewDataBinding.<NVEditTextBinding>inflateInternal(inflater, R.layout.nv_edit_text, null, false, component);
  }

  public static NVEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NVEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against R.layout.nv_edit_text, and the cast relies on the
    // view coming from that layout.
    return (NVEditTextBinding)bind(component, view, R.layout.nv_edit_text);
  }
}
