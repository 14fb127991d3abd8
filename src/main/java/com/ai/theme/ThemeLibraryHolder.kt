/*
 * Supplies the row layout, list styling, toolbar behaviour and row binding for a library of
 * recorded clips, as an implementation of ThemeLibraryViewBase. onCreate must run first, because
 * it stores the root view and context that every later toolbar lookup and inflation depends on.
 * initToolbarAndAttachToRoot inflates the toolbar, forwards its clicks to a ToolbarListener and
 * shows the default bar with the month title. The selectAll and isManagerMode fields carry toolbar
 * state between clicks. convert fills one recycled row from a RecordBean.
 */
package com.ai.theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvovia.common.ui.FlowLayout
import com.ai.addx.model.RecordBean
import com.ai.addx.themeMain.R
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.theme.ThemeLibraryViewBase
import com.ai.addxbase.util.TimeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

import java.util.Locale

class ThemeLibraryHolder : ThemeLibraryViewBase() {
    private lateinit var binding: View
    private lateinit var context: Context
    private var selectAll = false
    private var isManagerMode = false

    override fun getRecordItemView(): Int {
        return R.layout.theme_main_item_record
    }

    /**
     * Needs context, so it only works after onCreate. Colour 0 is fully transparent, so the list's
     * parent shows whatever lies behind it.
     */
    override fun setLibraryMainRecordStyle(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(context)
        val mainView = view.parent as View
        mainView.setBackgroundColor(0)

    }

