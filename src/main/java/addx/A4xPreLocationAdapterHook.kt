/*
 * Wires a PreLocationAdapter list so that each tap adds, deletes or rotates to a saved camera
 * preset position, and reports each outcome as a tracking event. Adding captures a player
 * screenshot, saves a compressed copy, then shows a naming dialog whose confirm sends the point to
 * the camera through the WebRTC player and reloads the preset list. Deleting calls the server
 * asynchronously but removes the row at once, then re-appends the trailing add row if it is
 * missing. The adapter's preDeletePositionMode and isMaxCount flags, read at tap time, choose the
 * branch.
 */
package addx

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.belvovia.common.utils.BitmapUtils
import com.belvovia.common.utils.EditTextUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ScreenUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.CommonPreLocationEntry
import com.ai.addx.model.response.PreLocationResponse
import com.ai.addxbase.A4xContext
import com.ai.addxbase.IDeviceClient
import com.ai.addxbase.util.ToastUtils
import com.ai.addxnet.ApiClient
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.PreLocationAdapter
import com.ai.addxvideo.addxvideoplay.RockerControlManager
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap
import com.ai.addxvideo.track.other.TrackManager
import com.google.android.material.textfield.TextInputEditText

import org.slf4j.Logger

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Logs the current entries, then installs an item click listener that sends every tap to
 * hookOnPreLocationListItemClick with the player, device and logger captured here.
 */
fun PreLocationAdapter.hook(player: A4xVideoView, device: DeviceBean, logger: Logger) {
    val preLocationAdapter = this
    // Used only for the serial number in the log; on an empty list it is null and the log shows
    // null.
    val bean = preLocationAdapter.data.firstOrNull()
    logger.info("preLocation: serialNumber=${bean?.serialNumber}")

    preLocationAdapter.data.forEach {
        logger.info("preLocation: id=${it.id}, name:${it.rotationPointName}, coordinate:${it.coordinate}, isAddItem:${it.isAddItem}, url:${it.thumbnailUrl}")
    }
    // The listener's own adapter and view arguments go unused; the values read here are only
    // logged, and the routing function reads the flags again itself.
    preLocationAdapter.setOnItemClickListener { adapter, view, position ->
        val isAddItem = preLocationAdapter.data.getOrNull(position)?.isAddItem
        val preDeletePositionMode = preLocationAdapter.preDeletePositionMode
        val maxCount = preLocationAdapter.isMaxCount
        logger.info("preLocationAdapter.onItemClick: position=$position, isAddItem: $isAddItem, preDeletePositionMode:$preDeletePositionMode, isMaxCount:$maxCount")
        hookOnPreLocationListItemClick(preLocationAdapter, player, device, position, logger)
    }
}

/**
 * Branch order matters: the add row is checked first, so tapping it in delete mode still starts
 * adding; outside delete mode, an entry with an empty coordinate does nothing.
 */
private fun hookOnPreLocationListItemClick(
    adapter: PreLocationAdapter,
    player: A4xVideoView,
    device: DeviceBean,
    position: Int,
    logger: Logger,
) {
    logger.info("A4xVideoView.PreLocationAdapter.onItemClick: position=$position, preDeletePositionMode=${adapter.preDeletePositionMode}")

    // getOrNull keeps a stale position safe, for example position 5 in a five-item list gives null
    // and only logs an error.
    val preLocationBean = adapter.data.getOrNull(position)
    if (preLocationBean == null) {
        logger.error("preLocationBean is null")
        return
    }
    if (preLocationBean.isAddItem) {
        hookStartAddPreLocation(adapter, player, device, logger)
    } else if (adapter.preDeletePositionMode) {
        // Full-screen state is passed as a lambda so it is read when the server answers, not at
        // tap time.
        hookDeleteServerLocation(adapter, device, preLocationBean, position) { player.isFullScreen }
    } else if (!TextUtils.isEmpty(preLocationBean.coordinate)) {
        RockerControlManager.getInstance().onRotateToProLocation(player.context, device, preLocationBean.coordinate)
        reportUsePreLocationEvent(preLocationBean.id, player.isFullScreen)
    }
}

/**
 * 添加预定位
 */
