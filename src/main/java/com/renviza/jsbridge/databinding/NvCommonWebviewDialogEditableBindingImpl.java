/*
 * Concrete binding for the editable dialog layout, keeping the edit text and model.value in step
 * in both directions through one dirty-flag word. setModel, invalidateAll and a change in the
 * observed value field each set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * clears the flags, moves the observer to the current model's value and copies the text into the
 * edit text. The text watcher carries edits the other way; the equality check in executeBindings
 * stops a typed edit from being written back into the edit text.
 */
package com.renviza.jsbridge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renviza.jsbridge.BR;
import com.renviza.jsbridge.R;

/**
 * The edit text shows model.value, and what the user types goes back into it.
 */
public class NvCommonWebviewDialogEditableBindingImpl extends NvCommonWebviewDialogEditableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the bindings array: slot 0 is the root, 1 the edit text, 2 the
        // recycler view, which is why mapBindings is given 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_edit_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvCommonWebviewDialogEditableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvCommonWebviewDialogEditableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model's value observable, registered as slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        this.dialogEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                com.renviza.jsbridge.EditableLayoutModel model = mModel;
                if (model != null) {
                    // Setting the observable reaches onFieldChange and schedules a rebind, which
                    // finds the text equal and skips setText.
                    model.getValue().set(s.toString());
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no single bit, so any nonzero value leads to a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not run since the last change.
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
            setModel((com.renviza.jsbridge.EditableLayoutModel) variable);
        }
        else {
            // Any id other than model is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renviza.jsbridge.EditableLayoutModel model) {
        this.mModel = model;
        synchronized(this) {
            // 0x1 marks the model variable itself.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.model hear of the new model before the scheduled rebind runs.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field of the model changing re-runs the bindings.
        if (localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // Returning true tells the framework the change matters, so it requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change during binding sets fresh bits and
            // leads to another pass.
            mDirtyFlags = 0;
        }
        com.renviza.jsbridge.EditableLayoutModel model = mModel;
        androidx.databinding.ObservableField<String> modelValue = model == null ? null : model.getValue();
        // Moves the slot-0 observer from any earlier value field to the current one, or removes it
        // when there is no model.
        updateRegistration(0, modelValue);
        String text = modelValue == null ? null : modelValue.get();
        // A null value leaves the edit text as it is, so an unset model value does not clear what
        // the user typed.
        if (text != null && !text.equals(this.dialogEditText.getText().toString())) {
            this.dialogEditText.setText(text);
        }
    }

    /**
     * All bits set at construction; the constructor's invalidateAll then overwrites them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
