/*
 * Sends motion-call feedback for the settings screen off the main thread and manages the dialogs
 * around the request. feedback shows a progress dialog on subscription and runs
 * DeviceManager.motionCallFeedback on an io thread. Back on the main thread, success closes the
 * progress and feedback dialogs and shows a notice. Failure closes only the progress dialog and
 * passes the error to ExceptionUtils, leaving the feedback dialog open.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.motion.FeedbcakType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MotionCallSettingPresenter {
    DeviceManager manager;
    /**
     * Replaced on each feedback call, so it holds the progress dialog of the latest request.
     */
    NVDialogFragment progress;

    public MotionCallSettingPresenter(DeviceManager manager) {
        this.manager = manager;
    }

    public void feedback(BaseActivity activity, NVDialogFragment dialog, String node, FeedbcakType type, int score, String feedback) {
        Observable.fromCallable(() -> {
            manager.motionCallFeedback(node, type, score, feedback);
            // RxJava 2 forbids null emissions, so a constant true signals that the call finished.
            return true;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe((disposable -> {
            // The onSubscribe signal reaches this point on the thread that called subscribe, not
            // on the io thread.
            progress = NVDialogFragment.newProgressDialog(activity);
            DialogUtils.showDialogFragment(activity, this.progress);
        }))
        .subscribe(aBoolean -> {
            DialogUtils.dismissDialog(activity, progress);
            DialogUtils.dismissDialog(activity, dialog);
            DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, activity.getString(R.string.success_str))
                    .setNeutralButton(R.string.dialog_got_it));
        }, e -> {
            DialogUtils.dismissDialog(activity, progress);
            ExceptionUtils.handleException(activity, e);
        });
    }
}
