/*
 * Binds the motion phone settings layout to its view fields: the constructor maps the root and
 * four views into five slots, hands them to the superclass and marks everything dirty so a first
 * binding pass is scheduled. Presenter and model can be set by id through setVariable or directly,
 * but here they are only stored. executeBindings touches no view and just clears the pending
 * flags.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityMotionPhoneSettingsBindingImpl extends ActivityMotionPhoneSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the listed views by id; slot 0 is the root, which the private
        // constructor casts to RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.phone_ptr_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.phone_pb, 4);
    }

    public ActivityMotionPhoneSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 5 entries indexed by the slot
        // numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMotionPhoneSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are registered, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (com.melsatra.mynetvue4.view.NvPtrFrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.deviceSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag this class sets; any nonzero value makes hasPendingBindings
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
        // variable ids of presenter and model
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListPresenter Presenter) {
        // Only the reference is stored: no dirty flag is set and no rebind is requested, so
        // assigning a presenter or model does not refresh the screen.
        this.mPresenter = Presenter;
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock makes hasPendingBindings return false
            // after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
