/*
 * Base for motion-call screens in the device settings area. It injects itself from the
 * DeviceSettingComponent, builds a MotionCallComponent from the injected MotionCallModule, and
 * passes it to the subclass hook.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.di.module.MotionCallModule;
import com.melsatra.mynetvue4.router.ExtrasParser;

import javax.inject.Inject;

public abstract class BaseMotionCallActivity extends BaseDeviceSettingActivity {

    @Inject
    MotionCallModule motionCallModule;

    protected abstract void onMotionCallComponentBuilt(MotionCallComponent motionCallComponent, ExtrasParser extrasParser) throws Exception;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceSettingComponent,
                                                 ExtrasParser extrasParser) throws Exception {
        // This injection must come first, because motionCallModule is read on the next line to
        // build the subcomponent.
        deviceSettingComponent.inject(this);
        // An exception thrown by the subclass hook propagates to the caller.
        onMotionCallComponentBuilt(deviceSettingComponent.plus(motionCallModule), extrasParser);
    }
}
