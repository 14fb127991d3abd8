/*
 * Binds a drawer item enum value and a new-message flag onto a row of three views: an icon, a text
 * label, and a second image whose visibility follows the flag. Each setter stores its value, sets
 * its own bit in mDirtyFlags under the object lock, notifies property listeners and asks for a
 * rebind. executeBindings later takes and clears all bits in one step and writes only the view
 * groups whose bits were set. The constructor calls invalidateAll last, so the first pass writes
 * every view.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class V6ViewAccountItemBindingImpl extends V6ViewAccountItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public V6ViewAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested because the private constructor reads bindings[0] through
        // bindings[3]: the root layout, the text, the indicator image and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ViewAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each captured view has its tag reset to null, and setRootTag then attaches this binding
        // to the root view.
        this.itemIcon.setTag(null);
        this.itemText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x4 alone forces a full refresh. Both 0x4 & 0x5 and 0x4 & 0x6 are
                // non-zero, so the item block and the visibility block in executeBindings both
                // run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setItem((com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType) variable);
        }
        else if (18 == variableId) {
            setHasNewMessage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set under the lock, so a pass that sees the bit reads
     * the new item. notifyPropertyChanged(28) runs before the rebind is requested.
     */
    public void setItem(@Nullable com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Follows the same pattern as setItem, using bit 0x2 and property id 18.
     */
    public void setHasNewMessage(boolean HasNewMessage) {
        this.mHasNewMessage = HasNewMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The super constructor was given a local field count of 0, so there are no observable
        // fields and a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A setter called while views are being
        // written then sets fresh bits and schedules another pass, rather than having its change
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType item = mItem;
        boolean hasNewMessage = mHasNewMessage;
        java.lang.String itemSettingsText = null;
        int itemSettingsTextColorRid = 0;
        int itemSettingsTextColorRes = 0;
        int hasNewMessageVisibleInvisible = 0;
        int IconID = 0;

        // Mask 0x5 covers item (0x1) plus the full-refresh bit (0x4). For example, after only
        // setItem the flags are 0x1: this block runs and the 0x6 block does not.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.getText(getRoot().getContext())
                itemSettingsText = item.getText(getRoot().getContext());
                // read item.getTextColor()
                itemSettingsTextColorRid = item.getTextColor();
                // read item.getIconID()
                IconID = item.getIconID();
            }
            // read getRoot().getContext().getColor(itemSettingsTextColorRid)
            itemSettingsTextColorRes = getRoot().getContext().getColor(itemSettingsTextColorRid);
        }
        // Mask 0x6 covers hasNewMessage (0x2) plus the full-refresh bit (0x4). After only
        // setHasNewMessage the flags are 0x2, so only the visibility is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(hasNewMessage) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read hasNewMessage ? View.VISIBLE : View.INVISIBLE
                hasNewMessageVisibleInvisible = ((hasNewMessage) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // View writes use the same masks as the reads, so an item change never touches the
        // indicator and a flag change never reloads the icon or text.
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon resource id is applied through the project's NvCommonBindingUtils helper.
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.itemIcon, IconID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, itemSettingsText);
            this.itemText.setTextColor(itemSettingsTextColorRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the indicator image's visibility depends on hasNewMessage.
            this.mboundView2.setVisibility(hasNewMessageVisibleInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): hasNewMessage
        flag 2 (0x4L): null
        flag 3 (0x8L): hasNewMessage ? View.VISIBLE : View.INVISIBLE == View.INVISIBLE
        flag 4 (0x10L): hasNewMessage ? View.VISIBLE : View.INVISIBLE == View.VISIBLE
    flag mapping end*/
}
