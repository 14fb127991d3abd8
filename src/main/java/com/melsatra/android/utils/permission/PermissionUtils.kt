/*
 * Checks and requests runtime permissions for an activity and reports storage access.
 * checkPermissionOpen requests every ENvAppPermission group that is not fully granted under its
 * request code; handlePermissionResult later matches the platform result by that code and passes
 * one grant flag to NvAppPermissionCallback. The storage helpers pick the all-files app op on
 * Android 11 and up and READ_EXTERNAL_STORAGE below it, and getStoragePermissionInfo formats name,
 * status and legacy flag into one line.
 */
package com.melsatra.android.utils.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Environment
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat

import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.mynetvue4.utils.Permission.NvAppPermissionCallback

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PermissionUtils {

    private val LOG: Logger = LoggerFactory.getLogger("PermissionUtils")
    private const val MANAGE_EXTERNAL_STORAGE_PERMISSION = "android:manage_external_storage"
    /**
     * Reported as the legacy status below Android 10, where isExternalStorageLegacy does not
     * exist.
     */
    private const val NOT_APPLICABLE = "N/A"

    /**
     * Returns true only when no group was requested. A group with any string not granted, or
     * flagged for showing a rationale, is requested once as a whole and the scan jumps to the next
     * group; false means the answers arrive later in onRequestPermissionsResult.
     */
    @JvmStatic
    fun checkPermissionOpen(context: Activity, gpsRequired: Boolean, vararg permissions: ENvAppPermission): Boolean {
        var permissionOpen = true
        for (permission in permissions) {
            for (p in permission.getPermissions()) {
                val permitted = ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED
                // If GPS is off, the location settings screen opens under the group's request
                // code, whether or not the permission itself is granted.
                if (gpsRequired && p == Manifest.permission.ACCESS_FINE_LOCATION) {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            LOG.warn("Manifest.permission.ACCESS_FINE_LOCATION: GPS_PROVIDER enabled, NOT GRANTED!")
                        } else {
                            LOG.warn("Manifest.permission.ACCESS_FINE_LOCATION: GPS_PROVIDER enabled & GRANTED")
                        }
                    } else {
                        LOG.warn("Manifest.permission.ACCESS_FINE_LOCATION: GPS_PROVIDER disabled")
                        context.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), permission.requestCode)
                    }
                }
                // Example: with strings A granted and B not, A passes and B triggers the request
                // for both.
                if (permitted && !ActivityCompat.shouldShowRequestPermissionRationale(context, p)) continue
                else {
                    // Request the whole group once, then move on to the next permission group
                    ActivityCompat.requestPermissions(context, permission.getPermissions(), permission.requestCode)
                    permissionOpen = false
                    break
                }
            }
        }
        return permissionOpen
    }

    /**
     * Null inputs are logged and ignored. Only the first constant with a matching requestCode is
     * tried, and only the grant result for its own name is reported; if that name is absent from
     * permissions, no callback fires.
     */
    @JvmStatic
    fun handlePermissionResult(activity: Activity?, requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?, callback: NvAppPermissionCallback?) {
        if (callback == null || permissions == null || grantResults == null) {
            LOG.debug("cb:{}, per:{}, gr:{}", callback, permissions, grantResults)
            return
        }
        for (permission in ENvAppPermission.values()) {
            if (requestCode != permission.requestCode) continue
            for ((index, str) in permissions.withIndex()) {
                if (permission.getName() == str) {
                    callback.onAppPermissionGrantedResult(permission, grantResults[index] == PackageManager.PERMISSION_GRANTED)
                    return
                }
            }
            break
        }
    }

    private fun getStoragePermissionName(): String =
        if (BuildCompat.isAtLeastR()) MANAGE_EXTERNAL_STORAGE_PERMISSION else Manifest.permission.READ_EXTERNAL_STORAGE

    private fun getLegacyStorageStatus(): String =
        if (BuildCompat.isAtLeastQ()) {
            Environment.isExternalStorageLegacy().toString()
        } else {
            NOT_APPLICABLE
        }

    /**
     * Uses the same version split as getStoragePermissionName, so the name and status refer to the
     * same permission.
     */
    private fun getPermissionStatus(activity: AppCompatActivity): String =
        if (BuildCompat.isAtLeastR()) {
            checkStoragePermissionApi30(activity).toString()
        } else {
            checkStoragePermissionApi19(activity).toString()
        }

    /**
     * Granted only for MODE_ALLOWED; any other app op mode, such as MODE_DEFAULT, counts as not
     * granted.
     */
    fun checkStoragePermissionApi30(activity: Activity): Boolean {
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            activity.applicationInfo.uid, activity.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun checkStoragePermissionApi19(activity: AppCompatActivity): Boolean {
        return ContextCompat.checkSelfPermission(
            activity, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Example below Android 10 with the permission granted: "permission:
     * name=android.permission.READ_EXTERNAL_STORAGE, status=true, legacyStorageStatus:N/A".
     */
    fun getStoragePermissionInfo(activity: AppCompatActivity): String {
        val builder = StringBuilder()
        builder
            .append("permission:")
            .append(" name=").append(getStoragePermissionName())
            .append(", status=").append(getPermissionStatus(activity))
            .append(", legacyStorageStatus:").append(getLegacyStorageStatus())
        return builder.toString()
    }
}
