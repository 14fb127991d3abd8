/*
 * Keeps the media-info panel in step with a MediaInfoViewModel: the stream and service strings go
 * into two text views, and the collapse flag shows or hides the inner container. The model's three
 * observable fields are registered as local fields 0 to 2, so their changes arrive through
 * onFieldChange and set dirty bits 0x1, 0x2 and 0x4. A new model sets 0x8 and invalidateAll sets
 * 0x10. Each pass reads and clears the flags, then re-reads and re-registers only the observables
 * whose bits matter and updates only the affected views.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class NvUiCameraPlayerMediaInfoViewBindingImpl extends NvUiCameraPlayerMediaInfoViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toggle has an id instead of a binding tag, so it is mapped to slot 4; slots 0 to 3
        // hold the panel root, container, stream text and service text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_info_toggle, 4);
    }

    public NvUiCameraPlayerMediaInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerMediaInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables tracked: stream, collapse and service.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Views matched by tag have their tags cleared once captured; the toggle, matched by id,
        // is left as it is.
        this.mediaInfoContainer.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.mediaServiceInfo.setTag(null);
        this.mediaStreamInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 34, the model, is accepted; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel Model) {
        // A new model sets bit 0x8, which is part of all three masks, so on the next pass every
        // value is re-read and each subscription moves to the new model's fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots used in executeBindings: 0 is stream, 1 is
        // collapse and 2 is service. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStream((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCollapse((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelService((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStream(androidx.databinding.ObservableField<java.lang.String> ModelStream, int fieldId) {
        // The observables report a value change with field id 0; any other id is ignored and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCollapse(androidx.databinding.ObservableBoolean ModelCollapse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelService(androidx.databinding.ObservableField<java.lang.String> ModelService, int fieldId) {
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
        int modelCollapseViewVISIBLEViewGONE = 0;
        java.lang.String modelServiceGet = null;
        java.lang.String modelStreamGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelStream = null;
        boolean modelCollapseGet = false;
        androidx.databinding.ObservableBoolean modelCollapse = null;
        androidx.databinding.ObservableField<java.lang.String> modelService = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel model = mModel;
        // 0x1f means at least one of the five bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 covers the stream bit, a new model and a full rebind. With a null model,
            // modelStream stays null, updateRegistration gets null for slot 0, and the stream text
            // is set to null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.stream
                        modelStream = model.stream;
                    }
                    updateRegistration(0, modelStream);

                    if (modelStream != null) {
                        // read model.stream.get()
                        modelStreamGet = modelStream.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.collapse
                        modelCollapse = model.collapse;
                    }
                    updateRegistration(1, modelCollapse);

                    if (modelCollapse != null) {
                        // read model.collapse.get()
                        modelCollapseGet = modelCollapse.get();
                    }
                // Bits 0x40 and 0x20 only record, in the local copy, which visibility branch was
                // taken.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelCollapseGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read model.collapse.get() ? View.VISIBLE : View.GONE
                    modelCollapseViewVISIBLEViewGONE = ((modelCollapseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c covers the service bit, a new model and a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.service
                        modelService = model.service;
                    }
                    updateRegistration(2, modelService);

                    if (modelService != null) {
                        // read model.service.get()
                        modelServiceGet = modelService.get();
                    }
            }
        }
        // Each view is written under the same mask as its read above, so a view changes only when
        // its source was re-read in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mediaInfoContainer.setVisibility(modelCollapseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaServiceInfo, modelServiceGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaStreamInfo, modelStreamGet);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
