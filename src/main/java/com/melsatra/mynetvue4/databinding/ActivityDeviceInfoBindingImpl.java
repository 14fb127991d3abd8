/*
 * Binds the device-information screen's views to a DeviceInfoModel and sends their clicks to a
 * DeviceInfoPresenter. Every change becomes a bit in mDirtyFlags: setModel, setPresenter,
 * invalidateAll and the onFieldChange handlers (reached when a registered model observable
 * changes) each OR in a bit and ask for a rebind. executeBindings then takes and clears those bits
 * under the object's lock, reads only the model values whose bits are set, and pushes the results
 * into the views. Nine click listeners all call back into _internalCallbackOnClick with their own
 * source id, and that method looks up the presenter at the moment of the click.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Implements the callback Listener so that each OnClickListener built with this object and a
 * source id forwards its click back into _internalCallbackOnClick.
 */
public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings has no nested bindings to create for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to fixed slots of the bindings
     * array: 14 for the model container and 15 for the model image, which the constructor hands to
     * the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_model_container, 14);
        sViewsWithIds.put(R.id.imgDeviceModel, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Views kept by this class rather than the base class; the constructor takes each from a fixed
     * slot of the bindings array, for example slot 0 for the root content layout and slot 13 for
     * the upgrade tips text.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem ipv4WlanItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem ipv4LanItem;
    @NonNull
    private final android.widget.TextView upgradeTipsText;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem serialNumberItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem deviceModelItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem networkItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem firmwareVersionItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem ownerItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem macWlanItem;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem macLanItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listeners whose field number equals the source id they carry, 1 to 9; the constructor
     * creates them once and executeBindings attaches them on full passes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the root and fills an array of 16 slots, one per view; each cast below
     * relies on the slot index matching that view's type.
     */
    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed here matches the 13 local field ids, 0 to 12, that onFieldChange handles;
        // the views in slots 14, 15, 4, 12 and 1 go to the base-class constructor.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.melsatra.android.view.NvClickableItem) bindings[4]
            , (com.melsatra.android.view.NvClickableItem) bindings[12]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // After mapBindings has found a view, its tag is set to null, so no view keeps the tag it
        // carried in the layout.
        this.itemDeviceName.setTag(null);
        this.itemFirmwareUpgrade.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.ipv4WlanItem = (com.melsatra.android.view.NvClickableItem) bindings[10];
        this.ipv4WlanItem.setTag(null);
        this.ipv4LanItem = (com.melsatra.android.view.NvClickableItem) bindings[11];
        this.ipv4LanItem.setTag(null);
        this.upgradeTipsText = (android.widget.TextView) bindings[13];
        this.upgradeTipsText.setTag(null);
        this.serialNumberItem = (com.melsatra.android.view.NvClickableItem) bindings[2];
        this.serialNumberItem.setTag(null);
        this.deviceModelItem = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.deviceModelItem.setTag(null);
        this.networkItem = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.networkItem.setTag(null);
        this.firmwareVersionItem = (com.melsatra.android.view.NvClickableItem) bindings[6];
        this.firmwareVersionItem.setTag(null);
        this.ownerItem = (com.melsatra.android.view.NvClickableItem) bindings[7];
        this.ownerItem.setTag(null);
        this.macWlanItem = (com.melsatra.android.view.NvClickableItem) bindings[8];
        this.macWlanItem.setTag(null);
        this.macLanItem = (com.melsatra.android.view.NvClickableItem) bindings[9];
        this.macLanItem.setTag(null);
        this.titleBar.setTag(null);
        // Records this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 9);
        // Sets the full-pass bit so the first executeBindings pass fills every view and attaches
        // the click listeners; this also replaces the -1 that mDirtyFlags starts with.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 through 0x1000 mark the thirteen observed model fields in
     * local-id order, 0x2000 the model variable, 0x4000 the presenter and 0x8000 a full pass. Bits
     * above 0xffff appear only inside executeBindings as records of which branch a condition took.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x8000 is part of every view-updating mask in
                // executeBindings, so any pending field bits are already covered.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is until executeBindings has taken and cleared them;
     * there are no included bindings to ask as well.
     */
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
        // Routes a variable id to its typed setter: 34 goes to setModel and 46 to setPresenter.
        // Any other id returns false so the caller knows this layout has no such variable. A value
        // of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: every read in executeBindings checks model for null and falls back to null
     * text, false flags and GONE visibility, which leaves the owner item visible and the
     * firmware-upgrade item hidden.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2000 together with 0x8000 forms the 0xa000 part found in every model-reading mask,
            // so a new model reruns every model read, and the next pass re-registers each observed
            // field against that model.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Sets 0x4000, a bit that no mask in executeBindings tests and that 0xbfff leaves out, so a
     * presenter change alone leads to a pass that updates nothing; the click handlers still see
     * the new presenter because they read mPresenter at click time.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Receives the local id that updateRegistration gave an observable and hands it to that
     * field's handler; for example id 7, model.device, sets 0x80. A true return reports that a
     * rebind is needed, and false leaves the bindings as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowUpgradeFirmwareTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIpv4WLANValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNewFirmwarePrepared((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIpv4LANVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelMacLANValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelIpv4LANValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelMacWLANVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelDevice((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode>) object, fieldId);
            case 8 :
                return onChangeModelMacWLANValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelFirmwareBadge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelMacLANVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelSupportUpgradeFirmware((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelIpv4WLANVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks a bit only for field id 0, the id an ObservableBoolean or ObservableField reports when
     * its value is set; any other id returns false, and no rebind follows from it. Bit 0x1 reruns
     * the upgrade-tips visibility.
     */
    private boolean onChangeModelShowUpgradeFirmwareTips(androidx.databinding.ObservableBoolean ModelShowUpgradeFirmwareTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the IPv4 WLAN item's hint.
     */
    private boolean onChangeModelIpv4WLANValue(androidx.databinding.ObservableField<java.lang.String> ModelIpv4WLANValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the newFirmwarePrepared read, which drives both the badge style and the badge
     * text of the firmware-upgrade item.
     */
    private boolean onChangeModelNewFirmwarePrepared(androidx.databinding.ObservableBoolean ModelNewFirmwarePrepared, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes the IPv4 LAN item's visibility.
     */
    private boolean onChangeModelIpv4LANVisible(androidx.databinding.ObservableBoolean ModelIpv4LANVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the MAC LAN item's hint.
     */
    private boolean onChangeModelMacLANValue(androidx.databinding.ObservableField<java.lang.String> ModelMacLANValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the IPv4 LAN item's hint.
     */
    private boolean onChangeModelIpv4LANValue(androidx.databinding.ObservableField<java.lang.String> ModelIpv4LANValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes the MAC WLAN item's visibility.
     */
    private boolean onChangeModelMacWLANVisible(androidx.databinding.ObservableBoolean ModelMacWLANVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 replaces the device node, so serial number, owner name, SSID and short firmware are
     * read again and the network hint is worked out again.
     */
    private boolean onChangeModelDevice(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode> ModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes only the MAC WLAN item's hint.
     */
    private boolean onChangeModelMacWLANValue(androidx.databinding.ObservableField<java.lang.String> ModelMacWLANValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is part of mask 0xa204, so a badge change reruns the newFirmwarePrepared read; the
     * badge text itself is read only when that flag is true.
     */
    private boolean onChangeModelFirmwareBadge(androidx.databinding.ObservableField<java.lang.String> ModelFirmwareBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 recomputes the MAC LAN item's visibility.
     */
    private boolean onChangeModelMacLANVisible(androidx.databinding.ObservableBoolean ModelMacLANVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is part of mask 0xa800, so the owner flag is read again; supportUpgradeFirmware
     * only counts for an owner.
     */
    private boolean onChangeModelSupportUpgradeFirmware(androidx.databinding.ObservableBoolean ModelSupportUpgradeFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the IPv4 WLAN item's visibility, tested with mask 0xb000.
     */
    private boolean onChangeModelIpv4WLANVisible(androidx.databinding.ObservableBoolean ModelIpv4WLANVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in stages. The first block reads the observables whose bits are set and records, as
     * bits above 0xffff, which side of each condition was taken. The second block reads only the
     * values a taken side needs. Then combined values are derived, and each view setter runs only
     * under its own mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIpv4WLANValue = null;
        java.lang.String modelMacWLANValue = null;
        java.lang.String modelIpv4LANValue = null;
        java.lang.String modelMacLANValue = null;
        int modelShowUpgradeFirmwareTipsVisibility = 0;
        int modelIpv4WLANVisibility = 0;
        int modelIpv4LANVisibility = 0;
        int modelMacWLANVisibility = 0;
        int modelMacLANVisibility = 0;
        int itemFirmwareUpgradeVisibility = 0;
        int ownerItemVisibility = 0;
        boolean modelNewFirmwarePrepared = false;
        boolean modelMIsOwner = false;
        boolean modelIsBound = false;
        boolean modelSupportUpgradeFirmware = false;
        boolean modelDeviceSupportEth = false;
        boolean modelDeviceWifiSSIDNull = false;
        java.lang.String modelFirmwareBadge = null;
        java.lang.String itemFirmwareUpgradeBadge = null;
        java.lang.String modelDeviceModel = null;
        java.lang.String modelDeviceGetSerialNumber = null;
        java.lang.String modelDeviceGetVisibleOwnerName = null;
        java.lang.String modelDeviceWifiSSID = null;
        java.lang.String modelDeviceGetShortFirmware = null;
        java.lang.String networkItemHint = null;
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode> modelDevice = null;
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode modelDeviceGet = null;
        // Local copies keep the whole pass on one model and one presenter even if a setter runs
        // during it.
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;

        // 0xbfff covers every low bit except 0x4000, so a pass caused only by setPresenter skips
        // all model reads.
        if ((dirtyFlags & 0xbfffL) != 0) {

            // Mask 0xa001 combines the full-pass, model and showUpgradeFirmwareTips bits.
            if ((dirtyFlags & 0xa001L) != 0) {
                androidx.databinding.ObservableBoolean modelShowUpgradeFirmwareTips = null;
                boolean modelShowUpgradeFirmwareTipsGet = false;
                if (model != null) {
                    // read model.showUpgradeFirmwareTips
                    modelShowUpgradeFirmwareTips = model.showUpgradeFirmwareTips;
                }
                // Registering under local id 0 routes later changes of this observable to
                // onFieldChange case 0; when the model is null, passing null drops any earlier
                // registration for that id.
                updateRegistration(0, modelShowUpgradeFirmwareTips);
                if (modelShowUpgradeFirmwareTips != null) {
                    modelShowUpgradeFirmwareTipsGet = modelShowUpgradeFirmwareTips.get();
                }
                if (modelShowUpgradeFirmwareTipsGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                // read model.showUpgradeFirmwareTips ? View.VISIBLE : View.GONE
                modelShowUpgradeFirmwareTipsVisibility = ((modelShowUpgradeFirmwareTipsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs on a badge change too, because the badge text depends on this flag. True sets
            // 0x2000000000 so the second stage reads and observes firmwareBadge; false leaves the
            // badge unread.
            if ((dirtyFlags & 0xa204L) != 0) {
                androidx.databinding.ObservableBoolean modelNewFirmwarePreparedField = null;
                if (model != null) {
                    // read model.newFirmwarePrepared
                    modelNewFirmwarePreparedField = model.newFirmwarePrepared;
                }
                updateRegistration(2, modelNewFirmwarePreparedField);
                if (modelNewFirmwarePreparedField != null) {
                    modelNewFirmwarePrepared = modelNewFirmwarePreparedField.get();
                }
                if (modelNewFirmwarePrepared) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Reads four values from the device node; with no model or no node they stay null.
            // Whether wifiSSID is null picks the network-hint branch: 0x200000 sends the second
            // stage to ask about Ethernet support, and 0x100000 makes it reuse the SSID.
            if ((dirtyFlags & 0xa080L) != 0) {
                if (model != null) {
                    // read model.device
                    modelDevice = model.device;
                }
                updateRegistration(7, modelDevice);
                if (modelDevice != null) {
                    modelDeviceGet = modelDevice.get();
                }
                if (modelDeviceGet != null) {
                    // read model.device.getSerialNumber()
                    modelDeviceGetSerialNumber = modelDeviceGet.getSerialNumber();
                    // read model.device.getVisibleOwnerName()
                    modelDeviceGetVisibleOwnerName = modelDeviceGet.getVisibleOwnerName();
                    // read model.device.wifiSSID
                    modelDeviceWifiSSID = modelDeviceGet.wifiSSID;
                    // read model.device.getShortFirmware()
                    modelDeviceGetShortFirmware = modelDeviceGet.getShortFirmware();
                }

                // read model.device.wifiSSID == null
                modelDeviceWifiSSIDNull = (modelDeviceWifiSSID) == (null);
                if (modelDeviceWifiSSIDNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // model.macWLAN is read once for both sub-blocks, which then run only for their own
            // bits: 0x40 for visibility and 0x100 for value.
            if ((dirtyFlags & 0xa140L) != 0) {
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel.NetworkItem modelMacWLAN = null;
                if (model != null) {
                    // read model.macWLAN
                    modelMacWLAN = model.macWLAN;
                }
                // A true visible flag gives View.VISIBLE; false, or a null anywhere on the path
                // from model to flag, gives GONE.
                if ((dirtyFlags & 0xa040L) != 0) {
                    androidx.databinding.ObservableBoolean modelMacWLANVisible = null;
                    boolean modelMacWLANVisibleGet = false;
                    if (modelMacWLAN != null) {
                        // read model.macWLAN.visible
                        modelMacWLANVisible = modelMacWLAN.visible;
                    }
                    updateRegistration(6, modelMacWLANVisible);
                    if (modelMacWLANVisible != null) {
                        modelMacWLANVisibleGet = modelMacWLANVisible.get();
                    }
                    if (modelMacWLANVisibleGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                    // read model.macWLAN.visible ? View.VISIBLE : View.GONE
                    modelMacWLANVisibility = ((modelMacWLANVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelMacWLANValueField = null;
                    if (modelMacWLAN != null) {
                        // read model.macWLAN.value
                        modelMacWLANValueField = modelMacWLAN.value;
                    }
                    updateRegistration(8, modelMacWLANValueField);
                    if (modelMacWLANValueField != null) {
                        modelMacWLANValue = modelMacWLANValueField.get();
                    }
                }
            }
            // mIsOwner is a plain field that nothing observes, so it is read only on a full pass,
            // a model change or a supportUpgradeFirmware change. True sets 0x20000, which makes
            // the second stage read supportUpgradeFirmware.
            if ((dirtyFlags & 0xa800L) != 0) {
                if (model != null) {
                    // read model.mIsOwner
                    modelMIsOwner = model.mIsOwner;
                }
                if (modelMIsOwner) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // The owner item's visibility is recomputed only on full or model passes, so only
                // then is 0x8000000 set for an owner, which makes the second stage read isBound.
                if ((dirtyFlags & 0xa000L) != 0) {
                    if (modelMIsOwner) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // Mask 0xb002 covers the IPv4 WLAN visible bit 0x1000 and value bit 0x2.
            if ((dirtyFlags & 0xb002L) != 0) {
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel.NetworkItem modelIpv4WLAN = null;
                if (model != null) {
                    // read model.ipv4WLAN
                    modelIpv4WLAN = model.ipv4WLAN;
                }
                // The value sub-block runs under 0xa002 and the visibility sub-block under 0xb000,
                // so a change to one does not reread the other.
                if ((dirtyFlags & 0xa002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelIpv4WLANValueField = null;
                    if (modelIpv4WLAN != null) {
                        // read model.ipv4WLAN.value
                        modelIpv4WLANValueField = modelIpv4WLAN.value;
                    }
                    updateRegistration(1, modelIpv4WLANValueField);
                    if (modelIpv4WLANValueField != null) {
                        modelIpv4WLANValue = modelIpv4WLANValueField.get();
                    }
                }
                if ((dirtyFlags & 0xb000L) != 0) {
                    androidx.databinding.ObservableBoolean modelIpv4WLANVisible = null;
                    boolean modelIpv4WLANVisibleGet = false;
                    if (modelIpv4WLAN != null) {
                        // read model.ipv4WLAN.visible
                        modelIpv4WLANVisible = modelIpv4WLAN.visible;
                    }
                    updateRegistration(12, modelIpv4WLANVisible);
                    if (modelIpv4WLANVisible != null) {
                        modelIpv4WLANVisibleGet = modelIpv4WLANVisible.get();
                    }
                    if (modelIpv4WLANVisibleGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                    // read model.ipv4WLAN.visible ? View.VISIBLE : View.GONE
                    modelIpv4WLANVisibility = ((modelIpv4WLANVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Mask 0xa028 covers the IPv4 LAN visible bit 0x8 and value bit 0x20.
            if ((dirtyFlags & 0xa028L) != 0) {
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel.NetworkItem modelIpv4LAN = null;
                if (model != null) {
                    // read model.ipv4LAN
                    modelIpv4LAN = model.ipv4LAN;
                }
                if ((dirtyFlags & 0xa008L) != 0) {
                    androidx.databinding.ObservableBoolean modelIpv4LANVisible = null;
                    boolean modelIpv4LANVisibleGet = false;
                    if (modelIpv4LAN != null) {
                        // read model.ipv4LAN.visible
                        modelIpv4LANVisible = modelIpv4LAN.visible;
                    }
                    updateRegistration(3, modelIpv4LANVisible);
                    if (modelIpv4LANVisible != null) {
                        modelIpv4LANVisibleGet = modelIpv4LANVisible.get();
                    }
                    if (modelIpv4LANVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    // read model.ipv4LAN.visible ? View.VISIBLE : View.GONE
                    modelIpv4LANVisibility = ((modelIpv4LANVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelIpv4LANValueField = null;
                    if (modelIpv4LAN != null) {
                        // read model.ipv4LAN.value
                        modelIpv4LANValueField = modelIpv4LAN.value;
                    }
                    updateRegistration(5, modelIpv4LANValueField);
                    if (modelIpv4LANValueField != null) {
                        modelIpv4LANValue = modelIpv4LANValueField.get();
                    }
                }
            }
            // Mask 0xa410 covers the MAC LAN value bit 0x10 and visible bit 0x400.
            if ((dirtyFlags & 0xa410L) != 0) {
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel.NetworkItem modelMacLAN = null;
                if (model != null) {
                    // read model.macLAN
                    modelMacLAN = model.macLAN;
                }
                if ((dirtyFlags & 0xa010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelMacLANValueField = null;
                    if (modelMacLAN != null) {
                        // read model.macLAN.value
                        modelMacLANValueField = modelMacLAN.value;
                    }
                    updateRegistration(4, modelMacLANValueField);
                    if (modelMacLANValueField != null) {
                        modelMacLANValue = modelMacLANValueField.get();
                    }
                }
                if ((dirtyFlags & 0xa400L) != 0) {
                    androidx.databinding.ObservableBoolean modelMacLANVisible = null;
                    boolean modelMacLANVisibleGet = false;
                    if (modelMacLAN != null) {
                        // read model.macLAN.visible
                        modelMacLANVisible = modelMacLAN.visible;
                    }
                    updateRegistration(10, modelMacLANVisible);
                    if (modelMacLANVisible != null) {
                        modelMacLANVisibleGet = modelMacLANVisible.get();
                    }
                    if (modelMacLANVisibleGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                    // read model.macLAN.visible ? View.VISIBLE : View.GONE
                    modelMacLANVisibility = ((modelMacLANVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // deviceModel is a plain field, so the model item's hint changes only on full or model
            // passes.
            if ((dirtyFlags & 0xa000L) != 0) {
                if (model != null) {
                    // read model.deviceModel
                    modelDeviceModel = model.deviceModel;
                }
            }
        }
        // 0x2008320000 is the union of the branch bits set above: prepared true, owner true on a
        // full pass, SSID null, SSID present and owner true. Each read below happens only when its
        // condition chose it.
        if ((dirtyFlags & 0x2008320000L) != 0) {

            // isBound, like mIsOwner, is not observed, so a later change to it shows only after a
            // model change or a full pass.
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (model != null) {
                    // read model.isBound
                    modelIsBound = model.isBound;
                }
            }
            // Either SSID bit means the device block ran in this pass; the node is fetched again
            // here for whichever branch was taken.
            if ((dirtyFlags & 0x300000L) != 0) {
                if (model != null) {
                    // read model.device
                    modelDevice = model.device;
                }
                updateRegistration(7, modelDevice);
                if (modelDevice != null) {
                    modelDeviceGet = modelDevice.get();
                }
                // Ethernet support is asked only when there is no SSID, and a null node counts as
                // no Ethernet. The answer selects 0x8000000000 or 0x4000000000.
                if ((dirtyFlags & 0x200000L) != 0) {
                    // read model.device.supportEth()
                    modelDeviceSupportEth = ((modelDeviceGet) != null) ? (modelDeviceGet.supportEth()) : (false);
                    if (modelDeviceSupportEth) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (modelDeviceGet != null) {
                        // read model.device.wifiSSID
                        modelDeviceWifiSSID = modelDeviceGet.wifiSSID;
                    }
                }
            }
            // firmwareBadge is read and observed under id 9 only while newFirmwarePrepared is
            // true. While it is false, a badge change still sets 0x200 and reruns the flag read,
            // which then skips this block.
            if ((dirtyFlags & 0x2000000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelFirmwareBadgeField = null;
                if (model != null) {
                    // read model.firmwareBadge
                    modelFirmwareBadgeField = model.firmwareBadge;
                }
                updateRegistration(9, modelFirmwareBadgeField);
                if (modelFirmwareBadgeField != null) {
                    modelFirmwareBadge = modelFirmwareBadgeField.get();
                }
            }
            // supportUpgradeFirmware is read and observed under id 11 only for an owner; otherwise
            // it keeps its default false.
            if ((dirtyFlags & 0x20000L) != 0) {
                androidx.databinding.ObservableBoolean modelSupportUpgradeFirmwareField = null;
                if (model != null) {
                    // read model.supportUpgradeFirmware
                    modelSupportUpgradeFirmwareField = model.supportUpgradeFirmware;
                }
                updateRegistration(11, modelSupportUpgradeFirmwareField);
                if (modelSupportUpgradeFirmwareField != null) {
                    modelSupportUpgradeFirmware = modelSupportUpgradeFirmwareField.get();
                }
            }
        }
        // Worked cases: owner with support true gives VISIBLE. A non-owner never had support read,
        // so it stays false and the upgrade item is GONE.
        if ((dirtyFlags & 0xa800L) != 0) {
            // read model.mIsOwner ? model.supportUpgradeFirmware : false
            boolean showFirmwareUpgrade = ((modelMIsOwner) ? (modelSupportUpgradeFirmware) : (false));
            if (showFirmwareUpgrade) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
            itemFirmwareUpgradeVisibility = ((showFirmwareUpgrade) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked cases: owner and bound gives hideOwner true, so the owner item is GONE. A
        // non-owner, or an owner with isBound false, keeps it VISIBLE.
        if ((dirtyFlags & 0xa000L) != 0) {
            // read model.mIsOwner ? model.isBound : false
            boolean hideOwner = ((modelMIsOwner) ? (modelIsBound) : (false));
            if (hideOwner) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            ownerItemVisibility = ((hideOwner) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Badge text is the model's badge when new firmware is prepared and null otherwise; for
        // example, prepared false gives null whatever firmwareBadge holds.
        if ((dirtyFlags & 0xa204L) != 0) {
            // read model.newFirmwarePrepared ? model.firmwareBadge : null
            itemFirmwareUpgradeBadge = ((modelNewFirmwarePrepared) ? (modelFirmwareBadge) : (null));
        }
        // Reached when the SSID is null and the device has no Ethernet; the hint on the next step
        // then takes this SSID value.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (modelDeviceGet != null) {
                // read model.device.wifiSSID
                modelDeviceWifiSSID = modelDeviceGet.wifiSSID;
            }
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            // without a Wi-Fi SSID, Ethernet devices show the wired label
            networkItemHint = ((modelDeviceSupportEth) ? (networkItem.getResources().getString(R.string.devsettings_info_wired)) : (modelDeviceWifiSSID));
        }
        // A non-null SSID overrides the branch above. For example, SSID "HomeNet" shows "HomeNet"
        // even on an Ethernet-capable device, because supportEth is never asked in that case.
        if ((dirtyFlags & 0xa080L) != 0) {
            if (!modelDeviceWifiSSIDNull) {
                networkItemHint = modelDeviceWifiSSID;
            }
        }
        else {
            // When neither the device nor the model changed, the hint is not needed, because
            // networkItem is updated only under 0xa080.
            networkItemHint = null;
        }

        // Listeners are attached only on full passes. They read mPresenter at click time, so a
        // presenter change needs no re-attach. The device model, network and owner items get no
        // click listener.
        if ((dirtyFlags & 0x8000L) != 0) {
            NvBindingUtils.setOnClick(this.itemDeviceName, mCallback3);
            NvBindingUtils.setOnClick(this.itemFirmwareUpgrade, mCallback9);
            NvBindingUtils.setOnClick(this.ipv4WlanItem, mCallback7);
            NvBindingUtils.setOnClick(this.ipv4LanItem, mCallback8);
            NvBindingUtils.setOnClick(this.serialNumberItem, mCallback2);
            NvBindingUtils.setOnClick(this.firmwareVersionItem, mCallback4);
            NvBindingUtils.setOnClick(this.macWlanItem, mCallback5);
            NvBindingUtils.setOnClick(this.macLanItem, mCallback6);
            this.titleBar.setOnLeftBtnClick(mCallback1);
        }
        // The name item's right button shows only for an owner; with a null model mIsOwner stays
        // false and the button is hidden.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.itemDeviceName.setNvShowRightBtn(modelMIsOwner);
            this.deviceModelItem.setNvHint(modelDeviceModel);
            this.ownerItem.setVisibility(ownerItemVisibility);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            this.itemFirmwareUpgrade.setVisibility(itemFirmwareUpgradeVisibility);
        }
        // The badge style follows newFirmwarePrepared alone (0xa004), while the badge text also
        // follows firmwareBadge (0xa204).
        if ((dirtyFlags & 0xa004L) != 0) {
            this.itemFirmwareUpgrade.setNvAsBadge(modelNewFirmwarePrepared);
        }
        if ((dirtyFlags & 0xa204L) != 0) {
            this.itemFirmwareUpgrade.setNvBadge(itemFirmwareUpgradeBadge);
        }
        // The mask 0xb000 matches the one under which modelIpv4WLANVisibility was computed, so the
        // value set here is always freshly derived.
        if ((dirtyFlags & 0xb000L) != 0) {
            this.ipv4WlanItem.setVisibility(modelIpv4WLANVisibility);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            this.ipv4WlanItem.setNvHint(modelIpv4WLANValue);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            this.ipv4LanItem.setVisibility(modelIpv4LANVisibility);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            this.ipv4LanItem.setNvHint(modelIpv4LANValue);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            this.upgradeTipsText.setVisibility(modelShowUpgradeFirmwareTipsVisibility);
        }
        // All four device-derived hints are refreshed together whenever the device field or the
        // model changes.
        if ((dirtyFlags & 0xa080L) != 0) {
            this.serialNumberItem.setNvHint(modelDeviceGetSerialNumber);
            this.networkItem.setNvHint(networkItemHint);
            this.firmwareVersionItem.setNvHint(modelDeviceGetShortFirmware);
            this.ownerItem.setNvHint(modelDeviceGetVisibleOwnerName);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            this.macWlanItem.setVisibility(modelMacWLANVisibility);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            this.macWlanItem.setNvHint(modelMacWLANValue);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            this.macLanItem.setVisibility(modelMacLANVisibility);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            this.macLanItem.setNvHint(modelMacLANValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids were fixed in the constructor: 1 title-bar back button, 2 serial number, 3
        // device name, 4 firmware version, 5 MAC WLAN, 6 MAC LAN, 7 IPv4 WLAN, 8 IPv4 LAN, 9
        // firmware upgrade. With no presenter set, any click does nothing.
        switch(sourceId) {
            // Ids 2, 4, 5, 6, 7 and 8 all call copyToClipboard with the clicked view, so one
            // presenter method serves every copyable item.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;



                // The test is made on the local copy, so a presenter cleared between the check and
                // the call cannot cause a null dereference.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.copyToClipboard(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.copyToClipboard(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.copyToClipboard(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.copyToClipboard(callbackArg_0);
                }
                break;
            }
            // The back button is the only action that passes no view to the presenter.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBackBtnClick();
                }
                break;
            }
            // A click on the device-name item asks the presenter to rename, passing the clicked
            // view.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.renameDevice(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.copyToClipboard(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.copyToClipboard(callbackArg_0);
                }
                break;
            }
            // The firmware-upgrade item, visible only for an owner whose device supports upgrade,
            // starts the firmware check with the clicked view.
            case 9: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.checkUpdateFirmware(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
