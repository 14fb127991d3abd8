/*
 * Abstract binding for one voice-message row, holding three bindable values: row position, the
 * adapter that supplies the row's text, and the presenter that owns the selection. The adapter
 * sets the presenter when a holder is created, and sets the position and adapter on every bind.
 * The subclass turns these values into a check icon, a label and a click action. The static
 * helpers inflate or attach the dialog_doorbell_voice_message_item layout.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraLeaveAMessageItemBinding extends ViewDataBinding {
  /**
   * The row's index in the adapter, compared with the presenter's selection and passed to getItem;
   * it is 0 until set.
   */
  @Bindable
  protected int mPosition;

  /**
   * Used to look up this row's text for display and, on a tap, the message handed to the
   * presenter.
   */
  @Bindable
  protected NvUiCameraDoorBellVoiceMessageDialogPresenter.VoiceMessageAdapter mAdapter;

  @Bindable
  protected NvUiCameraDoorBellVoiceMessageDialogPresenter mPresenter;

  protected NvUiCameraLeaveAMessageItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setAdapter(@Nullable NvUiCameraDoorBellVoiceMessageDialogPresenter.VoiceMessageAdapter adapter);

  @Nullable
  public NvUiCameraDoorBellVoiceMessageDialogPresenter.VoiceMessageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPresenter(@Nullable NvUiCameraDoorBellVoiceMessageDialogPresenter presenter);

  @Nullable
  public NvUiCameraDoorBellVoiceMessageDialogPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component; with attachToRoot true the row's views are added to root at once.
   */
  @NonNull
  public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraLeaveAMessageItemBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_doorbell_voice_message_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent with the given component.
   */
  @NonNull
  public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraLeaveAMessageItemBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_doorbell_voice_message_item, null, false, bindingComponent);
  }

  public static NvUiCameraLeaveAMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing view, which must be the root of the row layout.
   */
  public static NvUiCameraLeaveAMessageItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraLeaveAMessageItemBinding)bind(bindingComponent, view, R.layout.dialog_doorbell_voice_message_item);
  }
}
