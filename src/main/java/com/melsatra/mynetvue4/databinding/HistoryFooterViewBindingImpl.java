/*
 * Keeps the footer's single text view in step with a history list adapter. Setting the adapter, or
 * a change in its isAllEventLoaded flag, marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later reads those bits, re-registers the listener on the current flag and writes
 * one of two string resources into status. The bits are 0x1 for a change in the observed
 * ObservableBoolean, 0x2 for a new adapter and 0x4 for a full invalidate, and every step in
 * executeBindings tests the mask 0x7, so any one of them redraws the text. All reads and writes of
 * mDirtyFlags happen under the object's lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryListAdapter;

public class HistoryFooterViewBindingImpl extends HistoryFooterViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HistoryFooterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array: index 0 is the root LinearLayout and index 1
        // is the status TextView, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HistoryFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Construction ends with every binding pending, so the first executeBindings writes the
        // text even if no adapter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone lies inside the 0x7 mask, so it forces
                // the whole rebind.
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
        // Variable id 2 is the adapter; any other id returns false so callers can tell this layout
        // has no such variable.
        if (2 == variableId) {
            setAdapter((HistoryListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable HistoryListAdapter Adapter) {
        // The field is stored before the flag is set, so the rebind that requestRebind schedules
        // reads the new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the adapter's isAllEventLoaded observable, which
                // executeBindings registers; returning true tells the base class a rebind is
                // needed.
                return onChangeAdapterIsAllEventLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterIsAllEventLoaded(androidx.databinding.ObservableBoolean AdapterIsAllEventLoaded, int fieldId) {
        // ObservableBoolean reports its changes with field id 0, and only that id sets bit 0x1.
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
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // binding runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterIsAllEventLoadedGetViewGroupContextGetStringRAdapterIsAllEventLoadedGetViewGroupContextGetStringR = null;
        androidx.databinding.ObservableBoolean adapterIsAllEventLoaded = null;
        boolean androidDatabindingV4ToolboxInstanceofObservableBooleanAdapterIsAllEventLoadedGet = false;
        com.melsatra.mynetvue4.ui.history.HistoryListAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x7L) != 0) {



                if (adapter != null) {
                    // read adapter.isAllEventLoaded
                    adapterIsAllEventLoaded = adapter.isAllEventLoaded;
                }
                // This is called even when the adapter or its flag is null, so listening moves
                // from an old adapter's flag to the new one, or stops.
                updateRegistration(0, adapterIsAllEventLoaded);


                if (adapterIsAllEventLoaded != null) {
                    // read adapter.isAllEventLoaded.get()
                    androidDatabindingV4ToolboxInstanceofObservableBooleanAdapterIsAllEventLoadedGet = adapterIsAllEventLoaded.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingV4ToolboxInstanceofObservableBooleanAdapterIsAllEventLoadedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidDatabindingV4ToolboxInstanceofObservableBooleanAdapterIsAllEventLoadedGet ? @string/no_other_event : @string/loading_more_event
                adapterIsAllEventLoadedGetViewGroupContextGetStringRAdapterIsAllEventLoadedGetViewGroupContextGetStringR = ((androidDatabindingV4ToolboxInstanceofObservableBooleanAdapterIsAllEventLoadedGet) ? (status.getResources().getString(R.string.no_other_event)) : (status.getResources().getString(R.string.loading_more_event)));
        }
        // Example: a null adapter leaves the flag false, so status shows loading_more_event; once
        // isAllEventLoaded becomes true, bit 0x1 triggers a pass that shows no_other_event.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, adapterIsAllEventLoadedGetViewGroupContextGetStringRAdapterIsAllEventLoadedGetViewGroupContextGetStringR);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
