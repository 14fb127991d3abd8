/*
 * Contract for a device-adding job that can be started and stopped.
 */
package com.melsatra.client.ui.device.add.business;

public interface AddDeviceTask {

    void start();

    void stop();

}
