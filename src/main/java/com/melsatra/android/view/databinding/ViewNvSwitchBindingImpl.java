/*
 * Shows either the check box or a Lottie animation, depending on the model's observable loading
 * flag. Bits in mDirtyFlags mark a loading change 0x1, a new model 0x2 and a full rebind 0x4. All
 * three fall in the single mask 0x7, so any change recomputes both visibilities. executeBindings
 * reads model.loading and registers it again in observable slot 0, so later changes to that
 * ObservableBoolean come back through onFieldChange and set 0x1.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.BR;
import com.melsatra.android.view.NvSwitch;

public class ViewNvSwitchBindingImpl extends ViewNvSwitchBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone; the slots are 0 root, 1 check box and 2 animation.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;

    public ViewNvSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewNvSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for model.loading.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (LottieAnimationView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.lottie.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            setModel((NvSwitch.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NvSwitch.Model Model) {
        // A new model may carry a different loading object; the next pass moves the slot 0
        // registration over to it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // Only whole-object notifications count; any other field id returns false and leaves the
        // flags alone.
        if (fieldId == BR._all) {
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
        boolean modelLoadingGet = false;
        com.melsatra.android.view.NvSwitch.Model model = mModel;
        androidx.databinding.ObservableBoolean modelLoading = null;
        int checkBoxVisibility = 0;
        int lottieVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.loading;
                }
                // When the model or its loading field is null, null is registered, which removes
                // the listener from any earlier object in slot 0, so an old model's flag no longer
                // reaches this binding.
                updateRegistration(0, modelLoading);


                // Example: a null model leaves modelLoadingGet false, so the check box is VISIBLE
                // and the animation is GONE.
                if (modelLoading != null) {
                    // read model.loading.get()
                    modelLoadingGet = modelLoading.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(modelLoadingGet) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

            // while loading, the animation replaces the check box but keeps its space
            checkBoxVisibility = (modelLoadingGet) ? View.INVISIBLE : View.VISIBLE;
            lottieVisibility = (modelLoadingGet) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both visibilities are written together, so the two views switch in the same pass.
            this.checkBox.setVisibility(checkBoxVisibility);
            this.lottie.setVisibility(lottieVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
