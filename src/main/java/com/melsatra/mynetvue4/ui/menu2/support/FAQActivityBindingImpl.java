/*
 * Concrete binding for activity_faq. mapBindings walks the root view into a three-slot array: slot
 * 0 is the root, and slots 1 and 2 are the views listed in sViewsWithIds. The private constructor
 * casts each slot to its field type. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melsatra.mynetvue4.R;

public class FAQActivityBindingImpl extends FAQActivityBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to array slots; the casts in the private constructor depend on these slot
        // numbers, so change both together.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public FAQActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FAQActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.renviza.jsbridge.NvWebView) bindings[2]
            );
        // Clears the root's tag, which had been used to locate it while mapping.
        this.linearLayout1.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit and asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, since nothing in this layout is bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll lowers it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
