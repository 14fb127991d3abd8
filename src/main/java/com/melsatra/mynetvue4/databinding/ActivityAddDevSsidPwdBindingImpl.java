/*
 * Binds the Wi-Fi password screen to an AddDeviceInfo object. The label shows info's ssid value,
 * the password EditText shows info's wifiPwd value and writes typed text back into it, and the
 * checkbox switches the password's visibility through EditTextUtils. Each change ORs a bit into
 * mDirtyFlags and requests a rebind: 0x1 is the ssid contents, 0x2 the wifiPwd contents, 0x4 a new
 * info object and 0x8 a full reset. executeBindings then takes and clears those bits under the
 * lock, and it updates only the views that the bits select.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.EditTextUtils;

/**
 * Implementing the Listener interface lets the single checkbox callback object forward its events
 * to _internalCallbackOnCheckedChanged.
 */
public class ActivityAddDevSsidPwdBindingImpl extends ActivityAddDevSsidPwdBinding implements com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These entries map layout ids to slots 4 to 11 of the bindings array. Slots 0 to 3 are
        // the root, the label, ssidPwd and pwdCb, and the constructor casts each of them by its
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.warn_tips_ll, 5);
        sViewsWithIds.put(R.id.icon_tv, 6);
        sViewsWithIds.put(R.id.warn_tips_tv, 7);
        sViewsWithIds.put(R.id.tips_tv, 8);
        sViewsWithIds.put(R.id.input_wifi_ssid, 9);
        sViewsWithIds.put(R.id.top_btn, 10);
        sViewsWithIds.put(R.id.bottom_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback107;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener ssidPwdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes. It does nothing if info is null or info has no
        // wifiPwd field, so typing before setInfo is called is not stored anywhere.
        @Override
        public void onChange() {
            // writes the typed password back to info.wifiPwd
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(ssidPwd);
            com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo info = mInfo;
            if (info != null) {
                android.databinding.ObservableField<java.lang.String> infoWifiPwd = info.getWifiPwd();
                if (infoWifiPwd != null) {
                    infoWifiPwd.set(text);
                }
            }
        }
    };

    public ActivityAddDevSsidPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, which covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddDevSsidPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields. It matches registration slots 0 (ssid) and 1
        // (wifiPwd), which are used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags after mapping frees each view's tag for other code to use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pwdCb.setTag(null);
        this.ssidPwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first binding pass, so the views are filled and the listeners are attached
        // without waiting for setInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but both masks in executeBindings include it. For example,
                // 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8, so a reset rebinds every view and attaches
                // the listeners again.
                mDirtyFlags = 0x8L;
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
        // 22 is the same id that setInfo passes to notifyPropertyChanged. Any other id returns
        // false and stores nothing.
        if (22 == variableId) {
            setInfo((com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe. A new info object therefore re-reads both ssid
            // and wifiPwd and moves both registrations to that object's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfoSsid((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInfoWifiPwd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoSsid(android.databinding.ObservableField<java.lang.String> InfoSsid, int fieldId) {
        // A fieldId of 0 means the ObservableField's whole value changed. Only that event marks
        // ssid dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoWifiPwd(android.databinding.ObservableField<java.lang.String> InfoWifiPwd, int fieldId) {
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
            // The bits are copied and reset together under the lock. A change that arrives during
            // this pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoWifiPwdGet = null;
        com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo info = mInfo;
        android.databinding.ObservableField<java.lang.String> infoSsid = null;
        android.databinding.ObservableField<java.lang.String> infoWifiPwd = null;
        java.lang.String infoSsidGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (info != null) {
                        // read info.ssid
                        infoSsid = info.getSsid();
                    }
                    // This runs even when infoSsid is null. That removes the listener from the
                    // previous info's ssid, so an old object can no longer mark this binding
                    // dirty.
                    updateRegistration(0, infoSsid);


                    if (infoSsid != null) {
                        // read info.ssid.get()
                        infoSsidGet = infoSsid.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (info != null) {
                        // read info.wifiPwd
                        infoWifiPwd = info.getWifiPwd();
                    }
                    // Slot 1 follows the current wifiPwd field in the same way slot 0 follows
                    // ssid.
                    updateRegistration(1, infoWifiPwd);


                    if (infoWifiPwd != null) {
                        // read info.wifiPwd.get()
                        infoWifiPwdGet = infoWifiPwd.get();
                    }
            }
        }
        // If info or its ssid field is null, infoSsidGet stays null and the label gets null text.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoSsidGet);
        }
        // The checkbox listener and the text watcher are attached only on a reset, not on every
        // data change.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb, mCallback107, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ssidPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ssidPwdandroidTextAttrChanged);
        }
        // Writing into the EditText happens only when wifiPwd or info changes. Typing sets wifiPwd
        // through the inverse listener, which then sets bit 0x2 and brings the text back through
        // this step.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ssidPwd, infoWifiPwdGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {

        // The new checked state decides the password's visibility.
        EditTextUtils.setEditTextVisibility(ssidPwd, callbackArg_1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
