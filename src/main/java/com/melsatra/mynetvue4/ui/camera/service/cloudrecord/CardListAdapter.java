/*
 * RecyclerView adapter that lists saved bank cards as radio items, followed by one extra row for
 * adding a card. The item count is always one more than the card list, and the last position is
 * reported as the footer type; that row is built from the footer view once setFooterView has been
 * called. Selecting a card records its position in checkPostion and refreshes every row so that
 * only the radio at that position is checked. Both add clicks and card choices are reported
 * through the optional cardItemListener.
 */
package com.melsatra.mynetvue4.ui.camera.service.cloudrecord;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.PayUtils;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list: notifyDataSetChanged(List) copies into it, while setItemList swaps in the
     * caller's list without notifying.
     */
    private List<BankCardInfo> mItemList = new ArrayList<BankCardInfo>();
    private View mFooterView;
    private Context mContext;
    cardItemListener listener;
    /**
     * Position of the selected card; -1 matches no position, so no radio starts checked.
     */
    int checkPostion = -1;
    /**
     * View type codes, compared only with each other in getItemViewType and onCreateViewHolder.
     */
    private int TYPE_FOOT = 2;
    private int TYPE_NORMAL = 3;

    public void setCardItemListener(cardItemListener listener) {
        this.listener = listener;
    }

    public CardListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears and refills the existing list rather than replacing it, then refreshes every row.
     */
    public void notifyDataSetChanged(List<BankCardInfo> list) {
        mItemList.clear();
        mItemList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Removes the first card equal to the argument and refreshes every row.
     */
    public void removeNotifyDataSetChanged(BankCardInfo list) {
        mItemList.remove(list);
        this.notifyDataSetChanged();
    }

    public void addNotifyDataSetChanged(BankCardInfo list) {
        mItemList.add(list);
        this.notifyDataSetChanged();
    }

    public void setFooterView() {
        // The footer view is inflated without a parent, and the footer row only uses it after this
        // call, because onCreateViewHolder checks mFooterView.
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_setting_card_list_add, null);
        notifyItemInserted(getItemCount() - 1);
    }

    public void setItemList(List<BankCardInfo> itemList) {
        mItemList = itemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with 3 cards getItemCount is 4, so position 3 is the footer and positions 0 to
        // 2 are cards.
        if (position == getItemCount() - 1){
            //最后一个，应该加载Footer
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both conditions must hold for the footer holder; otherwise a card row is inflated.
        if (mFooterView != null && viewType == TYPE_FOOT) {
            return new AddCardHolder(mFooterView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_setting_card_list, null);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddCardHolder) {//最后一个item

            AddCardHolder showItem = (AddCardHolder) holder;
            // The footer's layout and its radio both trigger the same add callback, and the
            // listener is checked for null at click time, so it may be set after binding.
            showItem.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddItenClick();
                    }
                }
            });

            showItem.addRB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddItenClick();
                    }
                }
            });

        } else {//  普通item
            CardHolder normalItem =  (CardHolder) holder;

            // Each full refresh re-evaluates this for every card, which unchecks the previous
            // choice.
            if (position == (checkPostion)) {
                normalItem.cb.setChecked(true);
            } else {
                normalItem.cb.setChecked(false);
            }


            normalItem.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The listener receives the card at the position captured at bind time,
                        // before checkPostion moves.
                        listener.onItemChcek(mItemList.get(position));
                    }
                    checkPostion = position;
                    // A full refresh, so every visible radio is reset by the position comparison
                    // above.
                    CardListAdapter.this.notifyDataSetChanged();
                }
            });

            String number = mItemList.get(position).cardNumber;
            // The icon resource chosen from the number also selects the formatting: the ame
            // drawable gets the American grouping, and every other icon gets groups separated by
            // two spaces.
            int cadInt = PayUtils.getCardImageRes(number);
            normalItem.cardIcon.setImageResource(cadInt);

            if (cadInt == R.drawable.ame) {

                normalItem.cardTV.setText(PayUtils.numberSeparationForAmerica(
                        String.valueOf(PayUtils.makeChars(number))));
            } else {
                normalItem.cardTV.setText(PayUtils.numberSeparation(
                        String.valueOf(PayUtils.makeChars(number)), "  "));
            }

        }
    }


    @Override
    public int getItemCount() {
        // The +1 is the footer row, counted even when the list is empty and before setFooterView
        // is called.
        return mItemList.size()+1;
    }

    /**
     * Holder for one card row: its radio, number text and brand icon.
     */
    public class CardHolder extends RecyclerView.ViewHolder {
        RadioButton cb;
        TextView cardTV;
        ImageView cardIcon;
        public CardHolder(View itemView) {
            super(itemView);
            cardTV = (TextView) itemView.findViewById(R.id.card_number);
            cb = (RadioButton) itemView.findViewById(R.id.check_id);
            cardIcon = (ImageView) itemView.findViewById(R.id.cad_icon);
        }
    }

    public class AddCardHolder extends RecyclerView.ViewHolder {
        LinearLayout add;
        RadioButton addRB;
        public AddCardHolder(View itemView) {
            super(itemView);
            add = (LinearLayout) itemView.findViewById(R.id.add_card_ll);
            addRB = (RadioButton) itemView.findViewById(R.id.add_rb);
        }
    }


    /**
     * Both callbacks are invoked from the click listeners set in onBindViewHolder.
     */
    public interface cardItemListener {
        void onAddItenClick();
        void onItemChcek(BankCardInfo cardNo);
    }

}
