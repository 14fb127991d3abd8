/*
 * Binds one motion event row: from the item's motion event it shows the time, a device name and an
 * own-or-shared label, and it forwards clicks on the row to the presenter. setItem sets bit 0x1
 * and setPresenter bit 0x2. executeBindings recomputes the texts only for bits 0x1 or 0x4, while
 * the click path reads the presenter and item at click time, so a presenter change needs no view
 * update. The root's click listener is applied only on a full invalidate, bit 0x4.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class RenvizaMotionItemBindingImpl extends RenvizaMotionItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The border and image are found only by id at slots 4 and 5; they carry no expressions,
        // so their tags are left alone, unlike the three text views at slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_border, 4);
        sViewsWithIds.put(R.id.item_image, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public RenvizaMotionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RenvizaMotionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.deviceName.setTag(null);
        this.deviceOwnType.setTag(null);
        this.eventTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // mCallback7 is built just before this with this binding and source id 1 and is kept
        // across rebinds; invalidateAll sets 0x4, which lies in both the 0x4 and 0x5 masks, so the
        // first pass attaches it and sets all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 28 and 46 route to setItem and setPresenter, the same ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (28 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask tested by executeBindings, so this rebind changes no view; the
            // new presenter is picked up on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem item = mItem;
        com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent motionEvent = null;
        com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionPresenter presenter = mPresenter;
        java.lang.String deviceOwnTypeAndroidStringOwnItemMDeviceAndroidStringSharedItemMDeviceEventMDeviceName = null;
        java.lang.String eventMTime = null;
        java.lang.String itemMDeviceEventMSerialNumber = null;
        java.lang.String eventMDeviceName = null;
        java.lang.String itemMDeviceEventMDeviceName = null;
        boolean eventMIsMyDevice = false;
        boolean itemMDeviceNull = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null item or a null motion event leaves time and name null and the device flag
            // false, which yields the shared label and a null device name.
            if (item != null) {
                // read item.motionEvent
                motionEvent = item.getMotionEvent();
            }


                if (motionEvent != null) {
                    // read item.motionEvent.mTime
                    eventMTime = motionEvent.mTime;
                    // read item.motionEvent.mIsMyDevice
                    eventMIsMyDevice = motionEvent.mIsMyDevice;
                    // read item.motionEvent.mDeviceName
                    eventMDeviceName = motionEvent.mDeviceName;
                }
            // Bits 0x8, 0x10, 0x20 and 0x40 are set only on this local copy to record which branch
            // was taken, so they last for this pass alone.
            if((dirtyFlags & 0x5L) != 0) {
                if(eventMIsMyDevice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.motionEvent.mIsMyDevice ? @string/own : @string/shared
                deviceOwnTypeAndroidStringOwnItemMDeviceAndroidStringSharedItemMDeviceEventMDeviceName = ((eventMIsMyDevice) ? (deviceOwnType.getResources().getString(R.string.own)) : (deviceOwnType.getResources().getString(R.string.shared)));


                // read item.motionEvent.mDeviceName == null
                itemMDeviceNull = (eventMDeviceName) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemMDeviceNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.motionEvent.mSerialNumber only when the device name is missing
                if (((dirtyFlags & 0x10L) != 0) && motionEvent != null) {
                    itemMDeviceEventMSerialNumber = motionEvent.mSerialNumber;
                }


                // read item.motionEvent.mDeviceName
                itemMDeviceEventMDeviceName = eventMDeviceName;
        }

        java.lang.String deviceNameVar = null;
        if ((dirtyFlags & 0x5L) != 0) {

                // Example: an event with mDeviceName null and mIsMyDevice true shows its serial
                // number as the name and the own string as the label; once a name is set, the name
                // is shown whatever the serial number is.
                deviceNameVar = itemMDeviceNull ? itemMDeviceEventMSerialNumber : itemMDeviceEventMDeviceName;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 0x4 reaches this line, so setItem alone never reattaches the unchanged
            // listener.
            NvBindingUtils.setOnClick(this.mboundView0, mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceNameVar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceOwnType, deviceOwnTypeAndroidStringOwnItemMDeviceAndroidStringSharedItemMDeviceEventMDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, eventMTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Presenter
        com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionPresenter presenter = mPresenter;
        // item
        com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem item = mItem;



        // sourceId is not consulted because this row has one callback; with no presenter the click
        // is dropped, otherwise the root's context and the current item, which may be null, go to
        // onItemClick.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(getRoot().getContext(), item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.motionEvent.mDeviceName
        flag 4 (0x10L): item.motionEvent.mDeviceName
        flag 5 (0x20L): item.motionEvent.mIsMyDevice
        flag 6 (0x40L): item.motionEvent.mIsMyDevice
    flag mapping end*/
}
