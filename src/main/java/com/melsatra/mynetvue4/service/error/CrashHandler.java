/*
 * Installs one process-wide handler for uncaught exceptions, bound to the application context, and
 * chains to whichever default handler was in place before it. On a crash it records the throwable
 * with Crashlytics and then starts a separate "crash-handler" thread. That thread builds a
 * Properties report (crash brief, app version, user and device serials, every android.os.Build
 * field, stack trace, last created activity) and writes it as XML to a crash log file. It then
 * flags the crash in preferences, copies the recent daily log, finishes the last tracked Activity
 * and forwards the exception to the previous handler. init must run early so the handler is
 * installed, and activities report themselves through updateLastActivity so there is an Activity
 * to finish.
 */
package com.melsatra.mynetvue4.service.error;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.common.log.LogFileType;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final Logger LOG = LoggerFactory.getLogger("CrashHandler");
    public static final boolean DEBUG = true;

    /**
     * Keys of the crash Properties report; storeCrashReport moves USER_NAME and DEVICES out of the
     * entries and into the XML comment header.
     */
    public static final String VERSION_NAME    = "NvVersionName";
    public static final String VERSION_CODE    = "NvVersionCode";
    public static final String USER_NAME       = "NvUserName";
    public static final String STACK_TRACE     = "NvStackTrace";
    public static final String DEVICES         = "NvDevices";
    public static final String CRASH_BRIEF     = "NvCrashBrief";

    /**
     * Caps the cause-chain walk in getTopLevelCauseMessage at 25 links.
     */
    private static final int   MAX_TRACE_LEVEL = 25;
    private static CrashHandler INSTANCE;

    /**
     * Holds the Activity last passed to updateLastActivity, so endApplication can finish it before
     * the process goes down.
     */
    private final LastActivityManager lastActivityManager;
    /**
     * The handler that was the default before this one replaced it; it may be null, in which case
     * no handler gets the exception forwarded to it.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    /**
     * In-memory flag for this process only, set at the start of uncaughtException; the persisted
     * flag is written separately by markAsCrashed.
     */
    private boolean crashOccurred;

    /**
     * Creates the singleton if needed, which also installs the handler, so a first call here
     * returns false.
     */
    public static boolean hasCrashOccurred(@NonNull Context context) {
        return getInstance(context).crashOccurred;
    }

    /**
     * The previous default handler must be read before this one is installed, or chaining would
     * point back at itself.
     */
    private CrashHandler(Context context) {
        crashOccurred = false;
        this.context = context;
        lastActivityManager = new LastActivityManager();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Only the first call's context is used, converted to its application context; later arguments
     * are ignored, so the handler is registered once per process.
     */
    public static CrashHandler getInstance(Context context) {
        synchronized (CrashHandler.class) {
            if (INSTANCE == null) {
                Context application = ContextUtils.getApplicationFromContext(context);
                INSTANCE = new CrashHandler(application);
            }
            return INSTANCE;
        }
    }

    public static void init(Context context) {
        getInstance(context);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        crashOccurred = true;
        logException(e);
        // handleException returns true as soon as it starts the report thread, so this crashing
        // thread returns here while the report thread later forwards to defaultHandler. The false
        // branch is reached only for a null throwable.
        if (!handleException(t, e, lastActivityManager, defaultHandler)) {
            if(defaultHandler == null) {
                try {
                    // With no previous handler, this waits three seconds before ending the
                    // application with a null handler.
                    Thread.sleep(3000);
                } catch (InterruptedException ex) {
                    LOG.error("Error: {}", getRecursiveStackTrace(ex));
                }
                endApplication(context, t, e, lastActivityManager, null);
            } else {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }

    /**
     * Crashlytics failures are swallowed so that recording the crash can never stop the report
     * from being built.
     */
    private void logException(Throwable e) {
        try {
            FirebaseUtils.crashlytics().log("uncaughtException");
            FirebaseUtils.crashlytics().recordException(e);
        } catch (Exception ex) {
            // Ignore
        }
    }

    private boolean handleException(final Thread t,
                                    final Throwable e,
                                    final LastActivityManager manager,
                                    final Thread.UncaughtExceptionHandler defaultHandler) {
        if (e == null) {
            return false;
        }

        // All report I/O and teardown run on this thread, in a fixed order: the report is written
        // and the crash flagged before the Activity is finished and the previous handler is
        // called.
        Thread thread = new Thread("crash-handler") {
            @Override
            public void run() {
                e.printStackTrace();

                Properties props = new Properties();
                collectCrashReport(context, t, e, props);
                storeCrashReport(context, props);
                markAsCrashed(context);
                clearUselessCrashReports(context);
                endApplication(context, t, e, manager, defaultHandler);
                
                LOG.info("done.");
            }
        };
        thread.start();
        return true;
    }

    /**
     * A null activity is ignored; otherwise this creates the singleton if needed, so calling it
     * also installs the handler.
     */
    public static void updateLastActivity(Activity activity) {
        CrashHandler handler = activity == null ? null : getInstance(activity);
        LastActivityManager manager = handler == null ? null : handler.lastActivityManager;
        if (manager != null) {
            manager.update(activity);
        }
    }

    /**
     * Only the version, user and device collectors catch their own errors. An exception in
     * collectCrashBrief, collectStackTrace or collectLastCreatedActivity skips every collector
     * after it, leaving a partial report that is still stored.
     */
    private static void collectCrashReport(Context ctx, Thread t, Throwable e,  Properties props) {
        try {
            collectCrashBrief(t, e, props);
            collectClientVersion(ctx, props);
            collectUserInfo(ctx, props);
            collectDeviceInfo(props);
            collectStackTrace(e, props);
            collectLastCreatedActivity(ctx, props);
        } catch (Exception ex) {
            LOG.info("Error occurs while writing report file...{}", getRecursiveStackTrace(ex));
        }
    }

    @Nullable
    private static String generateCrashFilePath(Context ctx, Properties props) {
        // A missing brief becomes an empty string before the crash log name is generated.
        String crashBrief = props.getProperty(CRASH_BRIEF);
        if (crashBrief == null) {
            crashBrief = "";
        }
        return LogFileType.CRASH.generateLogFile(ctx, crashBrief);
    }

    private static void storeCrashReport(Context ctx, Properties props) {
        FileOutputStream fos = null;
        try {
            String path = generateCrashFilePath(ctx, props);
            File crashFile = new File(path);
            FileOperateResult result = CrashHandlerUtils.createFile(crashFile);
            // Only a freshly created file is written; any other result from CrashHandlerUtils is
            // logged and the report is dropped.
            if (result != FileOperateResult.FILE_CREATED) {
                LOG.warn("Failed to create file: reason={}, path={}", result, path);
                return;
            }
            // Removing these keys keeps them out of the XML entries. A missing key formats as
            // "null", and two serials give a header such as "user;A1:B2:".
            String userName = (String) props.remove(USER_NAME);
            String devices = (String) props.remove(DEVICES);
            String comments = String.format("%s;%s", userName, devices);
            fos = new FileOutputStream(crashFile);
            props.storeToXML(fos, comments);

            LOG.info("store info to crash file done.");
        } catch (Exception e) {
            LOG.error(getRecursiveStackTrace(e));
        } finally {
            FileUtils.close(fos);
        }
    }

    private static void markAsCrashed(Context ctx) {
        // Only a copy of the file is written; the source of the copy is found through
        // LogFileType.DAILY.getRecentlyFile.
        PreferencesUtils.setCrashed(ctx, true);
        // Keep a copy of the current daily log next to the crash report.
        String path = LogFileType.DAILY.getRecentlyFile(ctx);
        if (TextUtils.isEmpty(path)) {
            LOG.error("path: nil");
            return;
        }

        File file = new File(path);
        if (file.exists()) {
            // 10 MB
            if (file.length() <= 10L * 1024 * 1024) {
                String name = LogFileType.CRASH.generateLogFile(ctx, file.getName());
                FileUtils.copy(path, name);
            } else {
                FileUtils.safeDelete(file);
            }
        }
    }

    @Deprecated
    private static void clearUselessCrashReports(Context ctx) {
        String[] oldReports = ctx.getFilesDir().list((dir, name) -> name.endsWith("*.log"));
        if (oldReports != null && oldReports.length > 0) {
            TreeSet<String> sortedFiles = new TreeSet<>();
            sortedFiles.addAll(Arrays.asList(oldReports));
            for (String fileName : sortedFiles) {
                FileUtils.safeDelete(new File(ctx.getFilesDir(), fileName));
            }
        }
    }

    private static void collectCrashBrief(Thread t, Throwable e, Properties props) {
        // Thread info is "name.priority", for example "main.5"; a null thread contributes an empty
        // string.
        String threadInfo = t == null ? ""
                : String.format(Locale.ENGLISH, "%s.%d", t.getName(), t.getPriority());
        props.put(CRASH_BRIEF, getTopLevelCauseMessage(e, threadInfo));
    }

    private static void collectStackTrace(Throwable e, Properties props) {
        // The same trace text goes both to the log and into the report.
        String stacktrace = getRecursiveStackTrace(e);
        LOG.error("NvStackTrace" + ":" + stacktrace);
        props.put(STACK_TRACE, stacktrace);
    }

    private static void collectLastCreatedActivity(Context ctx, Properties props) {
        String activity = PreferencesUtils.INSTANCE.getLastCreatedActivity(ctx);
        // The value also becomes a Crashlytics custom key, so it is attached to the recorded
        // exception's report.
        FirebaseUtils.crashlytics().setCustomKey("LastCreatedActivity", activity);
        props.put("last_created_activity", activity);
    }

    private static void collectClientVersion(Context ctx, Properties props) {
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);

            if(pi != null) {
                // A missing versionName becomes "-". The version code is read through AndroidUtils
                // so it stays a long and is stored as its decimal string.
                String versionName = pi.versionName == null ? "-" : pi.versionName;
                long versionCode = AndroidUtils.getAppVersionCodeCompat(pi);
                props.put(VERSION_NAME, versionName);
                props.put(VERSION_CODE, String.valueOf(versionCode));

                LOG.error("{}:{}", VERSION_NAME, versionName);
                LOG.error("{}:{}", VERSION_CODE, versionCode);
            }
        } catch (Exception e) {
            LOG.error("Error while collect package info: {}", getRecursiveStackTrace(e));
        }
    }

    private static void collectUserInfo(Context ctx, Properties props) {
        try {
            NVKeyManager keyManager = NVRestFactory.getKeyManager();
            // The user name stays "" when there is no key manager, and becomes "-" when the
            // manager returns null.
            String userName = "";
            if (keyManager != null) {
                userName = keyManager.getUserName();
                userName = userName == null ? "-" : userName;
            }
            props.put(USER_NAME, userName);

            // On the handsets matched by withoutUpdatingManager the node manager comes from
            // NvManagers.SERVICE directly; on all others it comes from
            // NvManagers.checkIfUpdate(ctx).
            DeviceNodeManager deviceNodeManager = (withoutUpdatingManager()
                    ? NvManagers.SERVICE : NvManagers.checkIfUpdate(ctx)).node();
            List<NVLocalDeviceNode> deviceNodes = deviceNodeManager == null ? null : deviceNodeManager.getNodes();
            StringBuilder serialNumbers = new StringBuilder();
            if (deviceNodes != null && !deviceNodes.isEmpty()) {
                for (NVLocalDeviceNode deviceNode : deviceNodes) {
                    if (deviceNode != null) {
                        // Each serial is followed by a colon, so nodes "A1" and "B2" give
                        // "A1:B2:". Null nodes are skipped, and an empty or missing list gives "".
                        serialNumbers.append(deviceNode.getSerialNumber());
                        serialNumbers.append(":");
                    }
                }
            }
            props.put(DEVICES, serialNumbers.toString());
        } catch (Exception e) {
            LOG.error("Error while collect package info: {}", getRecursiveStackTrace(e));
        }
    }

    private static void collectDeviceInfo(Properties props) {
        try {
            // Reflects over every declared field of Build and reads each as static. Values are
            // keyed by the bare field name, in the same Properties as the Nv* keys.
            Field[] fields = Build.class.getDeclaredFields();
            for(Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object fieldValue = field.get(null);
                    String strFieldValue;
                    if(fieldValue == null){
                        strFieldValue = String.valueOf(fieldValue);
                    }else if(fieldValue instanceof String[]) {
                        strFieldValue = Arrays.toString((String[]) fieldValue);
                    }else if (fieldValue instanceof Object[]) {
                        strFieldValue = Arrays.toString((Object[]) fieldValue);
                    }else {
                        strFieldValue = String.valueOf(fieldValue);
                    }
                    strFieldValue = strFieldValue == null ? "-" : strFieldValue;

                    props.put(field.getName(), strFieldValue);
                    LOG.error("{} : {}", field.getName(), strFieldValue);
                } catch (Exception e) {
                    LOG.error("Failed to collect info: {}", getRecursiveStackTrace(e));
                }
            }
        } catch (Exception e) {
            LOG.error("Failed to collect info: {}", getRecursiveStackTrace(e));
        }
    }

    private static String getTopLevelCauseMessage(Throwable t, String extra) {
        Throwable rootCause = t;
        int i = 0;
        while (rootCause.getCause() != null && i < MAX_TRACE_LEVEL) {
            rootCause = rootCause.getCause();
            ++i;
        }

        StackTraceElement[] traces = rootCause.getStackTrace();
        if (traces != null && traces.length > 0) {
            StackTraceElement stackTrace = traces[0];
            if (stackTrace != null) {
                String className = stackTrace.getClassName();
                String methodName = stackTrace.getMethodName();
                int lineNumber = stackTrace.getLineNumber();
                if (className != null && className.contains(".")) {
                    String name = className;
                    int idx = name.lastIndexOf(".");
                    className = name.substring(idx + 1);
                }
                return String.format(Locale.ENGLISH, "%s.%s.%d-%s", className, methodName, lineNumber, extra);
            }
        }
        String message = rootCause.getMessage();
        return message == null ? "" : message;
    }

    /**
     * printStackTrace already writes the Caused-by chain, and the loop then appends each cause's
     * own full trace in turn, so deeper causes appear more than once in the text.
     */
    private static String getRecursiveStackTrace(Throwable t) {
        StringWriter result = new StringWriter();
        PrintWriter writer = new PrintWriter(result);
        t.printStackTrace(writer);
        Throwable cause = t.getCause();
        while (cause != null) {
            cause.printStackTrace(writer);
            cause = cause.getCause();
        }
        String stacktraceAsString = result.toString();
        writer.close();
        return stacktraceAsString;
    }

    /**
     * The order matters: the Activity is finished before the previous handler gets the exception,
     * and only then is killProcessAndExit called.
     */
    private static void endApplication(Context ctx, Thread thread, Throwable e,
                                       LastActivityManager manager,
                                       Thread.UncaughtExceptionHandler defaultHandler) {
        // Finish the last Activity
        finishLastActivity(manager);
        // Call the Default Handler so the system can "finish" the process correctly
        if(defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }

        killProcessAndExit();
    }

    /**
     * Any exception here is logged and not rethrown, so endApplication always goes on to the
     * default handler.
     */
    private static void finishLastActivity(LastActivityManager manager) {
        if (manager != null) {
            try {
                final Activity lastActivity = manager.getLastActivity();
                if (lastActivity != null) {
                    // Check whether we are already on the Activity's main thread
                    boolean onMessageQueueThread = (Thread.currentThread() == lastActivity.getMainLooper().getThread());

                    LOG.info("Finishing the last Activity prior to killing the Process");
                    Runnable finishRunnable = () -> {
                        lastActivity.finish();
                        LOG.info("Finished " + lastActivity.getClass().getSimpleName());
                    };

                    // finish must run on the Activity's main thread. Off that thread it is posted
                    // and then awaited through waitForActivityStop(100); on that thread it has
                    // already run synchronously, so no wait is needed.
                    if (!onMessageQueueThread) {
                        lastActivity.runOnUiThread(finishRunnable);
                    } else {
                        finishRunnable.run();
                    }

                    if (!onMessageQueueThread) {
                        // wait for the Activity to stop
                        manager.waitForActivityStop(100);
                    }

                    // Clearing the reference keeps the same Activity from being finished a second
                    // time.
                    manager.clearLastActivity();
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    private static void stopServices(Context context) {
        if(context == null) {
            return;
        }

        try {
            ActivityManager activityManager = (ActivityManager) ContextUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
            int ourPid = android.os.Process.myPid();
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.pid == ourPid) {
                    try {
                        Intent serviceIntent = new Intent();
                        serviceIntent.setComponent(service.service);
                        context.stopService(serviceIntent);
                    } catch (SecurityException e) {
                        LOG.info("Unable to stop Service {}. Permission denied", service.service.getClassName());
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Unable to stop services", e);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private static boolean withoutUpdatingManager() {
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel != Build.VERSION_CODES.N && apiLevel != Build.VERSION_CODES.N_MR1) {
            return false;
        }

        String brand = Build.BRAND;
        String model = Build.MODEL;
        if (brand.equals("LGE") || brand.equals("motorola")) {
            List<String> models = Arrays.asList(
                    "DROID MAXX 2",
                    "Moto E (4) Plus",
                    "LG Tribute Dynasty",
                    "X charge",
                    "LG Aristo",
                    "LG K20 Plus",
                    "LG K8 (2017)",
                    "LG Stylo3",
                    "Phoenix 3"
            );
            return models.contains(model);
        }

        return false;
    }

    private static void killProcessAndExit() {
    }
}
