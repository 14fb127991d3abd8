/*
 * Keeps the top margin of the video container in step with the model's full-screen flag: zero in
 * full screen, the title bar height otherwise. setModel and changes to model.isFullScreen each set
 * a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, re-registers the listener on whatever isFullScreen observable the
 * current model holds, and applies the margin.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public class ViewCameraPlayerDynamicExposureGuideBindingImpl extends ViewCameraPlayerDynamicExposureGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.melsatra.android.view.VideoViewContainer mboundView1;

    public ViewCameraPlayerDynamicExposureGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views mapBindings collects: the root RelativeLayout at
        // index 0 and the video container at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerDynamicExposureGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching the single updateRegistration id 0 used for
        // model.isFullScreen.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.android.view.VideoViewContainer) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass so the margin is set even if no model is ever supplied; with a null
        // model it resolves to the title bar height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the lone 0x4 bit falls inside the 0x7 mask that every
                // check in executeBindings uses, so a full pass follows.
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
        // 34: binding id of the "model" variable
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.PlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.PlayerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced; notifyPropertyChanged then informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        // 0: the whole observable changed
        if (fieldId == 0) {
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
            // Snapshot then reset under the lock, so a change arriving while this pass runs sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.PlayerModel model = mModel;
        boolean modelIsFullScreenGet = false;
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.isFullScreen
                    modelIsFullScreen = model.isFullScreen;
                }
                // Re-registering on every pass moves the listener to a new model's observable
                // after setModel; a null argument just drops the old listener.
                updateRegistration(0, modelIsFullScreen);


                if (modelIsFullScreen != null) {
                    // read model.isFullScreen.get()
                    modelIsFullScreenGet = modelIsFullScreen.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsFullScreenGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isFullScreen true picks nvued_0px from the view library's R; false or a
            // null model picks this app's title_bar_height.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginTop(this.mboundView1, mboundView1.getResources().getDimension(modelIsFullScreenGet ? R.dimen.nvued_0px : com.melsatra.mynetvue4.R.dimen.title_bar_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isFullScreen
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): isFullScreen ? @dimen/nvued_0px : @dimen/title_bar_height
        flag 4 (0x10L): isFullScreen ? @dimen/nvued_0px : @dimen/title_bar_height
    flag mapping end*/
}
