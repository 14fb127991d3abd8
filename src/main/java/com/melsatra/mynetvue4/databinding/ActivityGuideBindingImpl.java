/*
 * Implements the guide binding by locating the pager, indicator and three tabs in the inflated
 * layout. Nothing in the layout depends on data, so the dirty-flag cycle only clears its single
 * flag and no view is ever updated by binding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Indices 1 to 5 follow the root at index 0 and match the casts in the private constructor.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.tab_01, 3);
    sViewsWithIds.put(R.id.tab_02, 4);
    sViewsWithIds.put(R.id.tab_03, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array: the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields because there are no observables to register.
    super(bindingComponent, root, 0
      , (android.widget.RadioGroup) bindings[2]
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single flag and requests a rebind, which clears it again in executeBindings.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so binding only resets the flags and hasPendingBindings then
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
