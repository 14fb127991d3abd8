/*
 * Holds typed references to the views of R.layout.activity_return_fix: six EditText inputs, a
 * title bar LinearLayout with a left TextView, and NVTextView center and right labels. It also
 * offers static factories that produce such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a root view that is already
 * inflated. The overloads without a component first fetch DataBindingUtil.getDefaultComponent().
 * Construction goes through the protected constructor, which a subclass calls with every view it
 * has looked up.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class ActivityReturnFixBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final EditText buyInfoEt;

  @NonNull
  public final NVTextView centerTitle;

  @NonNull
  public final EditText deviceIdEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText reasonEt;

  @NonNull
  public final NVTextView rightText;

  @NonNull
  public final LinearLayout titleBar;

  protected ActivityReturnFixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEt, EditText buyInfoEt, NVTextView centerTitle, EditText deviceIdEt,
      EditText emailEt, TextView leftText, EditText nameEt, EditText reasonEt, NVTextView rightText,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEt = addressEt;
    this.buyInfoEt = buyInfoEt;
    this.centerTitle = centerTitle;
    this.deviceIdEt = deviceIdEt;
    this.emailEt = emailEt;
    this.leftText = leftText;
    this.nameEt = nameEt;
    this.reasonEt = reasonEt;
    this.rightText = rightText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityReturnFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true. When root is given but not attached,
    // LayoutInflater still uses root to build the layout params of the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root, typed here
    // as this class.
    return ViewDataBinding.<ActivityReturnFixBinding>inflateInternal(inflater, R.layout.activity_return_fix, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnFixBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it routes to the component variant, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment leaves the returned root unattached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<ActivityReturnFixBinding>inflateInternal(inflater, R.layout.activity_return_fix, null, false, component);
  }

  public static ActivityReturnFixBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches one made by the component-less inflate
    // calls.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnFixBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base bind with this layout id and narrows the result to this type.
    return (ActivityReturnFixBinding)bind(component, view, R.layout.activity_return_fix);
  }
}
