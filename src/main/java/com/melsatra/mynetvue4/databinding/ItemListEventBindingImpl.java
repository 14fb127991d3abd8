/*
 * Fills an event list row: the date text comes from the item's getDateTimeString, and a tap
 * anywhere on the row calls the presenter with the row's context, item and position. Setters
 * record dirty bits and request a rebind, and executeBindings snapshots and clears those bits,
 * then updates only what they cover. No observable fields are registered, so the row changes only
 * when setItem or invalidateAll is called. The presenter and position are read when the row is
 * clicked rather than during binding.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class ItemListEventBindingImpl extends ItemListEventBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view needs an id lookup; slots 0 and 1 are read from the array and have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.item_image_id, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback101;

    public ItemListEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is ever registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.melsatra.mynetvue4.view.loadImage.LoadImage) bindings[2]
            );
        this.dateTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both mask 0x9 and mask 0x8, so a full invalidation sets the date
                // text and attaches the listener in a single pass.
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
        // Ids 25, 28 and 45 map to item, presenter and position; any other id returns false.
        if (25 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.history.HistoryItem) variable);
        }
        else if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.vuebell.HomePresenter) variable);
        }
        else if (45 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melsatra.mynetvue4.ui.history.HistoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 lies in mask 0x9, so a new item makes the next pass re-read the date string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.vuebell.HomePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bits 0x2 and 0x4 fall outside every mask in executeBindings, so a new presenter or
            // position touches no view; their latest values are read on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setter called during binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
        java.lang.String itemDateTimeString = null;
        com.melsatra.mynetvue4.ui.home.vuebell.HomePresenter presenter = mPresenter;
        java.lang.Integer position = mPosition;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the string null, which empties the date view.
                if (item != null) {
                    // read item.dateTimeString
                    itemDateTimeString = item.getDateTimeString();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // the update when they are the same.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, itemDateTimeString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener goes on the root layout, so the whole row is the click target.
            this.mboundView0.setOnClickListener(mCallback101);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.home.vuebell.HomePresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.history.HistoryItem item = mItem;
        java.lang.Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the click do nothing; item and position may still be null and are
        // passed along as they are.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onListItemClick(getRoot().getContext(), item, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can require a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
