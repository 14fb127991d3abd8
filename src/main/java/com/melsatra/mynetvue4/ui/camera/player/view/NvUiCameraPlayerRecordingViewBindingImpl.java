/*
 * Concrete binding for the recording overlay. It maps the layout's five views and tracks the
 * player model and its isFullScreen ObservableBoolean. On each pass it repositions the stop button
 * and indicator panel and picks the tip text. Changes arrive through setPlayerModel or through a
 * change notification from isFullScreen, and each one sets a bit in mDirtyFlags: 0x1 for
 * isFullScreen, 0x2 for the model, 0x4 for a full invalidation. executeBindings then copies and
 * clears the flags under the lock and writes the views from the copy.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class NvUiCameraPlayerRecordingViewBindingImpl extends NvUiCameraPlayerRecordingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only recording_indicator gets a fixed slot (index 4). The views at indices 0 to 3 are
        // located through their binding tags, which the constructor later clears with
        // setTag(null).
        sViewsWithIds.put(R.id.recording_indicator, 4);
    }
    @NonNull
    private final AppCompatTextView mboundView3;

    public NvUiCameraPlayerRecordingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerRecordingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, because the only observed field is isFullScreen, registered
        // in slot 0.
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[1]
            , (NvUiCameraRelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[4]
            );
        this.btnStop.setTag(null);
        this.cameraPlayerRecordingRoot.setTag(null);
        this.indicatorPanel.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first binding pass is scheduled here, so every view is written once even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags; 0x4 alone passes each 0x7 test in
                // executeBindings, so everything is recomputed.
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
        // 46: binding id of the playerModel variable
        if (46 == variableId) {
            // Any other id falls through and returns false, telling the caller this binding has no
            // such variable.
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel) {
        // The model is stored before its dirty bit is set under the lock, so a pass that sees 0x2
        // reads the new model.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(46) tells listeners on this binding that playerModel changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so a change reported from any other
                // slot is ignored.
                return onChangePlayerModelIsFullScreen((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        // 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true below makes the base class request a rebind for this change.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean playerModelIsFullScreen = null;
        boolean playerModelIsFullScreenGet = false;
        boolean playerModelIsNotFullScreen = false;
        NvUiCameraPlayerModel playerModel = mPlayerModel;
        String recordingTip = null;

        // Any of the bits 0x1, 0x2 or 0x4 recomputes every value. A null model or a null
        // isFullScreen leaves playerModelIsFullScreenGet false, which gives the normal layout and
        // the Recording text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                // Slot 0 is pointed at the current model's observable, replacing the listener on a
                // previous model's one, or clearing it when the value is null.
                updateRegistration(0, playerModelIsFullScreen);
                if (playerModelIsFullScreen != null) {
                    playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(playerModelIsFullScreenGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read !playerModel.isFullScreen
                playerModelIsNotFullScreen = !playerModelIsFullScreenGet;
            // For example, if isFullScreen is true, the stop button gets alignParentRight and
            // centerVertical, the panel gets alignParentTop, and the text shows the landscape stop
            // tip. If false, the button goes bottom and center-horizontal, the panel goes to the
            // bottom, and the text shows the Recording string.
            if (playerModelIsFullScreenGet) {
                recordingTip = mboundView3.getResources().getString(R.string.LivePlay_Text_Record_LandscapeStopTip);
            }
            else {
                recordingTip = mboundView3.getResources().getString(R.string.LivePlay_Text_Record_Recording);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // Both button groups read the same value, with one group negated, so exactly one
                // pair (bottom and center-horizontal, or right and center-vertical) is passed
                // true.
                NvBindingUtils.setAlignParentBottom(this.btnStop, playerModelIsNotFullScreen);
                NvBindingUtils.setCenterHorizontal(this.btnStop, playerModelIsNotFullScreen);
                NvBindingUtils.setAlignParentRight(this.btnStop, playerModelIsFullScreenGet);
                NvBindingUtils.setCenterVertical(this.btnStop, playerModelIsFullScreenGet);
            NvBindingUtils.setAlignParentBottom(this.indicatorPanel, playerModelIsNotFullScreen);
            NvBindingUtils.setAlignParentTop(this.indicatorPanel, playerModelIsFullScreenGet);
            TextViewBindingAdapter.setText(this.mboundView3, recordingTip);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately replaces this with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
