/*
 * RecyclerView adapter with one row per MotionService. Each row shows a progress bar of remaining
 * over total count, a remaining/total message, and the start-end date range in yyyy.MM.dd form.
 * The adapter keeps its own item list, which notifyDataSetChanged(List) replaces in full after
 * each load.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.motion.MotionService;
import com.melsatra.mynetvue4.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger LOG = LoggerFactory.getLogger(PurchaseHistoryAdapter.class.getSimpleName());
    /**
     * notifyDataSetChanged(List) copies into this list, while setItemList puts the caller's list
     * object itself in place.
     */
    private List<MotionService> mItemList = new ArrayList<>();
    private Context             mContext;
    /**
     * The last position reports TYPE_FOOT and every other position TYPE_NORMAL; getNormalType
     * exposes TYPE_NORMAL for the presenter's pool size.
     */
    private static final int    TYPE_FOOT            = 2;
    private static final int    TYPE_NORMAL          = 3;
    private static final SimpleDateFormat formatter  = new SimpleDateFormat("yyyy.MM.dd");

    public PurchaseHistoryAdapter(Context context, DeviceManager manager) {
        this.mContext     = context;
    }
    /**
     * Clears the list, copies the new items in, then refreshes; the argument must be non-null for
     * addAll.
     */
    public void notifyDataSetChanged(List<MotionService> list) {
        this.mItemList.clear();
        this.mItemList.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemList(List<MotionService> list) {
        this.mItemList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // With one item, position 0 is both first and last, so it reports TYPE_FOOT.
        if (position == getItemCount()-1) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read here, so both types inflate the same row layout, with no parent
        // passed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_history, null);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordHolder recordHolder               = ((RecordHolder) holder);
        if (mItemList.isEmpty()) {
            return;
        }

        // Positions outside the list return without binding anything.
        if (position >= mItemList.size() || position < 0) {
            return;
        }
        final MotionService service               = mItemList.get(position);
        // Float division keeps fractions, e.g. 3 of 10 gives 30 and 1 of 3 gives 33 after the int
        // cast; a zero total shows 0 rather than dividing by zero.
        int progress = service.totalCount != 0 ? (int) (((float)service.remainCount/(float)service.totalCount) * 100): 0;
        recordHolder.progressBar.setProgress(progress);
        recordHolder.messageTv.setText(mContext.getString(R.string.motion_call_purchase_message, service.remainCount, service.totalCount));
        recordHolder.timeTv.setText(formatter.format(service.startTime) + "-" + formatter.format(service.endTime));
    }

    @Override
    public int getItemCount() {
        return this.mItemList.size();
    }

    protected int getNormalType() {
        return TYPE_NORMAL;
    }

    /**
     * Looks up the three row views once, when the holder is created.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        TextView        timeTv;
        TextView        messageTv;
        ProgressBar     progressBar;
        public RecordHolder(View itemView) {
            super(itemView);
            timeTv                  = ((TextView) itemView.findViewById(R.id.time_tv));
            messageTv               = ((TextView) itemView.findViewById(R.id.message_tv));
            progressBar             = ((ProgressBar) itemView.findViewById(R.id.history_progressBar));
        }
    }
}
