/*
 * Loads the express instruction for one camera, shows it in the bound title view, and opens the
 * editing screen with the current text. resume starts a background fetch through DeviceManager and
 * shows a progress dialog until the result or error arrives on the main thread; pause cancels the
 * fetch. The instruction field starts as a localized no-message text and is replaced only by a
 * non-empty fetched value, so the editing screen receives either fetched text or that default.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences;

import android.text.TextUtils;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.NvGetExpressInstructionBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvGetExpressInstructionPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(NvGetExpressInstructionPresenter.class.getSimpleName());
    private final NvGetExpressInstructionBinding binding;
    private final DeviceManager deviceManager;
    private final NVLocalDeviceNode deviceNode;
    private BaseActivity activity;
    /**
     * Example: default D, a first fetch returns X, a later fetch returns an empty string; the view
     * keeps showing X.
     */
    private String instruction;
    /**
     * The one pending fetch; resume and pause dispose of it before a new one starts or the screen
     * leaves.
     */
    private Disposable subscription;
    private NVDialogFragment mProgressDialog;

    public NvGetExpressInstructionPresenter(BaseActivity activity, NvGetExpressInstructionBinding binding, DeviceManager deviceManager, NVLocalDeviceNode deviceNode) {
        this.activity = activity;
        this.binding = binding;
        this.deviceManager = deviceManager;
        this.deviceNode = deviceNode;
        // getContext() returns activity, so this line depends on the assignment made above.
        this.instruction = getContext().getString(R.string.devsetting_ai_preferences_no_message);
    }

    public BaseActivity getContext() {
        return activity;
    }

    public void onBackPressed() {
        if (activity == null) {
            LOG.error("Cannot finish activity!");
            return;
        }
        activity.onBackPressed();
    }

    public void goSetExpressInstruction() {
        if (deviceNode == null) {
            LOG.error("node null!!!");
            return;
        }

        NvSetExpressInstructionActivity.start(getContext(), deviceNode.serialNumber, instruction);
    }

    void resume() {
        if (null == deviceManager) {
            return;
        }
        // Closes any dialog left by an earlier fetch and disposes of that fetch, so resuming twice
        // never leaves two requests or two dialogs.
        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(subscription);
        subscription = Observable
                .fromCallable(() -> {
                    String sn = deviceNode.serialNumber;
                    return deviceManager.getExpressInstruction(null, sn);
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mProgressDialog = NVDialogFragment.newProgressDialog(getContext());
                    DialogUtils.showDialogFragment(getContext(), mProgressDialog, "get-express-instruction");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    LOG.info("response:{}", FastJSONUtils.toJSONString(response));
                    if (!TextUtils.isEmpty(response.instruction)) {
                        instruction = response.instruction;
                    }
                    binding.txtExpressInstruction.setNvTitle(instruction);
                }, e -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    LOG.error("{}", Throwables.getStackTraceAsString(e));
                    ExceptionUtils.handleException(getContext(), e);
                });
    }

    public void pause() {
        RxJavaUtils.unsubscribe(subscription);
    }
}
