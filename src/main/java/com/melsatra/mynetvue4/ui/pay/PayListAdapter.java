/*
 * Feeds a RecyclerView of saved bank cards followed by one trailing add-card row. getItemCount is
 * always one more than the card count, and getItemViewType marks the last position as the footer.
 * The footer holder is built only after setFooterView has inflated its view. In delete mode each
 * card row shows a check box in place of the card icon. Taps on either kind of row go to the
 * optional cardItemListener.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger LOG = LoggerFactory.getLogger(HistoryListAdapter.class.getSimpleName());

    private View mFooterView;
    private Context mContext;
    private List<BankCardInfo> mItemList = new ArrayList<>();

    /**
     * True shows the delete check boxes and hides the card icons; setMode changes it and redraws
     * every row.
     */
    private boolean isDelModel = false;

    private int TYPE_FOOT = 2;
    private int TYPE_NORMAL = 3;
    cardItemListener listener;

    public PayListAdapter(Context context) {
        mContext = context;
    }

    public void setCardItemListener(cardItemListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given list, so later add and remove calls leave the caller's list untouched.
     */
    public void notifyDataSetChanged(List<BankCardInfo> list) {
        this.mItemList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * List.remove drops the first element equal to card by its equals method. If none matches, the
     * list is unchanged but the rows still redraw.
     */
    public void removeNotifyDataSetChanged(BankCardInfo card) {
        mItemList.remove(card);
        notifyDataSetChanged();
    }

    public void addNotifyDataSetChanged(BankCardInfo card) {
        mItemList.add(card);
        notifyDataSetChanged();
    }

    public void setFooterView() {
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_card_add, null);
        // The footer sits at getItemCount minus one. With two cards the count is 3, so the footer
        // is at position 2.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setItemList(List<BankCardInfo> list) {
        // Keeps the caller's list itself, without copying it, and does not tell the RecyclerView
        // about the change.
        this.mItemList = list;
    }

    public void setMode(boolean state) {
        this.isDelModel = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three cards the count is 4, so positions 0 to 2 are cards and position 3 is the
        // footer.
        if (position == getItemCount() - 1) return TYPE_FOOT;
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mFooterView != null && viewType == TYPE_FOOT) {
            return new AddHolder(mFooterView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_list, null);
        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddHolder) {
            ((AddHolder) holder).cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAddItemClick();
                }
            });

        } else {
            final ShareHolder shareHolder = (ShareHolder) holder;
            shareHolder.cb.setVisibility((isDelModel) ? View.VISIBLE : View.GONE);
            shareHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so a click reports whatever card sits at
                    // that index when it is tapped.
                    if (listener != null) listener.onItemCheck(mItemList.get(position));
                }
            });
            shareHolder.cardIcon.setVisibility((!isDelModel) ? View.VISIBLE : View.GONE);
            String cardNumber = mItemList.get(position).cardNumber;
            int imageIndex = PayUtils.getCardImageRes(cardNumber);
            shareHolder.cardIcon.setImageResource(imageIndex);
            // The ame drawable selects the American grouping. Every other card image uses
            // numberSeparation with a two-space separator.
            if (imageIndex == R.drawable.ame) {
                shareHolder.cardTV.setText(PayUtils.numberSeparationForAmerica(String.valueOf(makeChars(cardNumber))));
            } else {
                shareHolder.cardTV.setText(PayUtils.numberSeparation(String.valueOf(makeChars(cardNumber)), "  "));

            }
        }
    }

    /**
     * Keeps the first two and last four characters and masks the rest, so 1234567890123456 becomes
     * 12**********3456. Strings of six characters or fewer come back unchanged.
     */
    private char[] makeChars(String cardNumber) {
        char[] s = cardNumber.toCharArray();
        for (int i = 0; i < s.length; i++) {
            if (i < 2)
                continue;
            else if (i >= (s.length - 4))
                continue;
            s[i] = '*';
        }
        return s;
    }

    @Override
    public int getItemCount() {
        return mItemList.size() + 1;
    }

    public class ShareHolder extends RecyclerView.ViewHolder {
        TextView cardTV;
        CheckBox cb;
        ImageView cardIcon;

        public ShareHolder(View itemView) {
            super(itemView);
            cardTV = (TextView) itemView.findViewById(R.id.card_name_tv);
            cb = (CheckBox) itemView.findViewById(R.id.delete_cb);
            cardIcon = (ImageView) itemView.findViewById(R.id.cad_icon);

        }
    }

    public class AddHolder extends RecyclerView.ViewHolder {
        CheckBox cb;

        public AddHolder(View itemView) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.add_cb);

        }
    }

    public interface cardItemListener {
        void onItemCheck(BankCardInfo card);

        void onAddItemClick();
    }
}
