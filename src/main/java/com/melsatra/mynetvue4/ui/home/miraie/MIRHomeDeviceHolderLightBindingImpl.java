/*
 * Binds a light device list item: it finds the item's views and turns the device, debugUIVisible
 * and router variables into text, text color, drawable, visibility and click handling. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits and refreshes only the view groups whose mask
 * matches. Device data reaches the views through MIRDeviceUtils, and debugUIVisible controls two
 * visibilities. The router is read only when a click arrives, and the listener's id picks which
 * router method is called.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MIRHomeDeviceHolderLightBindingImpl extends MIRHomeDeviceHolderLightBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback168;
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback167;
    // status
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills the 12 slots, placing tagged views by their tag index and
     * the two id-only views through sViewsWithIds. The private constructor then casts each slot to
     * its view type.
     */
    public MIRHomeDeviceHolderLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MIRHomeDeviceHolderLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.NVTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find these views. device_state and
        // snapshot were found by id and carry no such tag, so they are left alone.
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
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding call on
        // the same root can return it instead of mapping the views again.
        setRootTag(root);
        // listeners
        mCallback168 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // The ids 1, 2 and 3 are the sourceId values that _internalCallbackOnClick switches on.
        // mCallback167 carries 1, mCallback168 carries 2 and mCallback169 carries 3.
        mCallback169 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback167 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners exist, because the first binding pass it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x8. Each mask in executeBindings (0x9, 0xa and 0x8)
                // contains 0x8, so the next pass refreshes every view group, and that includes
                // attaching the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After setRouter alone this reports true until the
            // next pass clears the flags, even though that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 9, 8 and 47 select device, debugUIVisible and router, and any other id returns
        // false. For id 8, a null value throws NullPointerException when it is unboxed, and a
        // value of the wrong type throws ClassCastException for any of the three ids.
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
     * Assigns the field before setting bit 0x1, and notifyPropertyChanged(9) informs registered
     * callbacks before the rebind is requested.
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
     * Bit 0x2 falls only inside the 0xa mask, so only the serial-number and type visibilities are
     * recomputed.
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
     * Bit 0x4 matches none of the masks in executeBindings. A new router takes effect at the next
     * click, because _internalCallbackOnClick reads mRouter when that click arrives.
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
        // Copies and zeroes the flags in one locked step. A setter that runs afterwards sets its
        // bit again and requests another pass, so its change is not dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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

        // 0x9 covers a device change or a full invalidate. For example, setDevice alone leaves
        // 0x1: 0x1 & 0x9 = 0x1, so this block runs, while 0x1 & 0xa and 0x1 & 0x8 are both 0 and
        // those groups are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // Only the name read is guarded. With a null device the name stays null, but the
                // MIRDeviceUtils calls below still run and receive the null device.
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
        // 0xa covers a debugUIVisible change or a full invalidate. Both results come from one
        // test: true gives View.VISIBLE and false gives View.GONE.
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
        // Applies the device results: the name, the state text and its color, the status drawable
        // on mboundView7, and mboundView2, which is VISIBLE when isOffline is true and GONE when
        // it is false.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceDeviceName);
            this.mboundView2.setVisibility(deviceOffLineDeviceStatusImageViewAndroidVisibilityVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceQuartetDeviceStateTextViewAndroidTextDevice);
            this.mboundView3.setTextColor(deviceOffLine2deviceOffLineDeviceStatusImageView0deviceQuartetDeviceStateTextViewAndroidTextColorDeviceOnLineAndDeviceColorDeviceOnLine);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, deviceOffLine1deviceDeviceStatusImageViewAndroidSrcDeviceUtilsGetDeviceStatusDrawableRefContextDevice);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // When debugUIVisible is false, GONE removes the serial-number and type views from the
            // row's layout entirely.
            this.deviceSerialNumber.setVisibility(debugUIVisibleDeviceCardSNTextViewDebugUIVisibleDeviceSerialNumberVisibleGone1);
            this.deviceType.setVisibility(debugUIVisibleDeviceCardSNTextViewDebugUIVisibleDeviceSerialNumberVisibleGone);
        }
        // 0x8 is set only by invalidateAll, so the listeners are attached on the first pass and
        // are not attached again by setter-driven passes.
        if ((dirtyFlags & 0x8L) != 0) {

            // mboundView4 gets id 1 (switchLight), mboundView5 gets id 2 (showSettings) and
            // mboundView6 gets id 3 (playLiveVideo).
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback167);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback168);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback169);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // router != null
        boolean routerJavaLangObjectNull = false;
        // device
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
        // router
        com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;



        // An unknown sourceId matches no case and does nothing. In every case, nothing happens
        // while no router is set, and the device handed on may be null.
        switch(sourceId) {
            case 1: {
                // router != null
                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull) {




                    // Passes the root view's context, not the clicked view, together with whatever
                    // device is bound when the click arrives.
                    router.switchLight(getRoot().getContext(), device);
                }
                break;
            }
            case 2: {
                // router != null
                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull) {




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
     * The constructor registers no observable fields (local field count 0), so there is nothing to
     * react to and the method reports no change.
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
