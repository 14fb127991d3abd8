/*
 * Page adapter for a ViewPager of device pages. Each NVLocalDeviceNode in data gets a
 * VueBellDeviceItemViewHolder, cached in itemMap by serial number, that shows the device's last
 * screenshot, battery icon and online state, and opens the live player on tap. Each node gets its
 * holder as item listener, and the holder reports node updates back to this adapter, which posts
 * notifyDataSetChanged to the main looper. Because getItemPosition returns POSITION_NONE, every
 * notify makes the pager destroy and re-create its pages from the cached holders. destroyItem
 * detaches a holder's listener so that a removed page stops triggering refreshes.
 */
package com.melsatra.mynetvue4.ui.home.vuebell;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsatra.client.packet.rest.local.device.INvLocalDeviceNodeListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.camera.player.live.NvUiCameraLivePlayerActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.view.loadImage.LoadImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeDeviceAdapter extends PagerAdapter implements DeviceItemStateChangedListener {
    private static final Logger LOG = LoggerFactory.getLogger(HomeDeviceAdapter.class.getSimpleName());

    /**
     * Used as both size arguments for the image in the upgrading dialog.
     */
    private static final int DIALOG_IMAGE_SIZE = 80;

    private final BaseActivity context;

    /**
     * Holds the views of one device page and forwards node updates to its listener.
     */
    protected static class VueBellDeviceItemViewHolder implements INvLocalDeviceNodeListener {
        View      root;
        LoadImage imageView;
        ImageView powerPercentView;
        ImageView offlineImage;

        /**
         * Page index last given by setStateChangedListener; updateUI also uses it as the image
         * view's id.
         */
        int position;
        private DeviceItemStateChangedListener listener;

        /**
         * Inflates the page without a parent, so the adapter adds it to the container itself; the
         * root's tag points back at this holder so destroyItem can find it from the view.
         */
        public VueBellDeviceItemViewHolder(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_home_viewpager, null, false);
            imageView = (LoadImage) view.findViewById(R.id.device_image_view);
            powerPercentView = (ImageView) view.findViewById(R.id.power_view);
            offlineImage = (ImageView) view.findViewById(R.id.online_view);
            imageView.setBackground(null);
            root = view;
            root.setTag(this);
        }

        void setStateChangedListener(DeviceItemStateChangedListener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void onDeviceNodeUpdated(NVLocalDeviceNode node) {
            // A holder whose listener was cleared by destroyItem ignores node updates.
            if(null != listener) {
                listener.onDeviceItemStateChanged(this);
            }
        }

        public void updateUI(BaseActivity context, NVLocalDeviceNode node) {
            // setImageForLocal later sets FIT_XY over this FIT_CENTER, so FIT_XY is the scale type
            // that stays.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setId(this.position);
            setImageForLocal(context, node, imageView);
            setDeviceOnClickListener(context, node, imageView);
            showPowerPercent(powerPercentView, node);
            setOfflineView(offlineImage, imageView, node);
        }
    }

    /**
     * Replaced as a whole by notifyDataSetChanged(list); a null list becomes an empty immutable
     * list.
     */
    private List<NVLocalDeviceNode> data = new ArrayList<>();
    /**
     * Cache of holders keyed by serial number, emptied whenever a new list is set so holders are
     * not reused across lists.
     */
    private Map<String, VueBellDeviceItemViewHolder> itemMap = new HashMap<>();
    private final UiHandler uiHandler;

    public HomeDeviceAdapter(BaseActivity c) {
        context = c;
        uiHandler = new UiHandler();
    }

    public void notifyDataSetChanged(List<NVLocalDeviceNode> list) {
        if(null == list) {
            data = Collections.emptyList();
        } else {
            data = list;
        }
        itemMap.clear();
        notifyDataSetChanged();
    }

    public List<NVLocalDeviceNode> getData() {
        return data;
    }

    /**
     * Returns the index of the node with this deviceID, or 0 when deviceId is -1 or no node
     * matches; with ids [7, 9], 9 gives 1 and 3 gives 0.
     */
    public int getNodePositionById(long deviceId) {
        if (-1 == deviceId) {
            return 0;
        }
        for (int i = 0; i < data.size(); i++) {
            NVLocalDeviceNode node = data.get(i);
            if (deviceId == node.deviceID) {
                return i;
            }
        }
        return 0;
    }

    public NVLocalDeviceNode getNode(int position) {
        return data.get(position);
    }

    /**
     * Falls back to the first node when no id matches, and returns null only when data is empty.
     */
    public NVLocalDeviceNode getNodeByDeviceId(long deviceId) {
        for (NVLocalDeviceNode node : data) {
            if (deviceId == node.deviceID) {
                return node;
            }
        }
        return data.isEmpty() ? null : data.get(0);
    }

    @Override
    public int getCount() {
        return null == data ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by their root view, which instantiateItem returns as the key
        // object.
        return view == (View)object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        NVLocalDeviceNode deviceNode = data.get(position);
        String serialNumber = deviceNode.getSerialNumber();
        // Reuses the holder cached for this serial number, so two nodes with the same serial share
        // one holder.
        VueBellDeviceItemViewHolder itemView = itemMap.get(serialNumber);
        if(null == itemView) {
            itemView = new VueBellDeviceItemViewHolder(context);
            itemMap.put(serialNumber, itemView);
        }
        // Registers the holder as the node's item listener so that node updates reach
        // onDeviceNodeUpdated.
        deviceNode.setItemListener(itemView);

        itemView.updateUI(context, deviceNode);
        // Re-attaches this adapter as listener, undoing the null set by destroyItem.
        itemView.setStateChangedListener(this, position);
        // A cached root may still be attached, and adding a view that already has a parent throws
        // IllegalStateException, so the root is added only when it is detached.
        if(null == itemView.root.getParent()) {
            container.addView(itemView.root);
        }
        return itemView.root;
    }

    @Override
    public void onDeviceItemStateChanged(VueBellDeviceItemViewHolder itemViewHolder) {
        // Posts to the main looper so the refresh runs on the main thread whichever thread
        // delivered the update; the position is only logged, and the whole pager is refreshed.
        uiHandler.post(() -> {
            int position = itemViewHolder.position;
            LOG.debug("device updated: pos:{}", position);
            notifyDataSetChanged();
        });
    }

    private static void showPowerPercent(ImageView powerPercentView, NVLocalDeviceNode node) {
        powerPercentView.setVisibility(node.supportBattery() ? View.VISIBLE : View.GONE);
        // Battery bands: above 0 and below 5 is level 1, 5 to 44 is level 2, 45 to 59 is level 3,
        // 60 to 89 is level 4, and anything else, including 0, negatives and 90 upward, shows
        // level 5. For example, 50 gives battery_3_m.
        if (node.powerPercent < 5 && node.powerPercent > 0) {
            powerPercentView.setImageResource(R.drawable.battery_1_m);
        } else if (node.powerPercent < 45 && node.powerPercent >= 5) {
            powerPercentView.setImageResource(R.drawable.battery_2_m);
        } else if (node.powerPercent < 60 && node.powerPercent >= 45) {
            powerPercentView.setImageResource(R.drawable.battery_3_m);
        } else if (node.powerPercent < 90 && node.powerPercent >= 60) {
            powerPercentView.setImageResource(R.drawable.battery_4_m);
        } else {
            powerPercentView.setImageResource(R.drawable.battery_5_m);
        }
    }

    private static void setOnlineStatusFromSeverView(ImageView onlineView, ImageView deviceImageView, NVLocalDeviceNode node) {
        if (node.isOnline()) {
            onlineView(onlineView, deviceImageView);
        } else {
            offlineView(onlineView, deviceImageView);
        }
    }

    public static void onlineView(ImageView onlineView, ImageView deviceImageView) {
        deviceImageView.clearColorFilter();
        onlineView.setVisibility(View.GONE);
    }


    private static void offlineView(ImageView onlineView, ImageView deviceImageView) {
        // Offline pages tint the device image with a color filter and show the offline marker;
        // onlineView clears both.
        deviceImageView.setColorFilter(Color.parseColor("#77000000"));
        onlineView.setVisibility(View.VISIBLE);
    }

    private static void setOfflineView(ImageView onlineView, ImageView deviceImageView, NVLocalDeviceNode node) {
        // Battery devices that are not charging are always drawn as online; charging battery
        // devices and devices without a battery follow isOnline.
        if (node.supportBattery()) {
            if (!node.charging) {
                onlineView(onlineView, deviceImageView);
            } else {
                setOnlineStatusFromSeverView(onlineView, deviceImageView, node);
            }
        } else {
            setOnlineStatusFromSeverView(onlineView, deviceImageView, node);
        }
    }

    private static void setImageForLocal(Context context, NVLocalDeviceNode deviceNode, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The screenshot path comes from getPath, and vuebell_default is the fallback image passed
        // to the loader.
        NVUtils.loadImage(imageView, getPath(context, deviceNode), R.drawable.vuebell_default);
    }

    private static void setDeviceOnClickListener(final BaseActivity mActivity, NVLocalDeviceNode deviceNode, final View imageView) {
        // The node is kept in the view's tag and read back at click time, so a click acts on the
        // node that was bound last.
        imageView.setTag(deviceNode);
        imageView.setOnClickListener(view -> {
            if (view.getTag() == null) {
                return;
            }

            NVLocalDeviceNode localNode = (NVLocalDeviceNode) view.getTag();
            // A device that is upgrading shows an explanatory dialog instead of opening the live
            // player.
            if (localNode.isUpgrading()) {
                LOG.warn("{}, {}", localNode.getSerialNumber(), mActivity.getString(R.string.device_update_tips));
                NVDialogFragment dialogFragment = NVDialogFragment.newInstance(mActivity,
                        mActivity.getString(R.string.device_update_tips),
                        R.drawable.upgrading_icon,
                        HomeDeviceAdapter.DIALOG_IMAGE_SIZE, HomeDeviceAdapter.DIALOG_IMAGE_SIZE);
                dialogFragment.setNeutralButton(R.string.dialog_got_it);
                DialogUtils.showDialogFragment(mActivity, dialogFragment);
                return;
            }

            NvUiCameraLivePlayerActivity.start(mActivity, localNode);
        });
    }


    public static String getPath(Context context, NVLocalDeviceNode deviceNode) {
        return NVUtils.getDeviceLastScreenshotPath(context, deviceNode.getSerialNumber());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The holder's listener is cleared before the view is removed so that an off-screen page
        // no longer triggers refreshes; the holder stays in itemMap for reuse.
        View view = (View)object;
        Object item = view.getTag();
        if(item != null && item instanceof VueBellDeviceItemViewHolder) {
            ((VueBellDeviceItemViewHolder) item).setStateChangedListener(null, position);
        }
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on each
        // notifyDataSetChanged, so each notify rebinds all pages.
        return POSITION_NONE;
    }

    private static class UiHandler extends Handler {
        public UiHandler() {
            // Bound to the main looper, so posted work runs on the main thread.
            super(Looper.getMainLooper());
        }
    }
}
