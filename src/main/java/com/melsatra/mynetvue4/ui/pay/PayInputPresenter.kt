/*
 * Runs the card-entry dialog. A TextWatcher on the number field reformats the digits as the user
 * types. From the card image chosen for the digits, it also picks the grouping, the number field's
 * length limit and the CVC length limit. It enables the add button whenever the field holds
 * non-blank text. onAddCard stores the result listener and calls bind, which validates the input
 * and calls PaymentManager.addCard. That call's callbacks show a progress dialog, then either
 * close the dialog and report the card number or show an error dialog.
 */
package com.melsatra.mynetvue4.ui.pay

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.NVStateButton
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.PayInputBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.BasePresenter
import com.stripe.android.exception.CardException

import org.slf4j.LoggerFactory

/**
 * Passing a null context or model throws a NullPointerException here, because of the !! operators.
 */
class PayInputPresenter(private val addDialogFragment: NVDialogFragment,
                        val enableStateController: NVStateButton.EnableStateController,
                        context: BaseActivity?, model: PayListModel?, binding: PayInputBinding,
                        private val manager: PaymentManager
) :
        BasePresenter<BaseActivity,PayListModel,PayInputBinding>(context!!,model!!,binding) {
    /**
     * The listener stays null until onAddCard sets it, and onUIAddSuccess only notifies a listener
     * that has been set.
     */
    private var listener: ((String) -> Unit)? = null
    private var progressDialogFragment: NVDialogFragment? = null
    var watcher: TextWatcher

    init {
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Removing spaces lets text that is already grouped be regrouped from its raw
                // digits, so "4242 4242" becomes "42424242" before it is formatted again.
                val ss = s.toString().replace(" ", "")
                val imageRes = PayUtils.getCardImageRes(ss)
                val numberSpace: String
                when (imageRes) {
                    R.drawable.ame -> {
                        numberSpace = PayUtils.numberSeparationForAmerica(ss)
                        binding.numberEt.setSingleLine(true)
                        // The length filter works on the formatted text, so the limit also counts
                        // the separator spaces, not just the digits.
                        binding.numberEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(AME_LINE))
                        binding.cvcEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(AME_CVC_LINE))
                    }
                    R.drawable.diners -> {
                        binding.numberEt.setSingleLine(true)
                        binding.numberEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(DINES_LINE))
                        numberSpace = PayUtils.numberSeparation(ss, "  ")
                        binding.cvcEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(DINES_CVC_LINE))
                    }
                    else -> {
                        binding.numberEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(NOM_LINE))
                        numberSpace = PayUtils.numberSeparation(ss, "  ")
                        binding.cvcEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(NOM_CVC_LINE))
                    }
                }
                binding.cardIv.setImageResource(imageRes)
                // setText would fire this watcher again and start endless recursion, so the
                // watcher is detached while the text is replaced.
                binding.numberEt.removeTextChangedListener(this)
                binding.numberEt.setText(numberSpace)
                // Puts the cursor at the end, because replacing the text would otherwise move it
                // away from where the user is typing.
                binding.numberEt.setSelection(binding.numberEt.text.length)
                binding.numberEt.addTextChangedListener(this)
            }

            override fun afterTextChanged(ss: Editable) {
                val s = ss.toString()
                // The trim treats spaces and all control characters as blank, so whitespace alone
                // keeps the add button disabled.
                if (s.trim { it <= ' ' }.isEmpty()) {
                    enableStateController.setViewEnabled(false)
                } else {
                    enableStateController.setViewEnabled(true)
                }
            }
        }
        // This must run after the watcher is assigned, because init registers the watcher on the
        // number field.
        init()
    }

    private fun init() {
        enableStateController.setViewEnabled(false)
        binding.numberEt.addTextChangedListener(watcher)
    }

    private fun bind() {
        // These cleaned digits are sent to addCard and also passed to the listener when the card
        // is added.
        val finalCardNumber = binding.numberEt.text.toString().replace(" ", "").trim { it <= ' ' }
        val cvc = binding.cvcEt.text.toString()
        val date = binding.dateEt.text.toString()
        Companion.LOG.info("expiration year {}, month {}", PayUtils.getExpirationYear(date), PayUtils.getExpirationMonth(date))

        // addCard is only called when canBind accepts the number, CVC and date, and nothing else
        // happens here when it rejects them.
        if (PayUtils.canBind(context!! as BaseActivity, finalCardNumber, cvc, date)) {
            enableStateController.setViewEnabled(true);
            manager.addCard(null, finalCardNumber, cvc, PayUtils.getExpirationMonth(date),
                    PayUtils.getExpirationYear(date), object : PaymentManager.AddCardCallBack {
                override fun onUIStart() {
                    // The progress dialog is stored so that the success and error callbacks can
                    // dismiss it.
                    this@PayInputPresenter.progressDialogFragment = NVDialogFragment.newProgressDialog(this@PayInputPresenter.context!!)
                    progressDialogFragment?.show(this@PayInputPresenter.context, "loading")
                }

                override fun onUIAddSuccess() {
                    progressDialogFragment?.dismiss(context)
                    // The entry dialog closes before the listener is told, so the listener runs
                    // once the dialog is already dismissed.
                    addDialogFragment.dismiss()
                    listener?.invoke(finalCardNumber)
                }

                override fun onUIError(cardExp: CardException?, nvExp: NVAPIException?) {
                    progressDialogFragment?.dismiss(context)
                    // A service error takes priority over a card error, and a generic message is
                    // shown only when both are null.
                    if (nvExp != null) {
                        ExceptionUtils.handle(context, nvExp)
                    } else {
                        val msg = if (cardExp != null) context!!.getString(R.string.card_number_error)
                        else context!!.getString(com.melsatra.android.R.string.local_err_invalid_requestmaker)
                        NVDialogFragment.create(DialogConfig(context!!, message = msg)).show(context, "AddCard-error")
                    }
                }
            })
        }
    }

    /**
     * The dialog's second flow step calls this from the add button, and the listener must be
     * stored before bind so the success callback can reach it.
     */
    fun onAddCard(listener: ((String) -> Unit)?) {
        this.listener = listener
        bind()
    }

    /**
     * 显示帮助
     */
    fun showHelp(v: View?) {
        // Clicks from any view other than a CheckBox are ignored, and INVISIBLE keeps the help
        // text's space in the layout.
        if (v is CheckBox) {
            if (v.isChecked)
                binding.infoTv.visibility = View.VISIBLE
            else
                binding.infoTv.visibility = View.INVISIBLE
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("PayInputPresenter")
        /**
         * These are the length limits for the number field (separators included) and the CVC
         * field, one for each card type.
         */
        private const val AME_LINE = 19
        private const val DINES_LINE = 20
        private const val NOM_LINE = 23
        private const val AME_CVC_LINE = 4
        private const val DINES_CVC_LINE = 3
        private const val NOM_CVC_LINE = 3
    }
}
