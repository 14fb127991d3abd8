/*
 * Abstract binding for the voice-message dialog layout. It holds the layout's RecyclerView plus
 * three bindable values: presenter, selected message text and selected index. Subclasses decide
 * what the setters do, and the getters return the stored fields. The static inflate and bind
 * helpers create or attach a binding for dialog_doorbell_voice_message and cast the result to this
 * type.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraLeaveAMessageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the presenter gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected NvUiCameraDoorBellVoiceMessageDialogPresenter mPresenter;

  @Bindable
  protected String mSelectedVoiceMessage;

  /**
   * Read by the presenter's getSelection and compared with each row's position. As an int it
   * starts at 0, so before any tap row 0 matches.
   */
  @Bindable
  protected int mSelection;

  protected NvUiCameraLeaveAMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPresenter(@Nullable NvUiCameraDoorBellVoiceMessageDialogPresenter presenter);

  @Nullable
  public NvUiCameraDoorBellVoiceMessageDialogPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setSelectedVoiceMessage(@Nullable String selectedVoiceMessage);

  @Nullable
  public String getSelectedVoiceMessage() {
    return mSelectedVoiceMessage;
  }

  public abstract void setSelection(int selection);

  public int getSelection() {
    return mSelection;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new views are added to root.
   */
  @NonNull
  public static NvUiCameraLeaveAMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraLeaveAMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraLeaveAMessageBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_doorbell_voice_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraLeaveAMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static NvUiCameraLeaveAMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraLeaveAMessageBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_doorbell_voice_message, null, false, bindingComponent);
  }

  public static NvUiCameraLeaveAMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view, which must be the root of the dialog layout, using the given
   * component.
   */
  public static NvUiCameraLeaveAMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraLeaveAMessageBinding)bind(bindingComponent, view, R.layout.dialog_doorbell_voice_message);
  }
}
