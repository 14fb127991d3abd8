/*
 * Shows a three-column grid of vehicle labels split into known (marked) and other groups, and lets
 * the user select up to four of them to delete or merge. Loading is a chain: loadBgData lists
 * devices, a non-empty device list triggers the event-object query, and finding a "vehicle" event
 * object triggers the label query. Its result rebuilds the adapter through
 * refreshUpdateCarMarksUi. The activity and its inner adapter share mIsEditing and the adapter's
 * mSelectedMap. Merge and delete requests go through the view model, and their observer shows a
 * toast, leaves edit mode and reloads the labels. Any failure state replaces the grid with a
 * lazily inflated error view.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.request.CarMarkLabel
import com.ai.addx.model.request.GridType
import com.ai.addx.model.request.UpdateCarMarkEntry
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.AllDeviceResponse
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.CameraViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxsettings.R
import com.facebook.drawee.view.SimpleDraweeView
import java.io.Serializable

class CarMarkActivity : BaseToolBarActivity() {
    /**
     * Stays null until the first non-empty label list arrives. It is then replaced on every
     * reload, so selection state is rebuilt along with it.
     */
    private var adapter: CarMarkAdapter? = null

    override fun getToolBarTitle(): String {
        return getString(R.string.familiar_vehicle)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_mark
    }

    override fun onResume() {
        super.onResume()
    }

    private lateinit var mCameraViewModel: CameraViewModel
    private lateinit var mCarMarkViewModel: CarMarkViewModel
    /**
     * Inflated from the ViewStub on the first error and reused for every later error message.
     */
    private var mErrorView: View? = null

    private val TAG = "CarMarkActivity"

    override fun initView() {
        super.initView()
        mCameraViewModel = ViewModelHelper.get(CameraViewModel::class.java, this)

        mCarMarkViewModel = ViewModelHelper.get(CarMarkViewModel::class.java, this)

        // The toolbar's right button toggles edit mode. Its text (edit or cancel) is set by
        // exitEdit and setEditing.
        getMyToolBar().setOnRightClickListener {
            if (mIsEditing) {
                exitEdit()
            } else {
                setEditing()
            }
        }

        val layoutManager = GridLayoutManager(activity, 3)
        // Tab headers and placeholders take the full row of 3 spans, while each label takes one
        // cell. With four known labels the grid shows a header row, a row of 3 and a row of 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter?.getItemViewType(position)
                return if (type == GridType.TAB || type == GridType.NO_DATA) {
                    3
                } else 1
            }
        }
        findViewById<RecyclerView>(R.id.gl_known_container).layoutManager = layoutManager
        // The dialog stays up across the whole query chain. Each terminal branch in the observers
        // below dismisses it.
        showLoadingDialog()
    }

    override fun addListeners() {
        super.addListeners()
        findViewById<AppCompatTextView>(R.id.tv_delete_label).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_merge_label).setOnClickListener(this)

        // first: 0 = success, 1 = network error
        mCameraViewModel.getListDeviceLiveData()?.observe(this) {
            if (it.first == 0) {
                val keys: AllDeviceResponse? = it.second
                // A null response, null list or empty list all count as zero devices and show the
                // add-camera error.
                if ((keys?.data?.list?.size ?: 0) > 0) {
                    mCarMarkViewModel.queryEventObjectSwitch()
                } else {
                    showNoHasDeviceError()
                    dismissLoadingDialog()
                }
            } else {
                // Only code 1 shows the network error. Any other non-zero code just closes the
                // dialog.
                if (it.first == 1) {
                    showNetError()
                }
                dismissLoadingDialog()
            }
        }

        mCarMarkViewModel.mCarMarkSupport?.observe(this) {
            when (it.first) {
                RxViewModel.State.LOADING -> {
                    showLoadingDialog()
                }
                RxViewModel.State.SUCCESS -> {
                    val aiEventResponses: List<AiEventResponse.DataBean> =
                        it.second!!
                    // Set when any bean's list contains an event object of "vehicle". Only then is
                    // the label query started.
                    var index = false
                    for (dataBean in aiEventResponses) {
                        // Beans whose list is null are skipped by continue.
                        for (aiEventBean in dataBean.list ?: continue) {
                            if (aiEventBean.eventObject == "vehicle") {
                                index = true
                            }
                        }
                    }
                    if (index) {
                        mCarMarkViewModel.queryCarMarks()
                    } else {
                        showNoSupportError()
                        dismissLoadingDialog()
                    }
                }
                RxViewModel.State.NET_ERROR -> {
                    showNetError()
                    dismissLoadingDialog()
                }
                RxViewModel.State.ERROR -> {
                    dismissLoadingDialog()
                }
                else -> {
                    dismissLoadingDialog()
                }
            }
        }

        mCarMarkViewModel.mCarLabel?.observe(this) {
            when (it.first) {
                RxViewModel.State.LOADING -> {
                    showLoadingDialog()
                }
                RxViewModel.State.SUCCESS -> {
                    val carMarkLabels: ArrayList<CarMarkLabel>? = it.second
                    // A null or empty list shows the no-data error view instead of the grid.
                    if (carMarkLabels.isNullOrEmpty()) {
                        showNoDataError()
                    } else {
                        refreshUpdateCarMarksUi(carMarkLabels)
                    }
                    dismissLoadingDialog()
                }
                RxViewModel.State.NET_ERROR -> {
                    showNetError()
                    dismissLoadingDialog()
                }
                RxViewModel.State.ERROR -> {
                    dismissLoadingDialog()
                }
                else -> {

                }
            }
        }

        mCarMarkViewModel.mUpdateCarMarkType?.observe(this) {
            when (it.first) {
                RxViewModel.State.LOADING -> {
                    showLoadingDialog()
                }
                RxViewModel.State.SUCCESS -> {
                    val updateCarMark: CarMarkViewModel.UpdateCarMark = it.second
                    // exitEdit (inside the refresh methods) clears the selection and resets the
                    // toolbar before the labels are re-queried, and the re-query builds a new
                    // adapter.
                    when (updateCarMark.mUpdateCarMarkType) {
                        CarMarkViewModel.UpdateCarMarkType.MERGE -> {
                            refreshMergeLabels()
                        }
                        CarMarkViewModel.UpdateCarMarkType.DELETE_LABEL -> {
                            refreshDeleteLabels()
                        }
                        else -> {

                        }
                    }
                    dismissLoadingDialog()
                    mCarMarkViewModel.queryCarMarks()
                }
                RxViewModel.State.NET_ERROR -> {
                    dismissLoadingDialog()
                }
                RxViewModel.State.ERROR -> {
                    // On failure, edit mode and the current selection are kept, so the user can
                    // retry after the failure toast.
                    val updateCarMark: CarMarkViewModel.UpdateCarMark = it.second
                    when (updateCarMark.mUpdateCarMarkType) {
                        CarMarkViewModel.UpdateCarMarkType.MERGE -> {
                            ToastUtils.showShort(R.string.merged_failed)
                        }
                        CarMarkViewModel.UpdateCarMarkType.DELETE_LABEL -> {
                            ToastUtils.showShort(R.string.failed_to_delete_and_try)
                        }
                        else -> {

                        }
                    }
                    dismissLoadingDialog()
                }
                else -> {

                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_delete_label -> {
                deleteLabel()
            }
            R.id.tv_merge_label -> {
                mergeLabel()
            }
        }
    }

    override fun loadBgData() {
        super.loadBgData()
        // Starts the loading chain; the device list observer continues it.
        mCameraViewModel.listDevice()
    }

    /**
     * Read by the adapter too. It decides whether a label click selects the label or opens its
     * details, and whether the selection badge shows.
     */
    var mIsEditing = false
    private fun createTab(type: Int, text: String): CarMarkLabel {
        val carMarkLabel = CarMarkLabel()
        carMarkLabel.type = type
        carMarkLabel.textName = text
        return carMarkLabel
    }

    fun refreshUpdatePushedCarMarkUi(labels: ArrayList<String>) {
    }

    fun refreshUpdateGetUnPushLabelUi(unPushLabelList: ArrayList<CarMarkLabel>) {

    }

    fun refreshUpdateCarMarksUi(carMarkList: ArrayList<CarMarkLabel>) {
        // The error views clear the right text, so a successful load restores it.
        getMyToolBar().setRightText(R.string.edit)
        val carMarkLabels: ArrayList<CarMarkLabel> = ArrayList()
        val knownCarMarkList: MutableList<CarMarkLabel> = ArrayList()
        val unKnownCarMarkLabelList: MutableList<CarMarkLabel> = ArrayList()
        var knownIndex = 0
        var unKnownIndex = 0
        // categoryIndex is counted from 1 within each group. Example: [marked A, unmarked B,
        // marked C] gives A=1, C=2, B=1. Because each group starts on a new row after a full-width
        // tab, index 3, 6, … always falls in the rightmost column.
        for (carMarkLabel in carMarkList) {
            if (carMarkLabel.marked) {
                knownIndex++
                carMarkLabel.categoryIndex = knownIndex
                knownCarMarkList.add(carMarkLabel)
            } else {
                unKnownIndex++
                carMarkLabel.categoryIndex = unKnownIndex
                unKnownCarMarkLabelList.add(carMarkLabel)
            }
        }
        // Final order is: known tab, known labels (or a placeholder), other tab, unknown labels
        // (or a placeholder). For the example above this is TAB, A, C, TAB, B.
        carMarkLabels.add(createTab(GridType.TAB, getString(R.string.known_vehicle)))
        if (knownCarMarkList.size > 0) {
            carMarkLabels.addAll(knownCarMarkList)
        } else {
            carMarkLabels.add(createTab(GridType.NO_DATA, getString(R.string.mark_first)))
        }
        carMarkLabels.add(createTab(GridType.TAB, getString(R.string.other)))
        if (unKnownCarMarkLabelList.size > 0) {
            carMarkLabels.addAll(unKnownCarMarkLabelList)
        } else {
            carMarkLabels.add(createTab(GridType.NO_DATA, getString(R.string.No_new_gallery)))
        }
        adapter = CarMarkAdapter(carMarkLabels)
        // The new adapter's map is pre-filled with every known label, numbered 1..n. Outside edit
        // mode these ids are what a label click passes to the detail screen as IS_MARK. Entering
        // or leaving edit mode clears the map, and it stays empty until the next reload.
        var index = 1
        for (carMarkLabel in knownCarMarkList) {
            adapter?.mSelectedMap?.put(carMarkLabel, index++)
        }
        findViewById<RecyclerView>(R.id.gl_known_container).adapter = adapter
    }

    fun refreshDeleteLabels() {
        ToastUtils.showShort(R.string.deleted_successfully)
        exitEdit()
    }

    fun refreshMergeLabels() {
        ToastUtils.showShort(R.string.merged_successfully)
        exitEdit()
    }

    fun deleteLabel() {
        // Needs at least one selected label. Otherwise only a toast is shown.
        if ((adapter?.mSelectedMap?.size ?: 0) > 0) {
            val commonCornerDialog = CommonCornerDialog(this)
                .setLeftText(R.string.cancel).setRightText(R.string.ok)
                .setRightClickListener {
                    // Ids are collected in selection order, and every selected label is expected
                    // to carry a labelId.
                    val deleteLabelIds = ArrayList<String>()
                    adapter?.run {
                        for (carMarkLabel in mSelectedMap.keys) {
                            deleteLabelIds.add(carMarkLabel.labelId!!)
                        }
                    }
                    val updateCarMarkEntry = UpdateCarMarkEntry()
                    updateCarMarkEntry.deleteLabelIds = deleteLabelIds
                    mCarMarkViewModel.updateCarMarks(
                        updateCarMarkEntry,
                        CarMarkViewModel.UpdateCarMarkType.DELETE_LABEL
                    )
                }
            // The dialog title is singular for exactly one selection and plural otherwise.
            if (adapter?.mSelectedMap?.size == 1) {
                commonCornerDialog.setTitleText(R.string.delete_vehicle)
            } else {
                commonCornerDialog.setTitleText(R.string.delete_vehicles)
            }
            commonCornerDialog.show()
        } else {
            ToastUtils.showShort(R.string.no_item_selected)
        }
    }

    fun mergeLabel() {
        // With a single selection nothing is sent; edit mode just ends with the success toast.
        // With none selected, the image count stays 0 and the empty check below returns before any
        // dialog is built.
        val selectCount = adapter!!.mSelectedMap.size
        if (selectCount == 1) {
            ToastUtils.showShort(R.string.merged_successfully)
            exitEdit()
            return
        }
        var count = 0
        for (entry in adapter!!.mSelectedMap.entries) {
            // The total image count across the selected labels decides the dialog text: above 20
            // images it shows the merge title and tip message.
            count += entry.key.images!!.size
        }
        val carImageUrls = ArrayList<String>()
        if (adapter?.mSelectedMap == null || (adapter?.mSelectedMap?.isNotEmpty() == false)) {
            ToastUtils.showShort(R.string.no_item_selected)
            return
        }
        for (carMarkLabel in adapter?.mSelectedMap!!.keys) {
            carImageUrls.add(carMarkLabel.coverImageUrl!!)
        }
        val carMarkLabelDialog = CarMarkLabelDialog(this)
            .setCars(carImageUrls).setTitleText(R.string.same_one_vehicle)
            .setLeftText(R.string.cancel)
            .setRightText(R.string.ok)
            .setRightClickListener {
                val merges = ArrayList<UpdateCarMarkEntry.Merges>()
                // The merge target is the first key in the LinkedHashMap, i.e. the earliest
                // still-selected label. Selecting A, B, C in that order sends merges B→A and C→A;
                // the target itself is skipped by the id check.
                val toLabelId = adapter?.mSelectedMap?.keys?.elementAt(0)?.labelId
                for (carMarkLabel in adapter?.mSelectedMap?.keys ?: emptySet<CarMarkLabel>()) {
                    if (carMarkLabel.labelId != toLabelId) {
                        merges.add(
                            UpdateCarMarkEntry.Merges(
                                carMarkLabel.labelId,
                                toLabelId
                            )
                        )
                    }
                }
                val updateCarMarkEntry = UpdateCarMarkEntry()
                updateCarMarkEntry.merges = merges
                mCarMarkViewModel.updateCarMarks(
                    updateCarMarkEntry,
                    CarMarkViewModel.UpdateCarMarkType.MERGE
                )
            }
        if (count > 20) {
            carMarkLabelDialog.setTitleText(R.string.merge_vehicles)
            carMarkLabelDialog.setMessage(R.string.merge_tips)
        }
        carMarkLabelDialog.show()
    }

    private fun exitEdit() {
        getMyToolBar().setRightText(R.string.edit)
        // Hiding the bottom bar and resetting the margin undoes setEditing. notifyDataSetChanged
        // rebinds so setFocus hides the badges.
        findViewById<LinearLayoutCompat>(R.id.ll_bottom_opt_container).visibility = View.GONE
        mIsEditing = false
        adapter?.mSelectedMap?.clear()
        val recyclerView = findViewById<RecyclerView>(R.id.gl_known_container)
        (recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
        adapter?.notifyDataSetChanged()
    }

    private fun setEditing() {
        getMyToolBar().setRightText(R.string.cancel)
        findViewById<LinearLayoutCompat>(R.id.ll_bottom_opt_container).visibility = View.VISIBLE
        mIsEditing = true
        adapter?.mSelectedMap?.clear()

        val recyclerView = findViewById<RecyclerView>(R.id.gl_known_container)
        (recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            SizeUtils.dp2px(100f)
        adapter?.notifyDataSetChanged()
    }

    private fun inflateBaseError() {
        LogUtils.d(TAG, "inflateBaseError---------")
        // Clearing the right text hides the edit toggle while an error is shown.
        getMyToolBar().setRightText("")
        findViewById<ConstraintLayout>(R.id.cl_car_mark_container).visibility = View.GONE
        // A ViewStub can be inflated only once, so the inflated view is kept and reused for later
        // errors.
        if (mErrorView == null) {
            mErrorView = findViewById<ViewStub>(R.id.vs_error).inflate()
        }
        mErrorView?.visibility = View.VISIBLE
    }

    fun showNoDataError() {
        inflateBaseError()
        mErrorView?.findViewById<AppCompatImageView>(R.id.iv_err_icon)
            ?.setImageResource(R.mipmap.carmark_no_data)
        mErrorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)
            ?.setText(getString(R.string.car_reid_describ))
    }

    fun showNetError() {
        inflateBaseError()
        mErrorView?.findViewById<AppCompatImageView>(R.id.iv_err_icon)
            ?.setImageResource(R.mipmap.error_network_unavailable)
        mErrorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)
            ?.setText(getString(R.string.error_no_net))
    }

    fun showNoSupportError() {
        inflateBaseError()
        mErrorView?.findViewById<AppCompatImageView>(R.id.iv_err_icon)
            ?.setImageResource(R.mipmap.car_mark_nosuport)
        mErrorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)?.movementMethod =
            LinkMovementMethod.getInstance()
        // The description gets a clickable span that opens help articles, and the
        // LinkMovementMethod set above is what makes the span respond to taps.
        mErrorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)?.text =
            StringUtils.getSingleSpan(
                getString(R.string.not_support_vehicle_marking),
                getString(R.string.tap_to_know),
                -0xeb7b1c
            ) { //打开帮助文档
                ZendeskManager.getInstance()
                    .showArticles(this, 4409754919577L)
            }
    }

    fun showNoHasDeviceError() {
        inflateBaseError()
        mErrorView?.findViewById<AppCompatImageView>(R.id.iv_err_icon)
            ?.setImageResource(R.mipmap.car_mark_no_find_camera)
        mErrorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)
            ?.setText(getString(R.string.add_camera_first))
    }

    //打开帮助文档
    fun toJumpLearnMore(view: View) {
        ZendeskManager.getInstance().showArticles(this, 4409754919577L)
    }

    /**
     * carView is either a plain TextView for a tab or placeholder, or the inflated label layout.
     */
    class CarMarkLabelViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var carView: View? = view
    }

    override fun onBackPressed() {
        // Back leaves edit mode first. Only a second press outside edit mode reaches the default
        // handling.
        if (mIsEditing) {
            exitEdit()
        } else {
            super.onBackPressed()
        }
    }

    inner class CarMarkAdapter(carMarkList: ArrayList<CarMarkLabel>) :
        RecyclerView.Adapter<CarMarkLabelViewHolder>() {
        // selected label -> selection order, starting at 1
        var mSelectedMap = LinkedHashMap<CarMarkLabel, Int>()

        var mCarMarkList: ArrayList<CarMarkLabel>?

        init {
            mCarMarkList = carMarkList
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarMarkLabelViewHolder {
            // Tab and placeholder rows use a TextView built in code and styled in
            // onBindViewHolder. Label rows inflate the label layout.
            return if (viewType == GridType.TAB || viewType == GridType.NO_DATA) {
                val textView = TextView(this@CarMarkActivity)
                CarMarkLabelViewHolder(textView)
            } else {
                val carView = View.inflate(
                    this@CarMarkActivity,
                    R.layout.inflater_car_mark_label, null
                )
                CarMarkLabelViewHolder(carView)
            }
        }

        override fun onBindViewHolder(holder: CarMarkLabelViewHolder, position: Int) {
            if (getItemViewType(position) == GridType.TAB ||
                getItemViewType(position) == GridType.NO_DATA
            ) {
                val textView = holder.carView as TextView
                textView.text = mCarMarkList!![position].textName
                textView.textSize = 16f
                textView.setTextColor(Color.parseColor("#333333"))
                if (getItemViewType(position) == GridType.TAB) {
                    val px =
                        resources.getDimension(R.dimen.dp_16)
                    textView.setPadding(
                        px.toInt(), SizeUtils.dp2px(
                            12f
                        ), 0, SizeUtils.dp2px(12f)
                    )
                    textView.width = ViewGroup.LayoutParams.MATCH_PARENT
                    textView.gravity = Gravity.LEFT
                } else {
                    textView.setPadding(0, 0, 0, 0)
                    textView.width = ViewGroup.LayoutParams.MATCH_PARENT
                    textView.gravity = Gravity.CENTER
                    textView.height = SizeUtils.dp2px(100f)
                }
            } else {
                // Every third label in a group sits in the rightmost column, so it gets no right
                // padding. Example: index 1 and 2 get a 4dp right gap, index 3 gets none.
                if (mCarMarkList!![position].categoryIndex % 3 == 0) {
                    (holder.carView
                        ?.findViewById<View>(R.id.sdv_image) as SimpleDraweeView?)
                        ?.setPadding(0, SizeUtils.dp2px(4f), 0, 0)
                } else {
                    (holder.carView
                        ?.findViewById<View>(R.id.sdv_image) as SimpleDraweeView?)
                        ?.setPadding(0, SizeUtils.dp2px(4f), SizeUtils.dp2px(4f), 0)
                }
                holder.carView?.setOnClickListener {
                    if (mIsEditing) { //options to check the label
                        // At four selections a new label is rejected with a toast, but an
                        // already-selected label can still be deselected.
                        if (mSelectedMap.size >= 4) { //选择的item最多为4个
                            if (!mSelectedMap.containsKey(mCarMarkList!![position])) {
                                ToastUtils.showShort(R.string.select_4vehicle)
                                return@setOnClickListener
                            }
                        }
                        if (mSelectedMap.containsKey(mCarMarkList!![position])) {
                            mSelectedMap.remove(mCarMarkList!![position])
                            // Remaining selections are renumbered 1.. in insertion order. Example:
                            // A=1, B=2, C=3, and deselecting B gives A=1, C=2. A new selection
                            // takes size + 1.
                            var newIndex = 1
                            for (entry in mSelectedMap.entries) {
                                entry.setValue(newIndex++)
                            }
                        } else {
                            mSelectedMap.put(
                                mCarMarkList!![position],
                                mSelectedMap.size + 1
                            )
                        }
                        // A full rebind is needed because renumbering can change the badge of
                        // every selected label, not just the clicked one.
                        notifyDataSetChanged()
                    } else { //options to browse the gallery
                        val intent =
                            Intent(this@CarMarkActivity, CarMarkDetailActivity::class.java)
                        intent.putExtra(LABEL_EXTRA, mCarMarkList!![position])
                        val labelIds: MutableList<String?> =
                            java.util.ArrayList<String?>()
                        for (label in mSelectedMap.keys) {
                            labelIds.add(label.labelId)
                        }
                        // The detail screen is started for a result. onActivityResult reloads the
                        // labels when it returns RET_CODE.
                        intent.putExtra(IS_MARK, labelIds as Serializable)
                        startActivityForResult(intent, RET_CODE)
                    }
                }
                // The image and the selection badge are bound only when the label has a non-empty
                // cover URL.
                if (!TextUtils.isEmpty(mCarMarkList!![position].coverImageUrl)) {
                    FrescoHelper.loadNetImageToView(
                        holder.carView
                            ?.findViewById<View>(R.id.sdv_image) as SimpleDraweeView?,
                        mCarMarkList!![position].coverImageUrl
                    )
                    setFocus(
                        holder.carView
                            ?.findViewById<AppCompatTextView>(R.id.tv_focus),
                        position
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return mCarMarkList!!.size
        }

        override fun getItemViewType(position: Int): Int {
            return mCarMarkList!![position].type
        }

        fun deleteLabels() {
            LogUtils.d("CarMarkAdapter", "deleteLabels-----")
            // Removes the selected labels from the local list, clears the selection and turns off
            // editing before redrawing.
            for ((key) in mSelectedMap) {
                mCarMarkList?.remove(key)
            }
            mSelectedMap.clear()
            mIsEditing = false
            notifyDataSetChanged()
        }

        fun mergeLabels() {
            LogUtils.d("CarMarkAdapter", "mergeLabels-----")
            if (mSelectedMap.size > 0) {
                // Removes each selected label whose order value is non-zero, then clears the
                // selection.
                for ((key, value) in mSelectedMap) {
                    if (value != 0) {
                        mCarMarkList?.remove(key)
                    }
                }
                mSelectedMap.clear()
            }
            mIsEditing = false
            notifyDataSetChanged()
        }

        fun setFocus(
            focusTextView: AppCompatTextView?,
            position: Int
        ) {
            // In edit mode, a selected label shows a filled circle with its order number and an
            // unselected one shows an empty outlined circle. Outside edit mode the badge is
            // invisible but still takes up its space.
            if (mIsEditing) {
                focusTextView?.visibility = View.VISIBLE
                if (mSelectedMap.containsKey(mCarMarkList!![position])) {
                    focusTextView?.setBackgroundResource(R.drawable.bg_circle_fill_themecolor)
                    focusTextView?.text = mSelectedMap[mCarMarkList!![position]].toString()
                } else {
                    focusTextView?.setBackgroundResource(R.drawable.bg_circle_fill_white_stoke_themecolor)
                    focusTextView?.text = ""
                }
            } else {
                focusTextView?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks the result code, not the request code, so the detail screen signals a change by
        // returning RET_CODE. The labels are then queried again with the loading dialog shown.
        if (resultCode == RET_CODE) {
            showLoadingDialog()
            mCarMarkViewModel.queryCarMarks()
        }
    }

    companion object {
        /**
         * Used both as the request code when starting the detail screen and as the result code
         * that triggers a reload.
         */
        val RET_CODE = 2001
        val LABEL_EXTRA = "LABEL_EXTRA"
        val IS_MARK = "IS_MARK"
    }
}
