/*
 * Attaches the app's daily log, zipped, to a Zendesk contact request. On creation it polls every
 * 200 ms, at most 15 times (about three seconds), for the upload helper held in a private field of
 * the SDK's contact fragment. Each tick that finds no upload done or running starts uploadLogFile,
 * which zips and sends the log on an io thread. The flags isProgress and isScuess are written by
 * that background job and read by each main-thread tick before it uploads. onDestroy disposes both
 * streams and deletes the zip made for the upload.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.base.Throwables;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.log.CompressUtils;
import com.melsatra.mynetvue4.common.log.LogFileType;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.zendesk.belvedere.BelvedereResult;
import com.zendesk.sdk.attachment.ImageUploadHelper;
import com.zendesk.sdk.feedback.ui.ContactZendeskFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactZendeskActivity extends com.zendesk.sdk.feedback.ui.ContactZendeskActivity {
    private static final Logger LOG = LoggerFactory.getLogger(ContactZendeskActivity.class.getSimpleName());
    /**
     * Path of the zip built in uploadLogFile; null until an upload starts, and deleted in
     * onDestroy.
     */
    private String uploadZipFile;
    /**
     * Set on the io thread only after uploadImage returns without throwing.
     */
    private boolean isScuess = false;
    /**
     * True from the start of zipping until the upload call returns; if any step throws it stays
     * true, so later ticks do not start another upload.
     */
    private boolean isProgress = false;

    /**
     * Handle for the polling stream, disposed in onDestroy so ticks stop once the activity is
     * gone.
     */
    private Disposable reflectDisposable;
    private Disposable uploadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // poll until the fragment's upload helper is reachable, then upload the log once
        reflectDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                .take(15)
                .map(aLong -> getUploadHelper())
                .doOnSubscribe(d -> {
                    // Checked once, when the poll is subscribed, against whether the activity is
                    // already finishing.
                    if (checkIfGiveUp()) {
                        d.isDisposed();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    String uploadLogPath = getUploadLogPath();
                    if (!isScuess && !isProgress) {
                        uploadLogFile(c, uploadLogPath);
                    }
                }, e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(reflectDisposable);
        RxJavaUtils.unsubscribe(uploadDisposable);
        FileUtils.safeDelete(uploadZipFile);
    }

    private String getUploadLogPath() {
        return LogFileType.DAILY.getCacheDir(this);
    }

    private ImageUploadHelper getUploadHelper() {
        final FragmentManager fm = getSupportFragmentManager();
        // The fragment is looked up first with the SDK activity's simple class name as its tag,
        // then by the root container id.
        final Fragment tempFragment = fm.findFragmentByTag(com.zendesk.sdk.feedback.ui.ContactZendeskActivity.class.getSimpleName());
        ContactZendeskFragment fragment = tempFragment != null ? (ContactZendeskFragment) tempFragment
                : (ContactZendeskFragment) fm.findFragmentById(R.id.activity_contact_zendesk_root);
        try {
            // Reads the fragment's private imageUploadService field by reflection; any failure,
            // including a null fragment, is logged and null is returned.
            Field field = ContactZendeskFragment.class.getDeclaredField("imageUploadService");
            field.setAccessible(true);
            return (ImageUploadHelper) field.get(fragment);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        return null;
    }

    private void uploadLogFile(final ImageUploadHelper helper, final String uploadLogPath) {
        // With no daily log nothing is zipped and both flags stay false, so the next tick checks
        // again.
        if (!FileUtils.isFileExist(uploadLogPath)) {
            return;
        }

        uploadDisposable = Observable.fromCallable(() -> {
            isProgress = true;
            File[] sources = new File[1];
            sources[0] = new File(uploadLogPath);

            uploadZipFile = LogFileType.DAILY.createZipPath(getBaseContext());
            File outZipFile = new File(uploadZipFile);
            // Only one file, the daily log, goes into the archive.
            File file = CompressUtils.zipFiles(sources, outZipFile, "ZenDesk upload");
            List<BelvedereResult> results = new ArrayList<>();
            results.add(new BelvedereResult(file, null));
            // The zip is wrapped in a BelvedereResult and sent through the SDK's image upload call
            // with the application/log MIME type.
            helper.uploadImage(results.get(0), "application/log");
            isProgress = false;
            isScuess = true;
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> LOG.info("upload data log success, path:" + uploadZipFile), e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    private boolean checkIfGiveUp() {
        return isFinishing();
    }
}
