/*
 * Collects the card number, expiry month and year, and CVC through a data-bound model, and moves
 * focus between the two expiry fields as the user types or deletes. On save it builds a Stripe
 * Card, checks it locally, and only then passes it to the injected PaymentManager. The manager's
 * callback drives a progress dialog: it is shown on start, and dismissed on success, which closes
 * the screen, or on error. API errors go to ExceptionUtils, and other errors show a dialog whose
 * button closes the screen. onSave dereferences paymentManager and model with !!, so both must be
 * set before a save click.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityAddBankCardBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.stripe.android.exception.CardException
import com.stripe.android.model.Card
import javax.inject.Inject

class AddBankCardActivity : BaseUserActivity() {
    @Inject
    @JvmField
    var paymentManager: PaymentManager? = null
    private var binding: ActivityAddBankCardBinding? = null
    private var model: AddBankCardModel? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtils.bindContentView(this, R.layout.activity_add_bank_card)
        model = AddBankCardModel().also { binding?.model = it }
        // Move on to the year field once two month digits are entered
        binding?.expireMonth?.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only exactly two characters triggers the jump, so a single digit such as "1"
                // keeps focus on the month.
                if (s.length == 2) {
                    binding?.expireYear?.requestFocus()
                }
            }
        })
        // Go back to the month field when deleting in an empty year field
        binding?.expireYear?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL
                    && 0 == binding?.expireYear?.text?.length
            ) {
                binding?.expireMonth?.requestFocus()
            }
            // Returning false leaves the key event unconsumed, so the field still handles the
            // delete normally.
            false
        }
    }

    /**
     * This takes a View parameter, so it is a separate overload from the activity's own back
     * handling, and it only closes the screen.
     */
    fun onBackPressed(v: View?) {
        finish()
    }

    fun onSave(v: View?) {
        // Empty or non-numeric month or year text becomes 0. For example, "ab" gives 0 rather than
        // throwing, so the card is still built and the validateCard check below decides.
        val card = Card.Builder(model!!.cardNumber.get(), (model!!.month.get() ?: "0").toIntOrNull() ?: 0, (model!!.year.get() ?: "0").toIntOrNull() ?: 0, model!!.cvc.get()).build()
        // An invalid card stops here with a toast, before any dialog or network call.
        if (!card.validateCard()) {
            Toast.makeText(this, R.string.AddBankCard_Toast_InvalidFormat, Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = NVDialogFragment.newProgressDialog(this)
        paymentManager!!.addCard(null, card, object : PaymentManager.AddCardCallBack {
            override fun onUIStart() { dialog.show(this@AddBankCardActivity, "loading") }

            override fun onUIAddSuccess() {
                dialog.dismiss(this@AddBankCardActivity)
                finish()
            }

            override fun onUIError(e1: CardException?, e2: NVAPIException?) {
                dialog.dismiss(this@AddBankCardActivity)
                // The log is written only when at least one exception is present.
                if (e1 != null || e2 != null) {
                    LOG.warn("e1:{}\ne2:{}", Throwables.getStackTraceAsString(e1), Throwables.getStackTraceAsString(e2))
                }
                // When both exceptions are set, the API exception takes precedence and the card
                // exception is only logged.
                if (e2 != null) {
                    ExceptionUtils.handle(this@AddBankCardActivity, e2)
                } else {
                    // The message is the card-number error when e1 is set. Otherwise both were
                    // null, and a generic request error is shown. Pressing the button closes the
                    // screen.
                    NVDialogFragment.create(DialogConfig(this@AddBankCardActivity,
                        message = if (e1 != null) {getString(R.string.card_number_error)} else {getString(com.melsatra.android.R.string.local_err_invalid_requestmaker)}
                    )).addButton(textId = R.string.dialog_got_it, onButtonClick = { _, _, _ ->
                        finish()
                    }).show(this@AddBankCardActivity, "errorMsg")
                }
            }
        })
    }

    /**
     * Shows an informational dialog with a title, content and one button that has no click action
     * attached.
     */
    fun showCVCHint(v: View?) {
        NVDialogFragment.create(DialogConfig(this,
            titleId = R.string.AddBankCard_CVCDialog_Title,
            messageId = R.string.AddBankCard_CVCDialog_Content
        )).addButton(textId = R.string.AddBankCard_CVCDialog_Positive).show(this, "cvv-hint")
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // The screen starts with no extras, since it reads nothing from the intent.
            IntentBuilder(activity, AddBankCardActivity::class.java).start(activity)
        }
    }
}
