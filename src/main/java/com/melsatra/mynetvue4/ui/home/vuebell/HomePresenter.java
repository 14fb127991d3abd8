/*
 * Drives the home screen: the device pager, the pull-to-refresh layout and the event gallery. A
 * pull refresh loads the device list on an IO thread and pushes it to the pager on the main
 * thread. It then selects the node matching selectedDeviceId and loads that node's events. Event
 * pages are fetched on an IO thread, turned into sorted HistoryItems on a computation thread, and
 * shown on the main thread. HomeModel keeps the selected node and each device's start key, which
 * load-more calls pass back to continue paging. Page swipes swap the selected node, dispose any
 * pending event fetch and start a fresh load.
 */
package com.melsatra.mynetvue4.ui.home.vuebell;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.discover.camera.INvCameraFinderCallback;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.HomeBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.camera.service.cloudrecord.CloudServiceStartDialog;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomePresenter implements
        ViewPager.OnPageChangeListener,
        INvCameraFinderCallback {
    private static final Logger LOG = LoggerFactory.getLogger(HomePresenter.class.getSimpleName());

    private final HomeModel model;
    private final HomeBinding  binding;
    private final DeviceManager deviceManager;
    private final DeviceNodeManager nodeManager;
    private final HistoryManager mHistoryManager;
    private final AmazonClientManager mAmazonClientManager;
    private HomeActivityVueBellImpl activity;
    private HomeHeader header;
    private CloudServiceStartDialog startDialog;
    /**
     * Starts at 0; onPageSelected sets it to the chosen node's ID, or DEFAULT_SELECTED_DEV_ID when
     * the page has no node, and refreshViewPagerList looks up the node and position by it.
     */
    private long selectedDeviceId = 0L;
    /**
     * Always replaced by a new list, never changed in place: deleteNode copies, and the device
     * fetch assigns its result.
     */
    private List<NVLocalDeviceNode> nodeList = new ArrayList<NVLocalDeviceNode>();
    /**
     * While this is not disposed a device fetch is running, and onGetDeviceNode will not start
     * another.
     */
    private Disposable mTaskGetDeviceNodes;
    /**
     * Disposed before every new event fetch and on page change, so results for a previously
     * selected device are dropped.
     */
    private Disposable mGetEventTask;
    /**
     * Service info from the most recent event response that had events; used by the cloud trial
     * dialog and when opening an event.
     */
    private NVServiceInfo info;
    private int lastState = -1;
    protected static final long DEFAULT_SELECTED_DEV_ID = -1;

    private HomeDeviceAdapter deviceAdapter;

    protected boolean isFirstRefreshDone = false;

    /**
     * Page size for event requests; camera II firmware uses 1 instead.
     */
    private static final int REQUEST_EVENT_NUMBER = 15;
    private NVUserCredential mUserCredential;
    private onNodeListListener listener;

    public HomePresenter(HomeActivityVueBellImpl activity, HomeModel model,
            HomeBinding binding,
            DeviceManager deviceManager,
            DeviceNodeManager nodeManager,
            HistoryManager historymanager,
            AmazonClientManager amazonclientmanager,
            NVUserCredential userCredential) {
        this.activity = NVUtils.checkNotNull(activity);
        this.model = NVUtils.checkNotNull(model);
        this.binding = NVUtils.checkNotNull(binding);

        this.deviceManager = deviceManager;
        this.nodeManager = nodeManager;
        mHistoryManager = historymanager;
        mAmazonClientManager = amazonclientmanager;
        startDialog = new CloudServiceStartDialog();
        mUserCredential = userCredential;

        // Runs after the fields above are set, because the header and both layouts read activity
        // and binding.
        initPullToRefreshLayout();
        initDevicePager(activity);
    }

    public void setNodeListListener(onNodeListListener listener) {
        this.listener = listener;
    }

    private void initDevicePager(BaseActivity activity) {
        deviceAdapter = new HomeDeviceAdapter(activity);
        binding.devicePager.setAdapter(deviceAdapter);
        // Page changes reach this presenter through the indicator, which is bound to the pager on
        // the next line.
        binding.idIndicator.setOnPageChangeListener(this);
        binding.idIndicator.setViewPager(binding.devicePager);
    }

    private void initPullToRefreshLayout() {
        binding.homePtrLayout.disableWhenHorizontalMove(true);
        header = new HomeHeader(activity, binding);
        binding.homePtrLayout.setHeaderView(header);
        binding.homePtrLayout.addPtrUIHandler(header);
        binding.homePtrLayout.setPtrHandler(new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onGetDeviceNode();
            }
        });
    }

    private void refreshNode(NVLocalDeviceNode node) {
        setCurrNodeName(node);
        setShareType(node);
        // Always a fresh load from the first page, never load more.
        onGetEvents(node, false, 0);
    }

    private void refreshViewPagerList(List<NVLocalDeviceNode> list) {
        // handle ui
        binding.devicePager.setVisibility(View.VISIBLE);
        binding.aTilte.setVisibility(View.VISIBLE);
        binding.devicePager.setBackground(null);
        binding.titleBar.findViewById(R.id.title_bar_right_image).setVisibility(View.VISIBLE);
        binding.emptyIcon.setVisibility(View.GONE);
        HomeDeviceAdapter adapter = (HomeDeviceAdapter) binding.devicePager.getAdapter();
        // The adapter gets the new list before the lookups below, so the ID and position are
        // resolved against it.
        adapter.notifyDataSetChanged(list);
        NVLocalDeviceNode firstNode = adapter.getNodeByDeviceId(selectedDeviceId);
        // The model's node is set before refreshNode so later reads of the current node agree with
        // the page.
        model.setCurrNode(firstNode);
        int idx = adapter.getNodePositionById(selectedDeviceId);
        LOG.info("refreshViewPagerList: cnt: {}, idx: {}", list.size(), idx);

        binding.devicePager.setCurrentItem(idx);
        refreshNode(firstNode);
        binding.idIndicator.notifyDataSetChanged(adapter.getCount(), idx);
        binding.idIndicator.setVisibility(View.VISIBLE);
    }

    private void emptyNodeListView() {
        binding.devicePager.setVisibility(View.GONE);
        binding.aTilte.setVisibility(View.INVISIBLE);
        binding.idIndicator.setVisibility(View.GONE);
        binding.icon.setVisibility(View.VISIBLE);
        binding.iconPb.setVisibility(View.GONE);
        binding.eventPb.setVisibility(View.GONE);
        binding.titleBar.findViewById(R.id.title_bar_right_image).setVisibility(View.INVISIBLE);
        binding.emptyIcon.setVisibility(View.VISIBLE);
        binding.deviceNameTv.setText("");
        binding.deviceTypeTv.setText("");
        // Clears the list returned by getItemList and then notifies the gallery adapter.
        List<HistoryItem> tmpList = ((VuebellHomeEventAdapter) binding.gallery.getAdapter()).getItemList();
        tmpList.clear();
        binding.gallery.getAdapter().notifyDataSetChanged();
    }

    public boolean isEmpty() {
        // A null list counts as empty.
        if (nodeList == null) return true;
        return nodeList.isEmpty();
    }

    public NVServiceInfo getServiceInfo() {
        return info;
    }

    private void refreshNodeListView() {
        if (nodeList.size() > 0) {
            refreshViewPagerList(nodeList);
        } else {
            // The model's node is cleared so later calls that read it see no device.
            model.setCurrNode(null);
            emptyNodeListView();
        }

        // The listener hears about every refresh, including an empty list.
        if (listener != null) {
            listener.onRequestNodeListCallback(nodeList);
        }
    }

    public void deleteNode(NVLocalDeviceNode node) {
        if (node != null) {
            ArrayList<NVLocalDeviceNode> temp = new ArrayList<NVLocalDeviceNode>();
            temp.addAll(nodeList);
            // Removes only the first node whose deviceID matches; with no match the list stays the
            // same but the view is still refreshed.
            for(NVLocalDeviceNode n : nodeList) {
                if (n.deviceID == node.deviceID) {
                    temp.remove(n);
                    break;
                }
            }
            nodeList = temp;
            LOG.info("device list size:{}", nodeList.size());
            refreshNodeListView();
        }
    }

    public void onGetDeviceNode() {
        // Once a fetch succeeds or fails, Rx marks its disposable as disposed, so a new fetch can
        // start.
        if (mTaskGetDeviceNodes != null && !mTaskGetDeviceNodes.isDisposed()) {
            return;
        }
        RxJavaUtils.unsubscribe(mTaskGetDeviceNodes);
        // The preference is read here on the calling thread, before the work moves to the IO
        // scheduler.
        boolean isLocalDeviceVisible = PreferencesUtils.isLocalDevicesVisible(activity);
        mTaskGetDeviceNodes = Observable.fromCallable(() -> {
            List<NVLocalDeviceNode> list = deviceManager.getListSync(NVGetDevicesCallType.all, isLocalDeviceVisible);
            // A null result becomes an empty list, because RxJava turns a null from fromCallable
            // into an error.
            return list == null ? Collections.<NVLocalDeviceNode>emptyList() : list;
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(nodeList -> {
                // The lambda parameter shadows the field, so the field is named through
                // HomePresenter.this.
                HomePresenter.this.nodeList = nodeList;
                HomePresenter.this.refreshNodeListView();
                binding.deviceNameTv.setVisibility(View.VISIBLE);
                binding.nodePb.setVisibility(View.GONE);
                binding.homePtrLayout.refreshComplete();
                // Set after both success and failure; only success also hides nodePb and shows the
                // device name.
                isFirstRefreshDone = true;
            }, e -> {
                ExceptionUtils.handleException(activity, e);
                binding.homePtrLayout.refreshComplete();
                isFirstRefreshDone = true;
            });
    }

    public void refreshEvents() {
        onGetEvents(model.getCurrNode(), false, 0);
    }

    /**
     * Paging can go on while the model holds a non-null start key for the device; a response with
     * no start key ends it.
     */
    protected boolean hasMoreEventToLoad(long currNodeId) {
        return model != null && model.getStartKey(currNodeId) != null;
    }

    /**
     * A null node or a deviceID of 0 is ignored. A fresh load (loadMore false) touches
     * views first, so it has to run on the main thread.
     */
    public void onGetEvents(NVLocalDeviceNode node, final boolean loadMore, int startIndex) {
        if (node == null || node.deviceID == 0) {
            return;
        }

        // A fresh load resets the device's start key and empties the gallery. It shows the event
        // progress bar and resets the activity's scroll listener.
        if (!loadMore && activity != null) {
            if (!loadMore) model.setStartKey(node.deviceID, null);
            List<HistoryItem> tmpList = ((VuebellHomeEventAdapter) binding.gallery.getAdapter()).getItemList();
            tmpList.clear();
            binding.gallery.getAdapter().notifyDataSetChanged();
            binding.eventPb.setVisibility(View.VISIBLE);
            activity.resetScrollListener();
        }
        // SHOULD ignore load more actions for camera-II type
        if (NvCameraFirmwareUtils.isCameraII(node) && loadMore) {
            LOG.warn("is camera II, do not load more");
            return;
        }
        // Disposing the previous event fetch keeps its late result from overwriting this one.
        RxJavaUtils.unsubscribe(mGetEventTask);
        mGetEventTask = Observable.fromCallable(() -> {
            // The start key is read when the callable runs on the IO thread; a fresh load always
            // sends null.
            String startKey = loadMore ? model.getStartKey(node.deviceID) : null;
            // Camera II firmware gets one event per request, for example limit 1, while other
            // devices get 15.
            int limit = NvCameraFirmwareUtils.isCameraII(node.currentFirmware) ? 1 : REQUEST_EVENT_NUMBER;
            // The request covers the window from 0 to the current time in milliseconds, starting
            // at startKey.
            return mHistoryManager.getAllEvents(new DeviceAllEventRequest(node).withLimit(limit).withStartKey(startKey)
                    .withTime(0, System.currentTimeMillis()));
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> {
                    List<HistoryItem> list = new ArrayList<HistoryItem>();
                    List<NVLocalDeviceAllEvent> events = response.events;
                    // The next start key is stored even when the response has no events, so a null
                    // key stops further paging.
                    model.setStartKey(node.deviceID, response.startKey);
                    if (events != null) {
                        // Each event is converted using the device's own time zone; info is
                        // updated only when events are present.
                        TimeZone tz = NvTimeZoneUtils.getTimezoneCompat(node);
                        info = response.serviceInfo;
                        for (NVLocalDeviceAllEvent e : events) {
                            list.add(HistoryUtils.createHistoryItem(activity, node, tz, e));
                        }
                    }
                    return list;
                })
            .observeOn(Schedulers.computation())
            .map((list) -> {
                LOG.info("sort motion event list");
                // Sorting runs on the computation scheduler, before switching back to the main
                // thread.
                return HistoryUtils.sortList(list);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> {
                // Reads the disposable held in the field at delivery time; if it reports disposed
                // the result is only logged.
                final boolean done = mGetEventTask.isDisposed();
                if (!done) {
                    // A fresh load resets the layout manager and seeds the scroll listener with
                    // the page's size; loadMore goes straight to the adapter.
                    if (!loadMore) {
                        HomePresenter.this.activity.resetLayoutManager();
                        HomePresenter.this.activity.initScrollListenerCount(list.size());
                    }
                    HomePresenter.this.binding.eventPb.setVisibility(View.GONE);

                    ((VuebellHomeEventAdapter) HomePresenter.this.binding.gallery.getAdapter())
                        .setItemList(list, loadMore);
                    HomePresenter.this.binding.gallery.getAdapter()
                        .notifyDataSetChanged();
                } else {
                    LOG.info("get event task is already canceled");
                }
            }, e -> {
                // Errors are shown only while the field's task is still live; the progress bar is
                // hidden in that case as well.
                if (!mGetEventTask.isDisposed()) {
                    binding.eventPb.setVisibility(View.GONE);
                    ExceptionUtils.handleException(activity, e);
                }
            });
    }

    public boolean checkCloudTrial() {
        // Returns whether the dialog was shown; the decision uses the last service info and the
        // current node.
        return startCloudDialog(info);
    }

    private boolean startCloudDialog(final NVServiceInfo info) {
        boolean needShow = CloudServiceStartDialog.needShow(info, model.getCurrNode());
        if (needShow) {
            startDialog.show(model.getCurrNode().webEndpoint, activity, deviceManager, model.getCurrNode().deviceID,
                    new NVDialogFragment.PositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            // reload the events of the current device
                            onGetEvents(model.getCurrNode(), false, 0);
                        }
                    });
        }
        return needShow;
    }

    @Override
    public void onPageScrolled(int position, float offset,int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Order matters here: record the ID, drop cached gallery views and set the model's node
        // (which clears its start key). Then cancel any pending fetch and load again. A page with
        // no node leaves selectedDeviceId at -1, and refreshNode then shows an empty name and the
        // share label, and loads no events.
        final HomeDeviceAdapter adapter = (HomeDeviceAdapter) binding.devicePager.getAdapter();
        final NVLocalDeviceNode node = adapter.getNode(position);
        selectedDeviceId = node == null ? HomePresenter.DEFAULT_SELECTED_DEV_ID : node.getDeviceID();
        if (node != null) {
            LOG.info("onPageSelected: pos={}, name={}, did={}, sn={}, owner={}, selected={}", position,
                    node.getDeviceName(), node.getDeviceID(), node.getSerialNumber(), node.getOwnerID(), selectedDeviceId);
        }

        cleanCache();
        model.setCurrNode(node);

        RxJavaUtils.unsubscribe(mGetEventTask);
        refreshNode(node);
    }

    private void cleanCache() {
        // remove all item views cached by the gallery's LayoutManager
        LOG.info("gallery.getLayoutManager().removeAllViews();");
        // Dropping every cached item view keeps views bound to the previous device from being
        // reused.
        binding.gallery.getLayoutManager().removeAllViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LOG.info("state:{} -> {}", lastState, state);
        // Kept only for the log line above; -1 until the first scroll state arrives.
        lastState = state;
    }

    public void startRefresh() {
        if (binding != null && binding.homePtrLayout != null) {
            // Only asks the pull-to-refresh layout to start a refresh.
            binding.homePtrLayout.delayAutoRefresh();
        }
    }

    public void setCurrNodeName(NVLocalDeviceNode node) {
        String str = node == null ? "" : node.deviceName;
        // No node gives an empty name; a node without a name falls back to its serial number.
        if (str == null) str = node.getSerialNumber();
        header.setDeviceName(str);
        binding.deviceNameTv.setText(str);
    }

    public void setShareType(NVLocalDeviceNode node) {
        NVUserCredential user = NVRestFactory.getKeyManager().getUserCredential();
        long userID = user.userID;
        // Owned only when the node's owner ID equals the logged-in user's ID; a null node shows
        // the share label.
        boolean owner = node != null && node.ownerID == userID;
        binding.deviceTypeTv.setText(owner ? activity.getString(R.string.own) : activity.getString(R.string.share));
    }

    public void onListItemClick(Context c, HistoryItem item, final int position) {
        // Scrolls the gallery to the tapped item, then opens the event for the current node with
        // the last service info.
        binding.gallery.smoothScrollToPosition(position);

        NVLocalDeviceNode node = model.getCurrNode();
        HistoryUtils.displayHistoryEvent(activity, node, item, info);
    }

    @Override
    public void onSearchStart() {}

    @Override
    public void onSearchEnd() {
        // refreshNodeListView changes views, so it is posted to the UI thread.
        activity.runOnUiThread(() -> HomePresenter.this.refreshNodeListView());
    }

    @Override
    public void onDeviceFound(NVLocalDeviceNode node) {}

    @Override
    public void onConfigSucc(String host, String mac) {}

    /**
     * Receives the presenter's node list after each refreshNodeListView, empty or not.
     */
    public interface onNodeListListener {
        void onRequestNodeListCallback(List<NVLocalDeviceNode> nodes);
    }
}
