/*
 * Lists a device's sleep plans on a weekly TimeChooseView and opens SleepEditTimeFragment to
 * create or edit a plan. refreshData asks DeviceConfigViewModel for the plans. Each
 * sleepPlanLiveData emission switches between the error, empty and timeline panels. The toolbar's
 * add button stays visible only after a non-empty list arrives. Timeline taps come in two forms: a
 * day with a minute range, which opens the editor with a prefilled new plan, or an existing plan,
 * which is opened as-is. The add label and the toolbar button open the editor with no plan, and
 * the error panel's button reloads.
 */
package com.ai.addxsettings.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.SleepPlanResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.view.TimeChooseView
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar

class SleepTimeSettingFragment : SwipeDismissFragment() {
    private lateinit var mMineViewModel: DeviceConfigViewModel
    private var device: DeviceBean? = null
    /**
     * Kept as a field so the plan observer can hide or show the toolbar's right image.
     */
    private lateinit var my_tool_bar: MyToolBar

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_time_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        my_tool_bar = view.findViewById(R.id.my_tool_bar)
        my_tool_bar
            .setTitle(R.string.schedule_time)
            .setOnLeftClickListener { that -> onDismiss() }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .apply {
                // The right image becomes an add icon tinted with the theme color.
                getRightImageView().setImageResource(R.drawable.ic_add)
                getRightImageView().setImageTintList(
                    ColorStateList.valueOf(resources.getColor(R.color.theme_color))
                )
            }
            .setOnRightClickListener { that -> SleepEditTimeFragment.start(null, this@SleepTimeSettingFragment) }
            .setBackgroundColor(Color.WHITE)
        // The cast is unchecked, and a null device closes the screen before the view model is
        // touched.
        device = (activity as DeviceSettingActivity).device
        if (device == null) {
            onDismiss()
            return
        }
        requireView().findViewById<TextView>(R.id.sleep_period_etting).setText(
            GlobalSwap.resConfig(R.string.sleep_period_etting).configCamera()
        )
        mMineViewModel = ViewModelHelper.get(DeviceConfigViewModel::class.java, this)
        // Every emission first hides the add button and dismisses the dialog. Only a SUCCESS
        // carrying plans shows the button again, and LOADING reopens the dialog.
        mMineViewModel.sleepPlanLiveData.observe(viewLifecycleOwner) { pair ->
            my_tool_bar.getRightImageView().setVisibility(View.INVISIBLE)
            dismissLoadDialog()
            when (pair.first) {
                RxViewModel.State.ERROR,
                RxViewModel.State.NET_ERROR -> {

                    requireView().findViewById<LinearLayout>(R.id.error)
                        .visibility = View.VISIBLE

                    requireView().findViewById<TimeChooseView>(R.id.time_container)
                        .visibility = View.INVISIBLE

                    requireView().findViewById<LinearLayout>(R.id.empty)
                        .visibility = View.INVISIBLE
                }
                RxViewModel.State.LOADING -> {

                    this@SleepTimeSettingFragment.showLoadDialog()
                }
                RxViewModel.State.SUCCESS -> {

                    requireView().findViewById<LinearLayout>(R.id.error)
                        .visibility = View.INVISIBLE
                    // A null list and an empty list both show the empty panel.
                    if (pair.second == null || pair.second!!.isEmpty()) {

                        requireView().findViewById<TimeChooseView>(R.id.time_container)
                            .visibility = View.INVISIBLE

                        requireView().findViewById<LinearLayout>(R.id.empty).visibility = View.VISIBLE
                    } else {
                        my_tool_bar.getRightImageView().setVisibility(View.VISIBLE)

                        requireView().findViewById<TimeChooseView>(R.id.time_container)
                            .visibility = View.VISIBLE

                        requireView().findViewById<LinearLayout>(R.id.empty)
                            .visibility = View.INVISIBLE

                        requireView().findViewById<TimeChooseView>(R.id.time_container)
                            .setTotalModeTime(pair.second)
                    }
                }
            }
        }

        requireView().findViewById<TimeChooseView>(R.id.time_container)
            .setOnAreaClickListener(object : TimeChooseView.AreaClickListener {
                // The minute values are counted from midnight and split into hour and minute. For
                // example, a start of 1350 gives 22:30, and an end of 1440 gives endHour 24 with
                // endMinute 0. The tapped day becomes a one-element plan day list.
                override fun onClickArea(clickWeek: Int, timeMinuteStart: Int, timeMinuteEnd: Int) {
                    val sleepBean = SleepPlanResponse.DataBean()
                    sleepBean.startHour = timeMinuteStart / 60
                    sleepBean.startMinute = timeMinuteStart % 60
                    sleepBean.endHour = timeMinuteEnd / 60
                    sleepBean.endMinute = timeMinuteEnd % 60
                    sleepBean.setPlanDay(arrayListOf(clickWeek))
                    SleepEditTimeFragment.start(sleepBean, this@SleepTimeSettingFragment)
                }

                override fun onClickArea(data: SleepPlanResponse.DataBean) {
                    SleepEditTimeFragment.start(data, this@SleepTimeSettingFragment)
                }
            });

        // Runs after the observer and the tap listener are registered, so the first result is
        // shown.
        refreshData()
        requireView().findViewById<TextView>(R.id.add_sleep).setText(
            "+ " + getString(R.string.add_sleep_plan)
        )
        requireView().findViewById<TextView>(R.id.add_sleep)
            .setOnClickListener { that -> SleepEditTimeFragment.start(null, this@SleepTimeSettingFragment) }
        requireView().findViewById<TextView>(R.id.error_btn)
            .setOnClickListener { that -> refreshData() }
    }

    /**
     * Only valid after onViewCreated has set a non-null device; calling it earlier throws at the
     * !!.
     */
    fun refreshData() {
        mMineViewModel.loadSleepPlans(device!!.serialNumber)
    }
}
