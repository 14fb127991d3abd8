/*
 * Concrete binding for view_switch_item that records changed variables in a bit mask and applies
 * them to the description view on a later binding pass. Each setter stores its value, sets a dirty
 * bit under the object's lock and requests a rebind. executeBindings then swaps the mask to zero
 * and updates only the view properties whose inputs were marked. Bit 0x1 stands for the enabled
 * flag, 0x2 for the description text and 0x4 for a full invalidation, so the first pass writes
 * both text and visibility.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSwitchItemBindingImpl extends ViewSwitchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 (root and description) are not
     * listed because they are found through their view tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.root_without_description, 2);
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.left_text, 3);
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.left_hint, 4);
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.right_switch, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1;

    public ViewSwitchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, which the private constructor casts to the view types the
        // parent expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewSwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable objects are watched, and this is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.description.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first executeBindings pass sets both text and
        // visibility even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not OR-ed. 0x4 alone is enough because it falls inside
                // both masks that executeBindings tests, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 and 31 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable does not belong to this layout. A
        // null value for id 32 throws NullPointerException when it is unboxed.
        if (32 == variableId) {
            setNvDescriptionEnabled((boolean) variable);
        }
        else if (31 == variableId) {
            setNvDescription((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNvDescriptionEnabled(boolean NvDescriptionEnabled) {
        this.mNvDescriptionEnabled = NvDescriptionEnabled;
        synchronized(this) {
            // The OR keeps any bits already pending; the field itself is written before the lock
            // is taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setNvDescription(@Nullable java.lang.CharSequence NvDescription) {
        this.mNvDescription = NvDescription;
        // Sets only the text bit, so the next pass leaves visibility alone unless 0x1 or 0x4 is
        // also set.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a setter that runs during this pass
        // leaves its bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the mask is cleared, so a value that arrives after this point
        // is picked up by the pass its own setter requests.
        boolean nvDescriptionEnabled = mNvDescriptionEnabled;
        java.lang.CharSequence nvDescription = mNvDescription;
        int nvDescriptionEnabledViewVISIBLEViewGONE = 0;

        // 0x5 is the enabled bit 0x1 plus the full bit 0x4. After invalidateAll the mask is 0x4,
        // and 0x4 & 0x5 = 0x4, so visibility is computed. After only setNvDescription the mask is
        // 0x2, and 0x2 & 0x5 = 0, so visibility is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // read nvDescriptionEnabled ? View.VISIBLE : View.GONE
                nvDescriptionEnabledViewVISIBLEViewGONE = ((nvDescriptionEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is the text bit 0x2 plus 0x4, so the text is rewritten either on a description
        // change or on a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, nvDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // GONE takes the description out of the layout entirely rather than leaving a blank
            // gap.
            this.description.setVisibility(nvDescriptionEnabledViewVISIBLEViewGONE);
        }
    }

    @Override
    /**
     * Called to test the {@link ViewDataBinding.WeakListener} against a potentially new value.
     *
     * @param localFieldId The field identifier set in the binding layout file,
     * @param observable The observable instance of type Observable, ObservableList, or ObservableMap.
     * @param fieldId The field identifier sent from the notifier. For an ObservableList or ObservableMap, this value should be zero (CALLBACK_ANY), which is its default.
     */
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No fields are observed, so a field change never marks anything dirty.
        return false;
    }
}
