/*
 * Fetches the express instruction from the device on a background thread, shows it, and opens the
 * editor with the current text. instruction starts as a localized no-message string and is
 * replaced only by a non-empty response. The title and the value handed to
 * NvSetExpressInstructionActivity therefore fall back to that default. resume and pause open and
 * dispose a single subscription kept in subscription.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.NvGetExpressInstructionBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvGetExpressInstructionPresenter {

    private static final Logger LOG = LoggerFactory.getLogger(NvGetExpressInstructionPresenter.class.getSimpleName());

    private BaseActivity activity;
    @NonNull
    private final NvGetExpressInstructionBinding binding;
    @NonNull
    private final DeviceManager deviceManager;
    @NonNull
    private final NVLocalDeviceNode deviceNode;

    private NVDialogFragment mProgressDialog;

    /**
     * The last text shown, which is also what the editor receives as its original value.
     */
    private String instruction;

    private Disposable subscription;

    public NvGetExpressInstructionPresenter(@NonNull BaseActivity activity,
                                            @NonNull NvGetExpressInstructionBinding binding,
                                            @NonNull DeviceManager deviceManager,
                                            @NonNull NVLocalDeviceNode deviceNode) {
        this.activity = activity;
        this.binding = binding;
        this.deviceManager = deviceManager;
        this.deviceNode = deviceNode;
        // The default keeps the title and the editor's input non-null before any response arrives,
        // or when the response is empty.
        instruction = getContext().getString(R.string.devsetting_ai_preferences_no_message);
    }

    public BaseActivity getContext() {
        return activity;
    }

    public void onBackPressed() {
        if (activity != null) {
            activity.onBackPressed();
        } else {
            LOG.error("Cannot finish activity!");
        }
    }

    public void goSetExpressInstruction() {
        if (null == deviceNode) {
            LOG.error("node null!!!");
            return;
        }
        // The set screen treats this text as the original and preselects it, so saving an
        // unchanged choice sends nothing.
        NvSetExpressInstructionActivity.start(getContext(),
                deviceNode.serialNumber,
                instruction);
    }

    void resume() {
        if (deviceManager == null) {
            return;
        }

        // Clears any dialog and subscription left by a previous resume, so that at most one fetch
        // and one progress dialog exist.
        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(subscription);
        // fromCallable runs getExpressInstruction on an io thread, and observeOn delivers the
        // result to the main thread where views are touched. doOnSubscribe sits below subscribeOn,
        // so it runs on the subscribing main thread and shows the dialog before the call starts.
        subscription = Observable.fromCallable(() -> {
            final String serialNumber = deviceNode.serialNumber;
            return deviceManager.getExpressInstruction(null, serialNumber);
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> (mProgressDialog = NVDialogFragment.newProgressDialog(getContext())).show(getContext(), "get-express-instruction"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    LOG.info("response:{}", FastJSONUtils.toJSONString(response));
                    // TextUtils.isEmpty also covers null. An empty response keeps the previous
                    // text, such as the no-message default on the first load.
                    if(!TextUtils.isEmpty(response.instruction)){
                        instruction = response.instruction;
                    }
                    // The title is set even when the text did not change, so the default also
                    // appears on screen.
                    binding.txtExpressInstruction.setNvTitle(instruction);
                }, throwable -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    LOG.error("{}", Throwables.getStackTraceAsString(throwable));
                    // On error, instruction and the title are left as they were.
                    ExceptionUtils.handle(getContext(), throwable);
                });
    }

    /**
     * Disposing drops a response that arrives after onPause. A dialog that is already showing
     * stays until the next resume dismisses it first.
     */
    public void pause() {
        RxJavaUtils.unsubscribe(subscription);
    }
}
