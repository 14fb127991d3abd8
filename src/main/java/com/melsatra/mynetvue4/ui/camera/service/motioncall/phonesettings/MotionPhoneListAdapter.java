/*
 * Backs the phone list with a RecyclerView whose rows are the phone entries followed by one
 * trailing "add" row. The presenter replaces or edits the backing list through the notify helpers
 * and switches between view mode and delete mode with setMode. It receives row taps through
 * phoneItemListener: a tap on the add row asks for a new number, and a tap on a row's checkbox
 * asks to delete that phone. In delete mode each row shows its checkbox in place of its image.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.motion.PhoneInfo;
import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionPhoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static Logger LOG = LoggerFactory.getLogger(MotionPhoneListAdapter.class.getSimpleName());
    /**
     * These are the view types returned by getItemViewType. The presenter also uses TYPE_NORMAL to
     * size the recycled-view pool.
     */
    private final static int TYPE_FOOT = 2;
    private final static int TYPE_NORMAL = 3;
    private Context mContext;
    private View mFooterView;
    /**
     * List positions match adapter positions, and the footer sits one past the last entry.
     */
    private List<PhoneInfo> mItemList = new ArrayList<>();
    /**
     * When true, rows show the checkbox used for deleting and hide the image.
     */
    private boolean isDelModel = false;
    private phoneItemListener listener;

    /**
     * The device manager argument is not stored.
     */
    public MotionPhoneListAdapter(Context context, DeviceManager deviceManager) {
        mContext = context;
    }

    public void setPhoneItemListener(phoneItemListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given entries into the existing backing list instead of keeping the caller's
     * reference, so later changes to the argument do not show here.
     */
    public void notifyDataSetChanged(List<PhoneInfo> phoneList) {
        mItemList.clear();
        mItemList.addAll(phoneList);
        notifyDataSetChanged();
    }

    /**
     * Uses List.remove(Object), so the entry is matched by equals. If nothing matches, the list
     * stays the same but the view is still redrawn.
     */
    public void removeNotifyDataSetChanged(PhoneInfo phoneInfo) {
        mItemList.remove(phoneInfo);
        notifyDataSetChanged();
    }

    public void addNotifyDataSetChanged(PhoneInfo phoneInfo) {
        mItemList.add(phoneInfo);
        notifyDataSetChanged();
    }

    /**
     * Must run before the footer row is first created, because onCreateViewHolder builds an
     * AddHolder only when this view exists. The inserted position is the last one: with an empty
     * list the count is 1, so position 0 is announced.
     */
    public void setFooterView() {
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_montion_phone_add, null);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Adopts the caller's list as the backing list without copying it or notifying the view. A
     * later notifyDataSetChanged(List) then clears and refills that same list object.
     */
    public void setItemList(List<PhoneInfo> mItemList) {
        this.mItemList = mItemList;
    }

    public void setMode(boolean isDel) {
        isDelModel = isDel;
        notifyDataSetChanged();
    }

    public class PhoneHolder extends RecyclerView.ViewHolder {
        /*** 手机号 */
        TextView phoneTv;
        /*** 删除模式 */
        CheckBox cb;
        ImageView im;


        public PhoneHolder(View itemView) {
            super(itemView);
            phoneTv = (TextView) itemView.findViewById(R.id.phone_tv);
            cb = (CheckBox) itemView.findViewById(R.id.phone_cb);
            im = (ImageView) itemView.findViewById(R.id.phone_im);
        }

    }

    public class AddHolder extends RecyclerView.ViewHolder {

        View addView;

        public AddHolder(View v) {
            super(v);
            addView = v.findViewById(R.id.phone_add);
        }
    }

    /**
     * Example: with two phones the count is 3, so positions 0 and 1 are phone rows and position 2
     * is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mFooterView != null && viewType == TYPE_FOOT) {
            return new AddHolder(mFooterView);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_montion_phone, null);
            return new PhoneHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The footer's click listener is attached again on every bind.
        if (holder instanceof AddHolder) {
            AddHolder item = (AddHolder) holder;
            item.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAddItenClick();
                }
            });
        } else {
            PhoneHolder item = (PhoneHolder) holder;
            final PhoneInfo info = mItemList.get(position);
            // Holders are recycled, so the checked state and the visibility of the checkbox and
            // image are reset on each bind rather than carried over from another row.
            item.cb.setChecked(false);
            item.cb.setVisibility(isDelModel ? View.VISIBLE : View.GONE);
            item.im.setVisibility(isDelModel ? View.GONE : View.VISIBLE);
            item.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone is looked up at click time using the position captured when the
                    // row was bound. The tap starts the delete, so the box does not stay checked.
                    item.cb.setChecked(false);
                    if (listener != null)
                        listener.onItemChcek(mItemList.get(position));
                }
            });
            item.phoneTv.setText(info.phoneNumber);
        }
    }

    @Override
    public int getItemCount() {
        int begin = mItemList.size();
        // The extra slot is for the footer, so the count is never below 1, even when the list is
        // empty.
        return 1 + begin;
    }

    protected int getNormalType() {
        return TYPE_NORMAL;
    }

    /**
     * Row-tap callbacks. The adapter skips both of them while no listener is set.
     */
    public interface phoneItemListener {
        void onItemChcek(PhoneInfo phoneInfo);
        void onAddItenClick();
    }

}
