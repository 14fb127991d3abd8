/*
 * Implements the lab feature row binding: it puts the model's name into the row title and routes
 * row clicks to LabFeature.show. Changes are tracked in mDirtyFlags: bit 0x1 for a change of
 * model.name, 0x2 for a new model, 0x4 for a full invalidation. Setters and field callbacks set
 * bits and request a rebind. executeBindings reads and clears the bits under the lock, then
 * updates only what they call for.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class LabFeatureItemBindingImpl extends LabFeatureItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 at once.
     */
    private long mDirtyFlags = -1L;

    public LabFeatureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LabFeatureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the observed model.name field, registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.melsatra.android.view.NvClickableItem) bindings[0]
            );
        this.feature.setTag(null);
        setRootTag(root);
        // One shared click listener; source id 1 comes back to _internalCallbackOnClick, which
        // does not use it.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits; 0x4 alone still makes
                // executeBindings redo both the title and the click listener.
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
        // 34 is the binding id of the "model" variable
        if (34 == variableId) {
            setModel((LabFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LabFeature Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // Field id 0 stands for any change of the observable's value; other ids are not tracked.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.melsatra.mynetvue4.ui.device.preference.lab.LabFeature model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelName1 = null;

        // Mask 0x7 means any of the three bits rebinds the title. updateRegistration(0, ...) moves
        // observation to the current model's name field, or drops it when the model is null, so a
        // later name change reaches onChangeModelName.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName1 = model.name;
                }
                updateRegistration(0, modelName1);


                // With no model or no name field, the title is set to null.
                if (modelName1 != null) {
                    // read model.name.get()
                    modelName = modelName1.get();
                }
        }
        // The click listener is attached only on a full invalidation, since it reads mModel at
        // click time and does not depend on which model is bound.
        if ((dirtyFlags & 0x4L) != 0) {

            NvBindingUtils.setOnClick(this.feature, (android.view.View.OnClickListener) clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.feature.setNvTitle(modelName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.melsatra.mynetvue4.ui.device.preference.lab.LabFeature model = mModel;



        // The model is read once into a local at click time; a row without a model ignores the
        // click.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.show();
        }
    }

}
