/*
 * Binds alarm events to the tiles of the event grid. Each tile is a data-bound item whose
 * presenter and event variables are set on bind. It first shows a default drawable, then requests
 * a centre-cropped thumbnail using a bucket and key derived from the node and the event's pic. The
 * activity replaces the list and the all-loaded flag through setEventList, and its scroll listener
 * reads that flag to decide whether to load more.
 */
package com.melsatra.mynetvue4.ui.history.event.ii;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.EventListItemBinding;
import com.melsatra.mynetvue4.ui.history.pojo.HistoryImageType;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.BindingHolder> {

    private final static Logger LOG = LoggerFactory.getLogger(EventListAdapter.class.getSimpleName());

    /**
     * true stops the activity's scroll listener from asking for more events.
     */
    public ObservableBoolean mIsAllEventLoaded = new ObservableBoolean(false);

    private List<NVLocalDeviceAlarmEvent> mEventList = new ArrayList<>();

    private final NVLocalDeviceNode mNode;
    private final AmazonClientManager mAmazonClientManager;
    private final EventListPresenterInterface mPresenter;

    public EventListAdapter(AmazonClientManager amazonClientManager, NVLocalDeviceNode node, EventListPresenterInterface presenter) {
        mAmazonClientManager = amazonClientManager;
        mNode       = node;
        mPresenter  = presenter;
    }

    /**
     * Stores the list by reference and does not notify. The caller must call notifyDataSetChanged
     * afterwards, as the activity's onComplete does.
     */
    public void setEventList(List<NVLocalDeviceAlarmEvent> list, boolean isAllEventLoaded) {
        mEventList = list;

        mIsAllEventLoaded.set(isAllEventLoaded);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.event_list_item, parent, false);
        BindingHolder viewHolder = new BindingHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final Context context = holder.getBinding().getRoot().getContext();
        ImageView image = holder.getBinding().item;
        holder.getBinding().setPresenter(mPresenter);
        NVLocalDeviceAlarmEvent event = mEventList.get(position);
        holder.getBinding().setEvent(mEventList.get(position));
        LOG.info("motion: {} ", FastJSONUtils.toJSONString(event));
        // Resets the tile to the default drawable before the thumbnail loads, so a recycled tile
        // does not keep showing the previous event's picture.
        image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.event_image_default));
        if (event != null) {
            // The pair's first value is the bucket and its second is the object key.
            Pair<String, String> pair = HistoryUtils.getBucketAndKey(mNode, event.pic);
            String bucket = pair.getFirst();
            String key = pair.getSecond();
            LOG.info("SMALL: {}:{}", bucket, key);
            HistoryUtils.displayHistoryThumbnail(context, image, mAmazonClientManager, HistoryImageType.CENTER_CROP, bucket, key);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Keeps the item binding so binding a tile needs no view lookups. onCreateViewHolder sets the
     * binding right after construction, and it is null until then.
     */
    static class BindingHolder extends RecyclerView.ViewHolder {

        private EventListItemBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public EventListItemBinding getBinding() {
            return binding;
        }

        public void setBinding(EventListItemBinding binding) {
            this.binding = binding;
        }
    }
}
