/*
 * A RecyclerView adapter that lists saved bank cards as radio rows, followed by one trailing
 * add-card footer row. checkPosition holds the index of the checked card in mItemList, or -1, and
 * each list replacement, addition or removal recomputes it so the same card stays checked.
 * Clicking a card's radio button reports the card to the cardItemListener and redraws all rows;
 * clicking the footer asks the listener to add a card. setFooterView supplies the view used for
 * the footer row.
 */
package com.melsatra.mynetvue4.ui.device.service.cloudrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.PayUtils;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cards in display order; adapter position equals list index because the footer comes after
     * the last card.
     */
    private List<BankCardInfo> mItemList = new ArrayList<>();
    private View mFooterView;
    private Context mContext;
    /**
     * May be null; every click handler checks it before calling.
     */
    private cardItemListener listener;

    public interface cardItemListener {

        /**
         * check the card
         */
        void onItemCheck(BankCardInfo bankCardInfo);

        /**
         * add card
         */
        void onAddItemClick();

    }

    public void setCardItemListener(cardItemListener listener) {

        this.listener = listener;
    }

    public CardListAdapter(Context context) {

        this.mContext = context;
    }

    /**
     * Copies the new cards into the adapter's own list, remembering the checked card first so its
     * new index can be found; e.g. card B checked at index 1 and new list [B, C] gives
     * checkPosition 0, while a list without B gives indexOf -1 and nothing checked. Matching
     * relies on BankCardInfo.equals.
     */
    public void notifyDataSetChanged(List<BankCardInfo> mItemList) {

        BankCardInfo checked = checkedCard();
        this.mItemList.clear();
        this.mItemList.addAll(mItemList);
        checkPosition = checked == null ? -1 : this.mItemList.indexOf(checked);
        notifyDataSetChanged();
    }

    private BankCardInfo checkedCard() {

        // Returns null both for -1 and for an index left past the end of a shorter list.
        return checkPosition >= 0 && checkPosition < mItemList.size() ? mItemList.get(checkPosition) : null;
    }

    /**
     * Removes the first matching card and shifts the checked index to follow it: removing index 0
     * while index 2 is checked moves the check to 1, removing the checked card clears it, and an
     * absent card changes nothing but still redraws.
     */
    public void removeNotifyDataSetChanged(BankCardInfo bankCardInfo) {

        int index = this.mItemList.indexOf(bankCardInfo);
        if (index >= 0) {
            this.mItemList.remove(index);
            if (index < checkPosition) checkPosition--;
            else if (index == checkPosition) checkPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void addNotifyDataSetChanged(BankCardInfo bankCardInfo) {

        // The new card lands just before the footer; earlier indices are unchanged, so
        // checkPosition needs no adjustment.
        this.mItemList.add(bankCardInfo);
        notifyDataSetChanged();
    }

    public void setFooterView() {

        // Inflated with a null parent, so layout_* attributes on the layout's root are not
        // applied.
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_setting_card_list_add, null);
        // The footer occupies the last position, so that slot is reported as inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Unlike notifyDataSetChanged(List), this keeps the caller's list object itself, so later adds
     * and removes here change that list too, and it does not notify the RecyclerView.
     */
    public void setItemList(List<BankCardInfo> itemList) {

        BankCardInfo checked = checkedCard();
        this.mItemList = itemList;
        checkPosition = checked == null ? -1 : this.mItemList.indexOf(checked);
    }

    private int TYPE_FOOT = 2;
    private int TYPE_NORMAL = 3;

    @Override
    public int getItemViewType(int position) {

        // The last position is always the footer, so with no cards position 0 is the footer.
        if (position == getItemCount() - 1) return TYPE_FOOT;

        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Card rows are inflated with a null parent, the same as the footer.
        if (mFooterView != null && viewType == TYPE_FOOT) return new AddCardHolder(mFooterView);

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_setting_card_list, null);
        return new CardHolder(view);
    }

    /**
     * -1 means no card is checked; updated by clicks and by every list change method.
     */
    int checkPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AddCardHolder) {
            //add card item
            AddCardHolder addHolder = (AddCardHolder) holder;
            // Both the footer row and its radio button lead to the same add-card callback.
            addHolder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) listener.onAddItemClick();
                }
            });

            addHolder.addRB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) listener.onAddItemClick();
                }
            });
        } else {
            //show card item
            CardHolder cardHolder = (CardHolder) holder;
            // Set on every bind because recycled holders keep their previous checked state.
            if (position == checkPosition)
                cardHolder.cb.setChecked(true);
            else
                cardHolder.cb.setChecked(false);

            // Reports the card, marks this position checked, then redraws all rows so the
            // previously checked button is cleared.
            cardHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) listener.onItemCheck(mItemList.get(position));
                    checkPosition = position;
                    notifyDataSetChanged();
                }
            });

            String cardNube = mItemList.get(position).cardNumber;

            // The returned icon resource also decides the number format: for R.drawable.ame the
            // masked number gets numberSeparationForAmerica grouping, otherwise numberSeparation
            // with a two-space separator.
            int cardType = PayUtils.getCardImageRes(cardNube);
            cardHolder.cardIcon.setImageResource(cardType);
            if (cardType == R.drawable.ame)
                cardHolder.cardTV.setText(PayUtils.numberSeparationForAmerica(PayUtils.maskCardNumber(cardNube)));
            else
                cardHolder.cardTV.setText(PayUtils.numberSeparation(PayUtils.maskCardNumber(cardNube), "  "));


        }
    }

    @Override
    public int getItemCount() {

        // One extra row for the footer, so the count is never below one.
        return mItemList.size() + 1;
    }

    /**
     * Holds one card row's number text, radio button and card icon.
     */
    public class CardHolder extends RecyclerView.ViewHolder {
        TextView cardTV;
        RadioButton cb;
        ImageView cardIcon;

        public CardHolder(View itemView) {

            super(itemView);

            cardTV = itemView.findViewById(R.id.card_number);
            cb = itemView.findViewById(R.id.check_id);
            cardIcon = itemView.findViewById(R.id.cad_icon);
        }
    }

    /**
     * Holds the footer's clickable row and its radio button.
     */
    public class AddCardHolder extends RecyclerView.ViewHolder {

        LinearLayout add;
        RadioButton addRB;

        public AddCardHolder(View itemView) {

            super(itemView);

            add = itemView.findViewById(R.id.add_card_ll);
            addRB = itemView.findViewById(R.id.add_rb);
        }
    }
}
