/*
 * Binds a Wi-Fi password dialog's views to an SSID string and a WifiListModel. The setters and the
 * password field's change callback record what changed as bits in mDirtyFlags and request a
 * rebind; executeBindings then reads and clears those bits and updates only the views that depend
 * on them. Binding is two-way for the password: model.mWifiPwd is written into the EditText, and
 * each edit is copied back into model.mWifiPwd. The checkbox's checked-change callback passes its
 * state to EditTextUtils.setEditTextVisibility for the password field.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.utils.EditTextUtils;

/**
 * Implements the generated checked-change Listener so that the CheckBox listener built in the
 * constructor can call back into _internalCallbackOnCheckedChanged.
 */
public class WifiPwdDialogContentBindingImpl extends WifiPwdDialogContentBinding implements com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so mapBindings locates all four views from their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView ssidView;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener pwdCheckedListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener wifiPwdTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it in model.mWifiPwd; it does nothing when
        // the model or its field is null, so text typed before a model is set is not stored.
        @Override
        public void onChange() {
            // Inverse of model.mWifiPwd.get()
            //         is model.mWifiPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(wifiPwd);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel model = mModel;
            // model.mWifiPwd
            android.databinding.ObservableField<java.lang.String> modelMWifiPwd = null;
            // model.mWifiPwd != null
            boolean modelMWifiPwdJavaLangObjectNull = false;



            // Each reference is checked in turn, and set is only reached when both the model and
            // its field exist.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMWifiPwd = model.mWifiPwd;

                modelMWifiPwdJavaLangObjectNull = (modelMWifiPwd) != (null);
                if (modelMWifiPwdJavaLangObjectNull) {




                    // Setting the ObservableField fires its change notification, which reaches
                    // onChangeModelWifiPwd and marks bit 0x1 for the next rebind.
                    modelMWifiPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets the real initial mask.
     */
    private long mDirtyFlags = -1L;
    public WifiPwdDialogContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root LinearLayout, 1 is the SSID TextView, 2 is
        // the password EditText, and 3 is the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WifiPwdDialogContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved; slot 0 tracks model.mWifiPwd and is registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags on the mapped views keeps them from being read as binding
        // placeholders again.
        this.contentLayout.setTag(null);
        this.ssidView = (android.widget.TextView) bindings[1];
        this.ssidView.setTag(null);
        this.pwdCb.setTag(null);
        this.wifiPwd.setTag(null);
        setRootTag(root);
        // listeners
        this.pwdCheckedListener = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 only; because every binding mask includes 0x8, this
                // one bit makes the next pass refresh every view and attach the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means at least one set, field change or invalidation has not yet been
            // applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the SSID and 17 is the model; for any other id nothing is stored and
        // false is returned.
        if (6 == variableId) {
            setSsid((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsid(@Nullable java.lang.String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            // Bit 0x2 is checked only by the SSID text update (mask 0xa), so a new SSID rebinds
            // only the SSID view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xd, so a new model causes the password field to be read
            // again and its observation to be registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other slot is reported as unhandled.
                return onChangeModelWifiPwd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelWifiPwd(android.databinding.ObservableField<java.lang.String> ModelWifiPwd, int fieldId) {
        // A fieldId of 0 means the whole ObservableField changed, so its value is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while the
            // views are updating set new bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ssid = mSsid;
        java.lang.String modelWifiPwdGet = null;
        com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelWifiPwd = null;
        // 0xd covers the password field (0x1), the model (0x4) and the initial pass (0x8); for
        // example, setModel leaves the mask at 0x4, and 0x4 & 0xd is not 0, so the password is
        // read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.mWifiPwd
                    modelWifiPwd = model.mWifiPwd;
                }
                // Points slot 0 at the current model's password field, or at null when there is no
                // model, so that changes to the field from that point on mark bit 0x1.
                updateRegistration(0, modelWifiPwd);


                if (modelWifiPwd != null) {
                    // read model.mWifiPwd.get()
                    modelWifiPwdGet = modelWifiPwd.get();
                }
        }
        // 0xa is the SSID bit (0x2) together with the initial bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ssidView, ssid);
        }
        // The listeners are attached only on a full invalidation, not on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb, pwdCheckedListener, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wifiPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, wifiPwdTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the model or its field is null, modelWifiPwdGet stays null and that null is
            // passed to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wifiPwd, modelWifiPwdGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // EditTextUtils.setEditTextVisibility(wifiPwd, isChecked)
        EditTextUtils.setEditTextVisibility(wifiPwd, callbackArg_1);
    }
}
// flag mapping
//   bitflag 0 (0x1L)model.mWifiPwd
//   bitflag 1 (0x2L)ssid
//   bitflag 2 (0x4L)model
//   bitflag 3 (0x8L)null
