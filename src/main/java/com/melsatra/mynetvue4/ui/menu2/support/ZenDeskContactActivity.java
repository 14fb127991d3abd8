/*
 * Hosts the Zendesk contact form and attaches the app's daily log to it without user action. After
 * creation, a main-thread poll looks up the form fragment's upload helper by reflection. On a tick
 * where no upload is running or done, the daily log is zipped on an io thread and handed to that
 * helper. onDestroy stops the poll and the upload and deletes the zip, and the status bar and
 * locale handling match the other support screens.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.common.base.Throwables;
import com.melsatra.android.statusbar.deprecated.StatusBarCompat;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.log.CompressUtils;
import com.melsatra.mynetvue4.common.log.LogFileType;
import com.melsatra.mynetvue4.utils.ZendeskUtils;
import com.zendesk.belvedere.BelvedereResult;
import com.zendesk.sdk.attachment.ImageUploadHelper;
import com.zendesk.sdk.feedback.WrappedZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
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

public class ZenDeskContactActivity extends ContactZendeskActivity {

    private static final Logger LOG = LoggerFactory.getLogger(ZenDeskContactActivity.class.getSimpleName());

    private int statusBarColor;

    // 用于标识statusbar颜色.
    private boolean hasNotSetStatusBarColor = true;

    /**
     * Kept so onDestroy can dispose the poll and the upload if the screen closes while either
     * runs.
     */
    private Disposable reflectDisposable;
    private Disposable uploadDisposable;
    /**
     * Zip path, set when the upload callable runs and deleted in onDestroy.
     */
    private String uploadZipFile;
    /**
     * isScuess becomes true once uploadImage returns, and isProgress is true while the callable
     * runs; the poll starts an upload only when both are false.
     */
    private boolean isScuess = false;
    private boolean isProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the color is ready if the superclass sets its content view
        // there.
        statusBarColor = getStatusBarColor();
        super.onCreate(savedInstanceState);
        // Poll for the fragment's upload helper via reflection, then attach the daily log once
        reflectDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                .take(15)
                .map(o -> getUploadHelper())
                .doOnSubscribe(disposable -> {
                    // Fifteen ticks 200 ms apart give the lookup about 3 seconds. This check runs
                    // once, at subscription, and drops the poll if the activity is already
                    // finishing.
                    if(checkIfGiveUp()) {
                        disposable.dispose();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(helper -> {
                    // Every tick repeats the lookup, but during an upload or after a success the
                    // tick does nothing.
                    String uploadLogPath = getUploadLogPath();
                    if(!isScuess && !isProgress) {
                        uploadLogFile(helper, uploadLogPath);
                    }
                }, e -> {
                    // An error ends the poll, and the remaining ticks do not run.
                    LOG.error(Throwables.getStackTraceAsString(e));
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZendeskUtils.INSTANCE.setLocale(this, newConfig.locale);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(reflectDisposable);
        RxJavaUtils.unsubscribe(uploadDisposable);
        // The zip is removed with the screen whether or not the upload finished.
        FileUtils.safeDelete(uploadZipFile);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 设置statusBar
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor);
            hasNotSetStatusBarColor = false;
        }

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // 设置statusBar
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor);
            hasNotSetStatusBarColor = false;
        }

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // 设置statusBar
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor);
            hasNotSetStatusBarColor = false;
        }
    }

    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login);
    }

    protected void configStatusBar(Activity activity, int color) {
        StatusBarCompat.setStatusBarColor(activity, color);
    }

    private String getUploadLogPath() {
        return LogFileType.DAILY.getCacheDir(this);
    }

    /**
     * Looks for the fragment by the tag named after ContactZendeskActivity, then by the root
     * container id, and reads its imageUploadService field. Any failure, including a missing field
     * or no fragment, is logged and gives null.
     */
    private ImageUploadHelper getUploadHelper() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        ContactZendeskFragment contactFragment = (ContactZendeskFragment) fragmentManager.findFragmentByTag(ContactZendeskActivity.class.getSimpleName());
        if(contactFragment == null) {
            contactFragment = (ContactZendeskFragment) fragmentManager.findFragmentById(R.id.activity_contact_zendesk_root);
        }

        try {
            Field field = ContactZendeskFragment.class.getDeclaredField("imageUploadService");
            field.setAccessible(true);
            return (ImageUploadHelper) field.get(contactFragment);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return null;
        }

    }

    /**
     * Returns quietly if the daily log file is absent. Otherwise the callable, on an io thread,
     * zips that one file to a new cache path and uploads it through the helper, typed
     * application/log.
     */
    private void uploadLogFile(ImageUploadHelper uploadHelper, String logFile) {

        if(!FileUtils.isFileExist(logFile)) {
            return;
        }

        uploadDisposable = Observable.fromCallable(() -> {
            isProgress = true;
            final File[] logFiles = {new File(logFile)};
            uploadZipFile = LogFileType.DAILY.createZipPath(getBaseContext());
            File uploadFile = CompressUtils.zipFiles(logFiles, new File(uploadZipFile), "ZenDesk upload");
            List<BelvedereResult> imageResults = new ArrayList<>();
            imageResults.add(new BelvedereResult(uploadFile, null));
            uploadHelper.uploadImage(imageResults.get(0), "application/log");
            isProgress = false;
            // Reached only if uploadImage returns; an exception goes to the error log below
            // instead.
            isScuess = true;
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    LOG.info("upload data log success, path:" + uploadZipFile);
                }, e -> {
                    LOG.error(Throwables.getStackTraceAsString(e));
                });
    }

    /**
     * True once the activity is finishing; the poll checks it at subscription.
     */
    private boolean checkIfGiveUp() {
        return isFinishing();
    }

    /**
     * A null context is logged by the SDK logger and nothing starts. A non-null configuration that
     * is not already wrapped gets wrapped in WrappedZendeskFeedbackConfiguration, and a null
     * configuration goes into the extra as null.
     */
    public static void startActivity(Context context, ZendeskFeedbackConfiguration configuration) {

        if(context == null) {
            com.zendesk.logger.Logger.e("ContactZendeskActivity", "Context is null, cannot start the context.");
            return;
        }

        final Intent contactIntent = new Intent(context, ZenDeskContactActivity.class);

        final boolean wrappedConfigNeeded = configuration != null
                && !(configuration instanceof WrappedZendeskFeedbackConfiguration);

        if (wrappedConfigNeeded) {
            configuration = new WrappedZendeskFeedbackConfiguration(configuration);
        }

        contactIntent.putExtra("extra_contact_configuration", configuration);
        context.startActivity(contactIntent);
    }

}
