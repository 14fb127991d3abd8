/*
 * Registers this app as a telecom call provider and raises incoming system calls for doorbell
 * events. The constructor builds one PhoneAccountHandle from DoorBellConnectionService and the
 * package name. The register and check methods use that handle, and both addNewIncomingCall
 * overloads send their extras under it, so the system routes the call to
 * DoorBellConnectionService.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.doorbell

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.PackageUtils
import com.ai.addxbase.A4xContext

/**
 * 门铃来电管理
 */
class DoorBellMonitor {
    companion object {
        /**
         * Always true, so every guard in this class passes and init always sets both telecom
         * fields.
         */
        fun isCanPhoneCall(): Boolean {
            return true
        }
    }

    var TAG = DoorBellMonitor::class.java.simpleName
    var telecomManager: TelecomManager? = null
    var phoneAccountHandle: PhoneAccountHandle? = null

    init {
        if (isCanPhoneCall()) {
            val componentName = ComponentName(
                A4xContext.getInstance().getmContext(),
                DoorBellConnectionService::class.java
            )
            val appId = PackageUtils.getAppPackageName(A4xContext.getInstance().getmContext())
            telecomManager =
                A4xContext.getInstance().getmContext()
                    .getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            // The handle id is the app package name, so this app uses one account bound to
            // DoorBellConnectionService.
            phoneAccountHandle = PhoneAccountHandle(componentName, appId)
        }

    }

    /**
     * 打开门铃通话账户的开关
     */
    private fun openDoorBellAccountSwitch() {
        if (isCanPhoneCall()) {
            LogUtils.d(TAG, "openDoorBellAccountSwitch-----")
            // Opens the system telecom screen so the user can enable the account, which
            // isRegisterPhoneAccount requires in addition to registration. NEW_TASK is set because
            // the start comes from an application context, not an Activity.
            val intent = Intent()
            intent.component = ComponentName(
                "com.android.server.telecom",
                "com.android.server.telecom.settings.EnableAccountPreferenceActivity"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            A4xContext.getInstance().getmContext().startActivity(intent)
        }
    }

    /**
     * True only when the account exists and is enabled; the log line reports registration alone,
     * so it can print true while this returns false.
     */
    fun isRegisterPhoneAccount(): Boolean {
        var isRegister = false
        if (isCanPhoneCall()) {
            val phoneAccount = telecomManager?.getPhoneAccount(phoneAccountHandle)
            LogUtils.d(TAG, "isRegisterPhoneAccount---isRegister:${phoneAccount != null}---")
            isRegister = (phoneAccount != null && phoneAccount.isEnabled)
        }
        return isRegister

    }

    fun registerPhoneAccount() {
        if (isCanPhoneCall()) {
            LogUtils.d(TAG, "registerPhoneAccount---")
            val phoneAccount = PhoneAccount.builder(
                phoneAccountHandle,
                PackageUtils.getAppName(A4xContext.getInstance().getmContext())
            ).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build()
            // If registration throws, the exception is only logged and the settings screen is not
            // opened.
            try {
                telecomManager?.registerPhoneAccount(phoneAccount)
                openDoorBellAccountSwitch()
            } catch (e: java.lang.Exception) {
                LogUtils.e(TAG, e.toString())
            }
        }
    }

    /**
     * 添加新的来电
     */
    fun addNewIncomingCall(sn: String, intent: Intent? = null) {
        // Sends the device serial and, if one is given, an intent to launch when the call UI
        // shows. Any telecom exception is only logged, so the caller gets no failure signal.
        try {
            if (isCanPhoneCall()) {
                val bundle = Bundle()
                bundle.putString("from", A4xContext.getInstance().getmTenantId())
                bundle.putString("DEVICE_SERIAL_NO", sn)
                intent?.let {
                    bundle.putParcelable(
                        "EXTRA_CALL_DOOR_BELL_INTENT",
                        it
                    )
                }
                telecomManager?.addNewIncomingCall(
                    phoneAccountHandle,
                    bundle
                )
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, e.toString())
        }

    }
    /**
     * 添加新的来电
     */
    fun addNewIncomingCall(isSaveLife: Boolean) {
        // Sends only the save-life flag, with no serial or intent, so the connection takes its
        // save-life path instead of opening a doorbell screen.
        try {
            if (isCanPhoneCall()) {
                val bundle = Bundle()
                bundle.putString("from", A4xContext.getInstance().getmTenantId())
                bundle.putBoolean("IS_SAVE_LIFE", isSaveLife)
                telecomManager?.addNewIncomingCall(
                    phoneAccountHandle,
                    bundle
                )
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, e.toString())
        }

    }
}
