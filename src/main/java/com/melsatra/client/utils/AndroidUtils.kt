/*
 * Gathers stateless helpers over Android system services: package and version lookup, device-class
 * detection, asset reading, clipboard and launch actions, and cache sizing. Each method works only
 * from the Context, package name or File passed in and keeps no state of its own. Logging goes
 * through a logger that exists only once NvManagers.SERVICE reports initialization, so calls made
 * earlier log nothing. Most lookups catch exceptions and return a fallback such as null, 0,
 * "unknown" or false instead of throwing.
 */
package com.melsatra.client.utils

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.text.TextUtils
import android.util.DisplayMetrics
import com.melsatra.client.api.NvManagers
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object AndroidUtils {
    /**
     * Re-evaluated on every access; while it is null every LOG?. call in this object is skipped.
     */
    private val LOG: Logger?
        get() = if (NvManagers.SERVICE.isInitialized) LoggerFactory.getLogger("AndroidUtils") else null
    /**
     * Lower and upper bounds applied by calculateDiskCacheSize: 5 MiB and 50 MiB.
     */
    private const val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024L
    private const val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024L
    const val ENABLE_VIDEO_CODEC_DEBUG = false

    @JvmStatic
    fun getAppInfo(context: Context): ApplicationInfo? {
        var info: ApplicationInfo?
        try {
            val pm = context.packageManager

            // GET_META_DATA makes the result carry the manifest meta-data bundle; any failure is
            // logged and yields null.
            info = pm.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        } catch (e: Exception) {
            LOG?.error("init config failed, " + Throwables.getStackTraceAsString(e))
            return null
        }

        return info
    }

    @JvmStatic
    fun getAppVersionCode(context: Context): Long {
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0) ?: return 0
            // Negative codes are clamped to 0, the same value returned when the lookup throws or
            // finds nothing.
            return Math.max(0, getAppVersionCodeCompat(pi))
        } catch (e: Exception) {
        }
        return 0
    }

    @JvmStatic
    fun getAppVersionCodeCompat(pi: PackageInfo): Long {
        // From API 28 the long code also holds versionCodeMajor in its upper 32 bits; older
        // releases only expose the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pi.longVersionCode
        } else pi.versionCode.toLong()
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            // A null or empty versionName falls through to "unknown", as do lookup exceptions.
            if (pi != null && !TextUtils.isEmpty(pi.versionName)) {
                return pi.versionName
            }
        } catch (e: Exception) {
        }
        return "unknown"
    }

    @JvmStatic
    fun getHardwareType(context: Context): String {
        // Order decides ties: a device reporting both watch and TV features is a watch, and a TV
        // that would also pass isTablet is tv.
        return if (isWatch(context)) "watch" else if (isTelevision(context)) "tv" else if (isTablet(context)) "pad" else "phone"
    }

    fun isTablet(context: Context): Boolean {
        var res: Resources
        if (Resources.getSystem().also { res = it } == null) {
            res = context.resources
        }
        val dm = res.displayMetrics
        // A tablet needs at least the LARGE screen-layout size bucket; smaller layouts return
        // false whatever the density.
        val screenLayoutSize = res.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val largeLayout = screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val dpi = dm.densityDpi
        val widthPixels = dm.widthPixels
        val hightPixels = dm.heightPixels
        // Whole inches per side (integer division)
        val dpiWidth = widthPixels / dpi
        val dpiHeight = hightPixels / dpi
        // Example: 1600x2560 px at 320 dpi gives 5 and 8 inches, diagonal sqrt(25+64) ≈ 9.43,
        // which passes the 7-inch test; truncation makes the diagonal an underestimate.
        val diagonal = Math.sqrt((dpiWidth * dpiWidth).toDouble() + dpiHeight.toDouble() * dpiHeight)
        LOG?.debug(
            "layout:{}, wxh:{}x{}, densityDpi:{}, diagonal:{}",
            largeLayout,
            dpiWidth,
            dpiHeight,
            dpi,
            diagonal
        )
        return if (!largeLayout) {
            false
        } else {
            // On a large layout, density 160, 213 or 320 alone counts as a tablet; any other
            // density needs a diagonal of at least 7 inches.
            dpi == DisplayMetrics.DENSITY_DEFAULT || dpi == DisplayMetrics.DENSITY_TV || dpi == DisplayMetrics.DENSITY_XHIGH || diagonal >= 7.0
        }
    }

    fun isTelevision(context: Context): Boolean {
        val pm = context.packageManager
        // Either the television or the leanback feature flag counts as a TV.
        return pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION) || pm.hasSystemFeature(
            PackageManager.FEATURE_LEANBACK
        )
    }

    fun isWatch(context: Context): Boolean {
        val pm = context.packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_WATCH)
    }

    fun getResourceUri(packageName: String, resId: Int): Uri {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + resId)
    }

    @JvmStatic
    fun readAssetString(context: Context, fileName: String): String? {
        return readAssetString(context.assets, fileName)
    }

    private fun readAssetString(assets: AssetManager, fileName: String): String? {
        var result: String? = null
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(assets.open(fileName)))
            val sb = StringBuilder()
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                sb.append(line)
            }
            // Left null if opening or reading fails; the reader goes to FileUtils.close in finally
            // whether or not reading succeeded.
            result = sb.toString()
        } catch (e: Exception) {
            LOG?.error("read {} failed: {}", fileName, Throwables.getStackTraceAsString(e))
        } finally {
            FileUtils.close(reader)
        }
        return result
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String?, text: String) {
        val clipboard =
            ContextUtils.getSystemService(context, Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        // Replaces the current primary clip; label is the user-visible description of the clip.
        clipboard.setPrimaryClip(clip)
    }

    @JvmStatic
    fun isAppRunning(context: Context, targetPackage: String): Boolean {
        try {
            val runningAppProcesses =
                (ContextUtils.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            // This loop only logs each process's packages; the result is decided by process name
            // below.
            for (process in runningAppProcesses) {
                if (process.pkgList != null) {
                    for (s in process.pkgList) {
                        LOG?.debug(
                            "uid:" + process.uid + ", pid:" + process.pid + ", processName:" + process.processName + ", pkg:" + s
                        )
                    }
                }
            }
            // Matches process names exactly, so a process named e.g. "com.x:remote" does not count
            // as "com.x" running; any exception gives false.
            return runningAppProcesses.any { it.processName == targetPackage }
        } catch (e: Exception) {
        }
        return false
    }

    @JvmStatic
    fun startApp(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        // Without a launcher intent for the package the call does nothing.
        if (null != intent) {
            // NEW_TASK lets the launch work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(
                targetPackage,
                PackageManager.GET_META_DATA
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun calculateDiskCacheSize(dir: File): Long {
        // This 5 MiB default is kept when StatFs rejects the path.
        var size = 5 * 1024 * 1024.toLong()
        try {
            val statFs = StatFs(dir.absolutePath)
            // blockCountLong counts every block, so this is the file system's total size, not its
            // free space; e.g. 64 GiB gives about 1.28 GiB, clamped to 50 MiB, while 100 MiB gives
            // 2 MiB, raised to 5 MiB.
            val available = statFs.blockCountLong * statFs.blockSizeLong
            // Target 2% of the total space.
            size = available / 50
        } catch (ignored: IllegalArgumentException) {
        }
        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE)
    }

    fun calculateMemoryCacheSize(context: Context): Int {
        val activityManager =
            ContextUtils.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager
        // Infix and binds tighter than !=, so this tests the manifest largeHeap flag bit.
        val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
        // memoryClass is in megabytes; e.g. 256 gives 256 * 1048576 / 7 = 38347922 bytes, about
        // 36.6 MiB.
        var memoryClass = activityManager.memoryClass
        if (largeHeap) {
            // With largeHeap set the larger per-app heap limit is used instead.
            memoryClass = activityManager.largeMemoryClass
        }
        // Target 1/7 of the available heap.
        return (1024 * 1024L * memoryClass / 7).toInt()
    }
}
