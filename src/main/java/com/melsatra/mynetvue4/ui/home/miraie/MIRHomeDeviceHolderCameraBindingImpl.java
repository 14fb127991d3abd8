/*
 * Concrete binding for a camera entry in the home device list. It keeps the cover flag, device
 * node, debug-UI flag and router in fields and records which ones changed in the mDirtyFlags bit
 * set. On executeBindings it pushes only the affected values into the views. Each setter ORs in
 * its own bit (cover 0x1, device 0x2, debug UI 0x4, router 0x8), while invalidateAll sets 0x10,
 * which every update block accepts. Four click listeners, attached once, send taps on the action
 * views to the router along with the current device.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class MIRHomeDeviceHolderCameraBindingImpl extends MIRHomeDeviceHolderCameraBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the snapshot view is found by id, into slot 14. mapBindings fills slots 0 to 13
        // with the views the layout binds, giving the 15 slots requested in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snapshot, 14);
    }
    // views
    @NonNull
    private final com.melsatra.android.view.ShadowedLinearLayout mboundView0;
    /**
     * Each mboundView field keeps a bound view that has no public field, and its number is the
     * slot it was read from.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: 1 is playback,
     * 2 is settings, 3 is messages and 4 is live video.
     */
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback111;

    public MIRHomeDeviceHolderCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MIRHomeDeviceHolderCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class views come from these slots: cover 10, device name 1, serial number 12,
        // state row 3, type icon 13, shared-from text 2 and snapshot 14.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.melsatra.android.view.NVTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            );
        this.cover.setTag(null);
        this.deviceName.setTag(null);
        this.deviceSerialNumber.setTag(null);
        this.deviceState.setTag(null);
        this.deviceType.setTag(null);
        this.mboundView0 = (com.melsatra.android.view.ShadowedLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sharedFrom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 3);
        mCallback110 = new OnClickListener(this, 1);
        mCallback113 = new OnClickListener(this, 4);
        mCallback111 = new OnClickListener(this, 2);
        // The first pass after this call sees the 0x10 bit, so it updates every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x10; nothing
                // is lost because every mask in executeBindings includes 0x10.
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
        // The ids match those the setters pass to notifyPropertyChanged, and an unknown id returns
        // false so the caller knows no such variable exists here. Casting a null value to boolean
        // for ids 5 or 8 throws on unboxing.
        boolean variableSet = true;
        // coverVisible
        if (5 == variableId) {
            setCoverVisible((boolean) variable);
        }
        // device
        else if (9 == variableId) {
            setDevice((com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode) variable);
        }
        // debugUIVisible
        else if (8 == variableId) {
            setDebugUIVisible((boolean) variable);
        }
        // router
        else if (47 == variableId) {
            setRouter((com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoverVisible(boolean CoverVisible) {
        this.mCoverVisible = CoverVisible;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, and requestRebind then schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDebugUIVisible(boolean DebugUIVisible) {
        this.mDebugUIVisible = DebugUIVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter Router) {
        this.mRouter = Router;
        synchronized(this) {
            // No update block tests bit 0x8, so a router change refreshes no view; the click
            // handlers read mRouter when a tap arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter called during the pass
            // therefore marks a fresh bit for the next rebind instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean coverVisible = mCoverVisible;
        NVLocalDeviceNode device = mDevice;
        boolean debugUIVisible = mDebugUIVisible;
        MIRHomeRouter router = mRouter;
        int coverVisibleVISIBLEGONE = 0;
        int deviceStateColor = 0;
        boolean device_isOffline = false;
        Drawable deviceStatusDrawable = null;
        java.lang.String deviceState = null;
        java.lang.String device_deviceName = null;
        java.lang.String device_visibleOwnerName = null;
        int device_isOfflineVISIBLEGONE = 0;
        java.lang.String SharedFromDeviceVisibleOwnerName = null;
        boolean notDebugUIVisible = false;
        int debugUIVisibleVISIBLEGONE = 0;
        boolean device_isOwned = false;
        int ownedGONEVISIBLE = 0;
        int idDeviceNameIdSharedFrom = 0;

        // Mask 0x11 means the cover flag changed or everything was invalidated. The cover then
        // becomes VISIBLE when the flag is true and GONE when it is false.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(coverVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                coverVisibleVISIBLEGONE = ((coverVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Under mask 0x12, MIRDeviceUtils supplies the state colour, the offline flag, the
                // status drawable and the state text, each using the root view's context.
                deviceStateColor = MIRDeviceUtils.getDeviceStateColor(getRoot().getContext(), device);
                device_isOffline = MIRDeviceUtils.isOffline(device);
                deviceStatusDrawable = MIRDeviceUtils.getDeviceStatusDrawable(getRoot().getContext(), device);
                deviceState = MIRDeviceUtils.getDeviceState(getRoot().getContext(), device);
            if((dirtyFlags & 0x12L) != 0) {
                if(device_isOffline) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // With no device the name and owner stay null, so the name text is set to null.
            if (device != null) {
                device_deviceName = device.getDeviceName();
                device_visibleOwnerName = device.getVisibleOwnerName();
            }

                // An offline device makes mboundView4 VISIBLE, and an online one makes it GONE.
                device_isOfflineVISIBLEGONE = ((device_isOffline) ? (View.VISIBLE) : (View.GONE));
                // The shared-from resource string is prefixed to the owner name. The text is
                // written in the 0x12 block but only shows while sharedFrom is visible.
                SharedFromDeviceVisibleOwnerName = sharedFrom.getResources().getString(R.string.DeviceList_Text_SharedFrom) + device_visibleOwnerName;
        }
        // Mask 0x16 covers device or debug-UI changes because ownership depends on both. The
        // serial number and type icon visibility use the narrower mask 0x14.
        if ((dirtyFlags & 0x16L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(debugUIVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            notDebugUIVisible = !debugUIVisible;
            // Bit 0x2000 marks the case where the debug UI is shown, and the next block tests it
            // to decide whether to read ownership.
            if((dirtyFlags & 0x16L) != 0) {
                if(notDebugUIVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                debugUIVisibleVISIBLEGONE = ((debugUIVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // the owner is only read while the debug UI is shown
        if ((dirtyFlags & 0x2000L) != 0) {
            if (device != null) {
                // With a null device, device_isOwned keeps its false default.
                device_isOwned = device.isOwned();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // without the debug UI the device counts as owned, which hides the sharer line
            device_isOwned = ((notDebugUIVisible) ? (true) : (device_isOwned));
            if((dirtyFlags & 0x16L) != 0) {
                if(device_isOwned) {
                        dirtyFlags |= 0x10400L;
                }
                else {
                        dirtyFlags |= 0x8200L;
                }
            }

                // For example, with the debug UI shown and a device that is not owned, sharedFrom
                // becomes VISIBLE and the state row is placed below shared_from. Every other case
                // hides sharedFrom and places the state row below device_name.
                ownedGONEVISIBLE = ((device_isOwned) ? (View.GONE) : (View.VISIBLE));
                idDeviceNameIdSharedFrom = ((device_isOwned) ? (R.id.device_name) : (R.id.shared_from));
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.cover.setVisibility(coverVisibleVISIBLEGONE);
        }
        // Each group of views is written under the same mask that produced its values, so an
        // unrelated change leaves these views untouched.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.deviceName, device_deviceName);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, deviceStatusDrawable);
            this.mboundView4.setVisibility(device_isOfflineVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView5, deviceState);
            this.mboundView5.setTextColor(deviceStateColor);
            TextViewBindingAdapter.setText(this.sharedFrom, SharedFromDeviceVisibleOwnerName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.deviceSerialNumber.setVisibility(debugUIVisibleVISIBLEGONE);
            this.deviceType.setVisibility(debugUIVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // setLayoutBelow receives the id chosen above, so the state row follows whichever of
            // the name line and the shared-from line is visible.
            NvCommonBindingUtils.setLayoutBelow(this.deviceState, idDeviceNameIdSharedFrom);
            this.sharedFrom.setVisibility(ownedGONEVISIBLE);
        }
        // Only a full invalidation attaches the listeners. They are fixed objects that read
        // mDevice and mRouter at click time, so later setter calls need no rebinding.
        if ((dirtyFlags & 0x10L) != 0) {

            NvBindingUtils.setOnClick(this.mboundView6, mCallback110);
            NvBindingUtils.setOnClick(this.mboundView7, mCallback111);
            NvBindingUtils.setOnClick(this.mboundView8, mCallback112);
            NvBindingUtils.setOnClick(this.mboundView9, mCallback113);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mRouter and mDevice as they are at the moment of the tap and does
        // nothing when the router is null. The device is passed on even when it is null.
        switch(sourceId) {
            case 3: {
                // router != null
                boolean router_javaLangObjectNull = false;
                // device
                com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
                // router
                com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;

                router_javaLangObjectNull = (router) != (null);
                if (router_javaLangObjectNull) {

                    router.showMessages(getRoot().getContext(), device);
                }
                break;
            }
            case 1: {
                // router != null
                boolean router_javaLangObjectNull = false;
                // device
                com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
                // router
                com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;

                router_javaLangObjectNull = (router) != (null);
                if (router_javaLangObjectNull) {

                    router.playback(getRoot().getContext(), device);
                }
                break;
            }
            case 4: {
                // router
                com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
                // router != null
                boolean router_javaLangObjectNull = false;
                // device
                com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;

                router_javaLangObjectNull = (router) != (null);
                if (router_javaLangObjectNull) {

                    // Live video is the only action that is passed no context.
                    router.playLiveVideo(device);
                }
                break;
            }
            case 2: {
                // device
                com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
                // router != null
                boolean router_javaLangObjectNull = false;
                // router
                com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;

                router_javaLangObjectNull = (router) != (null);
                if (router_javaLangObjectNull) {

                    router.showSettings(getRoot().getContext(), device);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
