/*
 * Drives the share settings title bar from the model and the presenter. The edit-mode
 * ObservableBoolean is watched in observer slot 0, so a change to it raises flag 0x1 through
 * onFieldChange. setModel raises 0x2, setPresenter 0x4 and invalidateAll 0x8. executeBindings
 * takes and clears the flags under the lock. It resets the right text when the edit-mode, model or
 * full-rebind bit is set, and it reinstalls the tap handler when the presenter or full-rebind bit
 * is set.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.settings.share.ShareDeviceModel;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDevicePresenter;

/**
 * Binds the share settings: the title bar's right text follows the edit mode and a tap on it
 * toggles the mode through the presenter.
 */
public class ActivitySettingShareBindingImpl extends ActivitySettingShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map here; the title bar, pull frame and list still come out of
        // mapBindings in slots 1 to 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: model.inEditMode, 0x2: model, 0x4: presenter, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public ActivitySettingShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the title bar at 1, the pull frame at 2 and the list at 3; the
        // superclass receives them in the order list, frame, bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field slot, which executeBindings uses for the edit-mode observable.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[3]
            , (com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound view's tag is set to null once the array has been filled.
        this.editableListView.setTag(null);
        this.ptrLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks in executeBindings, 0xb and 0xc, so the first pass sets
                // both the right text and the tap handler.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 34 and 46 are the binding ids of the "model" and "presenter" variables
        if (34 == variableId) {
            setModel((ShareDeviceModel) variable);
            return true;
        }
        if (46 == variableId) {
            setPresenter((ShareDevicePresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ShareDeviceModel Model) {
        // The value is stored before the bit is raised so the scheduled pass sees it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ShareDevicePresenter Presenter) {
        // Stored before raising 0x4, which selects the handler branch of the next pass.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is where executeBindings registers inEditMode, and field id 0 is what an
        // ObservableBoolean reports when it is set; returning true asks the base class to schedule
        // a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareDeviceModel model = mModel;
        // Trace: setting inEditMode raises 0x1, and 0x1 & 0xb is nonzero, so the text is
        // recomputed; a presenter change alone raises 0x4, and 0x4 & 0xb is 0, so the text stays
        // as it is.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableBoolean modelInEditMode = model == null ? null : model.inEditMode;
            // Re-registering on every such pass moves the watch to the current model's flag, and
            // it drops the watch when the model is null.
            updateRegistration(0, modelInEditMode);
            // A null model or a null flag counts as not editing, which selects the Normal text.
            boolean editing = modelInEditMode != null && modelInEditMode.get();
            int rightTextId = editing ? R.string.ShareDeviceSetting_Navigation_RightButton_Selected : R.string.ShareDeviceSetting_Navigation_RightButton_Normal;
            this.titleBar.setRightText(rightTextId);
        }
        // 0xc is the presenter and full-rebind bits; a new handler is installed on every pass that
        // matches.
        if ((dirtyFlags & 0xcL) != 0) {
            // The presenter is read when tapped, so a tap before one is set does nothing.
            this.titleBar.setOnRightTextClick(v -> {
                ShareDevicePresenter presenter = mPresenter;
                if (presenter != null) presenter.toggleEdit();
            });
        }
    }
}
