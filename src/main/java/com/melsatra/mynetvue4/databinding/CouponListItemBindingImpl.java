/*
 * Fills one coupon row: it finds the row's five views, records changed inputs in a bit mask, and
 * on each rebind turns the coupon's status, validity window, concessional days and purchase
 * restriction into text, colour and background through CouponUtils. The presenter and coupon
 * setters store the value, set bit 0x1 or 0x2 and request a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears the mask under a lock, recomputes the coupon values when 0x2 or
 * 0x4 is set, and attaches the click listener only on a full invalidation. Clicks on the status
 * view reach _internalCallbackOnClick, which hands the current coupon to the presenter.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.client.packet.rest.local.pojo.OldCoupon;
import com.melsatra.mynetvue4.ui.menu2.discovery.CouponUtils;
import com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class CouponListItemBindingImpl extends CouponListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds every view by its binding
     * tag alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Root RelativeLayout at index 0 of the bindings array; it is kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * One listener with source id 1 that calls back into _internalCallbackOnClick; it is built
     * once, so rebinding reuses the same instance.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback67;

    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CouponListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for up to 5 tagged views and returns them in an array indexed
        // by tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    private CouponListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Index 2 is the description, 4 the status view, 3 the valid time and 1 the service
        // period; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The views' binding tags are cleared once they are found, which leaves each view's tag
        // free.
        this.couponDescription.setTag(null);
        this.couponStatusImage.setTag(null);
        this.couponValidTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.servicePeriod.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        mCallback67 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is the one that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already makes executeBindings
                // refresh both text and listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidate bit, counts as pending until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46: presenter, 4: coupon
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter) variable);
        }
        else if (4 == variableId) {
            setCoupon((com.melsatra.client.packet.rest.local.pojo.OldCoupon) variable);
        }
        else {
            // Unknown ids store nothing and return false, so the caller can tell that the variable
            // is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is tested by no branch in executeBindings, so a new presenter redraws
            // nothing; the click handler reads mPresenter when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setCoupon(@Nullable com.melsatra.client.packet.rest.local.pojo.OldCoupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute every coupon-derived value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the same lock means a setter that runs during
            // this pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCouponPresenter presenter = mPresenter;
        OldCoupon coupon = mCoupon;
        // These zero and null defaults are what CouponUtils receives when the coupon is null.
        int couponStatus = 0;
        long couponAvailableStartTime = 0;
        long couponAvailableEndTime = 0;
        int couponConcessionalDays = 0;
        int couponPurchaseRestrictionType = 0;
        int couponStatusTextColor = 0;
        Drawable couponStatusImageDrawable = null;
        String couponStatusText = null;
        String validTimeStr = null;
        String couponPeriod = null;
        String couponDescriptionText = null;

        // 0x6 covers a coupon change (0x2) and full invalidation (0x4); after setCoupon alone the
        // mask is 0x2, 0x2 & 0x6 is nonzero, so the values are recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (coupon != null) {
                    // read coupon.couponStatus
                    couponStatus = coupon.couponStatus;
                    // read coupon.availableStartTime
                    couponAvailableStartTime = coupon.availableStartTime;
                    // read coupon.availableEndTime
                    couponAvailableEndTime = coupon.availableEndTime;
                    // read coupon.concessionalDays
                    couponConcessionalDays = coupon.concessionalDays;
                    // read coupon.purchaseRestrictionType
                    couponPurchaseRestrictionType = coupon.purchaseRestrictionType;
                }

                // The helpers run even for a null coupon, with status 0, start and end time 0 and
                // zero days.
                couponStatusTextColor = CouponUtils.getCouponStatusTextColor(getRoot().getContext(), couponStatus);
                couponStatusImageDrawable = CouponUtils.getCouponStatusImage(getRoot().getContext(), couponStatus);
                couponStatusText = CouponUtils.getCouponStatusText(getRoot().getContext(), couponStatus);
                validTimeStr = CouponUtils.getValidTimeStr(couponAvailableStartTime, couponAvailableEndTime);
                couponPeriod = CouponUtils.getCouponPeriod(getRoot().getContext(), couponConcessionalDays);
                couponDescriptionText = CouponUtils.getCouponDescription(getRoot().getContext(), couponPurchaseRestrictionType);
        }
        // Views are written only under the same mask, so a mask of 0x1 from setPresenter leaves
        // every text untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.couponDescription, couponDescriptionText);
            this.couponStatusImage.setTextColor(couponStatusTextColor);
            ViewBindingAdapter.setBackground(this.couponStatusImage, couponStatusImageDrawable);
            TextViewBindingAdapter.setText(this.couponStatusImage, couponStatusText);
            TextViewBindingAdapter.setText(this.couponValidTime, validTimeStr);
            TextViewBindingAdapter.setText(this.servicePeriod, couponPeriod);
        }
        // Only 0x4 attaches the listener; it is always the same instance, so the pass after
        // construction is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            NvBindingUtils.setOnClick(this.couponStatusImage, mCallback67);
        }
    }

    /**
     * Reached through mCallback67 with source id 1; it reads the fields at click time, so the
     * newest presenter and coupon are used even before a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter presenter = mPresenter;
        // coupon
        com.melsatra.client.packet.rest.local.pojo.OldCoupon coupon = mCoupon;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter makes the click do nothing; a null coupon is still passed on.
        if (presenterJavaLangObjectNull) {
            presenter.goToSelectDevice(coupon);
        }
    }
}
