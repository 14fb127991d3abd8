/*
 * Lets the user rename a device. It builds a DeviceNameChangeModel from the device and a
 * DeviceNameChangePresenter from that model and deviceManager, then binds both to the layout. A
 * tag view of common names and an autocomplete list of recommended names are filled from the model
 * for the injected dataSet, so dataSet must be injected before onCreate runs initBinding. Every
 * text edit goes through afterTextChanged, which shows or hides the clear icon and enables the
 * title bar's right action only when the presenter validates the text. Callers open the screen
 * with startForResult and read its outcome with handleResult.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import com.melsatra.android.view.ClickDelegate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityChangeDeviceNameBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.view.tagvue.Tag

import javax.inject.Inject

class DeviceNameChangeActivity : BaseDeviceSettingActivity(), TextWatcher {
    private var mModel: DeviceNameChangeModel? = null
    private var mPresenter: DeviceNameChangePresenter? = null
    /**
     * Filled once by setUpData and then handed to the tag view in initView.
     */
    private val mTags: MutableList<Tag> = ArrayList()

    @Inject
    lateinit var dataSet: NvDataSet

    lateinit var mBinding: ActivityChangeDeviceNameBinding

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.completeNameEt.removeTextChangedListener(this)
    }

    private fun initBinding() {
        mBinding = ActivityUtils.bindContentView(this, R.layout.activity_change_device_name)
        // Throws if the base activity has no device, so everything below can assume one.
        val device = device!!
        // An empty name is replaced by the serial number before the model is built, so the field
        // and the model's oldName both start from the serial number.
        if (device.deviceName.isNullOrEmpty()) {
            device.deviceName = device.serialNumber
        }
        mModel = DeviceNameChangeModel(device)
        mBinding.model = mModel
        // The presenter needs the model, so this must follow the model's creation; initView also
        // reads mModel and so comes after it.
        mPresenter = DeviceNameChangePresenter(this, deviceManager, mModel!!)
        mBinding.presenter = mPresenter
        initView(mBinding)
        // A high threshold keeps the suggestions hidden until the field is clicked.
        mBinding.completeNameEt.threshold = 1000
        // Clicking lowers the threshold to one typed character, so suggestions appear only after
        // the field has been clicked.
        mBinding.completeNameEt.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                mBinding.completeNameEt.threshold = 1
            }

        })
        mBinding.completeNameEt.addTextChangedListener(this)
    }

    /**
     * Each common name becomes a checked Tag whose id is its list position, so ["Kitchen", "Door"]
     * gives ids 0 and 1.
     */
    private fun setUpData() {
        mModel!!.getCommonName(baseContext, dataSet).forEachIndexed { i, string ->
            val tag = Tag()
            tag.id = i
            tag.isChecked = true
            tag.title = string
            mTags.add(tag)
        }
    }

    fun cleanTextClick(v: View?) {
        setCompleteText("")
    }

    /**
     * setText fires afterTextChanged, which revalidates the text. Raising the threshold back to
     * 1000 hides the suggestions again until the next click.
     */
    fun setCompleteText(text: String?) {
        mBinding.completeNameEt.setText(text)
        mBinding.completeNameEt.threshold = 1000
    }

    private fun initView(mBinding: ActivityChangeDeviceNameBinding) {
        setUpData()
        mBinding.tagview.setTagViewTextColorRes(R.color.NV_14_White)
        mBinding.tagview.setTagViewBackgroundRes(R.drawable.tag_bg)
        mBinding.tagview.setTags(mTags)
        // When no name info is found, the model returns a one-element array holding null, and the
        // adapter receives that.
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mModel!!.getRecommendedList(baseContext, dataSet))
        mBinding.completeNameEt.setAdapter(adapter)

        // Picking a tag puts its title in the field through setCompleteText.
        mBinding.tagview.setOnTagClickListener { view, tag ->
            setCompleteText("" + tag.title)
        }
    }

    override fun afterTextChanged(s: Editable) {
        mBinding.deleteTextIm.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        if (mPresenter != null) {
            // Checks the raw text as typed; trimming only happens later, in the model, when
            // saving.
            val validate: Boolean = mPresenter!!.validate(s.toString())
            mBinding.titleBar.setRightTextViewEnable(validate)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    companion object {
        const val EXTRA_DEVICE_NAME = "extra_device_name"

        private const val REQUEST_DEVICE_NAME_CHANGE = 2228500


        fun startForResult(activity: Activity, serialNumber: String) {
            IntentBuilder(activity, DeviceNameChangeActivity::class.java)
                    .serialNum(serialNumber)
                    .startActivityForResult(activity, REQUEST_DEVICE_NAME_CHANGE)
        }

        /**
         * The callback always runs exactly once. For example, a matching request code with
         * RESULT_OK gives (true, the EXTRA_DEVICE_NAME extra), while any other request code or
         * result gives (false, null).
         */
        fun handleResult(requestCode: Int, resultCode: Int, data: Intent?, callback: (success: Boolean, newName: String?) -> Unit) {
            if (requestCode == REQUEST_DEVICE_NAME_CHANGE && resultCode == Activity.RESULT_OK) callback(true, data?.getStringExtra(EXTRA_DEVICE_NAME))
            else callback(false, null)
        }
    }

}