    override fun initToolbarAndAttachToRoot(
        content: ViewGroup,
        listener: ToolbarListener,
        month: String
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_library_toolbar, null)
        content.addView(view)
        // Shared by the click listener and its delayed runnable; true means a first tap is waiting
        // to see whether a second one follows.
        var isWaitDouble = false
        view.findViewById<TextView>(R.id.tv_title)
            .setOnClickListener(object : View.OnClickListener {
                private var startTime = 0L
                var runnable = Runnable {
                    val viewById = view.findViewById<TextView>(R.id.tv_title)
                    listener.onTitleSingleClick(viewById)

                    isWaitDouble = false
                }

                override
                // A first tap only schedules the single-click callback 200 ms later. A second tap
                // cancels it and, if it lands within 200 ms, reports a double click. Example: taps
                // at 0 and 150 ms give one double click. With taps at 0 and 250 ms, the runnable
                // has already fired at 200 ms and cleared the flag, so the second tap starts a new
                // wait.
                fun onClick(v: View) {
                    // Cancelling first keeps a pending single click from firing alongside a double
                    // click or a rescheduled one.
                    v.removeCallbacks(runnable)
                    if (!isWaitDouble) {
                        isWaitDouble = true
                        startTime = System.currentTimeMillis()
                        v.postDelayed(runnable, 200)
                    } else {
                        //双击判断
                        if (System.currentTimeMillis() - startTime <= 200) {
                            listener.onTitleDoubleClick(v)
                        } else {
                            startTime = System.currentTimeMillis()
                            v.postDelayed(runnable, 200)
                        }
                        isWaitDouble = false
                    }
                }
            })
        // resetToolbarSelectAll resets both the label and this flag.
        view.findViewById<TextView>(R.id.tv_select_all).setOnClickListener {
            // Toggles before notifying, so the listener receives the new state, and the label then
            // offers the opposite action.
            selectAll = !selectAll
            listener.onSelectAll(it, selectAll)
            view.findViewById<TextView>(R.id.tv_select_all)
                .setText(if (selectAll) R.string.deselect_all else R.string.select_all)
        }
        view.findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // Passing no month leaves the current title as it is.
            isManagerMode = false
            setToolbarDefault()
            listener.onDoneClick(it)
        }
        view.findViewById<ImageView>(R.id.iv_filter).setOnClickListener {
            listener.onFilterClick(it)
        }
        view.findViewById<ImageView>(R.id.iv_manager).setOnClickListener {
            // The listener decides what the new mode means; whatever string it returns becomes the
            // manager bar's subtitle.
            isManagerMode =
                !isManagerMode;setToolBarManager(listener.onManagerModeChange(isManagerMode))
        }
        setToolbarDefault(month)
    }

    fun setToolbarDefault(month: String? = null) {
        binding.findViewById<RelativeLayout>(R.id.layout_manager).visibility = View.INVISIBLE
        binding.findViewById<RelativeLayout>(R.id.layout_default).visibility = View.VISIBLE
        if (month != null) {
            binding.findViewById<TextView>(R.id.tv_title).text = month
        }
    }

    /**
     * The subtitle joins the current title and managerStr with a comma, for example "May" and "3"
     * give "May,3". A null managerStr is formatted as the text null.
     */
    private fun setToolBarManager(managerStr: String?) {
        binding.findViewById<RelativeLayout>(R.id.layout_manager).visibility = View.VISIBLE
        binding.findViewById<RelativeLayout>(R.id.layout_default).visibility = View.INVISIBLE
        binding.findViewById<TextView>(R.id.tv_sub_title).text =
            String.format(
                Locale.getDefault(),
                "%s,%s",
                binding.findViewById<TextView>(R.id.tv_title).text,
                managerStr
            )
    }

    /**
     * Both fields are lateinit, so every other method that touches binding or context throws if
     * called before this.
     */
    override fun onCreate(context: Context, content: View) {
        binding = content
        this.context = context
    }

    override fun onDestroy() {
    }

    override fun convert(helper: BaseViewHolder, item: RecordBean, isShowCheckbox: Boolean) {
        val simpleDraweeView = helper.getView<SimpleDraweeView>(R.id.item_thumb)
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(item.imageUrl)
            .setTapToRetryEnabled(true)
            .setOldController(simpleDraweeView.controller)
            .build()
        simpleDraweeView.controller = controller
        // The timestamp is in seconds, while the formatter takes milliseconds.
        val time = TimeUtils.formatHourMinuteFriendly((item.timestamp * 1000L))
        helper.setText(R.id.item_time, time)

        // The period is in seconds, so 125 shows as "02:05", and -1 shows "-:-" instead of a time.
        val minutes = item.period.toInt() / 60
        val seconds = item.period.toInt() % 60
        helper.setText(
            R.id.tv_duration,
            if (item.period.toInt() == -1) String.format(
                locale = Locale.getDefault(), "-:-"
            )
            else String.format(
                locale = Locale.getDefault(), "%02d:%02d", minutes, seconds
            )
        )

        helper.setText(R.id.item_device_name, item.deviceName)

        val item_flag = helper.getView(R.id.item_flag) as ImageView
        // The marked icon wins over the missing one. The icon is cleared when neither applies, so
        // a recycled row does not keep a previous item's icon.
        if (item.marked == 1) {
            item_flag.setImageResource(R.mipmap.library_marked)
        } else {
            if (item.missing == 0) {
                item_flag.setImageDrawable(null)
            } else {
                item_flag.setImageResource(R.mipmap.library_missing)
            }
        }
        val tags = item.tags
        val downloadLabelRoot = helper.getView(R.id.tag_root) as FlowLayout
        // Rows are recycled, so old tag icons must be removed before new ones are added.
        downloadLabelRoot.removeAllViews()
        if (!TextUtils.isEmpty(tags)) {
            try {
                var tagArray = tags.split(",").toTypedArray()
                // The set stores icons, so several tags that share an icon show it once. Tags
                // without an entry in tagInfos are skipped. A HashSet does not guarantee the
                // display order.
                val draws: MutableSet<Int> = HashSet()
                for (key in tagArray) {
                    if (com.ai.addxbase.tagInfos.containsKey(key)) {
                        val value = com.ai.addxbase.tagInfos[key]
                        draws.add(value!!.icon)
                    }
                }
                for (draw in draws) {
                    val imageView = ImageView(context)
                    imageView.setImageResource(draw)
                    downloadLabelRoot.addView(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        helper.setGone(R.id.cb_library_record, isShowCheckbox)
        helper.setChecked(R.id.cb_library_record, item.isSelect)
        helper.addOnClickListener(R.id.cb_library_record)
        // Setting the selected state alongside the checked state lets drawables keyed on either
        // state show the same thing.
        helper.getView<View>(R.id.cb_library_record).isSelected = item.isSelect
    }

    override fun callOnDoneClick() {
        // Reuses the done button's handler, so closing from code follows the same path: leave
        // manager mode, restore the default bar and notify the listener.
        binding.findViewById<TextView>(R.id.tv_done).performClick()
    }

    override fun resetToolbarSelectAll() {
        selectAll = false
        binding.findViewById<TextView>(R.id.tv_select_all).setText(R.string.select_all)

    }

    /**
     * Each argument is applied only when it is non-null. The drawable goes on the end side of the
     * title, at its own intrinsic size.
     */
    override fun resetToolbarTitle(month: String?, drawable: Drawable?) {
        if (month != null) {
            binding.findViewById<TextView>(R.id.tv_title).text = month
        }
        if (drawable != null) {
            binding.findViewById<TextView>(R.id.tv_title).run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            }
        }
    }
}
