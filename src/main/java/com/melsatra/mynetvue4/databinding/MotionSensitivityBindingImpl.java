/*
 * Binds the motion-sensitivity layout, which has no bound expressions. mapBindings collects the
 * root LinearLayout plus the views registered under start_tv and sensitivity_bar, and the private
 * constructor passes those two to the parent. Afterwards the only state is a lock-guarded dirty
 * flag.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MotionSensitivityBindingImpl extends MotionSensitivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_tv, 1);
    // These slot numbers set the order of the bindings array: slot 1 is startTv, slot 2 is
    // sensitivityBar and slot 0 is the root, which gives the count of 3 passed to mapBindings.
    sViewsWithIds.put(R.id.sensitivity_bar, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MotionSensitivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MotionSensitivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, sensitivityBar before startTv, so
    // slot 2 comes first.
    super(bindingComponent, root, 0
        , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, a pass just clears the flags, so hasPendingBindings turns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
