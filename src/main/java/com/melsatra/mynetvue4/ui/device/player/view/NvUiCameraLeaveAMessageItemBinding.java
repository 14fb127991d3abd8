/*
 * Declares the binding for one row of the voice-message list (layout
 * dialog_doorbell_voice_message_item), with three bindable values: the row position, the list
 * adapter and the dialog presenter. Subclasses supply the setters, while the getters return
 * whatever was last stored. Static inflate and bind factories create or attach an instance; the
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter;

public abstract class NvUiCameraLeaveAMessageItemBinding extends ViewDataBinding {
  /**
   * Defaults to 0 until setPosition is called, so an unset row reads as position 0.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected VoiceMessageDialogPresenter.VoiceMessageAdapter mAdapter;

  @Bindable
  protected VoiceMessageDialogPresenter mPresenter;

  protected NvUiCameraLeaveAMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return this.mPosition;
  }

  public abstract void setAdapter(VoiceMessageDialogPresenter.VoiceMessageAdapter adapter);

  public VoiceMessageDialogPresenter.VoiceMessageAdapter getAdapter() {
    return this.mAdapter;
  }

  public abstract void setPresenter(VoiceMessageDialogPresenter presenter);

  public VoiceMessageDialogPresenter getPresenter() {
    return this.mPresenter;
  }

  @NonNull
  public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded to the inflater; with attachToRoot true the inflated row
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvUiCameraLeaveAMessageItemBinding>inflateInternal(inflater, R.layout.dialog_doorbell_voice_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NvUiCameraLeaveAMessageItemBinding>inflateInternal(inflater, R.layout.dialog_doorbell_voice_message_item, null, false, component);
  }

  public static NvUiCameraLeaveAMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraLeaveAMessageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (NvUiCameraLeaveAMessageItemBinding)bind(component, view, R.layout.dialog_doorbell_voice_message_item);
  }
}
