/*
 * Keeps the SD-card playback fragment's views in step with an SDCardPlaybackModel by tracking
 * dirty bits and reapplying only the bindings they affect. setModel and three listeners on the
 * model's ObservableBoolean fields each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, reads the model afresh
 * and pushes visibility, child models and the plugin holder's layout to the views. Each observable
 * is registered again on every matching pass, so the listeners follow whichever objects the
 * current model holds.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;

public class FragmentCameraSdcardPlaybackBindingImpl extends FragmentCameraSdcardPlaybackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 4 of the mapped bindings is found by this id, which is why fragmentCameraPlayer
        // comes from bindings[4] and its tag is not cleared below.
        sViewsWithIds.put(R.id.fragment_camera_player, 4);
    }

    /**
     * Bits: 0x1 full screen changed, 0x2 media-info visibility changed, 0x4 SD-card status
     * visibility changed, 0x8 model replaced, 0x10 everything invalid. The constructor's
     * invalidateAll replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCameraSdcardPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped from the root: four tagged views plus the player frame registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSdcardPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable fields tracked, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.SdcardStatusView) bindings[2]
            );
        // Clears the tags that mapping used to find these views, so the views keep no leftover
        // tag.
        this.cameraPlayerActivityContentView.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.pluginHolder.setTag(null);
        this.sdcardStatusView.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first pass fills all views even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone lies inside every mask that executeBindings
                // checks, so no other bit is needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a single observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the only variable id this layout accepts; any other id returns false and leaves
        // the model untouched.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 alone makes every section of executeBindings run, since it lies in masks
            // 0x1c, 0x19, 0x1a and 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 full screen, 1 media-info
        // visibility, 2 SD-card visibility. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMediaInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSdcardStatusVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        // ObservableBoolean reports value changes with property id 0, so only that id sets bit 0x1
        // and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaInfoVisible(androidx.databinding.ObservableBoolean ModelMediaInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSdcardStatusVisible(androidx.databinding.ObservableBoolean ModelSdcardStatusVisible, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and starts another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ModelIsFullScreen = null;
        // Read once, so the whole pass works on a single model reference.
        com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel Model = mModel;
        boolean ModelIsFullScreenGet = false;
        int modelIsFullScreenBooleanZeroFragmentCameraPlayer = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel ModelMediaInfo = null;
        int modelSdcardStatusVisibleBooleanVISIBLEGONE = 0;
        int modelMediaInfoVisibleBooleanVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean ModelMediaInfoVisible = null;
        boolean ModelSdcardStatusVisibleGet = false;
        boolean ModelMediaInfoVisibleGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel ModelSdcardStatus = null;
        androidx.databinding.ObservableBoolean ModelSdcardStatusVisible = null;

        // 0x1f covers every bit the setters and listeners set; when none is set, all locals stay
        // at their null, false or 0 defaults.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c means SD-card visibility changed, a new model, or a full invalidate. A null
            // model or a null sdcardStatus leaves the flag false, so the view becomes GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read Model.sdcardStatus
                        ModelSdcardStatus = Model.sdcardStatus;
                    }


                    if (ModelSdcardStatus != null) {
                        // read Model.sdcardStatus.visible
                        ModelSdcardStatusVisible = ModelSdcardStatus.visible;
                    }
                    // Registering slot 2 with the current observable, or with null, moves the
                    // listener there, so an old model's field stops driving this view.
                    updateRegistration(2, ModelSdcardStatusVisible);


                    if (ModelSdcardStatusVisible != null) {
                        // read Model.sdcardStatus.visible.get()
                        ModelSdcardStatusVisibleGet = ModelSdcardStatusVisible.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(ModelSdcardStatusVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read Model.sdcardStatus.visible.get() ? View.VISIBLE : View.GONE
                    modelSdcardStatusVisibleBooleanVISIBLEGONE = ((ModelSdcardStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x19 means full screen changed, a new model, or a full invalidate. For example, true
            // gives anchor 0 and bottom alignment true; false gives the player frame's id and
            // bottom alignment false.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read Model.isFullScreen
                        ModelIsFullScreen = Model.isFullScreen;
                    }
                    updateRegistration(0, ModelIsFullScreen);


                    if (ModelIsFullScreen != null) {
                        // read Model.isFullScreen.get()
                        ModelIsFullScreenGet = ModelIsFullScreen.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(ModelIsFullScreenGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read Model.isFullScreen.get() ? 0 : R.id.fragment_camera_player
                    modelIsFullScreenBooleanZeroFragmentCameraPlayer = ((ModelIsFullScreenGet) ? (0) : (R.id.fragment_camera_player));
            }

            // 0x1a means media-info visibility changed, a new model, or a full invalidate; a null
            // mediaInfo gives GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Model != null) {
                        // read Model.mediaInfo
                        ModelMediaInfo = Model.mediaInfo;
                    }


                    if (ModelMediaInfo != null) {
                        // read Model.mediaInfo.visible
                        ModelMediaInfoVisible = ModelMediaInfo.visible;
                    }
                    updateRegistration(1, ModelMediaInfoVisible);


                    if (ModelMediaInfoVisible != null) {
                        // read Model.mediaInfo.visible.get()
                        ModelMediaInfoVisibleGet = ModelMediaInfoVisible.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ModelMediaInfoVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Model.mediaInfo.visible.get() ? View.VISIBLE : View.GONE
                    modelMediaInfoVisibleBooleanVISIBLEGONE = ((ModelMediaInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mediaInfoPanel.setVisibility(modelMediaInfoVisibleBooleanVISIBLEGONE);
        }
        // Only a new model or an invalidate (0x18) pushes the child models. A visibility or
        // full-screen change alone, such as flags 0x4, skips this and updates just the matching
        // view.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mediaInfoPanel.setModel(ModelMediaInfo);
            this.sdcardStatusView.setModel(ModelSdcardStatus);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // pluginHolder gets 0 as its anchor in full screen and the player frame's id
            // otherwise, and its bottom alignment follows the same flag.
            NvCommonBindingUtils.setLayoutBelow(this.pluginHolder, modelIsFullScreenBooleanZeroFragmentCameraPlayer);
            NvCommonBindingUtils.setAlignParentBottom(this.pluginHolder, ModelIsFullScreenGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With a null model, both panels end up GONE and the plugin holder stays below the
            // player frame.
            this.sdcardStatusView.setVisibility(modelSdcardStatusVisibleBooleanVISIBLEGONE);
        }
    }
}
