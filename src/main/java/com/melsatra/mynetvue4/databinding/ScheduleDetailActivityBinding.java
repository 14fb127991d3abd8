/*
 * Declares the typed view handles and bindable variables for the schedule detail layout, plus
 * static entry points that inflate that layout or attach to an already inflated view. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.schedule_detail_activity, which build the concrete subclass for that layout. The three
 * abstract setters are implemented there, and the getters here just return the fields those
 * setters assign. Callers get an instance this way, then set the model and presenter so the
 * layout's expressions and click handlers have something to work on.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * The view fields are final and filled once by the subclass constructor after the layout has been
 * mapped, so they are non-null for the binding's whole life and never reassigned.
 */
public abstract class ScheduleDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView scheduleDescription;

  @NonNull
  public final ImageView scheduleStatus;

  @NonNull
  public final NVStateButton submit;

  @NonNull
  public final NVTitleBar title;

  @NonNull
  public final LinearLayout visitDate;

  @NonNull
  public final LinearLayout visitPwd;

  @NonNull
  public final LinearLayout visitTimeRange;

  @NonNull
  public final LinearLayout visitorName;

  /**
   * These three variables are written only by the subclass setters and read by its binding pass
   * and click dispatch; the getters return whatever was last set, which may be null.
   */
  @Bindable
  protected ScheduleListItem mItem;

  @Bindable
  protected ScheduleDetailPresenter mPresenter;

  @Bindable
  protected ScheduleDetailModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches for change
   * notifications; the remaining arguments are views the subclass has already located, passed in
   * declaration order.
   */
  protected ScheduleDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView scheduleDescription, ImageView scheduleStatus, NVStateButton submit,
      NVTitleBar title, LinearLayout visitDate, LinearLayout visitPwd,
      LinearLayout visitTimeRange, LinearLayout visitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.scheduleDescription = scheduleDescription;
    this.scheduleStatus = scheduleStatus;
    this.submit = submit;
    this.title = title;
    this.visitDate = visitDate;
    this.visitPwd = visitPwd;
    this.visitTimeRange = visitTimeRange;
    this.visitorName = visitorName;
  }

  public abstract void setItem(@Nullable ScheduleListItem item);

  @Nullable
  public ScheduleListItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ScheduleDetailPresenter presenter);

  @Nullable
  public ScheduleDetailPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable ScheduleDetailModel model);

  @Nullable
  public ScheduleDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so callers that never configured one
    // get the same result as passing null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ScheduleDetailActivityBinding>inflateInternal(inflater, R.layout.schedule_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root's XML layout parameters are not
    // resolved against any container until the caller adds the view somewhere.
    return ViewDataBinding.<ScheduleDetailActivityBinding>inflateInternal(inflater, R.layout.schedule_detail_activity, null, false, component);
  }

  public static ScheduleDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout; bind reads the layout id
    // from the view's tag and builds the matching binding for it.
    return (ScheduleDetailActivityBinding)bind(component, view, R.layout.schedule_detail_activity);
  }
}
