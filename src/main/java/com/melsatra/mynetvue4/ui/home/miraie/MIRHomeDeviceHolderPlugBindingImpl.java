/*
 * Binds a plug device list item. It locates the views once, then maps the device, debugUIVisible
 * and router variables onto text, text color, a drawable, visibilities and three click handlers.
 * Each setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings takes and clears those bits and redraws only the groups whose mask
 * matches. Device values come from MIRDeviceUtils. Clicks are resolved at click time from the
 * current router and device, and the first handler toggles the plug by sending the negation of
 * device.switchOn.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MIRHomeDeviceHolderPlugBindingImpl extends MIRHomeDeviceHolderPlugBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_state, 10);
        sViewsWithIds.put(R.id.snapshot, 11);
    }
    // views
    @NonNull
    private final com.melsatra.android.view.ShadowedLinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback114;
    // status
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root into 12 slots, using view tags for slots 0 to 9 and sViewsWithIds for
     * slots 10 and 11. The private constructor casts them to their view types.
     */
    public MIRHomeDeviceHolderPlugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MIRHomeDeviceHolderPlugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.NVTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Removes the binding tags used to locate these views during mapping. The two views found
        // by id never had such tags, so they are skipped.
        this.deviceName.setTag(null);
        this.deviceSerialNumber.setTag(null);
        this.deviceType.setTag(null);
        this.mboundView0 = (com.melsatra.android.view.ShadowedLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root view, so binding the same root again can return this
        // object instead of scanning the views a second time.
        setRootTag(root);
        // listeners
        mCallback115 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // _internalCallbackOnClick dispatches on these sourceId values: mCallback114 carries 1,
        // mCallback115 carries 2 and mCallback116 carries 3.
        mCallback116 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback114 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Placed after the listeners are built, because the pass it schedules is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x8, which is part of all three masks (0x9, 0xa and
                // 0x8), so the next pass recomputes everything and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit means pending. After a lone setRouter this stays true until the next pass
            // clears the flags, although no view changes in that pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 9 means device, 8 means debugUIVisible and 47 means router, and any other id reports
        // false. The boolean cast for id 8 throws on null, and each cast throws ClassCastException
        // on a value of the wrong type.
        boolean variableSet = true;
        // 9: device, 8: debugUIVisible, 47: router
        if (9 == variableId) {
            setDevice((com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode) variable);
        }
        else if (8 == variableId) {
            setDebugUIVisible((boolean) variable);
        }
        else if (47 == variableId) {
            setRouter((com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the device and then sets bit 0x1 under the lock. notifyPropertyChanged(9) runs before
     * the rebind is requested.
     */
    public void setDevice(@Nullable com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only the 0xa mask holds bit 0x2, so this affects just the serial-number and type
     * visibilities.
     */
    public void setDebugUIVisible(boolean DebugUIVisible) {
        this.mDebugUIVisible = DebugUIVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes 0x4. The router is used at the next click, because the
     * click handler reads mRouter at that moment.
     */
    public void setRouter(@Nullable com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter Router) {
        this.mRouter = Router;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags atomically. A setter that runs afterwards sets its bit again
        // and requests another pass, so nothing it changes is missed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so one pass works from a single set of values.
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
        boolean debugUIVisible = mDebugUIVisible;
        com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
        java.lang.String deviceDeviceName = null;
        int deviceOffLineDeviceStatusImageViewAndroidVisibilityVISIBLEViewGONE = 0;
        int deviceOffLine2deviceOffLineDeviceStatusImageView0deviceQuartetDeviceStateTextViewAndroidTextColorDeviceOnLineAndDeviceColorDeviceOnLine = 0;
        int debugUIVisibleDeviceCardSNTextViewDebugUIVisibleDeviceSerialNumberVisibleGone = 0;
        android.graphics.drawable.Drawable deviceOffLine1deviceDeviceStatusImageViewAndroidSrcDeviceUtilsGetDeviceStatusDrawableRefContextDevice = null;
        boolean deviceOffLine = false;
        java.lang.String deviceQuartetDeviceStateTextViewAndroidTextDevice = null;
        int debugUIVisibleDeviceCardSNTextViewDebugUIVisibleDeviceSerialNumberVisibleGone1 = 0;

        // Runs for a device change or a full invalidate. After setDebugUIVisible alone the flags
        // are 0x2, and 0x2 & 0x9 = 0, so none of the MIRDeviceUtils calls run.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null device leaves the name null. The MIRDeviceUtils calls below are still
                // made, with the null device.
                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                }
                // read MIRDeviceUtils.getDeviceStateColor(context, device)
                deviceOffLine2deviceOffLineDeviceStatusImageView0deviceQuartetDeviceStateTextViewAndroidTextColorDeviceOnLineAndDeviceColorDeviceOnLine = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStateColor(getRoot().getContext(), device);
                // read MIRDeviceUtils.getDeviceStatusDrawable(context, device)
                deviceOffLine1deviceDeviceStatusImageViewAndroidSrcDeviceUtilsGetDeviceStatusDrawableRefContextDevice = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStatusDrawable(getRoot().getContext(), device);
                // read MIRDeviceUtils.isOffline(device)
                deviceOffLine = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.isOffline(device);
                // read MIRDeviceUtils.getDeviceState(context, device)
                deviceQuartetDeviceStateTextViewAndroidTextDevice = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceState(getRoot().getContext(), device);
            if((dirtyFlags & 0x9L) != 0) {
                if(deviceOffLine) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read MIRDeviceUtils.isOffline(device) ? View.VISIBLE : View.GONE
                deviceOffLineDeviceStatusImageViewAndroidVisibilityVISIBLEViewGONE = ((deviceOffLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a debugUIVisible change or a full invalidate. true maps to View.VISIBLE and
        // false to View.GONE, and both results use that same test.
        if ((dirtyFlags & 0xaL) != 0) {


                // read debugUIVisible ? View.VISIBLE : View.GONE
                debugUIVisibleDeviceCardSNTextViewDebugUIVisibleDeviceSerialNumberVisibleGone = ((debugUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xaL) != 0) {
                if(debugUIVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read debugUIVisible ? View.VISIBLE : View.GONE
                debugUIVisibleDeviceCardSNTextViewDebugUIVisibleDeviceSerialNumberVisibleGone1 = ((debugUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes the device results: the name and state text, the state color on mboundView3, the
        // status drawable on mboundView7, and mboundView2, which is shown (VISIBLE) when isOffline
        // is true and otherwise GONE.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceDeviceName);
            this.mboundView2.setVisibility(deviceOffLineDeviceStatusImageViewAndroidVisibilityVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceQuartetDeviceStateTextViewAndroidTextDevice);
            this.mboundView3.setTextColor(deviceOffLine2deviceOffLineDeviceStatusImageView0deviceQuartetDeviceStateTextViewAndroidTextColorDeviceOnLineAndDeviceColorDeviceOnLine);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, deviceOffLine1deviceDeviceStatusImageViewAndroidSrcDeviceUtilsGetDeviceStatusDrawableRefContextDevice);
        }
        // When debugUIVisible is false, the serial-number and type views become GONE and take no
        // room in the row.
        if ((dirtyFlags & 0xaL) != 0) {

            this.deviceSerialNumber.setVisibility(debugUIVisibleDeviceCardSNTextViewDebugUIVisibleDeviceSerialNumberVisibleGone1);
            this.deviceType.setVisibility(debugUIVisibleDeviceCardSNTextViewDebugUIVisibleDeviceSerialNumberVisibleGone);
        }
        // Only invalidateAll sets 0x8, so the click handlers are attached on the first pass, and
        // later setter-driven passes leave them as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            // mboundView4 gets id 1 (switchPlug), mboundView5 gets id 2 (showSettings) and
            // mboundView6 gets id 3 (playLiveVideo).
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback114);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback115);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback116);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // router != null
        boolean routerJavaLangObjectNull = false;
        // device.switchOn
        boolean deviceSwitchOn = false;
        // device != null
        boolean device1JavaLangObjectNull = false;
        // !device.switchOn
        boolean deviceSwitchOn1 = false;
        // router
        com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
        // device
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;



        // Any other sourceId falls through and does nothing. No case acts while the router is
        // null.
        switch(sourceId) {
            case 1: {
                // router != null
                routerJavaLangObjectNull = (router) != (null);
                // device != null
                device1JavaLangObjectNull = (device) != (null);
                // Unlike the other cases, switching also needs a device, because device.switchOn
                // is read. With switchOn true, switchPlug receives false, and with switchOn false
                // it receives true.
                if (routerJavaLangObjectNull) {
                    if (device1JavaLangObjectNull) {


                        // device.switchOn
                        deviceSwitchOn = device.switchOn;
                        // !device.switchOn
                        deviceSwitchOn1 = !deviceSwitchOn;


                        // Uses the root view's context, not the clicked view, and the device as
                        // bound when the click arrives.
                        router.switchPlug(getRoot().getContext(), device, deviceSwitchOn1);
                    }
                }
                break;
            }
            case 2: {
                // router != null
                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull) {




                    // The device is passed on without a null check, so showSettings may receive
                    // null.
                    router.showSettings(getRoot().getContext() ,device);
                }
                break;
            }
            case 3: {
                // router != null
                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull) {




                    router.playLiveVideo(device);
                }
                break;
            }
        }
    }

    /**
     * The binding has no observable fields (local field count 0), so every notification is ignored
     * and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): debugUIVisible
        flag 2 (0x4L): router
        flag 3 (0x8L): null
        flag 4 (0x10L): MIRDeviceUtils.isOffline(device) false
        flag 5 (0x20L): MIRDeviceUtils.isOffline(device) true
        flag 6 (0x40L): debugUIVisible false
        flag 7 (0x80L): debugUIVisible true
    flag mapping end*/
}
