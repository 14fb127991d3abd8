package com.melsatra.mynetvue4.ui.pay

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.PayListBinding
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

    private val cards = PayListAdapter(activity)
    private var taskFetch: Disposable? = null
    private var taskDelete: Disposable? = null

    private val listAdapter = object : EditableListViewAdapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = cards.onCreateViewHolder(parent, viewType)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = cards.onBindViewHolder(holder, position)
        override fun getCount() = cards.itemCount
        override fun getItemId(position: Int) = position.toLong()
        override fun getItemViewType(position: Int) = cards.getItemViewType(position)
    }

    init {
        cards.setCardItemListener(object : PayListAdapter.cardItemListener {
            override fun onItemCheck(card: BankCardInfo) {
                if (model.inEditMode.get()) deleteCard(card)
            }

            override fun onAddItemClick() {
                context?.let { AddBankCardActivity.start(it) }
            }
        })
        binding.editableListView.setAdapter(listAdapter)
    }

    fun fetchData() {
        RxJavaUtils.unsubscribe(taskFetch)
        binding.editableListView.setLoading(true)
        taskFetch = RxJavaUtils.subscribeOnIO(
            Callable<List<BankCardInfo>> { manager.cardList ?: emptyList() },
            Consumer { list ->
                binding.editableListView.setLoading(false)
                cards.notifyDataSetChanged(list)
                listAdapter.notifyDataChanged()
            },
            Consumer { e ->
                binding.editableListView.setLoading(false)
                context?.let { ExceptionUtils.handle(it, e) }
            })
    }

    fun toggleEdit() {
        val editing = !model.inEditMode.get()
        model.inEditMode.set(editing)
        cards.setMode(editing)
        listAdapter.notifyDataChanged()
    }

    private fun deleteCard(card: BankCardInfo) {
        RxJavaUtils.unsubscribe(taskDelete)
        taskDelete = RxJavaUtils.subscribeOnIO(
            Callable { manager.deleteCard(null, card.cardNumber); true },
            Consumer {
                cards.removeNotifyDataSetChanged(card)
                listAdapter.notifyDataChanged()
            },
            Consumer { e -> context?.let { ExceptionUtils.handle(it, e) } })
    }

    fun release() {
        RxJavaUtils.unsubscribe(taskFetch)
        RxJavaUtils.unsubscribe(taskDelete)
    }
}
