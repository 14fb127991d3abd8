/*
 * Binds the radio-button panel: the title TextView shows model.title, and the description
 * container is shown or removed by model.descriptionVisible. setModel stores the model, sets bit
 * 0x1 and requests a rebind. executeBindings registers title as local field 0 and
 * descriptionVisible as 1, so a change to either reaches onFieldChange, which sets bit 0x2 and
 * triggers another pass. Unlike the single radio button, a null model resets the views to an empty
 * title and a hidden container.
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
 * Shows the panel title, and the description views while descriptionVisible is true.
 */
public class NvRadioButtonPanelBindingImpl extends NvRadioButtonPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description_container, 2);
        // Indices 1 to 3 follow the constructor's casts: title, description container, recycler
        // view.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvRadioButtonPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the root at index 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NvRadioButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields give ids 0 and 1 to the title and descriptionVisible observables.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass, with no model yet, takes the null branch: empty title, container GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers invalidate-all and field changes; bit 0x1 covers setModel.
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
        // Only BR.model is handled; any other id returns false without changing state.
        if (BR.model == variableId) {
            setModel((com.melsatra.android.view.radio.NvRadioButtonPanelModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.android.view.radio.NvRadioButtonPanelModel model) {
        // Stored before the flag is raised, so the pass requested below sees this model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding know the model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field of the model changing re-runs the bindings.
        if (localFieldId >= 0 && localFieldId < 2) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock leaves changes that arrive during this pass for
            // a later one.
            mDirtyFlags = 0;
        }
        com.melsatra.android.view.radio.NvRadioButtonPanelModel model = mModel;
        androidx.databinding.ObservableField<String> modelTitle = model == null ? null : model.title;
        // Re-registered each pass so the observer follows the current model's title after
        // setModel.
        updateRegistration(0, modelTitle);
        androidx.databinding.ObservableBoolean modelDescriptionVisible = model == null ? null : model.descriptionVisible;
        // Id 1 follows the same rule for the descriptionVisible observable.
        updateRegistration(1, modelDescriptionVisible);
        if (model != null) {
            this.title.setText(modelTitle.get());
            // GONE, unlike INVISIBLE, takes the container out of layout, so the views after it
            // close the gap; for example, false gives GONE.
            this.descriptionContainer.setVisibility(modelDescriptionVisible.get() ? View.VISIBLE : View.GONE);
        } else {
            // Without a model the title is cleared and the description hidden, so no stale text
            // stays on screen.
            this.title.setText(null);
            this.descriptionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
