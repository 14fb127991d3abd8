/*
 * Holds static helpers for the live-view screen, with no fields of their own. They build a
 * timestamped recording path, fill the resolution map that LiveFullScreenRatioPopupWindow shows,
 * switch an AddxBaseVideoView between normal and full screen, show guide and notice dialogs, and
 * assemble a live-stream report entry. parseRatio clears and refills a map the caller owns, keyed
 * by list index, and the popup turns those keys into radio button ids. Each guide dialog reads a
 * preference flag and clears it before showing, and picks its styling from whether the host
 * activity requests landscape orientation.
 */
package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.belvovia.common.utils.CommonUtil
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.PackageUtils
import com.belvovia.common.utils.PhoneHardwareUtil
import com.belvovia.common.utils.ScreenUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.ReporLiveCommonEntry
import com.ai.addxbase.A4xContext
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.DirManager
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.theme.ThemeGlobalBaseProvider
import com.ai.addxbase.view.NotificationDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveHelper {
    companion object {
        @JvmStatic
        fun getRecordPath(): String {

            // "HH" is the 24-hour field, so 13:05:09 appears as 130509.
            val df = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            // The directory string is joined directly to the stamp with no separator added. Two
            // calls within the same second produce the same file name.
            val path = DirManager.getInstance().recordVideoPath + df.format(Date()) + ".mp4"

            return path;
        }

        /**
         * 设置解析出指定的画质列表
         */
        fun parseRatio(mDeviceRatioList:HashMap<Int,String>,dataSourceBean: DeviceBean){
            // The map is cleared first, so a device without a usable list leaves it empty and the
            // popup then gets no buttons.
            mDeviceRatioList.clear()
            // At least two resolutions are required. A device reporting only one leaves the map
            // empty, because there is nothing to choose between.
            if (mShouldUseDeviceUploadRatio( dataSourceBean)) {
                val ratioList = dataSourceBean.deviceSupport.deviceSupportResolution
                if (ratioList.isNotEmpty()){
                    // Keys are list indices, so a list of three resolutions gives keys 0, 1 and 2
                    // in device order.
                    ratioList.forEachIndexed { index, item ->
                        LogUtils.d(DeviceUtil.TAG,"Ratio.parseRatio(item)-----item:$item----Ratio.parseRatio(item):${Ratio.parseRatio(item)}")
                        mDeviceRatioList[index] = Ratio.parseRatio(item)
                    }
                }
            }

        }

        /**
         * 判断是否使用设备自带列表上传分辨率
         */
        fun mShouldUseDeviceUploadRatio(dataSourceBean: DeviceBean): Boolean {
            // Each step is null-checked before the next, so a missing deviceSupport or resolution
            // list returns false instead of throwing.
            return dataSourceBean.deviceSupport != null && dataSourceBean.deviceSupport.deviceSupportResolution != null && dataSourceBean.deviceSupport.deviceSupportResolution.size >= 2
        }



        /**
         * Returns true when the player is already full screen, whether or not it goes back to
         * normal. It also returns true when it enters full screen. It returns false for a null
         * player, or for a normal-screen player that is not asked to go full, or that is neither
         * playing nor preparing.
         */
        fun changeVideoScreen(tmpplayer: AddxBaseVideoView?, isFullScreen: Boolean, isReverse:Boolean):Boolean {
            if (tmpplayer == null) return false
            if (tmpplayer.mIsFullScreen) {
                if (!isFullScreen){
                    LogUtils.d("d","mOrientationSensorListener----changeVideoScreen------full to normal")
                    tmpplayer.backToNormal()
                }
               return true
            } else {
                // Entering full screen happens only while playing or preparing. For example, a
                // request with isFullScreen true on a stopped player returns false and changes
                // nothing.
                if (isFullScreen && (tmpplayer.isPlaying() || tmpplayer.isPrepareing)) {
                    LogUtils.d("d","mOrientationSensorListener----changeVideoScreen------normal to full")
                    tmpplayer.startFullScreen(isReverse)
                    return true
                }
            }
            return false
        }

        fun checkShowPreLocationGuideDialog(context: Context) {
            // The flag is read through the given context but cleared through the application
            // instance. It is cleared before the dialog is built, so the guide appears at most
            // once per time the flag is set.
            if (SharePreManager.getInstance(context).shouldShowPrelocationGuide()) {
                SharePreManager.getInstance(MyApp.getInstance())
                    .setShowPreLocationGuide(false)
                var finalIsFullscreen = false
                val activityByContext: Activity = CommonUtil.scanForActivity(context)
                // Only an exact SCREEN_ORIENTATION_LANDSCAPE request counts as full screen. Other
                // orientation values fall through to the portrait styling.
                if (activityByContext.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    finalIsFullscreen = true
                }
                val dialog: CustomLayoutDialog = CustomLayoutDialog.Builder(context)
                    .layout(R.layout.dialog_pre_location_guide)
                    .fullScrren(finalIsFullscreen).show()
                dialog.findViewById<TextView>(R.id.ok).setOnClickListener { view -> dialog.dismiss() }
                val dialogImg = dialog.findViewById<SimpleDraweeView>(R.id.iv_guide_image)
                // The guide image is loaded as a local resource URI whose path is the mipmap id,
                // with animation autoplay on so an animated image starts by itself.
                val draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(
                        Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(R.mipmap.pre_location_guide.toString() + "")
                            .build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()
                dialogImg.setController(draweeController)
                // 设置对话框出现后点击周围边缘不消失
                dialog.setCanceledOnTouchOutside(false)
                // The portrait case uses dark text, a transparent root sized to its content and a
                // theme-colored icon tint.
                if (!finalIsFullscreen) {
                    dialog.findViewById<TextView>(R.id.title).setTextColor(context.resources.getColor(R.color.black_333))
                    dialog.findViewById<TextView>(R.id.content_1).setTextColor(context.resources.getColor(R.color.black_333))
                }
                if (!finalIsFullscreen) {
                    dialog.findViewById<RelativeLayout>(R.id.root).setBackgroundColor(Color.TRANSPARENT)
                    dialog.findViewById<RelativeLayout>(R.id.root)
                        .setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    dialog.findViewById<ImageView>(R.id.image).setImageTintList(ColorStateList.valueOf(context.resources.getColor(R.color.theme_color)))
                } else {
                    val layoutParams: ViewGroup.LayoutParams =
                        dialog.findViewById<TextView>(R.id.ok).getLayoutParams()
                    // In full screen the ok button is set to two fifths of the screen width, for
                    // example 1080 px gives 432 px.
                    layoutParams.width = ScreenUtils.getScreenWidth(A4xContext.getInstance().getmContext()) * 2 / 5
                    dialog.findViewById<TextView>(R.id.ok).setLayoutParams(layoutParams)
                    dialog.findViewById<ImageView>(R.id.image)
                        .setImageTintList(ColorStateList.valueOf(context.resources.getColor(R.color.white)))
                }
            }
        }

        fun checkShouldShowGuide(
            context: Context,
            bean: DeviceBean,
            isSportMoveMode: Boolean,
            isSportMoveModeSelect: Boolean
        ) {
            // The guide is shown only when sport-move mode has just been selected and the stored
            // flag still allows it. The flag is cleared before any dialog appears.
            if (isSportMoveModeSelect && SharePreManager.getInstance(MyApp.getInstance())
                    .shouldShowSportTrackGuide()
            ) {
                SharePreManager.getInstance(MyApp.getInstance()).setShouldShowSportTrackGuide(false)
                var finalIsFullscreen = false

                val activityByContext: Activity =
                    CommonUtil.scanForActivity(context)
                if (activityByContext.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    finalIsFullscreen = true
                }

                // A theme provider may supply its own dialog, given an empty callback. The
                // built-in layout below is used only when it returns null.
                val dialog = ThemeGlobalBaseProvider.create()?.getSportMoveDialog(activityByContext) {
                }
                if (dialog != null) {
                    dialog.show()
                }else{
                    val dialog: CustomLayoutDialog = CustomLayoutDialog.Builder(context)
                        .layout(R.layout.dialog_sport_track)
                        .fullScrren(finalIsFullscreen).show()
                    // Both the guide_setting and ok views only dismiss the dialog.
                    dialog.findViewById<View>(R.id.guide_setting).setOnClickListener { view -> dialog.dismiss() }
                    dialog.findViewById<View>(R.id.ok).setOnClickListener { view -> dialog.dismiss() }
                    // 设置对话框出现后点击周围边缘不消失
                    dialog.setCanceledOnTouchOutside(false)
                    val title: TextView = dialog.findViewById(R.id.title)
                    title.setText(R.string.motion_tracking)
                    dialog.findViewById<TextView>(R.id.content_1)
                        .setText(GlobalSwap.resConfig(R.string.action_tracing_open).configDevice())
                    if (!finalIsFullscreen) {
                        title.setTextColor(context.resources.getColor(R.color.black_333))
                        dialog.findViewById<TextView>(R.id.content_1)
                            .setTextColor(context.resources.getColor(R.color.black_333))
                        val content_2: View = dialog.findViewById(R.id.content_2)
                        content_2.visibility = View.GONE
                        val guide: View = dialog.findViewById(R.id.guide_setting)
                        guide.visibility = View.GONE
                        val root: View = dialog.findViewById(R.id.root)
                        root.setBackgroundColor(Color.TRANSPARENT)
                        root.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    } else {
                        // The landscape case widens the ok button to two fifths of the screen
                        // width, measured through the given context.
                        val ok: View = dialog.findViewById(R.id.ok)
                        val layoutParams: ViewGroup.LayoutParams = ok.layoutParams
                        layoutParams.width = ScreenUtils.getScreenWidth(context) * 2 / 5
                        ok.layoutParams = layoutParams
                    }
                    // content_2 and guide_setting end up hidden in both orientations, not only in
                    // the portrait case.
                    dialog.findViewById<View>(R.id.content_2).visibility = View.GONE
                    dialog.findViewById<View>(R.id.guide_setting).visibility = View.GONE
                }

            }
        }

        /**
         * info is a string resource id. When it is null, the default message fills its placeholder
         * with the WeChat payment name. The dialog cannot be cancelled, so its button is the only
         * way to close it.
         */
        fun showUnSupportPayDialog(context: Activity, info: Int? = null) {
            val dialog = NotificationDialog(context)
            dialog.setCancelable(false)
            if (info != null) {
                dialog.setMessage(context.resources.getString(info))
            } else {
                dialog.setMessage(
                    context.resources.getString(R.string.other_payment_not_detected, context.resources
                        .getString(R.string.android_payment_payway_wechat)
                    )
                )
            }

            dialog.setOnButtonClickedListener {
                dialog.dismiss()
            }
            dialog.show()
        }

         fun showNoAccessDialog(context: Activity,runnable: Runnable) {
            val dialog = NotificationDialog(context)
            dialog.setCancelable(false)
            dialog.setBtnText(R.string.got_it)
            dialog.setMessage(context.resources.getString(R.string.no_access))
            // The runnable runs before the dialog is dismissed, on the button press only, since
            // back-press cancelling is disabled.
            dialog.setOnButtonClickedListener {
                runnable.run()
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * The entry is filled in place and returned. Callers either get a fresh default or pass an
         * existing entry to overwrite its fields. liveId and error_msg are reset to empty on every
         * call.
         */
        fun getNewLiveReportData(
            iAddxPlayer: IVideoPlayer?,
            dataSourceBean: DeviceBean?,
            isSeccess:Boolean,
            entry: ReporLiveCommonEntry = ReporLiveCommonEntry()
        ): ReporLiveCommonEntry {
            entry.serialNumber = dataSourceBean?.serialNumber
            entry.liveId = ""

            // Connection log and p2p type come from the player's stat info. Both stay null when
            // the player or its stat info is null.
            entry.connectLog = iAddxPlayer?.getPlayerStatInfo()?.getPlayInfo()
            var version = dataSourceBean?.firmwareId
            // When a git SHA is present it is appended in parentheses, for example firmware 1.2.3
            // with SHA ab12 gives 1.2.3(ab12). The fixed locale keeps the formatting independent
            // of the phone's language.
            if (!TextUtils.isEmpty(dataSourceBean?.displayGitSha)) {
                version =
                    String.format(Locale.CHINA, "%s(%s)", version, dataSourceBean?.displayGitSha)
            }
            entry.connect_device_version = version

            // The display model number is preferred, and the raw model number is used only when
            // the display one is null or empty.
            entry.connect_device_model = if (TextUtils.isEmpty(dataSourceBean?.displayModelNo)) dataSourceBean?.modelNo else dataSourceBean?.displayModelNo
            entry.connect_device = dataSourceBean?.serialNumber

            entry.user_id = AccountManager.getInstance().userId.toString()

            entry.country = A4xContext.getInstance().countryNo
            entry.version_name =
                PackageUtils.getAppVersionName(A4xContext.getInstance().getmContext())
            entry.version_code =
                PackageUtils.getAppVersionCode(A4xContext.getInstance().getmContext()).toString()
            // Any state other than a Wi-Fi connection is reported as 4g.
            entry.network =
                if (NetworkUtils.isWifiConnected(A4xContext.getInstance().getmContext())) "wifi" else "4g"
            entry.device_name = PhoneHardwareUtil.getSystemModel()
            entry.error_msg = ""
            entry.stream_protocol = dataSourceBean?.deviceModel?.streamProtocol

            entry.p2p_connection_type = iAddxPlayer?.getPlayerStatInfo()?.getP2ptype()
            // The success flag is encoded as 1 for success and 0 otherwise.
            entry.live_result = if (isSeccess) 1 else 0

            return entry
        }
    }


}
