/*
 * Collects a device name and a location for the device with serial `mSN` during the bind flow,
 * then uploads both and moves on to the next bind page. `initView` wires `DeviceBindViewModel`
 * LiveData observers. The location-list observer rebuilds a `FlowLayout` of chips whose tags index
 * into `mListDatas`. Taps on those chips, edit mode and the create-location dialog all lead back
 * to `loadServerLoacation`, which refills the chips. The Next button is enabled only while the
 * name is non-empty and `mCheckBean` is set. An upload success chooses between the OTA and non-OTA
 * next page and reports a tracking event.
 */
package com.ai.addxbind.devicebind.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belvovia.common.ui.FlowLayout
import com.belvovia.common.utils.EditTextUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.LocationBean
import com.ai.addx.model.response.DeviceBindInitResponse
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.LocationActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.A4XTextView
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxvideo.track.other.TrackManager
import com.base.resmodule.view.LoadingDialog
import com.blankj.rxbus.RxBus
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SetDeviceNameActivity : BaseToolBarActivity(), View.OnClickListener {

    /**
     * Read once, when the activity is constructed, and only passed on to
     * `toLocationActivityForResult`.
     */
    private val mIsRegister = ADDXBind.isInRegisterFlow()
    /**
     * Serial number from the launching intent, or an empty string if the extra is absent; the same
     * value is written back into the intent for the next page.
     */
    private val mSN by lazy {
        intent.getStringExtra("DEVICE_SERIAL_NO").orEmpty()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_device_name
    }

    /**
     * Id returned by `addNewLocation`; while non-null, the next list load selects this location
     * instead of the server's selection.
     */
    private var mCurrentCreatedLocationId: Int? = null
    private var mIsEditMode = false
    /**
     * Snapshot of the last loaded locations, in the same order as the chips, so a chip's integer
     * tag is an index into this list.
     */
    private var mListDatas: List<LocationBean>? = null
    /**
     * Location the device will be assigned to; null disables the Next button.
     */
    private var mCheckBean: LocationBean? = null
    private val mIsReBind = ADDXBind.isInRebindFlow()
    private lateinit var mBindViewModel: DeviceBindViewModel

    override fun initToolBar() {
        super.initToolBar()
    }

    override fun getToolBarTitle(): String? = null


    override fun initView() {
        super.initView()
        // Must be assigned before any observer below, because they all use it.
        mBindViewModel = ViewModelHelper.get(DeviceBindViewModel::class.java, this)
        EditTextUtils.disableEmoji(findViewById<TextInputEditText>(R.id.et_device_name))

        // A no-op left handler; it is replaced further down by the one that calls `finish()`.
        getMyToolBar().setLeftShowDrawable(false).setOnLeftClickListener {
        }
        val dialog = LoadingDialog(getContext())
        mBindViewModel.mAddNewLocationData.observe(this) {
            // The loading dialog stays open until this LiveData posts ERROR or SUCCESS.
            if (it.first === RxViewModel.State.LOADING) {
                dialog.show()
            } else if (it.first === RxViewModel.State.ERROR) {
                dialog.dismiss()
            } else if (it.first === RxViewModel.State.SUCCESS) {
                dialog.dismiss()
                mBindViewModel.loadServerLoacation(mSN, mIsReBind)
                // The created id is kept so that the reload started above can select the new
                // location when its result arrives.
                mCurrentCreatedLocationId =it.second as Int?
            }
        }

        mBindViewModel.mAddDeviceLoactionData.observe(this) {
            // Dismissed for every state, including failures, which leave the existing chips
            // untouched.
            dismissLoadingDialog()
            if (it.first === RxViewModel.State.SUCCESS) {
                mListDatas = it.second as List<LocationBean>?
                mIsEditMode = false
                mCheckBean = null
                // Each successful load discards all chips and leaves edit mode, so the chip views
                // and `mListDatas` are rebuilt together.
                findViewById<FlowLayout>(R.id.location_list).removeAllViews()
                findViewById<TextView>(R.id.tv_edit).setText(if (mIsEditMode) R.string.done else R.string.edit)
                // A freshly created location takes the selection instead of the server-side one
                var hasLocationCreated = false
                // Example: ids [5,7,9], server-selected 7, created id 9. Items 5 and 7 are
                // deselected, 9 is selected and becomes `mCheckBean`, and the id is cleared. If
                // the created id is not in the list, nothing is checked and the id is kept.
                if (mCurrentCreatedLocationId!=null) {
                    hasLocationCreated = true
                }


                val datas = it.second as List<LocationBean>?
                datas?.also {
                    it.forEachIndexed { index, locationBean ->
                        if (!hasLocationCreated) {
                            // Without a newly created location, the last item flagged selected by
                            // the server becomes the checked one.
                            if (locationBean.isSelected) {
                                mCheckBean = locationBean
                            }
                        } else if (null!=mCurrentCreatedLocationId && locationBean.id == mCurrentCreatedLocationId && mCurrentCreatedLocationId!=null) {
                            mCheckBean = locationBean
                            locationBean.isSelected = true
                            mCurrentCreatedLocationId=null
                        } else {
                            locationBean.isSelected = false
                        }

                        // Every chip gets a fixed 45dp height; its width wraps its text.
                        val itemView = LayoutInflater.from(this).inflate(R.layout.item_location_user, null)
                        val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.height = SizeUtils.dp2px(45f)
                        itemView!!.setLayoutParams(layoutParams)
                        setItemInfo(itemView, locationBean)
                        // The position in `datas` is used as the tag, which `onClick` reads back
                        // as an index into `mListDatas`.
                        itemView.setTag(index)
                        itemView.setOnClickListener(this)
                        findViewById<FlowLayout>(R.id.location_list).addView(itemView)
                    }
                }
                // A trailing "add" chip that has no entry in `mListDatas`; `setItemInfo` receives
                // null for it.
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_location_user, null)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.height = SizeUtils.dp2px(45f)
                itemView!!.setLayoutParams(layoutParams)
                itemView.findViewById<View>(R.id.name).visibility = View.GONE
                itemView.findViewById<View>(R.id.icon).visibility = View.GONE
                itemView.findViewById<View>(R.id.add_location).visibility = View.VISIBLE
                itemView.setOnClickListener { showCrateLocationDialog() }
                findViewById<FlowLayout>(R.id.location_list).addView(itemView)
                // Re-evaluated because the load may have set or cleared `mCheckBean`.
                setNextButtonState()
            }
        }


        // Fills the name field from the server response only if the user has not typed anything
        // yet.
        mBindViewModel.mSetDeviceNameData.observe(this) {
            val deviceName = (it.second as DeviceBindInitResponse.DataBean).deviceName
            setDeviceNameIfNameIfNull(deviceName)
        }
        // This LiveData carries a bare state rather than a pair; any non-SUCCESS value is treated
        // as a network error.
        mBindViewModel.mDeviceNameUploadData.observe(this) {
            if (it === RxViewModel.State.SUCCESS) {
                ADDXBind.setMSN(mSN)
                val cameraBindCode = DeviceViewModel.sBindCode
                val bindInfo = mBindViewModel.mSetDeviceNameData.value
                // OTA is needed only when bind info has been received and it reports a forced OTA.
                val needOta = bindInfo != null && (bindInfo.second as DeviceBindInitResponse.DataBean).needForceOta()
                // The user preference to skip the OTA page downgrades a forced OTA to the non-OTA
                // path, and the tracked end_way follows the branch that was taken.
                val clickType = if (needOta && !SharePreManager.getInstance(this).shouldSkipBindOtaPage()) {
                    (gotoNextPage(true))
                    "clickNext"
                } else {
                    (gotoNextPage(false))
                    "clickDone"
                }
                // The edit-info event carries the serial, the bind code and the way the page was
                // left, plus the common bind fields.
                val trackManager = TrackManager.get()
                trackManager.reportEvent(trackManager.getSegmentation(TrackManager.Bind.ADDCAMERA_EDITINFO_SHOW).apply {
                    put("end_way", clickType)
                    put("connect_device", mSN)
                    put("bind_code", cameraBindCode)
                }.withBindCommon())
            } else {
                dismissLoadingDialog()
                ToastUtils.showShort(getString(R.string.network_error))
            }
        }
        findViewById<TextInputEditText>(R.id.et_device_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // An empty name shows an inline error; any text clears it, and the button state
                // follows the same emptiness check.
                findViewById<TextInputLayout>(R.id.et_device_name_root).error = if (TextUtils.isEmpty(s)) getString(R.string.device_name_invalid_tips) else ""
                setNextButtonState()
            }
        })

        getMyToolBar().setOnLeftClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_next).setOnClickListener { v: View? ->
            showLoadingDialog()
            // The `!!` relies on the button being enabled only while `mCheckBean` is non-null (see
            // `setNextButtonState`).
            mBindViewModel.uploadDeviceName(mSN, findViewById<TextInputEditText>(R.id.et_device_name).text.toString(),mCheckBean!!.id,mCheckBean!!.locationName)
            // Sticky, so a subscriber that registers after this post still receives the refresh
            // signal.
            RxBus.getDefault().postSticky(Any(), "event_refresh_tag_list")
        }

        // Toggling only re-renders the existing chips; no reload happens.
        findViewById<TextView>(R.id.tv_edit).setOnClickListener { v: View? ->
            mIsEditMode = !mIsEditMode
            updateLocationState()
        }
        // Initial load, with the extra flag set; the loading dialog is dismissed by the
        // location-list observer.
        mBindViewModel.loadServerLoacation(mSN, mIsReBind, true)
        showLoadingDialog()
        findViewById<A4XTextView>(R.id.tv_title).text = GlobalSwap.resConfig(R.string.new_bind_device_name).configDevice()
        findViewById<TextInputLayout>(R.id.et_device_name_root).hint = GlobalSwap.resConfig(R.string.device_name).configDevice()
    }

    /**
     * The caller's intent is reused, so its extras are forwarded together with the serial and the
     * OTA flag.
     */
    fun gotoNextPage(needOta: Boolean) {
        // Cable AP and cable QR flows hand off to `BindJumpUtils`; every other flow retargets the
        // intent to `BindNetworkActivity`.
        if (ADDXBind.isInCableAPBindFlow() || ADDXBind.isInCableQRBindFlow()) {
            BindJumpUtils.onBindGuideSuccess(this, intent.apply {
                putExtra("DEVICE_SERIAL_NO", mSN)
                putExtra("BIND_NEED_TO_OTA_PAGE", needOta)
            })
        } else {
            intent.apply {
                setClass(getContext(), BindNetworkActivity::class.java)
                putExtra("DEVICE_SERIAL_NO", mSN)
                putExtra("BIND_NEED_TO_OTA_PAGE", needOta)
            }.run {
                startActivity(this)
            }
        }
    }

    /**
     * Never overwrites user input; it falls back to the configured default when the server name is
     * null or empty and puts the cursor at the end.
     */
    private fun setDeviceNameIfNameIfNull(name: String?) {
        val text: CharSequence? = findViewById<TextInputEditText>(R.id.et_device_name).text
        if (text == null || text.length == 0) {
            val value = if (name.isNullOrEmpty()) GlobalSwap.resConfig(R.string.default_device_name).config() else name
            findViewById<TextInputEditText>(R.id.et_device_name).setText(value)
            findViewById<TextInputEditText>(R.id.et_device_name).text?.let {
                findViewById<TextInputEditText>(R.id.et_device_name).setSelection(it.length)
            }
        }
    }

    /**
     * Both conditions are required: a non-empty name and a checked location.
     */
    private fun setNextButtonState() {
        findViewById<TextView>(R.id.tv_next).isEnabled = !TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.et_device_name).text) && mCheckBean!=null
    }

    override fun onResume() {
        super.onResume()
        setNextButtonState()
    }

    /**
     * Edit mode opens the tapped location for editing; otherwise the tap moves the single
     * selection to that chip.
     */
    override fun onClick(v: View) {
        if (mIsEditMode) {
            val bean = mListDatas!![v.getTag() as Int]
            for (listData in mListDatas!!) {
                listData.isLocalData
            }

            // Flag 2 is passed as LOCATION_ACTIVITY_FLAG together with the tapped bean; the result
            // comes back through `onActivityResult`.
            toLocationActivityForResult(this, 2, bean, mIsRegister, false)
        } else {
            // The previous bean is deselected first, so at most one bean keeps `isSelected` after
            // a tap.
            mCheckBean?.isSelected = false
            mCheckBean = mListDatas!![v.getTag() as Int]
            mCheckBean!!.isSelected = true
            updateLocationState()
            setNextButtonState()
        }
    }

    /**
     * Requires an Activity context because of the cast; it always uses request code 1000.
     */
    fun toLocationActivityForResult(context: Context, flag: Int, bean: LocationBean?, isRegisterFlow: Boolean, isLastPosition:Boolean) {
        val intent = Intent(context, LocationActivity::class.java)
        intent.putExtra("LOCATION_ACTIVITY_FLAG", flag)
        intent.putExtra("LOCATION_BEAN", bean)
        intent.putExtra("IS_LAST_POSITION", isLastPosition)
        (context as Activity).startActivityForResult(intent, 1000)
    }

    /**
     * Reloads the locations for any request and result code, so edits made in `LocationActivity`
     * show up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mBindViewModel.loadServerLoacation(mSN, mIsReBind)
    }

    /**
     * Re-renders the chips in place. Example: 3 locations give 4 children, and `i` runs from 0 to
     * 4. At i=3 the item is null (the add chip); at i=4 `getChildAt` returns null and
     * `setItemInfo` returns early.
     */
    @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables")
    private fun updateLocationState() {
        findViewById<TextView>(R.id.tv_edit).setText(if (mIsEditMode) R.string.done else R.string.edit)
        if (mListDatas == null) return
        val childCount = findViewById<FlowLayout>(R.id.location_list).getChildCount()
        for (i in 0..childCount) {
            var item: LocationBean? = null
            if (mListDatas!!.size > i) {
                item = mListDatas!![i]
            }
            setItemInfo(findViewById<FlowLayout>(R.id.location_list).getChildAt(i), item)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setItemInfo(itemView: View?, item: LocationBean?) {
        // Guards the extra index past the last child in `updateLocationState`.
        if (itemView == null) {
            return
        }
        if (item != null) {
            itemView!!.findViewById<TextView>(R.id.name).setText(item.locationName)
            // The background marks local versus server data, but the selected style set below
            // replaces it.
            if (item.isLocalData){
                itemView.findViewById<TextView>(R.id.name).background = resources.getDrawable(R.drawable.bg_white_stroke_gray_corners_8)
            }else {
                itemView.findViewById<TextView>(R.id.name).background = resources.getDrawable(R.drawable.bg_gray_corners_8)
            }
            if (item.isSelected) {
                itemView.findViewById<TextView>(R.id.name).setTextColor(resources.getColor(R.color.white))
                itemView.findViewById<TextView>(R.id.name).background = resources.getDrawable(R.drawable.bg_radius_8)
            } else {
                itemView.findViewById<TextView>(R.id.name).setTextColor(resources.getColor(R.color.text_color_black))
            }
            // The edit icon is visible only in edit mode; it stays INVISIBLE rather than GONE, so
            // the chip width does not change.
            itemView.findViewById<View>(R.id.icon).visibility = if (mIsEditMode) View.VISIBLE else View.INVISIBLE
        }
        // In edit mode, local-data chips and the add chip (null item) are hidden, leaving only
        // server locations editable.
        if (mIsEditMode) {
            if (item == null||item.isLocalData) {
                itemView!!.visibility = View.GONE
            } else {
                itemView!!.visibility = View.VISIBLE
            }
        } else {
            itemView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Asks for a location name and passes it to `addNewLocation`; the result arrives through the
     * `mAddNewLocationData` observer.
     */
    private fun showCrateLocationDialog() {
        val contentView =
            View.inflate(getContext(), R.layout.layout_add_location_input, null)
        val textInputLayoutLocationName =
            contentView.findViewById<TextInputLayout>(R.id.text_input_layout_location_name)
        val textInputEditTextLocationName =
            contentView.findViewById<TextInputEditText>(R.id.text_input_edit_text_location_name)

        textInputEditTextLocationName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textInputLayoutLocationName.error = null
            }
        })

        val dialog = AlertDialog.Builder(getContext())
            .setView(contentView)
            .setPositiveButton(R.string.confirm,
                null
            )
            .setNegativeButton(R.string.cancel, null)
            .show()
        // `getButton` returns the buttons only after the dialog is shown, which is why the
        // listeners are attached below.
        dialog.show()
        dialog.window?.apply {
            setBackgroundDrawable(resources.getDrawable(R.drawable.dialog_bg_radius_8))
            // Fixes the dialog width at 280dp.
            setAttributes(attributes.also { it.width = SizeUtils.dp2px(280f) })
        }
        val negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeBtn.setOnClickListener { dialog.dismiss() }
        negativeBtn.isAllCaps = false
        negativeBtn.setTextColor(resources.getColor(R.color.dialog_button_black))
        val confirmBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Replacing the positive button's listener after `show()` keeps the dialog open when
        // validation fails; the builder's default listener would dismiss it.
        confirmBtn.setOnClickListener {
            // Both empty and whitespace-only names are rejected; typing clears the error again
            // through the watcher above.
            if (TextUtils.isEmpty(textInputEditTextLocationName.text) || StringUtils.isTrimEmpty(textInputEditTextLocationName.text!!.toString())) {
                textInputLayoutLocationName.error = getString(R.string.location_name_required)
                return@setOnClickListener
            }
            dialog.dismiss()
            // The raw text is sent, including any leading or trailing spaces.
            mBindViewModel.addNewLocation(textInputEditTextLocationName.text.toString())

        }
        confirmBtn.isAllCaps = false
        confirmBtn.setTextColor(resources.getColor(R.color.theme_color))
        // Only the buttons close the dialog; the negative button dismisses it without creating
        // anything.
        dialog.setCanceledOnTouchOutside(false)
    }



    override fun clickBackButton(): Boolean {
        return true
    }
}
