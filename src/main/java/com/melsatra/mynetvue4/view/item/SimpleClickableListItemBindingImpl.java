/*
 * Connects a SimpleClickableListItem to the NvClickableItem row: it shows the item's name as the
 * row title, refreshes the title when the name changes, and forwards clicks to the item. Updates
 * are tracked with bits in mDirtyFlags: 0x1 for a change of the observed name field, 0x2 for a new
 * item, and 0x4 for a full invalidation. setItem, name changes and invalidateAll set bits and
 * request a rebind. executeBindings reads and clears the bits under the object's lock before
 * touching views.
 */
package com.melsatra.mynetvue4.view.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class SimpleClickableListItemBindingImpl extends SimpleClickableListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final View.OnClickListener mCallback136;

    public SimpleClickableListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one bound view, the root NvClickableItem, which becomes feature.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleClickableListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NvClickableItem) bindings[0]
            );
        this.feature.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass both attaches the click listener and sets the
        // title.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false without changing state.
        if (28 == variableId) {
            setItem((SimpleClickableListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SimpleClickableListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 counts as a change of the name and marks bit 0x1; any other id is ignored and
     * returns false.
     */
    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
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
            // Copying and clearing the flags inside the lock means a change arriving during the
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemNameGet = null;
        SimpleClickableListItem item = mItem;
        ObservableField<String> itemName = null;

        // Any of the three bits re-reads item.name; updateRegistration(0, ...) moves the observer
        // to the current item's name field, or drops it when there is no item.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                updateRegistration(0, itemName);

                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
        }
        // Only a full invalidation re-attaches the click listener; a new item does not need it,
        // because the click callback reads mItem at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            NvBindingUtils.setOnClick(this.feature, mCallback136);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null item or null name sets a null title.
            this.feature.setNvTitle(itemNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SimpleClickableListItem item = mItem;

        boolean result = false;
        // A click with no item set is ignored; otherwise the item handles it with the clicked
        // view.
        result = (item != null);
        if (result) {
            item.onClick(callbackArg_0, item);
        }
    }
}
