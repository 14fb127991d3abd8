/*
 * Keeps the loading overlay in step with two observable booleans on the player model: whether
 * video is loading with progress, and whether a thumbnail has loaded. Setting the model, or a
 * change in either observable, sets a dirty bit and requests a rebind; executeBindings then reads
 * the model, re-registers listeners on its current observables and updates only the views whose
 * bits are dirty. mDirtyFlags is shared between those callers and the binding pass, so every read
 * and write of it sits in a synchronized block.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.ObservableBoolean;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerVideoLoadingBindingImpl extends NvUiCameraPlayerVideoLoadingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public NvUiCameraPlayerVideoLoadingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: index 0 is the root, 1 the progress bar and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerVideoLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are tracked: slot 0 for the loading-with-progress flag and slot 1
        // for the thumbnail flag, matching onFieldChange's cases.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.videoLoadingRoot.setTag(null);
        this.videoProgressLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; both masks used in executeBindings, 0xd and 0xe,
                // include it, so every view is refreshed.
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
        // 46 is the id of the playerModel variable
        if (46 == variableId) {
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            // Any other id is left unhandled and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // 0x4 marks a new model and sits in both 0xd and 0xe, so the visibility pair and the
            // background are recomputed even if the new model holds the same values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelIsVideoLoadingWithProgress((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsThumbnailLoaded((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelIsVideoLoadingWithProgress(android.databinding.ObservableBoolean PlayerModelIsVideoLoadingWithProgress, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 belongs to mask 0xd only, so this change updates just the two
                    // visibilities.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsThumbnailLoaded(android.databinding.ObservableBoolean PlayerModelIsThumbnailLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 belongs to mask 0xe only, so a thumbnail change resets the background
                    // without touching visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits and cause another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean playerModelIsThumbnailLoaded = null;
        ObservableBoolean playerModelIsVideoLoadingWithProgress = null;
        // These defaults apply when the model or an observable is null: false flags give a visible
        // text, a gone progress bar and the grey background.
        boolean isThumbnailLoaded = false;
        boolean isVideoLoadingWithProgress = false;
        int videoLoadingRootBackgroundColor = 0;
        int mboundView2Visibility = 0;
        int videoProgressLoadingVisibility = 0;

        NvUiCameraPlayerModel playerModel = mPlayerModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                        if (playerModel != null) {
                            playerModelIsVideoLoadingWithProgress = playerModel.isVideoLoadingWithProgress;
                        }
                        // Registering even a null observable drops the listener on the previous
                        // model's field, so an old model can no longer mark this binding dirty.
                        updateRegistration(0, playerModelIsVideoLoadingWithProgress);
                        if (playerModelIsVideoLoadingWithProgress != null) {
                            isVideoLoadingWithProgress = playerModelIsVideoLoadingWithProgress.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(isVideoLoadingWithProgress) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // the text is hidden while the progress bar shows
                        mboundView2Visibility = isVideoLoadingWithProgress ? View.GONE : View.VISIBLE;
                        videoProgressLoadingVisibility = isVideoLoadingWithProgress ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (playerModel != null) {
                            playerModelIsThumbnailLoaded = playerModel.isThumbnailLoaded;
                        }
                        updateRegistration(1, playerModelIsThumbnailLoaded);
                        if (playerModelIsThumbnailLoaded != null) {
                            isThumbnailLoaded = playerModelIsThumbnailLoaded.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isThumbnailLoaded) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // Transparent once a thumbnail has loaded, light grey until then.
                        videoLoadingRootBackgroundColor = getColorFromResource(videoLoadingRoot, isThumbnailLoaded ? R.color.transparent : R.color.nv_ued_light_grey_less);
            }
        }
        // Example: a thumbnail change alone leaves dirtyFlags at 0x2; 0x2 & 0xd is 0, so the
        // visibilities stay, while 0x2 & 0xe is nonzero and the background is reset.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.videoProgressLoading.setVisibility(videoProgressLoadingVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The color int is wrapped as a drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.videoLoadingRoot, Converters.convertColorToDrawable(videoLoadingRootBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
