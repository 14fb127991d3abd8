/*
 * Connects an AccountPresenter to the account screen's views. Setting the presenter marks a dirty
 * bit and schedules a rebind. executeBindings later reads the presenter, sets the visibility of
 * cardBtn and passBtn, and wires six click listeners that forward each click to a presenter
 * method. mDirtyFlags is the state shared between the setters, which change it under the object
 * lock, and executeBindings, which snapshots and clears it. Each listener object is created once
 * and reused on later passes, with only its presenter swapped.
 */
package com.melsatra.mynetvue4;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AccountBindingImpl extends AccountBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // mapBindings puts the view with id title_bar at index 7 of the bindings array; the other
        // bound views are found through their binding tags.
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mPresenterShowChangePSWAndroidViewViewOnClickListener;
    /**
     * Like the field above, each listener field is created lazily in executeBindings and then
     * reused, so a new presenter does not allocate new listeners.
     */
    private OnClickListenerImpl1 mPresenterStartCadListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterShowOrderDetailsAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterShowChangeNameAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnLogOutAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterShowUserNmaeAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed presenter and 0x2 a full invalidation. Starting at -1L sets every
     * bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 8 slots, indices 0 to 7, filled by mapBindings from the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private AccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order is 0 root LinearLayout, 1 userNameBtn, 2 nameBtn, 3 passBtn, 4 cardBtn, 5
        // orderDetails, 6 logoutTv, 7 titleBar; localFieldCount is 0 because no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags drops the binding markers once the views have been resolved.
        this.cardBtn.setTag(null);
        this.logoutTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameBtn.setTag(null);
        this.orderDetails.setTag(null);
        this.passBtn.setTag(null);
        this.userNameBtn.setTag(null);
        // The root tag lets DataBindingUtil find this binding from the root view. invalidateAll
        // then queues the first executeBindings, so the views are set even if no presenter is ever
        // supplied.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already passes every 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings, which clears them
            // all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28, the same id setPresenter reports to notifyPropertyChanged, is
        // accepted. Any other id returns false and stores nothing, and a non-presenter object
        // passed with 28 throws ClassCastException.
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings is
            // clearing the flags on another thread.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for property 28 are told of the change. requestRebind schedules
        // executeBindings instead of running it here, so several changes before the next pass
        // share one update.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a presenter set during this
            // pass leaves a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter presenter = mPresenter;
        int presenterOrderDetailsVisibility = 0;
        int presenterPresenterCanChangePasswordViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener presenterStartCadListAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowChangePSWAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnLogOutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowUserNmaeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShowChangeNameAndroidViewViewOnClickListener = null;
        boolean needPayGone = false;
        android.view.View.OnClickListener presenterShowOrderDetailsAndroidViewViewOnClickListener = null;
        boolean presenterCanChangePassword = false;

        // The presenter bit and the invalidate bit both lead to the same full recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter nothing is read, so all six listeners stay null and both
                // booleans stay false. cardBtn ends VISIBLE, passBtn GONE, and every button loses
                // its click listener.
                if (presenter != null) {
                    // read presenter::showChangePSW
                    presenterShowChangePSWAndroidViewViewOnClickListener = (((mPresenterShowChangePSWAndroidViewViewOnClickListener == null) ? (mPresenterShowChangePSWAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterShowChangePSWAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter.needPayGone
                    needPayGone = presenter.needPayGone();
                    // read presenter::startCadList
                    presenterStartCadListAndroidViewViewOnClickListener = (((mPresenterStartCadListAndroidViewViewOnClickListener == null) ? (mPresenterStartCadListAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterStartCadListAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showOrderDetails
                    presenterShowOrderDetailsAndroidViewViewOnClickListener = (((mPresenterShowOrderDetailsAndroidViewViewOnClickListener == null) ? (mPresenterShowOrderDetailsAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterShowOrderDetailsAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showChangeName
                    presenterShowChangeNameAndroidViewViewOnClickListener = (((mPresenterShowChangeNameAndroidViewViewOnClickListener == null) ? (mPresenterShowChangeNameAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterShowChangeNameAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onLogOut
                    presenterOnLogOutAndroidViewViewOnClickListener = (((mPresenterOnLogOutAndroidViewViewOnClickListener == null) ? (mPresenterOnLogOutAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnLogOutAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter.canChangePassword
                    presenterCanChangePassword = presenter.canChangePassword();
                    // read presenter::showUserNmae
                    presenterShowUserNmaeAndroidViewViewOnClickListener = (((mPresenterShowUserNmaeAndroidViewViewOnClickListener == null) ? (mPresenterShowUserNmaeAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterShowUserNmaeAndroidViewViewOnClickListener).setValue(presenter));
                }
            // Bits 0x8 and 0x4 record which way needPayGone went, and 0x20 and 0x10 below do the
            // same for canChangePassword; they change only the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(needPayGone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(presenterCanChangePassword) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read presenter.needPayGone ? View.GONE : View.VISIBLE
                presenterOrderDetailsVisibility = ((needPayGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read presenter.canChangePassword ? View.VISIBLE : View.GONE
                presenterPresenterCanChangePasswordViewVISIBLEViewGONE = ((presenterCanChangePassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // needPayGone true hides cardBtn, and false shows it. canChangePassword works the
            // other way round and shows passBtn only when true.
            this.cardBtn.setVisibility(presenterOrderDetailsVisibility);
            // Passing null removes any listener left by an earlier presenter.
            this.cardBtn.setOnClickListener(presenterStartCadListAndroidViewViewOnClickListener);
            this.logoutTv.setOnClickListener(presenterOnLogOutAndroidViewViewOnClickListener);
            this.nameBtn.setOnClickListener(presenterShowChangeNameAndroidViewViewOnClickListener);
            this.orderDetails.setOnClickListener(presenterShowOrderDetailsAndroidViewViewOnClickListener);
            this.passBtn.setVisibility(presenterPresenterCanChangePasswordViewVISIBLEViewGONE);
            this.passBtn.setOnClickListener(presenterShowChangePSWAndroidViewViewOnClickListener);
            this.userNameBtn.setOnClickListener(presenterShowUserNmaeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value;
        /**
         * Returns null for a null presenter, so the view gets no listener. Otherwise it returns
         * itself, so the one instance follows each new presenter.
         */
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to showChangePSW on the presenter from the last setValue.
            this.value.showChangePSW(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value;
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to startCadList on the stored presenter.
            this.value.startCadList(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value;
        public OnClickListenerImpl2 setValue(com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to showOrderDetails on the stored presenter.
            this.value.showOrderDetails(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value;
        public OnClickListenerImpl3 setValue(com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to showChangeName on the stored presenter.
            this.value.showChangeName(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value;
        public OnClickListenerImpl4 setValue(com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onLogOut on the stored presenter.
            this.value.onLogOut(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value;
        public OnClickListenerImpl5 setValue(com.melsatra.mynetvue4.ui.menu.acount.AccountPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to showUserNmae on the stored presenter.
            this.value.showUserNmae(arg0); 
        }
    }
}
