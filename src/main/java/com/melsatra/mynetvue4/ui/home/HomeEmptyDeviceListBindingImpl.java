/*
 * Keeps the empty-device-list screen in step with the offline flag. setOffline stores the value,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later reads the flag and updates the
 * check box's top drawable and text, plus the visibility of the second text view. mDirtyFlags is
 * the state shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and every
 * access to it is inside synchronized(this). The constructor maps the three tagged views, clears
 * their tags and ends with invalidateAll, so the first pass applies the current mOffline.
 */
package com.melsatra.mynetvue4.ui.home;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.R;

public class HomeEmptyDeviceListBindingImpl extends HomeEmptyDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;

    public HomeEmptyDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns three slots: 0 is the root RelativeLayout, 1
        // the check box and 2 the text view, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeEmptyDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            );
        // Clears the binding tags once the views are mapped. setRootTag then tags the root, so
        // bind can later find this binding from the view.
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; without it the views keep the layout's static
        // content until setOffline is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bits. 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any setter, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the generated id of the "offline" variable
        if (38 == variableId) {
            // The cast unboxes the value, so a null variable throws NullPointerException and a
            // non-Boolean throws ClassCastException. Any other id returns false, telling the
            // caller this binding has no such variable.
            setOffline((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffline(boolean Offline) {
        this.mOffline = Offline;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept; one pass clears both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 38. requestRebind then schedules executeBindings instead
        // of running it now.
        notifyPropertyChanged(38);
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
            // Copies and clears under the lock. A setOffline call that arrives during this pass
            // sets a fresh bit that triggers the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the drawable, text and visibility below all agree on one value.
        boolean offline = mOffline;
        int offlineGoneMboundView2 = 0;
        Drawable offlineImageAndroidDrawableAddDeviceImageAndroidDrawableDeviceEmpty = null;
        String stringValueOfOfflineImageResourcesGetStringOfflineHomeTextRefreshErrorImageResourcesGetStringRenvizaAddDevice = null;

        // Example: offline=true gives the device_empty drawable, Home_Text_RefreshError text and a
        // hidden second text view. offline=false gives add_device, renviza_add_device and a
        // visible text view.
        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0) {
                    if(offline) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read offline ? @drawable/device_empty : @drawable/add_device
                    offlineImageAndroidDrawableAddDeviceImageAndroidDrawableDeviceEmpty = offline ? AppCompatResources.getDrawable(image.getContext(), R.drawable.device_empty) : AppCompatResources.getDrawable(image.getContext(), R.drawable.add_device);
                    // read offline ? @string/Home_Text_RefreshError : @string/renviza_add_device
                    stringValueOfOfflineImageResourcesGetStringOfflineHomeTextRefreshErrorImageResourcesGetStringRenvizaAddDevice = offline ? image.getResources().getString(R.string.Home_Text_RefreshError) : image.getResources().getString(R.string.renviza_add_device);
                if((dirtyFlags & 0x3L) != 0) {
                    if(offline) {
                        // 8 is View.GONE, which removes the text view from layout; 0 below is
                        // View.VISIBLE.
                        offlineGoneMboundView2 = 8;
                    }
                    else {
                        offlineGoneMboundView2 = 0;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when bit 0x1 or 0x2 was set, so a pass with neither bit leaves the views
            // untouched.
            TextViewBindingAdapter.setDrawableTop(this.image, offlineImageAndroidDrawableAddDeviceImageAndroidDrawableDeviceEmpty);
            TextViewBindingAdapter.setText(this.image, stringValueOfOfflineImageResourcesGetStringOfflineHomeTextRefreshErrorImageResourcesGetStringRenvizaAddDevice);
            this.mboundView2.setVisibility(offlineGoneMboundView2);
        }
    }
    // dirty flag: 0x1L offline changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
