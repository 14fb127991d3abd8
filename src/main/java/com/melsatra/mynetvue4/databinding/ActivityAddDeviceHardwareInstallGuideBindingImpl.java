/*
 * Concrete binding for the hardware install guide layout. It finds eight views by id, casts them
 * into the base class fields, and clears the tags on the two unnamed layouts. No data is bound, so
 * the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and
 * clears a single bit and never touches a view.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityAddDeviceHardwareInstallGuideBindingImpl extends ActivityAddDeviceHardwareInstallGuideBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 hold the views found by id. Slots 0 and 1 are the root and a nested
        // LinearLayout.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.warn_tips_ll, 3);
        sViewsWithIds.put(R.id.icon_tv, 4);
        sViewsWithIds.put(R.id.media_content_ll, 5);
        sViewsWithIds.put(R.id.help_image, 6);
        sViewsWithIds.put(R.id.play_im, 7);
        sViewsWithIds.put(R.id.top_btn, 8);
        sViewsWithIds.put(R.id.bottom_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAddDeviceHardwareInstallGuideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, which covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceHardwareInstallGuideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields means no updateRegistration slots exist, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[2]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to rebind. hasPendingBindings stays
                // true until executeBindings clears it.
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
        // With no registration slots, every field-change event returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. After this, hasPendingBindings returns false until invalidateAll
        // runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
