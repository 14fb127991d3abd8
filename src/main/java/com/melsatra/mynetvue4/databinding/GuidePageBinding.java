package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.GuideActivity;

/**
 * Typed handles to the guide_page views plus its GuidePageModel variable. setModel is left to the
 * subclass so it can mark its own dirty state.
 */
public abstract class GuidePageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected GuideActivity.GuidePageModel mModel;

  protected GuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView button, AppCompatImageView image, AppCompatTextView txtContent,
      AppCompatTextView txtTitle) {
    // _localFieldCount is the number of observable slots the subclass watches. The views arrive
    // from the mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  public abstract void setModel(@Nullable GuideActivity.GuidePageModel model);

  @Nullable
  public GuideActivity.GuidePageModel getModel() {
    // Null until setModel is called.
    return mModel;
  }

  @NonNull
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent to which the created View should be attached to.
   * @param attachToRoot `true` if the created View should be attached to the parent `root`,
   *                     `false` otherwise.
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @NonNull
  @Deprecated
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view
    // itself.
    return ViewDataBinding.<GuidePageBinding>inflateInternal(inflater, R.layout.guide_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @NonNull
  @Deprecated
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<GuidePageBinding>inflateInternal(inflater, R.layout.guide_page, null, false, bindingComponent);
  }

  @NonNull
  public static GuidePageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated guide_page layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param view The root View of the inflated layout.
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding bound to the given View.
   */
  @NonNull
  @Deprecated
  public static GuidePageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (GuidePageBinding)bind(bindingComponent, view, R.layout.guide_page);
  }
}
