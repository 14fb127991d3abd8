/*
 * Declares typed access to the share settings layout's three views and its two bindable variables.
 * Both variables are written through abstract setters that the subclass implements, and they are
 * read back through plain getters. Just two entry points exist: inflate with a parent and an
 * attach flag, and bind on an existing view. Both use the default component and the
 * activity_setting_share layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.settings.share.ShareDeviceModel;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDevicePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

/**
 * Holds the views of the share settings layout: the title bar, the pull-to-refresh frame and the
 * editable list of users, with the share model and presenter.
 */
public abstract class ActivitySettingShareBinding extends ViewDataBinding {
  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The subclass reads model.inEditMode from this field to choose the title bar's right text.
   */
  @Bindable
  protected ShareDeviceModel mModel;

  /**
   * setPresenter stores the presenter here; the subclass's title-bar handler reaches toggleEdit
   * through this field.
   */
  @Bindable
  protected ShareDevicePresenter mPresenter;

  /**
   * _localFieldCount sets how many observable values the binding can watch; the subclass passes 1
   * for the edit-mode flag.
   */
  protected ActivitySettingShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditableListView editableListView, NvPtrFrameLayout ptrLayout, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableListView = editableListView;
    this.ptrLayout = ptrLayout;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable ShareDeviceModel model);

  @Nullable
  public ShareDeviceModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ShareDevicePresenter presenter);

  @Nullable
  public ShareDevicePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new views stay
    // detached.
    return ViewDataBinding.<ActivitySettingShareBinding>inflateInternal(inflater, R.layout.activity_setting_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingShareBinding bind(@NonNull View view) {
    // Builds the binding for a view inflated from this layout and casts it to this type.
    return (ActivitySettingShareBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting_share);
  }
}
