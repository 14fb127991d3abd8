/*
 * Shows the connection status drawable of a ScanQrCodeModel in an image view. The other mapped
 * views are only looked up and handed to the base class. setModel and invalidateAll set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, reads the model's statusDrawable and pushes it to the image. The dirty bits are the
 * only state shared between the setters and the binding pass, so any new bindable value needs its
 * own bit and must be covered by the 0x3 mask.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityAddInfoHelpBindingImpl extends ActivityAddInfoHelpBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id go into fixed slots of the bindings array. Slots 0 and 1, the root
        // layout and the status image, are absent because they are found through their layout tags
        // instead.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.device_type_image, 3);
        sViewsWithIds.put(R.id.audio_play_success, 4);
        sViewsWithIds.put(R.id.text_1, 5);
        sViewsWithIds.put(R.id.audio_play_error, 6);
        sViewsWithIds.put(R.id.text_3, 7);
        sViewsWithIds.put(R.id.need_help, 8);
        sViewsWithIds.put(R.id.bottom_btn, 9);
    }
    // bit 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityAddInfoHelpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots, one for each index 0 to 9 read below, and mapBindings fills
        // them from the inflated view tree before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddInfoHelpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[9]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[2]
            );
        // The tags used to find the two tagged views are cleared once both views are held.
        this.connectStatusImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This marks a full rebind, so the first binding pass runs even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.adddev.ScanQrCodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.adddev.ScanQrCodeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bits are ORed in, so a pending full rebind is kept. For example, after construction
            // the flags are 0x2, and setting a model makes them 0x3; either bit alone passes the
            // 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelStatusDrawable = null;
        com.melsatra.mynetvue4.ui.adddev.ScanQrCodeModel Model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the drawable stays null, and setImageDrawable then clears the
                // image.
                if (Model != null) {
                    // read Model.statusDrawable
                    modelStatusDrawable = Model.statusDrawable;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.connectStatusImage, modelStatusDrawable);
        }
    }
}
