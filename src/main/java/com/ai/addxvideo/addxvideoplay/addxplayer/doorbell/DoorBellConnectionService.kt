/*
 * Telecom entry point for doorbell calls: when the system requests an incoming connection, it
 * reads the extras put by DoorBellMonitor.addNewIncomingCall. It returns a DoorBellVoipConnection
 * that is already initialized, ringing and active.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.doorbell

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager

import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.A4xContext

class DoorBellConnectionService : ConnectionService() {
    val TAG = DoorBellConnectionService::class.java.simpleName
    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        super.onCreateIncomingConnection(connectionManagerPhoneAccount, request)
        // These keys must match the ones DoorBellMonitor puts in its bundle; the save-life
        // overload sets no serial, so sn is null for those calls.
        val sn = request?.extras?.getString("DEVICE_SERIAL_NO")
        LogUtils.i(TAG, "onCreateIncomingConnection--sn:$sn")
        // Bundle.getBoolean yields false for a missing key, so this is null only when the request
        // or its extras are null.
        val isSaveLife = request?.extras?.getBoolean("IS_SAVE_LIFE")
        val intent =
            request?.extras?.getParcelable<Intent>("EXTRA_CALL_DOOR_BELL_INTENT")
        return DoorBellVoipConnection(
            this,
            sn,
            isSaveLife,
            intent
        ).apply {
            // PROPERTY_SELF_MANAGED exists only from API 26, so older versions keep the default
            // properties.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectionProperties = Connection.PROPERTY_SELF_MANAGED
            }
            setCallerDisplayName(
                A4xContext.getInstance().getmTenantId(),
                TelecomManager.PRESENTATION_ALLOWED
            )
            setAddress(
                Uri.parse("tel:+95279527"),
                TelecomManager.PRESENTATION_ALLOWED
            )
            // The connection goes straight from initialized through ringing to active; the
            // user-facing screen comes from onShowIncomingCallUi, which then disconnects it.
            setInitialized()
            setRinging()
            setActive()
        }
    }

}
