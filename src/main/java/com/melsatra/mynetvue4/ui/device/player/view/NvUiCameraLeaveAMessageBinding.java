/*
 * Declares the data-binding contract for the doorbell voice-message dialog layout: a RecyclerView
 * reference plus presenter, selected-message and selection properties. The setters are abstract
 * and left to a concrete binding, while the getters read the protected fields. The static inflate
 * and bind factories create or attach an instance for that one layout.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter;

public abstract class NvUiCameraLeaveAMessageBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  @Bindable
  protected VoiceMessageDialogPresenter mPresenter;

  @Bindable
  protected String mSelectedVoiceMessage;

  /**
   * Plain int, so it reads 0 until setSelection is called.
   */
  @Bindable
  protected int mSelection;

  protected NvUiCameraLeaveAMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPresenter(VoiceMessageDialogPresenter presenter);

  public VoiceMessageDialogPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setSelectedVoiceMessage(String selectedVoiceMessage);

  public String getSelectedVoiceMessage() {
    return mSelectedVoiceMessage;
  }

  public abstract void setSelection(int selection);

  public int getSelection() {
    return mSelection;
  }

  /**
   * Uses the default binding component. With attachToParent false, the root is inflated using the
   * parent's layout params but is not added to it.
   */
  public static NvUiCameraLeaveAMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraLeaveAMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.<NvUiCameraLeaveAMessageBinding>inflateInternal(inflater, R.layout.dialog_doorbell_voice_message, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static NvUiCameraLeaveAMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraLeaveAMessageBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<NvUiCameraLeaveAMessageBinding>inflateInternal(inflater, R.layout.dialog_doorbell_voice_message, null, false, bindingComponent);
  }

  public static NvUiCameraLeaveAMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraLeaveAMessageBinding bind(View view, Object bindingComponent) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (NvUiCameraLeaveAMessageBinding) bind(bindingComponent, view, R.layout.dialog_doorbell_voice_message);
  }
}
