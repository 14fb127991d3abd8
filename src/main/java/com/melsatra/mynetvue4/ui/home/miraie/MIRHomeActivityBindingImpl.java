/*
 * Binds the activity_home_miraie layout without data. A static table maps five view ids to slots 1
 * to 5, mapBindings fills a six-slot array with the root in slot 0, and the constructor hands the
 * slots to the superclass in its parameter order. The only state afterwards is a single
 * full-rebind bit, which executeBindings clears without touching any view.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.view.AlphaTabView;
import com.melsatra.android.view.AlphaTabsIndicator;
import com.melsatra.mynetvue4.R;

public class MIRHomeActivityBindingImpl extends MIRHomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices: tabs_indicator 1, tab_add_device 2, tab_devices 3, tab_account 4,
        // view_pager 5. The constructor reorders them to the superclass parameters, giving
        // tabAccount 4, tabAddDevice 2, tabDevices 3, tabsIndicator 1 and viewPager 5.
        sViewsWithIds.put(R.id.tabs_indicator, 1);
        sViewsWithIds.put(R.id.tab_add_device, 2);
        sViewsWithIds.put(R.id.tab_devices, 3);
        sViewsWithIds.put(R.id.tab_account, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public MIRHomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MIRHomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaTabView) bindings[4]
            , (AlphaTabView) bindings[2]
            , (AlphaTabView) bindings[3]
            , (AlphaTabsIndicator) bindings[1]
            , (ViewPager) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty bit so that hasPendingBindings turns false; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
