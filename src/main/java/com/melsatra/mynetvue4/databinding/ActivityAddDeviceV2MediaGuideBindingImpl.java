/*
 * Builds the media-guide binding from an inflated view tree. The public constructor walks the
 * hierarchy once with mapBindings, filling a ten-slot array whose indexes come from sViewsWithIds.
 * The private constructor then casts each slot into the superclass's typed fields. Slots 0 and 1
 * are two LinearLayouts without ids, and this class keeps them privately. Dirty state is a single
 * long guarded by synchronized(this). Because the layout has no variables or expressions,
 * executeBindings only resets that long.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityAddDeviceV2MediaGuideBindingImpl extends ActivityAddDeviceV2MediaGuideBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Numbering starts at 2 because slots
        // 0 and 1 belong to the two id-less LinearLayouts, and the highest slot, 9, is why
        // mapBindings is asked for 10 entries.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.media_content_ll, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.help_image, 5);
        sViewsWithIds.put(R.id.play_im, 6);
        sViewsWithIds.put(R.id.tips_tv, 7);
        sViewsWithIds.put(R.id.top_btn, 8);
        sViewsWithIds.put(R.id.bottom_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAddDeviceV2MediaGuideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this object's fields exist, and its array is handed to the
        // private constructor. sIncludes is null because the layout pulls in no other bound
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceV2MediaGuideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. For example, bindings[9] is the
        // bottom_btn slot and lands in bottomBtn, while bindings[2] is title_bar.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[2]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[8]
            , (android.widget.VideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this container, which leaves the
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones. It narrows the flags to
        // bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, then false until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so neither the id nor the value is read or stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered whose change could arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock as invalidateAll means a concurrent
        // invalidation is either taken now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
