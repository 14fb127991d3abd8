/*
 * Concrete binding for the add-device-methods window, with no variables or observed fields, so a
 * binding pass only clears a dirty flag. The static table maps each child view id to a slot in the
 * array filled by mapBindings, with slot 0 being the root. The private constructor casts those
 * slots into the parent's typed fields.
 */
package com.melsatra.mynetvue4.ui.device.add;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MIRAddDeviceMethodsWindowBindingImpl extends MIRAddDeviceMethodsWindowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must match the indices cast in the private constructor, e.g. window_title
    // is slot 2 and becomes windowTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.window_title, 2);
    sViewsWithIds.put(R.id.smart_link, 3);
    sViewsWithIds.put(R.id.scan_qr_code, 4);
    sViewsWithIds.put(R.id.window_close, 5);
  }

  public MIRAddDeviceMethodsWindowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array size: the root in slot 0 plus the five views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MIRAddDeviceMethodsWindowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable fields are tracked for change callbacks.
    super(bindingComponent, root, 0
      , (eightbitlab.com.blurview.BlurView) bindings[1]
      , (eightbitlab.com.blurview.BlurView) bindings[0]
      , (com.melsatra.android.view.NVTextView) bindings[4]
      , (com.melsatra.android.view.NVTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.rootView.setTag(null);
    // setRootTag stores this binding on the root view so later lookups by view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit; hasPendingBindings reports true until executeBindings resets it to
        // 0.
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
        // Stores nothing and reports every variable id as handled.
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
