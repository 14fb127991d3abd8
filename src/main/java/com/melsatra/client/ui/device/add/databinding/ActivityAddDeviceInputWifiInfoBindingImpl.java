/*
 * Binds an InputWiFiInfoModel to the Wi-Fi entry screen. It shows the SSID, a 2.4GHz or 5GHz label
 * with matching colour and background, and the tips text. It also shows an optional question icon
 * and one of two panels, chosen by GPS and Wi-Fi state. Each observable model field is registered
 * under a local id; a change sets that field's bit in mDirtyFlags, and executeBindings then
 * recomputes only the values whose masks overlap the set bits. Data also flows back: password
 * edits are written into model.wifiPwd, and the check box switches how the password is shown.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.generated.callback.OnCheckedChangeListener;

/**
 * Implements the checked-change listener interface so the check box stub created in the
 * constructor can route its events back into this binding.
 */
public class ActivityAddDeviceInputWifiInfoBindingImpl extends ActivityAddDeviceInputWifiInfoBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots after the bound ones:
        // change_network goes to slot 9 and learn_more to slot 10 of the 11-slot array built by
        // the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.change_network, 9);
        sViewsWithIds.put(R.id.learn_more, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Panel shown unless GPS and Wi-Fi are both enabled; its visibility is always the opposite of
     * mboundView3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Panel shown only when GPS and Wi-Fi are both enabled.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Tip text view whose colour follows the band and whose end drawable is the question icon.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ssidPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password box's text changes and copies the current text into
        // model.wifiPwd. With no model, or no wifiPwd field, the text is dropped and nothing is
        // written.
        @Override
        public void onChange() {
            // Inverse of model.wifiPwd.get()
            //         is model.wifiPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ssidPwd);
            // localize variables for thread safety
            // model.wifiPwd
            androidx.databinding.ObservableField<java.lang.String> modelWifiPwd = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melsatra.client.ui.device.add.model.InputWiFiInfoModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelWifiPwd = model.wifiPwd;

                if (modelWifiPwd != null) {
                    // ObservableField notifies only when the value differs from the stored one;
                    // that notification sets flag 0x40 and later pushes the same text back to
                    // ssidPwd.
                    modelWifiPwd.set((callbackArg_0));
                }
            }
        }
    };

    // Listener Stubs
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    // End Listener Stubs

    public ActivityAddDeviceInputWifiInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the nine tagged views (0 to 8) plus the two id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceInputWifiInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 7 gives one observer slot per observable model field, matching ids
        // 0 to 6 used by updateRegistration and onFieldChange. Slots 9, 10, 8, 7, 2, 4 and 5 are
        // handed to the base class in this order.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags that the layout uses to locate bound views are cleared once each view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pwdCb.setTag(null);
        this.ssidPwd.setTag(null);
        this.tips.setTag(null);
        this.txtBandwidth.setTag(null);
        this.txtSsid.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 alone refreshes everything, because every field mask tested in
                // executeBindings includes 0x100, and the listener and watcher setup runs only
                // when it is set. Plain assignment drops other bits, which flag 8 already covers.
                mDirtyFlags = 0x100L;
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

    /**
     * Only BR.model is accepted; any other id returns false. A value of the wrong type for
     * BR.model fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.model.InputWiFiInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before flag 7 is raised, so the next executeBindings reads the new
     * model; flag 7 is in every field mask, so every model-derived view refreshes. A null model
     * leaves all values at their defaults: no SSID or tips text, label "2.4GHz", no icon,
     * mboundView1 shown and mboundView3 hidden.
     */
    public void setModel(@Nullable com.melsatra.client.ui.device.add.model.InputWiFiInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration for that field (0 for is5GHz through 6
     * for wifiPwd), and each case sets only that field's bit. Returning true tells the base
     * binding that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIs5GHz((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelWifiEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSupport5GInstructions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelGpsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelWifiPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) mark the field dirty; ObservableBoolean and
     * ObservableField report value changes that way, so any other id is ignored.
     */
    private boolean onChangeModelIs5GHz(androidx.databinding.ObservableBoolean ModelIs5GHz, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSsid(androidx.databinding.ObservableField<java.lang.String> ModelSsid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWifiEnabled(androidx.databinding.ObservableBoolean ModelWifiEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupport5GInstructions(androidx.databinding.ObservableBoolean ModelSupport5GInstructions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGpsEnabled(androidx.databinding.ObservableBoolean ModelGpsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWifiPwd(androidx.databinding.ObservableField<java.lang.String> ModelWifiPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives while views are
     * being updated sets fresh bits for the next pass instead of being lost. The local copy then
     * gains branch bits above bit 8, which record the side each conditional took and decide which
     * extra model fields get read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIs5GHzGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelIs5GHzMboundView6AndroidColorModelIs5GHzColor5GHzAndroidColorColor5GHz = 0;
        android.graphics.drawable.Drawable txtBandwidthAndroidDrawableModelIs5GHzNvAdddevWifi5gHzBgTxtBandwidthAndroidDrawableNvAdddevWifiN5gHzBg = null;
        androidx.databinding.ObservableBoolean modelIs5GHz = null;
        androidx.databinding.ObservableBoolean modelIs5GHz2 = null;
        boolean modelWifiEnabledGet2 = false;
        boolean modelSupport5GInstructionsGet = false;
        boolean modelGpsEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelTips = null;
        androidx.databinding.ObservableBoolean modelWifiEnabled = null;
        java.lang.String txtBandwidthAndroidStringModelIs5GHz24GHz5GHz = null;
        java.lang.String tipsAndroidStringModelTipsGet1 = null;
        java.lang.String modelSsidGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelWifiEnabledGetViewVISIBLEViewGONE = 0;
        int txtBandwidthAndroidColorModelIs5GHzColor5GHzAndroidColorColor5GHz = 0;
        java.lang.String modelWifiPwdGet = null;
        boolean modelIs5GHzGet2 = false;
        androidx.databinding.ObservableField<java.lang.String> modelWifiPwd = null;
        androidx.databinding.ObservableBoolean modelSupport5GInstructions = null;
        androidx.databinding.ObservableField<java.lang.String> modelSsid = null;
        androidx.databinding.ObservableBoolean modelGpsEnabled = null;
        boolean modelGpsEnabledModelWifiEnabledGet = false;
        android.graphics.drawable.Drawable modelIs5GHzGet2Mboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionWarningLayersMboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionLayers = null;
        android.graphics.drawable.Drawable modelSupport5GInstructionsGet2Mboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionWarningLayersMboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionLayers = null;
        // The model is read once into a local so the whole pass works against one model, even if
        // setModel runs meanwhile.
        com.melsatra.client.ui.device.add.model.InputWiFiInfoModel model = mModel;
        int mboundView1AndroidVisibilityViewGONEViewVISIBLE = 0;

        // If no bit from 0 to 8 is set, nothing below runs, because the later branch bits are
        // raised only inside this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 covers is5GHz, the model and the initial flag. Example: is5GHz true gives
            // the label "5GHz", the 5g background and the NV_WiFiInfo_5GHz colour on txtBandwidth
            // and mboundView6; false gives "2.4GHz" and the not-5GHz resources.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.is5GHz
                        modelIs5GHz = model.is5GHz;
                    }
                    // Registering under id 0 sends later is5GHz changes to onFieldChange case 0;
                    // passing null, as happens with a null model, drops the previous registration.
                    updateRegistration(0, modelIs5GHz);


                    if (modelIs5GHz != null) {
                        // read model.is5GHz.get()
                        modelIs5GHzGet = modelIs5GHz.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(modelIs5GHzGet) {
                            dirtyFlags |= 0x1500400L;
                    }
                    else {
                            dirtyFlags |= 0xa80200L;
                    }
                }
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(modelIs5GHzGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.is5GHz.get())
                androidxDatabindingViewDataBindingSafeUnboxModelIs5GHzMboundView6AndroidColorModelIs5GHzColor5GHzAndroidColorColor5GHz = androidx.databinding.ViewDataBinding.safeUnbox(modelIs5GHzGet)?getColorFromResource(mboundView6, com.melsatra.android.view.R.color.NV_WiFiInfo_5GHz):getColorFromResource(mboundView6, com.melsatra.android.view.R.color.NV_WiFiInfo_Not_5GHz);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.is5GHz.get()) ? "5GHz" : "2.4GHz"
                txtBandwidthAndroidStringModelIs5GHz24GHz5GHz = androidx.databinding.ViewDataBinding.safeUnbox(modelIs5GHzGet)? "5GHz" : "2.4GHz";
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.is5GHz.get())?getDrawable(txtBandwidth.getContext(), R.drawable.nv_adddev_wifi_5g_hz_bg):getDrawable(txtBandwidth.getContext(), R.drawable.nv_adddev_wifi_n5g_hz_bg)
                txtBandwidthAndroidDrawableModelIs5GHzNvAdddevWifi5gHzBgTxtBandwidthAndroidDrawableNvAdddevWifiN5gHzBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(txtBandwidth.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(modelIs5GHzGet)?R.drawable.nv_adddev_wifi_5g_hz_bg:R.drawable.nv_adddev_wifi_n5g_hz_bg);

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.is5GHz.get())?getColorFromResource(txtBandwidth,R.color.NV_WiFiInfo_5GHz):getColorFromResource(txtBandwidth,R.color.NV_WiFiInfo_Not_5GHz)
                txtBandwidthAndroidColorModelIs5GHzColor5GHzAndroidColorColor5GHz = androidx.databinding.ViewDataBinding.safeUnbox(modelIs5GHzGet)?getColorFromResource(txtBandwidth, com.melsatra.android.view.R.color.NV_WiFiInfo_5GHz):getColorFromResource(txtBandwidth, com.melsatra.android.view.R.color.NV_WiFiInfo_Not_5GHz);
            }



            // Mask 0x182 refreshes the SSID text when the ssid field, the model or the initial
            // flag changes.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.ssid
                        modelSsid = model.ssid;
                    }
                    updateRegistration(1, modelSsid);


                    if (modelSsid != null) {
                        // read model.ssid.get()
                        modelSsidGet = modelSsid.get();
                    }
            }



            // Mask 0x189 also includes bit 0, because the question icon shown when
            // support5GInstructions is true depends on the band.
            if ((dirtyFlags & 0x189L) != 0) {

                    if (model != null) {
                        // read model.support5GInstructions
                        modelSupport5GInstructions = model.support5GInstructions;
                    }
                    updateRegistration(3, modelSupport5GInstructions);


                    if (modelSupport5GInstructions != null) {
                        // read model.support5GInstructions.get()
                        modelSupport5GInstructionsGet = modelSupport5GInstructions.get();
                    }
                if((dirtyFlags & 0x189L) != 0) {
                    // True raises branch bit 0x4000000, which makes the block after this one read
                    // is5GHz to pick the icon; false raises 0x2000000 and the icon stays null.
                    if(modelSupport5GInstructionsGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }



            // Mask 0x194 groups gpsEnabled and wifiEnabled, which together decide the two panels.
            if ((dirtyFlags & 0x194L) != 0) {

                    if (model != null) {
                        // read model.gpsEnabled
                        modelGpsEnabled = model.gpsEnabled;
                    }
                    updateRegistration(4, modelGpsEnabled);


                    if (modelGpsEnabled != null) {
                        // read model.gpsEnabled.get()
                        modelGpsEnabledGet = modelGpsEnabled.get();
                    }
                if((dirtyFlags & 0x194L) != 0) {
                    // Bit 0x1000 is raised only when GPS is on, so wifiEnabled is read only then,
                    // matching the short-circuit of gpsEnabled && wifiEnabled. With GPS off,
                    // wifiEnabled is neither read nor registered in this pass.
                    if(modelGpsEnabledGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }



            // Mask 0x1a0 covers the tips string, which is shown in two views.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.tips
                        modelTips = model.tips;
                    }
                    updateRegistration(5, modelTips);


                    if (modelTips != null) {
                        // read model.tips.get()
                        tipsAndroidStringModelTipsGet1 = modelTips.get();
                    }
            }



            // Mask 0x1c0 covers the password text pushed to ssidPwd.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.wifiPwd
                        modelWifiPwd = model.wifiPwd;
                    }
                    updateRegistration(6, modelWifiPwd);


                    if (modelWifiPwd != null) {
                        // read model.wifiPwd.get()
                        modelWifiPwdGet = modelWifiPwd.get();
                    }
            }
        }
        // Runs only when support5GInstructions is true. If only that field changed, the 0x181
        // block was skipped, so is5GHz is read here into separate locals. Example: true picks
        // nv_adddev_question_warning_layers; false picks nv_adddev_question_layers.
        if ((dirtyFlags & 0x4000000L) != 0) {

                    if (model != null) {
                        // read model.is5GHz
                        modelIs5GHz2 = model.is5GHz;
                    }
                    updateRegistration(0, modelIs5GHz2);


                    if (modelIs5GHz2 != null) {
                        // read model.is5GHz.get()
                        modelIs5GHzGet2 = modelIs5GHz2.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(modelIs5GHzGet2) {
                            dirtyFlags |= 0x1500400L;
                    }
                    else {
                            dirtyFlags |= 0xa80200L;
                    }
                }
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(modelIs5GHzGet2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.is5GHz.get())?getDrawable(mboundView6.getContext(),R.drawable.nv_adddev_question_warning_layers):getDrawable(mboundView6.getContext(),R.drawable.nv_adddev_question_layers)
                modelIs5GHzGet2Mboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionWarningLayersMboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionLayers = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(modelIs5GHzGet2)?R.drawable.nv_adddev_question_warning_layers:R.drawable.nv_adddev_question_layers);
        }

        // Reached only with GPS on; registers wifiEnabled under id 2 and reads it.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (model != null) {
                    // read model.wifiEnabled
                    modelWifiEnabled = model.wifiEnabled;
                }
                updateRegistration(2, modelWifiEnabled);


                if (modelWifiEnabled != null) {
                    // read model.wifiEnabled.get()
                    modelWifiEnabledGet2 = modelWifiEnabled.get();
                }
        }

        // Example: GPS on and Wi-Fi on makes mboundView3 VISIBLE and mboundView1 GONE. If either
        // is off, including GPS off, where Wi-Fi was never read and stays false, the two panels
        // swap.
        if ((dirtyFlags & 0x194L) != 0) {

                // read model.gpsEnabled.get() && model.wifiEnabled.get()
                modelGpsEnabledModelWifiEnabledGet = modelGpsEnabledGet && modelWifiEnabledGet2;
            if((dirtyFlags & 0x194L) != 0) {
                if(modelGpsEnabledModelWifiEnabledGet) {
                        dirtyFlags |= 0x14000L;
                }
                else {
                        dirtyFlags |= 0xa000L;
                }
            }


                // read (model.gpsEnabled.get() && model.wifiEnabled.get())?View.VISIBLE:View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelWifiEnabledGetViewVISIBLEViewGONE = (modelGpsEnabledModelWifiEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read (model.gpsEnabled.get() && model.wifiEnabled.get())?View.GONE:View.VISIBLE
                mboundView1AndroidVisibilityViewGONEViewVISIBLE = (modelGpsEnabledModelWifiEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // When support5GInstructions is false, the end drawable is null, so no icon is shown; when
        // true, it is the drawable chosen by is5GHz above.
        if ((dirtyFlags & 0x189L) != 0) {

                // read model.support5GInstructions.get() ? <question drawable> : null
                modelSupport5GInstructionsGet2Mboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionWarningLayersMboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionLayers = (modelSupport5GInstructionsGet) ? (modelIs5GHzGet2Mboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionWarningLayersMboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionLayers) : (null);
        }

        // View updates follow; each is guarded by the same mask as the value it applies, so views
        // whose inputs did not change are left alone.
        if ((dirtyFlags & 0x194L) != 0) {

                    mboundView1.setVisibility(mboundView1AndroidVisibilityViewGONEViewVISIBLE);
                    mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelWifiEnabledGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                    // The same tips string goes to both mboundView6 and tips.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tipsAndroidStringModelTipsGet1);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, tipsAndroidStringModelTipsGet1);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView6.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelIs5GHzMboundView6AndroidColorModelIs5GHzColor5GHzAndroidColorColor5GHz);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtBandwidth, txtBandwidthAndroidDrawableModelIs5GHzNvAdddevWifi5gHzBgTxtBandwidthAndroidDrawableNvAdddevWifiN5gHzBg);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBandwidth, txtBandwidthAndroidStringModelIs5GHz24GHz5GHz);
                this.txtBandwidth.setTextColor(txtBandwidthAndroidColorModelIs5GHzColor5GHzAndroidColorColor5GHz);
        }
        if ((dirtyFlags & 0x189L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView6, modelSupport5GInstructionsGet2Mboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionWarningLayersMboundview6AndroidDrawableMboundView6ContextNvAdddevQuestionLayers);
        }
        // Runs only on the initial flag, so the check box listener and the text watcher are
        // attached once per invalidateAll rather than on every model change.
        if ((dirtyFlags & 0x100L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb, mCallback1, (androidx.databinding.InverseBindingListener)null);
                // The watcher's only callback is the inverse listener, which writes edits back
                // into model.wifiPwd.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ssidPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ssidPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidPwd, modelWifiPwdGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSsid, modelSsidGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // show or hide the password text
        ViewUtils.setEditTextVisibility(ssidPwd, callbackArg_1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.is5GHz
        flag 1 (0x2L): model.ssid
        flag 2 (0x4L): model.wifiEnabled
        flag 3 (0x8L): model.support5GInstructions
        flag 4 (0x10L): model.gpsEnabled
        flag 5 (0x20L): model.tips
        flag 6 (0x40L): model.wifiPwd
        flag 7 (0x80L): model
        flag 8 (0x100L): null
    flag mapping end*/
}
