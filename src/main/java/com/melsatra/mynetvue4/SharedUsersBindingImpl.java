/*
 * Connects the activity_shared_users views to a SharedUsersModel and presenter without pushing any
 * values into them. Both setters only store their argument, executeBindings just clears the dirty
 * flags, and no observable fields are tracked. Five views are mapped: the root in slot 0 and the
 * four children with ids in slots 1 to 4. The constructor hands them to the superclass in its
 * parameter order.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.ui.share.SharedUsersModel;
import com.melsatra.mynetvue4.ui.share.SharedUsersPresenter;

public class SharedUsersBindingImpl extends SharedUsersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids map to bindings slots 1 to 4; slot 0 is the root, found by its tag, which gives
    // the size 5 passed to mapBindings.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.share_ptr_layout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.share_pb, 4);
  }

  public SharedUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SharedUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because no observable is ever registered.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (com.melsatra.mynetvue4.view.NvPtrFrameLayout) bindings[2]
        , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
        );
    this.deviceSettings.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit this class sets, and any non-zero value makes hasPendingBindings
        // report true until executeBindings runs.
        mDirtyFlags = 0x4L;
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
      setPresenter((SharedUsersPresenter) variable);
    }
    else if (17 == variableId) {
      setModel((SharedUsersModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable SharedUsersPresenter Presenter) {
    this.mPresenter = Presenter;
  }
  public void setModel(@Nullable SharedUsersModel Model) {
    // Stores the model without setting a dirty flag or notifying listeners, so no rebind is
    // requested.
    this.mModel = Model;
  }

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
    switch (localFieldId) {
    }
    return false;
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
