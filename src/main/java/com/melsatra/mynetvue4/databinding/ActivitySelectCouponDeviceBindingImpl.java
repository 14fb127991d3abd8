/*
 * Concrete binding that routes clicks on the confirm button to the presenter's
 * confirmUseServiceCoupon. The constructor fills a five-slot array with mapBindings, casts the
 * slots into the parent's fields, and calls invalidateAll. setPresenter stores the presenter, sets
 * its dirty bit and requests a rebind. executeBindings takes a snapshot of the flags, clears them,
 * wraps the presenter in one reused OnClickListenerImpl, and applies it with
 * NvBindingUtils.setOnClick. Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivitySelectCouponDeviceBindingImpl extends ActivitySelectCouponDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at slot 2 because slot 0 holds the root RelativeLayout and slot 1 holds
        // confirmUse, which has no entry in this table.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.own_device_ptr_layout, 3);
        sViewsWithIds.put(R.id.own_device_list, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterConfirmUseServiceCouponAndroidViewViewOnClickListener;

    public ActivitySelectCouponDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is one more than the highest slot used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCouponDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[2]
            );
        // Resets the tags on confirmUse and on the root once mapBindings has found them.
        this.confirmUse.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it falls inside the 0x3 mask in
                // executeBindings. The first pass therefore applies the click binding even with no
                // presenter, passing a null listener.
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
        // Accepts only variable id 46, the same id setPresenter reports through
        // notifyPropertyChanged. Any other id returns false and leaves the state unchanged.
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDevicePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDevicePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR rather than assignment keeps a pending invalidate-all bit that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        // The rebind is only scheduled, so several setter calls in a row are merged into one
        // executeBindings pass.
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
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // pass sets a fresh bit and triggers another rebind, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDevicePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterConfirmUseServiceCouponAndroidViewViewOnClickListener = null;

        // Either bit, presenter or invalidate-all, leads to the same listener refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null presenter leaves the listener null. Otherwise the cached
                // OnClickListenerImpl is created on first use and then reused, with setValue
                // swapping in the current presenter.
                if (presenter != null) {
                    // read presenter::confirmUseServiceCoupon(android.view.View)
                    presenterConfirmUseServiceCouponAndroidViewViewOnClickListener = (((mPresenterConfirmUseServiceCouponAndroidViewViewOnClickListener == null) ? (mPresenterConfirmUseServiceCouponAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterConfirmUseServiceCouponAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every dirty pass, so replacing the presenter with null hands setOnClick a
            // null listener.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.confirmUse, presenterConfirmUseServiceCouponAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDevicePresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDevicePresenter value) {
            this.value = value;
            // Returning null for a null presenter means a caller never installs a listener whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the non-null presenter last passed to setValue, because executeBindings
            // calls setValue only inside its presenter != null check.
            this.value.confirmUseServiceCoupon(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
