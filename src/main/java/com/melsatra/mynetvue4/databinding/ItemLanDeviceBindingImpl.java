/*
 * Binds one LAN device row to a QuickAddDeviceActivity.LanDeviceModel and a selection string. The
 * device's serial number, address, local key and Wi-Fi SSID go into text views, the model's status
 * text goes into the status view, its canBeAdded flag sets the add button's visibility, and the
 * row background changes when the selection matches the serial number. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed, re-registering the model's
 * observable fields so their later changes come back through onFieldChange.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ItemLanDeviceBindingImpl extends ItemLanDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views looked up only by id go to indices 7 and 8 of the bindings array, after the tagged
        // views at indices 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_brief, 7);
        sViewsWithIds.put(R.id.btn_play, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    /**
     * Bits are 0x1 status text changed, 0x2 canBeAdded changed, 0x4 model replaced, 0x8 selection
     * replaced and 0x10 full refresh. Starting at -1 sets every bit, so hasPendingBindings reports
     * true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemLanDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 9 views, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemLanDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 holds the model's
        // status text and slot 1 its canBeAdded flag.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // The mapping tags are cleared once the views are found, and setRootTag then ties this
        // binding to the root view.
        this.btnAdd.setTag(null);
        this.deviceId.setTag(null);
        this.item.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the current variables, which are still
        // null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x10, which every mask in
            // executeBindings includes, so the next pass refreshes all views.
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
        // Ids 34 and 51 are the same ids that setModel and setSelection pass to
        // notifyPropertyChanged; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity.LanDeviceModel) variable);
        }
        else if (51 == variableId) {
            setSelection((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity.LanDeviceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x15, 0x16, 0x1c and 0x14, so a new model refreshes the
            // status, the add button, the device texts and the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSelection(@Nullable java.lang.String Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x1c, so a new selection re-reads the serial number and
            // redraws the background but leaves the text views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. A true return asks
        // the framework for another binding pass.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCanBeAdded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStatusText(androidx.databinding.ObservableField<java.lang.String> ModelStatusText, int fieldId) {
        // Field id 0 is what an observable sends when its whole value is set; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCanBeAdded(androidx.databinding.ObservableBoolean ModelCanBeAdded, int fieldId) {
        // Bit 0x2 falls only in mask 0x16, so a flip of canBeAdded touches nothing but the add
        // button.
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
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelCanBeAdd = 0;
        java.lang.String ModelStatusTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelStatusText = null;
        androidx.databinding.ObservableBoolean ModelCanBeAdded = null;
        java.lang.String serialNumber = null;
        java.lang.String Selection = mSelection;
        com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity.LanDeviceModel Model = mModel;
        boolean ModelCanBeAddedGet = false;
        android.graphics.drawable.Drawable selectionImplCastdynamicCastBackgroundFromDrawableImplemViewCom = null;
        boolean BooleanBox3Selection_serialNumberDynamicUtil_isEqualBoolean = false;
        java.lang.String ModelDeviceWifiSSID = null;
        java.lang.String ModelDeviceLocalKey = null;
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode ModelDevice = null;
        java.lang.String ModelAddressString = null;

        // 0x1f covers all five input bits; when none of them is set, every read below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (Model != null) {
                    // read Model.statusText
                    ModelStatusText = Model.getStatusText();
                }
                // Runs even when the model or the field is null, so slot 0 always follows the
                // current model's field. In that case the status text stays null and the status
                // view is emptied.
                updateRegistration(0, ModelStatusText);
                if (ModelStatusText != null) {
                    // read Model.statusText.get()
                    ModelStatusTextGet = ModelStatusText.get();
                }
            }
            // True gives VISIBLE and false gives GONE, so a null model or null flag removes the
            // add button from the layout rather than just hiding it.
            if((dirtyFlags & 0x16L) != 0) {
                if (Model != null) {
                    // read Model.canBeAdded
                    ModelCanBeAdded = Model.getCanBeAdded();
                }
                updateRegistration(1, ModelCanBeAdded);
                if (ModelCanBeAdded != null) {
                    // read Model.canBeAdded.get()
                    ModelCanBeAddedGet = ModelCanBeAdded.get();
                }
                if((dirtyFlags & 0x16L) != 0) {
                        if(ModelCanBeAddedGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                    // read Model.canBeAdded.get() ? View.VISIBLE : View.GONE
                    ModelCanBeAdd = ((ModelCanBeAddedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x1c reads the device both for the text fields (bits 0x14) and for the serial
            // number that the selection check needs (bit 0x8 as well).
            if ((dirtyFlags & 0x1cL) != 0) {
                if (Model != null) {
                    // read Model.device
                    ModelDevice = Model.getDevice();
                }
                // Address, local key and SSID are read only on a model replacement or a full
                // refresh, since a selection change alone can't alter them. A null device leaves
                // all three null.
                if ((dirtyFlags & 0x14L) != 0 && ModelDevice != null) {
                    // read Model.device.wifiSSID
                    ModelDeviceWifiSSID = ModelDevice.wifiSSID;
                    // read Model.device.getLocalKey()
                    ModelDeviceLocalKey = ModelDevice.getLocalKey();
                    // read Model.device.address
                    ModelAddressString = ModelDevice.address;
                }
                if (ModelDevice != null) {
                    // read Model.device.getSerialNumber()
                    serialNumber = ModelDevice.getSerialNumber();
                }
            }
        }

        // With no model and no selection, serialNumber and Selection are both null, so the
        // comparison is true and the highlighted drawable is chosen.
        if ((dirtyFlags & 0x1cL) != 0) {

        // read selection == serialNumber
        BooleanBox3Selection_serialNumberDynamicUtil_isEqualBoolean = (Selection)==(serialNumber);
            if((dirtyFlags & 0x1cL) != 0) {
                    if(BooleanBox3Selection_serialNumberDynamicUtil_isEqualBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
        // highlighted bottom line for the selected device, plain one otherwise
        selectionImplCastdynamicCastBackgroundFromDrawableImplemViewCom = androidx.appcompat.content.res.AppCompatResources.getDrawable(item.getContext(),(BooleanBox3Selection_serialNumberDynamicUtil_isEqualBoolean)?(com.melsatra.client.ui.device.add.R.drawable.nv_bottom_line_hl_bg):(com.melsatra.client.ui.device.add.R.drawable.nv_bottom_line_bg));
        }
        // Each view is written only when one of its inputs changed: mask 0x16 for the add button,
        // 0x14 for the four device texts, 0x1c for the background and 0x15 for the status text.
        if ((dirtyFlags & 0x16L) != 0) {
            this.btnAdd.setVisibility(ModelCanBeAdd);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The deviceId view shows the serial number, but it is rewritten only on a model
            // replacement or a full refresh, not on a selection change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceId, serialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelAddressString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModelDeviceLocalKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelDeviceWifiSSID);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.item, selectionImplCastdynamicCastBackgroundFromDrawableImplemViewCom);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, ModelStatusTextGet);
        }
    }
}
