/*
 * Keeps the device-info screen's views in step with a MacInfo model, whose LAN and WLAN entries
 * each expose observable loading, valid, supported and copyable flags plus an observable string
 * value. Setters and observable callbacks only OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits, reads just the model paths they
 * affect, re-registers listeners on the observables it reads, and pushes text and visibility to
 * the views. Bits 0x1 to 0x200 track observable slots 0 to 9, 0x400 the model variable and 0x800 a
 * full refresh.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ActivityAddDeviceDeviceInfoBindingImpl extends ActivityAddDeviceDeviceInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array; for example, R.id.image goes to slot 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.txt_title, 10);
        sViewsWithIds.put(R.id.txt_description, 11);
        sViewsWithIds.put(R.id.btn_copy_id, 12);
        sViewsWithIds.put(R.id.txt_wlan_mac_desc, 13);
        sViewsWithIds.put(R.id.txt_lan_mac_desc, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Containers with no id that the code still needs: slot 1's visibility follows the WLAN
     * expression and slot 5's follows the LAN expression, while slot 0 is the RelativeLayout root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the inflated tree into a 15-slot array: slots 0 to 8 are views tagged for
     * binding, and slots 9 to 14 come from sViewsWithIds.
     */
    public ActivityAddDeviceDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange; each
        // array index must match the base constructor's parameter order, so bindings[12] becomes
        // btnCopyId and bindings[8] becomes btnCopyLanMac.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        // Views found through binding tags have the tag cleared after lookup; views reached only
        // through sViewsWithIds are left alone.
        this.btnCopyLanMac.setTag(null);
        this.btnCopyWlanMac.setTag(null);
        this.lanMacLottie.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txtLanMac.setTag(null);
        this.txtWlanMac.setTag(null);
        this.wlanMacLottie.setTag(null);
        // Links this binding to the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every view mask in executeBindings contains 0x800, so
                // this one bit forces every value to be recomputed. When called from the
                // constructor, it also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or observable callback until the next executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognised; any other id returns false and changes nothing. The cast is
        // unchecked, so a non-MacInfo value passed for BR.model throws ClassCastException.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.DeviceInfoActivity.MacInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.DeviceInfoActivity.MacInfo Model) {
        // The field is written before bit 0x400 is marked, so the pass that bit triggers reads the
        // new reference. Since 0x400 is in every LAN and WLAN mask, a new model re-evaluates all
        // views. With a null model, every flag keeps its default, which hides both containers and
        // both copy buttons.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so these
        // cases must stay aligned with those calls; for example, slot 5 is lanMac.value. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLanMacLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelLanMacValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelWlanMacSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelWlanMacCopyable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelWlanMacValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelLanMacValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelWlanMacValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelLanMacCopyable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelLanMacSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelWlanMacLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit (1 << slot) only for a BR._all notification, which is what
     * ObservableBoolean and ObservableField send from set(); returning true tells the base class
     * that a rebind is needed. Any other fieldId is ignored.
     */
    private boolean onChangeModelLanMacLoading(androidx.databinding.ObservableBoolean ModelLanMacLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanMacValid(androidx.databinding.ObservableBoolean ModelLanMacValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWlanMacSupported(androidx.databinding.ObservableBoolean ModelWlanMacSupported, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWlanMacCopyable(androidx.databinding.ObservableBoolean ModelWlanMacCopyable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWlanMacValid(androidx.databinding.ObservableBoolean ModelWlanMacValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanMacValue(androidx.databinding.ObservableField<java.lang.String> ModelLanMacValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWlanMacValue(androidx.databinding.ObservableField<java.lang.String> ModelWlanMacValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanMacCopyable(androidx.databinding.ObservableBoolean ModelLanMacCopyable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanMacSupported(androidx.databinding.ObservableBoolean ModelLanMacSupported, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9's bit 0x200 is in every WLAN mask except the text mask 0xc40.
     */
    private boolean onChangeModelWlanMacLoading(androidx.databinding.ObservableBoolean ModelWlanMacLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x800 come from mDirtyFlags. Higher bits exist only in this local copy and
        // record which side of a conditional was taken, so later stages read only what that side
        // needs; for example, copyable is read only when loading is false.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one model reference even if setModel runs
        // meanwhile.
        com.melsatra.client.ui.device.add.DeviceInfoActivity.MacInfo model = mModel;
        com.melsatra.client.ui.device.add.DeviceInfoActivity.MacItem modelLanMac = null;
        androidx.databinding.ObservableBoolean modelLanMacLoading = null;
        boolean modelLanMacLoadingGet = false;
        boolean modelLanMacLoadingBooleanFalse = false;
        java.lang.String modelLanMacValueGet = null;
        boolean modelLanMacSupportedGet = false;
        boolean modelLanMacCopyableGet = false;
        boolean modelLanMacValidGet = false;
        // Starts true because when LAN is supported and loading, the container stays visible
        // without valid being read; every other path overwrites it.
        boolean modelLanMacShown = true;
        com.melsatra.client.ui.device.add.DeviceInfoActivity.MacItem modelWlanMac = null;
        androidx.databinding.ObservableBoolean modelWlanMacLoading = null;
        boolean modelWlanMacLoadingGet = false;
        boolean modelWlanMacLoadingBooleanFalse = false;
        java.lang.String modelWlanMacValueGet = null;
        boolean modelWlanMacSupportedGet = false;
        boolean modelWlanMacCopyableGet = false;
        boolean modelWlanMacValidGet = false;
        // The defaults of 0 equal View.VISIBLE, but each value is applied to its view only under
        // the same mask that assigns it.
        int lanMacLottieVisibility = 0;
        int txtLanMacVisibility = 0;
        int wlanMacLottieVisibility = 0;
        int txtWlanMacVisibility = 0;
        int btnCopyLanMacVisibility = 0;
        int btnCopyWlanMacVisibility = 0;
        int mboundView1Visibility = 0;
        int mboundView5Visibility = 0;

        // 0xfff covers all twelve stored bits; this first stage reads values, re-registers
        // observables and derives branch bits.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xda3 is the union of the LAN masks 0xc01, 0xc81, 0xc20 and 0xd03, so lanMac is
            // fetched only when one of them is dirty.
            if ((dirtyFlags & 0xda3L) != 0) {
                    if (model != null) {
                        // read model.lanMac
                        modelLanMac = model.getLanMac();
                    }

                    // 0xc81, the LAN copy-button mask, contains 0xc01, so loading is read for both
                    // the lottie/text pair and the copy button.
                    if ((dirtyFlags & 0xc81L) != 0) {

                            if (modelLanMac != null) {
                                // read model.lanMac.loading
                                modelLanMacLoading = modelLanMac.getLoading();
                            }
                            // Points slot 0 at the loading observable just read, or at null if
                            // lanMac is absent, so a later change comes back through onFieldChange
                            // as slot 0.
                            updateRegistration(0, modelLanMacLoading);

                            if (modelLanMacLoading != null) {
                                // read model.lanMac.loading.get()
                                modelLanMacLoadingGet = modelLanMacLoading.get();
                            }
                        if((dirtyFlags & 0xc01L) != 0) {
                            if(modelLanMacLoadingGet) {
                                    dirtyFlags |= 0x2002000L;
                            }
                            else {
                                    dirtyFlags |= 0x1001000L;
                            }
                        }
                        if((dirtyFlags & 0x800000000L) != 0) {
                            if(modelLanMacLoadingGet) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }
                        // Loading shows the animation and hides the value text, and not loading
                        // does the reverse; for example, loading true gives lanMacLottie VISIBLE
                        // and txtLanMac GONE.
                        if((dirtyFlags & 0xc01L) != 0) {
                            // read model.lanMac.loading.get() ? View.VISIBLE : View.GONE
                            lanMacLottieVisibility = ((modelLanMacLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read model.lanMac.loading.get() ? View.GONE : View.VISIBLE
                            txtLanMacVisibility = ((modelLanMacLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        }

                        // read !model.lanMac.loading.get()
                        modelLanMacLoadingBooleanFalse = !modelLanMacLoadingGet;
                        // Bit 0x80000000 (not loading) tells the second stage to read copyable;
                        // while loading, the copy button is hidden anyway, so copyable is not
                        // read.
                        if((dirtyFlags & 0xc81L) != 0) {
                            if(!modelLanMacLoadingGet) {
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }
                    }

                    // Text mask for txtLanMac: the value observable goes in slot 5, and a null
                    // lanMac or value leaves the text null.
                    if ((dirtyFlags & 0xc20L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> modelLanMacValue = null;

                            if (modelLanMac != null) {
                                // read model.lanMac.value
                                modelLanMacValue = modelLanMac.getValue();
                            }
                            updateRegistration(5, modelLanMacValue);

                            if (modelLanMacValue != null) {
                                // read model.lanMac.value.get()
                                modelLanMacValueGet = modelLanMacValue.get();
                            }
                    }
                    if ((dirtyFlags & 0xd03L) != 0) {
                            androidx.databinding.ObservableBoolean modelLanMacSupported = null;

                            if (modelLanMac != null) {
                                // read model.lanMac.supported
                                modelLanMacSupported = modelLanMac.getSupported();
                            }
                            updateRegistration(8, modelLanMacSupported);

                            if (modelLanMacSupported != null) {
                                // read model.lanMac.supported.get()
                                modelLanMacSupportedGet = modelLanMacSupported.get();
                            }
                        // The supported result is kept as 0x800000000 (true) or 0x400000000
                        // (false); only the true side goes on to need loading and valid.
                        if((dirtyFlags & 0xd03L) != 0) {
                            if(modelLanMacSupportedGet) {
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000L;
                            }
                        }
                    }
            }

            // 0xe5c is the union of the WLAN masks 0xe14, 0xc40, 0xe08 and 0xe00.
            if ((dirtyFlags & 0xe5cL) != 0) {
                    if (model != null) {
                        // read model.wlanMac
                        modelWlanMac = model.getWlanMac();
                    }

                    // Supported is evaluated before loading so that bit 0x8000 (supported true) is
                    // already set when the loading block below tests it.
                    if ((dirtyFlags & 0xe14L) != 0) {
                            androidx.databinding.ObservableBoolean modelWlanMacSupported = null;

                            if (modelWlanMac != null) {
                                // read model.wlanMac.supported
                                modelWlanMacSupported = modelWlanMac.getSupported();
                            }
                            updateRegistration(2, modelWlanMacSupported);

                            if (modelWlanMacSupported != null) {
                                // read model.wlanMac.supported.get()
                                modelWlanMacSupportedGet = modelWlanMacSupported.get();
                            }
                        if((dirtyFlags & 0xe14L) != 0) {
                            if(modelWlanMacSupportedGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                    }
                    if ((dirtyFlags & 0xc40L) != 0) {
                            androidx.databinding.ObservableField<java.lang.String> modelWlanMacValue = null;

                            if (modelWlanMac != null) {
                                // read model.wlanMac.value
                                modelWlanMacValue = modelWlanMac.getValue();
                            }
                            updateRegistration(6, modelWlanMacValue);

                            if (modelWlanMacValue != null) {
                                // read model.wlanMac.value.get()
                                modelWlanMacValueGet = modelWlanMacValue.get();
                            }
                    }
                    // 0xe08, the WLAN copy-button mask, contains 0xe00, the lottie/text mask, so
                    // loading is read for both.
                    if ((dirtyFlags & 0xe08L) != 0) {

                            if (modelWlanMac != null) {
                                // read model.wlanMac.loading
                                modelWlanMacLoading = modelWlanMac.getLoading();
                            }
                            updateRegistration(9, modelWlanMacLoading);

                            if (modelWlanMacLoading != null) {
                                // read model.wlanMac.loading.get()
                                modelWlanMacLoadingGet = modelWlanMacLoading.get();
                            }
                        if((dirtyFlags & 0xe00L) != 0) {
                            if(modelWlanMacLoadingGet) {
                                    dirtyFlags |= 0x8020000L;
                            }
                            else {
                                    dirtyFlags |= 0x4010000L;
                            }
                        }
                        // With supported true, loading chooses 0x200000 (loading, container shown
                        // without valid) or 0x100000 (not loading, valid must be read later).
                        if((dirtyFlags & 0x8000L) != 0) {
                            if(modelWlanMacLoadingGet) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        if((dirtyFlags & 0xe00L) != 0) {
                            // read model.wlanMac.loading.get() ? View.VISIBLE : View.GONE
                            wlanMacLottieVisibility = ((modelWlanMacLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read model.wlanMac.loading.get() ? View.GONE : View.VISIBLE
                            txtWlanMacVisibility = ((modelWlanMacLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        }

                        // read !model.wlanMac.loading.get()
                        modelWlanMacLoadingBooleanFalse = !modelWlanMacLoadingGet;
                        // Bit 0x800000 (not loading) lets the second stage read copyable for the
                        // WLAN copy button.
                        if((dirtyFlags & 0xe08L) != 0) {
                            if(!modelWlanMacLoadingGet) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                    }
            }
        }

        // Second stage: reads only what the first stage's branch bits require, namely 0x80000000
        // and 0x800000 for the copyable flags and 0x800000000 and 0x8000 for the supported-true
        // paths.
        if ((dirtyFlags & 0x880808000L) != 0) {

            if ((dirtyFlags & 0x880000000L) != 0) {
                    if (model != null) {
                        // read model.lanMac
                        modelLanMac = model.getLanMac();
                    }

                    if ((dirtyFlags & 0x800000000L) != 0) {

                            if (modelLanMac != null) {
                                // read model.lanMac.loading
                                modelLanMacLoading = modelLanMac.getLoading();
                            }
                            updateRegistration(0, modelLanMacLoading);

                            if (modelLanMacLoading != null) {
                                // read model.lanMac.loading.get()
                                modelLanMacLoadingGet = modelLanMacLoading.get();
                            }
                        if((dirtyFlags & 0xc01L) != 0) {
                            if(modelLanMacLoadingGet) {
                                    dirtyFlags |= 0x2002000L;
                            }
                            else {
                                    dirtyFlags |= 0x1001000L;
                            }
                        }
                        // For a supported LAN entry, loading chooses 0x200000000 (loading) or
                        // 0x100000000 (not loading); only the latter leads to reading valid.
                        if((dirtyFlags & 0x800000000L) != 0) {
                            if(modelLanMacLoadingGet) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }
                    }

                    // Read only when LAN is not loading, and registered in slot 7.
                    if ((dirtyFlags & 0x80000000L) != 0) {
                            androidx.databinding.ObservableBoolean modelLanMacCopyable = null;

                            if (modelLanMac != null) {
                                // read model.lanMac.copyable
                                modelLanMacCopyable = modelLanMac.getCopyable();
                            }
                            updateRegistration(7, modelLanMacCopyable);

                            if (modelLanMacCopyable != null) {
                                // read model.lanMac.copyable.get()
                                modelLanMacCopyableGet = modelLanMacCopyable.get();
                            }
                    }
            }
            // WLAN counterpart: 0x800000 reads copyable into slot 3, and 0x8000 re-reads loading
            // into slot 9 and sets 0x200000 or 0x100000.
            if ((dirtyFlags & 0x808000L) != 0) {
                    if (model != null) {
                        // read model.wlanMac
                        modelWlanMac = model.getWlanMac();
                    }

                    if ((dirtyFlags & 0x800000L) != 0) {
                            androidx.databinding.ObservableBoolean modelWlanMacCopyable = null;

                            if (modelWlanMac != null) {
                                // read model.wlanMac.copyable
                                modelWlanMacCopyable = modelWlanMac.getCopyable();
                            }
                            updateRegistration(3, modelWlanMacCopyable);

                            if (modelWlanMacCopyable != null) {
                                // read model.wlanMac.copyable.get()
                                modelWlanMacCopyableGet = modelWlanMacCopyable.get();
                            }
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {

                            if (modelWlanMac != null) {
                                // read model.wlanMac.loading
                                modelWlanMacLoading = modelWlanMac.getLoading();
                            }
                            updateRegistration(9, modelWlanMacLoading);

                            if (modelWlanMacLoading != null) {
                                // read model.wlanMac.loading.get()
                                modelWlanMacLoadingGet = modelWlanMacLoading.get();
                            }
                        if((dirtyFlags & 0xe00L) != 0) {
                            if(modelWlanMacLoadingGet) {
                                    dirtyFlags |= 0x8020000L;
                            }
                            else {
                                    dirtyFlags |= 0x4010000L;
                            }
                        }
                        if((dirtyFlags & 0x8000L) != 0) {
                            if(modelWlanMacLoadingGet) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                    }
            }
        }

        // The copy button shows only when the entry is not loading and is copyable: loading false
        // with copyable true gives VISIBLE, while loading true forces copyable to false and gives
        // GONE even if the observable holds true.
        if ((dirtyFlags & 0xe08L) != 0) {
            // read !model.wlanMac.loading.get() ? model.wlanMac.copyable.get() : false
            if (!modelWlanMacLoadingBooleanFalse) {
                modelWlanMacCopyableGet = false;
            }
            if ((dirtyFlags & 0xe08L) != 0) {
                if (modelWlanMacCopyableGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            btnCopyWlanMacVisibility = ((modelWlanMacCopyableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same rule for the LAN copy button, under mask 0xc81.
        if ((dirtyFlags & 0xc81L) != 0) {
            // read !model.lanMac.loading.get() ? model.lanMac.copyable.get() : false
            if (!modelLanMacLoadingBooleanFalse) {
                modelLanMacCopyableGet = false;
            }
            if ((dirtyFlags & 0xc81L) != 0) {
                if (modelLanMacCopyableGet) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            btnCopyLanMacVisibility = ((modelLanMacCopyableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // LAN valid is read into slot 1 only on the supported-and-not-loading path marked by
        // 0x100000000.
        if ((dirtyFlags & 0x100000000L) != 0) {
            androidx.databinding.ObservableBoolean modelLanMacValid = null;

            if (modelLanMac != null) {
                // read model.lanMac.valid
                modelLanMacValid = modelLanMac.getValid();
            }
            updateRegistration(1, modelLanMacValid);

            if (modelLanMacValid != null) {
                // read model.lanMac.valid.get()
                modelLanMacValidGet = modelLanMacValid.get();
            }
        }
        // WLAN valid, slot 4, is likewise read only when WLAN is supported and not loading
        // (0x100000).
        if ((dirtyFlags & 0x100000L) != 0) {
            androidx.databinding.ObservableBoolean modelWlanMacValid = null;

            if (modelWlanMac != null) {
                // read model.wlanMac.valid
                modelWlanMacValid = modelWlanMac.getValid();
            }
            updateRegistration(4, modelWlanMacValid);

            if (modelWlanMacValid != null) {
                // read model.wlanMac.valid.get()
                modelWlanMacValidGet = modelWlanMacValid.get();
            }
        }
        // read model.wlanMac.loading.get() ? true : model.wlanMac.valid.get()
        if ((dirtyFlags & 0x8000L) != 0) {
            // Builds the WLAN container flag in modelWlanMacValidGet: supported and loading gives
            // true, supported and not loading keeps the valid value read above, and not supported
            // gives false.
            if (modelWlanMacLoadingGet) {
                modelWlanMacValidGet = true;
            }
        }
        else {
            modelWlanMacValidGet = false;
        }
        // read model.lanMac.loading.get() ? true : model.lanMac.valid.get()
        if ((dirtyFlags & 0x800000000L) != 0) {
            // Same rule for LAN, stored in modelLanMacShown, whose initial true covers the
            // supported-and-loading case.
            if (!modelLanMacLoadingGet) {
                modelLanMacShown = modelLanMacValidGet;
            }
        }
        else {
            modelLanMacShown = false;
        }
        // For example, supported true, loading false and valid false gives GONE for mboundView1,
        // and supported false gives GONE whatever the other flags hold.
        if ((dirtyFlags & 0xe14L) != 0) {
            // read model.wlanMac.supported.get() ? (model.wlanMac.loading.get() ? true : model.wlanMac.valid.get()) : false
            if (!modelWlanMacSupportedGet) {
                modelWlanMacValidGet = false;
            }
            if ((dirtyFlags & 0xe14L) != 0) {
                if (modelWlanMacValidGet) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            mboundView1Visibility = ((modelWlanMacValidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xd03L) != 0) {
            // read model.lanMac.supported.get() ? (model.lanMac.loading.get() ? true : model.lanMac.valid.get()) : false
            if (!modelLanMacSupportedGet) {
                modelLanMacShown = false;
            }
            if ((dirtyFlags & 0xd03L) != 0) {
                if (modelLanMacShown) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Supported true with loading true keeps mboundView5 VISIBLE; supported true, loading
            // false and valid true also gives VISIBLE.
            mboundView5Visibility = ((modelLanMacShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each value is applied only when its own mask is dirty, so views whose inputs did not
        // change are not touched.
        if ((dirtyFlags & 0xc81L) != 0) {
            // api target 1

            this.btnCopyLanMac.setVisibility(btnCopyLanMacVisibility);
        }
        if ((dirtyFlags & 0xe08L) != 0) {
            // api target 1

            this.btnCopyWlanMac.setVisibility(btnCopyWlanMacVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            this.lanMacLottie.setVisibility(lanMacLottieVisibility);
            this.txtLanMac.setVisibility(txtLanMacVisibility);
        }
        if ((dirtyFlags & 0xe14L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0xd03L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Pushes the string read in the first stage; it is null if lanMac or its value observable
        // was null.
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanMac, modelLanMacValueGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWlanMac, modelWlanMacValueGet);
        }
        // The WLAN lottie and value text are applied together because both come only from
        // wlanMac.loading.
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            this.txtWlanMac.setVisibility(txtWlanMacVisibility);
            this.wlanMacLottie.setVisibility(wlanMacLottieVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
