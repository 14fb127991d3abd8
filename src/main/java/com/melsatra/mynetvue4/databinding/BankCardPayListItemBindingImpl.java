/*
 * Binds one bank card row: a tap on the root layout selects the row, a tap on the delete icon asks
 * the presenter to delete the card, and a selection icon shows which row is chosen. Each setter
 * stores its variable, sets its dirty bit and requests a rebind. executeBindings registers the
 * adapter's two observables, so their changes also set dirty bits through onFieldChange. It then
 * snapshots and clears the bits, recomputes only the visibilities whose inputs changed, and
 * applies them. The click callbacks read the current fields when tapped, so presenter and card
 * info changes need no view update.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.pay.BankCardPayAdapter;
import com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter;

public class BankCardPayListItemBindingImpl extends BankCardPayListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding tags. They get the array slots after the tagged
        // ones, 3 and 4, which the constructor casts to the icon and number views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_icon, 3);
        sViewsWithIds.put(R.id.card_number, 4);
    }
    // 0x1: adapter.mIsEditMode, 0x2: adapter.mCurrentSelectCardIndex, 0x4: presenter,
    // 0x8: index, 0x10: cardInfo, 0x20: adapter, 0x40: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mSelectCallback;
    @Nullable
    private final View.OnClickListener mDeleteCallback;

    public BankCardPayListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the selection icon and 2 the delete icon, all from tags; 3
        // and 4 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BankCardPayListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the adapter's edit-mode flag and 1 for its
        // selected index. They match the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            );
        this.deleteCb.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mSelectCallback = new OnClickListener(this, 1);
        mDeleteCallback = new OnClickListener(this, 2);
        // Sets only the full-rebind bit. That bit is inside every mask checked in executeBindings,
        // so the first pass computes and applies all visibilities and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Ids 28, 31, 27 and 26 select presenter, index, card info and adapter. A null value for
        // id 31 throws NullPointerException when it is unboxed to int.
        if (28 == variableId) {
            setPresenter((BankCardPayPresenter) variable);
        }
        else if (31 == variableId) {
            setIndex((Integer) variable);
        }
        else if (27 == variableId) {
            setCardInfo((BankCardInfo) variable);
        }
        else if (26 == variableId) {
            setAdapter((BankCardPayAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BankCardPayPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        // Marks bit 0x8, which only the selection-icon computation checks.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setCardInfo(@Nullable BankCardInfo CardInfo) {
        // Bit 0x10 appears in no mask in executeBindings, so changing the card only affects what a
        // later delete tap sends.
        this.mCardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BankCardPayAdapter Adapter) {
        // Changing the adapter re-reads both observables and re-registers them, so the row stops
        // listening to the previous adapter's fields.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterMIsEditMode((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAdapterMCurrentSelectCardIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterMIsEditMode(ObservableBoolean AdapterMIsEditMode, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapterMCurrentSelectCardIndex(ObservableInt AdapterMCurrentSelectCardIndex, int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        BankCardPayPresenter presenter = mPresenter;
        int index = mIndex;
        BankCardInfo cardInfo = mCardInfo;
        BankCardPayAdapter adapter = mAdapter;
        ObservableBoolean adapterIsEditMode = null;
        ObservableInt adapterCurrentSelectCardIndex = null;
        boolean adapterIsEditModeGet = false;
        int deleteCbVisibility = 0;
        int selectedVisibility = 0;
        int selectIconVisibility = 0;

        // 0x6b covers full rebind, adapter, index, selected index and edit mode. Presenter (0x4)
        // and card info (0x10) are left out because no view depends on them.
        if ((dirtyFlags & 0x6bL) != 0) {
            if (adapter != null) {
                // read adapter.mIsEditMode
                adapterIsEditMode = adapter.mIsEditMode;
            }
            // Registering even a null value drops the listener on an observable from a previous
            // adapter.
            updateRegistration(0, adapterIsEditMode);

            if (adapterIsEditMode != null) {
                // read adapter.mIsEditMode.get()
                adapterIsEditModeGet = adapterIsEditMode.get();
            }
            // 0x61 limits the delete icon to full rebind, adapter and edit-mode changes; index and
            // selection changes leave it alone.
            if ((dirtyFlags & 0x61L) != 0) {
                if (adapterIsEditModeGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x800 is added only outside edit mode, and it gates the selection block below.
            if ((dirtyFlags & 0x6bL) != 0) {
                if (adapterIsEditModeGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // read adapter.mIsEditMode.get() ? View.VISIBLE : View.GONE
                deleteCbVisibility = adapterIsEditModeGet ? View.VISIBLE : View.GONE;
            }
        }
        // the selection is only read when not in edit mode
        if ((dirtyFlags & 0x800L) != 0) {
            if (adapter != null) {
                // read adapter.mCurrentSelectCardIndex
                adapterCurrentSelectCardIndex = adapter.mCurrentSelectCardIndex;
            }
            // Slot 1 is registered only on passes that reach this block, that is, outside edit
            // mode.
            updateRegistration(1, adapterCurrentSelectCardIndex);

            int adapterCurrentSelectCardIndexGet = 0;
            if (adapterCurrentSelectCardIndex != null) {
                // read adapter.mCurrentSelectCardIndex.get()
                adapterCurrentSelectCardIndexGet = adapterCurrentSelectCardIndex.get();
            }
            // Example: selected index 2 with row index 2 gives VISIBLE; row index 3 gives
            // INVISIBLE, which keeps the icon's space in the layout.
            boolean isSelected = adapterCurrentSelectCardIndexGet == index;
            if (isSelected) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // read adapter.mCurrentSelectCardIndex.get() == index ? View.VISIBLE : View.INVISIBLE
            selectedVisibility = isSelected ? View.VISIBLE : View.INVISIBLE;
        }
        // In edit mode the icon is GONE whatever the selection. Otherwise selectedVisibility
        // applies; for example, edit mode false with a matching index gives VISIBLE.
        if ((dirtyFlags & 0x6bL) != 0) {
            selectIconVisibility = adapterIsEditModeGet ? View.GONE : selectedVisibility;
        }

        // Listeners are attached on a full rebind. They read the fields at click time, so later
        // variable changes need no re-attachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.deleteCb.setOnClickListener(mDeleteCallback);
            this.mboundView0.setOnClickListener(mSelectCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.deleteCb.setVisibility(deleteCbVisibility);
        }
        // Uses the same mask as the computation above, so selectIconVisibility is applied only on
        // passes where it was recalculated.
        if ((dirtyFlags & 0x6bL) != 0) {
            this.mboundView1.setVisibility(selectIconVisibility);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // index
        int index = mIndex;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // cardInfo
        BankCardInfo cardInfo = mCardInfo;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // presenter
        BankCardPayPresenter presenter = mPresenter;
        // adapter
        BankCardPayAdapter adapter = mAdapter;



        // Source 1 comes from the root layout and selects this row by its index; source 2 comes
        // from the delete icon and passes the card to the presenter. A null adapter or presenter
        // makes the matching tap do nothing.
        switch(sourceId) {
            case 1: {
                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {





                    adapter.setSelectedItem(index);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.deleteCard(cardInfo);
                }
                break;
            }
        }
    }
}
