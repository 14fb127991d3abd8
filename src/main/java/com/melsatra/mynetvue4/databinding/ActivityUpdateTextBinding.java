/*
 * Abstract binding for the activity_update_text layout that exposes seven views as public final
 * fields, set once in the constructor, and holds a bindable UpdateTextModel that a subclass
 * supplies through setModel. Its static inflate and bind factories pass
 * R.layout.activity_update_text and a binding component to ViewDataBinding helpers; the overloads
 * without a component use DataBindingUtil's default.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BottomButtonsPanel;
import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.common.UpdateTextModel;

public abstract class ActivityUpdateTextBinding extends ViewDataBinding {
  /**
   * These view fields are fixed at construction, so they are valid for the binding's whole
   * lifetime.
   */
  public final BottomButtonsPanel bottomPanel;

  public final NVTextView centerTitle;

  public final AppCompatEditText editName;

  public final TextView leftText;

  public final NVTextView rightText;

  public final LinearLayout titleBar;

  public final TextView txtChangeNickNameTip;

  /**
   * Stays null until setModel stores a value; getModel returns it unchanged.
   */
  @Bindable
  protected UpdateTextModel mModel;

  /**
   * A subclass passes the views in this parameter order, and each one is stored in the field of
   * the same name.
   */
  protected ActivityUpdateTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomButtonsPanel bottomPanel, NVTextView centerTitle, AppCompatEditText editName,
      TextView leftText, NVTextView rightText, LinearLayout titleBar,
      TextView txtChangeNickNameTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.centerTitle = centerTitle;
    this.editName = editName;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleBar = titleBar;
    this.txtChangeNickNameTip = txtChangeNickNameTip;
  }

  /**
   * Implementations are expected to store the model in mModel and schedule a rebind.
   */
  public abstract void setModel(@Nullable UpdateTextModel model);

  @Nullable
  public UpdateTextModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through unchanged to the inflate helper.
    return ViewDataBinding.<ActivityUpdateTextBinding>inflateInternal(inflater, R.layout.activity_update_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityUpdateTextBinding>inflateInternal(inflater, R.layout.activity_update_text, null, false, component);
  }

  @NonNull
  public static ActivityUpdateTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree against R.layout.activity_update_text and casts the result to
    // this type.
    return (ActivityUpdateTextBinding)bind(component, view, R.layout.activity_update_text);
  }
}
