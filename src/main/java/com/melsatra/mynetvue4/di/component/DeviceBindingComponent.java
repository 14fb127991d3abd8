/*
 * Declares a Dagger subcomponent through which the activities of both device-adding flows receive
 * their dependencies, taken from DeviceBindingModule and from any binding the parent graph
 * exposes. An activity calls the inject overload for its own class, and Dagger fills that
 * activity's @Inject members from this component's graph. Because the component carries
 * DeviceBindingScope, a scoped binding such as the AddDeviceInfo from the module is created once
 * per component instance, so every activity injected through the same instance shares one object.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.di.scope.DeviceBindingScope;
import com.melsatra.mynetvue4.ui.adddev.AddDeviceHelpActivity;
import com.melsatra.mynetvue4.ui.adddev.ConnWifiGuideActivity;
import com.melsatra.mynetvue4.ui.adddev.EnterDeviceIdActivity;
import com.melsatra.mynetvue4.ui.adddev.PowerGuideActivity;
import com.melsatra.mynetvue4.ui.adddev.RegisterDeviceActivity;
import com.melsatra.mynetvue4.ui.adddev.ResetGuideActivity;
import com.melsatra.mynetvue4.ui.adddev.ScanQrCodeActivity;
import com.melsatra.mynetvue4.ui.adddev.ScanQrcodeMaxActivity;
import com.melsatra.mynetvue4.ui.adddev.SelectDeviceTypeActivity;
import com.melsatra.mynetvue4.ui.adddev.SmartLinkConfigActivity;
import com.melsatra.mynetvue4.ui.adddev.SsidPwdActivity;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterActivity;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.deviceinfo.AddDeviceInfoActivity;
import com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNameSelectActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpInstallActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredStartUpActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpRestActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpStartUpActivity;
import com.melsatra.mynetvue4.ui.adddev2.problem.AddDeviceProblemActivity;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterActivity;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.scanqrcode.QRCodeScanActivity;
import com.melsatra.mynetvue4.ui.adddev2.scanqrcode.QRCodeScanHelpActivity;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkActivity;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageHelpActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeMaxImageActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceSsidPwdActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifioffline.AddDeviceWifiOfflineStatusActivity;

import dagger.Subcomponent;

/**
 * Scoped bindings are memoized per component instance: once the first injection has read the
 * module's AddDeviceInfo, later changes to that module field are not seen by this instance, and a
 * new component instance is needed to pick up a different info object.
 */
@DeviceBindingScope
@Subcomponent(modules = DeviceBindingModule.class)
public interface DeviceBindingComponent {
    /**
     * Each overload injects the members of exactly its parameter type, and Dagger picks the
     * overload from the static type at the call site, not from the runtime class.
     */
    void inject(AddDeviceHelpActivity object);
    void inject(ConnWifiGuideActivity object);
    void inject(EnterDeviceIdActivity object);
    void inject(PowerGuideActivity object);
    void inject(RegisterDeviceActivity object);
    void inject(ResetGuideActivity object);
    void inject(ScanQrCodeActivity object);
    void inject(ScanQrcodeMaxActivity object);
    void inject(SelectDeviceTypeActivity object);
    void inject(SmartLinkConfigActivity object);
    void inject(SsidPwdActivity object);
    void inject(BaseDeviceConnectActivity object);
    void inject(NvDeviceBindingActivityTplV2 object);
    void inject(AddDeviceConnectRouterActivity object);
    void inject(AddDeviceConnectRouterErrorActivity object);
    void inject(AddDeviceInfoActivity object);
    void inject(AddDeviceNameSelectActivity object);
    void inject(AddDeviceHelpInstallActivity object);
    void inject(AddDeviceHelpPowerActivity object);
    void inject(AddDeviceHelpPowerWiredActivity object);
    void inject(AddDeviceHelpPowerWiredStartUpActivity object);
    void inject(AddDeviceHelpRestActivity object);
    void inject(AddDeviceHelpStartUpActivity object);
    void inject(AddDeviceProblemActivity object);
    void inject(AddDeviceRegisterActivity object);
    void inject(AddDeviceRegisterErrorActivity object);
    void inject(QRCodeScanActivity object);
    void inject(QRCodeScanHelpActivity object);
    void inject(AddDeviceSmartLinkActivity object);
    void inject(AddDeviceSmartLinkErrorActivity object);
    void inject(AddDeviceQrCodeImageActivity object);
    void inject(AddDeviceQrCodeImageHelpActivity object);
    void inject(AddDeviceQrCodeMaxImageActivity object);
    void inject(AddDeviceSsidPwdActivity object);
    void inject(AddDeviceWifiOfflineStatusActivity object);

}
