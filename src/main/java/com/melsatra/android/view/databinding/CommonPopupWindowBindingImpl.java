/*
 * Binds a CommonPopupWindowModel to the popup's views. setModel and changes to the model's
 * observables set dirty bits and ask for a rebind. executeBindings then re-reads the four
 * observables and re-registers for changes to each.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

/**
 * Shows the model's title (bold or not, hidden when titleVisible is false) and cancel text.
 */
public class CommonPopupWindowBindingImpl extends CommonPopupWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonPopupWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonPopupWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the local field count. It matches the four observables registered in
        // executeBindings under ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks field changes and full invalidation; setModel sets 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is recognised; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.melsatra.android.window.CommonPopupWindow.CommonPopupWindowModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.android.window.CommonPopupWindow.CommonPopupWindowModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field of the model changing re-runs the bindings.
        if (localFieldId >= 0 && localFieldId < 4) {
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
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives while the views
            // are updated sets fresh bits and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.android.window.CommonPopupWindow.CommonPopupWindowModel model = mModel;
        androidx.databinding.ObservableField<String> modelTitle = model == null ? null : model.title;
        // Ids 0 to 3 are the range onFieldChange accepts. With a null model, each registration is
        // set to null.
        updateRegistration(0, modelTitle);
        androidx.databinding.ObservableField<String> modelCancel = model == null ? null : model.cancel;
        updateRegistration(1, modelCancel);
        androidx.databinding.ObservableBoolean modelBold = model == null ? null : model.bold;
        updateRegistration(2, modelBold);
        androidx.databinding.ObservableBoolean modelTitleVisible = model == null ? null : model.titleVisible;
        updateRegistration(3, modelTitleVisible);
        // When the model is null, the views keep what they last showed.
        if (model != null) {
            this.title.setText(modelTitle.get());
            this.title.setTypeface(null, modelBold.get() ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            this.title.setVisibility(modelTitleVisible.get() ? View.VISIBLE : View.GONE);
            this.cancel.setText(modelCancel.get());
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to just 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
