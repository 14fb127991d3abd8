/*
 * Drives the home device list. It fetches the remote device list in the background, showing cached
 * nodes first when nothing is displayed. It rebuilds items when the node manager reports changes
 * and merges LAN discovery results into the list. createItemList is the shared path: it reuses
 * displayed items by serial number, creates new ones, and restarts discovery. Clicks are ignored
 * during a refresh and otherwise open history, settings, socket or bulb screens, or a permission-
 * and network-checked player. setDependence must precede searchDeviceNode, and release disposes
 * both tasks and stops discovery.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.SharedPreferences;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeListChangedListener;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.NetworkUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BasePresenter;
import com.melsatra.mynetvue4.ui.device.add.DeviceType;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity;
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity;
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeRenviZaPresenter extends BasePresenter<HomeActivityRenviZaImpl, HomeRenviZaModel, HomeRenviZaBinding>
                                 implements DeviceNodeListChangedListener {
    private static final boolean       CLICKABLE_ON_REFRESHING = true;
    private DeviceNodeManager          nodeManager;
    private DeviceManager              deviceManager;
    private SharedPreferences          mPreferences;
    /**
     * Handle for the remote list fetch; while it is not disposed, searchDeviceNode ignores new
     * requests.
     */
    private Disposable                 mTaskGetDevices;
    /**
     * Handle for the latest node-list update; each change disposes the previous one.
     */
    private Disposable                 mTaskUpdateDevice;
    /**
     * Cleared once the user accepts the cellular dialog, so later plays through this presenter
     * skip the prompt.
     */
    private boolean                    promptWhenLivePlayOnMobileNetwork = true;
    private LANDeviceDiscovery         lanDiscovery;

    public HomeRenviZaPresenter(HomeActivityRenviZaImpl context, HomeRenviZaModel model, HomeRenviZaBinding binding, DeviceNodeManager nodeManager) {
        super(context, model, binding);
        this.nodeManager = nodeManager;
        // Registers this presenter so node-list changes arrive in onDeviceNodeListChanged.
        this.nodeManager.setListener(this);

        // Discovery results come back through onLocalDevicesDiscovered, which merges them into the
        // displayed list.
        lanDiscovery = new LANDeviceDiscovery((localNodes, remoteNodes, visible) -> onLocalDevicesDiscovered(localNodes, remoteNodes, visible));
    }

    @Override
    public void onDeviceNodeListChanged(List<NVLocalDeviceNode> nodes) {
        // Drops any pending update so an older node list cannot be applied after a newer one.
        RxJavaUtils.unsubscribe(mTaskUpdateDevice);
        mTaskUpdateDevice = Observable.fromCallable(
                () -> {
                    // Runs on the main thread. createItemList reads the adapter's
                    // current items and also restarts LAN discovery.
                    List<RenviZaHomeItem> items = createItemList(nodes, PreferencesUtils.isLocalDevicesVisible(getContext()));
                    // Substitutes an empty list so the subscriber never gets null.
                    return items == null ? Collections.<RenviZaHomeItem>emptyList() : items;
                })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    items -> {
                        // Shows the incompatibility dialog if any device fails the version check,
                        // then displays the list anyway.
                        checkAppCompatibility(items);
                        getContext().setItemList(items);
                        // The refresh indicator is stopped on both success and error so it never
                        // stays spinning.
                        binding.homePtrLayout.refreshComplete();
                    }, e -> {
                        ExceptionUtils.handle(getContext(), e);
                        binding.homePtrLayout.refreshComplete();
                    });
    }

    public void setDependence(DeviceManager deviceManager, SharedPreferences mPreferences) {
        this.deviceManager = deviceManager;
        this.mPreferences = mPreferences;
    }

    public void onItemHistoryClick(RenviZaHomeItem item) {
        if (shouldInterceptClickEventOnRefreshing("history")) {
            return;
        }

        // Clears the item's motion event count before opening history, and redraws the whole list
        // so the count shown updates.
        item.motionEvents.set(0);
        binding.deviceList.getAdapter().notifyDataSetChanged();
        HistoryActivity.start(getContext(), item.device);
    }

    /**
     * Returns true and logs the tag while the screen is refreshing; every click handler here
     * except replay checks it first, and replay gets the same check through onListItemClick.
     */
    private boolean shouldInterceptClickEventOnRefreshing(String tag) {
        if (getContext().isRefreshing()) {
            LOG.warn("tag:{}", tag);
            return true;
        }
        return false;
    }

    public void onItemReplayClick(RenviZaHomeItem item) {
        onListItemClick(item, false);
    }

    public void onItemSettingClick(RenviZaHomeItem item) {
        if (shouldInterceptClickEventOnRefreshing("settings")) {
            return;
        }
        // Owned devices open the full settings screen; all others open the general settings
        // screen.
        if (item.device.isOwned()) {
            SettingsActivity.start(getContext(), item.device);
        } else {
            GeneralSettingActivity.start(getContext(), item.device);
        }
    }

    public void onListItemClick(RenviZaHomeItem item, boolean isLive) {
        if (shouldInterceptClickEventOnRefreshing(isLive ? "live" : "playback")) {
            return;
        }
        NVLocalDeviceNode node = item.device;
        // Playback opens at once when the node supports it; otherwise a playback request falls
        // through to the checks below and can still reach doPlayDevice's playback branch.
        if (!isLive && node.supportPlayback()) {
            PlaybackFragmentActivity.start(getContext(), node);
            return;
        }
        // When a failure dialog is shown for this node, nothing is started.
        if (PlayerDialogs.showPlayFailureDialog(getContext(), node)) {
            return;
        }
        // Sockets and bulbs open their own screens by serial number; every other type goes through
        // the permission and network checks.
        DeviceType deviceType = DeviceType.getDeviceType(getContext(), node);
        if (deviceType == DeviceType.SOCKET) {
            SocketHomeActivity.start(getContext(), node.serialNumber);
        } else if (deviceType == DeviceType.BULB) {
            BulbHomeActivity.start(getContext(), node.serialNumber);
        } else {
            checkPlayDevice(node, isLive);
        }
    }

    public void searchDeviceNode() {
        // A fetch still in progress makes this call a no-op, so repeated refreshes do not start
        // parallel requests.
        if (mTaskGetDevices != null && !mTaskGetDevices.isDisposed()) {
            return;
        }
        RxJavaUtils.unsubscribe(mTaskGetDevices);
        boolean isLocalDevicesVisible = PreferencesUtils.isLocalDevicesVisible(getContext());
        mTaskGetDevices = RxJavaUtils.createOnIO(
                e -> {
                    try {
                        // Emits a single built list and completes; an NVAPIException is logged
                        // with its stack trace and passed on as the error.
                        e.onNext(createItemList(deviceManager.getRemoteList(NVGetDevicesCallType.all), isLocalDevicesVisible));
                        e.onComplete();
                    } catch (NVAPIException ee) {
                        LOG.error("get list err:{}", Throwables.getStackTraceAsString(ee));
                        e.onError(ee);
                    }
                },
                disposable -> {
                    // Only when nothing is displayed yet, cached nodes are marked online and shown
                    // as a first list; the fetched list later replaces it through setItemList.
                    List<RenviZaHomeItem> currentItems = getItems();
                    if (currentItems == null || currentItems.isEmpty()) {
                        List<NVLocalDeviceNode> nodes = nodeManager.getNodesFromCache();
                        for (NVLocalDeviceNode node : nodes) {
                            if (node != null && !node.isOnline()) {
                                node.setOnline(true);
                            }
                        }
                        LOG.info("load from cache: count:{}", nodes.size());
                        List<RenviZaHomeItem> items = createItemList(nodes, isLocalDevicesVisible);
                        getContext().setItemList(items);
                    }
                },
                items -> {
                    checkAppCompatibility(items);
                    getContext().setItemList(items);
                    binding.homePtrLayout.refreshComplete();
                },
                e -> {
                    ExceptionUtils.handle(getContext(), e);
                    binding.homePtrLayout.refreshComplete();
                    // After a failed fetch the empty-device view is requested in addition to the
                    // error handling.
                    getContext().showEmptyDeviceList(true);
                });
    }

    private RenviZaHomeEventAdapter getAdapter() {
        // Returns null when there is no binding, no adapter, or an adapter of another type, so
        // callers must handle null.
        return binding == null || binding.deviceList.getAdapter() == null | !(binding.deviceList.getAdapter() instanceof RenviZaHomeEventAdapter)
                ? null : (RenviZaHomeEventAdapter) binding.deviceList.getAdapter();
    }

    private List<RenviZaHomeItem> getItems() {
        RenviZaHomeEventAdapter adapter = getAdapter();
        return adapter == null ? null : adapter.getItemList();
    }

    /**
     * Keeps node order, skipping LOCAL-reachable nodes when local devices are hidden. An item
     * already displayed with the same serial number is reused, keeping its counters and listeners;
     * otherwise a new one is made. Example: displayed A and B with nodes B and C give the existing
     * B followed by a new C, and A drops out.
     */
    private List<RenviZaHomeItem> createItemList(List<NVLocalDeviceNode> nodes, boolean themeManagerLocalDevicesVisible) {
        List<RenviZaHomeItem> items = new ArrayList<>();
        List<RenviZaHomeItem> currentItems = getItems();
        for (NVLocalDeviceNode node : nodes) {
            if (!themeManagerLocalDevicesVisible && node.reachable == ENvNodeReachable.LOCAL) {
                continue;
            }
            RenviZaHomeItem currentItem = null;
            if (currentItems != null && ! currentItems.isEmpty()) {
                for (RenviZaHomeItem item : currentItems) {
                    try {
                        if (null != item && null != item.device) {
                            // Any exception while comparing, such as from a missing serial number,
                            // is swallowed and that item is simply not matched.
                            if (item.device.getSerialNumber().equals(node.getSerialNumber())) {
                                currentItem = item;
                                break;
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
            if (currentItem == null) {
                currentItem = createDeviceItem(node);
            }
            // Two nodes that match the same displayed item would return the same instance; this
            // keeps it only once.
            if (! items.contains(currentItem)) {
                items.add(currentItem);
            }
        }
        // Discovery restarts on every rebuild with the full node list, including nodes skipped
        // above.
        startLocalDeviceDiscovery(nodes, themeManagerLocalDevicesVisible);
        return items;
    }

    public void release() {
        RxJavaUtils.unsubscribe(mTaskGetDevices);
        RxJavaUtils.unsubscribe(mTaskUpdateDevice);
        lanDiscovery.release(false);
    }

    private void checkAppCompatibility(List<RenviZaHomeItem> items) {
        boolean isCompatible = true;
        for (RenviZaHomeItem item : items) {
            // A single device with clientVersion above 102 is enough to trigger the dialog.
            if (null != item && null != item.device && item.device.clientVersion > 102) {
                isCompatible = false;
                break;
            }
        }
        if (!isCompatible) {
            HomeActivityDialogUtils.showAppNotCompatibleDialog(getContext());
        }
    }

    private void checkPlayDevice(NVLocalDeviceNode node, boolean isLive) {
        // Playing needs the RECORD permission; when it is denied, only a log line is written and
        // nothing plays.
        getContext().checkPermissionGranted(ENvAppPermission.RECORD, (permission, granted) -> {
            if (granted) {
                // On a mobile connection the user is asked first, unless they already accepted the
                // dialog earlier.
                if (promptWhenLivePlayOnMobileNetwork && NetworkUtils.isAndroidOSNetworkConnectedWithMobile(getContext())) {
                    showMobileNetworkDialog(node, isLive);
                } else {
                    doPlayDevice(node, isLive);
                }
            } else {
                LOG.info("permission:{} is not granted !! ", permission.getName());
            }
        });


    }

    private void doPlayDevice(NVLocalDeviceNode node, boolean isLive) {
        if (isLive) {
            LivePlayerActivity.start(getContext(), node, false);
        } else {
            PlaybackFragmentActivity.start(getContext(), node);
        }
    }

    private RenviZaHomeItem createDeviceItem(NVLocalDeviceNode node) {
        RenviZaHomeItem item = new RenviZaHomeItem(getContext(), node);
        // The item reports state changes to the adapter, which may be null here, and the node
        // reports its updates to the item.
        item.setStateChangedListener(getAdapter());
        node.setItemListener(item);
        if (mPreferences != null) {
            // Unseen ring and motion counts are read from preferences by deviceID; without
            // preferences the item keeps its initial counts.
            int missRingNum = OwnDeviceEventCountUtils.getNewRingCount(mPreferences, node.deviceID);
            int newMotionNum = OwnDeviceEventCountUtils.getNewMotionCount(mPreferences, node.deviceID);
            item.doorBellEvents.set(missRingNum);
            item.motionEvents.set(newMotionNum);
        }
        return item;
    }

    private void showMobileNetworkDialog(NVLocalDeviceNode node, boolean isLive) {
        DialogUtils.showDialogFragment(getContext(), NVDialogFragment.newInstanceWithStyleAndLayout(
                getContext(),
                R.string.LivePlay_Dialog_Cellular_Title, R.string.LivePlay_Dialog_Cellular_Content,
                R.style.CommonDialogStyle, R.layout.add_device_image_dialog_view)
                .setNegativeBtn(R.string.LivePlay_Dialog_Cellular_Negative)
                .setPositiveBtn(R.string.LivePlay_Dialog_Cellular_Positive, fragment -> {
                    promptWhenLivePlayOnMobileNetwork = false; // not prompt after check
                    doPlayDevice(node, isLive);
                })
                .setNegativeBtn(R.string.dialog_cancel));
    }

    private void startLocalDeviceDiscovery(List<NVLocalDeviceNode> nodes, boolean themeManagerLocalDevicesVisible) {
        lanDiscovery.start(nodes, themeManagerLocalDevicesVisible);
    }

    /**
     * Builds items only for LAN devices that are new and visible and hands them to the activity
     * for insertion; devices already in the remote list are updated in place instead.
     */
    private synchronized void  onLocalDevicesDiscovered(List<NVLocalDeviceNode> localNodes, List<NVLocalDeviceNode> remoteNodes, boolean themeManagerLocalDevicesVisible) {
        List<RenviZaHomeItem> localItems = new ArrayList<>();
        for (NVLocalDeviceNode node : localNodes) {
            RenviZaHomeItem item = createLANDeviceItem(node, remoteNodes, themeManagerLocalDevicesVisible);
            if (item != null) {
                localItems.add(item);
            }
        }
        getContext().notifyItemsInsert(localItems);
    }

    private synchronized RenviZaHomeItem createLANDeviceItem(NVLocalDeviceNode node, List<NVLocalDeviceNode> remoteNodes, boolean themeManagerLocalDevicesVisible) {
        // Matching relies on NVLocalDeviceNode equality, not on the serial number comparison used
        // in createItemList.
        int idx = remoteNodes.indexOf(node);
        if (idx < 0) {
            if (themeManagerLocalDevicesVisible) {
                // Adding the node to remoteNodes makes a repeat of it in the same batch match here
                // instead of creating a second item.
                remoteNodes.add(node);
                return createDeviceItem(node);
            } else {
                return null;
            }
        } else {
            NVLocalDeviceNode remoteNode = remoteNodes.get(idx);
            boolean online = remoteNode.online;
            // The remote node takes the local node's data; notifyChanged is called only when the
            // node was offline before the merge.
            remoteNode.assignFromLocal(node);
            if (! online) {
                remoteNode.notifyChanged();
            }
            return null;
        }
    }
}
