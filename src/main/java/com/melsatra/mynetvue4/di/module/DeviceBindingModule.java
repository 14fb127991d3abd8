/*
 * Holds the device type picked while adding a device and the AddDeviceInfo built for it, and hands
 * that info to the device-binding subcomponent. A type must be chosen through selectDeviceType or
 * setDeviceType before the info is provided, since the field starts out null.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.scope.DeviceBindingScope;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfoFactory;
import com.melsatra.mynetvue4.ui.adddev2.pojo.DeviceClassify;

import dagger.Provides;

@dagger.Module
public class DeviceBindingModule {
    private DeviceType deviceType;
    private AddDeviceInfo mAddDeviceInfo;

    /**
     * The type is handled first, so when the type changes the classify is stored on the newly
     * created info object rather than on the discarded one.
     */
    public void selectDeviceType(DeviceType deviceType, DeviceClassify deviceClassify) {
        selectDeviceType(deviceType);
        if(mAddDeviceInfo != null) {
            mAddDeviceInfo.setDeviceClassify(deviceClassify);
        }
    }

    // Keeps the current info object unless the device type changed
    public void selectDeviceType(DeviceType deviceType) {
        if(deviceType == null) throw new IllegalArgumentException("Cannot select null deviceType!");
        this.deviceType = deviceType;
        // Example: choosing the same type twice keeps the existing object and whatever it has
        // collected; choosing a different type, compared by reference, drops it for a fresh one
        // from the factory.
        if(mAddDeviceInfo == null || deviceType != mAddDeviceInfo.getDeviceType()) {
            mAddDeviceInfo = AddDeviceInfoFactory.createAddDeviceInfo(deviceType);
        }
    }

    // Always replaces the info object with a fresh one for the given type
    public AddDeviceInfo setDeviceType(DeviceType deviceType) {
        if(deviceType == null) throw new IllegalArgumentException("Cannot select null deviceType!");
        this.deviceType = deviceType;
        mAddDeviceInfo = AddDeviceInfoFactory.createAddDeviceInfo(deviceType);
        return mAddDeviceInfo;
    }

    @DeviceBindingScope
    @Provides
    public AddDeviceInfo getAddDeviceInfo() {
        // Returns null until a type has been selected, and the generated factory then fails the
        // injection with a NullPointerException.
        return mAddDeviceInfo;
    }
}
