/*
 * Lets the user add, edit or delete one sleep plan for the device held by DeviceSettingActivity: a
 * start and end time in half-hour steps plus a set of week days. Times are kept as minutes in
 * mStartTime and mEndTime, and a value of 1440 or more is shown as falling on the next day. The
 * time picker dialog and the week-day toggles both feed setDataOnUserOprate, which redraws the
 * labels, enables or disables save and passes the times and days to TimeChooseView. On open, the
 * plan from the arguments is handed to TimeChooseView, and resetUIData later reads the times and
 * days back from it. Save and delete go through DeviceConfigViewModel.editSleepPlan, whose
 * LiveData result drives the loading dialog, the failure toasts and, on success, a refresh of
 * SleepTimeSettingFragment and dismissal.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocalPlanData
import com.ai.addx.model.SleepPlanResponse
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.view.TimeChooseView
import com.ai.addxsettings.view.picker.PickerView
import com.ai.addxsettings.view.picker.WheelView
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar
import java.util.concurrent.TimeUnit

class SleepEditTimeFragment : SwipeDismissFragment() {

    private lateinit var mMineViewModel: DeviceConfigViewModel
    private lateinit var my_tool_bar: MyToolBar
    private var device: DeviceBean? = null
    /**
     * Minutes per day, 1440; a time at or above this value is labelled as belonging to the
     * following day.
     */
    val oneDayMinute = TimeUnit.DAYS.toMinutes(1).toInt()
    /**
     * 1440 / 48 = 30, the step of the minute wheel.
     */
    val halfHour = (TimeUnit.DAYS.toMinutes(1) / 48).toInt()
    /**
     * 30 * 2 = 60 minutes, used as the divisor that turns a minute count into hours.
     */
    val oneHour = (TimeUnit.DAYS.toMinutes(1) / 48).toInt() * 2
    /**
     * Minutes from midnight of the start day; set from TimeChooseView in resetUIData and from the
     * picker dialog.
     */
    private var mStartTime = 0
    private var mEndTime = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_time_edit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires this fragment to be hosted by DeviceSettingActivity; with no device
        // there is nothing to edit, so the page closes before any view setup.
        device = (activity as DeviceSettingActivity).device
        if (device == null) {
            onDismiss()
            return
        }

        // Null when opened through start with no plan, which puts the page in add mode.
        val data = arguments?.getSerializable("data") as? SleepPlanResponse.DataBean

        my_tool_bar = view.findViewById(R.id.my_tool_bar)
        my_tool_bar.setTitle(R.string.schedule_time).setOnLeftClickListener { _ ->
            onDismiss()
        }.setRightText(R.string.save, R.color.theme_color)
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .setOnRightClickListener { _ ->
                val selectSleepPlanBean: LocalPlanData? =
                    requireView().findViewById<TimeChooseView>(R.id.single_plan).spliteSelectTime
                // Save does nothing when TimeChooseView has no selection. The listener reads
                // mMineViewModel only when clicked, after this method has assigned it further
                // down.
                if (selectSleepPlanBean != null) {
                    selectSleepPlanBean.serialNumber = device!!.serialNumber
                    // A plan with a period already exists, so it is edited; otherwise it is added.
                    if (isEditPage(data)) {
                        mMineViewModel.editSleepPlan(selectSleepPlanBean, DeviceConfigViewModel.SleepPlanEditMode.EDIT)
                    } else {
                        mMineViewModel.editSleepPlan(selectSleepPlanBean, DeviceConfigViewModel.SleepPlanEditMode.ADD)
                    }
                }
            }
            .setBackgroundColor(Color.WHITE)

        initWeekSelectView()
        mMineViewModel = ViewModelHelper.get(DeviceConfigViewModel::class.java, this)
        // Each emission pairs a state with the edit mode that caused it; the loading dialog is
        // dismissed on every emission and shown again only for LOADING.
        mMineViewModel.sleepPlanEditLiveData.observe(viewLifecycleOwner) { response ->
            dismissLoadDialog()
            when (response.first) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    // Only DELETE gets the delete-failure text; ADD and EDIT share the
                    // save-failure text.
                    if (response.second == DeviceConfigViewModel.SleepPlanEditMode.DELETE) {
                        ToastUtils.showShort(R.string.failed_to_delete_and_try)
                    } else {
                        ToastUtils.showShort(R.string.save_failed_and_try)
                    }
                }

                RxViewModel.State.LOADING -> {
                    showLoadDialog()
                }

                RxViewModel.State.SUCCESS -> {
                    // The list page reloads before this page closes so that it shows the change;
                    // if that page is not found, the refresh is skipped.
                    val setTimeFragment = getFragment(SleepTimeSettingFragment::class.java)
                    setTimeFragment?.refreshData()
                    onDismiss()
                }

                else -> {}
            }
        }
        mMineViewModel.loadSleepPlans(device!!.serialNumber)

        // Delete is offered only for an existing plan, so data is non-null whenever the delete
        // listener below runs.
        requireView().findViewById<TextView>(R.id.delete_plan).visibility =
            if (isEditPage(data)) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.delete_plan).setOnClickListener {
            CommonCornerDialog(requireContext()).setMessage(R.string.delete_sleep_time)
                .setLeftText(R.string.cancel)
                .setRightText(R.string.delete)
                .setRightTextColor(0xffe04f33.toInt())
                .setRightClickListener {
                    // A delete request carries only the serial number and the period that
                    // identifies the plan.
                    val localPlanData = LocalPlanData(device!!.serialNumber)
                    localPlanData.period = data!!.period
                    mMineViewModel.editSleepPlan(localPlanData, DeviceConfigViewModel.SleepPlanEditMode.DELETE)
                }.show()
        }

        requireView().findViewById<TextView>(R.id.start_time).setOnClickListener {
            showTimeDialog(true)
        }

        requireView().findViewById<TextView>(R.id.end_time).setOnClickListener {
            showTimeDialog(false)
        }

        // TimeChooseView receives the loaded plan first; resetUIData then reads the times and days
        // back from it.
        requireView().findViewById<TimeChooseView>(R.id.single_plan).setSplitModeTime(data)
        resetUIData()
    }

    /**
     * Edit mode depends on period alone; a plan object without a period is treated as new.
     */
    private fun isEditPage(data: SleepPlanResponse.DataBean?) = data?.period != null

    /**
     * true 表示选择开始时间，false表示选择结束时间
     */
    fun showTimeDialog(isStartClick: Boolean) {
        // Wheel positions to preselect: hour index 0 to 23 and minute index 0 or 1.
        var currentHour = 0
        var currentMinute = 0
        if (isStartClick) {
            // The day offset is dropped before the hour is taken. For example, 1530 gives hour
            // (1530 % 1440) / 60 = 1 and minute index (1530 % 60) / 30 = 1.
            currentHour = (mStartTime % oneDayMinute) / oneHour
            currentMinute = (mStartTime % oneHour) / halfHour
        } else {
            currentHour = (mEndTime % oneDayMinute) / oneHour
            currentMinute = (mEndTime % oneHour) / halfHour
        }
        val picker: PickerView<String> =
            PickerView<String>(requireActivity()).apply {
                val list = ArrayList<String>()
                for (hour in 0 until 24) {
                    list.add(calHourText(hour))
                }
                setFirstList(list, currentHour)
                // The hour wheel wraps, so 23 and 00 sit next to each other.
                findViewById<WheelView>(R.id.first)?.isCyclic = true
                // The minute wheel has exactly two entries, "00" and "30".
                setSecondList(calMinuteListByMinute(arrayListOf(0, halfHour)), currentMinute)
                setTitle(
                    if (isStartClick) R.string.sleep_start_time else R.string.sleep_end_time
                )
            }
        val dialog =
            CommonBottomDialog.Builder(requireActivity()).contentView(picker).show()
        // Store the picked time and refresh the displayed plan
        picker.setConfirmListener(object : PickerView.ConfirmListener {
            override fun onConfirmClick(firstIndex: Int?, secondIndex: Int?) {
                // The indexes map back to minutes, e.g. hour 22 and minute index 1 give 22 * 60 +
                // 30 = 1350. The largest result is 1410, below 1440, so any next-day offset of the
                // previous value is dropped.
                val time = (firstIndex ?: 0) * oneHour + (secondIndex ?: 0) * halfHour
                if (isStartClick) {
                    mStartTime = time
                } else {
                    mEndTime = time
                }
                // Called with no days, so the current week selection is reused.
                setDataOnUserOprate()
                dialog.dismiss()
            }

            override fun onFirstListSelectedListener(index: Int) {
            }

            override fun onCancelClick() {
                dialog.dismiss()
            }
        })

    }

    /**
     * Formats each value as two digits, e.g. 0 becomes "00" and 30 stays "30".
     */
    fun calMinuteListByMinute(minute: List<Int>): List<String> {
        val list = ArrayList<String>()
        for (i in minute) {
            list.add(String.format("%02d", i))
        }
        return list
    }

    fun calHourText(hour: Int): String {
        return String.format("%02d", hour)
    }

    /**
     * Besides returning the label, for an end time this rewrites the to_time label and appends the
     * nest_day text when the end falls on the next day. Example: 1530 gets the suffix, and 1530 %
     * 1440 = 90 is shown as "01:30".
     */
    fun calHourMinuteText(minute: Int, isEndTime: Boolean): String {
        if (isEndTime) {
            val suffix = if (minute >= oneDayMinute) " ${getString(R.string.nest_day)}" else ""
            requireView().findViewById<TextView>(R.id.to_time).text =
                "${getString(R.string.to_time)}$suffix"
        }
        val dislocationTime = if (minute >= oneDayMinute) minute % oneDayMinute else minute
        return String.format("%02d:%02d", dislocationTime / oneHour, dislocationTime % oneHour)
    }

    /**
     * Combines hour and minute into minutes from midnight, e.g. 7 and 30 give 450.
     */
    fun calHourMinuteText(hour: Int, minute: Int, isEndTime: Boolean): String {
        return calHourMinuteText(hour * oneHour + minute, isEndTime)
    }

    private fun initWeekSelectView() {
        // Each week string gets one item of equal width and 35 dp height. Its index in the array
        // is stored as the tag, and getSelectedDays reports that index as the day value.
        val itemHeight = SizeUtils.dp2px(35F)
        val strArray = resources.getStringArray(R.array.year_view_week_string_array)
        strArray.forEachIndexed { index, s ->
            val child = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_sleep_week, null, false)
            child.layoutParams =
                LinearLayout.LayoutParams(0, itemHeight, 1f)
            child.findViewById<TextView>(R.id.text).text = s
            child.findViewById<TextView>(R.id.text).tag = index
            requireView().findViewById<LinearLayout>(R.id.week_list).addView(child)
        }

        val childCount = requireView().findViewById<LinearLayout>(R.id.week_list).childCount
        for (i in 0 until childCount) {
            val child = requireView().findViewById<LinearLayout>(R.id.week_list).getChildAt(i)
                .findViewById<TextView>(R.id.text)
            child.setOnClickListener { view: View? ->
                (view as TextView).isSelected = !view.isSelected
                val selectDaysWeek = getSelectedDays()
                // Only a non-empty selection is passed on; when the last selected day is
                // re-selected instead, TimeChooseView is not updated.
                if (selectDaysWeek.isNotEmpty()) {
                    setDataOnUserOprate(selectDaysWeek)
                } else {
                    // At least one day must stay selected
                    (view as TextView).isSelected = true
                }

            }
        }
    }

    /**
     * Collects the tags of selected items in layout order, which matches the order of the week
     * string array.
     */
    private fun getSelectedDays(): ArrayList<Int> {
        val selectDaysWeek = ArrayList<Int>()
        val childCount = requireView().findViewById<LinearLayout>(R.id.week_list).childCount
        for (i in 0 until childCount) {
            val child = requireView().findViewById<LinearLayout>(R.id.week_list).getChildAt(i)
                .findViewById<TextView>(R.id.text)
            if (child.isSelected) {
                selectDaysWeek.add(child.tag as Int)
            }
        }
        return selectDaysWeek
    }

    /**
     * Central refresh after any user change. Equal start and end times are shown in red and save
     * is disabled until they differ.
     */
    private fun setDataOnUserOprate(selectDaysWeek: ArrayList<Int>? = null) {
        if (mStartTime == mEndTime) {
            requireView().findViewById<TextView>(R.id.start_time)
                .setTextColor(resources.getColor(R.color.dialog_button_red))
            requireView().findViewById<TextView>(R.id.end_time)
                .setTextColor(resources.getColor(R.color.dialog_button_red))
            my_tool_bar.getRightTextView().setEnabled(false)
            my_tool_bar.getRightTextView()
                .setTextColor(resources.getColor(R.color.theme_color_a60))
        } else {
            requireView().findViewById<TextView>(R.id.start_time)
                .setTextColor(resources.getColor(R.color.black_333))
            requireView().findViewById<TextView>(R.id.end_time)
                .setTextColor(resources.getColor(R.color.black_333))
            my_tool_bar.getRightTextView().setEnabled(true)
            my_tool_bar.getRightTextView()
                .setTextColor(resources.getColor(R.color.theme_color))
        }
        requireView().findViewById<TextView>(R.id.start_time).text =
            calHourMinuteText(mStartTime, false)
        requireView().findViewById<TextView>(R.id.end_time).text = calHourMinuteText(mEndTime, true)

        requireView().findViewById<TimeChooseView>(R.id.single_plan)
            .setSplitModeTime(mStartTime, mEndTime,
                if (selectDaysWeek.isNullOrEmpty()) getSelectedDays() else selectDaysWeek
            )
    }

    private fun resetUIData() {
        // Posted, so it runs after onViewCreated has finished and TimeChooseView has had the plan
        // data; the split start and end it reports become the working times.
        requireView().findViewById<TimeChooseView>(R.id.single_plan).post {
            val selectSleepPlanBean =
                requireView().findViewById<TimeChooseView>(R.id.single_plan).spliteSelectTime
            mStartTime = requireView().findViewById<TimeChooseView>(R.id.single_plan).mSplitStartTime
            mEndTime = requireView().findViewById<TimeChooseView>(R.id.single_plan).mSplitEndTime
            // Labels are filled only when a selection exists, and its hour and minute fields must
            // then be non-null.
            if (selectSleepPlanBean != null) {
                requireView().findViewById<TextView>(R.id.start_time).text =
                    calHourMinuteText(
                        selectSleepPlanBean.startHour!!,
                        selectSleepPlanBean.startMinute!!, false
                    )
                requireView().findViewById<TextView>(R.id.end_time).text =
                    calHourMinuteText(
                        selectSleepPlanBean.endHour!!,
                        selectSleepPlanBean.endMinute!!, true
                    )
            }
            val selectDaysWeek = selectSleepPlanBean?.planDay
            val childCount = requireView().findViewById<LinearLayout>(R.id.week_list).childCount
            for (i in 0 until childCount) {
                val child = requireView().findViewById<LinearLayout>(R.id.week_list).getChildAt(i)
                    .findViewById<TextView>(R.id.text)
                // With no plan days, every item starts unselected; otherwise an item is selected
                // when its tag index appears in planDay.
                if (selectDaysWeek == null) {
                    child.isSelected = false
                } else {
                    child.isSelected = selectDaysWeek.contains(child.tag)
                }
            }
        }

    }

    companion object {
        private const val DATA = "data"

        /**
         * Stores the plan under the same "data" key that onViewCreated reads. With a null plan no
         * arguments are set, which opens the page in add mode.
         */
        fun start(plan: SleepPlanResponse.DataBean?, base: BaseFragment) {
            val f = SleepEditTimeFragment()
            if (plan != null) {
                val bundle = Bundle()
                bundle.putSerializable(DATA, plan)
                f.arguments = bundle
            }
            base.jumpToPage(f)
        }
    }
}
