/*
 * Loads a device's activity zones through ZoneViewModel, lists them in a RecyclerView and draws
 * them on a live player, where the user can add, edit or delete them. Each add, update or delete
 * request is sent through the view model, and a successful result triggers a fresh load; that load
 * rebuilds both zoneBeans, the server records, and datas, the adapter rows, then hands the zones
 * to the player. Playback starts 400 ms after initView. Once the player reports it has started, a
 * timer grabs a frame every five seconds and sets it on every zone row. addListeners relies on the
 * adapter, retry view and view model that initView creates.
 */
package com.ai.addxsettings.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.rxjava.BaseSubscriber;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ViewModelHelper;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.ZoneBean;
import com.ai.addx.model.module.ZoneMultiEntry;
import com.ai.addx.model.request.ZoneAddEntry;
import com.ai.addx.model.request.ZoneDeleteEntry;
import com.ai.addx.model.request.ZoneGetEntry;
import com.ai.addx.model.request.ZoneUpdateEntry;
import com.ai.addx.model.response.ZoneAddResponse;
import com.ai.addx.model.response.ZoneDeleteResponse;
import com.ai.addx.model.response.ZoneGetResponse;
import com.ai.addx.model.response.ZoneUpdateResponse;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxsettings.R;
import com.ai.addxsettings.adapter.ZoneAdapter;
import com.ai.addxsettings.manager.DeviceSettingHelper;
import com.ai.addxsettings.utils.ZoneUtils;
import com.ai.addxsettings.viewmodel.ZoneViewModel;
import com.ai.addxvideo.addxvideoplay.SimpleAddxViewCallBack;
import com.ai.addxvideo.addxvideoplay.ZoneAddxVideoView;
import com.ai.addxvideo.addxvideoplay.view.ZoneView;
import com.alibaba.fastjson.JSON;
import com.blankj.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as its own click listener for the retry icon and the go-buy button, and as the adapter's
 * item and item-child click listener.
 */
