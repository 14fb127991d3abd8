/*
 * Loads and saves a camera's push-notification setting for the notification screen. Construction
 * wires the two switches and immediately fetches the current setting on an IO thread behind a
 * progress dialog. The result is shown inverted on the switches and remembered in currSetting,
 * lastMontion and lastRings. Switch changes stay local until back is called. Back either just
 * finishes the activity or, if a switch differs from the remembered flags, sends the new setting
 * and finishes only when that send succeeds. The fetch and the send share one progressDialog
 * field.
 */
package com.melsatra.mynetvue4.ui.camera.preference.pns;

import android.view.View;
import android.widget.CompoundButton;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.mynetvue4.NotifySetBinding;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifySetPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(NotifySetPresenter.class.getSimpleName());
    private DeviceManager mDeviceManager;
    private BaseActivity mActivity;
    private NotifySetBinding mBinding;
    private NVLocalDeviceNode node;
    /**
     * Flags from the last fetch in the device's sense, not the switch's sense, which is inverted.
     * Back compares the inverted switch states against these, and both start false.
     */
    private boolean lastMontion = false;
    private boolean lastRings = false;

    /**
     * Fetched setting. Its motionCall and motionCallPeriod values are sent back unchanged on every
     * save.
     */
    private NVLocalDevicePNSSetting currSetting;

    public NotifySetPresenter(final BaseActivity activity, final NotifySetBinding mBinding,
                              final NVLocalDeviceNode node,
                              final DeviceManager mDeviceManager) {
        this.mActivity = activity;
        this.mBinding = mBinding;
        this.node = node;
        this.mDeviceManager = mDeviceManager;
        init();
        getPushInfo();
    }

    private void init() {
        mBinding.motionSetSb.setOnCheckedChangeListener(mMotionSbListener);
        mBinding.ringNotySetSb.setOnCheckedChangeListener(mNotificationSbListener);
    }

    // Changes are only sent when leaving the screen, see back(View).
    CompoundButton.OnCheckedChangeListener mMotionSbListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };

    CompoundButton.OnCheckedChangeListener mNotificationSbListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };

    /**
     * A checked switch means the event is off, so each flag is inverted. Listeners are detached
     * while the state is set programmatically and then reattached, so these changes never reach
     * them.
     */
    private void setCheck(final boolean motionEvent, final boolean bellEvent) {
        mBinding.motionSetSb.setOnCheckedChangeListener(null);
        mBinding.ringNotySetSb.setOnCheckedChangeListener(null);
        mBinding.motionSetSb.setChecked(!motionEvent);
        mBinding.ringNotySetSb.setChecked(!bellEvent);
        mBinding.motionSetSb.setOnCheckedChangeListener(mMotionSbListener);
        mBinding.ringNotySetSb.setOnCheckedChangeListener(mNotificationSbListener);
    }

    private void notfiySet(final Boolean pushEnabled,
                           final Boolean motionEvent,
                           final Boolean bellEvent) {
        // Runs the blocking call on an IO thread, and the returned true only signals that it
        // finished.
        Observable.fromCallable(() -> {
            mDeviceManager.setPNSSetting(node.webEndpoint, node.deviceID,
                    pushEnabled,
                    motionEvent,
                    bellEvent,
                    currSetting.motionCall,
                    currSetting.motionCallPeriod);
            return true;
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            progressDialog = NVDialogFragment.newProgressDialog(mActivity);
            DialogUtils.showDialogFragment(mActivity, progressDialog);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(notchangePushEnabled -> {
                    // Only a successful save closes the screen. On error the dialog is dismissed,
                    // the exception is handled and the user stays on the screen with the switches
                    // as they left them.
                    DialogUtils.dismissDialog(mActivity, progressDialog);
                    mActivity.finish();
                }, throwable -> {
                    DialogUtils.dismissDialog(mActivity, progressDialog);
                    ExceptionUtils.handleException(mActivity, throwable, true);
                });
    }
    /**
     * Shared by the fetch and the save, and each request overwrites it when it starts.
     */
    private NVDialogFragment progressDialog;

    private void getPushInfo() {
        Observable.fromCallable(() -> mDeviceManager.getPNSSetting(node.deviceID, node.webEndpoint))
                .subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            progressDialog = NVDialogFragment.newProgressDialog(mActivity);
            DialogUtils.showDialogFragment(mActivity, progressDialog);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notchangePushEnabled -> {
                    DialogUtils.dismissDialog(mActivity, progressDialog);
                    // The switches and both remembered flags come from the same fetched values, so
                    // pressing back straight away sees no difference and sends nothing.
                    currSetting = notchangePushEnabled;
                    setCheck(currSetting.motionEvent, currSetting.bellEvent);
                    lastMontion = currSetting.motionEvent;
                    lastRings   = currSetting.bellEvent;
                }, throwable -> {
                    DialogUtils.dismissDialog(mActivity, progressDialog);
                    ExceptionUtils.handleException(mActivity, throwable, true);
                });
    }

    /**
     * The ring row is hidden only for a known node without ring-record support, and it is visible
     * when there is no node.
     */
    public int getRingPushSetVisibility() {
        if (null != node) {
            if (node.supportRingRecord()) {
                return View.VISIBLE;
            } else {
                return View.GONE;
            }
        } else {
            return View.VISIBLE;
        }
    }

    public void back(View view) {
        // Example: a fetched motionEvent of true leaves the motion switch unchecked; if it stays
        // unchecked, the negated state is true, which matches lastMontion, so nothing is sent. A
        // save always passes pushEnabled as true.
        if (lastRings == !mBinding.ringNotySetSb.isChecked()
                && lastMontion == !mBinding.motionSetSb.isChecked()) {
            mActivity.finish();
        } else {
            notfiySet(true, !mBinding.motionSetSb.isChecked(), !mBinding.ringNotySetSb.isChecked());
        }
    }
}
