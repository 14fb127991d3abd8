package com.ai.addxbase.bluetooth

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import com.belvovia.common.steps.PageStep
import com.ai.addxbase.R
import com.ai.addxbase.permission.A4xPermissionHelper
import com.ai.addxbase.permission.PermissionPageStep

/**
 * What joining a device hotspot needs: the location service and the location permission (Wi-Fi
 * info and network requests need both), and for BLE the phone's Bluetooth on.
 */
object BindPermissionHelper {

    @JvmStatic
    fun requestLocationService(activity: Activity, callback: PageStep.StepResultCallback) {
        A4xPermissionHelper.requestLocationServiceForBleScan(activity, callback)
    }

    @JvmStatic
    fun requestLocationPermission(activity: Activity, callback: PageStep.StepResultCallback) {
        PermissionPageStep(activity)
            .setRequestedPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            .setRationaleMessage(R.string.location_permission_tips)
            .setSettingsMessage(R.string.location_permission_tips)
            .setTitleMessage(R.string.location_permission)
            .setGuideIcon(R.mipmap.permission_location)
            .setGuideDesc(R.string.location)
            .execute(callback)
    }

    @JvmStatic
    fun isPhoneBluetoothOpen(): Boolean {
        return BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    }
}
