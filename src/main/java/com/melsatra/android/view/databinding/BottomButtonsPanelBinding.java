/*
 * Declares typed references to the two buttons and the root of the bottom_buttons_panel layout,
 * plus a bindable model slot that subclasses fill through setModel. Static inflate and bind
 * factories pass that layout id to ViewDataBinding and cast the result. When no component is given
 * they use DataBindingUtil's default component.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BottomButtonsPanelModel;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;

public abstract class BottomButtonsPanelBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton negativeBtn;

  @NonNull
  public final LinearLayout panelRoot;

  @NonNull
  public final NVStateButton positiveBtn;

  /**
   * Null until setModel is called; subclasses read it each time they refresh the buttons.
   */
  @Bindable
  protected BottomButtonsPanelModel mModel;

  protected BottomButtonsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton negativeBtn, LinearLayout panelRoot, NVStateButton positiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeBtn = negativeBtn;
    this.panelRoot = panelRoot;
    this.positiveBtn = positiveBtn;
  }

  /**
   * The shown subclass stores the model, marks it changed and requests a rebind, so the buttons
   * update on the next binding pass.
   */
  public abstract void setModel(@Nullable BottomButtonsPanelModel model);

  @Nullable
  public BottomButtonsPanelModel getModel() {
    return mModel;
  }

  @NonNull
  public static BottomButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the panel's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BottomButtonsPanelBinding)ViewDataBinding.<BottomButtonsPanelBinding>inflateInternal(inflater, R.layout.bottom_buttons_panel, root, attachToRoot, component);
  }

  @NonNull
  public static BottomButtonsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout parameters and is not
    // attached.
    return (BottomButtonsPanelBinding)ViewDataBinding.<BottomButtonsPanelBinding>inflateInternal(inflater, R.layout.bottom_buttons_panel, null, false, component);
  }

  public static BottomButtonsPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomButtonsPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from bottom_buttons_panel.
    return (BottomButtonsPanelBinding)bind(component, view, R.layout.bottom_buttons_panel);
  }
}
