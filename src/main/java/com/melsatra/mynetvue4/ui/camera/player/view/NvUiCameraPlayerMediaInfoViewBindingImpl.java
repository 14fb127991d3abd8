/*
 * Keeps the media info panel in step with a NvUiCameraPlayerModel by watching three observables on
 * it and recording pending work as bits in mDirtyFlags. setPlayerModel, invalidateAll and the
 * onChange handlers only set bits under the object lock and ask for a rebind. executeBindings
 * later takes and clears the bits, re-reads the affected values, re-registers listeners and writes
 * visibility and text to the views. Registration slots 0, 1 and 2 map to
 * mediaInfoContainerVisible, mediaStreamInfo and mediaServiceInfo, matching flags 0x1, 0x2 and
 * 0x4.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerMediaInfoViewBindingImpl extends NvUiCameraPlayerMediaInfoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_info_toggle, 4);
    }

    public NvUiCameraPlayerMediaInfoViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerMediaInfoViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 gives one registration slot per watched observable. Slot 1 becomes the
        // container, slot 0 the panel, and slots 3 and 2 the service and stream text views.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views; the toggle, found by id, is left
        // alone.
        this.mediaInfoContainer.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.mediaServiceInfo.setTag(null);
        this.mediaStreamInfo.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) alone suffices, because every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c, 0x1f) includes it.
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
        // 46: binding id of playerModel
        if (46 == variableId) {
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelMediaInfoContainerVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelMediaStreamInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePlayerModelMediaServiceInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelMediaInfoContainerVisible(android.databinding.ObservableBoolean PlayerModelMediaInfoContainerVisible, int fieldId) {
        // 0: change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelMediaStreamInfo(android.databinding.ObservableField<java.lang.String> PlayerModelMediaStreamInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelMediaServiceInfo(android.databinding.ObservableField<java.lang.String> PlayerModelMediaServiceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and cause another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerModelMediaStreamInfoGet = null;
        boolean playerModelMediaInfoContainerVisibleGet = false;
        int playerModelMediaInfoContainerViewVISIBLEViewGONE = 0;
        java.lang.String playerModelMediaServiceInfoGet = null;
        com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel playerModel = mPlayerModel;
        android.databinding.ObservableBoolean playerModelMediaInfoContainerVisible = null;
        android.databinding.ObservableField<java.lang.String> playerModelMediaStreamInfo = null;
        android.databinding.ObservableField<java.lang.String> playerModelMediaServiceInfo = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers flags 0, 3 and 4. After setPlayerModel alone, dirtyFlags is 0x8, and 0x8
            // & 0x19 = 0x8, so this block runs; a change only to mediaStreamInfo (0x2) skips it.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.mediaInfoContainerVisible
                        playerModelMediaInfoContainerVisible = playerModel.mediaInfoContainerVisible;
                    }
                    // Binds slot 0 to the current observable, or clears it when that is null, so a
                    // replaced model stops triggering this binding.
                    updateRegistration(0, playerModelMediaInfoContainerVisible);


                    // With no model or no observable the value stays false, giving View.GONE.
                    if (playerModelMediaInfoContainerVisible != null) {
                        // read playerModel.mediaInfoContainerVisible.get()
                        playerModelMediaInfoContainerVisibleGet = playerModelMediaInfoContainerVisible.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(playerModelMediaInfoContainerVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read playerModel.mediaInfoContainerVisible.get() ? View.VISIBLE : View.GONE
                    playerModelMediaInfoContainerViewVISIBLEViewGONE = ((playerModelMediaInfoContainerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a covers flags 1, 3 and 4: stream text changed, model replaced or full
            // invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (playerModel != null) {
                        // read playerModel.mediaStreamInfo
                        playerModelMediaStreamInfo = playerModel.mediaStreamInfo;
                    }
                    updateRegistration(1, playerModelMediaStreamInfo);


                    if (playerModelMediaStreamInfo != null) {
                        // read playerModel.mediaStreamInfo.get()
                        playerModelMediaStreamInfoGet = playerModelMediaStreamInfo.get();
                    }
            }
            // 0x1c covers flags 2, 3 and 4, the same pattern for the service text.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (playerModel != null) {
                        // read playerModel.mediaServiceInfo
                        playerModelMediaServiceInfo = playerModel.mediaServiceInfo;
                    }
                    updateRegistration(2, playerModelMediaServiceInfo);


                    if (playerModelMediaServiceInfo != null) {
                        // read playerModel.mediaServiceInfo.get()
                        playerModelMediaServiceInfoGet = playerModelMediaServiceInfo.get();
                    }
            }
        }
        // Views are written only after all reads, each under the mask used to compute its value,
        // so an untouched view is not rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mediaInfoContainer.setVisibility(playerModelMediaInfoContainerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mediaServiceInfo, playerModelMediaServiceInfoGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mediaStreamInfo, playerModelMediaStreamInfoGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel.mediaInfoContainerVisible
        flag 1 (0x2L): playerModel.mediaStreamInfo
        flag 2 (0x4L): playerModel.mediaServiceInfo
        flag 3 (0x8L): playerModel
        flag 4 (0x10L): null
        flag 5 (0x20L): playerModel.mediaInfoContainerVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): playerModel.mediaInfoContainerVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
