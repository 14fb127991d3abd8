/*
 * Lets the user view and change a doorbell's mechanical chime: turn it on or off, set its ring
 * duration with a seek bar, and play a test ring. On creation it reads the device from the hosting
 * DeviceSettingActivity, builds the views, registers observers on DeviceConfigViewModel, then asks
 * the view model for the device config. updateUi redraws everything from the config cached by
 * DeviceConfigHelp, and runs again after the fetch succeeds and after each successful save. Each
 * save carries the tag string of the view that started it, so the save observer can tell switch
 * results from seek bar results.
 */
package com.ai.addxsettings.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserConfigBean
import com.ai.addxbase.AddxFunJump
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.util.AppUrlManager
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar

import java.util.Locale

/**
 * 门铃铃声设置
 */
class RingtoneSettingFragment : SwipeDismissFragment() {
    private lateinit var mMineViewModel: DeviceConfigViewModel
    /**
     * Lower clamp for the seek bar position in getRoundingNumber; 20 is displayed as "0.2s".
     */
    private var minSize = 20
    /**
     * Taken from the hosting activity; a null value closes the page before anything else runs.
     */
    private var device: DeviceBean? = null
    /**
     * Config snapshot from the last updateUi call; showCannotOpenRingtoneDialog checks it to
     * decide whether to show.
     */
    private var config: UserConfigBean? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_ringtone_setting
    }

    /**
     * Order matters: the device is needed by initView and the listeners, the view model must exist
     * before addListeners, and the fetch comes last so its result reaches observers that are
     * already registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar)
            .setTitle(getString(R.string.chime_setting_title))
            .setOnLeftClickListener {
                // The back arrow both closes the page and asks the activity to refresh, as
                // onBackPressed does.
                onDismiss()
                (activity as DeviceSettingActivity).refreshing()
            }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            ?.setBackgroundColor(Color.WHITE)
        device = (activity as DeviceSettingActivity).device
        // Returning here leaves mMineViewModel unassigned, so no later step in this method touches
        // it.
        if (device == null) {
            onDismiss()
            return
        }
        mMineViewModel = ViewModelHelper.get(DeviceConfigViewModel::class.java, this)
        initView()
        addListeners()
        mMineViewModel.fetchDeviceConfig(null, device!!.serialNumber)
    }

    /**
     * Tags are set before any listener can fire, because the save observer compares the returned
     * key with "KEY_RING_TONE" to choose between the switch's inline loading state and the full
     * loading dialog.
     */
    private fun initView() {
        requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone).tag =
            "KEY_RING_TONE"
        requireView().findViewById<SeekBar>(R.id.ring_seekbar).tag =
            "KEY_RING_RONE_VOICE_SIZE"
        updateUi()

        requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // A partial bean holding only the serial number and the switch value, 1 for on
                    // and 0 for off.
                    val userConfigBean = UserConfigBean()
                    userConfigBean.serialNumber = device!!.serialNumber
                    userConfigBean.mechanicalDingDongSwitch = if (isChecked) 1 else 0
                    mMineViewModel.setDeviceConfig(
                        requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone).tag as String,
                        userConfigBean
                    )
                }
            }
        requireView().findViewById<SeekBar>(R.id.ring_seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Intermediate positions while dragging are not saved; only the final position at
            // release is sent.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setDeviceVoiceSize(seekBar.progress)
            }
        })
        requireView().findViewById<CommonSettingItemView>(R.id.cs_pair)
            .setOnClickListener {
                AddxFunJump.jumpToIndoorUnitParing(
                    context,
                )
            }

    }

    /**
     * Chooses one of three layouts: the chime group hidden when the device lacks mechanical chime
     * support; switch, seek bar and test ring when chargingMode is 1; otherwise an error state
     * with a clickable tip.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        // Stays null when there is no serial number or no cached config.
        config = device?.serialNumber?.let { DeviceConfigHelp.getCacheConfigOrNull(it) }
        if (device?.isSupportMechanicalDingDong == true) {
            if (device?.chargingMode == 1) {
                if (DeviceConfigHelp.isMechanicalDingDongSwitch(config)) {
                    requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone)
                        .setSwitchCheck(true)
                    requireView().findViewById<ConstraintLayout>(R.id.cl_ring_seekbar).visibility =
                        View.VISIBLE
                    // Progress is set in a posted runnable, after the seek bar has been laid out.
                    // Example: a duration of 1234 gives value 123, formatted as "1.2", so progress
                    // becomes 120 and the label reads "1.2s".
                    requireView().findViewById<SeekBar>(R.id.ring_seekbar).post {
                        requireView().findViewById<SeekBar>(R.id.ring_seekbar).progress =
                            (getRoundingNumber(config!!.mechanicalDingDongDuration).toDouble() * 100).toInt()
                        requireView().findViewById<TextView>(R.id.ring_size).text =
                            getRoundingNumber(config!!.mechanicalDingDongDuration) + "s"
                    }
                } else {
                    requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone)
                        .setSwitchCheck(false)
                    requireView().findViewById<ConstraintLayout>(R.id.cl_ring_seekbar).visibility =
                        View.GONE
                }
                // Test-ring click listeners are attached only in this branch; each call replaces
                // the previous ones.
                requireView().findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
                audition()

            } else {
                // The seek bar and switch are hidden, and the test-ring row is reused to show an
                // error text and icon.
                requireView().findViewById<LinearLayout>(R.id.ll_ring_seekbar).visibility =
                    View.GONE
                requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tv_ring_tips)
                    .setText(getString(R.string.mechanical_chime_switch))
                requireView().findViewById<TextView>(R.id.tv_ring_audition)
                    .setText(getString(R.string.mechanical_chime_switch_error))
                requireView().findViewById<ImageView>(R.id.iv_ring_audition)
                    .setImageResource(R.mipmap.library_missing)
                requireView().findViewById<TextView>(R.id.tv_ring_audition)
                    .setTextColor(resources.getColor(R.color.primary_dark_material_light))
                initTipTextSpan()
            }

        } else {
            //不支持机械门铃的，隐藏相关的配置项
            requireView().findViewById<LinearLayout>(R.id.ll_ring_group).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_tip1).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_tip).visibility = View.GONE

        }

    }


    /**
     * Observers are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun addListeners() {
        // The page shows the camera's own settings once they come in.
        mMineViewModel.fetchConfigLiveData.observe(viewLifecycleOwner) { pair ->
            if (pair.second == RxViewModel.State.SUCCESS) {
                updateUi()
            }
        }
        mMineViewModel.setConfigLiveData.observe(
            viewLifecycleOwner
        ) { pair ->
            when (pair.second) {
                // The switch shows its own spinner, while a seek bar save blocks the page with a
                // dialog.
                RxViewModel.State.LOADING -> {
                    if (pair.first == "KEY_RING_TONE") {
                        requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone)
                            .setLoadingState(1)
                    } else {
                        showLoadDialog()
                    }
                }

                RxViewModel.State.SUCCESS -> {
                    if (pair.first == "KEY_RING_TONE") {
                        requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone)
                            .setLoadingState(0)
                        updateUi()
                    } else {
                        dismissLoadDialog()
                        updateUi()
                    }

                }

                // toggle() puts the switch back to its state before the failed tap; because the
                // switch is not pressed, the checked listener does not send another save.
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    if (pair.first == "KEY_RING_TONE") {
                        requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone)
                            .toggle()
                        requireView().findViewById<CommonSettingItemView>(R.id.switch_ringtone)
                            .setLoadingState(0)
                        showCannotOpenRingtoneDialog()
                    } else {
                        dismissLoadDialog()
                    }
                }

                else -> {}
            }
        }
        // The test ring shows a spinning icon while loading and returns to the play icon on
        // success or error.
        mMineViewModel.mAuditionData.observe(
            viewLifecycleOwner
        ) { longStatePair ->
            when (longStatePair.second) {
                RxViewModel.State.LOADING -> {
                    playAudition()
                }

                RxViewModel.State.SUCCESS -> {
                    stopAudition()
                }

                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    stopAudition()
                }

                else -> {}
            }
        }

    }

    /**
     * 设置seekbar
     */
    private fun setDeviceVoiceSize(progress: Int) {
        // Inverse of the display mapping: progress 150 is saved as 1500, which getRoundingNumber
        // turns back into "1.5" and progress 150.
        val bLeConfigure = UserConfigBean()
        bLeConfigure.serialNumber = device!!.serialNumber
        bLeConfigure.mechanicalDingDongDuration = progress * 10
        mMineViewModel.setDeviceConfig(
            requireView().findViewById<SeekBar>(R.id.ring_seekbar).tag as String,
            bLeConfigure
        )
    }

    /**
     * 试听
     */
    private fun audition() {
        // One listener is shared by the icon and the text, so tapping either one starts a test
        // ring.
        val mListener = View.OnClickListener {
            mMineViewModel.audition(
                device!!.serialNumber
            )
        }
        requireView().findViewById<ImageView>(R.id.iv_ring_audition).setOnClickListener(mListener)
        requireView().findViewById<TextView>(R.id.tv_ring_audition).setOnClickListener(mListener)
    }

    /**
     * 试听状态
     */
    private fun playAudition() {
        // The icon is swapped and rotated about its own centre, one full turn every 2000 ms with
        // linear speed and no end, until stopAudition clears it.
        requireView().findViewById<ImageView>(R.id.iv_ring_audition)
            .setImageResource(R.mipmap.rotate_juhua)
        val rotateAnimation = RotateAnimation(
            0F, 360F,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = Animation.INFINITE
        requireView().findViewById<ImageView>(R.id.iv_ring_audition).startAnimation(rotateAnimation)
    }

    /**
     * 停
     */
    private fun stopAudition() {
        // Restores the play icon and clears the rotation set by playAudition.
        requireView().findViewById<ImageView>(R.id.iv_ring_audition)
            .setImageResource(R.mipmap.ic_device_play)
        requireView().findViewById<ImageView>(R.id.iv_ring_audition).clearAnimation()
    }

    /**
     * 开关失败弹窗
     */
    private fun showCannotOpenRingtoneDialog() {
        // No dialog when the cached config shows the chime switch as on.
        if (DeviceConfigHelp.isMechanicalDingDongSwitch(config)) {
            return
        }
        // The dialog is built only while the fragment is attached to an activity.
        val dialog = activity?.let { CommonCornerDialog(it) }
        dialog?.setCanceledOnTouchOutside(false)
        if (dialog != null) {
            dialog.setTitleText(R.string.mechanical_chime_switch_pop_title)?.setMessage(
                GlobalSwap.resConfig(R.string.mechanical_chime_switch_pop_content).configWith(
                    DeviceUtil.getDeviceCategray(
                        device
                    )
                )
            )?.setLeftText(R.string.cancel)?.setRightText(R.string.mechanical_chime_switch_pop_helpbt)
                ?.setLeftClickListener {
                    dialog.dismiss()
                }?.setRightClickListener {
                    // The help button opens the support article for ringtone settings, then closes
                    // the dialog.
                    ZendeskManager.getInstance().showArticles(
                        activity, ZendeskManager.Article.RINGTONE_SETTING
                    )
                    dialog.dismiss()
                }
            dialog.show()
        }
    }

    /**
     * 返回seekbar应该显示的数据，四舍五入
     */
    private fun getRoundingNumber(mechanicalDingDongDuration: Int): String {
        // Integer division drops the last digit, then the value is clamped to between minSize and
        // the seek bar max. Example: 100 gives 10, which is raised to 20 and returned as "0.2";
        // 1234 gives 123, returned as "1.2" because "%.1f" rounds 1.23.
        var value = mechanicalDingDongDuration / 10
        if (value < minSize) {
            value = minSize
        } else if (value > requireView().findViewById<SeekBar>(R.id.ring_seekbar).max) {
            value = requireView().findViewById<SeekBar>(R.id.ring_seekbar).max
        }
        // The result is parsed back with toDouble(), so the decimal separator must be '.'
        return String.format(Locale.ROOT, "%.1f", value * 0.01)
    }

    /**
     * 提示信息
     */
    private fun initTipTextSpan() {
        // LinkMovementMethod lets the clickable span respond to taps, and the transparent
        // highlight hides the press background.
        requireView().findViewById<TextView>(R.id.tv_tip)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.tv_tip)
            .setHighlightColor(Color.TRANSPARENT)
        requireView().findViewById<TextView>(R.id.tv_tip)
            .setMovementMethod(LinkMovementMethod.getInstance())
        // The last two characters of the resource text are dropped before it is combined with the
        // link text.
        val string =
            getString(R.string.mechanical_chime_switch_error_text)
                .dropLast(2)
        requireView().findViewById<TextView>(R.id.tv_tip)
            .setText(
                StringUtils.getSingleSpanClick(
                    string,
                    getString(R.string.mechanical_chime_switch_error_text_link),
                    Color.parseColor("#1484E4")
                ) {
                    // The serial number is stored on the activity's intent, and that intent is
                    // passed on when the doorbell guide web page is opened with request code 1000.
                    activity?.let { act ->
                        act.intent.putExtra(
                            "DEVICE_SERIAL_NO",
                            device?.serialNumber
                        )
                        val url: String =
                            AppUrlManager.getInstance().getDoorbellGuide(false)
                        WebViewActivity.startResultWithLoadParams(
                            act, url, "", 1000, act.intent
                        )
                    }
                })
    }

    /**
     * The system back press also asks the activity to refresh, matching the toolbar arrow.
     */
    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }
}
