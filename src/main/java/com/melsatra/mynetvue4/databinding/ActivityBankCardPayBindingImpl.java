/*
 * Connects the confirm button of the bank card payment screen to a BankCardPayPresenter, so a
 * click calls the presenter's pay method with the clicked view. setPresenter and invalidateAll
 * record dirty bits and request a rebind. executeBindings later consumes those bits and installs
 * or removes the click listener. One listener object is kept across binding passes, and only its
 * target presenter is swapped.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityBankCardPayBindingImpl extends ActivityBankCardPayBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the three views without binding expressions are found by id. Slots 0 and 1, the
        // root RelativeLayout and the confirm button, are found through their layout tags.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.pay_ptr_layout, 3);
        sViewsWithIds.put(R.id.cardList, 4);
    }
    // listeners
    private OnClickListenerImpl mPresenterPayAndroidViewViewOnClickListener;
    // bit 0x1: presenter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityBankCardPayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, matching the casts passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBankCardPayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.NvPtrFrameLayout) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[2]
            );
        // The lookup tags of the two tagged views are cleared once both are held.
        this.confirmPay.setTag(null);
        this.deviceSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing into them, so a pending
                // presenter bit is absorbed into the full rebind; 0x2 alone still passes the 0x3
                // mask.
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
        // Only variable id 28 is accepted, the same id that setPresenter reports; any other id
        // returns false, and a value of another type fails the cast.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bits are ORed in; for example, 0x2 becomes 0x3, and either bit triggers the listener
            // update.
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
            // The flags are copied and cleared under the lock, so a concurrent setPresenter leaves
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter Presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the listener stays null, and setOnClickListener(null)
                // removes any earlier handler from the button.
                if (Presenter != null) {
                    // read Presenter::pay
                    if (mPresenterPayAndroidViewViewOnClickListener == null) {
                        // The listener is created on the first pass that has a presenter and is
                        // reused afterwards, so later rebinds only change its target.
                        mPresenterPayAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mPresenterPayAndroidViewViewOnClickListener.setValue(Presenter);
                    androidViewViewOnClickListener = mPresenterPayAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmPay.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.pay.BankCardPayPresenter value) {
            this.value = value;
            // Returns null when given null; otherwise returns the listener itself.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The presenter must have been set through setValue before any click arrives.
            this.value.pay(arg0); 
        }
    }
}