private fun hookStartAddPreLocation(adapter: PreLocationAdapter, player: A4xVideoView, bean: DeviceBean, logger: Logger) {
    // The limit is checked before any screenshot, so a full list shows the toast and reports "more
    // than 5" without capturing.
    if (adapter.isMaxCount) {
        ToastUtils.showShort(R.string.pre_location_max_5)
        reportAddLocationEvent(player.isFullScreen, false, "more than 5")
    } else {
        // 获取bitmap
        player.getScreenShotPicture { bitmap ->
            try {
                if (bitmap == null) {
                    ToastUtils.showShort(R.string.failed_to_add_location)
                    reportAddLocationEvent(player.isFullScreen, false, "shot bitmap=null")
                } else {
                    logger.info("saveAndCompressBitmap--------begin")
                    // Saves a copy scaled toward 320 by 180 to PreLocationAdapter.SAVE_FILE, while
                    // the dialog shows the full bitmap; an exception here skips the dialog and is
                    // reported as a failed add.
                    BitmapUtils.saveAndCompressBitmap(bitmap, 320f, 180f, PreLocationAdapter.SAVE_FILE)
                    logger.info("showAddPreLocationDialog--------begin")
                    // The dialog is posted to the player's queue so it is built on the main
                    // thread; an exception inside the posted block is not caught by the
                    // surrounding try.
                    player.post {
                        showAddPreLocationDialog(player, bean, BitmapDrawable(bitmap))
                        logger.info("showAddPreLocationDialog--------end")
                    }
                }
            } catch (e: Exception) {
                logger.error("startAddPreLocation->getScreenShotPicture failed, error: ${e.stackTraceToString()}")
                ToastUtils.showShort(R.string.failed_to_add_location)
                reportAddLocationEvent(player.isFullScreen, false, "shot bitmap exception:${e.message}")
            }
        }
    }
}

private fun hookDeleteServerLocation(
    adapter: PreLocationAdapter,
    bean: DeviceBean,
    preLocation: PreLocationResponse.DataBean.PreLocationBean,
    position: Int,
    isFullScreen: () -> Boolean,
) {
    // The delete request identifies the preset by device serial number and point id.
    val entry = CommonPreLocationEntry()
    entry.serialNumber = bean.serialNumber
    entry.pointId = preLocation.id
    val observable = ApiClient.getInstance()
        .deletePreLocation(entry)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
    // A negative result is reported as failure without a toast; zero or more shows the toast and
    // drops the point from RockerControlManager's cached data.
    observable.subscribe({
        if (it.result < 0) {
            reportDeleteLocationEvent(isFullScreen(), false, "server_delete_failure:response=${it.result}")
        } else {
            ToastUtils.showShort(R.string.position_deleted)
            RockerControlManager.getInstance().removeProLocationData(bean.serialNumber, entry.pointId)
            reportDeleteLocationEvent(isFullScreen(), true, null)
        }
    }, {
        LogUtils.e("A4xVideoViewPreLocationAdapter", "删除预设位置失败", it)
        reportDeleteLocationEvent(isFullScreen(), false, "server_delete_failure:exception=${it.message}")
    })

    // The row is removed right after subscribing, without waiting, so it disappears even if the
    // server later fails.
    adapter.remove(position)

    // Append the add item again unless the list already ends with it
    if (adapter.data.isNotEmpty()) {
        val lastBean = adapter.data.getOrNull(adapter.data.size - 1)
        // The list type allows nulls; a null last entry also returns without appending.
        if (lastBean == null || lastBean.isAddItem) {
            return
        }
    }
    addAddItem(adapter.data)
    // The new add row is the last element, so the insertion is announced at index size minus 1.
    adapter.notifyItemRangeInserted(adapter.data.size - 1, 1)
}

/**
 * Builds the naming dialog around the screenshot; back or outside cancel reports through the
 * cancel listener, while the cancel button reports itself because dismiss does not fire that
 * listener.
 */
