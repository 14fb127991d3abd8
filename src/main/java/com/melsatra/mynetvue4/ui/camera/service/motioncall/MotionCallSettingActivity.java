/*
 * Shows the motion-call settings screen for one device and sends its buttons to the payment,
 * package, purchase-history, phone-list and phone-switch screens. The service status reaches the
 * screen as an intent extra written by start() and read back in onInstanceStateReadable, while
 * deviceNode and the device manager come from the base activity. onCreate builds the presenter
 * before checkTips runs. When the trial has expired, the invite dialog can then open the feedback
 * dialog, whose send button validates the text and passes it to
 * MotionCallSettingPresenter.feedback.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.motion.FeedbcakType;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.utils.NVTextUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionCallSettingBinding;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneSwitchActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory.MotionCallPurchaseHistoryActivity;
import com.melsatra.mynetvue4.ui.pay.MotionCallUtils;
import com.melsatra.mynetvue4.ui.pay.ThirdPartyPayActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import java.util.List;

import javax.inject.Inject;

public class MotionCallSettingActivity extends BaseMotionCallActivity {

    /**
     * Built in initData from the base activity's device manager; only the feedback send path uses
     * it.
     */
    private MotionCallSettingPresenter presenter;

    @Inject
    NvDataSet              dataSet;

    /**
     * Null when the screen is opened through the deprecated overload that passes no status;
     * checkTips tests for null before reading it.
     */
    private NVLocalWebGetMotionCallServiceResponse mServiceStatus;

    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);
        // Reads back the value that start() handed to IntentBuilder.motionCallServiceStatus.
        mServiceStatus = extras.motionCallServiceStatus();
    }


    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent component, ExtrasParser extras) throws Exception {
        // Fills this activity's @Inject fields, including dataSet, which onMyPackageClick needs
        // for its price lookup.
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before checkTips so that presenter is already set when the invite dialog leads to a
        // feedback send.
        initData(savedInstanceState);
        initBinding(); // always UI staff
        checkData();
        checkTips();
    }

    private void checkTips() {
        // The invite appears only for a present status whose motion service status equals
        // TRIAL_EXPIRED; a null or any other status shows nothing.
        if (mServiceStatus != null && mServiceStatus.getMotionServiceStatus() == MotionCallServiceStatus.TRIAL_EXPIRED) {
            showMotionCallInvatieDialog();
        }
    }

    private void initBinding() {
        ActivityMotionCallSettingBinding binding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_motion_call_setting);
    }

    private void initData(Bundle savedInstanceState) {
        presenter = new MotionCallSettingPresenter(getDeviceManager());
    }

    private void checkData() {
        // When the base activity supplies no device node, the user is told that required data is
        // missing.
        if(deviceNode == null) {
            DialogUtils.showMissNecessaryDataDialog(this);
        }
    }


    /**
     * @deprecated use {@link #start(Context, String, NVLocalWebGetMotionCallServiceResponse)}
     */
    @Deprecated
    public static void start(Context context, NVLocalDeviceNode nvLocalDeviceNode) {
        // Passes a null status, so checkTips on the opened screen shows no invite.
        start(context, nvLocalDeviceNode, null);
    }

    @Deprecated
    public static void start(Context context, NVLocalDeviceNode nvLocalDeviceNode, NVLocalWebGetMotionCallServiceResponse serviceStatus) {
        // Takes the node's serial number and forwards to the current overload.
        start(context, nvLocalDeviceNode.getSerialNumber(), serviceStatus);
    }

    public static void start(Context context, String serialNum, NVLocalWebGetMotionCallServiceResponse serviceStatus) {
        new IntentBuilder(context, MotionCallSettingActivity.class)
                .serialNum(serialNum)
                .motionCallServiceStatus(serviceStatus)
                .start(context);
    }

    public void onMyPackageClick(View view) {
        // needPurchase decides on the raw serviceStatus field. When it is true, the user goes to
        // payment with the motion-call prices for the status's serviceRegion; otherwise the user
        // goes to the package screen with the same status.
        if(MotionCallServiceStatus.needPurchase(mServiceStatus.serviceStatus)) {
            List<ServicePrice> prices = MotionCallUtils.getMotionCallPrices(this, dataSet, mServiceStatus.serviceRegion);
            ThirdPartyPayActivity.start(this, deviceNode, PAY_SERVICE.MOTION_CALL, prices, false, mServiceStatus);
        } else {
            MyMotionCallPackageActivity.start(this, deviceNode.getSerialNumber(), mServiceStatus);
        }
    }

    public void onPurchaseRecordClick(View view) {
        MotionCallPurchaseHistoryActivity.start(this, deviceNode);
    }

    public void onPhoneNumberClick(View view) {
        MotionPhoneListActivity.start(this, deviceNode, mServiceStatus);
    }

    public void onSettingClick(View view) {
        MotionPhoneSwitchActivity.start(this, deviceNode);
    }

    private void showMotionCallInvatieDialog() {
        DialogUtils.showDialogFragment(this, NVDialogFragment.newInstance(this, getString(R.string.motion_call_phone_feedbcak_invite_tips))
                .setPositiveBtn(R.string.motion_call_phone_feedbcak_invite_ok, () -> {
                    showMotionCallFeedback();
                }, null)
                .setNegativeBtn(R.string.media_player_recording_play_cancel, null));
    }

    /**
     * A field rather than a local, because the send-button lambda refers to the fragment in the
     * same statement that creates it. The lambda reads the field at click time, when it is already
     * assigned, and the presenter dismisses it after a successful send.
     */
    NVDialogFragment dialog;

    private void showMotionCallFeedback() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_motion_call_feedback, null);
        final EditText editText = (EditText) view.findViewById(R.id.feed_back_et);
        final RatingBar bar = (RatingBar) view.findViewById(R.id.ratingBar);
        dialog = NVDialogFragment.newInstance(this)
                .setContentView(view)
                .setPositiveBtn(R.string.support_send, R.color.nvGreen,() -> {
                    // validate checks the trimmed text, but the presenter gets the text as typed.
                    // The rating is cast to int, so a 3.5-star rating is sent as 3.
                    if (validate(editText.getText().toString().trim())) {
                        presenter.feedback(this, dialog, this.deviceNode.webEndpoint, FeedbcakType.MOTIONCALL, (int)bar.getRating(), editText.getText().toString());
                    }
                }, false, null);

        DialogUtils.showDialogFragment(this, dialog);
    }

    private boolean validate(String text) {
        if (text == null) {
            text = "";
        }
        // Rejects text that has an emoji, is empty, or fails validateNikeName, and stops at the
        // first failing check. For example, "   " reaches here as "" after the caller trims it,
        // fails the empty check, and so shows the error dialog tagged "text error" and returns
        // false.
        if(NVTextUtils.hasEmoji(text) || text.isEmpty() || !NVUtils.validateNikeName(text)) {
            DialogUtils.showDialogFragment(
                    this,
                    NVDialogFragment.newInstance(this, R.string.motion_call_phone_feedbcak_empty)
                    .setNeutralButton(R.string.dialog_got_it),
                    "text error");
            return false;
        }
        return true;
    }

    public void onBackClick(View view) {
        finish();
    }
}
