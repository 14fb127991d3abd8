/*
 * Concrete dialog binding. Its view map puts the root LinearLayout at index 0 and the RecyclerView
 * at index 1, and it keeps presenter, selected message and selection in plain fields. The setters
 * only store values, with no dirty bits or rebind requests, and executeBindings only clears the
 * flags. So these values never change the dialog's views, while readers such as the presenter's
 * getSelection see a new value at once.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;

public class NvUiCameraLeaveAMessageBindingImpl extends NvUiCameraLeaveAMessageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the RecyclerView has an id, mapped to slot 1 after the root at slot 0. That is why two
    // slots are asked of mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public NvUiCameraLeaveAMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private NvUiCameraLeaveAMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (28 == variableId) {
      setPresenter((com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraDoorBellVoiceMessageDialogPresenter) variable);
    }
    else if (16 == variableId) {
      setSelectedVoiceMessage((String) variable);
    }
    else if (41 == variableId) {
      setSelection((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable NvUiCameraDoorBellVoiceMessageDialogPresenter Presenter) {
    this.mPresenter = Presenter;
  }
  @Override
  public void setSelectedVoiceMessage(@Nullable String SelectedVoiceMessage) {
    this.mSelectedVoiceMessage = SelectedVoiceMessage;
  }
  @Override
  public void setSelection(int Selection) {
    this.mSelection = Selection;
  }

  /**
   * Takes and clears the pending flags under the lock; no view is written afterwards.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
