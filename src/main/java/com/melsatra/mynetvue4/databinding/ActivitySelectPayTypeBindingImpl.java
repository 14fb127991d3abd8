/*
 * Binds the pay-type selection screen. Three pairs of views, one pair per payment way, get click
 * listeners that forward to the presenter. The model's two ObservableBoolean flags decide whether
 * the first two pairs and a separate text view are shown. setPresenter, setModel, invalidateAll
 * and changes to either observed flag each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags, recomputes only the values whose input bits are
 * set, re-registers the two observables so later changes come back through onFieldChange, and
 * finally writes visibility and listeners to the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.SelectPayTypeModel;
import com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter;

public class ActivitySelectPayTypeBindingImpl extends ActivitySelectPayTypeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The title bar takes slot 8, after slots 0 to 7, which hold the root and the seven views
        // this class sets directly.
        sViewsWithIds.put(R.id.title_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl2 mPresenterOnAlipayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnBankCardPayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterOnWxPayClickAndroidViewViewOnClickListener;

    public ActivitySelectPayTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and seven bound views at 0 to 7, plus the title bar at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPayTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two ObservableBoolean ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit: it is inside every mask that executeBindings tests
                // (0x14, 0x19, 0x1a, 0x1b), so one full pass recomputes everything.
                mDirtyFlags = 0x10L;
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
        switch (variableId) {
            // 28 and 17 are the same ids that setPresenter and setModel pass to
            // notifyPropertyChanged; any other id leaves both variables alone and returns false.
            case 28 :
                setPresenter((com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter) variable);
                break;
            case 17 :
                setModel((com.melsatra.mynetvue4.ui.pay.SelectPayTypeModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SelectPayTypePresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x4 feeds only the listener mask 0x14, so a new presenter rewires clicks but
            // does not recompute visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable SelectPayTypeModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x8 is in both visibility masks, 0x19 and 0x1a, so a new model rereads both
            // flags and re-registers their observers; it is not in 0x14, so the listeners are left
            // as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for isSupportPayment3rd and 1 for
        // isSupportPaymentWeChat3rd. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsSupportPayment3rd((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsSupportPaymentWeChat3rd((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsSupportPayment3rd(android.databinding.ObservableBoolean ModelIsSupportPayment3rd, int fieldId) {
        // An ObservableBoolean reports its changes with field id 0. The change sets bit 0x1, which
        // only the 0x19 branch reads, so only mboundView1, mboundView4 and mboundView5 are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSupportPaymentWeChat3rd(android.databinding.ObservableBoolean ModelIsSupportPaymentWeChat3rd, int fieldId) {
        // Same as above but with bit 0x2, which reaches only the 0x1a branch and so refreshes only
        // mboundView2 and mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during the pass
            // marks new work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.pay.SelectPayTypeModel model = mModel;
        android.databinding.ObservableBoolean modelIsSupportPayment3rd = null;
        android.databinding.ObservableBoolean modelIsSupportPaymentWeChat3rd = null;
        int modelIsSupportPaymentWeChat3rdMboundView6AndroidVisibility = 0;
        android.view.View.OnClickListener presenterOnAlipayClickAndroidViewViewOnClickListener = null;
        int modelIsSupportPayment3rdMboundView4AndroidVisibility = 0;
        boolean modelIsSupportPayment3rdGet = false;
        android.view.View.OnClickListener presenterOnWxPayClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnBankCardPayClickAndroidViewViewOnClickListener = null;
        boolean modelIsSupportPaymentWeChat3rdGet = false;
        int modelIsSupportPayment3rdMboundView1AndroidVisibility = 0;

        // Runs on a presenter change or a full invalidate. With a null presenter the three
        // listener locals stay null and the views below get null listeners, which clears their
        // clicks.
        if ((dirtyFlags & 0x14L) != 0) {



                    // Each cached listener is created on first need and then reused; setValue
                    // stores the presenter and returns the listener itself, because the presenter
                    // is non-null here.
                    if (presenter != null) {
                        // read presenter::onWxPayClick
                        presenterOnWxPayClickAndroidViewViewOnClickListener = (((mPresenterOnWxPayClickAndroidViewViewOnClickListener == null) ? (mPresenterOnWxPayClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnWxPayClickAndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::onBankCardPayClick
                        presenterOnBankCardPayClickAndroidViewViewOnClickListener = (((mPresenterOnBankCardPayClickAndroidViewViewOnClickListener == null) ? (mPresenterOnBankCardPayClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnBankCardPayClickAndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::onAlipayClick
                        presenterOnAlipayClickAndroidViewViewOnClickListener = (((mPresenterOnAlipayClickAndroidViewViewOnClickListener == null) ? (mPresenterOnAlipayClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnAlipayClickAndroidViewViewOnClickListener).setValue(presenter));
                    }
        }
        // 0x1b is the union of both visibility masks, so this block is skipped when only the
        // presenter changed.
        if ((dirtyFlags & 0x1bL) != 0) {


                    if ((dirtyFlags & 0x19L) != 0) {

                            // With a null model the observable stays null and its flag stays
                            // false, so mboundView1, mboundView4 and mboundView5 end up hidden.
                            if (model != null) {
                                // read model.isSupportPayment3rd
                                modelIsSupportPayment3rd = model.isSupportPayment3rd;
                            }
                        // Points the observer for local field 0 at this flag, so a later set() on
                        // it comes back through onFieldChange with id 0.
                        updateRegistration(0, modelIsSupportPayment3rd);


                            if (modelIsSupportPayment3rd != null) {
                                // read model.isSupportPayment3rd.get()
                                modelIsSupportPayment3rdGet = modelIsSupportPayment3rd.get();
                            }
                            // Example: a model whose isSupportPayment3rd holds false, given
                            // through setModel, leaves dirty at 0x8. 0x8 & 0x19 is nonzero, the
                            // read yields false, the negation below makes it true, and both
                            // visibility values become View.GONE.
                            if((dirtyFlags & 0x19L) != 0) {
                                if(modelIsSupportPayment3rdGet) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                            }


                            // read !model.isSupportPayment3rd.get()
                            modelIsSupportPayment3rdGet = !modelIsSupportPayment3rdGet;
                        // read !model.isSupportPayment3rd.get() ? View.GONE : View.VISIBLE
                        modelIsSupportPayment3rdMboundView4AndroidVisibility = ((modelIsSupportPayment3rdGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read !model.isSupportPayment3rd.get() ? View.GONE : View.VISIBLE
                        modelIsSupportPayment3rdMboundView1AndroidVisibility = ((modelIsSupportPayment3rdGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    // Mirrors the block above for the WeChat flag under local field 1; one
                    // visibility value is computed here and used for both mboundView2 and
                    // mboundView3.
                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (model != null) {
                                // read model.isSupportPaymentWeChat3rd
                                modelIsSupportPaymentWeChat3rd = model.isSupportPaymentWeChat3rd;
                            }
                        // Registers the observer for local field 1; a later change arrives as
                        // onFieldChange with id 1 and sets bit 0x2.
                        updateRegistration(1, modelIsSupportPaymentWeChat3rd);


                            if (modelIsSupportPaymentWeChat3rd != null) {
                                // read model.isSupportPaymentWeChat3rd.get()
                                modelIsSupportPaymentWeChat3rdGet = modelIsSupportPaymentWeChat3rd.get();
                            }
                            if((dirtyFlags & 0x1aL) != 0) {
                                if(modelIsSupportPaymentWeChat3rdGet) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                            }


                            // read !model.isSupportPaymentWeChat3rd.get()
                            modelIsSupportPaymentWeChat3rdGet = !modelIsSupportPaymentWeChat3rdGet;
                        // read !model.isSupportPaymentWeChat3rd.get() ? View.GONE : View.VISIBLE
                        modelIsSupportPaymentWeChat3rdMboundView6AndroidVisibility = ((modelIsSupportPaymentWeChat3rdGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
        }
        // mboundView1 and mboundView5 share one computed value, and mboundView4 gets a value from
        // the same expression, so the three are always shown or hidden together.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(modelIsSupportPayment3rdMboundView1AndroidVisibility);
            this.mboundView4.setVisibility(modelIsSupportPayment3rdMboundView4AndroidVisibility);
            this.mboundView5.setVisibility(modelIsSupportPayment3rdMboundView1AndroidVisibility);
        }
        // Each payment way owns a pair of views wired to one handler: mboundView2 and mboundView3
        // to onWxPayClick, mboundView4 and mboundView5 to onAlipayClick, and mboundView6 and
        // mboundView7 to onBankCardPayClick.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setOnClickListener(presenterOnWxPayClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterOnWxPayClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterOnAlipayClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterOnAlipayClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterOnBankCardPayClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(presenterOnBankCardPayClickAndroidViewViewOnClickListener);
        }
        // Only the WeChat flag drives mboundView2 and mboundView3; this class never sets the
        // visibility of mboundView6 or mboundView7.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(modelIsSupportPaymentWeChat3rdMboundView6AndroidVisibility);
            this.mboundView3.setVisibility(modelIsSupportPaymentWeChat3rdMboundView6AndroidVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that onClick forwards to. setValue returns null for a null
         * presenter, so the caller can use the result directly as the view's listener.
         */
        private com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter value;
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs setValue to have been called with a non-null presenter; executeBindings hands
            // this listener to views only in that case.
            this.value.onBankCardPayClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter value;
        public OnClickListenerImpl2 setValue(com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlipayClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.pay.SelectPayTypePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWxPayClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
