/*
 * Binds a FiltersWindowModel to the playback filters window and shows the type panel only while
 * the model's showEventsFilter flag is true. setModel and the observable callback set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads the flag, moves the listener to the current observable and applies the visibility.
 * The title bar and the time panel are passed to the base constructor, but no expression here sets
 * them.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.windows.FiltersWindowModel;

public class WindowPlaybackFiltersBindingImpl extends WindowPlaybackFiltersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills: title_bar goes to slot 2 and
     * time_panel to slot 3. Slot 0 is the root, and slot 1, cast to typePanel, is located without
     * an entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.time_panel, 3);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Dirty bits: 0x1 means showEventsFilter reported a change, 0x2 means a new model and 0x4
     * means a full invalidation. The all-ones start value keeps hasPendingBindings true until the
     * constructor narrows it through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WindowPlaybackFiltersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for four view slots, which the private constructor below casts by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WindowPlaybackFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is used only for showEventsFilter.
        super(bindingComponent, root, 1
            , (com.melsatra.android.view.radio.NvRadioButtonPanel) bindings[3]
            , (com.melsatra.android.window.NvWindowTitleBar) bindings[2]
            , (com.melsatra.android.view.radio.NvRadioButtonPanel) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typePanel.setTag(null);
        setRootTag(root);
        // Forces a first bind so the panel visibility is set even if setModel is never called;
        // with no model the panel ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier bits collapse into the single full-refresh
                // bit, which the 0x7 mask in executeBindings still catches.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (34 == variableId) {
            setModel((FiltersWindowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(FiltersWindowModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 34 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the showEventsFilter observable registered in executeBindings.
                return onChangeModelShowEventsFilter((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowEventsFilter(androidx.databinding.ObservableBoolean ModelShowEventsFilter, int fieldId) {
        // Only field id 0, the whole-value change an ObservableBoolean reports from set, marks the
        // binding dirty; other ids return false and cause no rebind.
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
            // Copying and zeroing in one locked step means a change that arrives during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FiltersWindowModel Model = mModel;
        if ((dirtyFlags & 0x7L) != 0) {



                    // read Model.showEventsFilter
                    androidx.databinding.ObservableBoolean ModelShowEventsFilter = null;
                    // read Model.showEventsFilter.get()
                    boolean ModelShowEventsFilterGet = false;

                if ((dirtyFlags & 0x7L) != 0) {

                        if (Model != null) {
                            // read Model.showEventsFilter
                            ModelShowEventsFilter = Model.showEventsFilter;
                        }
                        // Moves listener slot 0 to the current model's observable, or drops it
                        // when the model or field is null, so later set calls on an old model no
                        // longer reach this binding.
                        updateRegistration(0, ModelShowEventsFilter);


                        if (ModelShowEventsFilter != null) {
                            // read Model.showEventsFilter.get()
                            ModelShowEventsFilterGet = ModelShowEventsFilter.get();
                        }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(ModelShowEventsFilterGet) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
            }

                // Example: a model with showEventsFilter true gives VISIBLE, while a null model or
                // null field leaves the default false and gives GONE, which also frees the panel's
                // layout space.
                this.typePanel.setVisibility((ModelShowEventsFilterGet) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
    }
}
