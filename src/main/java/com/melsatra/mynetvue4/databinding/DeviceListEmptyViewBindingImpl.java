/*
 * Shows or hides the empty-list image according to the model's observable hasTips flag, and
 * follows that flag live by registering a listener on it. Bits in the dirty mask mean 0x1 hasTips
 * changed, 0x2 a new model and 0x4 full invalidation; any of them makes executeBindings reread the
 * flag. On each pass the current hasTips observable is registered in slot 0, so swapping models
 * moves the listener to the new flag. A change on that flag reaches onFieldChange, which sets 0x1
 * so the next pass updates the image's visibility.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class DeviceListEmptyViewBindingImpl extends DeviceListEmptyViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no binding tags; only the image at index 1 is found by
        // its tag.
        sViewsWithIds.put(R.id.txt_extra_title, 2);
        sViewsWithIds.put(R.id.txt_extra_content, 3);
        sViewsWithIds.put(R.id.btn_add_device, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DeviceListEmptyViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the image at 1 and the three id-only views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    private DeviceListEmptyViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves one observable slot, used for model.hasTips; index 4 is the add button, 1
        // the image, 3 the content text and 2 the title text.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the image holds a binding tag, so only its tag and the root's need clearing.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which the 0x7 tests in executeBindings treat as a full refresh.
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
        // 34: model
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView.Model) variable);
        }
        else {
            // Ids other than the model store nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 forces the next pass to reread the model's flag and register its listener
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the hasTips registration made in executeBindings; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasTips((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasTips(androidx.databinding.ObservableBoolean ModelHasTips, int fieldId) {
        // 0: any property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 makes the next pass read hasTips again, and returning true asks
                    // the binding to schedule that pass.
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
            // Taking and clearing the mask under one lock keeps any bit set concurrently for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView.Model model = mModel;
        int modelHasTipsJavaLangBooleanTrueVISIBLEGONE = 0;
        boolean modelHasTipsGet = false;
        androidx.databinding.ObservableBoolean modelHasTips = null;

        // 0x7 covers a flag change, a model change and full invalidation; any one of them rereads
        // the flag.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.hasTips
                    modelHasTips = model.getHasTips();
                }
                // Registers the current observable, or null, in slot 0, which drops the listener
                // on whatever was there before.
                updateRegistration(0, modelHasTips);


                // A null model or a null flag leaves modelHasTipsGet false.
                if (modelHasTips != null) {
                    // read model.hasTips.get()
                    modelHasTipsGet = modelHasTips.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelHasTipsGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.hasTips.get() ? View.VISIBLE : View.GONE
                modelHasTipsJavaLangBooleanTrueVISIBLEGONE = ((modelHasTipsGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A hasTips value of true gives VISIBLE; false, or a missing model or flag, gives
            // GONE, which also removes the image from layout.
            this.image.setVisibility(modelHasTipsJavaLangBooleanTrueVISIBLEGONE);
        }
    }
}
