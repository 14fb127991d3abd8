/*
 * Shows one car-mark label's detail screen: a header row with the cover image, the name and a mark
 * button, followed by a three-column grid of the label's images. The label and the ids of
 * already-marked labels arrive through the intent. Rename, mark, unmark and delete each show a
 * loading dialog and call CarMarkViewModel; the observers in addListeners then update
 * mCurrentLabel and the adapter and dismiss the dialog. Edit mode lives in the adapter's
 * setEditing and exitEdit and is shared through mIsEditing: it hides the header, shows the bottom
 * delete bar and lets taps select images into mSelectedMap.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.request.CarMarkLabel
import com.ai.addx.model.request.GridType
import com.ai.addx.model.request.ImageBean
import com.ai.addx.model.request.UpdateCarMarkEntry
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.aiassistant.CarMarkViewModel.UpdateCarMark
import com.ai.addxsettings.ui.aiassistant.CarMarkViewModel.UpdateCarMarkType
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Header and image cells come from the inner adapter, which reads the activity's label, edit flag
 * and marked-label list directly.
 */
class CarMarkDetailActivity : BaseToolBarActivity() {
    private lateinit var mCarMarkViewModel: CarMarkViewModel
    private val TAG = "CarMarkDetailActivity"

    override fun getToolBarTitle(): String {
        return getString(R.string.familiar_vehicle)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_mark_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        myToolBar.setOnLeftClickListener {
            onBackPressed()
        }
        // initView has to run before addListeners, because addListeners observes this lateinit
        // view model.
        mCarMarkViewModel = ViewModelHelper.get(CarMarkViewModel::class.java, this)
        // The label extra is required, since a missing or null extra fails this non-null cast.
        mCurrentLabel = intent.getSerializableExtra(CarMarkActivity.LABEL_EXTRA) as CarMarkLabel
        mAllSelectedLabels =
            intent.getStringArrayListExtra(CarMarkActivity.IS_MARK)
        if (mCurrentLabel != null) {
            // Position 0 holds a placeholder bean with isTab set, which stands for the header, so
            // image n sits at adapter position n + 1. For example, 4 images give 5 items.
            val list = ArrayList<ImageBean>()
            val imageBean = ImageBean()
            imageBean.isTab = true
            list.add(imageBean)
            // The label must carry a non-null image list.
            list.addAll(mCurrentLabel!!.images!!)
            adapter = CarMarkDescAdapter(list)

            val gridLayoutManager = GridLayoutManager(this, 3)
            // The header row spans the whole grid width
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Only the header takes all 3 spans. With 7 images, positions 1–3 and 4–6 fill two
                // rows and position 7 sits alone on a third row.
                override fun getSpanSize(position: Int): Int {
                    return if (adapter?.getItemViewType(position) == GridType.TAB) {
                        3
                    } else {
                        1
                    }
                }
            }
            findViewById<RecyclerView>(R.id.gl_img_container)
                .layoutManager = gridLayoutManager
            val itemDecoration = CarMarkGridSpacingItemDecoration(3, SizeUtils.dp2px(4f), false)
            findViewById<RecyclerView>(R.id.gl_img_container).addItemDecoration(itemDecoration)
            findViewById<RecyclerView>(R.id.gl_img_container).adapter = adapter
        }
    }

    override fun addListeners() {
        super.addListeners()
        // Ids are collected in mSelectedMap's insertion order, so they follow the order the user
        // tapped, and each selected bean must have a non-null id.
        findViewById<AppCompatTextView>(R.id.delete).setOnClickListener {
            val imgs = ArrayList<String>()
            adapter?.mSelectedMap?.forEach {
                imgs.add(it.key.id!!)
            }
            if (imgs.size > 0) {
                deleteImages(imgs)
            } else {
                ToastUtils.showShort(R.string.no_item_selected)
            }
        }

        // Only SUCCESS refreshes the UI, but the loading dialog is dismissed for every state,
        // closing the one opened by markLabel, cancelMarkLabel or deleteImages. The type of mArg
        // depends on the update type: a list of label ids for mark and unmark, or a map from label
        // id to image ids for delete.
        mCarMarkViewModel.mUpdateCarMarkType?.observe(this) {
            if (it.first == RxViewModel.State.SUCCESS) {
                val updateCarMark = it.second as UpdateCarMark
                when (updateCarMark.mUpdateCarMarkType) {
                    UpdateCarMarkType.MARK -> {
                        val labels = updateCarMark.mArg as ArrayList<String>
                        refreshMarkLabelUi(labels)
                    }
                    UpdateCarMarkType.CANCEL_MARK -> {
                        val labels = updateCarMark.mArg as ArrayList<String>
                        refreshUnMarkLabelUi(labels)
                    }
                    UpdateCarMarkType.DELETE_IMAGE -> {
                        val imgs = updateCarMark.mArg as HashMap<String, ArrayList<String>>
                        refreshDeleteImageUi(imgs)
                    }

                    else -> {}
                }
            }
            dismissLoadingDialog()
        }

        // Handles results from updateLabelName, which always opens a loading dialog first, so the
        // dismiss runs whether or not the rename succeeded.
        mCarMarkViewModel.mUpdateCarMarkName?.observe(this) {
            if (it.first == RxViewModel.State.SUCCESS) {
                refreshUpdateCarMarkNameUi(it.second as String)
            }
            dismissLoadingDialog()
        }
    }

    /**
     * Writes straight into the cached header title view instead of rebinding, so the header has to
     * have been bound already for the text to change.
     */
    fun refreshUpdateCarMarkNameUi(name: String) {
        mCurrentLabel?.labelName = name
        adapter?.mTitle?.text = name
    }

    /**
     * The rows removed are the ones still in the adapter's mSelectedMap, so the selection must not
     * change between sending the request and getting this success.
     */
    fun refreshDeleteImageUi(imageMap: HashMap<String, ArrayList<String>>) {
        ToastUtils.showShort(R.string.deleted_successfully)
        adapter?.updateAfterDeleted()
    }

    /**
     * Flips the marked flag rather than setting it to true, then restyles the header through
     * updateLabelMark.
     */
    fun refreshMarkLabelUi(labels: ArrayList<String>) {
        if (mCurrentLabel != null) {
            mCurrentLabel?.marked = !mCurrentLabel?.marked!!
        }
        adapter?.updateLabelMark()
    }

    /**
     * Same flip as for marking, so after a successful unmark response the flag toggles back to
     * unmarked.
     */
    fun refreshUnMarkLabelUi(labels: ArrayList<String>) {
        if (mCurrentLabel != null) {
            mCurrentLabel?.marked = !mCurrentLabel?.marked!!
        }
        adapter?.updateLabelMark()
    }


    /**
     * The request map has a single entry, keyed by the current label id. Nothing is sent until the
     * user confirms the dialog, and the title is singular for exactly one image and plural
     * otherwise.
     */
    fun deleteImages(imgs: ArrayList<String>) {
        val element = HashMap<String, ArrayList<String>>()
        element.put(mCurrentLabel!!.labelId!!, imgs)
        val commonCornerDialog = CommonCornerDialog(this)
        commonCornerDialog.setLeftText(R.string.cancel).setRightText(R.string.ok)
            .setRightClickListener {
                showLoadingDialog()
                val updateCarMarkEntry = UpdateCarMarkEntry()
                updateCarMarkEntry.deleteLabelImages = element
                mCarMarkViewModel.updateCarMarks(
                    updateCarMarkEntry,
                    UpdateCarMarkType.DELETE_IMAGE
                )
            }
        if (imgs.size == 1) {
            commonCornerDialog.setTitleText(R.string.delete_photo)
        } else {
            commonCornerDialog.setTitleText(R.string.delete_photos)
        }
        commonCornerDialog.show()

    }

    /**
     * The loading dialog opened here is closed by the mUpdateCarMarkName observer.
     */
    fun updateLabelName(labelId: String, name: String?) {
        showLoadingDialog()
        mCarMarkViewModel.updateCarMarkName(labelId, name)
    }


    /**
     * Sends the ids as markLabelIds; the MARK branch of the observer handles the response.
     */
    fun markLabel(labels: ArrayList<String>) {
        showLoadingDialog()
        val updateCarMarkEntry = UpdateCarMarkEntry()
        updateCarMarkEntry.markLabelIds = labels
        mCarMarkViewModel.updateCarMarks(
            updateCarMarkEntry,
            UpdateCarMarkType.MARK
        )
    }

    /**
     * Sends the ids as unmarkLabelIds; the CANCEL_MARK branch of the observer handles the
     * response.
     */
    fun cancelMarkLabel(labels: ArrayList<String>) {
        showLoadingDialog()
        val updateCarMarkEntry = UpdateCarMarkEntry()
        updateCarMarkEntry.unmarkLabelIds = labels
        mCarMarkViewModel.updateCarMarks(
            updateCarMarkEntry,
            UpdateCarMarkType.CANCEL_MARK
        )
    }

    /**
     * Set from the intent in initView and changed in place by the refresh methods, so the header
     * always reflects this copy.
     */
    private var mCurrentLabel: CarMarkLabel? = null
    private var adapter: CarMarkDescAdapter? = null
    /**
     * Ids of labels that are already marked, used only for the five-label limit check on the mark
     * button.
     */
    private var mAllSelectedLabels: ArrayList<String>? = null
    /**
     * Read by the adapter while binding and by onBackPressed. It is changed only through
     * setEditing and exitEdit, which also rebind every row.
     */
    var mIsEditing: Boolean = false

    companion object {
        /**
         * The same key passes the current name to CarMarkChangeNameActivity and reads the new name
         * back.
         */
        val CHANGE_NAME = "CHANGE_NAME"
        /**
         * Used both as the request code and as the result code that onActivityResult expects.
         */
        val CHANGE_NAME_CODE = 302
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked. If data is null, a null name is passed on to
        // updateLabelName.
        if (resultCode == CHANGE_NAME_CODE) {
            updateLabelName(mCurrentLabel!!.labelId!!, data?.getStringExtra(CHANGE_NAME))
        }
    }


    inner class CarMarkDescAdapter(imageBeanList: ArrayList<ImageBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Cached each time the header binds and null until then, so updateLabelMark and the edit
         * toggles cannot touch the header before its first bind.
         */
        var mHead: View? = null
        var mImageBeanList: ArrayList<ImageBean>? = imageBeanList
        var mTitle: AppCompatTextView? = null
        var mSubTitle: AppCompatTextView? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == GridType.TAB) {
                return object : RecyclerView.ViewHolder(
                    View.inflate(
                        this@CarMarkDetailActivity,
                        R.layout.inflater_carmark_desc_head, null
                    )
                ) {
                }
            } else {
                return object : RecyclerView.ViewHolder(
                    View.inflate(
                        this@CarMarkDetailActivity,
                        R.layout.inflater_car_mark_desc_label, null
                    )
                ) {}
            }
        }

        override fun getItemCount(): Int {
            return mImageBeanList!!.size
        }

        override fun getItemViewType(position: Int): Int {
            // Every bean must have a non-null isTab; the first is the header placeholder and all
            // others are images.
            return if (mImageBeanList!![position].isTab!!) {
                GridType.TAB
            } else {
                GridType.DATA
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == GridType.TAB) {
                LogUtils.d("", "onBindViewHolderonBindViewHolder------")
                mHead = holder.itemView

                // Setting the height to 0 as well as GONE collapses the full-width header row, so
                // the images move to the top of the grid.
                if (mIsEditing) {
                    mHead?.visibility = View.GONE
                    val layoutParams: ViewGroup.LayoutParams? = mHead?.layoutParams
                    layoutParams?.height = 0
                } else {
                    mHead?.visibility = View.VISIBLE
                    val layoutParams: ViewGroup.LayoutParams? = mHead?.layoutParams
                    layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                FrescoHelper.loadNetImageToView(
                    holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_car_category),
                    mCurrentLabel?.coverImageUrl
                )
                mTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_title)
                mSubTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_subtitle)
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_change_name_contariner)
                    .setOnClickListener {
                        val intent =
                            Intent(this@CarMarkDetailActivity, CarMarkChangeNameActivity::class.java)
                        intent.putExtra(CHANGE_NAME,mCurrentLabel?.labelName)
                        startActivityForResult(intent, CHANGE_NAME_CODE)
                    }
                // A marked label is unmarked only after a confirmation dialog. An unmarked label
                // can be marked if it is already in the list or fewer than five ids are listed.
                // For example, 5 other ids gives the toast, 4 ids marks it, and 5 ids including
                // this label also marks it.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_mark)
                    .setOnClickListener {
                        val labels = ArrayList<String>()
                        labels.add(mCurrentLabel?.labelId!!)
                        if (mCurrentLabel?.marked!!) {
                            CommonCornerDialog(this@CarMarkDetailActivity)
                                .setMessage(R.string.remove_tag_tips)
                                .setLeftText(R.string.cancel).setRightText(R.string.ok)
                                .setRightClickListener {
                                    cancelMarkLabel(labels)
                                }.show()
                        } else {
                            if (!(mAllSelectedLabels!!.contains(mCurrentLabel?.labelId) || mAllSelectedLabels!!.size < 5)
                            ) {
                                ToastUtils.showShort(R.string.five_vehicle_marked)
                            } else {
                                markLabel(labels)
                            }
                        }
                    }
                // Called after mHead, mTitle and mSubTitle are set, so the styling applies to this
                // freshly bound header.
                updateLabelMark()
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_edit)
                    .setOnClickListener {
                        setEditing()
                    }
                // With only the header placeholder left there is nothing to edit, so the edit
                // button is hidden.
                if (mImageBeanList != null && mImageBeanList!!.size == 1) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_edit).visibility =
                        View.GONE
                }
            } else {
                if (mImageBeanList!![position] != null) {
                    FrescoHelper.loadNetImageToView(
                        holder.itemView.findViewById<SimpleDraweeView>(R.id.sdv_image),
                        mImageBeanList!![position].url
                    )
                    val focusTextView = holder.itemView.findViewById<AppCompatImageView>(R.id.tv_focus)
                    setFocus(focusTextView, position)
                    // Taps select only in edit mode. Each tap toggles the bean in mSelectedMap and
                    // redraws the marker, and the stored value is the map size at insertion. For
                    // example, selecting A then B gives 1 and 2, and removing A leaves B at 2.
                    holder.itemView.setOnClickListener {
                        if (mIsEditing) {
                            val selected = mSelectedMap
                            if (selected.containsKey(mImageBeanList!![position])) {
                                selected.remove(mImageBeanList!![position])
                            } else {
                                selected.put(mImageBeanList!![position], selected.size + 1)
                            }
                            setFocus(
                               focusTextView,
                                position
                            )
                        }
                    }
                }
            }
        }

        /**
         * Keyed by bean, so a selection survives rebinding. Its insertion order sets the order of
         * ids sent for deletion.
         */
        var mSelectedMap: LinkedHashMap<ImageBean, Int> = LinkedHashMap()


        /**
         * Outside edit mode the marker is INVISIBLE rather than GONE, so the cell keeps the same
         * layout in both modes.
         */
        fun setFocus(focusTextView: AppCompatImageView?, position: Int) {
            if (mIsEditing) {
                focusTextView?.visibility = View.VISIBLE
                if (mSelectedMap.containsKey(mImageBeanList!![position])) {
                    focusTextView?.setBackgroundResource(R.drawable.bg_circle_fill_themecolor)
                    focusTextView?.setImageResource(R.mipmap.carmark_selected)
                } else {
                    focusTextView?.setBackgroundResource(R.drawable.bg_circle_fill_white_stoke_themecolor)
                    focusTextView?.setImageDrawable(null)
                }
            } else {
                focusTextView?.visibility = View.INVISIBLE
            }
        }

        /**
         * Removes each selected bean from the list by equality, clears the selection and rebinds.
         * Once only the header remains, edit mode is left automatically.
         */
        fun updateAfterDeleted() {
            for (entry in mSelectedMap) {
                mImageBeanList?.remove(entry.key)
            }
            mSelectedMap.clear()
            notifyDataSetChanged()
            if (mImageBeanList != null && mImageBeanList!!.size == 1) {
                exitEdit()
            }
        }

        /**
         * A marked label with an empty name shows the known_vehicle fallback. Unmarking also
         * clears the stored name, so a later mark shows the fallback until the label is renamed.
         */
        fun updateLabelMark() {
            val tvMark = mHead?.findViewById<AppCompatTextView>(R.id.tv_mark)
            if (mCurrentLabel!!.marked!!) {
                tvMark?.background = getDrawable(R.drawable.bg_fill_themecolor_corners_whole)
                tvMark?.setTextColor(Color.parseColor("#ffffff"))
                if (mTitle != null) {
                    mTitle?.text = if (mCurrentLabel?.labelName.isNullOrEmpty()) {
                        getString(R.string.known_vehicle)
                    } else {
                        mCurrentLabel?.labelName
                    }
                }
                mTitle?.visibility = View.VISIBLE
                mSubTitle?.visibility = View.VISIBLE
            } else {
                mCurrentLabel?.labelName = ""
                tvMark?.background = getDrawable(R.drawable.bg_fill_f5f6fa_corners_whole)
                tvMark?.setTextColor(Color.parseColor("#333333"))
                mTitle?.text = ""
                mTitle?.visibility = View.GONE
                mSubTitle?.visibility = View.GONE
            }
        }

        /**
         * Reverses setEditing: it removes the bottom margin, restores the header, hides the delete
         * bar and rebinds so the selection markers are hidden.
         */
        fun exitEdit() {
            val glImgContainer = findViewById<RecyclerView>(R.id.gl_img_container)
            val layoutParams = glImgContainer.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
            mHead?.visibility = View.VISIBLE
            val layoutParams2: ViewGroup.LayoutParams? = mHead?.layoutParams
            layoutParams2?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<LinearLayoutCompat>(R.id.ll_bottom_opt_container).visibility = View.GONE
            mIsEditing = false
            notifyDataSetChanged()
        }

        fun setEditing() {
            val glImgContainer = findViewById<RecyclerView>(R.id.gl_img_container)
            val layoutParams = glImgContainer.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = SizeUtils.dp2px(100f)
            mHead?.visibility = View.GONE
            val layoutParams2: ViewGroup.LayoutParams? = mHead?.layoutParams
            layoutParams2?.height = 0
            findViewById<LinearLayoutCompat>(R.id.ll_bottom_opt_container).visibility = View.VISIBLE
            mIsEditing = true
            // Rebinding every row makes setFocus show the selection markers and the header bind
            // apply the collapsed height.
            notifyDataSetChanged()
        }

    }

    /**
     * Back first leaves edit mode. Only outside edit mode does it return RET_CODE so
     * CarMarkActivity can react to the changes.
     */
    override fun onBackPressed() {
        if (mIsEditing) {
            adapter?.exitEdit()
        } else {
            setResult(CarMarkActivity.RET_CODE)
            finish()
        }
    }
}
