/*
 * Binds a DeviceListPageModel and a DeviceListPagePresenter to the device-list page views. Changes
 * are tracked as bits in mDirtyFlags: setModel, setPresenter, invalidateAll and onFieldChange set
 * bits under the object's lock and request a rebind. On the next pass, executeBindings takes and
 * clears that mask and reads only the model values whose bits are set. It then re-registers
 * observers on the model's current observable fields, turns booleans into View.VISIBLE or
 * View.GONE, and updates only the views whose inputs changed. Clicks and long clicks on the title
 * bar's right button go through two fixed listener objects to whichever presenter is set when the
 * event fires.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.generated.callback.OnLongClickListener;

/**
 * Implementing both callback Listener interfaces lets the two listener objects built in the
 * constructor call back into _internalCallbackOnClick and _internalCallbackOnLongClick on this
 * instance.
 */
public class DeviceListPageViewBindingImpl extends DeviceListPageViewBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // device_list is found by its id and stored in slot 9. Every other slot is found through
        // its binding tag, which is why each view except deviceList has its tag cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_list, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public DeviceListPageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, slots 0 to 9. Slot 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceListPageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable-field slots, matching local field ids 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.melsatra.android.view.NvRecyclerView) bindings[9]
            , (com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout) bindings[5]
            , (com.melsatra.mynetvue4.view.NetworkTipsView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Tags were only needed to locate the views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.emptyListView.setTag(null);
        this.headerCouponTips.setTag(null);
        this.headerNetworkTips.setTag(null);
        this.homePtrLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkTips.setTag(null);
        this.tips.setTag(null);
        this.titleBar.setTag(null);
        this.txtPurchase.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.melsatra.mynetvue4.generated.callback.OnLongClickListener(this, 2);
        mCallback9 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x200, so the first pass binds every view and also attaches the
        // title-bar listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x200, so plain assignment is
                // enough. Any partial bits set earlier are covered by the full rebind.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a presenter-only 0x100, even though executeBindings
            // then updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the ones passed to notifyPropertyChanged in setModel (34) and setPresenter
        // (46). Any other id returns false so the caller can tell this layout has no such
        // variable.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is part of every model-reading mask (0x281, 0x28e, 0x290, 0x2a8, 0x2c0). A new
            // model therefore refreshes all views and moves every observer registration onto the
            // new model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x100 lies outside the 0x2ff guard, so a presenter change alone reads no model
            // values. The callbacks pick up mPresenter when they fire, so nothing needs rebinding.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n maps to dirty bit 1<<n.
        // For example, slot 3 (network tips visible) maps to 0x8. An unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBuyDeviceTips((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeModelNetworkTipsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNetworkTipsIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelNetworkTipsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelIsNetDisconnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelHasExpiringCoupon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelEmptyViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBuyDeviceTips(androidx.databinding.ObservableField<android.text.SpannableString> ModelBuyDeviceTips, int fieldId) {
        // Only fieldId 0 marks the bit; that id is what the ObservableField, ObservableBoolean and
        // ObservableInt setters report. Returning true tells the base class to schedule a rebind,
        // and the other six handlers follow the same rule for bits 0x2 through 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsText(androidx.databinding.ObservableField<java.lang.String> ModelNetworkTipsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsIcon(androidx.databinding.ObservableInt ModelNetworkTipsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsVisible(androidx.databinding.ObservableBoolean ModelNetworkTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsNetDisconnected(androidx.databinding.ObservableBoolean ModelIsNetDisconnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasExpiringCoupon(androidx.databinding.ObservableBoolean ModelHasExpiringCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyViewVisible(androidx.databinding.ObservableBoolean ModelEmptyViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock. A change arriving while views are
            // being updated then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0. With a null model or a null field, views get GONE,
        // null text and icon 0.
        androidx.databinding.ObservableField<java.lang.String> modelNetworkTipsText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCoupon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsNetDisconnected = false;
        com.melsatra.mynetvue4.view.TipsUtils.NetworkTipsModel modelGetNetwork = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsIcon = 0;
        android.text.SpannableString modelBuyDeviceTipsGet = null;
        androidx.databinding.ObservableBoolean modelEmptyViewVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelEmptyViewVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCouponViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt modelNetworkTipsIcon = null;
        androidx.databinding.ObservableBoolean modelNetworkTipsVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisibleViewGONEViewVISIBLE = 0;
        java.lang.String modelNetworkTipsTextGet = null;
        androidx.databinding.ObservableBoolean modelHasExpiringCoupon = null;
        androidx.databinding.ObservableBoolean modelIsNetDisconnected = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsNetDisconnectedViewGONEViewVISIBLE = 0;
        int modelEmptyViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.text.SpannableString> modelBuyDeviceTips = null;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageModel Model = mModel;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter Presenter = mPresenter;

        // 0x2ff covers the seven field bits, the model bit and the full-rebind bit, but not the
        // presenter bit 0x100.
        if ((dirtyFlags & 0x2ffL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                    if (Model != null) {
                        // read Model.buyDeviceTips
                        modelBuyDeviceTips = Model.getBuyDeviceTips();
                    }
                    // Passing the current observable moves slot 0's listener onto it, so later set
                    // calls reach onFieldChange. Passing null drops the listener held on the
                    // previous model's field.
                    updateRegistration(0, modelBuyDeviceTips);


                    if (modelBuyDeviceTips != null) {
                        // read Model.buyDeviceTips.get()
                        modelBuyDeviceTipsGet = modelBuyDeviceTips.get();
                    }
            }
            // The network object is read once here for the three sub-blocks below. 0x28e is the
            // union of their masks 0x282, 0x284 and 0x288.
            if ((dirtyFlags & 0x28eL) != 0) {

                    if (Model != null) {
                        // read Model.network
                        modelGetNetwork = Model.getNetwork();
                    }

                if ((dirtyFlags & 0x282L) != 0) {

                        // read Model.network.tipsText
                        modelNetworkTipsText = (modelGetNetwork != null) ? modelGetNetwork.tipsText : null;
                        updateRegistration(1, modelNetworkTipsText);


                        if (modelNetworkTipsText != null) {
                            // read Model.network.tipsText.get()
                            modelNetworkTipsTextGet = modelNetworkTipsText.get();
                        }
                }
                if ((dirtyFlags & 0x284L) != 0) {

                        // read Model.network.tipsIcon
                        modelNetworkTipsIcon = (modelGetNetwork != null) ? modelGetNetwork.tipsIcon : null;
                        updateRegistration(2, modelNetworkTipsIcon);


                        if (modelNetworkTipsIcon != null) {
                            // read Model.network.tipsIcon.get()
                            androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsIcon = modelNetworkTipsIcon.get();
                        }
                }
                if ((dirtyFlags & 0x288L) != 0) {

                        // read Model.network.tipsVisible
                        modelNetworkTipsVisible = (modelGetNetwork != null) ? modelGetNetwork.tipsVisible : null;
                        updateRegistration(3, modelNetworkTipsVisible);


                        if (modelNetworkTipsVisible != null) {
                            // read Model.network.tipsVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisible = modelNetworkTipsVisible.get();
                        }
                    if((dirtyFlags & 0x288L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisible) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // read Model.network.tipsVisible.get() ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Reached for a full rebind, a new model, or a change in the disconnected flag (0x10).
            // The result drives only networkTips.
            if ((dirtyFlags & 0x290L) != 0) {

                    if (Model != null) {
                        // read Model.isNetDisconnected
                        modelIsNetDisconnected = Model.isNetDisconnected();
                    }
                    updateRegistration(4, modelIsNetDisconnected);


                    if (modelIsNetDisconnected != null) {
                        // read Model.isNetDisconnected.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelIsNetDisconnected = modelIsNetDisconnected.get();
                    }
                if((dirtyFlags & 0x290L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsNetDisconnected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read Model.isNetDisconnected.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelIsNetDisconnectedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsNetDisconnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask includes the network-tips-visible bit 0x8 because the tips bar depends on
            // both values. The coupon value is therefore read even when only network tips changed,
            // so the OR further down sees its current state.
            if ((dirtyFlags & 0x2a8L) != 0) {

                    if (Model != null) {
                        // read Model.hasExpiringCoupon
                        modelHasExpiringCoupon = Model.getHasExpiringCoupon();
                    }
                    updateRegistration(5, modelHasExpiringCoupon);


                    if (modelHasExpiringCoupon != null) {
                        // read Model.hasExpiringCoupon.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCoupon = modelHasExpiringCoupon.get();
                    }
                // When there is no expiring coupon, bit 0x400 is added to the local mask, which
                // enables the extra read of network tips visibility below.
                if((dirtyFlags & 0x2a8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCoupon) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // headerCouponTips depends only on the coupon flag, so its narrower mask 0x2a0
                // leaves out the network-tips bit.
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCoupon) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read Model.hasExpiringCoupon.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCouponViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A single emptyViewVisible value drives both emptyListView and txtPurchase further
            // down.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (Model != null) {
                        // read Model.emptyViewVisible
                        modelEmptyViewVisible = Model.getEmptyViewVisible();
                    }
                    updateRegistration(6, modelEmptyViewVisible);


                    if (modelEmptyViewVisible != null) {
                        // read Model.emptyViewVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelEmptyViewVisible = modelEmptyViewVisible.get();
                    }
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelEmptyViewVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read Model.emptyViewVisible.get() ? View.VISIBLE : View.GONE
                    modelEmptyViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelEmptyViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        int modelHasExpiringCouponModelNetworkTipsVisibleViewVISIBLEViewGONE = 0;
        int modelHasExpiringCouponModelNetworkTipsVisibleTipsTitleBar = 0;

        // without an expiring coupon the network tips visibility decides the tips bar
        if((dirtyFlags & 0x400L) != 0) {

                // Network tips visibility is re-read here because when only the coupon changed
                // (dirty 0x20), the 0x28e block was skipped and its local is still false. Example:
                // coupon flips to false while network tips are visible. 0x400 is set, this block
                // reads true, and the tips bar stays VISIBLE.
                if (Model != null) {
                    // read Model.network
                    modelGetNetwork = Model.getNetwork();
                }


                if (modelGetNetwork != null) {
                    // read Model.network.tipsVisible
                    modelNetworkTipsVisible = modelGetNetwork.tipsVisible;
                }
                updateRegistration(3, modelNetworkTipsVisible);


                if (modelNetworkTipsVisible != null) {
                    // read Model.network.tipsVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisible = modelNetworkTipsVisible.get();
                }
            if((dirtyFlags & 0x288L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        if((dirtyFlags & 0x2a8L) != 0) {

                // the tips bar shows while a coupon is expiring or the network tips are visible
                boolean modelHasExpiringCouponModelNetworkTipsVisible = androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCoupon || androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisible;
            if((dirtyFlags & 0x2a8L) != 0) {
                if(modelHasExpiringCouponModelNetworkTipsVisible) {
                        dirtyFlags |= 0xa0000L;
                }
                else {
                        dirtyFlags |= 0x50000L;
                }
            }


                // Example: coupon false and network tips visible gives true, so tips becomes
                // VISIBLE. Both false gives GONE.
                modelHasExpiringCouponModelNetworkTipsVisibleViewVISIBLEViewGONE = ((modelHasExpiringCouponModelNetworkTipsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The same boolean selects the anchor for homePtrLayout: R.id.tips while the tips
                // bar shows, otherwise R.id.title_bar.
                modelHasExpiringCouponModelNetworkTipsVisibleTipsTitleBar = ((modelHasExpiringCouponModelNetworkTipsVisible) ? (R.id.tips) : (R.id.title_bar));
        }

        // Each apply block below runs only when one of its inputs' bits is set, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.emptyListView.setVisibility(modelEmptyViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLEViewGONE);
            this.txtPurchase.setVisibility(modelEmptyViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.headerCouponTips.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelHasExpiringCouponViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // The icon is an int from the ObservableInt, or 0 when the network or its icon field
            // is null.
            com.melsatra.android.utils.NvCommonBindingUtils.setDrawableStart(this.headerNetworkTips, androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsIcon);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerNetworkTips, modelNetworkTipsTextGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.headerNetworkTips.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelNetworkTipsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2a8L) != 0) {

            // setLayoutBelow and the tips visibility share mask 0x2a8, so the list's anchor and
            // the tips bar always change in the same pass.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutBelow(this.homePtrLayout, modelHasExpiringCouponModelNetworkTipsVisibleTipsTitleBar);
            this.tips.setVisibility(modelHasExpiringCouponModelNetworkTipsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // networkTips is VISIBLE only while the model reports a disconnected network.
            this.networkTips.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsNetDisconnectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Bit 0x200 is set only by invalidateAll. The listeners are fixed objects that read
            // mPresenter at event time, so attaching them once is enough.
            this.titleBar.setOnRightBtnClick(mCallback9);
            this.titleBar.setOnRightBtnLongClick(mCallback10);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The SpannableString goes through as a CharSequence, so its spans reach txtPurchase.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPurchase, modelBuyDeviceTipsGet);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter Presenter = mPresenter;



        // The presenter is read once into a local, so the null check and the call use the same
        // object even if setPresenter runs in between.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            // The result tells the view whether the long press was consumed.
            return Presenter.runTestCode(callbackArg_0);
        }
        // Without a presenter the long press is reported as not consumed.
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            // The clicked right-button view is passed on. Without a presenter the click does
            // nothing.
            Presenter.showDropDownMenu(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
