/*
 * Shows the scanned device's product card (name, ID text and appearance image) and decides where
 * the add flow goes next. On creation it loads the account's owned device list on an IO thread and
 * shows a progress dialog while it waits. If a device with this serial number and a nonzero
 * ownerID is in the list, a dialog that cannot be dismissed offers only to close the flow. The add
 * button opens a bell type popup for bell devices, a connection type popup for devices that
 * support wired connection, or else a route chosen from info. The list request is disposed in
 * onDestroy.
 */
package com.melsatra.mynetvue4.ui.adddev2.deviceinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2ShowProductBinding;
import com.melsatra.mynetvue4.di.component.DeviceBindingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.Router;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseAddDeviceShowProductActivity;
import com.melsatra.mynetvue4.ui.adddev2.selecttype.SelectBellTypePopupWindow;
import com.melsatra.mynetvue4.ui.adddev2.wifi.WifiConnectTypeSelectPopupWindow;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@Route(path = "/addDevice/DeviceInfoGuide")
public class AddDeviceInfoActivity extends BaseAddDeviceShowProductActivity{

    /**
     * Filled by AddDeviceInfoActivity_MembersInjector, so it is null until
     * onDeviceBindingComponentBuilt has run.
     */
    @Inject DeviceManager deviceManager;
    @Inject NVKeyManager  keyManager;

    private SelectBellTypePopupWindow popupWindow;
    private WifiConnectTypeSelectPopupWindow connectTypeSelectPopupWindow;
    /**
     * Kept so that onDestroy can dispose the request and its callbacks do not reach a destroyed
     * activity.
     */
    private Disposable subscriptCheckLiveInfo;
    /**
     * Shown when the request subscribes and dismissed in both the success and the error handler.
     */
    private NVDialogFragment progress;

    @Override
    protected void onDeviceBindingComponentBuilt(DeviceBindingComponent bindingComponent, ExtrasParser parser) throws Exception {
        bindingComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddDeviceV2ShowProductBinding binding = (ActivityAddDeviceV2ShowProductBinding) getBinding();
        // Whether leaving this screen asks for confirmation comes from info.
        setNeedCancelTips(info.isShowCancelTips());
        checkLiveInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(subscriptCheckLiveInfo);
    }

    private void checkLiveInfo() {
        // getListSync blocks, so it runs on the IO scheduler, and results are handled on the main
        // thread where dialogs can be shown.
        subscriptCheckLiveInfo = Observable.fromCallable(() -> deviceManager.getListSync(NVGetDevicesCallType.owned,
                false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs when subscribe is called, before the list fetch begins.
                    progress = NVDialogFragment.newProgressDialog(this);
                    DialogUtils.showDialogFragment(this, progress);
                })
                .subscribe(nvLocalDeviceNodes -> {
                    DialogUtils.dismissDialog(this, progress);
                    // With no list or no user credential the check is skipped, and the progress
                    // dialog has already been dismissed.
                    if (nvLocalDeviceNodes == null || keyManager.getUserCredential() == null) {
                        return;
                    }
                    boolean findIn = false;
                    // The loop has no break; any match sets the flag. Example: for serial "B" and
                    // nodes A(owner 0) and B(owner 5), findIn becomes true, but if B had owner 0
                    // it would stay false.
                    for (NVLocalDeviceNode node : nvLocalDeviceNodes) {
                        if (node.getSerialNumber().equals(info.serialNumber.get()) && node.ownerID != 0) {
                            findIn = true;
                        }
                    }
                    if (findIn) {
                        // Back and outside taps are disabled, so the neutral button, which calls
                        // closeAll, is the only way out.
                        DialogUtils.showDialogFragment(AddDeviceInfoActivity.this, NVDialogFragment.newInstanceWithStyleAndLayout(AddDeviceInfoActivity.this,
                                R.string.add_dev_v2_info_has_add_device_ready_dialog_title,
                                R.string.add_dev_v2_info_has_add_device_ready_dialog_tips,
                                R.style.CommonDialogStyle,
                                R.layout.add_device_image_diaglog_view)
                                .setCanceledOnTouchOutside(false)
                                .setCanceledOnBackPressed(false)
                                .setNeutralButton(R.string.add_dev_v2_info_has_add_device_ready_dialog_ok, v -> closeAll(), true));
                    }

                }, throwable -> {
                    // The dialog is dismissed before the error is logged and shown through
                    // ExceptionUtils.
                    DialogUtils.dismissDialog(this, progress);
                    LOG.info("register failed, {}", throwable.getMessage());
                    ExceptionUtils.handleException(this, throwable);
                });

    }

    @Override
    public String getDeviceName() {
        // A missing device type falls back to the UNKNOWN name instead of throwing.
        if (info.getDeviceType() == null) {
            return getString(DeviceType.UNKNOWN.NAME);
        }
        return getString(info.getDeviceType().NAME);
    }

    @Override
    public String getDeviceID() {
        // The serial number is inserted into the localized device ID pattern.
        return getString(R.string.pay_device_id , info.serialNumber.get());
    }

    @Override
    public int getImageResources() {
        return info.getDeviceAppearanceDrawable();
    }

    @Override
    public void buttonClick(View v) {
        // The title is saved to info before any branch, so every next screen gets this screen's
        // title.
        info.setLastTitle(getTopTitle());
        // Order of checks: bell type, then wired support, then the WiFi route path in info, then
        // the install screen if an install video URL exists, and otherwise the power connection
        // screen.
        if (info.getDeviceType() == DeviceType.BELLE) {
            showBellTypeSelect(info.getDeviceType());
        } else {
            if (info.isSupportWiredConnect()) {
                showSelectConnectType();
            } else {
                if (info.getDeviceInfoWiFiNextRouterPath() != null) {
                    Router.with(info.getDeviceInfoWiFiNextRouterPath()).navigation();
                } else {
                    if (info.getDeviceInstallVideoUrl() != null) {
                        Router.with("/addDevice/install").navigation();
                    } else {
                        Router.with("/addDevice/power.conn").navigation();
                    }
                }
            }
        }
    }

    @Override
    public String getButtonText() {
        return getString(R.string.add_dev_v2_add);
    }

    @Override
    public String getTopTitle() {
        return getString(R.string.add_dev_v2_dev_info);
    }

    @Override
    public String getTitleLeft() {
        return getString(R.string.add_dev_v2_qrcode_device);
    }

    private void showBellTypeSelect(DeviceType deviceType) {
        ActivityAddDeviceV2ShowProductBinding binding = (ActivityAddDeviceV2ShowProductBinding) getBinding();
        popupWindow = new SelectBellTypePopupWindow(this, deviceType);
        // Both popups are anchored to helpImage and appear at the bottom, centered horizontally,
        // with no offset.
        popupWindow.showAtLocation(binding.helpImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showSelectConnectType() {
        ActivityAddDeviceV2ShowProductBinding binding = (ActivityAddDeviceV2ShowProductBinding) getBinding();
        // The connection type popup receives info, which carries the flow state.
        connectTypeSelectPopupWindow = new WifiConnectTypeSelectPopupWindow(this, info);
        connectTypeSelectPopupWindow.showAtLocation(binding.helpImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static void start() {
        // Opens this screen by its route path.
        Router.with("/addDevice/DeviceInfoGuide").navigation();
    }
}
