/*
 * Drives the video loading overlay from two observable flags on the model. While loading, the
 * Lottie animation shows and the text view is hidden, and the reverse otherwise. A loaded
 * thumbnail makes the root background transparent; otherwise the root is filled with a solid
 * colour. The listeners and setModel set dirty bits under a lock: 0x1 when the thumbnail flag
 * fires, 0x2 when the loading flag fires, 0x4 for a new model and 0x8 for invalidateAll.
 * executeBindings snapshots these bits and redoes only the affected half.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public class ViewCameraPlayerVideoLoadingBindingImpl extends ViewCameraPlayerVideoLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: every view is located through its binding tag, so no id lookup table is
        // needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewCameraPlayerVideoLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: root at 0, Lottie at 1, text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerVideoLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for thumbnailLoaded and 1 for loading, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            );
        this.lottie.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.videoLoadingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0xd and 0xe, so a full invalidation recomputes the
                // background and the visibility together.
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
        // Accepts only id 34, cast to the loading model; any other id returns false and leaves
        // state unchanged.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit, so a change to one flag refreshes only the views that depend
        // on it.
        switch (localFieldId) {
            case 0 :
                return onChangeModelThumbnailLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelThumbnailLoaded(androidx.databinding.ObservableBoolean ModelThumbnailLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // Field id 0 is what ObservableBoolean.set reports; true asks the base class to schedule a
        // rebind.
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
        int lottieVisibilityVisibleLottieVisibilityGone = 0;
        int mboundView2VisibilityVisibleMboundView2VisibilityGone = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel model = mModel;
        boolean modelThumbnailLoadedBoolean = false;
        androidx.databinding.ObservableBoolean modelThumbnailLoaded = null;
        androidx.databinding.ObservableBoolean modelLoading = null;
        int videoLoadingRootColorCompatMetheDRTransparentObject = 0;
        boolean modelLoadingBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is thumbnail bit 0x1 plus model bit 0x4 plus invalidate bit 0x8, the three
            // events that can change the background.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.thumbnailLoaded
                    modelThumbnailLoaded = model.thumbnailLoaded;
                }
                // Re-registers slot 0 on the current thumbnail flag; a null model passes null
                // here, clearing the old listener, and the flag then counts as false, which gives
                // the filling colour.
                updateRegistration(0, modelThumbnailLoaded);


                if (modelThumbnailLoaded != null) {
                    // read model.thumbnailLoaded.get()
                    modelThumbnailLoadedBoolean = modelThumbnailLoaded.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelThumbnailLoadedBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.thumbnailLoaded ? @color/NV_00_Transparent : @color/NV_06_Filling
                videoLoadingRootColorCompatMetheDRTransparentObject = ((getColorFromResource(videoLoadingRoot, modelThumbnailLoadedBoolean ? R.color.NV_00_Transparent : com.melsatra.mynetvue4.R.color.NV_06_Filling)));
            }
            // 0xe swaps the thumbnail bit for loading bit 0x2. For example, a loading change alone
            // sets 0x2, so 0x2 & 0xd is zero and the background is left untouched while visibility
            // is redone.
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.loading;
                }
                // Same registration step for the loading flag, in slot 1.
                updateRegistration(1, modelLoading);


                if (modelLoading != null) {
                    // read model.loading.get()
                    modelLoadingBoolean = modelLoading.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(modelLoadingBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read model.loading ? View.VISIBLE : View.GONE
                lottieVisibilityVisibleLottieVisibilityGone = ((modelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.loading ? View.GONE : View.VISIBLE
                mboundView2VisibilityVisibleMboundView2VisibilityGone = ((modelLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: loading true gives Lottie VISIBLE and the text view GONE, and false gives the
        // reverse, so exactly one of the two shows.
        if ((dirtyFlags & 0xeL) != 0) {

            this.lottie.setVisibility(lottieVisibilityVisibleLottieVisibilityGone);
            this.mboundView2.setVisibility(mboundView2VisibilityVisibleMboundView2VisibilityGone);
        }
        // Guarded by the same mask as the colour lookup, so the default 0 is never applied when
        // that lookup was skipped; the int colour is wrapped in a drawable before it becomes the
        // root's background.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.videoLoadingRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(videoLoadingRootColorCompatMetheDRTransparentObject));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
