/*
 * polls maps each serial number to the count of queries sent, and its key doubles as the mark that
 * a chain is running. Everything runs on the main thread: handler posts are delayed on the main
 * looper and results are observed there, so the map needs no locking. Each poll sends a query and
 * schedules the next on any non-zero result or error. finish removes the serial and stops the
 * service once none remain. With 40 polls 3000 ms apart, a format fails after at least about two
 * minutes.
 */
package com.ai.addxsettings.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Pair
import com.ai.addx.model.request.SDCardEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.ApiClient
import com.ai.addxsettings.manager.GlobalViewHelper
import com.blankj.rxbus.RxBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Follows an SD card format the device has queued: asks the server every few seconds until the
 * format is done, moving the progress view meanwhile. Done: the view turns to success and
 * "SD_FORMAT_SUCCESS" is posted with (true, serial number); no answer in time: the view turns to
 * failed.
 */
class SDFormatService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A key is present only while a chain for that serial is running.
     */
    private val polls = HashMap<String, Int>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val sn = intent?.getStringExtra(EXTRA_SN)
        // A second start for a serial already polling is ignored, including its queue id.
        if (!sn.isNullOrEmpty() && !polls.containsKey(sn)) {
            polls[sn] = 0
            // A missing queue id is sent as an empty string.
            poll(sn, intent.getStringExtra(EXTRA_QUEUE_ID) ?: "")
        }
        return START_NOT_STICKY
    }

    private fun poll(sn: String, queueId: String) {
        // A poll posted before its serial finished ends here because the key is gone.
        val count = polls[sn] ?: return
        // Counts 0 to 39 each send a query; the call that finds 40 marks the format failed without
        // querying.
        if (count >= MAX_POLLS) {
            finish(sn, GlobalViewHelper.State.FAILED)
            return
        }
        // Counted before the request, so a query that errors still uses one of the 40 tries.
        polls[sn] = count + 1
        GlobalViewHelper.instance.updateView(sn, GlobalViewHelper.UpdateType.TYPE_SD_CARD, GlobalViewHelper.State.UPDATING)
        val entry = SDCardEntry()
        entry.serialNumber = sn
        entry.queueId = queueId
        ApiClient.getInstance().querySDCardFormat(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse ->
                if (response.result == 0) {
                    finish(sn, GlobalViewHelper.State.SUCCESS)
                    RxBus.getDefault().post(Pair(true, sn), "SD_FORMAT_SUCCESS")
                } else {
                    // A non-zero result means not yet done; it waits one interval and asks again.
                    handler.postDelayed({ poll(sn, queueId) }, POLL_INTERVAL_MS)
                }
            }) {
                // Network errors are retried in the same way as an unfinished result.
                handler.postDelayed({ poll(sn, queueId) }, POLL_INTERVAL_MS)
            }
    }

    private fun finish(sn: String, state: GlobalViewHelper.State) {
        // Removed before the empty check, so the last serial to finish stops the service.
        polls.remove(sn)
        GlobalViewHelper.instance.updateView(sn, GlobalViewHelper.UpdateType.TYPE_SD_CARD, state)
        if (polls.isEmpty()) stopSelf()
    }

    override fun onDestroy() {
        // Drops every pending poll so none runs after the service is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_QUEUE_ID = "queueId"
        private const val EXTRA_SN = "serialNumber"
        private const val MAX_POLLS = 40
        private const val POLL_INTERVAL_MS = 3000L

        @JvmStatic
        fun startService(context: Context, queueId: String, serialNumber: String) {
            val intent = Intent(context, SDFormatService::class.java)
            intent.putExtra(EXTRA_QUEUE_ID, queueId)
            intent.putExtra(EXTRA_SN, serialNumber)
            context.startService(intent)
        }
    }
}
