/*
 * Base class for activities in the add-device flow. After the user-level component is built, it
 * injects the DeviceBindingModule, makes sure a device type has been chosen, builds a
 * DeviceBindingComponent from the user component and that module, and gives the new component to
 * the subclass hook. updateDeviceType and startHelp let subclasses read or change the shared
 * module's device info and open the help screen.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfoVuebell;
import com.melsatra.mynetvue4.ui.adddev2.problem.AddDeviceProblemActivity;

import javax.inject.Inject;

public abstract class BaseDeviceBindingActivity extends BaseUserActivity {

    @Inject
    protected DeviceBindingModule deviceBindingModule;

    /**
     * Called once the DeviceBindingComponent exists; subclasses inject themselves from it here,
     * and any exception it throws propagates to the caller of onUserComponentBuilt.
     */
    protected abstract void onDeviceBindingComponentBuilt(DeviceBindingComponent deviceBindingComponent, ExtrasParser extrasParser)
            throws Exception;

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser extrasParser)
            throws Exception {
        // The user component is injected first so that deviceBindingModule is present before the
        // router injection and the checks below.
        userComponent.inject(this);
        Router.inject(this);
        // Building the subcomponent needs the module, so without it the code fails here.
        if (deviceBindingModule == null) throw new IllegalStateException("Inject DeviceBindingModule failed!");
        DeviceBindingComponent deviceBindingComponent;
        if (deviceBindingModule.getAddDeviceInfo() == null) {
            // When no AddDeviceInfo exists yet, it is created with DeviceType.UNKNOWN before the
            // subcomponent is built.
            deviceBindingModule.selectDeviceType(DeviceType.UNKNOWN);
        }
        // The subcomponent is built from the same module instance that updateDeviceType works on
        // later.
        deviceBindingComponent = userComponent.plus(deviceBindingModule);
        onDeviceBindingComponentBuilt(deviceBindingComponent, extrasParser);
    }

    public AddDeviceInfo updateDeviceType(DeviceType deviceType) {
        if (deviceBindingModule != null) {
            // UNKNOWN keeps the current info instead of replacing it; any other type is passed to
            // setDeviceType, and the info it returns is given back.
            if (deviceType == DeviceType.UNKNOWN) {
                return deviceBindingModule.getAddDeviceInfo();
            } else {
                return deviceBindingModule.setDeviceType(deviceType);
            }
        }
        // Without a module, a new AddDeviceInfoVuebell is returned and it is not stored anywhere.
        return new AddDeviceInfoVuebell();
    }

    /**
     * Static, so it can be called without an activity instance; the title and key are passed
     * through unchanged.
     */
    public static void startHelp(String helpTitle, String helpKey) {
        AddDeviceProblemActivity.start(helpTitle, helpKey);
    }
}
