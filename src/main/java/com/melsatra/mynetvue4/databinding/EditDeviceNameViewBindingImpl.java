/*
 * Keeps the newName EditText and the model's mNewName ObservableField in two-way sync. Setting the
 * model, or a change in mNewName, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then reads and clears the bits, re-registers the listener on the current field and copies its
 * value into the EditText. In the other direction, the text watcher installed on a full rebind
 * calls newNameandroidTextAttrChanged, which writes the typed text back into mNewName. After
 * construction, every read or write of mDirtyFlags happens under the binding's own lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel;

public class EditDeviceNameViewBindingImpl extends EditDeviceNameViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Writes the edited text back into model.mNewName
    private InverseBindingListener newNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newName);
            androidx.databinding.ObservableField<java.lang.String> modelMNewName = null;
            DeviceInfoModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            boolean modelMNewNameJavaLangObjectNull = false;

            // If the model or its mNewName is null, the edit is a no-op: the typed text is dropped
            // rather than stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelMNewName = model.mNewName;

                modelMNewNameJavaLangObjectNull = (modelMNewName) != (null);
                if (modelMNewNameJavaLangObjectNull) {
                    modelMNewName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public EditDeviceNameViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array holds 2 views: index 0 is the root LinearLayout and index 1 the
        // EditText. No view is looked up by id, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EditDeviceNameViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot; executeBindings uses slot 0 to watch model.mNewName.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags leaves the views without the markers that were used to map them.
        this.mboundView0.setTag(null);
        this.newName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the full-rebind bit. The first
        // executeBindings therefore both sets the text and installs the text watcher.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is the model variable, the same id setModel passes to notifyPropertyChanged. Any
        // other id is rejected with false.
        if (34 == variableId) {
            setModel((DeviceInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceInfoModel Model) {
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
                return onChangeModelMNewName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMNewName(androidx.databinding.ObservableField<java.lang.String> ModelMNewName, int fieldId) {
        // Only a change reported with field id 0 marks the text dirty. Any other id returns false
        // and triggers no rebind.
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
        // The flags are copied and zeroed under the lock. A change that arrives while binding runs
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceInfoModel Model = mModel;
        androidx.databinding.ObservableField<java.lang.String> ModelMNewName = null;
        java.lang.String ModelMNewNameGet = null;

        // Any of the three bits re-reads the model chain. For example, setModel alone leaves
        // dirtyFlags at 0x2, and 0x2 & 0x7 is nonzero, so the field is re-registered and its value
        // copied. With a null model, null is registered, which drops the listener on any earlier
        // field, and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (Model != null) {
                ModelMNewName = Model.mNewName;
            }
            updateRegistration(0, ModelMNewName);
            if (ModelMNewName != null) {
                ModelMNewNameGet = ModelMNewName.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.newName, ModelMNewNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is installed only when bit 0x4 is set, that is after construction or
            // invalidateAll, and not on every model or text change.
            TextViewBindingAdapter.setTextWatcher(this.newName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newNameandroidTextAttrChanged);
        }
    }
    // 0x1: model.mNewName, 0x2: model, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