public class ZoneActivity extends BaseToolBarActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Upper bound on zones per device. Both the toolbar add handler and the add word's colour check it
     * against getZoneSize().
     */
    public static final int MAX_ZONE = 3;

    private ZoneViewModel zoneViewModel;
    /**
     * Read from the intent before the content view is set; every request and the player's init use
     * its serial number, so it must be present in the extra.
     */
    private DeviceBean deviceBean;

    private ZoneAddxVideoView zoneAddxVideoView;//zone所用播放器
    private TextView mGoBuyOrSettings;
    private LinearLayout mGoBuyRoot;

    /**
     * Rows shown by the adapter; the same list instance is handed to ZoneAdapter, so clearing and
     * refilling it followed by notifyDataSetChanged updates the list.
     */
    private List<ZoneMultiEntry> datas;
    /**
     * Zone records from the last successful load, in server order; updates look up their record
     * flags here by id.
     */
    private List<ZoneBean> zoneBeans;

    private RecyclerView rvZone;
    private ZoneAdapter adapter;
    private LinearLayout llZoneFialedPage;
    private ImageView ivRetry;

    /**
     * Frame-grab timer, replaced each time playback starts and cancelled in onDestroy.
     */
    private Subscription shotFrameSubscribe;
    /**
     * True from scheduling autoPlayRunnable until it runs, so onResume can re-post a start that
     * onPause cancelled.
     */
    private boolean mAutoPlayPending = false;


    @Override
    protected int getLayoutId() {
        return R.layout.zone_activity;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.activity_zones);
    }

    @Override
    protected void doBeforeSetContentView(Bundle savedInstanceState) {
        super.doBeforeSetContentView(savedInstanceState);
        // Done before the content view so deviceBean is ready when initView initialises the
        // player.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
    }

    @Override
    protected void initView() {
        super.initView();
        datas = new ArrayList<>();
        zoneBeans = new ArrayList<>();
        zoneViewModel = ViewModelHelper.get(ZoneViewModel.class,this);
        mGoBuyRoot = findViewById(R.id.go_buy_root);
        mGoBuyOrSettings = findViewById(R.id.go_buy_or_settings);

        findViewById(R.id.rl_parent).setVisibility(View.VISIBLE);
        zoneAddxVideoView = findViewById(R.id.live_wetrtc_zone);
        // Must come after deviceBean is set, since the player is initialised with it.
        initPlayer();


        mAutoPlayPending = true;
        // Delayed start; onPause removes this callback and onResume re-posts it while
        // mAutoPlayPending is still true.
        mBaseMainHandler.postDelayed(autoPlayRunnable, 400);

        rvZone = findViewById(R.id.rv_zone);
        adapter = new ZoneAdapter(datas);
        rvZone.setLayoutManager(new LinearLayoutManager(getContext()));
        rvZone.setAdapter(adapter);

        llZoneFialedPage = findViewById(R.id.ll_failed_page);
        ivRetry = findViewById(R.id.iv_retry);
        // First load; the result arrives through the getZoneLiveData observer registered in
        // addListeners.
        getActivityZone();
    }

    /**
     * Wires the player's start callback to the frame-grab timer and its zone editor actions to the
     * same add, update and delete paths the activity uses.
     */
    private void initPlayer() {
        if (zoneAddxVideoView != null) {
            zoneAddxVideoView.init(this, deviceBean, new SimpleAddxViewCallBack() {
                @Override
                public void onStartPlay() {
                    // Cancels the previous timer so repeated start callbacks do not stack several
                    // timers.
                    if (shotFrameSubscribe != null) {
                        shotFrameSubscribe.unsubscribe();
                    }
                    // First tick after 1 second, then one every 5 seconds; ticks are delivered on
                    // the main thread, where takeFrame is called.
                    shotFrameSubscribe = Observable.interval(1, 5, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<Long>() {
                                @Override
                                public void doOnError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void doOnNext(Long aLong) {
                                    if (zoneAddxVideoView == null) return;
                                    takeFrame();
                                }
                            });
                }
            });

            // The player's editor reports finished edits here; nothing is sent to the server until
            // one of these callbacks fires.
            zoneAddxVideoView.setZoneOperaCallback(new ZoneAddxVideoView.ZoneOperaCallback() {

                @Override
                public void onDelete(ZoneView.Zone zone) {
                    onDeleteClick(zone);
                }

                @Override
                public void onAdd(ZoneView.Zone zone) {
                    onAddZoneClick(zone);
                }

                @Override
                public void onUpdate(ZoneView.Zone zone) {
                    onUpdateClicked(zone);
                }
            });

    }

    }

    /**
     * Copies the record, alarm and push flags from the stored ZoneBean, since the edited Zone
     * carries only name, id and points; if no bean matches the id, no request is sent.
     */
    private void onUpdateClicked(ZoneView.Zone zone) {
        ZoneBean editZoneBean = null;
        for (int i = 0; i < zoneBeans.size(); i++) {
            ZoneBean zoneBean = zoneBeans.get(i);
            if (zoneBean.getId() == zone.getZoneId()) {
                editZoneBean = zoneBean;
                break;
            }
        }
        if (editZoneBean == null) return;

        ZoneUpdateEntry entry = new ZoneUpdateEntry();
        entry.setSerialNumber(deviceBean.getSerialNumber());
        entry.setZoneName(zone.getZoneName());
        entry.setNeedRecord(editZoneBean.getNeedRecord());
        entry.setId(zone.getZoneId());
        entry.setNeedAlarm(editZoneBean.getNeedAlarm());
        entry.setNeedPush(editZoneBean.getNeedPush());

        // Flattens vertices into one comma list, pair after pair, with a comma before each pair
        // except the first; points (0.2, 0.2) and (0.2, 0.5) give 0.2,0.2,0.2,0.5.
        ZoneView.ZonePoint[] zonePoints = zone.getZonePoints();
        int j = 0;
        StringBuilder localStringBuilder = new StringBuilder();
        for (ZoneView.ZonePoint zonePoint : zonePoints) {
            if (j != 0) {
                localStringBuilder.append(",");
            }
            j++;
            localStringBuilder.append(zonePoint.x);
            localStringBuilder.append(",");
            localStringBuilder.append(zonePoint.y);
        }
        entry.setVertices(localStringBuilder.toString());
        // Logs the full request as JSON at error level before it is sent.
        LogUtils.e("entry", JSON.toJSONString(entry));
        zoneViewModel.updateActivityZone(entry);
    }

    //播放器全屏时点击返回键，则让其退出全屏
    private boolean playerBackToNormal() {
        if (zoneAddxVideoView.getMIsFullScreen()) {
            zoneAddxVideoView.backToNormal();
            return true;
        }
        return false;
    }

    /**
     * New zones are always sent with record and push set to 1; the alarm flag is not set here.
     * Vertices use the same comma format as updates.
     */
    private void onAddZoneClick(ZoneView.Zone zone) {
        ZoneAddEntry entry = new ZoneAddEntry();
        entry.setSerialNumber(deviceBean.getSerialNumber());
        entry.setZoneName(zone.getZoneName());
        entry.setNeedRecord(1);
        entry.setNeedPush(1);
        ZoneView.ZonePoint[] localObject = zone.getZonePoints();
        StringBuilder localStringBuilder = new StringBuilder();
        int i = 0;
        for (ZoneView.ZonePoint zonePoint : localObject) {
            if (i != 0) localStringBuilder.append(",");
            i += 1;
            localStringBuilder.append(zonePoint.getX());
            localStringBuilder.append(",");
            localStringBuilder.append(zonePoint.getY());
        }

        entry.setVertices(localStringBuilder.toString());
        zoneViewModel.addActivityZone(entry);

    }


    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before starting so a later onResume does not schedule a second start.
            mAutoPlayPending = false;
            zoneAddxVideoView.startPlay();
        }
    };

    /**
     * Asks for confirmation first; the dialog is told not to close itself on the right button, so
     * the listener dismisses it.
     */
    protected void onDeleteClick(ZoneView.Zone zone) {
        CommonCornerDialog dialog = new CommonCornerDialog(getContext());

        dialog.setLeftText(R.string.cancel);
        dialog.setRightText(R.string.delete);
        dialog.setDismissAfterRightClick(false);
        dialog.setMessage(R.string.sure_to_delete_zone);

        dialog.setRightClickListener((v) -> {
            dialog.dismiss();
            // A zone with id -1000 is never sent to the server; confirming only returns the player
            // from full screen.
            if (zone.getZoneId() == -1000) {
                playerBackToNormal();
            } else {
                deleteZoneFormServer(zone.getZoneId());
            }
        });
        dialog.show();
    }

    /**
     * Puts one screenshot on every zone and bad-zone row (types 1 and 3); the header and empty
     * rows get none, and a null bitmap changes nothing.
     */
    protected void takeFrame() {
        zoneAddxVideoView.getIAddxPlayer().screenShot((bitmap)->{
            if (bitmap != null) {

                for (ZoneMultiEntry e : datas) {
                    if (e.getItemType() == 3
                            || e.getItemType() == 1) {
                        e.setBitmap(bitmap);
                    }
                }
                // Posted through the view so the adapter refresh runs on the UI thread.
                zoneAddxVideoView.post(()->adapter.notifyDataSetChanged());
            }
        });
    }

    /**
     * Sends the delete by zone id and device serial; the outcome is handled by the
     * deleteZoneLiveData observer.
     */
    private void deleteZoneFormServer(int zoneId) {
        ZoneDeleteEntry entry = new ZoneDeleteEntry();
        entry.setId(zoneId);
        entry.setSerialNumber(deviceBean.getSerialNumber());
        zoneViewModel.deleteActivityZone(entry);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        ivRetry.setOnClickListener(this);
        mGoBuyOrSettings.setOnClickListener(this);

        getMyToolBar().setOnRightClickListener((v) -> {
            // The count comes from the rows of the last successful load, so it can lag behind
            // changes not yet reloaded.
            int zoneSize = getZoneSize();
            if (zoneSize >= MAX_ZONE) {
                ToastUtils.showShort(R.string.toast_add_zone_total_3);
                return;
            }
            if (llZoneFialedPage.getVisibility() == View.VISIBLE) {
                return;
            }
            ZoneView.Zone addZone = new ZoneView.Zone();
            // Names the zone by the next number: with one existing zone the argument is 2.
            addZone.setZoneName(getString(R.string.zone_with_args, String.valueOf(zoneSize + 1)));

            int color = ContextCompat.getColor(getContext(), R.color.zone_border_color_1);
            int fillColor = ContextCompat.getColor(getContext(), R.color.zone_fill_color_1);

            // Colour set follows the count: 0 zones uses set 1, 1 uses set 2, 2 uses set 3; 3 or
            // more never reaches here.
            if (zoneSize == 1) {
                color = ContextCompat.getColor(getContext(), R.color.zone_border_color_2);
                fillColor = ContextCompat.getColor(getContext(), R.color.zone_fill_color_2);
            } else if (zoneSize == 2) {
                color = ContextCompat.getColor(getContext(), R.color.zone_border_color_3);
                fillColor = ContextCompat.getColor(getContext(), R.color.zone_fill_color_3);
            }
            addZone.setZoneBorderColor(color);
            addZone.setZoneFillColor(fillColor);

            // Eight points round a square from 0.2 to 0.8 on both axes, listed in order along its
            // edge with a point at each corner and each edge midpoint.
            ZoneView.ZonePoint[] zonePoints = new ZoneView.ZonePoint[8];
            for (int i = 0; i < 8; i++) {
                zonePoints[i] = new ZoneView.ZonePoint();
            }
            zonePoints[0].set(0.2F, 0.2F);
            zonePoints[1].set(0.2F, 0.5F);
            zonePoints[2].set(0.2F, 0.8F);
            zonePoints[3].set(0.5F, 0.8F);
            zonePoints[4].set(0.8F, 0.8F);
            zonePoints[5].set(0.8F, 0.5F);
            zonePoints[6].set(0.8F, 0.2F);
            zonePoints[7].set(0.5F, 0.2F);
            addZone.setZonePoints(zonePoints);
            // Opens the editor in full screen with this draft; it reaches the server only when the
            // player calls onAdd.
            setEditZone(addZone);
        });

        // The loading dialog shows for LOADING and is dismissed for any other state. On success
        // the list is reloaded from the server instead of being patched locally.
        zoneViewModel.addZoneLiveData.observe(this, pair -> {
            RxViewModel.State state = (RxViewModel.State) pair.first;
            ZoneAddResponse result = (ZoneAddResponse) pair.second;
            if (state == RxViewModel.State.LOADING) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }

            if (state == RxViewModel.State.NET_ERROR) {
                ToastUtils.showShort(R.string.network_activity_no_connectivity);
            } else if (state == RxViewModel.State.ERROR) {
                // Result -2002 picks the device-access message; any other error falls back to a
                // generic toast.
                if (result.getResult() == -2002) {
                    ToastUtils.showShort(GlobalSwap.INSTANCE.resConfig(R.string.device_no_access).configDevice());
                } else {
                    ToastUtils.showShort(R.string.failed_to_delete_and_try);
                }
            } else if (state == RxViewModel.State.SUCCESS) {
                getActivityZone();
                playerBackToNormal();
            }
        });

        // Same state handling as the add observer, for delete results.
        zoneViewModel.deleteZoneLiveData.observe(this, pair -> {
            RxViewModel.State state = (RxViewModel.State) pair.first;
            ZoneDeleteResponse result = (ZoneDeleteResponse) pair.second;
            if (state == RxViewModel.State.LOADING) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }

            if (state == RxViewModel.State.NET_ERROR) {
                ToastUtils.showShort(R.string.network_activity_no_connectivity);
            } else if (state == RxViewModel.State.ERROR) {
                if (result.getResult() == -2002) {
                    ToastUtils.showShort(GlobalSwap.INSTANCE.resConfig(R.string.device_no_access).configDevice());
                } else {
                    ToastUtils.showShort(R.string.failed_to_delete_and_try);
                }
            } else if (state == RxViewModel.State.SUCCESS) {
                getActivityZone();
                playerBackToNormal();
            }
        });

        // Same state handling as the add observer, for update results.
        zoneViewModel.updateZoneLiveData.observe(this, pair -> {
            RxViewModel.State state = (RxViewModel.State) pair.first;
            ZoneUpdateResponse result = (ZoneUpdateResponse) pair.second;
            if (state == RxViewModel.State.LOADING) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }

            if (state == RxViewModel.State.NET_ERROR) {
                ToastUtils.showShort(R.string.network_activity_no_connectivity);
            } else if (state == RxViewModel.State.ERROR) {
                if (result.getResult() == -2002) {
                    ToastUtils.showShort(GlobalSwap.INSTANCE.resConfig(R.string.device_no_access).configDevice());
                } else {
                    ToastUtils.showShort(R.string.failed_to_delete_and_try);
                }
            } else if (state == RxViewModel.State.SUCCESS) {
                getActivityZone();
                playerBackToNormal();
            }
        });

        zoneViewModel.getZoneLiveData.observe(this, pair -> {
            RxViewModel.State state = (RxViewModel.State) pair.first;
            ZoneGetResponse result = (ZoneGetResponse) pair.second;
            if (state == RxViewModel.State.LOADING) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }

            if (state == RxViewModel.State.NET_ERROR) {
                ToastUtils.showShort(R.string.network_activity_no_connectivity);
                // Any failure shows the retry page and dims the add word. The add handler also
                // refuses while the retry page is visible.
                llZoneFialedPage.setVisibility(View.VISIBLE);
                getMyToolBar().setRightText(R.string.add, R.color.theme_color_a30);
            } else if (state == RxViewModel.State.ERROR) {
                llZoneFialedPage.setVisibility(View.VISIBLE);
                getMyToolBar().setRightText(R.string.add, R.color.theme_color_a30);
                if (result.getResult() == -2001) {
                    ToastUtils.showShort(R.string.error_2002);
                } else if (result.getResult() == -2002) {
                    ToastUtils.showShort(GlobalSwap.INSTANCE.resConfig(R.string.device_no_access).configDevice());
                } else {
                    ToastUtils.showShort(R.string.other_error_with_code);
                }
            } else if (state == RxViewModel.State.SUCCESS) {
                // zoneBeans is replaced wholesale; a null data or list leaves it empty, which ends
                // in the single empty row.
                zoneBeans.clear();
                if (result.getData() != null && result.getData().getList() != null)
                    zoneBeans.addAll(result.getData().getList());
                llZoneFialedPage.setVisibility(View.INVISIBLE);
                datas.clear();
                List<ZoneView.Zone> zones = new ArrayList<>();
                List<ZoneView.Zone> badZone = new ArrayList<>();
                for (ZoneBean zoneBean : zoneBeans) {
                    ZoneView.Zone zone = ZoneUtils.parseZone(zoneBean);
                    // The colour index is the bean's position in zoneBeans, so colours follow
                    // server order rather than the good and bad split.
                    ZoneUtils.setZoneColor(getContext(), zone, zoneBeans.indexOf(zoneBean));
                    // Bad zones are kept apart so they are listed under their own header after the
                    // good ones.
                    if (ZoneUtils.checkZoneIsBad(zoneBean)) {
                        badZone.add(zone);
                    } else {
                        zones.add(zone);
                    }
                }
                // item types: 0 empty, 1 zone, 2 bad-zone header, 3 bad zone
                if (!zones.isEmpty()) {
                    for (ZoneView.Zone zone : zones) {
                        datas.add(new ZoneMultiEntry(1, zone));
                    }
                }

                if (!badZone.isEmpty()) {
                    datas.add(new ZoneMultiEntry(2, null));
                    for (ZoneView.Zone zone : badZone) {
                        datas.add(new ZoneMultiEntry(3, zone));
                    }
                }
                // Only when there are no zones at all does the list get the placeholder row.
                if (datas.isEmpty()) {
                    datas.add(new ZoneMultiEntry(0, null));
                }
                adapter.notifyDataSetChanged();
                // The player receives good zones first and bad zones after, so its order can
                // differ from zoneBeans.
                ArrayList<ZoneView.Zone> playerZones = new ArrayList<>();
                playerZones.addAll(zones);
                playerZones.addAll(badZone);
                showZoneOnPlayer(playerZones);
                // The add word's colour only reflects the limit. The click handler checks the count
                // itself.
                if (getZoneSize() >= MAX_ZONE) {
                    getMyToolBar().setRightText(R.string.add, R.color.theme_color_a30);
                } else {
                    getMyToolBar().setRightText(R.string.add, R.color.theme_color);
                }
            }
        });

        // Any other screen can stop this player through the bus event; the subscription is dropped
        // in onDestroy.
        RxBus.getDefault().subscribe(this, "event_stop_all_player", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                stopPlayer();
            }
        });
    }


    /**
     * Counts only zone and bad-zone rows; for rows of types 1, 1, 2, 3 it returns 3, the header
     * not counted.
     */
    private int getZoneSize() {
        int count = 0;
        for (ZoneMultiEntry multiItemEntity : datas) {
            if (multiItemEntity.getItemType() == 1 ||
                    multiItemEntity.getItemType() == 3) {
                count++;
            }
        }
        return count;
    }

    private void getActivityZone() {
        // Hidden before each request, so the retry page reappears only if this load fails.
        llZoneFialedPage.setVisibility(View.INVISIBLE);
        ZoneGetEntry entry = new ZoneGetEntry();
        entry.setSerialNumber(deviceBean.getSerialNumber());
        zoneViewModel.getActivityZones(entry);
    }

    private void showZoneOnPlayer(ArrayList<ZoneView.Zone> zones) {
        zoneAddxVideoView.setZones(zones);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_retry) {
            getActivityZone();
        } else if (v.getId() == R.id.go_buy_or_settings) {
            LogUtils.d(TAG,"post Const.Rxbus.CLICK_GO_BUY");
            // Posts an empty object under the CLICK_GO_BUY tag; handling is left to bus
            // subscribers.
            RxBus.getDefault().post(new Object(),"CLICK_GO_BUY");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The go-buy row is hidden for devices DeviceSettingHelper reports as VIP and shown
        // otherwise.
        if (DeviceSettingHelper.Companion.isVip(deviceBean)) {
            mGoBuyRoot.setVisibility(View.GONE);
            // For this branch the add word is shown in its dimmed colour. Only a successful zone
            // load switches it to the full colour.
            getMyToolBar().setRightText(R.string.add, R.color.theme_color_a30).setRightShowDrawable(false);
        } else {
            mGoBuyRoot.setVisibility(View.VISIBLE);
        }

        // Re-posts an autoplay that onPause cancelled before it could run.
        if (mAutoPlayPending) {
            mBaseMainHandler.removeCallbacks(autoPlayRunnable);
            mBaseMainHandler.postDelayed(autoPlayRunnable, 400);
        }
        if (zoneAddxVideoView != null) {
            // Resumes playback only when onPause had saved a playing state.
            if (zoneAddxVideoView.savePlayStatePlaying()) {
                zoneAddxVideoView.startPlay();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending autoplay so playback does not start while paused.
        mBaseMainHandler.removeCallbacks(autoPlayRunnable);
        // Saves the state and stops when playing, or when the play state is 1, so onResume can
        // restart it.
        if (zoneAddxVideoView != null && (zoneAddxVideoView.isPlaying()
                || zoneAddxVideoView.getPlayState() == 1)) {
            zoneAddxVideoView.savePlayState();
            zoneAddxVideoView.stopPlay();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the render view, stops the frame timer, drops any pending autoplay and leaves
        // the bus.
        zoneAddxVideoView.releaseRenderView();
        if (shotFrameSubscribe != null) {
            shotFrameSubscribe.unsubscribe();
        }
        mBaseMainHandler.removeCallbacks(autoPlayRunnable);
        RxBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG, "onItemClick----");
        ZoneMultiEntry multiItemEntity = datas.get(position);
        // Only normal zone rows open the editor; bad zones, the header and the empty row do
        // nothing.
        if (multiItemEntity.getItemType() == 1) {
            ZoneView.Zone zone = (ZoneView.Zone) multiItemEntity.getData();
            setEditZone(zone);
        }

    }

    /**
     * Switches the player to full screen before handing it the zone; a null zone is ignored.
     */
    private void setEditZone(ZoneView.Zone zone) {
        if (zone != null) {
            zoneAddxVideoView.startFullScreen(false);
            zoneAddxVideoView.setEditZone(zone);
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back leaves full screen only; otherwise the activity handles it
        // normally.
        if (!playerBackToNormal()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks are only logged.
        LogUtils.d(TAG, "onItemChildClick----");

    }

    /**
     * Stops only while playing or preparing, and sets the stop type before stopping.
     */
    public void stopPlayer() {
        if (zoneAddxVideoView.isPlaying() || zoneAddxVideoView.isPrepareing()) {
            LogUtils.d(TAG, "doorbell_stop----stopPlay");
            zoneAddxVideoView.setMStopType("doorbell_stop");
            zoneAddxVideoView.stopPlay();
        }

    }

}
