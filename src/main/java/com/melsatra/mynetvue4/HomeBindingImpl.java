/*
 * Concrete binding for activity_home: mapBindings walks the inflated tree and fills a 14-slot
 * array using a static id-to-slot table. The private constructor casts each slot into the typed
 * fields of HomeBinding, marks the root as bound and schedules a first rebind. Presenter and model
 * setters only store references, and setVariable routes by numeric id to them. Dirty flags are
 * read and written under synchronized(this), and executeBindings clears them.
 */
package com.melsatra.mynetvue4;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HomeBindingImpl extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.home_ptr_layout, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.icon_pb, 4);
        sViewsWithIds.put(R.id.device_name_tv, 5);
        sViewsWithIds.put(R.id.device_type_tv, 6);
        sViewsWithIds.put(R.id.empty_icon, 7);
        sViewsWithIds.put(R.id.device_pager, 8);
        sViewsWithIds.put(R.id.id_indicator, 9);
        sViewsWithIds.put(R.id.node_pb, 10);
        sViewsWithIds.put(R.id.a_tilte, 11);
        sViewsWithIds.put(R.id.event_pb, 12);
        sViewsWithIds.put(R.id.gallery, 13);
    }
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at index 0 plus the thirteen ids numbered 1 to 13 in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which matches onFieldChange
        // always returning false. Casts follow the table, e.g. slot 11 holds R.id.a_tilte and
        // becomes aTilte.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.melsatra.mynetvue4.view.NvPtrFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.melsatra.mynetvue4.view.IndicatorView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.activityHome.setTag(null);
        // setRootTag attaches this binding to the root view after its own tag is cleared on the
        // line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4 instead of OR-ing them in; requestRebind
                // then schedules executeBindings.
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
        // 28: presenter, 17: model
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.vuebell.HomePresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.vuebell.HomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.vuebell.HomePresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.vuebell.HomeModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear happens under the lock, so flags set by another thread during a pass
        // stay pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
