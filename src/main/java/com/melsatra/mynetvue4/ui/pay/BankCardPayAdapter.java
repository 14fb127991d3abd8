/*
 * Backs the card list on BankCardPayActivity with one row per card plus a trailing footer row.
 * Rows and footer are inflated through data binding and given the shared presenter; card rows also
 * receive the adapter, their position and the card. Each change to the list resets the selected
 * index to 0 and rebinds the whole list.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.BankCardPayListFooterItemBinding;
import com.melsatra.mynetvue4.databinding.BankCardPayListItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BankCardPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger LOG = LoggerFactory.getLogger(BankCardPayAdapter.class.getSimpleName());

    private BankCardPayActivity mActivity;
    private BankCardPayPresenter mPresetner;
    /**
     * Never null; setCardList empties and refills it in place instead of replacing it.
     */
    private List<BankCardInfo> mItemList = new ArrayList<>();

    /**
     * Public observables written by the activity directly and by setMode and setSelectedItem.
     */
    public ObservableBoolean mIsEditMode = new ObservableBoolean(false);
    /**
     * Position in mItemList of the chosen card; it can be equal to or beyond the list size, and
     * getSelectedCard then gives null.
     */
    public ObservableInt mCurrentSelectCardIndex = new ObservableInt(0);

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    protected static final int FOOTER_VIEW = 1;
    protected static final int NORMAL_VIEW = 2;

    public BankCardPayAdapter(BankCardPayActivity activity, BankCardPayPresenter presenter) {
        mActivity = activity;
        mPresetner = presenter;
    }

    /**
     * Copies the given cards into the list; a null argument throws at addAll.
     */
    public void setCardList(List<BankCardInfo> infos) {
        mItemList.clear();
        mItemList.addAll(infos);
        mCurrentSelectCardIndex.set(0);
        this.notifyDataSetChanged();
    }

    public void addCard(BankCardInfo info) {
        mItemList.add(info);
        mCurrentSelectCardIndex.set(0);
        this.notifyDataSetChanged();
    }

    /**
     * Removes the first card equal to info; if none matches, the list is unchanged but the
     * selection still resets to 0.
     */
    public void deleteCard(BankCardInfo info) {
        mItemList.remove(info);
        mCurrentSelectCardIndex.set(0);
        this.notifyDataSetChanged();
    }

    public void setMode(boolean isEditMode) {
        mIsEditMode.set(isEditMode);
        notifyDataSetChanged();
    }

    /**
     * The position one past the last card is the footer: with 3 cards, positions 0 to 2 are cards
     * and 3 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItemList != null && position == mItemList.size()){
            return FOOTER_VIEW;
        }
        else {
            return NORMAL_VIEW;
        }
    }

    /**
     * Sets the index without notifying the adapter and without a bounds check.
     */
    public void setSelectedItem(int index) {
        mCurrentSelectCardIndex.set(index);
    }

    /**
     * With an empty list, index 0 is not below size 0, so null is returned.
     */
    public BankCardInfo getSelectedCard() {
        if (mCurrentSelectCardIndex.get() < mItemList.size()) {
            return mItemList.get(mCurrentSelectCardIndex.get());
        }
        else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            BankCardPayListFooterItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    ,R.layout.bank_card_pay_list_footer_item ,parent ,false);
            binding.setPresenter(mPresetner);
            FooterBindingHolder holder = new FooterBindingHolder(binding.getRoot());
            //bind view with binding
            holder.setBinding(binding);
            return holder;
        }
        else {
            BankCardPayListItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext())
                    ,R.layout.bank_card_pay_list_item ,parent ,false);
            binding.setPresenter(mPresetner);
            BindingHolder holder = new BindingHolder(binding.getRoot());
            //bind view with binding
            holder.setBinding(binding);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingHolder) {
            BindingHolder h = ((BindingHolder)holder);

            BankCardPayListItemBinding binding = h.getBinding();
            binding.setIndex(position);
            binding.setAdapter(this);
            binding.setCardInfo(mItemList.get(position));

            String cardNumber = mItemList.get(position).cardNumber;

            // The icon is chosen from the card number, and the same choice picks the number
            // layout: the ame drawable gets the American grouping, any other icon gets groups
            // split by two spaces.
            int cardIconRes = PayUtils.getCardImageRes(cardNumber);
            binding.cardIcon.setImageResource(cardIconRes);
            if (cardIconRes == R.drawable.ame) {
                binding.cardNumber.setText(PayUtils.numberSeparationForAmerica(String.valueOf(PayUtils.makeChars(cardNumber))));
            }
            else {
                binding.cardNumber.setText(PayUtils.numberSeparation(String.valueOf(PayUtils.makeChars(cardNumber)) , "  "));
            }

            // Applies the variables set above at once instead of on the next frame, so a recycled
            // row does not show its previous card.
            h.getBinding().executePendingBindings();
        }
        else if (holder instanceof FooterBindingHolder) {
            // the footer is fully bound when it is created
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row.
        return mItemList.size()+1;
    }

    /**
     * The binding is set after construction, so getBinding returns null until onCreateViewHolder
     * calls setBinding.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        private BankCardPayListItemBinding mBinding;
        public BindingHolder(View v) {
            super(v);
        }
        public BankCardPayListItemBinding getBinding() {
            return mBinding;
        }
        public void setBinding(BankCardPayListItemBinding binding) {
            this.mBinding = binding;
        }
    }

    public static class FooterBindingHolder extends RecyclerView.ViewHolder {
        private BankCardPayListFooterItemBinding mBinding;
        public FooterBindingHolder(View v) {
            super(v);
        }
        public BankCardPayListFooterItemBinding getBinding() {
            return mBinding;
        }
        public void setBinding(BankCardPayListFooterItemBinding binding) {
            this.mBinding = binding;
        }
    }
}
