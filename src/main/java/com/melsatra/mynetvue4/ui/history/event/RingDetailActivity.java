/*
 * Shows the detail screen for a ring or motion video history entry. The base activity supplies the
 * device node and the history item, and injection fills the cloud and credential fields. onCreate
 * then builds the data binding and a VideoDetailModel, and picks a presenter by event type. The
 * service info travels through the intent and the saved state, onDestroy cancels the presenter's
 * task, and every resume forces the screen into portrait.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.melsatra.android.router.Router;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryDetailActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.HistoryItemDoorBell;
import com.melsatra.mynetvue4.ui.history.HistoryItemMotionVideo;
import com.melsatra.mynetvue4.ui.history.HistoryItemVideo;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import javax.inject.Inject;

import kotlin.Unit;

public class RingDetailActivity extends BaseHistoryDetailActivity {
    @Inject AmazonClientManager amazonClientManager;
    @Inject CloudServiceManager cloudServiceManager;
    @Inject NVUserCredential    userCredential;

    /**
     * Carried from the extras to the saved state, so a recreated screen keeps it.
     */
    private NVServiceInfo           serviceInfo;
    private ActivityHistoryRingDetailBinding binding;
    private VideoDetailModel        model;
    private VideoDetailPresenter    presenter;

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent historyComponent, ExtrasParser extras) throws Exception {
        // Fills the @Inject fields; userCredential is later handed to whichever presenter
        // initBinding builds.
        historyComponent.inject(this);
    }

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        // The base class reads its own extras first, and the service info is read after it.
        serviceInfo = parser.serviceInfo();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver outState) {
        super.onSaveInstanceState(outState);
        outState.serviceInfo(serviceInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // deviceNode comes from the base activity. Without it no binding or presenter is built,
        // which is why onDestroy checks presenter for null.
        if (deviceNode == null) {
            DialogUtils.showMissNecessaryDataDialog(this);
            return;
        }
        initBinding();
    }

    private void initBinding() {
        binding = (ActivityHistoryRingDetailBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.activity_history_ring_detail);
        // This screen has no AI picture viewer, so the model's launcher does nothing.
        model = new VideoDetailModel(() -> Unit.INSTANCE);
        binding.setModel(model);

        // Only MOTION_VIDEO gets the motion presenter. Every other event type uses
        // RingDetailPresenter and also hides the title bar's right image.
        switch (historyItem.getEventType()) {
            case MOTION_VIDEO:
                presenter = new MotionVideoDetailPresenter(this, binding, model, deviceNode,
                        historyItem, userCredential);
                break;
            default:
                binding.titleBar.setRightImageVisible(false);
                presenter = new RingDetailPresenter(this, binding, model, deviceNode,
                        historyItem, userCredential);
        }
        // Items that are not doorbell entries count as unanswered, so for them the title depends
        // on the event type alone.
        boolean answered = historyItem instanceof HistoryItemDoorBell && ((HistoryItemDoorBell)historyItem).isAnswered();
        binding.titleBar.setTitleText(getEventTitle(historyItem.getEventType(), answered));

        boolean showWatermark = PreferencesUtils.isWaterMarkEnabled(this, deviceNode, true);
        model.showWatermark.set(showWatermark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is null when onCreate returned early for a missing device node.
            presenter.cancelTask();
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Open Motion Video Settings
     */
    public void onShowSettings(View view) {
        // Opens the settings screen by its route path, passing no extras.
        Router.with("/history/motion_video_settings").navigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, which keeps the detail screen locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Returns the builder without starting it, so callers can add extras or choose how to launch;
     * start is the shortcut that launches at once.
     */
    public static IntentBuilder prepareStart(Context context, String serialNumber, HistoryItem histtoryItem, NVServiceInfo serviceInfo) {
        return (new IntentBuilder(context, RingDetailActivity.class))
                .serialNum(serialNumber)
                .historyItem(histtoryItem)
                .serviceInfo(serviceInfo);
    }

    public static void start(Context context, String serialNumber, HistoryItem histtoryItem, NVServiceInfo serviceInfo) {
        RingDetailActivity.prepareStart(context, serialNumber, histtoryItem, serviceInfo).start(context);
    }
}
