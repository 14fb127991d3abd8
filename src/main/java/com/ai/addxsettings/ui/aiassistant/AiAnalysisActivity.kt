/*
 * Lists the signed-in user's devices together with icons for the AI detections enabled on each,
 * and opens a per-device AI settings screen on tap. Every onResume empties the list and requests
 * all devices; the device result keeps only devices whose adminId matches the user and starts an
 * AI event query. Each detection result then adds icons to the matching device, may change the
 * description text, resizes the list and rebinds the adapter. The adapter draws one icon per entry
 * in a device's ai list, and a tap passes that device plus one boolean extra per detection type to
 * AISettingActivity.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.AllDeviceResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.CameraViewModel
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.AISettingActivity
import com.ai.addxsettings.view.CustomerRecycleView
import com.ai.addxsettings.viewmodel.AiViewModel
import com.bumptech.glide.Glide
import com.handmark.pulltorefresh.library.PullToRefreshBase

class AiAnalysisActivity : BaseToolBarActivity(), BaseQuickAdapter.OnItemChildClickListener {
    private lateinit var cameraViewModel: CameraViewModel
    private lateinit var adapter: RvAiAnalysisDevicesAdapter
    /**
     * Description state: starts at 1 and becomes 0 once a vehicle result arrives, after which
     * setText changes nothing.
     */
    private var mType = 1
    override fun getToolBarTitle(): String = resources.getString(R.string.ai_analysis)

    override fun getLayoutId(): Int = R.layout.activity_ai_analysis
    override fun initView() {
        super.initView()
        cameraViewModel = ViewModelHelper.get(CameraViewModel::class.java, this)
        mAIViewModel = ViewModelHelper.get(AiViewModel::class.java, this)
        val view = (findViewById<CustomerRecycleView>(R.id.crv_analysis_devices))
        view.mode =  PullToRefreshBase.Mode.DISABLED
        view.refreshableView.let {
            it.layoutManager = LinearLayoutManager(context)
            adapter = RvAiAnalysisDevicesAdapter(R.layout.item_ai_analysis)
            adapter.setOnItemChildClickListener(this)
            it.adapter = adapter
        }
    }

    /**
     * Shared by both observers, the adapter and onItemChildClick, so adapter positions index
     * straight into this list.
     */
    private val devices = ArrayList<DeviceBean>()
    override fun onResume() {
        super.onResume()
        // Clearing and notifying first removes the old rows before the new request's results
        // arrive.
        devices.clear()
        adapter.notifyDataSetChanged()
        initData()

    }

    private fun initData() {
        showLoadingDialog()
        cameraViewModel.listDevice()
    }

    private lateinit var mAIViewModel: AiViewModel
    override fun addListeners() {
        cameraViewModel.listDeviceLiveData.observe(this) {
            when (it.first) {
                // Only result code 0 loads devices. Any other code just hides the loading dialog.
                0 -> {
                    (it.second as AllDeviceResponse).data.list.let { list ->
                        if (list.isNotEmpty()) {
                            // The AI query is started before the device list is filtered in this
                            // same callback.
                            mAIViewModel.queryAiEventInfo(true, emptyList())
                            devices.clear()
                            list.forEach { device ->
                                if (device.adminId == AccountManager.getInstance().getUser()!!.id) {
                                    devices.add(device)
                                }

                            }
                        } else {
                            dismissLoadingDialog()
                            findViewById<CustomerRecycleView>(R.id.crv_analysis_devices).visibility = View.GONE
                        }
                    }
                }
                else -> dismissLoadingDialog()
            }
        }
        // Each emission carries a detection type, a serial number and whether that detection is
        // enabled; a null emission hides the list.
        mAIViewModel.mDetectionData.observe(this) {
            dismissLoadingDialog()
            if (it == null) {
                findViewById<CustomerRecycleView>(R.id.crv_analysis_devices).visibility = View.GONE
                return@observe
            }
            devices.forEach { device ->
                if (device.serialNumber.equals(it.second)) {
                    // Icons are added only when the flag is true, but pet and vehicle results
                    // update the description text either way.
                    when (it.first) {
                        "pet" -> {
                            if ( it.third ) {
                                device.ai.add(Pair(R.mipmap.ai_dog, it.first))
                            }
                            setText(1)
                        }

                        "vehicle" -> {
                            if ( it.third ) {
                                device.ai.add(Pair(R.mipmap.ai_car, it.first))
                            }
                            setText(0)
                        }

                        "package" -> {
                            if ( it.third ) {
                                device.ai.add(Pair(R.mipmap.ai_package, it.first))
                            }
                        }

                        "person" -> {
                            if ( it.third ) {
                                device.ai.add(Pair(R.mipmap.ai_people, it.first))
                            }
                        }
                    }
                }
            }
            // Cap the list height at the number of rows that fit on the screen
            var lp = findViewById<CustomerRecycleView>(R.id.crv_analysis_devices).layoutParams
            val dp = 65
            // Rows that fit: screen height in dp minus 120 and 65 dp, divided by the 65 dp row
            // height. Example: an 800 dp screen gives (800 - 120 - 65) / 65 ≈ 9.46.
            val height = (SizeUtils.px2dp(SizeUtils.getScreenHeight(context).toFloat()) - 120 - 65) / dp.toDouble()
            // With that example, 12 devices get a height of floor(9.46) = 9 rows and the rest
            // scroll, while 5 devices get exactly 5 rows.
            if (devices.size > height) {
                lp.height = (Math.floor(height) * SizeUtils.dp2px(dp * 1f)).toInt()
            } else {
                lp.height = devices.size * SizeUtils.dp2px(dp * 1f)
            }

            findViewById<CustomerRecycleView>(R.id.crv_analysis_devices).layoutParams = lp
            findViewById<CustomerRecycleView>(R.id.crv_analysis_devices).visibility = View.VISIBLE

            // Runs after every detection emission, so the list is resized and rebound once per
            // result.
            adapter.setNewData(devices)

        }

    }

    /**
     * Vehicle results set description1 and lock it; pet results set the default description only
     * while no vehicle result has arrived. For example, pet then vehicle ends on description1, and
     * vehicle then pet also ends on description1.
     */
    fun setText(type: Int) {
        if (mType == 0) {
            return
        }

        if (type == 0) {
            mType = 0
            findViewById<AppCompatTextView>(R.id.tv_content).setText(R.string.ai_analysis_description1)
        } else {
            findViewById<AppCompatTextView>(R.id.tv_content).setText(R.string.ai_analysis_description)
        }
    }

    class RvAiAnalysisDevicesAdapter(layoutResId: Int) : BaseQuickAdapter<DeviceBean,
            BaseViewHolder>(layoutResId) {
        /**
         * Rebinds one row: the device name, its icon with a placeholder, the click target and one
         * detection icon per ai entry.
         */
        override fun convert(helper: BaseViewHolder?, item: DeviceBean?) {
            val view = if (helper == null) null else (helper.getView<CommonSettingItemView>(R.id.cs_ai_device))
            view?.setContentText(item?.deviceName)
            Glide.with(mContext).load(item!!.getIcon()).placeholder(R.mipmap.ic_camera_place_holder_small).into(view?.getTitleIcon()!!)
            helper?.addOnClickListener(R.id.cs_ai_device)
            // Clearing first matters because a recycled row still holds the icons of the device it
            // showed before.
            view?.getMll_container()?.removeAllViews()
            // A device with no ai list shows no detection icons.
            if (item.ai == null) return
            item.ai.forEachIndexed { index, pair ->

                view?.getMll_container()?.addView(createImageView(index).also {
                    it.setImageResource(pair.first as Int)
                })

            }
        }

        private fun createImageView(index: Int): ImageView {
            return ImageView(mContext).also {

                // Each icon sits at the end of the container, shifted 12 dp further in per index,
                // so index 0 touches the edge and index 2 sits 24 dp from it.
                val margin = index * SizeUtils.dp2px(12f)
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.END
                layoutParams.setMarginEnd(margin)
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * position indexes devices directly because that is the list handed to the adapter.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(context, AISettingActivity::class.java)
        intent.putExtra("DEVICE_BEAN", devices[position])
        // Each ai pair's second value names the detection type; each recognised type becomes a
        // true boolean extra, and other types add nothing.
        devices[position].ai?.forEach {
            when (it.second) {
                "person" -> {
                    intent.putExtra("EXTRA_PERSON", true)
                }

                "pet" -> {
                    intent.putExtra("EXTRA_PET", true)
                }

                "vehicle" -> {
                    intent.putExtra("EXTRA_VEHICLE", true)
                }

                "package" -> {
                    intent.putExtra("EXTRA_PACKGET_", true)
                }
            }

        }
        intent.putExtra("FROM", false)
        startActivity(intent)
    }


}
