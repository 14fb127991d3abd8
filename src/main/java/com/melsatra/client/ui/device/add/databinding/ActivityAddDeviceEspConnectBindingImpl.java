/*
 * Keeps the tips text in step with the model: setModel or a change to model.tips sets dirty bits
 * and asks for a rebind, and executeBindings swaps the bits out under the lock, re-reads
 * model.tips, re-attaches the slot-0 change listener to that field and writes its text.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.EspConnectActivity;
import com.melsatra.client.ui.device.add.R;

/**
 * Binds EspConnectActivity.Model.tips to the tips text. Dirty bits: 0x1 the tips field, 0x2 the
 * model variable, 0x4 a full invalidation.
 */
public class ActivityAddDeviceEspConnectBindingImpl extends ActivityAddDeviceEspConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the animation is found by id, into slot 1; the tips view reaches slot 2 through its
        // layout tag, which the constructor then clears.
        sViewsWithIds.put(R.id.lottie, 1);
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddDeviceEspConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceEspConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.tips.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the text is written once even before setModel; with no model it
        // is set to null.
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
        // BR.model is the one variable this layout takes; any other id changes nothing and returns
        // false.
        if (BR.model == variableId) {
            setModel((EspConnectActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable EspConnectActivity.Model Model) {
        // Stored before the dirty bit and the rebind request, so the coming pass reads this model;
        // a null model ends in null text.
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
                return onChangeModelTips((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTips(ObservableField<String> ModelTips, int fieldId) {
        // ObservableField.set reports through BR._all, so a new tips value marks 0x1 here;
        // returning true makes the base class request the rebind.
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
            // Reading and zeroing the flags in one locked step lets a change made during this pass
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EspConnectActivity.Model model = mModel;
        ObservableField<String> modelTips = null;
        String modelTipsGet = null;

        // Example: setModel leaves 0x2, and 0x2 & 0x7 is 2, so model.tips is read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.tips
                    modelTips = model.getTips();
                }
                // Runs even for a null field, so a previous model's tips stops driving this view
                // once the model changes.
                updateRegistration(0, modelTips);

                if (modelTips != null) {
                    // read model.tips.get()
                    modelTipsGet = modelTips.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tips, modelTipsGet);
        }
    }
}
