/*
 * Lists the users a device is shared with in a RecyclerView, followed by one trailing footer row
 * for adding a user. The item count is the list size plus one and the last position is the footer,
 * so user rows map index for index onto the list. A delete-mode flag switches each user row
 * between an avatar and a checkbox. Checkbox taps and the footer's add tap go to a registered
 * listener, which decides what to delete or add. The replace, remove and add methods each refresh
 * the whole list.
 */
package com.melsatra.mynetvue4.ui.share;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.CircleImageView;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static Logger LOG = LoggerFactory.getLogger(SharedAdapter.class.getSimpleName());

    /**
     * View type values for the trailing footer row and for user rows.
     */
    private static final int TYPE_FOOT = 2;
    private static final int TYPE_NORMAL = 3;

    protected BaseActivity              mContext;
    protected View                      mFooterView;
    private List<NVDeviceSharing>       mItemList  = new ArrayList<NVDeviceSharing>();
    private boolean                     isDelModel = false; //是否在删除模式
    shareItemListener                   listener;
    AmazonClientManager                 mAmazonClientManager;
    /**
     * Callbacks for a user row's checkbox tap, which passes that row's user, and for the footer's
     * add tap.
     */
    public interface shareItemListener{
        void onItemChcek(NVDeviceSharing item);
        void onAddItenClick();
    }

    /**
     * The device manager argument is accepted but not kept.
     */
    public SharedAdapter(BaseActivity context, AmazonClientManager amazonClientManager, DeviceManager _deviceManager) {
        mContext = context;
        mAmazonClientManager = amazonClientManager;
    }

    public void setShareItemListener(shareItemListener listener){
        this.listener=listener;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen until the next call.
     */
    public void notifyDataSetChanged(List<NVDeviceSharing> items) {
        mItemList.clear();
        mItemList.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Keeps delete mode on while any users remain and turns it off once the list is empty. Returns
     * true when no shared users are left.
     */
    public boolean removeNotifyDataSetChanged(NVDeviceSharing item) {
        mItemList.remove(item);
        if(mItemList.isEmpty()){
            isDelModel = false;
        }else {
            isDelModel = true;
        }
        this.notifyDataSetChanged();
        return mItemList.isEmpty();
    }

    /**
     * Adding always leaves delete mode. Once the add succeeds the list is non-empty, so the result
     * is false.
     */
    public boolean addNotifyDataSetChanged(NVDeviceSharing item) {
        mItemList.add(item);
        isDelModel = false;
        this.notifyDataSetChanged();
        return mItemList.isEmpty();
    }

    /**
     * Inflates the footer with the share tip, formatted with the app name, and a button that opens
     * the explanatory dialog. It must run before the footer row is created.
     */
    public void setFooterView() {
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_shared_users_add, null);
        TextView tips = (TextView) mFooterView.findViewById(R.id.add_tips);
        String addTips =mContext.getString(R.string.device_share_tips, mContext.getString(R.string.app_name));
        tips.setText(addTips);
        mFooterView.findViewById(R.id.my_tips_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogTips();
            }
        });
        // The footer always sits at the last position, getItemCount() - 1, so that is the position
        // announced.
        notifyItemInserted(getItemCount() - 1);

    }

    /**
     * Both format arguments of the dialog text are the app name. The confirm button's own click
     * handler does nothing.
     */
    private void showDialogTips() {
        String appName =mContext.getString(R.string.app_name);
        String tips = mContext.getString(R.string.device_share_dialog_tips, appName, appName);
        NVDialogFragment dialog =NVDialogFragment.newInstanceWithStyleAndLayout(mContext, null, tips
                , R.style.CommonDialogStyle, R.layout.add_device_image_diaglog_view)
                .setNeutralButton(R.string.form_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {}
                }, true);
        DialogUtils.showDialogFragment(mContext, dialog);
    }

    /**
     * Unlike notifyDataSetChanged(List), this keeps the caller's list object itself, so later
     * edits to it show through. It also does not refresh the view.
     */
    public void setItemList(List<NVDeviceSharing> list) {
        mItemList = list;
    }


    /**
     * Rebinds every row so checkboxes and avatars swap at once.
     */
    public void setMode(boolean isDel) {
        this.isDelModel = isDel;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three shared users the count is 4, so positions 0 to 2 are users and 3 is the
        // footer. With none, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add layout is used only if setFooterView has already built mFooterView; otherwise
        // the footer type gets a user-row layout.
        if (mFooterView != null && viewType == TYPE_FOOT) {
            return new AddHolder(mFooterView);
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_share_user, null);
        return new ShareHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer binds nothing from the list; its checkbox only forwards the tap to the
        // listener.
        if (holder  instanceof AddHolder) {
            ((AddHolder)holder).cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null) {
                        listener.onAddItenClick();
                    }
                }
            });
        } else {
            final ShareHolder shareHolder = (ShareHolder) holder;
            NVDeviceSharing item = mItemList.get(position);
            // Rows are recycled, so the check state is cleared on every bind.
            shareHolder.cb.setChecked(false);
            // In delete mode the checkbox replaces the avatar; otherwise the avatar shows and the
            // checkbox is gone.
            shareHolder.cb.setVisibility(isDelModel ? View.VISIBLE : View.GONE);
            shareHolder.head.setVisibility(!isDelModel ? View.VISIBLE : View.GONE);
            shareHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap starts the delete, so the box does not stay checked.
                    shareHolder.cb.setChecked(false);
                    if (listener != null) {
                        // The user is looked up in the list when the tap happens, using the
                        // position captured when the row was bound.
                        listener.onItemChcek(mItemList.get(position));
                    }
                }
            });
            shareHolder.shareTV.setText(item.toUsername);
            setImage(item, shareHolder.head, position);
        }
    }

    /**
     * Uses the held activity as the context and falls back to the avatar view's own context if
     * none is held.
     */
    private void setImage(NVDeviceSharing item, CircleImageView head, int position) {
        Context context = null;
        if (mContext != null) {
            context = mContext;
        } else {
            context = head.getContext();
        }
        // The default head is set first, so a recycled row for a user with no icon shows the
        // default rather than the previous user's picture.
        head.setImageResource(R.drawable.head);
        if (item == null || TextUtils.isEmpty(item.icon)) {
            LOG.warn("invalid arg: icon:{}", item == null ? null : item.icon);
            return;
        }
        LOG.info("user:{}, avatar:{}", item.toUsername, item.icon);
        // Passes the icon and the Amazon client manager to HistoryUtils, which sets the avatar on
        // the view.
        HistoryUtils.displaySharedUserAvatar(context, head, mAmazonClientManager, item.icon);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so the count is at least 1 even when no one is shared.
        return mItemList.size() + 1;
    }

    /**
     * Gives subclasses the user-row view type value.
     */
    protected int getNormalType() {
        return TYPE_NORMAL;
    }

    /**
     * View holder for one shared user: the name, the delete checkbox and the avatar.
     */
    public class ShareHolder extends RecyclerView.ViewHolder {
        TextView shareTV;
        CheckBox cb;
        CircleImageView head;

        public ShareHolder(View itemView) {
            super(itemView);
            shareTV = itemView.findViewById(R.id.share_name_tv);
            cb = itemView.findViewById(R.id.share_cb);
            head = itemView.findViewById(R.id.head);
        }
    }

    /**
     * View holder for the footer; the add checkbox is its only bound view.
     */
    public class AddHolder extends RecyclerView.ViewHolder {
        CheckBox cb;

        public AddHolder(View footView) {
            super(footView);
            cb = footView.findViewById(R.id.add_cb);
        }
    }

}
