/*
 * Typed holder for the dialog_text_link layout, exposing a title text view, a content text view, a
 * LinearLayout container and a link text view as final fields. Each overload without a component
 * forwards to the overload that passes DataBindingUtil's default component. Those overloads reach
 * ViewDataBinding's inflateInternal or bind with the layout id. No bindable variables are
 * declared, so this class sets nothing on the views.
 */
package com.melsatra.mynetvue4.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.android.view.R;

/**
 * Binding for R.layout.dialog_text_link. It is resolved against com.melsatra.android.view.R,
 * not the app's R, so the layout lives in that resource package.
 */
@SuppressWarnings("unchecked")
public abstract class NVDialogFragmentTextLinkBinding extends ViewDataBinding {
  /**
   * Stores the views it is given; the subclass locates them in the inflated hierarchy before
   * calling this.
   */
  protected NVDialogFragmentTextLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView content, AppCompatTextView contentTitle,
      LinearLayout contentViewTextLink, NVTextView textLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentTitle = contentTitle;
    this.contentViewTextLink = contentViewTextLink;
    this.textLink = textLink;
  }

  public final AppCompatTextView content;

  public final AppCompatTextView contentTitle;

  public final LinearLayout contentViewTextLink;

  public final NVTextView textLink;

  @NonNull
  public static NVDialogFragmentTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVDialogFragmentTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<NVDialogFragmentTextLinkBinding>inflateInternal(inflater, R.layout.dialog_text_link, root, attachToRoot, component);
  }

  @NonNull
  public static NVDialogFragmentTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVDialogFragmentTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<NVDialogFragmentTextLinkBinding>inflateInternal(inflater, R.layout.dialog_text_link, null, false, component);
  }

  public static NVDialogFragmentTextLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NVDialogFragmentTextLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_text_link, resolved in the same resource
    // package as the lookup id.
    return (NVDialogFragmentTextLinkBinding)bind(component, view, R.layout.dialog_text_link);
  }
}
