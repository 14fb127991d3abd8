/*
 * Declares the binding for the title bar layout, which exposes ten views and one Model variable. A
 * concrete subclass finds the views in the inflated tree and passes them to the constructor, and
 * it also implements setModel. getModel returns whatever sits in mModel. Every inflate overload
 * resolves to inflateInternal with the view_nv_title_bar layout id, and bind wraps a view that is
 * already inflated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar2.Model;

/**
 * Binding of the view_nv_title_bar layout: its views centerImage, centerText, leftImage, leftText, leftViews, middleViews, rightImage, rightText, rightViews, txtActivityNameHolder; variables model.
 */
public abstract class ViewNvTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final NVTextView centerText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final NVTextView leftText;

  /**
   * The left group is a LinearLayout, while the middle and right groups are RelativeLayouts, so
   * views added to each follow different layout rules.
   */
  @NonNull
  public final LinearLayout leftViews;

  @NonNull
  public final RelativeLayout middleViews;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final NVTextView rightText;

  @NonNull
  public final RelativeLayout rightViews;

  @NonNull
  public final TextView txtActivityNameHolder;

  @Bindable
  protected Model mModel;

  /**
   * Arguments are matched by position only. Several share a type, such as the three ImageViews and
   * the three NVTextViews, so swapping centerImage and leftImage would still compile but would
   * expose the wrong views.
   */
  protected ViewNvTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView centerImage, NVTextView centerText, ImageView leftImage, NVTextView leftText, LinearLayout leftViews, RelativeLayout middleViews, ImageView rightImage, NVTextView rightText, RelativeLayout rightViews, TextView txtActivityNameHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.centerText = centerText;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.leftViews = leftViews;
    this.middleViews = middleViews;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.rightViews = rightViews;
    this.txtActivityNameHolder = txtActivityNameHolder;
  }

  /**
   * The concrete binding decides how the model reaches the views. The parameter may be null.
   */
  public abstract void setModel(@Nullable Model model);

  @Nullable
  public Model getModel() {
    // Reads the field directly, so it returns null before any model has been stored.
    return mModel;
  }

  @NonNull
  public static ViewNvTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNvTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to the given parent only when attachToRoot is true.
    return ViewDataBinding.<ViewNvTitleBarBinding>inflateInternal(inflater, R.layout.view_nv_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNvTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNvTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewNvTitleBarBinding>inflateInternal(inflater, R.layout.view_nv_title_bar, null, false, component);
  }

  /**
   * The view must be the root of a view_nv_title_bar layout, since bind looks it up by that layout
   * id.
   */
  public static ViewNvTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNvTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind returns the binding that matches this layout id.
    return (ViewNvTitleBarBinding)bind(component, view, R.layout.view_nv_title_bar);
  }
}
