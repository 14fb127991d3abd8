/*
 * Builds a modal dialog for adding a card through a PaymentManager and passes the entered card
 * number back to a callback. initView sets up a two-step DialogFlow. Its first step attaches a
 * PayInputPresenter to the bound layout, and its second step, run from the add button, asks that
 * presenter to add the card. One EnableStateController is shared by the presenter and the add
 * button, so the presenter can turn the button on and off. show rebuilds the whole dialog before
 * displaying it.
 */
package com.melsatra.mynetvue4.ui.pay

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.NVStateButton
import com.melsatra.client.api.PaymentManager
import com.melsatra.mynetvue4.PayInputBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity

class PayInputDialog(val manager: PaymentManager, private val mActivity: BaseActivity, private val listener: ((String) -> Unit)) {

    /** The Java screens' form of the listener. */
    interface onAddCardListener {
        fun addCardSuccess(cardNumber: String)
    }

    /**
     * Wraps the interface in a lambda, so callers using either constructor take the same path
     * through the primary constructor.
     */
    constructor(manager: PaymentManager, activity: BaseActivity, listener: onAddCardListener) :
            this(manager, activity, { cardNumber: String -> listener.addCardSuccess(cardNumber) })

    /**
     * This is reassigned on every initView call, so each show gets a new fragment, presenter and
     * model.
     */
    private var addDialogFragment: NVDialogFragment? = null

    /**
     * Building the dialog here means addDialogFragment is set as soon as construction finishes.
     */
    init {
        initView(mActivity)
    }

    private fun initView(activity: BaseActivity) {
        val model = PayListModel()
        // The same controller goes to the presenter and to the add button, so the presenter's
        // setViewEnabled calls enable or disable that button.
        val controller = NVStateButton.EnableStateController()

        val flow = DialogFlow<PayInputBinding>(
                { dialog, binding ->
                    binding.presenter = PayInputPresenter(dialog, controller, activity, model, binding, manager)
                    // The add button starts disabled until the presenter's watcher sees text in
                    // the number field.
                    controller.setViewEnabled(false)
                },
                { dialog, binding ->
                    binding.presenter?.onAddCard(listener)
                }
        )

        // The cancel button has no handler, and the add button's handler calls flow.next, which
        // runs the second step and starts onAddCard.
        addDialogFragment = NVDialogFragment.create(
                DialogConfig(activity,
                        layoutId = R.layout.activity_add_card,
                        bindingCallback = { dialog, viewBinding -> flow.handleViewBinding(dialog, viewBinding) })
        )
                .addButton(null, R.string.dialog_cancel)
                .addButton(null, R.string.add_card, { dialog, _, _ -> flow.next(dialog) }, null, controller, false)
    }

    fun show() {
        initView(mActivity)
        // The !! cannot fail here because initView assigned the field on the line before.
        addDialogFragment!!.show(mActivity, "card add")
    }
}
