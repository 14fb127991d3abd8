/*
 * Shows a QR code that invites another user to share the device whose serial number arrives in the
 * launching intent. The serial number is read before the layout is set. initView fills the static
 * instructions and starts the share-token request. The response either draws the QR code and its
 * expiry time, or switches to a retry state whose button repeats the request. The QR image view is
 * passed to ADDXBind when drawn and replaced with null in onDestroy.
 */
package com.ai.addxsettings.ui.share

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belvovia.common.utils.BitmapUtils
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.GetShareTokenResponse
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.util.TimeUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonDetailInfoView
import com.ai.addxnet.ApiClient
import com.ai.addxnet.ProgressSubscriber
import com.ai.addxsettings.R
import com.google.zxing.WriterException

class InviteActivity: BaseToolBarActivity() {

    override fun getToolBarTitle(): String = getString(R.string.invite)

    private var deviceSerialNo: String? = null
    /**
     * Reads the "DEVICE_SERIAL_NO" extra; if the extra is absent the field stays null and is still
     * sent in the request.
     */
    override fun doBeforeSetContentView(savedInstanceState: Bundle?) {
        super.doBeforeSetContentView(savedInstanceState)

        deviceSerialNo = intent.getStringExtra("DEVICE_SERIAL_NO")
    }

    override fun getLayoutId(): Int = R.layout.activity_invite

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.title_qr).text =GlobalSwap.resConfig(R.string.use_app_scan).configAppNameDevice()
        // Adds rows in display order: permission heading, description, a divider, then three
        // numbered steps, the last two each followed by a pair of images.
        findViewById<CommonDetailInfoView>(R.id.detail_container).apply {
            addImageText(R.mipmap.ic_permission_key, getString(R.string.permission), 5f, 0f)
            addText(getString(R.string.invite_title_des) ,3f)
            addLine(0xFFDADBE0.toInt(), 15f, 10f)
            addImageText(R.mipmap.ic_share_user,getString(R.string.hao_to_invite),10f,15f)
            addStepText(1,getString(R.string.invite_info_des,AppUtils.getAppName()))
            addStepText(2,getString(R.string.how_to_add_friend_camera))
            addImage(arrayOf(R.mipmap.ic_invite_1,R.mipmap.ic_invite_4), arrayOf(1))
            addStepText(3,getString(R.string.get_use_permission,AppUtils.getAppName()))
            addImage(arrayOf(R.mipmap.ic_invite_2,R.mipmap.ic_invite_3), arrayOf(1))
        }

        loadSharedId()
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so switching between success and retry
     * does not shift the layout.
     */
    private fun onResult(success: Boolean) {
        findViewById<TextView>(R.id.expired_time).visibility = if (success) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.ll_retry).visibility = if (success) View.INVISIBLE else View.VISIBLE
        findViewById<ImageView>(R.id.iv_qr_code).visibility = if (!success) View.INVISIBLE else View.VISIBLE
    }

    private fun loadSharedId() {
        val request = SerialNoEntry(deviceSerialNo)
        // Each call, including every retry click, issues a new request; the three callbacks below
        // all end in onResult, so the screen always leaves the loading state.
        ApiClient.getInstance().getShareToken(request, object : ProgressSubscriber<GetShareTokenResponse>(context, false) {
            override fun doOnNext(response: GetShareTokenResponse?) {
                // A negative result code counts as failure even when the call itself succeeded.
                if (response!!.result < 0) {
                    ToastUtils.showShort(R.string.other_error_with_code)
                    onResult(false)
                    return
                }
                onResult(true)
                val data = response.data
                generalQrCode(data.shareId)
                // expireTime is multiplied by 1000 to turn seconds into milliseconds, e.g. 60
                // becomes 60000, before formatting.
                findViewById<TextView>(R.id.expired_time).text = getString(R.string.qr_expire,
                        TimeUtils.formatYearSecondFriendly(data.expireTime * 1000L))
            }

            override fun doOnError(e: Throwable) {
                super.doOnError(e)
                onResult(false)
            }

            // Hides the QR code first, then returns whatever the base class decides.
            override fun onNetworkException(): Boolean {
                onResult(false)
                return super.onNetworkException()
            }
        })
    }


    override fun addListeners() {
        super.addListeners()
        // Retry simply re-runs loadSharedId with the same serial number.
        findViewById<TextView>(R.id.ll_retry).setOnClickListener { loadSharedId() }
    }

    /**
     * 生成二维码
     * 要转换的地址或字符串,可以是中文
     */
    private fun generalQrCode(share_id: String?) {
        try {
            share_id?.let {
                // Posting defers the work until after layout, when measuredHeight holds the view's
                // real size; the bitmap is generated at that height.
                findViewById<ImageView>(R.id.iv_qr_code).post {
                    ADDXBind.setBindQr(findViewById<ImageView>(R.id.iv_qr_code),it)
                    findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(BitmapUtils.generalQrCodeBitmap(it,
                        findViewById<ImageView>(R.id.iv_qr_code).measuredHeight))
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls setBindQr again with no view after teardown, matching the call made when the code
        // was drawn.
        ADDXBind.setBindQr(null,"")

    }
}
