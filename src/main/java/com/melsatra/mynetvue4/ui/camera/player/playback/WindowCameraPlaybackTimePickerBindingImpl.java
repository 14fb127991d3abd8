/*
 * Concrete binding for window_time_picker. It finds the root layout, the title bar and the time
 * picker in the inflated view, and keeps a bit mask of dirty variables under the instance lock.
 * Setting the title text marks its bit and requests a rebind; executeBindings later copies and
 * clears the mask and pushes the text into the title bar. The day, hour and minute setters only
 * store their values.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class WindowCameraPlaybackTimePickerBindingImpl extends WindowCameraPlaybackTimePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the picker's id to slot 2 of the bindings array; the root in slot 0 and the title bar in
   * slot 1 are found through their tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_time_picker, 2);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public WindowCameraPlaybackTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots match the root, title bar and picker cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WindowCameraPlaybackTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melsatra.android.view.PlayerTimePicker) bindings[2]
        , (com.melsatra.android.window.NvWindowTitleBar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags used to locate these views so they are free for other use.
    this.mboundView0.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings pushes the current title, still null
    // here, into the title bar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the invalidate-all bit; plain assignment replaces any earlier flags instead of
        // merging with them.
        mDirtyFlags = 0x10L;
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
    // Unknown ids return false so the caller can tell the variable is not part of this layout. The
    // int casts unbox, so a null or non-Integer value throws.
    if (57 == variableId) {
      setTitleText((java.lang.String) variable);
    }
    else if (7 == variableId) {
      setDaysAgo((int) variable);
    }
    else if (33 == variableId) {
      setMinute((int) variable);
    }
    else if (20 == variableId) {
      setHour((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleText(@Nullable java.lang.String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
        // Sets bit 0 before notifying, so a rebind that follows sees the title as dirty.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  @Override
  public void setDaysAgo(int DaysAgo) {
    // Not marked dirty and not bound to any view, so a change here triggers no rebind.
    this.mDaysAgo = DaysAgo;
  }
  @Override
  public void setMinute(int Minute) {
    this.mMinute = Minute;
  }
  @Override
  public void setHour(int Hour) {
    this.mHour = Hour;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are read and zeroed inside the lock, so a setter running during this pass marks a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String titleText = mTitleText;

    // Mask 0x11 covers the title bit and the invalidate-all bit. Flags of 0x1 after setTitleText
    // pass, 0x10 after invalidateAll passes, and 0 skips the update.
    if ((dirtyFlags & 0x11L) != 0) {
      this.titleBar.setText(titleText);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleText
      flag 1 (0x2L): daysAgo
      flag 2 (0x4L): minute
      flag 3 (0x8L): hour
      flag 4 (0x10L): null
    flag mapping end*/
}
