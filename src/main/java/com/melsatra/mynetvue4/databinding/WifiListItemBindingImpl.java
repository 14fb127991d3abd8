/*
 * Binds one wifi list row. It writes the SSID into a TextView, shows an ImageView only when this
 * row's index equals the adapter's currently selected index, and sends row clicks to the presenter
 * along with that index. Besides the four variables, it observes the adapter's
 * mCurrentSelectedIndex ObservableInt as local field 0, so changing the selection re-evaluates
 * every row bound to that adapter. The setters and the observable callback set bits in
 * mDirtyFlags, and executeBindings recomputes only the outputs those bits feed.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class WifiListItemBindingImpl extends WifiListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only signal_level has an id without a binding expression; it takes slot 3 and receives
        // no updates here.
        sViewsWithIds.put(R.id.signal_level, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public WifiListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root row (0), the selection ImageView (1), the SSID TextView (2) and
        // signalLevel (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WifiListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that updateRegistration(0,
        // ...) uses for the adapter's selected index.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the first-pass bit. It attaches the row click listener and belongs to
                // both view masks, 0x39 and 0x22, so the first pass sets every view.
                mDirtyFlags = 0x20L;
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
        // The ids match the ones each setter reports through notifyPropertyChanged; unknown ids
        // return false.
        if (6 == variableId) {
            setSsid((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter) variable);
        }
        else if (31 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsid(@Nullable java.lang.String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x4 is in no mask of executeBindings, because the click handler
            // reads mPresenter directly when the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // 0x8, like the adapter's 0x10 below, is in mask 0x39, so rebinding a row to a new
            // index recomputes its selection visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the ObservableInt registered in executeBindings; no other id is
            // observed, so those return false.
            case 0 :
                return onChangeAdapterMCurrentSelectedIndex((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterMCurrentSelectedIndex(android.databinding.ObservableInt AdapterMCurrentSelectedIndex, int fieldId) {
        // Field id 0 is the whole-object change that ObservableInt.set reports. Returning true
        // makes the base class schedule a rebind with bit 0x1 set.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ssid = mSsid;
        com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter presenter = mPresenter;
        java.lang.Integer index1 = mIndex;
        android.databinding.ObservableInt adapterMCurrentSelectedIndex = null;
        int mboundView1AndroidViewViewINVISIBLEMboundView1AndroidViewViewVISIBLE = 0;
        com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListAdapter adapter = mAdapter;
        boolean adapterMCurrentSelectedIndexIndex = false;
        int adapterMCurrentSelectedIndexGet = 0;
        int intValueOfIndex = 0;

        // 0x39 covers selected index (0x1), index (0x8), adapter (0x10) and first pass (0x20).
        if ((dirtyFlags & 0x39L) != 0) {

                // read value of Index
                intValueOfIndex = android.databinding.ViewDataBinding.safeUnbox(index1);
                if (adapter != null) {
                    // read adapter.mCurrentSelectedIndex
                    adapterMCurrentSelectedIndex = adapter.mCurrentSelectedIndex;
                }
                // Registering on each pass moves the listener to the current adapter's
                // ObservableInt, or removes it when there is none, so a replaced adapter stops
                // driving this row.
                updateRegistration(0, adapterMCurrentSelectedIndex);
                if (adapterMCurrentSelectedIndex != null) {
                    // read adapter.mCurrentSelectedIndex.get()
                    adapterMCurrentSelectedIndexGet = adapterMCurrentSelectedIndex.get();
                }
                // Example: index 2 with a selected index of 2 gives VISIBLE, and with 5 gives
                // INVISIBLE. A null adapter leaves the selected value at 0 and a null index
                // unboxes to 0, so that row shows the ImageView.
                adapterMCurrentSelectedIndexIndex = (adapterMCurrentSelectedIndexGet) == (intValueOfIndex);
            if ((dirtyFlags & 0x39L) != 0) {
                if (adapterMCurrentSelectedIndexIndex) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read adapter.mCurrentSelectedIndex.get() == value of Index ? View.VISIBLE : View.INVISIBLE
                mboundView1AndroidViewViewINVISIBLEMboundView1AndroidViewViewVISIBLE = ((adapterMCurrentSelectedIndexIndex) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listener is attached only on the first pass, since mCallback45 never
            // changes.
            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // INVISIBLE, unlike GONE, keeps the ImageView's space, so the row layout does not
            // shift when the selection moves.
            this.mboundView1.setVisibility(mboundView1AndroidViewViewINVISIBLEMboundView1AndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // 0x22 is ssid (0x2) or first pass; a null ssid is passed to
            // TextViewBindingAdapter.setText as is.
            TextViewBindingAdapter.setText(this.mboundView2, ssid);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter presenter = mPresenter;
        // index
        java.lang.Integer index = mIndex;


        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // presenter != null
        if (presenterJavaLangObjectNull) {
            // The index is read at click time and passed boxed, so it is null if setIndex was
            // never called or was given null.
            presenter.onItemClick(index);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter.mCurrentSelectedIndex
        flag 1 (0x2L): ssid
        flag 2 (0x4L): presenter
        flag 3 (0x8L): index
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
        flag 6 (0x40L): adapter.mCurrentSelectedIndex.get() != index
        flag 7 (0x80L): adapter.mCurrentSelectedIndex.get() == index
    flag mapping end*/
}
