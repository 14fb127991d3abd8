/*
 * Shows the AP-mode step where the user confirms the camera's ding prompt before searching for the
 * camera's access point. A looping ding sound can be toggled from the voice icon. The player is
 * created lazily on first play, stopped in onStop and released in onDestroy. Moving to the
 * searching page requires location service, location permissions and phone Bluetooth, and each
 * failed check only shows a toast. Each page opened from here receives the incoming intent, so its
 * extras pass along the flow.
 */
package com.ai.addxbind.devicebind.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView

import com.belvovia.common.permission.PermissionHelper
import com.belvovia.common.utils.CommonUtil
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.bluetooth.BindPermissionHelper
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.checkbox.MaterialCheckBox

class BindCameraAPDingDongActivity : BaseToolBarActivity() {

    private var showChatInfo = false

    private var mHandler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun getToolBarTitle(): String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_add_device_ap_dingdong
    }

    fun initMediaPlayer() {
        // The ding resource is set to loop, so it keeps playing until updateDingVoice stops it.
        mediaPlayer = CommonUtil.buildMediaPlayer(this, R.raw.scan_qrcode_ding)
        mediaPlayer?.isLooping = true
    }

    override fun onStop() {
        super.onStop()
        // Passing true never starts playback: it stops an existing player and resets the icon to
        // frame 0, and does nothing if no player was made yet.
        updateDingVoice(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showChatInfo = BindJumpUtils.setChatInfoIfNeed(myToolBar, "ding_dong_ap")
        GlobalBindViewModel.getInstance().initBindCheckIfNeed(this.javaClass.name)
        // Requests the bind code on entry, as the power-on page also does.
        ViewModelHelper.get(DeviceViewModel::class.java, this).queryBindCode(this)
        initSceneNormal()
    }

    private fun initSceneNormal() {
        // The next button's selected look follows the checkbox, and tapping the scan-QR label
        // flips the checkbox.
        findViewById<MaterialCheckBox>(R.id.heard_voice).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<TextView>(R.id.tv_next).isSelected = isChecked
        }
        findViewById<TextView>(R.id.heard_scan_qr).setOnClickListener {
            findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked = !findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked
        }
        findViewById<ImageView>(R.id.voice_icon).setOnClickListener { updateDingVoice() }
        // The problem link opens the next help page with the same intent and skips the permission
        // check.
        findViewById<TextView>(R.id.have_problem).setOnClickListener {
            BindCameraNextActivity.start(this@BindCameraAPDingDongActivity, intent)
        }
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // When a check fails, its toast is the only response and the user stays on this page.
            if (!isPermissionOk()) return@setOnClickListener
            if (findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked) {
                BindCameraAPSearchingActivity.start(this@BindCameraAPDingDongActivity, intent)
            } else {
                // Continuing without the checkbox requires confirming in the dialog; both paths
                // open the searching page with this intent.
                CommonCornerDialog(this@BindCameraAPDingDongActivity).setMessage(R.string.bind_device_guide_confirm).setRightClickListener { BindCameraAPSearchingActivity.start(this@BindCameraAPDingDongActivity, intent) }.show()
            }
        }

        // The res: URI is built from the mipmap id, and autoplay starts the animation without
        // further calls.
        val draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.Builder().scheme("res").path(R.mipmap.scan_code.toString()).build())
                .setAutoPlayAnimations(true)
                .build()
        findViewById<SimpleDraweeView>(R.id.camera_voice).controller = draweeController
    }


    private fun isPermissionOk(): Boolean {
        var isGranted = false
        val locationPermission: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The checks run in order: location service on, both location permissions granted, then
        // phone Bluetooth on. Only the first unmet condition is toasted.
        if (!AppUtils.isLocationEnabled(this)) {
            ToastUtils.showShort(R.string.please_open_location_service)
        } else if (!(PermissionHelper.isPermissionsAllGranted(activity, locationPermission))) {
            ToastUtils.showShort(R.string.location_permission)
        } else if (!BindPermissionHelper.isPhoneBluetoothOpen()) {
            ToastUtils.showShort(R.string.allow_bluetooth_permission_button)
        } else {
            isGranted = true
        }
        return isGranted
    }


    /**
     * With the default false, a player that is not playing is prepared and started, and the icon
     * animates from frame 1; a playing one is stopped and the icon returns to frame 0. For
     * example, first tap plays, second tap stops.
     */
    fun updateDingVoice(isPausePlaying: Boolean = false) {
        if (mediaPlayer == null && !isPausePlaying)  initMediaPlayer()
        mediaPlayer?.apply {
            if (!isPlaying && !isPausePlaying){
                // A stopped MediaPlayer must be prepared again before start, so prepare runs
                // before every start; exceptions from prepare are ignored.
                try { prepare()}  catch (ignore: Exception){}
                start()
                val icon = findViewById<ImageView>(R.id.voice_icon).drawable
                if (icon != null) {
                    val animationDrawable = icon as AnimationDrawable
                    animationDrawable.selectDrawable(1)
                    animationDrawable.start()
                }
            } else {
                stop()
                val icon = findViewById<ImageView>(R.id.voice_icon).drawable
                if (icon != null) {
                    val animationDrawable = icon as AnimationDrawable
                    animationDrawable.stop()
                    animationDrawable.selectDrawable(0)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The player is released and the field cleared on a background thread after the activity
        // is torn down.
        AsyncTask.execute {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    companion object {
        fun start(context: Context, intent: Intent) {
            // Retargets the caller's intent to this class, so its extras carry through.
            intent.setClass(context, BindCameraAPDingDongActivity::class.java)
            context.startActivity(intent)
        }
    }
}
