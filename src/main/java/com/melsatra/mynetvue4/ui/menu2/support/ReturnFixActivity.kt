/*
 * Collects a return or replacement request in six text fields and submits it as a Zendesk support
 * request. onCreate binds the layout, attaches one shared watcher to every field and disables the
 * send button. The watcher re-enables the button only while the email, device ID and reason fields
 * are all non-empty. sendTicket shows a progress dialog and builds a plain-text description
 * through createDescription and fillDescription. It then hands the request to the Support request
 * provider, whose callbacks dismiss the progress dialog and show a result dialog.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickWrapper
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityReturnFixBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support

class ReturnFixActivity: BaseActivity() {
    /**
     * Set by sendTicket and dismissed in whichever callback fires; stays null until the first
     * send.
     */
    private var mProgress: NVDialogFragment?                                = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    /**
     * Assigned in onCreate; the watcher, addTextWatcher and createDescription all skip their work
     * while it is null.
     */
    private var binding                                                     : ActivityReturnFixBinding?                         = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Must come before addTextWatcher, which returns without registering anything when binding
        // is still null.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_return_fix) as ActivityReturnFixBinding
        addTextWatcher()
        binding!!.rightText.setOnClickListener(ClickWrapper(this::sendTicket))
        // Starts disabled because the fields begin empty and the watcher only re-evaluates after
        // an edit.
        binding!!.rightText.isEnabled = false
    }

    private val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The local copy shadows the property, so the null check holds for the rest of the
            // method.
            val binding = binding ?: return
            val emailIsEmpty   = TextUtils.isEmpty(binding.emailEt.text)
            val deviceIdIsEmpty= TextUtils.isEmpty(binding.deviceIdEt.text)
            val reasonIsEmpty  = TextUtils.isEmpty(binding.reasonEt.text)

            // Name, purchase info and address are optional. For example, email "a@b", device ID
            // "X" and an empty reason give enable = false.
            val enable = !(emailIsEmpty || deviceIdIsEmpty || reasonIsEmpty)
            binding.rightText.isEnabled = enable
        }
    }

    /**
     * One watcher is shared by all six fields, so editing any field, including an optional one,
     * re-checks the three required fields.
     */
    private fun addTextWatcher() {
        binding ?: return
        with(binding!!) {
            nameEt.addTextChangedListener(watcher)
            emailEt.addTextChangedListener(watcher)
            deviceIdEt.addTextChangedListener(watcher)
            buyInfoEt.addTextChangedListener(watcher)
            reasonEt.addTextChangedListener(watcher)
            addressEt.addTextChangedListener(watcher)
        }
    }

    fun onCancelClick(v: View) {
        finish()
    }

    fun sendTicket(v: View) {
        // If either provider is null, the method returns silently without showing progress or
        // sending anything.
        val requestProvider = Support.provider()?.requestProvider() ?: return
        mProgress = NVDialogFragment.newProgressDialog(this).also { it.show(this, "sendTicket") }

        val description = createDescription()
        val createRequest = CreateRequest()
        createRequest.subject = getString(R.string.Supports_Text_ReturnAndRelace)
        createRequest.description = description
        // The result arrives asynchronously in exactly one of the two callbacks, and each one
        // dismisses the progress dialog first.
        requestProvider.createRequest(createRequest, object :
            ZendeskCallback<Request>() {
            override fun onSuccess(result: Request?) {
                LOG.info("createRequest: {}", FastJSONUtils.toJSONString(result))
                mProgress?.dismiss(this@ReturnFixActivity)
                // The activity only finishes from this dialog's button, so on error the form and
                // its text stay in place for another attempt.
                NVDialogFragment.create(DialogConfig(this@ReturnFixActivity, null, null, R.string.ReturnAndReplace_Dialog_Content_SubmitSuccess,
                        null, null, null, null, null, null, null, null, null, false, true, true))
                        .addButton(null, R.string.dialog_got_it, { _, _, _ -> finish() })
                        .show(this@ReturnFixActivity, "handle_success")
            }

            override fun onError(error: ErrorResponse?) {
                LOG.error("err: {}", FastJSONUtils.toJSONString(error))
                mProgress?.dismiss(this@ReturnFixActivity)
                NVDialogFragment.create(DialogConfig(this@ReturnFixActivity, null, null, R.string.error,
                        null, null, null, null, null, null, null, null, null, false, true, true))
                    .show(this@ReturnFixActivity, "handle_error")
            }
        })
    }

    fun onBackClick(v: View) {
        finish()
    }


    /**
     * Each field becomes a "label: value" entry. A name label L and the text "Ann" give "L:
     * Ann\n". Empty fields still contribute their label and divider, and the address line ends
     * without a trailing newline.
     */
    private fun createDescription(): String {
        val sb = StringBuilder()

        binding?.run {
            fillDescription(context = this@ReturnFixActivity, sb = sb, textRes = R.string.ReturnAndReplace_Placeholder_Name, view = nameEt)
            fillDescription(context = this@ReturnFixActivity, sb = sb, textRes = R.string.ReturnAndReplace_Placeholder_Email, view = emailEt)
            fillDescription(context = this@ReturnFixActivity, sb = sb, textRes = R.string.ReturnAndReplace_Placeholder_DeviceID, view = deviceIdEt)
            fillDescription(context = this@ReturnFixActivity, sb = sb, textRes = R.string.ReturnAndReplace_Placeholder_Vendor, view = buyInfoEt)
            fillDescription(context = this@ReturnFixActivity, sb = sb, textRes = R.string.ReturnAndReplace_Placeholder_Reason, view = reasonEt)
            fillDescription(context = this@ReturnFixActivity, sb = sb, textRes = R.string.ReturnAndReplace_Placeholder_Address, view = addressEt, newLine = false)
        }

        return sb.toString()
    }

    companion object {
        private const val REQUEST_MESSAGE_LINE_DIVIDER                      = "\n"
        private const val REQUEST_MESSAGE_CONTENT_DIVIDER                   = ": "

        @JvmOverloads
        fun fillDescription(context: BaseActivity, sb: StringBuilder, @StringRes textRes: Int, view: TextView, newLine: Boolean = true) {
            sb.append(context.getString(textRes))
            sb.append(REQUEST_MESSAGE_CONTENT_DIVIDER)
            sb.append(view.text)
            if (newLine) sb.append(REQUEST_MESSAGE_LINE_DIVIDER)
        }
    }
}
