/*
 * Debug screen that lets a tester switch between the official and test backends, toggle push and
 * local-device settings, adjust logback levels, and zip, share, upload or view log files. onCreate
 * inflates the data-bound layout, and init fills it from preferences, static config flags and the
 * REST client before wiring the click listeners. The public methods taking a View or a boolean are
 * not called here; setActivity exposes them to the layout. A server switch goes through
 * changeServerAddr, which deletes push registration on an IO thread before a callback swaps the
 * URLs and logs the user out. Log zipping and PNS deletion run on RxJava IO schedulers, with a
 * progress dialog shown before the work and dismissed on the main thread.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import cn.jpush.android.api.JPushInterface;

import com.google.common.base.Throwables;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.connection.http.NvHttpConstants;
import com.melsatra.client.logback.NvFileLogLevelFilter;
import com.melsatra.client.logback.NvLogcatLevelFilter;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.common.cache.CacheHelper;
import com.melsatra.mynetvue4.common.log.CompressUtils;
import com.melsatra.mynetvue4.common.log.LogFileType;
import com.melsatra.mynetvue4.common.log.LogUploadUtils;
import com.melsatra.mynetvue4.common.log.UploadLogTask;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.databinding.PosternActivityBinding;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.push.NVPushManager;
import com.melsatra.mynetvue4.ui.login.LoginActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.LoggerFactory;

// DebugActivity
public class PosternActivity extends BaseActivity {
    @Inject
    AmazonClientManager clientManager;

    /**
     * Supplies the nodes whose PNS info changeServerAddr deletes before a server switch.
     */
    @Inject
    DeviceNodeManager nodeManager;

    /**
     * Progress dialog for changeServerAddr, replaced on each subscription and dismissed on success
     * or error.
     */
    private NVDialogFragment mProgress;
    /**
     * Progress dialog for zipAndShare, created before the zip starts.
     */
    private NVDialogFragment progressBar;
    private BaseActivity mActivity;
    private PosternActivityBinding mBinding;
    private CacheHelper cacheHelper;
    /**
     * Upload progress dialog; showOrDismissDialog overwrites it on each show, so a dismiss closes
     * only the most recent one.
     */
    private NVDialogFragment progress;

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        // Fills clientManager and nodeManager; nodeManager must be set before a server switch
        // reads its nodes.
        appComponent.inject(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the RxJava callbacks in changeServerAddr can reach the activity for the package
        // manager and dialogs.
        mActivity = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.postern_activity);
        init();
    }

    /**
     * When show is true, shows a fresh upload progress dialog; otherwise dismisses it and toasts
     * the outcome with msg appended, e.g. success with "" gives "success", and failure gives
     * "upload fail!" followed by the stack trace.
     */
    final void showOrDismissDialog(boolean show, boolean success, String msg) {
        if (show) {
            progress = NVDialogFragment.newProgressDialog(this);
            DialogUtils.showDialogFragment(this, progress);
        } else {
            DialogUtils.dismissDialog(this, progress);
            Toast.makeText(this, (success ? "success" : "upload fail!") + msg, Toast.LENGTH_LONG).show();
        }
    }

    private void init() {
        cacheHelper = CacheHelper.INSTANCE;
        // Official means the client's current central URL equals the default constant; the bound
        // layout reads mIsOfficial through setActivity.
        final boolean isOfficial = NVRestFactory.getRestClient().getCentralUrl().equals(NvHttpConstants.getCentralURL());
        mIsOfficial.set(isOfficial);
        mBinding.setActivity(this);

        // Exactly one radio button in each pair is checked, matching the stored preference.
        boolean isVisible = PreferencesUtils.isLocalDevicesVisible(this);
        if (isVisible) {
            mBinding.localDevVisible.setChecked(true);
        } else {
            mBinding.localDevInvisible.setChecked(true);
        }

        boolean motionCallEnable = PreferencesUtils.getMotionCallEnable(this);
        if (motionCallEnable) {
            mBinding.enableMotioncCall.setChecked(true);
        } else {
            mBinding.disableMotionCall.setChecked(true);
        }
        // Reflects the static push flags, which setGCMEnable and setJpushEnable change in memory.
        mBinding.gcmRg.check(NVAppConfig.GCM_ENABLE ? R.id.enable_gcm : R.id.disable_gcm);
        mBinding.jpushRg.check(NVAppConfig.JPUSH_ENABLE ? R.id.enable_jpush : R.id.disable_jpush);

        showPushStatus();
        initLogSpinner();

        // Captured so the lambdas and the anonymous callback refer to this activity explicitly.
        PosternActivity activity = this;
        mBinding.shareLog.setOnClickListener(view -> {
            File src = new File(NVAppConfig.getLogCache(activity));
            if (src.exists()) {
                // The archive goes in the parent of the log directory, so it is not inside src;
                // e.g. logs at /a/log give /a/<millis>.all.zip.
                final String zipName = NvDateTimeUtils.getMills() + ".all.zip";
                zipAndShare(src, new File(src.getParent(), zipName).getAbsolutePath());
            }
        });
        // Opens a content picker pointed at the log cache directory, accepting any MIME type.
        mBinding.logScan.setOnClickListener(view -> {
            File f = new File(NVAppConfig.getLogCache(activity));
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            final Uri uri = Uri.fromFile(f);
            intent.setDataAndType(uri, "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivity(intent);
        });

        mBinding.uploadLog.setOnClickListener(view -> {
            // The dialog is shown first; either callback closes it and reports the result.
            activity.showOrDismissDialog(true, false, null);
            LogUploadUtils.uploadLogs(activity, false, new UploadLogTask.Callback() {
                @Override
                public void uploadSuccess() {
                    activity.showOrDismissDialog(false, true, "");
                }

                @Override
                public void uploadError(Throwable throwable) {
                    // The full stack trace goes both into the toast and into the error log.
                    final String error = Throwables.getStackTraceAsString(throwable);
                    activity.showOrDismissDialog(false, false, error);
                    LOG.error(error);
                }
            }, LogFileType.CRASH, LogFileType.DAILY);
        });

        mBinding.cleanBtn.setOnClickListener(view -> {
            CacheHelper.checkAndDeleteFileCache(activity, 1.0);
        });
        mBinding.logScanToday.setOnClickListener(view -> {
            // A null or empty result means there is no daily log file; otherwise the file opens in
            // a text viewer.
            String log = LogFileType.DAILY.getRecentlyFile(activity);

            if (TextUtils.isEmpty(log)) {
                Toast.makeText(activity, "No logs found!", Toast.LENGTH_SHORT).show();
            } else {
                openLog(log);
            }
        });
        String versionName = NVUtils.getNvSdkVersion(this);
        // Appends the SDK version to the label's layout text, e.g. "SDK" becomes "SDK:<version>";
        // init runs once per onCreate, so the suffix is added once.
        String ver = mBinding.nvAndroidSdkVersion.getText().toString();
        mBinding.nvAndroidSdkVersion.setText(ver + ":" + versionName);
    }

    /**
     * Filename filter used for zipping: it accepts every name that does not end with the zip
     * suffix, so earlier archives are left out of a new one.
     */
    public class ZipFileFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String name) {
            return !name.endsWith(CompressUtils.SUFFIX_ZIP);
        }
    }

    /**
     * Views a single log file as plain text through a file URI; FLAG_ACTIVITY_NEW_TASK is added to
     * the intent.
     */
    private void openLog(String log) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(log));
        intent.setDataAndType(uri, "text/plain");
        startActivity(intent);
    }

    /**
     * Each spinner starts at the index of its filter's level, or at the root level when the filter
     * has none.
     */
    private void initLogSpinner() {
        final ch.qos.logback.classic.Logger root = ((ch.qos.logback.classic.Logger) LoggerFactory.getLogger(
                Logger.ROOT_LOGGER_NAME));
        LOG.info("root level :{}", root.getLevel().levelStr);

        mBinding.logcatLevel.setSelection(getLevelSelection(root.getLevel(), NvLogcatLevelFilter.getLevel()));
        mBinding.fileLogLevel.setSelection(getLevelSelection(root.getLevel(), NvFileLogLevelFilter.getLevel()));
        mBinding.logcatLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                final String[] levels = getResources().getStringArray(R.array.log_level);
                final Level logLevel = Level.valueOf(levels[position]);
                // Only lowers the root level. Root INFO with choice DEBUG sets root to DEBUG, so
                // debug events reach the filter. Root DEBUG with choice WARN leaves root alone,
                // and the filter does the narrowing.
                if (root.getLevel().isGreaterOrEqual(logLevel)) {
                    root.setLevel(logLevel);
                }

                NvLogcatLevelFilter.setLevel(logLevel);
                LOG.info("set logcat new level：{}", levels[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBinding.fileLogLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                final String[] levels = getResources().getStringArray(R.array.log_level);
                final Level logLevel = Level.valueOf(levels[position]);
                // Same rule as the logcat spinner: root is lowered here, never raised, so the file
                // filter sees every level it allows.
                if (root.getLevel().isGreaterOrEqual(logLevel)) {
                    root.setLevel(logLevel);
                }

                NvFileLogLevelFilter.setLevel(logLevel);
                LOG.info("set file new level：{}", levels[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returns the index of a level name in the log_level array, taking the filter level and
     * falling back to the root level when the filter is null; returns -1 when the name is not in
     * the array.
     */
    private int getLevelSelection(Level rootLevel, @Nullable Level filterLevel) {

        final List<String> levels = Arrays.asList(getResources().getStringArray(R.array.log_level));
        return levels.indexOf(filterLevel == null ? rootLevel.levelStr : filterLevel.levelStr);
    }

    /**
     * Starts false and is set once in init.
     */
    public ObservableBoolean mIsOfficial = new ObservableBoolean(false);

    public static void start(final Context context) {
        new IntentBuilder(context, PosternActivity.class)
                .newTask()
                .clearTop()
                .start(context);
    }

    /**
     * Switches to the official server. After PNS deletion it reads the stripe_key manifest
     * metadata into the static key, restores the default URLs and logs out.
     */
    public void setOfficialUrl(View view) {
        PosternActivity activity = this;
        changeServerAddr(applicationInfo -> {
            NVAppConfig.STRIPR_KEY = applicationInfo.metaData.getString("stripe_key");
            NVRestFactory.useDefaultURLs();
            LOG.info("switch to official server, central url is {}, local url is {}, stripe key is {}",
                    NVRestFactory.getRestClient().getCentralUrl(),
                    NVRestFactory.getRestClient().getDefaultLocalUrl(),
                    NVAppConfig.STRIPR_KEY);
            activity.logoutActivity();
        });
    }

    public void setGCMEnable(boolean enable) {
        NVAppConfig.GCM_ENABLE = enable;
    }

    public void setJpushEnable(boolean enable) {
        NVAppConfig.JPUSH_ENABLE = enable;
    }

    public void setMotionCallEnable(boolean enable) {
        PreferencesUtils.setMotionCallEnable(this, enable);
    }

    /**
     * Drops the user-scoped component, then restarts either the welcome animation or the login
     * screen with the task cleared; the property value is unboxed to a boolean.
     */
    private void logoutActivity() {
        NVApplication.get(this).clearUserComponent();
        boolean isGifEnable = (Boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT);
        if (isGifEnable) {
            WelcomeGifActivity.startAndClearTask(this);
        } else {
            LoginActivity.clearTaskAndStart(this);
        }
    }

    /**
     * Test-server counterpart of setOfficialUrl, using the test_stripe_key metadata and the
     * default test URLs.
     */
    public void setTestUrl(View view) {
        PosternActivity activity = this;
        changeServerAddr(applicationInfo -> {
            NVAppConfig.STRIPR_KEY = applicationInfo.metaData.getString("test_stripe_key");

            NVRestFactory.useDefaultTestURLs();

            LOG.info("switch to test server, central url is {}, local url is {}, stripe key is {}",
                    NVRestFactory.getRestClient().getCentralUrl(),
                    NVRestFactory.getRestClient().getDefaultLocalUrl(),
                    NVAppConfig.STRIPR_KEY);
            activity.logoutActivity();
        });
    }

    /**
     * Reads this app's manifest metadata and deletes the current PNS info for the injected nodes
     * on an IO thread. callBack gets the ApplicationInfo on the main thread only if both steps
     * succeed. Any failure dismisses the progress and shows an error dialog, leaving the server
     * unchanged.
     */
    private void changeServerAddr(DeletePnsCallBack callBack) {
        PosternActivity activity = this;
        // Delete the current version's PNS info before switching servers
        Single.fromCallable(() -> {
                    ApplicationInfo applicationInfo = mActivity.getPackageManager()
                            .getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
                    NVPushManager.deleteCurrentVersionPNSInfo(activity, nodeManager.getNodes());
                    return applicationInfo;
                }
        ).subscribeOn(Schedulers.io())
                .doOnSubscribe(d1 -> {
                    // doOnSubscribe sits below subscribeOn, so it runs on the subscribing main
                    // thread before the IO work starts, where showing a dialog is allowed.
                    mProgress = NVDialogFragment.newProgressDialog(mActivity);
                    DialogUtils.showDialogFragment(mActivity, mProgress);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(applicationInfo -> {
                            // The callback runs before the dismiss, so the logout has already
                            // started when the progress closes.
                            callBack.onDeletePnsSuccess(applicationInfo);
                            DialogUtils.dismissDialog(mActivity, mProgress);
                        },
                        throwable -> {
                            LOG.warn("delete pns fail");
                            DialogUtils.dismissDialog(mActivity, mProgress);
                            DialogUtils.showDialogFragment(mActivity,
                                    NVDialogFragment.newInstance(mActivity, "删除PNS失败，请重试")
                                            .setNeutralButton(R.string.dialog_got_it));
                        });
    }

    public void showPushStatus() {
        try {
            // The credential is fetched twice; any exception while reading it is logged, and the
            // rest of the status still fills in.
            if (NVRestFactory.getKeyManager().getUserCredential() != null) {
                long userID = NVRestFactory.getKeyManager().getUserCredential().userID;
                mBinding.useId.setText(String.valueOf(userID));
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        // Connection state and Play services availability are each queried twice, once for the
        // text and once for the color.
        mBinding.jpushStatus.setText(JPushInterface.getConnectionState(this) ? "Online" : "Offline");
        mBinding.jpushStatus
                .setTextColor(getResources().getColor(JPushInterface.getConnectionState(this) ? R.color.c_greeen : R.color.color_red));
        // Concatenating with "" shows a null ID or token as the text "null".
        mBinding.jpushText.setText(JPushInterface.getRegistrationID(this) + "");

        mBinding.gcmStatus.setText(NVPushManager.isGooglePlayServicesAvailable(this) ? "Support" : "Not support");
        mBinding.gcmStatus
                .setTextColor(getResources().getColor(NVPushManager.isGooglePlayServicesAvailable(this) ? R.color.c_greeen : R.color.color_red));
        mBinding.gcmPushText.setText(NVPushManager.fcmToken + "");
    }

    private void share(final String path) {
        IntentBuilder.shareZip(this, path, R.string.capture_main_share_chooser_str);
    }

    /**
     * Zips the accepted files of src into dest on an IO thread, then on the main thread dismisses
     * the progress and opens a share chooser for the archive; a null result or an error gives a
     * "zip error!" toast.
     */
    private void zipAndShare(final File src, final String dest) {
        progressBar = NVDialogFragment.newProgressDialog(this);
        PosternActivity activity = this;
        Observable.fromCallable(() -> {
                    File file = new File(dest);
                    // listFiles returns null when src is not a directory; the filter drops
                    // existing zip files.
                    return CompressUtils.zipFiles(src.listFiles(new ZipFileFilter()), file, "zip end!");
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(activity, activity.progressBar))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(returnFile -> {
                    DialogUtils.dismissDialog(activity, activity.progressBar);
                    if (returnFile != null) {
                        activity.share(returnFile.getPath());
                    } else {
                        Toast.makeText(activity, "zip error!", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    LOG.debug(Throwables.getStackTraceAsString(throwable));
                    DialogUtils.dismissDialog(activity, progressBar);
                    Toast.makeText(activity, "zip error!", Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * Stores the local-device visibility preference that init reads back to check the radio
     * buttons.
     */
    public void setLocalDevsVisible(View view) {
        PreferencesUtils.setLocalDevicesVisible(this, true);
    }

    public void setLocalDevsInvisible(View view) {
        PreferencesUtils.setLocalDevicesVisible(this, false);
    }

    public void onBackClick(View view) {
        finish();
    }

    public void cleanDataClik(View view) {
    }

    /**
     * Receives the app's ApplicationInfo with metadata once PNS deletion has succeeded; it is
     * called on the main thread.
     */
    interface DeletePnsCallBack {
        void onDeletePnsSuccess(ApplicationInfo info);
    }
}
