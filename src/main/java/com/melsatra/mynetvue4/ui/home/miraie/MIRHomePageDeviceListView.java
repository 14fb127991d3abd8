/*
 * Shows the user's devices tab. On creation it shows cached devices or an empty state, and a
 * pull-to-refresh calls fetchData. fetchData first shows the node manager's cached nodes, then
 * loads the full remote list on an IO thread and shows that. showDeviceList filters, badges and
 * de-duplicates nodes, picks the device adapter or the empty-state adapter, warns when a device
 * needs a newer app, then starts a short LAN search that updates or extends the shown list. Node
 * list changes and unread motion and ring counts also arrive through listeners, which release()
 * unhooks while disposing all tasks.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.AlphaTabsIndicator;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeListChangedListener;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.discover.camera.INvCameraFinderCallback;
import com.melsatra.client.discover.camera.NvCameraFinder;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.ClientVersionUtils;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils;
import com.melsatra.mynetvue4.ui.home.renviza.OwnDeviceEventCountUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRHomePageDeviceListView extends MIRHomePageView implements DeviceNodeListChangedListener{
    private final static Logger LOG = LoggerFactory.getLogger(MIRHomePageDeviceListView.class.getSimpleName());

    /**
     * Three independent tasks: node-list updates, the remote fetch and LAN discovery; each is
     * disposed before it is replaced.
     */
    private Disposable mTaskUpdateDevice;
    private Disposable taskGetDevices;
    private Disposable taskGetLocalDevices;
    private MIRHomeDeviceListPageBinding binding;
    private MIRHomeDeviceListAdapter deviceAdapter;
    private MIRHomeEmptyDeviceListAdapter emptyAdapter;

    public MIRHomePageDeviceListView(@NonNull Context context, AlphaTabsIndicator.PageController<MIRHomePageAdapter.MIRHomeTag> controller, MIRHomeRouter router) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mir_home_device_list_page, this, true);
        // Creating the method reference on a null router throws NullPointerException here, so this
        // constructor needs a non-null router.
        binding.titleText.setOnClickListener(new ClickWrapper(router::onBackDoorRequest));
        deviceAdapter = new MIRHomeDeviceListAdapter(context, Collections.emptyList(), router);
        // The empty-state action switches to the add-device tab and does nothing when no
        // controller was passed.
        emptyAdapter = new MIRHomeEmptyDeviceListAdapter(v -> {
            if (controller != null) {
                controller.setSelectedPage(MIRHomePageAdapter.MIRHomeTag.ADD_DEVICE);
            }
        });
        // Registered at construction and removed in release(); until then preference changes
        // update the adapter's badge counts.
        OwnDeviceEventCountUtils.getSharePreferences(getContext()).registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<NVLocalDeviceNode> cachedList = NVApplication.getCachedList(context);
        // A null or empty application cache shows the empty state without the offline view.
        if(cachedList != null && !cachedList.isEmpty()) {
            showDeviceList(context, cachedList);
        } else {
            showEmptyDeviceList(false);
        }

        binding.ptrLayout.setup(new NVHeader(context), new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always takes the non-auto path of fetchData; the cast requires the view's
                // context to be a BaseActivity.
                fetchData((BaseActivity) getContext(), false);
            }
        });
    }

    @Override
    public void onActivationStateChanged(boolean isActive) {}

    @Override
    public void onDeviceNodeListChanged(final List<NVLocalDeviceNode> deviceList) {
        RxJavaUtils.unsubscribe(mTaskUpdateDevice);
        // A null list is turned into an empty one, so showDeviceList falls through to the empty
        // state instead of failing on iteration.
        mTaskUpdateDevice = Observable.fromCallable(() -> deviceList == null ? Collections.<NVLocalDeviceNode>emptyList() : deviceList)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nodes -> {
                    showDeviceList(getContext(), nodes);
                    // refreshComplete is called on both success and error, so a pull's spinner
                    // stops either way.
                    binding.ptrLayout.refreshComplete();
                }, e -> {
                    ExceptionUtils.handle((BaseActivity) getContext(), e);
                    binding.ptrLayout.refreshComplete();
                });
    }

    public boolean isRefreshing() {
        return binding != null && binding.ptrLayout.isRefreshing();
    }

    public void fetchData(final BaseActivity activity, boolean isAutoRefresh) {
        if (isAutoRefresh) {
            // An auto refresh only asks the pull layout to start a refresh after a 1500 delay; no
            // request is made in this call.
            binding.ptrLayout.delayAutoRefresh(true, 1500, 20);
            return;
        }

        // While a previous fetch is still running this call is a no-op, so repeated pulls do not
        // start parallel requests.
        if (taskGetDevices != null && !taskGetDevices.isDisposed()) {
            return;
        }

        final DeviceManager deviceManager = NvManagers.SERVICE.device();
        final DeviceNodeManager deviceNodeManager = NvManagers.SERVICE.node();
        if (deviceNodeManager != null) {
            // Registers this view as the node listener, so later node list changes arrive in
            // onDeviceNodeListChanged.
            deviceNodeManager.setListener(this);
        }

        RxJavaUtils.unsubscribe(taskGetDevices);
        taskGetDevices = Observable.create(e -> {
            try {
                // getRemoteList runs on the IO scheduler; an NVAPIException is logged and passed
                // on as the stream's error.
                e.onNext(deviceManager.getRemoteList(NVGetDevicesCallType.all));
                e.onComplete();
            } catch (NVAPIException ex) {
                LOG.error("get list err:{}", Throwables.getStackTraceAsString(ex));
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(b -> {
              // doOnSubscribe runs on the calling thread when the fetch is subscribed, so the
              // cached nodes appear at once while the remote request is still pending.
              List<NVLocalDeviceNode> nodes = deviceNodeManager.getNodesFromCache();
              LOG.info("load from cache: count:{}", nodes.size());
              showDeviceList(activity, nodes);
          })
          .subscribe(o -> {
              // The unchecked cast is needed because the created Observable is untyped.
              List<NVLocalDeviceNode> nodes = (List<NVLocalDeviceNode>) o;
              showDeviceList(activity, nodes);
              binding.ptrLayout.refreshComplete();
          }, e -> {
              binding.ptrLayout.refreshComplete();
              ExceptionUtils.handle(activity, e);
              // On failure the empty state is shown with its offline view.
              showEmptyDeviceList(true);
          });
    }

    private void showDeviceList(final Context context, final List<NVLocalDeviceNode> deviceList) {
        final List<NVLocalDeviceNode> nvLocalDeviceList = new ArrayList<>();
        boolean isApkCompat = true;
        final SharedPreferences sharedPreferences = OwnDeviceEventCountUtils.getSharePreferences(context);
        final boolean isLocalDeviceVisible = PreferencesUtils.isLocalDevicesVisible(context);
        // For example, with local devices hidden, a node whose reachable is LOCAL is skipped
        // before any other check, so it never shows or affects the compatibility warning.
        for (NVLocalDeviceNode localDeviceNode : deviceList) {
            if(!isLocalDeviceVisible && localDeviceNode.reachable == ENvNodeReachable.LOCAL) {
                continue;
            }
            // A single incompatible device is enough to show the dialog, and the dialog is shown
            // once per call.
            if (!ClientVersionUtils.isAppCompat(localDeviceNode, ClientVersionUtils.APP_COMPATIBLE_VERSION)) {
                isApkCompat = false;
            }
            // Badge counts are read per device id from the event-count preferences before the
            // duplicate check.
            localDeviceNode.updateBadges(
                    OwnDeviceEventCountUtils.getNewMotionCount(sharedPreferences, localDeviceNode.deviceID),
                    OwnDeviceEventCountUtils.getNewRingCount(sharedPreferences, localDeviceNode.deviceID)
            );
            // Duplicates are detected with NVLocalDeviceNode.equals; the first occurrence is kept
            // and later equal nodes are dropped.
            if (nvLocalDeviceList.contains(localDeviceNode)) {
                continue;
            }
            nvLocalDeviceList.add(localDeviceNode);
        }

        if (nvLocalDeviceList.isEmpty()) {
            showEmptyDeviceList(false);
        } else {
            showDevices(nvLocalDeviceList);
        }

        // The check runs on every call, so the dialog can appear again after each refresh or
        // listener update.
        if (!isApkCompat) {
            // notify user
            HomeActivityDialogUtils.showAppNotCompatibleDialog((BaseActivity) getContext());
        }

        // Discovery is restarted after every display with the filtered list, which it may extend
        // in place.
        startLocalDeviceDiscovery(nvLocalDeviceList, isLocalDeviceVisible);
    }

    private void showEmptyDeviceList(boolean isShowOffline) {
        // The offline flag is set before the adapter is attached and notified, so the new state is
        // what gets drawn.
        emptyAdapter.setOfflineView(isShowOffline);
        binding.recyclerView.setAdapter(emptyAdapter);
        emptyAdapter.notifyDataSetChanged();
    }

    /**
     * Passed to NvCameraFinder.startSearch as the search duration.
     */
    private static final int LAN_DISCOVERY_DURATION = 5;
    private void startLocalDeviceDiscovery(List<NVLocalDeviceNode> loaded, boolean isLocalDeviceVisible) {
        RxJavaUtils.unsubscribe(taskGetLocalDevices);
        // Each node the finder reports is emitted as an item, and onSearchEnd completes the
        // stream.
        taskGetLocalDevices = Observable.create(e -> {
            INvCameraFinderCallback cameraListener = new INvCameraFinderCallback() {
                @Override
                public void onSearchStart() {}

                @Override
                public void onDeviceFound(NVLocalDeviceNode localDeviceNode) {
                    e.onNext(localDeviceNode);
                }

                @Override
                public void onConfigSucc(String wifi, String ip) {}

                @Override
                public void onSearchEnd() {
                    e.onComplete();
                }
            };

            NvCameraFinder cameraFinder = new NvCameraFinder(cameraListener);
            cameraFinder.startSearch(LAN_DISCOVERY_DURATION, null);
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(o -> {
              NVLocalDeviceNode localDeviceNode = (NVLocalDeviceNode) o;
              // A found node is matched against the shown list with equals.
              int index = loaded.indexOf(localDeviceNode);
              // A node not yet in the list is appended and the list redrawn only when local
              // devices are visible; otherwise it is ignored.
              if (index < 0) {
                  // new local
                  if (isLocalDeviceVisible) {
                      // notify
                      loaded.add(localDeviceNode);
                      showDevices(loaded);
                  }
              } else {
                  // A known node is updated in place from the LAN data, and notifyChanged is
                  // called only if it was offline before the merge.
                  NVLocalDeviceNode item = loaded.get(index);
                  boolean isDeviceOnline = item.isOnline();
                  item.assignFromLocal(localDeviceNode);
                  if (!isDeviceOnline) {
                      item.notifyChanged();
                  }
              }
          }, e -> {
              // Discovery errors are only logged; the list keeps what was already shown.
              LOG.error(Throwables.getStackTraceAsString(e));
          });
    }

    public void delete(BaseActivity activity, NVLocalDeviceNode node) {
        // The removal is animated only while the device adapter is the one attached; in the empty
        // state it is skipped.
        if (node != null && binding != null && binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter() instanceof MIRHomeDeviceListAdapter) {
            ((MIRHomeDeviceListAdapter) binding.recyclerView.getAdapter()).notifyItemRemoved(activity, node);
        }

        final DeviceNodeManager deviceNodeManager = NvManagers.SERVICE.node();
        if(node != null) {
            // The node is deleted from the node manager even if no row was removed on screen.
            deviceNodeManager.deleteNode(node);
        }
    }

    private void showDevices(List<NVLocalDeviceNode> devices) {
        // The device adapter is reattached on every call, which also swaps out the empty-state
        // adapter.
        deviceAdapter.update(devices);
        binding.recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Disposes the fetch, update and discovery tasks and unregisters the node and preference
     * listeners.
     */
    public void release() {
        RxJavaUtils.unsubscribe(taskGetDevices);
        RxJavaUtils.unsubscribe(taskGetLocalDevices);
        RxJavaUtils.unsubscribe(mTaskUpdateDevice);
        final DeviceNodeManager deviceNodeManager = NvManagers.SERVICE.node();
        if (deviceNodeManager != null) {
            deviceNodeManager.setListener(null);
        }
        OwnDeviceEventCountUtils.getSharePreferences(getContext()).unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener =  new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only keys that split on ':' into exactly two parts are handled, so a key of the form
            // "<prefix>:42" gives device id 42; a non-numeric second part makes parseLong throw
            // NumberFormatException.
            if (sharedPreferences == null || TextUtils.isEmpty(key) ||
                    key.split(":").length != 2) {
                return;
            }
            long deviceId = Long.parseLong(key.split(":")[1]);
            // A device id of 0 is ignored, as is any change that arrives before the device adapter
            // exists.
            if (deviceAdapter == null || deviceId == 0) {
                LOG.warn("device id is 0, do not update event status");
                return;
            }
            // Motion and ring keys update separate counts on the adapter; any other two-part key
            // is ignored.
            if (OwnDeviceEventCountUtils.isMotionKey(key)) {
                int unreadMotions = OwnDeviceEventCountUtils.getNewMotionCount(sharedPreferences, deviceId);
                deviceAdapter.updateDeviceMotionCount(deviceId, unreadMotions);
            } else if (OwnDeviceEventCountUtils.isRingKey(key)) {
                int unreadRings = OwnDeviceEventCountUtils.getNewRingCount(sharedPreferences, deviceId);
                deviceAdapter.updateDeviceRingCount(deviceId, unreadRings);
            }
        }
    };
}
