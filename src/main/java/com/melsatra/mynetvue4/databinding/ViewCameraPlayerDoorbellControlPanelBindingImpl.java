package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

/**
 * Its views are found by id; the layout binds no expressions, so executeBindings only clears the
 * dirty flags and the variables are only stored.
 */
public class ViewCameraPlayerDoorbellControlPanelBindingImpl extends ViewCameraPlayerDoorbellControlPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_answer, 1);
        sViewsWithIds.put(R.id.btn_audio_only, 2);
        sViewsWithIds.put(R.id.btn_hang_up, 3);
        sViewsWithIds.put(R.id.btn_ignore, 4);
        sViewsWithIds.put(R.id.btn_two_way_talk_small, 5);
        sViewsWithIds.put(R.id.btn_unlock_small, 6);
        sViewsWithIds.put(R.id.camera_player_bottom_bar_doorbell, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCameraPlayerDoorbellControlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerDoorbellControlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[2]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[5]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[6]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.presenter == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel playerModel) {
        this.mPlayerModel = playerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
