/*
 * Shows one ScheduleListItem on the detail screen. setItem stores the item, sets its dirty bit and
 * requests a rebind. executeBindings later copies the type's icon and name, the schedule's name
 * and code, and the item's date and time onto the views. No observables are registered, so only
 * setItem or invalidateAll refreshes the screen; changing the item's fields in place does not.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ScheduleDetailActivityBindingImpl extends ScheduleDetailActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has an id but no binding expression, so it takes slot 7. Slots 0–6 hold
        // the root and the six bound views, which gives the 8-slot array used below.
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mTypeIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTypeName;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mNameItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mDateItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mTimeItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mCodeItem;

    public ScheduleDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[7]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTypeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mTypeIcon.setTag(null);
        this.mTypeName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mTypeName.setTag(null);
        this.mNameItem = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.mNameItem.setTag(null);
        this.mDateItem = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mDateItem.setTag(null);
        this.mTimeItem = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.mTimeItem.setTag(null);
        this.mCodeItem = (com.melsatra.android.view.NvClickableItem) bindings[6];
        this.mCodeItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all; the 0x3 mask in executeBindings matches both this bit and
                // the item bit.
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
        // Variable id 28 is the item; any other id returns false.
        if (28 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem Item = mItem;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleType ItemType = null;
        com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule ItemSchedule = null;
        int itemTypeIconGetIcon = 0;
        int itemTypeNameGetName = 0;
        java.lang.String itemDate = null;
        java.lang.String itemTime = null;
        java.lang.String itemScheduleName = null;
        java.lang.String itemScheduleCode = null;

        // A null item, type or schedule leaves the matching values null or 0, so those views are
        // cleared rather than keeping old content.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    // read item.type, item.date, item.schedule, item.time
                    ItemType = Item.type;
                    itemDate = Item.date;
                    ItemSchedule = Item.schedule;
                    itemTime = Item.time;
                }

                if (ItemType != null) {
                    // read item.type.getIcon()
                    itemTypeIconGetIcon = ItemType.getIcon();
                    // read item.type.getName()
                    itemTypeNameGetName = ItemType.getName();
                }

                if (ItemSchedule != null) {
                    // read item.schedule.code
                    itemScheduleCode = ItemSchedule.code;
                    // read item.schedule.name
                    itemScheduleName = ItemSchedule.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.mTypeIcon, itemTypeIconGetIcon);
            // A name resource of 0 means there was no item or type. Instead of looking up resource
            // id 0, the text is cleared with null.
            if (itemTypeNameGetName != 0) {
                this.mTypeName.setText(itemTypeNameGetName);
            } else {
                this.mTypeName.setText((java.lang.CharSequence) null);
            }
            // Each value becomes the hint on its clickable row; a null item or schedule gives null
            // hints.
            this.mNameItem.setNvHint(itemScheduleName);
            this.mDateItem.setNvHint(itemDate);
            this.mTimeItem.setNvHint(itemTime);
            this.mCodeItem.setNvHint(itemScheduleCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
