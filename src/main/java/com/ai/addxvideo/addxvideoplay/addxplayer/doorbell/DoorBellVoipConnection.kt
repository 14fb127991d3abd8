/*
 * Represents one system incoming call for a doorbell event. When telecom asks it to show the call
 * UI, it opens the app's own screen and ends the call at once.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.doorbell

import android.content.Context
import android.content.Intent
import android.telecom.Connection
import android.telecom.DisconnectCause

import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.savelife.SaveLife

class DoorBellVoipConnection(
    val context: Context,
    val sn: String?,
    val isSaveLife: Boolean?,
    val intent: Intent?
) : Connection() {
    val TAG = DoorBellVoipConnection::class.java.simpleName
    override fun onShowIncomingCallUi() {
        super.onShowIncomingCallUi()
        LogUtils.i(TAG, "onShowIncomingCallUi---sn:$sn")
        // Save-life calls only run SaveLife.applySaveLife; otherwise a supplied intent takes
        // priority over the default doorbell screen for sn.
        if(isSaveLife == true){
            SaveLife.applySaveLife(context)
        }else {
            if (intent != null) {
                intent?.let {
                    // This assignment replaces any existing flags with NEW_TASK, which is needed
                    // because the activity is started from a non-Activity context.
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            } else {
                DoorbellHelper.jumpDoorbellActivity(
                    context,
                    sn,
                    false,
                    false
                )
            }
        }
        // 展示完界面后结束这通系统来电
        setDisconnected(DisconnectCause(DisconnectCause.OTHER))
    }

    /**
     * Only logs; no screen is opened here.
     */
    override fun onAnswer() {
        super.onAnswer()
        LogUtils.i(TAG, "onAnswer---jump to addx splash page")
    }
}
