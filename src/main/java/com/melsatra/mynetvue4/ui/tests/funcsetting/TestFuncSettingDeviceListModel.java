package com.melsatra.mynetvue4.ui.tests.funcsetting;

/**
 * The device list of the function-setting test screen keeps its devices in its adapter, so its
 * model holds nothing yet.
 */
public class TestFuncSettingDeviceListModel {
}
