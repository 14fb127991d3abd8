/*
 * Drives one row of the device list. It shows adapter.getDeviceInfoStr(index) in deviceInfo and
 * shows selectedIndicator only when the adapter's observable selected index equals this row's
 * index. Clicks on the root go back to adapter.setSelectedItem(index). setIndex and setAdapter
 * store their values, set dirty bits and request a rebind, and a change to the observed
 * ObservableInt arrives through onFieldChange and sets its own bit. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose inputs changed.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.BR;

public class TestFuncSettingDeviceListItemBindingImpl extends TestFuncSettingDeviceListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView selectedIndicator;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TestFuncSettingDeviceListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TestFuncSettingDeviceListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the adapter's selected-index ObservableInt, is observed; slot 2 is
        // deviceInfo and slot 1 the indicator.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.deviceInfo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedIndicator = (android.widget.ImageView) bindings[1];
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it lies inside every mask in executeBindings (0x8 & 0xe
                // and 0x8 & 0xf are both nonzero), so the first pass sets the listener, the text
                // and the visibility.
                mDirtyFlags = 0x8L;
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
        if (31 == variableId) {
            // Unboxes the value, so a null for id 31 throws a NullPointerException; unknown ids
            // store nothing and return false.
            setIndex((int) variable);
        }
        else if (26 == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 feeds both the text (mask 0xe) and the indicator (mask 0xf).
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableInt registered in executeBindings.
                return onChangeAdapterMCurrentSelectNodeIndex((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterMCurrentSelectNodeIndex(android.databinding.ObservableInt AdapterMCurrentSelectNodeIndex, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the int sets bit 0x1, which redraws only the indicator
            // because 0x1 is outside mask 0xe; returning true tells the base class to rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int index = 0;
        int deviceInfoAndroidViewVisibilityString = 0;
        com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListAdapter adapter = null;
        java.lang.String deviceInfoAdapterGetDeviceInfoStrIndex = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // read index
            index = mIndex;
            // read adapter
            adapter = mAdapter;

        // Any of the four state bits triggers a recompute, but the text is fetched only for 0x2,
        // 0x4 or 0x8, so a selection change alone leaves deviceInfo untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            // read adapter.getDeviceInfoStr(index)
            deviceInfoAdapterGetDeviceInfoStrIndex = (((dirtyFlags & 0xeL) != 0) && (adapter) != (null))? (adapter.getDeviceInfoStr(index)) : (null);
            // read adapter.mCurrentSelectNodeIndex
            android.databinding.ObservableInt adapterMCurrentSelectNodeIndex = null;
            // read adapter.mCurrentSelectNodeIndex.get()
            int adapterMCurrentSelectNodeIndexGet = 0;
            // read (adapter.mCurrentSelectNodeIndex.get()) == (index)
            boolean adapterMCurrentSelectNodeIndexGetIndex = false;
            // read (adapter) != (null)
            boolean adapterJavaLangObjectNull = false;

            adapterJavaLangObjectNull = (adapter) != (null);
            if (adapterJavaLangObjectNull) {


                adapterMCurrentSelectNodeIndex = adapter.mCurrentSelectNodeIndex;
            }

            // Points local field 0 at the current adapter's ObservableInt, or at null when there
            // is no adapter, so later changes to it reach onFieldChange.
            updateRegistration(0, adapterMCurrentSelectNodeIndex);

            if (adapterMCurrentSelectNodeIndex != null) {
                // read adapter.mCurrentSelectNodeIndex.get()
                adapterMCurrentSelectNodeIndexGet = adapterMCurrentSelectNodeIndex.get();
            }

            // Selected 3 with row index 3 gives true and row index 2 gives false; with no adapter
            // the read value stays 0, so row index 0 compares equal and shows its indicator.
            adapterMCurrentSelectNodeIndexGetIndex = (adapterMCurrentSelectNodeIndexGet) == (index);
            if((dirtyFlags & 0xfL) != 0) {
                if(adapterMCurrentSelectNodeIndexGetIndex) {
                        // Records only in the local copy which side of the comparison holds (0x20
                        // equal, 0x10 not), matching the flag mapping below.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read (adapter.mCurrentSelectNodeIndex.get()) == (index) ? View.VISIBLE : View.INVISIBLE
            deviceInfoAndroidViewVisibilityString = ((adapterMCurrentSelectNodeIndexGetIndex) ? (0) : (4));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deviceInfo, deviceInfoAdapterGetDeviceInfoStrIndex);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row keeps the
            // indicator's layout space.
            this.selectedIndicator.setVisibility(deviceInfoAndroidViewVisibilityString);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListAdapter adapter = mAdapter;
        // index
        int index = mIndex;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;


        // Reads mAdapter and mIndex at click time, ignores the source id and the view, and does
        // nothing while the adapter is null.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            adapter.setSelectedItem(index);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter.mCurrentSelectNodeIndex
        flag 1 (0x2L): index
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
        flag 4 (0x10L): (adapter.mCurrentSelectNodeIndex.get()) == (index) is false
        flag 5 (0x20L): (adapter.mCurrentSelectNodeIndex.get()) == (index) is true
    flag mapping end*/
}
