/*
 * Connects a PlayerModel to the simple camera player layout. It passes the model's osd and
 * videoLoading sub-models to their custom views and shows or hides the retry and loading views
 * from two observable booleans. A change only sets bits in mDirtyFlags; executeBindings takes and
 * clears them and updates only the matching views. Bit 2 marks a new model and bit 3 a full
 * invalidation. The sub-models are handed over only when one of those bits is set, not when an
 * observable changes.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class FragmentSimpleCameraPlayerBindingImpl extends FragmentSimpleCameraPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views are found by resource id into slots 4 to 8; slots 0 to 3 are filled without
        // this table, and those are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.floating_window_title_bar, 4);
        sViewsWithIds.put(R.id.device_name, 5);
        sViewsWithIds.put(R.id.play_device, 6);
        sViewsWithIds.put(R.id.close_window, 7);
        sViewsWithIds.put(R.id.media_player, 8);
    }

    public FragmentSimpleCameraPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleCameraPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots 0 and 1, used for videoLoading.visible and isRetryVisible.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView) bindings[8]
            , (com.melsatra.mynetvue4.ui.device.player.view.OSDView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView) bindings[2]
            );
        this.osdView.setTag(null);
        this.retryView.setTag(null);
        this.root.setTag(null);
        this.videoLoading.setTag(null);
        setRootTag(root);
        // Bit 3 matches every mask in executeBindings, so the first pass writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 44 belongs to this layout; any other id returns false.
        if (44 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.PlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.device.player.PlayerModel PlayerModel) {
        // Bit 2 marks the model reference itself, so the next pass rereads osd, videoLoading and
        // both flags.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slots given to updateRegistration; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelVideoLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsRetryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelVideoLoadingVisible(androidx.databinding.ObservableBoolean PlayerModelVideoLoadingVisible, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsRetryVisible(androidx.databinding.ObservableBoolean PlayerModelIsRetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change that arrives during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel playerModelVideoLoading = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel playerModelOsd = null;
        boolean playerModelIsRetryVisibleGet = false;
        int playerModelIsRetryVisibleGetViewVISIBLEViewGONE = 0;
        int playerModelVideoLoadingVisibleGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean playerModelIsRetryVisible = null;
        androidx.databinding.ObservableBoolean playerModelVideoLoadingVisible = null;
        com.melsatra.mynetvue4.ui.device.player.PlayerModel playerModel = mPlayerModel;
        boolean playerModelVideoLoadingVisibleGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xc is bits 2 and 3: osd is not observed, so it is read only for a new
                // model or a full invalidation.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (playerModel != null) {
                            // read playerModel.osd
                            playerModelOsd = playerModel.osd;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (playerModel != null) {
                            // read playerModel.isRetryVisible
                            playerModelIsRetryVisible = playerModel.isRetryVisible;
                        }
                        // Registering the current field, even when null, moves slot 1 to the new
                        // model's flag when the model is replaced.
                        updateRegistration(1, playerModelIsRetryVisible);


                        if (playerModelIsRetryVisible != null) {
                            // read playerModel.isRetryVisible.get()
                            playerModelIsRetryVisibleGet = playerModelIsRetryVisible.get();
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            // The 0x40 and 0x80 bits only record the chosen branch in the local
                            // copy; nothing below tests them.
                            if(playerModelIsRetryVisibleGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // read playerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
                        playerModelIsRetryVisibleGetViewVISIBLEViewGONE = ((playerModelIsRetryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xd includes bit 0, so a flip of videoLoading.visible rereads the chain
                // from playerModel without handing videoLoading to the view again.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (playerModel != null) {
                            // read playerModel.videoLoading
                            playerModelVideoLoading = playerModel.videoLoading;
                        }


                        // A null videoLoading leaves the flag null; slot 0 is then registered with
                        // null and the loading view is set to GONE.
                        if (playerModelVideoLoading != null) {
                            // read playerModel.videoLoading.visible
                            playerModelVideoLoadingVisible = playerModelVideoLoading.visible;
                        }
                        updateRegistration(0, playerModelVideoLoadingVisible);


                        if (playerModelVideoLoadingVisible != null) {
                            // read playerModel.videoLoading.visible.get()
                            playerModelVideoLoadingVisibleGet = playerModelVideoLoadingVisible.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(playerModelVideoLoadingVisibleGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read playerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
                        playerModelVideoLoadingVisibleGetViewVISIBLEViewGONE = ((playerModelVideoLoadingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Example: with a null model, osdView and videoLoading both get setModel(null), and the
        // retry and loading views both become GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            this.osdView.setModel(playerModelOsd);
            this.videoLoading.setModel(playerModelVideoLoading);
        }
        // Example: isRetryVisible.set(true) sets bit 1. Because 0x2 & 0xe is nonzero, retryView
        // turns VISIBLE; because 0x2 & 0xc is zero, osdView keeps its current model.
        if ((dirtyFlags & 0xeL) != 0) {

            this.retryView.setVisibility(playerModelIsRetryVisibleGetViewVISIBLEViewGONE);
        }
        // The loading view's visibility is set separately from its model, so it can change without
        // setModel being called again.
        if ((dirtyFlags & 0xdL) != 0) {

            this.videoLoading.setVisibility(playerModelVideoLoadingVisibleGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel.videoLoading.visible
        flag 1 (0x2L): playerModel.isRetryVisible
        flag 2 (0x4L): playerModel
        flag 3 (0x8L): null
        flag 4 (0x10L): playerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): playerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): playerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): playerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