fun showAddPreLocationDialog(player: A4xVideoView, device: DeviceBean, drawable: Drawable?) {
    val context: Context = player.context
    val builder = AlertDialog.Builder(context)
    val view = FrameLayout.inflate(context, com.melsatra.mynetvue4.R.layout.dialog_add_pre_location, null)
    // Orientation is read now and used after show to size the window.
    val portrait: Boolean = ScreenUtils.isPortrait(A4xContext.getInstance().getmContext())
    builder.setView(view)
    val dialog = builder.create()
    dialog.setOnCancelListener {
        reportAddLocationEvent(player.isFullScreen, false, "cancel by user:")
    }
    val cancelBtn = view.findViewById<TextView>(com.melsatra.mynetvue4.R.id.tv_cancel)
    val confirmBtn = view.findViewById<TextView>(com.melsatra.mynetvue4.R.id.tv_confirm)
    val etLocationName = view.findViewById<TextInputEditText>(com.melsatra.mynetvue4.R.id.text_input_edit_text_pre_location)
    etLocationName.apply {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Once the text passes 9 characters it is replaced by EditTextUtils.handleText
                // with 18; the watcher is detached during setText so it does not re-enter itself,
                // and the cursor moves to the end.
                if (editable.length > 9) {
                    this@apply.removeTextChangedListener(this)
                    this@apply.setText(EditTextUtils.handleText(this@apply.text.toString(), 18))
                    Selection.setSelection(this@apply.text as Spannable, this@apply.text!!.length)
                    this@apply.addTextChangedListener(this)
                }
            }
        })
    }
    val sdvLocationIcon = view.findViewById<ImageView>(com.melsatra.mynetvue4.R.id.sdv_location_icon)
    sdvLocationIcon.background = drawable
    cancelBtn.setOnClickListener {
        dialog.dismiss()
        reportAddLocationEvent(player.isFullScreen, false, "cancel by user:")
    }
    confirmBtn.setOnClickListener {
        // An empty name becomes the default preset_location string before the name is read.
        if (TextUtils.isEmpty(etLocationName.text))
            etLocationName.setText(R.string.preset_location)
        // Disabling confirm blocks a second tap from sending a duplicate add before the dismiss.
        confirmBtn.isEnabled = false
        val name = etLocationName.text.toString()
        val serialNumber: String = device.serialNumber
        addPreLocationToServerAndDevice(player, device, name, serialNumber)
        dialog.dismiss()
        // In full screen, the navigation bar is hidden again after the dialog closes.
        if (player.isFullScreen) {
            player.post { player.hideNav() }
        }
    }

    // Window attributes are changed after show; landscape uses two thirds of screen height and
    // portrait five sixths of screen width, dividing first, so a width of 1000 gives 166 times 5,
    // or 830.
    dialog.show()
    val window = dialog.window
    if (window != null) {
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(ColorDrawable(0))
        val layoutParams = window.attributes
        if (!portrait) {
            layoutParams.width = ScreenUtils.getScreenHeight(A4xContext.getInstance().getmContext()) / 3 * 2
            window.attributes = layoutParams
        } else {
            layoutParams.width = ScreenUtils.getScreenWidth(A4xContext.getInstance().getmContext()) / 6 * 5
            window.attributes = layoutParams
        }
    }
}

/**
 * Only a WebrtcPlayerWrap can add a point; any other player fails at once with a reported reason.
 */
private fun addPreLocationToServerAndDevice(player: A4xVideoView, device: DeviceBean, name: String, sn: String) {

    val addxPlayer = player.addxPlayer
    if (addxPlayer !is WebrtcPlayerWrap) {
        ToastUtils.showShort(R.string.failed_to_add_location)
        reportAddLocationEvent(player.isFullScreen, false, "get_point_failure_from_camera:iAddxPlayer is not WebRtc")
        return
    }
    addxPlayer.addPreLocationPoint(name, sn, object : IDeviceClient.ResultListener<String> {
        override fun onResult(responseMessage: IDeviceClient.ResponseMessage, result: String?) {
            // responseCode = -10000000 表示超时
            if (responseMessage.responseCode == -10000000) {
                ToastUtils.showShort(R.string.failed_to_add_location)
                reportAddLocationEvent(player.isFullScreen, false, "get_point_failure_from_camera:timeout")
            } else {
                reportAddLocationEvent(player.isFullScreen, true, null)
                RockerControlManager.getInstance().onLoadPreLocationData(device.serialNumber)
            }
        }
    })
}

/**
 * The add row is an otherwise empty bean flagged isAddItem, always appended at the end.
 */
private fun addAddItem(list: MutableList<PreLocationResponse.DataBean.PreLocationBean?>) {
    val bean = PreLocationResponse.DataBean.PreLocationBean()
    bean.isAddItem = true
    list.add(bean)
}

/**
 * The segmentation map is assumed present, since the non-null assertion throws otherwise.
 */
private fun reportAddLocationEvent(mIsFullScreen: Boolean, success: Boolean, errorMsg: String?) {
    val eventPair = TrackManager.get()
        .getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_SAVEPOINT_ADD)
    eventPair!!["live_player_way"] = if (mIsFullScreen) "fullScreen" else "halfScreen"
    eventPair["result"] = success
    // error_msg is set only when given, so success events carry no such key.
    if (errorMsg != null) eventPair["error_msg"] = errorMsg
    TrackManager.get().reportEvent(eventPair)
}

private fun reportDeleteLocationEvent(mIsFullScreen: Boolean, success: Boolean, errorMsg: String?) {
    val eventPair = TrackManager.get()
        .getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_SAVEPOINT_DELETE)
    eventPair!!["live_player_way"] = if (mIsFullScreen) "fullScreen" else "halfScreen"
    eventPair["result"] = success
    if (errorMsg != null) eventPair["error_msg"] = errorMsg
    TrackManager.get().reportEvent(eventPair)
}

/**
 * The rotate event records which preset was used rather than a success result.
 */
private fun reportUsePreLocationEvent(id: Int, isFullScreen: Boolean) {
    val eventPair = TrackManager.get()
        .getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_SAVEPOINT_ROTATE)
    eventPair!!["live_player_way"] = if (isFullScreen) "fullScreen" else "halfScreen"
    eventPair["save_point_id"] = id
    TrackManager.get().reportEvent(eventPair)
}
