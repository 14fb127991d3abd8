/*
 * Drives the bank card list, where cards is the one list that the adapter, fetchData and
 * deleteCard share. fetchData loads the cards through RxJavaUtils.subscribeOnIO and replaces the
 * list on success. toggleEdit flips the model's edit flag and rebinds every row, so each card
 * shows a delete checkbox in place of its icon. Ticking a checkbox deletes that card through the
 * PaymentManager and drops it from the list once the call succeeds. release disposes both the
 * fetch task and the delete task.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.PayListBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.BasePresenter
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

/**
 * Loads the user's bank cards into the list, with a last row that adds a card. In edit mode, a
 * picked card is removed from the account and from the list.
 */
class PayListPresenter(
    activity: BaseActivity,
    model: PayListModel,
    binding: PayListBinding,
    private val manager: PaymentManager
) : BasePresenter<BaseActivity, PayListModel, PayListBinding>(activity, model, binding) {

    /**
     * Rows 0 to size-1 are these cards and row size is the add row; with 3 cards, row 3 is the
     * footer.
     */
    private val cards = mutableListOf<BankCardInfo>()
    /**
     * The pending task is kept so that a new call or release can dispose it.
     */
    private var taskFetch: Disposable? = null
    private var taskDelete: Disposable? = null

    /**
     * One row per card (item_pay_list), then the row that adds a card (item_card_add).
     */
    private val listAdapter = object : EditableListViewAdapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The footer view type gets the add-card layout, and every other type gets a card row.
            val layout = if (viewType == EditableListViewAdapter.FOOTER) R.layout.item_card_add else R.layout.item_pay_list
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (position == cards.size) {
                view.findViewById<View>(R.id.add_cb).setOnClickListener { v -> AddBankCardActivity.start(v.context as Activity) }
                return
            }
            val card = cards[position]
            // A null number is shown as empty text.
            val number = card.cardNumber ?: ""
            val editing = model.inEditMode.get()
            val icon = view.findViewById<ImageView>(R.id.cad_icon)
            icon.setImageResource(PayUtils.getCardImageRes(number))
            icon.visibility = if (editing) View.GONE else View.VISIBLE
            // The number is masked, then spaced. 1234567890123456 becomes 12**********3456 before
            // separation, and a number of six digits or fewer keeps every digit.
            view.findViewById<TextView>(R.id.card_name_tv).text = PayUtils.numberSeparation(mask(number), "  ")
            val delete = view.findViewById<CheckBox>(R.id.delete_cb)
            delete.visibility = if (editing) View.VISIBLE else View.GONE
            // The checkbox is reset on every bind, because a reused view would otherwise keep the
            // tick of the card it showed before.
            delete.isChecked = false
            // The card is captured at bind time, so the click deletes this card whatever position
            // it later sits at.
            delete.setOnClickListener { deleteCard(card) }
        }

        // One extra row holds the add row, so with no cards only that row is shown.
        override fun getCount() = cards.size + 1

        override fun getItemId(position: Int) = position.toLong()

        override fun getItemViewType(position: Int) = if (position == cards.size) EditableListViewAdapter.FOOTER else EditableListViewAdapter.NORMAL
    }

    init {
        binding.editableListView.setAdapter(listAdapter)
    }

    fun fetchData() {
        // A load that is still running is disposed, so only the newest result fills the list.
        RxJavaUtils.unsubscribe(taskFetch)
        binding.editableListView.setLoading(true)
        // A null card list from the manager counts as empty.
        taskFetch = RxJavaUtils.subscribeOnIO(
            Callable<List<BankCardInfo>> { manager.cardList ?: emptyList() },
            Consumer { list ->
                binding.editableListView.setLoading(false)
                // The list is replaced rather than appended to, so reloading does not duplicate
                // cards.
                cards.clear()
                cards.addAll(list)
                listAdapter.notifyDataChanged()
            },
            Consumer { e ->
                binding.editableListView.setLoading(false)
                // Errors are reported only while the presenter still has a context.
                context?.let { ExceptionUtils.handle(it, e) }
            })
    }

    fun toggleEdit() {
        val editing = !model.inEditMode.get()
        model.inEditMode.set(editing)
        // Rebinding swaps icons and checkboxes on every row.
        listAdapter.notifyDataChanged()
    }

    private fun deleteCard(card: BankCardInfo) {
        RxJavaUtils.unsubscribe(taskDelete)
        // The lambda returns true only because the Callable needs a value; on failure the card
        // stays listed.
        taskDelete = RxJavaUtils.subscribeOnIO(
            Callable { manager.deleteCard(null, card.cardNumber); true },
            Consumer {
                cards.remove(card)
                listAdapter.notifyDataChanged()
            },
            Consumer { e -> context?.let { ExceptionUtils.handle(it, e) } })
    }

    /**
     * Shows the first two and last four digits only.
     */
    private fun mask(number: String) = number.mapIndexed { i, c -> if (i < 2 || i >= number.length - 4) c else '*' }.joinToString("")

    fun release() {
        RxJavaUtils.unsubscribe(taskFetch)
        RxJavaUtils.unsubscribe(taskDelete)
    }
}
