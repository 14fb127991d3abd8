/*
 * Concrete binding for activity_locale: it finds the views and hands them to
 * ActivityLocaleBinding. A static id-to-slot table lets mapBindings fill a 16-entry array in one
 * walk of the view tree. The private constructor then casts each slot into the matching parent
 * parameter. The layout has no variables or observed fields, so the dirty-flag cycle only sets and
 * clears one flag, and executeBindings writes nothing to the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

@SuppressWarnings("unchecked")
public class ActivityLocaleBindingImpl extends ActivityLocaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array. Slot 0 is kept for the root, which is
        // why mapBindings is given size 16 when the highest slot here is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_locale, 1);
        sViewsWithIds.put(R.id.txt_display_name, 2);
        sViewsWithIds.put(R.id.txt_country, 3);
        sViewsWithIds.put(R.id.txt_display_country, 4);
        sViewsWithIds.put(R.id.txt_language, 5);
        sViewsWithIds.put(R.id.txt_display_language, 6);
        sViewsWithIds.put(R.id.txt_script, 7);
        sViewsWithIds.put(R.id.txt_display_script, 8);
        sViewsWithIds.put(R.id.txt_to_language_tag, 9);
        sViewsWithIds.put(R.id.txt_extension_keys, 10);
        sViewsWithIds.put(R.id.txt_variant, 11);
        sViewsWithIds.put(R.id.txt_display_variant, 12);
        sViewsWithIds.put(R.id.txt_iso3_country, 13);
        sViewsWithIds.put(R.id.txt_iso3_language, 14);
        sViewsWithIds.put(R.id.build, 15);
    }

    public ActivityLocaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call, so the views are found before the parent's
        // final fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLocaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the parent's parameter
        // order, not slot order: build comes first from slot 15, and txtCountry third from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and schedules a rebind. hasPendingBindings stays true until
        // that first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind, not for any variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since the layout declares no variables. The result is true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because the layout has no expressions to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
