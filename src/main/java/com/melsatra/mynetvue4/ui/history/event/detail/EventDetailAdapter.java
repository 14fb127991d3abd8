/*
 * Pages through a list of alarm events in a ViewPager, one zoomable photo page per event. Each
 * page is inflated from a data-bound layout and filled with the event's high-definition picture.
 * The picture is resolved against the model's device node through the storage client manager. Each
 * page also gets a click handler that opens the full-screen image viewer on the local file path of
 * that picture. The list is replaced wholesale by notifyDataSetChanged(List), and getItemPosition
 * returns POSITION_NONE, so every page is rebuilt after such a replacement.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.PhotoItemBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.localmedia.ImageViewerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventDetailAdapter extends PagerAdapter {
    private final static Logger LOG = LoggerFactory.getLogger(EventDetailAdapter.class.getSimpleName());
    /**
     * Replaced by reference in notifyDataSetChanged(List), not copied, so later changes the caller
     * makes to that list show through here.
     */
    private List<NVLocalDeviceAlarmEvent> data = new ArrayList<>();
    private Activity activity;
    private EventDetailModelInterface mModel;
    private AmazonClientManager amazonClientManager;

    public EventDetailAdapter(Activity activity, EventDetailModelInterface eventDetailModel, AmazonClientManager amazonClientManager) {
        this.activity = activity;
        this.mModel = eventDetailModel;
        this.amazonClientManager = amazonClientManager;
    }

    /**
     * Swaps the backing list and asks the pager to redraw. Because of POSITION_NONE, every
     * existing page is destroyed and instantiated again.
     */
    public void notifyDataSetChanged(List<NVLocalDeviceAlarmEvent> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<NVLocalDeviceAlarmEvent> getData() {
        // Wraps the list held at call time. A later notifyDataSetChanged(List) reassigns the
        // field, so a view returned earlier keeps showing the old list.
        return Collections.unmodifiableList(data);
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
     */
    public NVLocalDeviceAlarmEvent getEvent(int pos) {
        return data.get(pos);
    }

    @Override
    public int getCount() {
        // A null list is shown as zero pages instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NVLocalDeviceAlarmEvent event = data.get(position);

        // Inflated without a parent and not attached, because the root is added to the container
        // explicitly below, as instantiateItem must do.
        PhotoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_photo, null, false);
        setImageForLocal(event, binding.image);
        setDeviceOnClickListener(event, binding.image);

        container.addView(binding.getRoot());
        // The page's root view is itself the key object, which isViewFromObject compares by
        // identity and destroyItem removes.
        return binding.getRoot();
    }

    private void setImageForLocal(NVLocalDeviceAlarmEvent event, PhotoView image) {
        // FIT_XY stretches the picture to fill the page whatever its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        NVLocalDeviceNode node = mModel.getNode();
        if (mModel == null || node == null) {
            LOG.warn("invalid arg: node:{}", node == null);
            return;
        }
        // The node is read from the model each time a page is built, so a setNode call only
        // affects pages instantiated afterwards.
        HistoryUtils.displayHistoryHighDefinitionPicture(activity, image, amazonClientManager, node, event.pic);
    }

    private void setDeviceOnClickListener(NVLocalDeviceAlarmEvent event, ImageView image) {
        image.setOnClickListener(v -> {
            // The path is resolved when the user clicks, using the model's current node, so it can
            // differ from the node used when the page was drawn.
            String path = getPicturePath(mModel.getNode(), event);
            Context context = v.getContext();
            if (context == null) {
                return;
            }
            // The viewer gets a one-element list holding only this picture, starting at index 0.
            ImageViewerActivity.Companion.start(context, Collections.singletonList(path), 0, 0, 0);
        });
    }

    private String getPicturePath(com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode node, NVLocalDeviceAlarmEvent event) {
        // The storage key is built from the node and the event's pic name, then mapped to the
        // local file path for that key.
        String key = AmazonUtils.getKeyOfPic(node, event.pic);
        return HistoryUtils.getAlarmEventFilePath(key);
    }

    private List<String> getPictureList(com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode node) {
        List<String> list = new ArrayList<>();
        for (NVLocalDeviceAlarmEvent e : data) {
            list.add(getPicturePath(node, e));
        }
        return list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every page as gone on notifyDataSetChanged, so it calls
        // instantiateItem again instead of reusing stale views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
