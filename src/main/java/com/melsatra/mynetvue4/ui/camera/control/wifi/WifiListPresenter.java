/*
 * Drives the Wi-Fi selection screen. A pull to refresh calls refreshWifiList, which either scans
 * with the phone's WifiManager (offline) or asks the camera for its Wi-Fi list (online) and hands
 * the result to the adapter. Online, tapping a row opens a password dialog, and its password is
 * sent to the camera through SimpleCameraControl.wifiControl. The result then shows a failure
 * dialog or starts ReconnectWifiActivity. Offline, tapping a row or the bottom button opens
 * SsidPwdActivity. setWifiListAdapter must be called before any refresh or click, since those
 * paths use mAdapter without a null check, except onBottomBtnClick.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.WifiListActivityBinding;
import com.melsatra.mynetvue4.databinding.WifiPwdDialogContentBinding;
import com.melsatra.mynetvue4.ui.adddev.SsidPwdActivity;
import com.melsatra.mynetvue4.ui.adddev.pojo.ActionType;
import com.melsatra.mynetvue4.ui.adddev.pojo.ConnectType;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.EditTextUtils;
import com.melsatra.mynetvue4.utils.GpsUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WifiListPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(WifiListPresenter.class.getSimpleName());
    static final int TWO_ITEMS = 0;

    private WifiListActivity activity;
    private WifiListModel model;
    private WifiListActivityBinding binding;
    private WifiListAdapter mAdapter;
    /**
     * Keeps the pending camera request so that a new refresh or release() can dispose of it.
     */
    private Disposable getListDisposable;
    // current cfg wifi list item
    private NvCameraPluginParamWiFi wifiInfo;


    private boolean configWiFiOnConnected = false;
    /**
     * Guards against overlapping device requests. It is set before the request and cleared on
     * every success, empty or error path of the subscriber.
     */
    private volatile boolean isRefreshing = false;

    public WifiListPresenter(WifiListActivity activity, WifiListModel model,
                             WifiListActivityBinding binding,
                             DeviceManager deviceManager, NVKeyManager keyManager) {
        this.model = model;
        this.activity = activity;
        this.binding = binding;
        // The pull-to-refresh gesture and delayAutoRefresh both end up here in refreshWifiList.
        binding.wifiListPtrLayout.setPtrHandler(new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                WifiListPresenter.this.refreshWifiList();
            }
        });
    }

    public void autoRefreshWifiList() {
        binding.wifiListPtrLayout.delayAutoRefresh();
    }

    public void release() {
        RxJavaUtils.unsubscribe(getListDisposable);
        LOG.warn("release.");
    }

    protected void setWifiListAdapter(WifiListAdapter adapter) {
        mAdapter = adapter;
    }

    private void setRefreshComplete() {
        binding.wifiListPtrLayout.postRefreshComplete();
    }

    protected void refreshWifiList() {
        LOG.info("online:{}", model.isOnline);
        if(model.isOnline) {
            getWiFiListFromDevice();
        }
        else {
            getWifiListFromPhone();
        }
    }

    /**
     * Shows scan results only when GPS is on or the platform is older than Android 6.0 (M), and
     * Wi-Fi is enabled. Otherwise it shows a dialog.
     */
    private void getWifiListFromPhone() {
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        LOG.info("current gps status open:{}", GpsUtils.getGpsState(activity));
        // if android 6.0 above, check GPS enable.
        if(!GpsUtils.getGpsState(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showEnableGpsDialog();
        }
        else {
            if(wifiManager.isWifiEnabled()) {
                // When startScan returns false, the adapter keeps its old list.
                if(wifiManager.startScan()) {
                    List<ScanResult> scanResultList = wifiManager.getScanResults();
                    mAdapter.setOfflineWifiList(scanResultList);
                }
            }
            else {
                showOpenWifiDialog();
            }
        }
        // Runs on every branch, so the refresh spinner always stops, even when a dialog is shown.
        setRefreshComplete();
    }

    private void showEnableGpsDialog() {
        NVDialogFragment dialog = NVDialogFragment.newInstance(activity, R.string.dev_setting_open_gps_tips)
                .setPositiveBtn(R.string.dialog_confirm, () -> GpsUtils.startGps(activity))
                .setNegativeBtn(R.string.dialog_cancel, () -> {
                    // Declining to turn on GPS closes the screen, because the phone scan cannot go
                    // ahead without it.
                    activity.finish();
                });
        DialogUtils.showDialogFragment(activity, dialog);
    }

    private void showOpenWifiDialog() {
        NVDialogFragment dialog = NVDialogFragment.newInstance(activity, R.string.devsettings_wifi_open_dialog)
                .setPositiveBtn(R.string.dialog_confirm, () -> {
                    // Confirming starts another refresh through the pull-to-refresh layout, which
                    // calls refreshWifiList again.
                    binding.wifiListPtrLayout.delayAutoRefresh();
                })
                .setNegativeBtn(R.string.dialog_cancel, () -> {/*nothing.*/});
        DialogUtils.showDialogFragment(activity, dialog);
    }

    private void getWiFiListFromDevice() {
        if (isRefreshing) {
            LOG.warn("already refreshing!");
            return;
        }
        isRefreshing = true;

        LOG.warn("get wifi list:{}", getListDisposable == null);
        // Disposes of any earlier subscription before a new one replaces it.
        RxJavaUtils.unsubscribe(getListDisposable);

        getListDisposable = Observable.create((ObservableEmitter<List<NvCameraPluginParamWiFi>> emitter) -> {
            // The camera's callback emits the deduplicated list once and completes. Disposing of
            // the subscription drops any later emission.
            SimpleCameraControl.getWiFiList(model.devNode, wifiList -> {
                List<NvCameraPluginParamWiFi> list = getNoDuplicateList(wifiList);
                emitter.onNext(list);
                emitter.onComplete();
            });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wifiList -> {
                    // A null or empty result leaves the adapter's current rows in place and only
                    // stops the refresh.
                    if(wifiList != null && !wifiList.isEmpty()) {
                        LOG.info("wifi list size={}", wifiList.size());
                        mAdapter.setOnlineWifiList(wifiList);
                        setRefreshComplete();
                        isRefreshing = false;
                    }
                    else {
                        LOG.warn("wifiList null or empty");
                        setRefreshComplete();
                        isRefreshing = false;
                    }
                }, throwable -> {
                    // On error, the refresh state is cleared before the failure dialog is shown,
                    // so the user can pull to retry.
                    setRefreshComplete();
                    isRefreshing = false;
                    DialogUtils.showDialogFragment(activity,
                            DialogUtils.createNullParamTipsDialog(activity, activity.getString(R.string.fail_to_load_wifi_data), null));
                });
    }

    /**
     * Sorts the list in place and returns a new list with one entry per SSID, keeping the
     * strongest. For example, [A/10, B/5, A/40] sorts to [A/40, A/10, B/5] and returns [A/40,
     * B/5]. Null entries and null SSIDs are dropped.
     */
    private List<NvCameraPluginParamWiFi> getNoDuplicateList(List<NvCameraPluginParamWiFi> list) {
        // Ascending by SSID, with equal SSIDs ordered by level from strongest to weakest, so the
        // first entry of each SSID run is its strongest.
        Collections.sort(list, (fi1, fi2) -> {
            if(fi1 == null) {
                return -1;
            }
            if(fi2 == null) {
                return 1;
            }
            if(fi1.ssid == null) {
                return -1;
            }
            if(fi2.ssid == null) {
                return 1;
            }
            if(fi1.ssid.equals(fi2.ssid)) {
                return Integer.compare(fi2.level, fi1.level);
            }
            return fi1.ssid.compareTo(fi2.ssid);
        });
        List<NvCameraPluginParamWiFi> retList = new ArrayList<>();
        String lastSSID = null;
        for(NvCameraPluginParamWiFi param : list) {
            if(param == null) {
                continue;
            }
            if(param.ssid == null) {
                continue;
            }
            // ignore duplicate ssid:
            if(lastSSID == null || !lastSSID.equals(param.ssid)) {
                lastSSID = param.ssid;
                retList.add(param);
            }
        }
        return retList;
    }

    /**
     * Online rows carry a camera param and open the password dialog. Offline rows hand the SSID to
     * SsidPwdActivity for setup.
     */
    public void onItemClick(int i) {
        LOG.info("click index:{}", i);
        if(model.isOnline) {
            showEnterWiFiPwdDialog(i);
        }
        else {
            // offline status, jump to WiFi cfg:
            SsidPwdActivity.start(activity, model.mDeviceType,
                    mAdapter.getItemOfIndex(i).SSID,
                    ActionType.CONFIG_WIFI, getDeviceType());
        }
    }

    public void doFinishOnBackPressed() {
        activity.finish();
    }

    /**
     * Uses SMARTLINK for devices that support 3D or are camera lights, and WIRELESS for all
     * others.
     */
    private ConnectType getDeviceType() {
        return (model.devNode.support3D() || NvCameraFirmwareUtils.isCameraLight(model.devNode)) ?
                ConnectType.SMARTLINK : ConnectType.WIRELESS;
    }

    public void onBottomBtnClick(View view) {
        if(mAdapter == null) {
            return;
        }
        int i = mAdapter.mCurrentSelectedIndex.get();
        // Proceeds only for a selection from 0 to count-1. The -1 set after each list load counts
        // as nothing selected.
        if(i < mAdapter.getItemCount() && i > -1) {
            SsidPwdActivity.start(activity, model.mDeviceType, mAdapter.getItemOfIndex(i).SSID, ActionType.CONFIG_WIFI,
                    getDeviceType());
        }
        else {
            LOG.warn("wifi list is null or no wifi selected");
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, R.string.devsettings_wifi_offline_choose_wifi)
                            .setNeutralButton(R.string.dialog_got_it));
        }
    }

    /**
     * The dialog binds model, so the typed password lands in model.mWifiPwd, and
     * sendChangeWifiRequest reads it from there.
     */
    public void showEnterWiFiPwdDialog(int position) {
        LOG.info("show enter wifi pwd dialog");
        WifiPwdDialogContentBinding wifiPwdBinding =
                DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.wifi_pwd_dialog_content, null, false);
        NVStateButton.EnableStateController controller = new NVStateButton.EnableStateController();
        wifiPwdBinding.wifiPwd.addTextChangedListener(
                new EditTextUtils.NVTextWatcher(
                        s -> {},
                        new EditTextUtils.NVTextChecker[]{new EditTextUtils.NVWiFiPasswdChecker()}));
        wifiPwdBinding.setSsid(mAdapter.getSsidInPosition(position));
        wifiPwdBinding.setModel(model);
        // Clears any password left over from an earlier dialog.
        model.mWifiPwd.set("");

        NVDialogFragment fragment = NVDialogFragment.newInstance(activity)
                .setContentView(wifiPwdBinding.getRoot())
                .setPositiveBtn(R.string.dialog_confirm, () -> {
                    // The row's param is looked up only when the user confirms. It is null for
                    // rows built from a phone scan.
                    wifiInfo = mAdapter.getItemOfIndex(position).param;
                    sendChangeWifiRequest(wifiInfo);
                }, controller)
                .setNegativeBtn(R.string.dialog_cancel, null);
        DialogUtils.showDialogFragment(activity, fragment);
    }

    @SuppressWarnings("unchecked")
    public void sendChangeWifiRequest(NvCameraPluginParamWiFi wifiInfo) {
        NvCameraPluginInfo paramInfo = new NvCameraPluginInfo();
        this.wifiInfo = wifiInfo;
        paramInfo.type = ENvCameraPluginType.WIFI;
        // Writes the password into the row's param object, so that same param now carries the
        // password.
        wifiInfo.password = model.mWifiPwd.get();
        paramInfo.param = wifiInfo;
        // Stored so that the success branch can pass the chosen SSID to ReconnectWifiActivity.
        model.ssidToCfg = wifiInfo.ssid;
        SimpleCameraControl.wifiControl(model.devNode, wifiInfo.ssid, wifiInfo.password,
                resultCode -> {
            switch (resultCode) {
                // Result codes -1 and 0 both show the same failure dialog, which cannot be
                // dismissed by tapping outside or pressing Back.
                case -1:
                case 0:
                    DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstanceWithStyleAndLayout(activity, R.string.error, R.string.add_dev_v2_wifi_state_fail_title)
                            .setCanceledOnTouchOutside(false)
                            .setCanceledOnBackPressed(false)
                            .setNeutralButton(R.string.dialog_got_it, null, true));
                    break;
                // Code 1 moves to ReconnectWifiActivity with the SSID, the device type and the
                // device's serial number. Any other code does nothing.
                case 1:
                    ReconnectWifiActivity.start(activity, model.ssidToCfg, model.mDeviceType, model.devNode.serialNumber);
                    break;
                default:
                    break;
            }
        });
    }
}
