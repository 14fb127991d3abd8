/*
 * Exposes the postern_activity views as final fields, holds a PosternActivity as the layout's one
 * bindable variable, and offers factories to inflate or bind that layout. The views include radio
 * groups and radio buttons, spinners, text views, NVStateButton buttons and an NVTitleBar.
 * Inflation goes through DataBindingUtil.inflate rather than inflateInternal, and the component
 * parameter is typed DataBindingComponent rather than Object. The overloads without a component
 * pass DataBindingUtil's default one. setActivity is left abstract for the concrete binding;
 * getActivity returns the field as stored.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.PosternActivity;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Binding for postern_activity: the test screen's server, push, motion-call and log controls, with
 * the activity as its one variable.
 */
public abstract class PosternActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton cleanBtn;

  @NonNull
  public final RadioButton disableGcm;

  @NonNull
  public final RadioButton disableJpush;

  @NonNull
  public final RadioButton disableMotionCall;

  @NonNull
  public final RadioButton enableGcm;

  @NonNull
  public final RadioButton enableJpush;

  /**
   * The name enableMotioncCall is used as it stands, with the doubled c, and the constructor
   * parameter matches it.
   */
  @NonNull
  public final RadioButton enableMotioncCall;

  @NonNull
  public final TextView fileLogDescription;

  /**
   * The log-level controls are Spinners, unlike the radio-button options.
   */
  @NonNull
  public final Spinner fileLogLevel;

  @NonNull
  public final TextView gcmPushText;

  @NonNull
  public final RadioGroup gcmRg;

  @NonNull
  public final TextView gcmStatus;

  @NonNull
  public final RadioGroup jpushRg;

  @NonNull
  public final TextView jpushStatus;

  @NonNull
  public final TextView jpushText;

  @NonNull
  public final RadioButton localDevInvisible;

  @NonNull
  public final RadioButton localDevVisible;

  @NonNull
  public final NVStateButton logScan;

  @NonNull
  public final NVStateButton logScanToday;

  @NonNull
  public final TextView logcatDescription;

  @NonNull
  public final Spinner logcatLevel;

  @NonNull
  public final RadioGroup motionCallRg;

  @NonNull
  public final TextView nvAndroidSdkVersion;

  @NonNull
  public final RadioButton officialServer;

  @NonNull
  public final NVStateButton shareLog;

  @NonNull
  public final RadioButton testServer;

  /**
   * Typed as the app's own NVTitleBar, so the layout's view with this id must be that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton uploadLog;

  @NonNull
  public final TextView useId;

  @Bindable
  protected PosternActivity mActivity;

  /**
   * The parameters come in case-sensitive alphabetical order of the field names, not in layout
   * order. For example, logScan precedes logcatDescription because an uppercase S sorts before a
   * lowercase c, and uploadLog precedes useId. Many parameters share a type (seven RadioButtons,
   * eight TextViews), so a subclass that swaps two of them still compiles but wires the wrong
   * view.
   */
  protected PosternActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      NVStateButton cleanBtn, RadioButton disableGcm, RadioButton disableJpush,
      RadioButton disableMotionCall, RadioButton enableGcm, RadioButton enableJpush,
      RadioButton enableMotioncCall, TextView fileLogDescription, Spinner fileLogLevel,
      TextView gcmPushText, RadioGroup gcmRg, TextView gcmStatus, RadioGroup jpushRg,
      TextView jpushStatus, TextView jpushText, RadioButton localDevInvisible,
      RadioButton localDevVisible, NVStateButton logScan, NVStateButton logScanToday,
      TextView logcatDescription, Spinner logcatLevel, RadioGroup motionCallRg,
      TextView nvAndroidSdkVersion, RadioButton officialServer, NVStateButton shareLog,
      RadioButton testServer, NVTitleBar titleBar, NVStateButton uploadLog, TextView useId) {
    // The base constructor must run before the views are assigned; localFieldCount sizes the base
    // class's observable tracking.
    super(bindingComponent, root, localFieldCount);
    this.cleanBtn = cleanBtn;
    this.disableGcm = disableGcm;
    this.disableJpush = disableJpush;
    this.disableMotionCall = disableMotionCall;
    this.enableGcm = enableGcm;
    this.enableJpush = enableJpush;
    this.enableMotioncCall = enableMotioncCall;
    this.fileLogDescription = fileLogDescription;
    this.fileLogLevel = fileLogLevel;
    this.gcmPushText = gcmPushText;
    this.gcmRg = gcmRg;
    this.gcmStatus = gcmStatus;
    this.jpushRg = jpushRg;
    this.jpushStatus = jpushStatus;
    this.jpushText = jpushText;
    this.localDevInvisible = localDevInvisible;
    this.localDevVisible = localDevVisible;
    this.logScan = logScan;
    this.logScanToday = logScanToday;
    this.logcatDescription = logcatDescription;
    this.logcatLevel = logcatLevel;
    this.motionCallRg = motionCallRg;
    this.nvAndroidSdkVersion = nvAndroidSdkVersion;
    this.officialServer = officialServer;
    this.shareLog = shareLog;
    this.testServer = testServer;
    this.titleBar = titleBar;
    this.uploadLog = uploadLog;
    this.useId = useId;
  }

  /**
   * Left abstract: the concrete binding defines how the activity is stored and whether a rebind
   * follows.
   */
  public abstract void setActivity(@Nullable PosternActivity activity);

  @Nullable
  public PosternActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static PosternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view under root; false uses root only to compute layout
    // params.
    return DataBindingUtil.<PosternActivityBinding>inflate(inflater, R.layout.postern_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PosternActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosternActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with a null parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<PosternActivityBinding>inflate(inflater, R.layout.postern_activity, null, false, bindingComponent);
  }

  public static PosternActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PosternActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from postern_activity.
    return (PosternActivityBinding)bind(bindingComponent, view, R.layout.postern_activity);
  }
}
