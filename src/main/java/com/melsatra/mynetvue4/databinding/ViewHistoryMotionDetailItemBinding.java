/*
 * Declares the typed binding for the view_history_motion_detail_item layout: final references to
 * its ten views and two bindable variables, a MotionDetailModel called global and a
 * MotionDetailItemModel called model. A subclass supplies the setters and the binding logic, while
 * this class stores the views handed to its constructor and exposes the current variables. The
 * static inflate and bind overloads all end in the data binding library's inflateInternal or bind
 * for this layout, and the overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.android.view.fitratio.FitRatioRelativeLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.AIMasksView;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailItemModel;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailModel;

public abstract class ViewHistoryMotionDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final AIMasksView aiMasks;
  @NonNull
  public final AppCompatTextView footer;
  @NonNull
  public final FitRatioImageView image;
  @NonNull
  public final FitRatioRelativeLayout imageContainer;
  @NonNull
  public final AppCompatTextView osd;
  @NonNull
  public final AppCompatTextView txtAiCategories;
  @NonNull
  public final AppCompatTextView txtAiConfidences;
  @NonNull
  public final AppCompatTextView txtAiLabelsDescriptions;
  @NonNull
  public final AppCompatTextView txtIssueFeedback;
  @NonNull
  public final ImageView watermark;
  /**
   * Both variables are protected so the subclass's setters can write them; the getters below
   * return the last value set, which may be null.
   */
  @Bindable
  protected MotionDetailModel mGlobal;
  @Bindable
  protected MotionDetailItemModel mModel;
  protected ViewHistoryMotionDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMasksView aiMasks, AppCompatTextView footer, FitRatioImageView image,
      FitRatioRelativeLayout imageContainer, AppCompatTextView osd,
      AppCompatTextView txtAiCategories, AppCompatTextView txtAiConfidences,
      AppCompatTextView txtAiLabelsDescriptions, AppCompatTextView txtIssueFeedback,
      ImageView watermark) {
    // _localFieldCount goes straight to the base class, which uses it to size the slots for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiMasks = aiMasks;
    this.footer = footer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.osd = osd;
    this.txtAiCategories = txtAiCategories;
    this.txtAiConfidences = txtAiConfidences;
    this.txtAiLabelsDescriptions = txtAiLabelsDescriptions;
    this.txtIssueFeedback = txtIssueFeedback;
    this.watermark = watermark;
  }

  /**
   * Left abstract so the subclass decides how storing a new global schedules a rebind of the
   * views.
   */
  public abstract void setGlobal(@Nullable MotionDetailModel global);

  @Nullable
  public MotionDetailModel getGlobal() {
    return mGlobal;
  }

  public abstract void setModel(@Nullable MotionDetailItemModel model);

  @Nullable
  public MotionDetailItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewHistoryMotionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHistoryMotionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root gets no layout params from a container
    // and is not added to any view group; use the ViewGroup overload when the item must be
    // measured against a parent.
    return ViewDataBinding.<ViewHistoryMotionDetailItemBinding>inflateInternal(inflater, R.layout.view_history_motion_detail_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewHistoryMotionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHistoryMotionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewHistoryMotionDetailItemBinding>inflateInternal(inflater, R.layout.view_history_motion_detail_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewHistoryMotionDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHistoryMotionDetailItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for view; the cast assumes view was
    // inflated from this layout.
    return (ViewHistoryMotionDetailItemBinding)bind(bindingComponent, view, R.layout.view_history_motion_detail_item);
  }
}
