package com.ai.addxbase.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import com.belvovia.common.permission.PermissionHelper
import com.belvovia.common.steps.PageStep
import com.ai.addxbase.R
import com.ai.addxbase.util.AppUtils

/**
 * The permissions a BLE scan for devices needs: location service on, and the scan permission
 * (Android 12 and later) or the location permission (before).
 */
object A4xPermissionHelper {

    private fun bleScanPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    @JvmStatic
    fun isBleScanPermissionOk(context: Context): Boolean {
        return PermissionHelper.isPermissionsAllGranted(context, bleScanPermissions())
    }

    /**
     * The location service step (a ServicePageStep); its result goes to callback.
     */
    @JvmStatic
    fun requestLocationServiceForBleScan(activity: Activity, callback: PageStep.StepResultCallback) {
        ServicePageStep(activity)
            .setIsServiceOpen(object : ServicePageStep.ServiceOpenResult {
                override val isOpen: Boolean
                    get() = AppUtils.isLocationEnabled(activity)
            })
            .setRequestedPermissions(ServicePageStep.ServiceName.LOCATION_SERVICE)
            .setRationaleMessage(R.string.please_open_location_service)
            .setTitleMessage(R.string.open_location_service)
            .setGuideIcon(R.mipmap.permission_location)
            .setGuideDesc(R.string.location_service)
            .execute(callback)
    }

    /**
     * The scan permission step (a PermissionPageStep); its result goes to callback.
     */
    @JvmStatic
    fun requestBleScanPermission(activity: Activity, callback: PageStep.StepResultCallback) {
        PermissionPageStep(activity)
            .setRequestedPermissions(bleScanPermissions())
            .setRationaleMessage(R.string.location_permission_tips)
            .setSettingsMessage(R.string.location_permission_tips)
            .setTitleMessage(R.string.location_permission)
            .setGuideIcon(R.mipmap.permission_location)
            .setGuideDesc(R.string.location)
            .execute(callback)
    }
}
