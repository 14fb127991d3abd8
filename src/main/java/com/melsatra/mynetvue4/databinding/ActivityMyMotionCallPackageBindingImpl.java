/*
 * Keeps the motion call package screen in step with its model and presenter. Setting the model or
 * presenter, or a change in the model's observable service status or trial flag, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes the accumulated bits and refreshes
 * only the views those bits reach. Texts come from presenter methods fed with the current service
 * status and price list, visibility comes from the trial flag, and the three buttons call back
 * into the presenter through cached click listener wrappers.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;

import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageModel;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackagePresenter;

public class ActivityMyMotionCallPackageBindingImpl extends ActivityMyMotionCallPackageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is looked up by id, at slot 7; slots 0 to 6 are the root and the
        // views with bound expressions, filled by mapBindings and untagged in the constructor.
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    /**
     * Root layout from slot 0, kept here so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each wrapper is created on the first bind that has a presenter and reused afterwards, only
     * its presenter reference changing.
     */
    private OnClickListenerImpl mPresenterOnChangePackageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnTrialPurchaseClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnAutoChargeClickAndroidViewViewOnClickListener;

    public ActivityMyMotionCallPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyMotionCallPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks model.mServiceStatus and slot 1 tracks model.mIsTrial,
        // matching the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[5]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[7]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags mapBindings used to find these views, now that each is held in a
        // field.
        this.autoChargeBtn.setTag(null);
        this.changePackageTypeBtn.setTag(null);
        this.currentPackageInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.packageDescription.setTag(null);
        this.trialBuyServiceBtn.setTag(null);
        this.trialExpiredDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full refresh bit; every block mask in executeBindings includes it,
                // so the next pass recomputes and applies all values.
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
        // variable ids of presenter and model
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackagePresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 marks the presenter as changed; it reaches the click listeners (mask 0x14) and
            // the presenter-built texts (mask 0x1d).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 marks the model as changed; it is part of masks 0x19, 0x1a and 0x1d, so a new
            // model refreshes the auto charge text, visibility and package texts but not the
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the service status field, 1
        // for the trial flag; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMServiceStatus((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse>) object, fieldId);
            case 1 :
                return onChangeModelMIsTrial((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMServiceStatus(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse> ModelMServiceStatus, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is replaced through set, so
        // that case sets bit 0x1; notifications for any other id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMIsTrial(androidx.databinding.ObservableBoolean ModelMIsTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only mask 0x1a, so flipping the trial flag changes
                    // visibility without recomputing any text.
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
            // Snapshot and clear under the lock: a setter running during this pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelServiceStatusAutoCharge1AutoChargeBtnAndroidStringAutoChargeAutoChargeBtnAndroidStringMotionCallEnableAutoCharge = null;
        MyMotionCallPackagePresenter presenter = mPresenter;
        String trailExpiredDateModelServiceStatusPresenterGetTrailExpiredDateDescriptionModelServiceStatusGetPresenterGetTrailExpiredDateDescriptionModelServiceStatusInt0 = null;
        MyMotionCallPackageModel model = mModel;
        boolean modelMServiceStatusAutoCharge = false;
        ObservableField<NVLocalWebGetMotionCallServiceResponse> modelServiceStatus = null;
        NVLocalWebGetMotionCallServiceResponse modelServiceStatusGet = null;
        SparseArray<ServicePrice> modelServicePriceList = null;
        String packageDescriptionPresenterGetPackageDescriptionModelServiceStatusGetPresenterGetPackageDescriptionModelServiceStatusInt0 = null;
        boolean modelIsTrial = false;
        ObservableBoolean modelIsTrial1 = null;
        int modelIsTrialViewGONEViewVISIBLE = 0;
        int modelIsTrialViewVISIBLEViewGONE = 0;
        SpannableString presenterGetCurrentPackageInfoGetContextModelServiceStatusGetModelServicePriceListOrNullPresenterGetCurrentPackageInfoGetContextModelServiceStatusGetModelServicePriceListOrNullInt0ComposeContextArray = null;
        OnClickListenerImpl presenterOnChangePackageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnTrialPurchaseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOnAutoChargeClickAndroidViewViewOnClickListener = null;

        // Values are computed into locals first and applied to views afterwards; a local keeps its
        // null, false or 0 default when its source is missing.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                if ((dirtyFlags & 0x14L) != 0) {
                    // With a null presenter the listener locals stay null, so the block at the end
                    // removes click handling from all three buttons.
                    if (presenter != null) {
                        // read presenter::onChangePackageClick
                        if (mPresenterOnChangePackageClickAndroidViewViewOnClickListener == null) {
                            mPresenterOnChangePackageClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        presenterOnChangePackageClickAndroidViewViewOnClickListener = mPresenterOnChangePackageClickAndroidViewViewOnClickListener.setValue(presenter);
                        // read presenter::onTrialPurchaseClick
                        if (mPresenterOnTrialPurchaseClickAndroidViewViewOnClickListener == null) {
                            mPresenterOnTrialPurchaseClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        presenterOnTrialPurchaseClickAndroidViewViewOnClickListener = mPresenterOnTrialPurchaseClickAndroidViewViewOnClickListener.setValue(presenter);
                        // read presenter::onAutoChargeClick
                        if (mPresenterOnAutoChargeClickAndroidViewViewOnClickListener == null) {
                            mPresenterOnAutoChargeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        presenterOnAutoChargeClickAndroidViewViewOnClickListener = mPresenterOnAutoChargeClickAndroidViewViewOnClickListener.setValue(presenter);
                    }
                }

                if (model != null) {
                    // read model.mServiceStatus
                    modelServiceStatus = model.mServiceStatus;
                    // read model.mServicePriceList
                    modelServicePriceList = model.mServicePriceList;
                }
                // Registers a change listener on the current status field in slot 0, replacing the
                // previous one; with a null model this passes null and leaves the slot
                // unregistered.
                updateRegistration(0, modelServiceStatus);

                if (modelServiceStatus != null) {
                    // read model.mServiceStatus.get()
                    modelServiceStatusGet = modelServiceStatus.get();
                }

                // Example: a status change sets only 0x1, which reaches this block (0x19) and the
                // presenter texts (0x1d) but neither the listeners nor the visibility.
                if ((dirtyFlags & 0x19L) != 0) {
                    // When the model, field or status is null, autoCharge stays false and the
                    // button shows the enable auto charge string.
                    if (modelServiceStatusGet != null) {
                        // read model.mServiceStatus.get().autoCharge
                        modelMServiceStatusAutoCharge = modelServiceStatusGet.autoCharge;
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        if (modelMServiceStatusAutoCharge) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }

                    // read model.mServiceStatus.get().autoCharge ? @string/auto_charge : @string/motion_call_enable_auto_charge
                    modelServiceStatusAutoCharge1AutoChargeBtnAndroidStringAutoChargeAutoChargeBtnAndroidStringMotionCallEnableAutoCharge = ((modelMServiceStatusAutoCharge) ? (autoChargeBtn.getResources().getString(R.string.auto_charge)) : (autoChargeBtn.getResources().getString(R.string.motion_call_enable_auto_charge)));
                }

                // The presenter receives the status and price list as read above, either of which
                // is null when the model or its status is unset; with a null presenter all three
                // texts are set to null.
                if (presenter != null) {
                    presenterGetCurrentPackageInfoGetContextModelServiceStatusGetModelServicePriceListOrNullPresenterGetCurrentPackageInfoGetContextModelServiceStatusGetModelServicePriceListOrNullInt0ComposeContextArray = presenter.getCurrentPackageInfo(getRoot().getContext(), modelServiceStatusGet, modelServicePriceList);
                    trailExpiredDateModelServiceStatusPresenterGetTrailExpiredDateDescriptionModelServiceStatusGetPresenterGetTrailExpiredDateDescriptionModelServiceStatusInt0 = presenter.getTrailExpiredDateDescription(getRoot().getContext(), modelServiceStatusGet);
                    packageDescriptionPresenterGetPackageDescriptionModelServiceStatusGetPresenterGetPackageDescriptionModelServiceStatusInt0 = presenter.getPackageDescription(getRoot().getContext(), modelServiceStatusGet);
                }
            }
            // Kept apart from the status block so that a trial flag change (0x2) does not trigger
            // the presenter calls.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.mIsTrial
                    modelIsTrial1 = model.mIsTrial;
                }
                // Slot 1 registration follows the same replace-or-clear rule as slot 0.
                updateRegistration(1, modelIsTrial1);

                // A null model or null field leaves modelIsTrial false, which shows the regular
                // package buttons and hides the trial views.
                if (modelIsTrial1 != null) {
                    // read model.mIsTrial.get()
                    modelIsTrial = modelIsTrial1.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (modelIsTrial) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // trial offer is shown only during the trial, the regular package buttons otherwise
                modelIsTrialViewVISIBLEViewGONE = ((modelIsTrial) ? (View.VISIBLE) : (View.GONE));
                modelIsTrialViewGONEViewVISIBLE = ((modelIsTrial) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Each apply block reuses the mask of its computation, so a view is touched only when one
        // of its source bits is set: dirtyFlags 0x2 runs only the visibility block.
        if ((dirtyFlags & 0x14L) != 0) {
            // After a presenter change the same wrapper objects may be set again, now pointing at
            // the new presenter.
            this.autoChargeBtn.setOnClickListener(presenterOnAutoChargeClickAndroidViewViewOnClickListener);
            this.changePackageTypeBtn.setOnClickListener(presenterOnChangePackageClickAndroidViewViewOnClickListener);
            this.trialBuyServiceBtn.setOnClickListener(presenterOnTrialPurchaseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.autoChargeBtn, modelServiceStatusAutoCharge1AutoChargeBtnAndroidStringAutoChargeAutoChargeBtnAndroidStringMotionCallEnableAutoCharge);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.autoChargeBtn.setVisibility(modelIsTrialViewGONEViewVISIBLE);
            this.changePackageTypeBtn.setVisibility(modelIsTrialViewGONEViewVISIBLE);
            this.trialBuyServiceBtn.setVisibility(modelIsTrialViewVISIBLEViewGONE);
            this.trialExpiredDate.setVisibility(modelIsTrialViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // currentPackageInfo receives a SpannableString, so styling built by the presenter is
            // kept in the view.
            TextViewBindingAdapter.setText(this.currentPackageInfo, presenterGetCurrentPackageInfoGetContextModelServiceStatusGetModelServicePriceListOrNullPresenterGetCurrentPackageInfoGetContextModelServiceStatusGetModelServicePriceListOrNullInt0ComposeContextArray);
            TextViewBindingAdapter.setText(this.packageDescription, packageDescriptionPresenterGetPackageDescriptionModelServiceStatusGetPresenterGetPackageDescriptionModelServiceStatusInt0);
            TextViewBindingAdapter.setText(this.trialExpiredDate, trailExpiredDateModelServiceStatusPresenterGetTrailExpiredDateDescriptionModelServiceStatusGetPresenterGetTrailExpiredDateDescriptionModelServiceStatusInt0);
        }
    }
    /**
     * Forwards clicks to the presenter's change package handler; setValue returns null for a null
     * presenter, so a button is never given a wrapper with nothing to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MyMotionCallPackagePresenter value;
        public OnClickListenerImpl setValue(MyMotionCallPackagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangePackageClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onTrialPurchaseClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyMotionCallPackagePresenter value;
        public OnClickListenerImpl1 setValue(MyMotionCallPackagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTrialPurchaseClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onAutoChargeClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MyMotionCallPackagePresenter value;
        public OnClickListenerImpl2 setValue(MyMotionCallPackagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAutoChargeClick(arg0);
        }
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
