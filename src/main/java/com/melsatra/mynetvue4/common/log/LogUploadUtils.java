/*
 * Shows the log-upload consent dialog and starts background log uploads. The agree and disagree
 * buttons write the consent flag to preferences. Uploads wrap an UploadLogTask in an RxJava
 * Observable that runs on the IO scheduler and reports back on the main thread.
 */
package com.melsatra.mynetvue4.common.log;

import android.content.Context;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogUploadUtils {
    /**
     * Returns the dialog it has already shown, so the caller can keep or dismiss it; neither
     * button starts an upload.
     */
    public static NVDialogFragment show(final BaseActivity activity) {
        NVDialogFragment nvDialogFragment = NVDialogFragment.newInstance(activity, activity.getString(R.string.upload_log_terms_content));
        nvDialogFragment.setPositiveBtn(R.string.agree, () -> {
            PreferencesUtils.setLogUploadEnabled(activity, true);
        })
        .setNegativeBtn(R.string.disagree, () -> {
            PreferencesUtils.setLogUploadEnabled(activity, false);
        });
        DialogUtils.showDialogFragment(activity, nvDialogFragment, "term info");
        return nvDialogFragment;
    }

    public static void uploadAllLogsQuietly(final Context context) {
        // Runs in quiet mode over every LogFileType constant with no callback, so the outcome is
        // not reported.
        uploadLogs(context, true, null, LogFileType.values());
    }

    public static void uploadLogs(final Context context, final boolean isQuiet, final UploadLogTask.Callback callback, final LogFileType... logFileTypes) {
        // Success or error reaches the optional callback on the main thread; with a null callback,
        // errors are still consumed by the error handler and dropped.
        Observable.fromCallable(new UploadLogTask(context, java.util.Arrays.asList(logFileTypes), isQuiet))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                success -> {if(callback != null) callback.uploadSuccess();},
                error -> {if(callback != null) callback.uploadError(error);}
            );
    }
}
