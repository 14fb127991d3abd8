/*
 * Binds one row of an editable list: a root RelativeLayout, a FrameLayout container and an
 * ImageView selector, driven by an item model and a list model. Setters and observable callbacks
 * set bits in a shared mDirtyFlags word under a lock and request a rebind. executeBindings later
 * takes and clears that word and recomputes only the view properties whose bits are set. The
 * item's checked state picks the selector's drawable and content description, the list's edit mode
 * picks the selector's visibility and the container's end padding, and the list's centerSelector
 * flag picks the selector's vertical placement. Clicking the root asks the item to toggle its
 * checked state, and a resulting change comes back through the same dirty-bit path.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.client.ui.device.add.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.listview.EditableListViewItemModel;
import com.melsatra.mynetvue4.view.listview.EditableListViewModel;

public class ViewEditableListviewItemBindingImpl extends ViewEditableListviewItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback256;

    public ViewEditableListviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a three-entry array; the private
        // constructor reads index 0 as the root layout, 1 as the selector and 2 as the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewEditableListviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base class is the number of observable slots, matching the
        // registration ids 0, 1 and 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            );
        this.container.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selector.setTag(null);
        setRootTag(root);
        // listeners
        mCallback256 = new OnClickListener(this, 1);
        // The click listener is created once, before the first invalidate, because the pass
        // flagged by 0x20 attaches it to the root; its source id 1 comes back as sourceId in
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask tested in executeBindings (0x2c, 0x31, 0x32, 0x33
                // and 0x20 itself), so a full invalidate recomputes and reapplies every bound
                // property.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the flags are only zeroed when
            // executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 28 and 32 are the ids that setItem and setList notify with; any other id changes
        // nothing and is reported as not set by returning false.
        if (28 == variableId) {
            setItem((EditableListViewItemModel) variable);
        }
        else if (32 == variableId) {
            setList((EditableListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EditableListViewItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x2c, so a new item recomputes just the selector's
            // drawable and description, not the list-driven layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls in both 0x31 and 0x32, so a new list recomputes the selector placement and
     * the edit-mode padding and visibility together.
     */
    @Override
    public void setList(@Nullable EditableListViewModel List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for list.centerSelector, 1 for
        // list.inEditMode, 2 for item.checked; returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeListCenterSelector((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListInEditMode((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListCenterSelector(ObservableBoolean ListCenterSelector, int fieldId) {
        // An ObservableBoolean reports its own value change with BR._all, so only that id dirties
        // the slot; the three handlers differ only in the bit they set (0x1, 0x2, 0x4).
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListInEditMode(ObservableBoolean ListInEditMode, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(ObservableBoolean ItemChecked, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listInEditModeVisibility = 0;
        float listCenterSelectorMarginTop = 0;
        float listInEditModePaddingEnd = 0;
        Drawable itemCheckedDrawable = null;
        String itemCheckedDescription = null;
        boolean listCenterSelectorGet = false;
        boolean listCenterSelectorAlignTop = false;
        boolean itemCheckedGet = false;
        boolean listInEditModeGet = false;
        // The models are copied to locals so the whole pass works on one item and one list even if
        // a setter runs meanwhile.
        EditableListViewItemModel item = mItem;
        EditableListViewModel list = mList;
        ObservableBoolean itemChecked = null;
        ObservableBoolean listCenterSelector = null;
        ObservableBoolean listInEditMode = null;

        // Mask 0x2c covers a new item, a checked change and a full invalidate. A null item or null
        // checked field leaves itemCheckedGet false, so the selector shows selector_noselect with
        // the description "unchecked".
        if ((dirtyFlags & 0x2cL) != 0) {

                if (item != null) {
                    // read item.checked
                    itemChecked = item.checked;
                }
                // Registration comes before the value is read and happens even when itemChecked is
                // null, so slot 2 follows the checked field of the item bound in this pass.
                updateRegistration(2, itemChecked);

                if (itemChecked != null) {
                    // read item.checked.get()
                    itemCheckedGet = itemChecked.get();
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemCheckedGet) {
                            dirtyFlags |= 0x8800L;
                    }
                    else {
                            dirtyFlags |= 0x4400L;
                    }
                }

                // read item.checked.get() ? selector_selected_layers : selector_noselect
                itemCheckedDrawable = AppCompatResources.getDrawable(selector.getContext(), itemCheckedGet ? R.drawable.selector_selected_layers : R.drawable.selector_noselect);
                // read item.checked.get() ? "checked" : "unchecked"
                itemCheckedDescription = itemCheckedGet ? "checked" : "unchecked";
        }
        if ((dirtyFlags & 0x33L) != 0) {

                // Example: only inEditMode changed, giving flags 0x2; 0x2 & 0x31 is 0, so the
                // centerSelector block is skipped, while 0x2 & 0x32 is 0x2, so only the padding
                // and visibility are recomputed.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (list != null) {
                        // read list.centerSelector
                        listCenterSelector = list.centerSelector;
                    }
                    updateRegistration(0, listCenterSelector);

                    if(listCenterSelector != null) {
                        // read list.centerSelector.get()
                        listCenterSelectorGet = listCenterSelector.get();
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(listCenterSelectorGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read list.centerSelector.get() ? nvued_0px : nvued_17px
                    listCenterSelectorMarginTop = listCenterSelectorGet ? selector.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px) : selector.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_17px);
                    // read !list.centerSelector.get()
                    listCenterSelectorAlignTop = !listCenterSelectorGet;
                }
                // In edit mode the selector is VISIBLE and the container's end padding is
                // nvued_0px; otherwise the selector is GONE and the container gets nvued_30px of
                // end padding.
                if ((dirtyFlags & 0x32L) != 0) {

                    if (list != null) {
                        // read list.inEditMode
                        listInEditMode = list.inEditMode;
                    }
                    updateRegistration(1, listInEditMode);

                    if(listInEditMode != null) {
                        // read list.inEditMode.get()
                        listInEditModeGet = listInEditMode.get();
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(listInEditModeGet) {
                                dirtyFlags |= 0x2080L;
                        }
                        else {
                                dirtyFlags |= 0x1040L;
                        }
                    }

                    // read list.inEditMode.get() ? nvued_0px : nvued_30px
                    listInEditModePaddingEnd = container.getResources().getDimension(listInEditModeGet ? com.melsatra.android.view.R.dimen.nvued_0px : com.melsatra.android.view.R.dimen.nvued_30px);
                    // read list.inEditMode.get() ? View.VISIBLE : View.GONE
                    listInEditModeVisibility = listInEditModeGet ? View.VISIBLE : View.GONE;
                }
        }

        // The apply steps test the same masks as the compute steps, so every setter below receives
        // a value computed in this pass rather than a local's default.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapter.setPaddingEnd(this.container, listInEditModePaddingEnd);
            this.selector.setVisibility(listInEditModeVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidate,
            // starting with the one the constructor requests.
            NvBindingUtils.setOnClick(this.mboundView0, mCallback256);
        }
        // A true centerSelector centers the selector vertically with a top margin of nvued_0px;
        // false aligns it to the parent's top with a margin of nvued_17px.
        if ((dirtyFlags & 0x31L) != 0) {

            NvCommonBindingUtils.setCenterVertical(this.selector, listCenterSelectorGet);
            NvCommonBindingUtils.setAlignParentTop(this.selector, listCenterSelectorAlignTop);
            NvCommonBindingUtils.setLayoutMarginTop(this.selector, listCenterSelectorMarginTop);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.selector.setContentDescription(itemCheckedDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.selector, itemCheckedDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        EditableListViewItemModel item = mItem;
        // item != null
        boolean item_boolean_false = false;

        // mItem is read once into a local, so a concurrent setItem cannot null it between the
        // check and the call; with no item bound a click does nothing.
        item_boolean_false = item != null;
        if (item_boolean_false) {
            // If toggleChecked flips item.checked, slot 2 reports it through onChangeItemChecked
            // and the next pass swaps the drawable and description.
            item.toggleChecked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
