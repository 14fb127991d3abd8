/*
 * Maps two boolean inputs, dialog style and item enabled, onto a checkable row: the check box's
 * enabled state, the title's size and color, and the root layout's top and bottom padding. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 marks dialog style, 0x2 item enabled and 0x4 a full rebind, so the masks
 * 0x5, 0x6 and 0x7 pick the work for each view.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

public class ViewCheckableItemBindingImpl extends ViewCheckableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon is found through its id and lands in slot 3 of the four-slot array that
        // mapBindings fills; slots 0, 1 and 2 hold the root, title and check box.
        sViewsWithIds.put(R.id.icon, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewCheckableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCheckableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are reset once the views have been taken from the bindings array; the constructor
        // then ends with invalidateAll so the first pass applies every value.
        this.checkbox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which falls inside every mask in
        // executeBindings, so the first pass sets the padding, text size, color and check box
        // state.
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
        // An unknown id returns false so the caller can tell the variable was not taken; casting a
        // null or non-Boolean value to boolean throws.
        if (BR.dialogStyleEnabled == variableId) {
            setDialogStyleEnabled((boolean) variable);
        }
        else if (BR.itemEnabled == variableId) {
            setItemEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogStyleEnabled(boolean DialogStyleEnabled) {
        // The value is stored before its bit is set, so a pass that sees 0x1 also reads the new
        // value.
        this.mDialogStyleEnabled = DialogStyleEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogStyleEnabled);
        super.requestRebind();
    }
    @Override
    public void setItemEnabled(boolean ItemEnabled) {
        this.mItemEnabled = ItemEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogStyleEnabled = mDialogStyleEnabled;
        boolean itemEnabled = mItemEnabled;
        float titleAndroidTextSize = 0f;
        int titleAndroidTextColor = 0;
        boolean dialogStyleEnabledItemEnabled = false;
        float rootLayoutAndroidPaddingTopAndroidPaddingBottom = 0f;

        if ((dirtyFlags & 0x7L) != 0) {
            if(dialogStyleEnabled) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(dialogStyleEnabled) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }
            // Text size and padding depend on dialog style alone, hence mask 0x5; a change to
            // itemEnabled alone (0x2) leaves them as they are.
            if ((dirtyFlags & 0x5L) != 0) {
                titleAndroidTextSize = title.getResources().getDimension((dialogStyleEnabled) ? R.dimen.nvued_text_14px : R.dimen.nvued_text_18px);
                rootLayoutAndroidPaddingTopAndroidPaddingBottom = rootLayout.getResources().getDimension((dialogStyleEnabled) ? R.dimen.nvued_8px : R.dimen.nvued_15px);
            }
        }
        // Example: setItemEnabled(false) with dialog style off gives dirty 0x2, then 0x8 is added;
        // 0xA misses mask 0x5, so only the check box is disabled and the title turns
        // NV_08_Gray_Mid_01.
        if ((dirtyFlags & 0x8L) != 0) {
            dialogStyleEnabledItemEnabled = !itemEnabled;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the title is grayed out in dialog style or when the item is disabled
            if (dialogStyleEnabled) {
                dialogStyleEnabledItemEnabled = true;
            }
            if(dialogStyleEnabledItemEnabled) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            titleAndroidTextColor = getColorFromResource(title, (dialogStyleEnabledItemEnabled) ? R.color.NV_08_Gray_Mid_01 : R.color.NV_15_Black);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkbox.setEnabled(itemEnabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, rootLayoutAndroidPaddingTopAndroidPaddingBottom);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, rootLayoutAndroidPaddingTopAndroidPaddingBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.title, titleAndroidTextSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.title.setTextColor(titleAndroidTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
