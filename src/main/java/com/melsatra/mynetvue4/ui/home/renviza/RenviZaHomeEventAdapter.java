/*
 * Backs the home screen's RecyclerView with one row per device item, plus one advertisement row
 * after the last device when any ad is loaded. setItemList replaces the rows, reloads the ads and
 * sorts the list with pinned devices first, then by name. insertItems appends new items. Items
 * report their own changes through onDeviceItemStateChanged, which posts a single-row refresh on
 * the main thread or defers a full refresh until resume(). Binding picks a background per device
 * type and sets up the footer buttons, the event badge and an on/off switch. Image loads compare
 * the row position they captured against the current one through isPositionChanged, so a load for
 * a row that has since moved can be dropped.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeable;
import cn.bingoogolapple.badgeview.BGADragDismissDelegate;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.pojo.NvActivity;
import com.melsatra.client.utils.CompareUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.RenvizaHomeItemBinding;
import com.melsatra.mynetvue4.databinding.ViewHomeListAdvertisementBinding;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.add.DeviceImageLoader;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.ui.utils.PositionMatcher;
import com.melsatra.mynetvue4.utils.AdvertisementUtils;
import com.melsatra.mynetvue4.utils.FirebaseLogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.squareup.picasso.Callback;
import com.melsatra.mynetvue4.utils.PicassoUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenviZaHomeEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DeviceItemStateChangedListener, PositionMatcher {
    /**
     * Device rows use view type TYPE_DATA and their positions equal indexes in mItemList; TYPE_AD
     * is only ever the slot at index mItemList.size().
     */
    private final static int TYPE_DATA = 0;
    private final static int TYPE_AD = TYPE_DATA + 1;
    private static final Logger LOG = LoggerFactory.getLogger(RenviZaHomeEventAdapter.class.getSimpleName());

    /**
     * Held weakly so the adapter does not keep the activity alive; a cleared reference is handled
     * the same way as an activity that is not resumed.
     */
    private final WeakReference<NvActivityTpl> reference;
    private final List<RenviZaHomeItem> mItemList = new ArrayList<>();
    private HomeRenviZaPresenter mPresenter;
    /**
     * Reloaded on every setItemList; a non-empty list adds one extra row at the end, and closing
     * the ad clears it.
     */
    private List<NvActivity> advertisement;

    public RenviZaHomeEventAdapter(NvActivityTpl activity, HomeRenviZaPresenter presenter) {
        this.reference = new WeakReference<>(activity);
        this.mPresenter = presenter;
        // Main-looper handler, so state-change callbacks that arrive on any thread can post their
        // notifyItemChanged calls to the UI thread.
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Holds no state, so one instance serves every footer badge in every row.
     */
    private final static DeviceItemBadgeDismissListener DEVICE_ITEM_BADGE_DISMISS_LISTENER = new DeviceItemBadgeDismissListener();

    private static class DeviceItemBadgeDismissListener implements BGADragDismissDelegate {

        @Override
        public void onDismiss(BGABadgeable badgeable) {
            try {
                // After a drag dismiss, the current badge text is read and shown again, so
                // dragging does not clear the count; any failure is only logged.
                String text = badgeable.getBadgeViewHelper().getBadgeText();
                badgeable.getBadgeViewHelper().showTextBadge(text);
            }catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * Set when a state change arrives while the activity is not in the foreground; resume() turns
     * it into one full refresh.
     */
    private boolean shouldRefreshAfterResume = false;
    private Handler uiHandler;
    /**
     * Stops a second alive check from starting while one is running: the subscribe callback sets
     * it and the completion callback clears it.
     */
    private boolean checkingIoTClientConnection = false;
    /**
     * Applies any deferred full refresh first, then starts a background alive check of the IoT
     * client unless one is already running.
     */
    public void resume() {
        if(shouldRefreshAfterResume) {
            shouldRefreshAfterResume = false;
            notifyDataSetChanged();
        }
        if(!checkingIoTClientConnection) {
            // The check runs on an IO thread; its boolean result is ignored through the empty
            // result handler, and errors are only logged.
            RxJavaUtils.subscribeOnIO(() -> { NvManagers.SERVICE.node().getIoTClientManager().checkAlive(); return true;},
                    d -> checkingIoTClientConnection = true,
                    () -> checkingIoTClientConnection = false,
                    RxJavaUtils.emptyResultHandler(),
                    e -> LOG.error(Throwables.getStackTraceAsString(e)));
        }
    }

    /**
     * Holds both the adapter's own monitor and the list lock while clearing, refilling, reloading
     * the ads and sorting, so readers that lock mItemList never see a half-replaced list.
     */
    protected synchronized void setItemList(List<RenviZaHomeItem> list) {
        synchronized (mItemList) {
            mItemList.clear();
            mItemList.addAll(list);

            // The ads are fetched again here so that getItemCount and getItemViewType match the
            // current ad availability before the full notify in the sort step.
            advertisement = AdvertisementUtils.getAdvertisementsForDeviceList(mPresenter.getContext());
            notifyItemsChangedAfterSorted(mPresenter.getContext());
        }
    }

    /**
     * Adds only items not already in the list and notifies their inserted positions. The new items
     * go at the end and stay unsorted until the next notifyItemsChangedAfterSorted.
     */
    public void insertItems(List<RenviZaHomeItem> list) {
        synchronized (mItemList) {
            try {
                final List<RenviZaHomeItem> newAddedItems = new ArrayList<>();
                for (RenviZaHomeItem item : list) {
                    // contains relies on RenviZaHomeItem equality. Because each accepted item is
                    // added right away, a duplicate inside the incoming list is also skipped.
                    if(mItemList.contains(item)) {
                        LOG.warn("ignore item:{}", item.device.getSerialNumber());
                        continue;
                    }
                    if(mItemList.add(item)) {
                        newAddedItems.add(item);
                    }
                }
                // Positions are looked up after all adds. Appended items sit at consecutive
                // indexes, e.g. a list of 3 plus two new items notifies positions 3 and 4.
                for(RenviZaHomeItem item : newAddedItems) {
                    int pos = mItemList.indexOf(item);
                    if(pos < 0) { continue; }
                    notifyItemInserted(pos);
                }
            }catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    private int getItemPosition(RenviZaHomeItem item) {
        synchronized (mItemList) {
            return mItemList.indexOf(item);
        }
    }

    @Override
    public boolean isPositionChanged(String sn, int pos) {
        synchronized (mItemList) {
            RenviZaHomeItem item =  getItemBySerialNumber(sn);
            if(item == null) {
                return true;
            }
            return mItemList.indexOf(item) != pos;
        }
    }

    @Override
    public void onDeviceItemStateChanged(RenviZaHomeItem item) {
        NvActivityTpl activity = reference.get();
        if(activity == null || activity.isFinishing() || !activity.isActivityResumed()) {
            shouldRefreshAfterResume = true;
            LOG.debug("{}: shouldRefreshAfterResume", item.getSerialNumber());
            return;
        }
        // The position is resolved when the posted task runs, not when it is posted, because the
        // list can be re-sorted or replaced in between.
        this.uiHandler.post(()->{
            try {
                final int pos = getItemPosition(item);
                // The upper bound is getItemCount, which includes the ad slot; indexOf returns -1
                // for a removed item, which the lower bound catches.
                if(pos < 0 || pos >= getItemCount()) {
                    LOG.warn("{}: invalid pos:{}", item.getSerialNumber(), pos);
                    return;
                }

                LOG.debug("{}: notifyItemChanged:{}", item.getSerialNumber(), pos);
                notifyItemChanged(pos);
            }catch (Exception e){
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        });
    }

    /**
     * An unknown device ID falls back to a full refresh; otherwise only the motion-count
     * observable of that row is updated and the row is notified.
     */
    protected void updateDeviceMotionCount(long node, int count) {
        int uIndex = getItemIndexByDeviceId(node);
        if(uIndex < 0) {
            notifyDataSetChanged();
        } else {
            mItemList.get(uIndex).motionEvents.set(count);
            notifyItemChanged(uIndex);
        }
    }

    /**
     * Same flow as updateDeviceMotionCount, but updates the doorbell-ring count.
     */
    protected void updateDeviceRingCount(long node, int count) {
        int uIndex = getItemIndexByDeviceId(node);
        if(uIndex < 0) {
            notifyDataSetChanged();
        } else {
            mItemList.get(uIndex).doorBellEvents.set(count);
            notifyItemChanged(uIndex);
        }
    }

    /**
     * An empty or null serial number returns null without scanning; items with no serial number
     * are skipped, and the first match wins.
     */
    protected RenviZaHomeItem getItemBySerialNumber(final String sn) {
        synchronized (mItemList) {
            if(TextUtils.isEmpty(sn)) {return null;}
            for (RenviZaHomeItem item : mItemList) {
                if (item.getSerialNumber() == null) {
                    continue;
                }
                if (sn.equals(item.getSerialNumber())) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Reads item.device.deviceID for each item, so every item in the list must carry a non-null
     * device; returns the first match or null.
     */
    protected RenviZaHomeItem getItemByID(final long uID) {
        synchronized (mItemList) {
            for (RenviZaHomeItem item : mItemList) {
                if (item.device.deviceID == uID) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * When no item matches, indexOf(null) returns -1 as long as the list holds no null element,
     * and callers treat -1 as not found.
     */
    protected int getItemIndexByDeviceId(final long node) {
        RenviZaHomeItem item = getItemByID(node);
        return mItemList.indexOf(item);
    }

    /**
     * Returns the adapter's own list object, so a caller that changes it must also send the
     * matching notify calls.
     */
    public List<RenviZaHomeItem> getItemList() {
        return mItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_DATA gets the advertisement layout.
        if (viewType == TYPE_DATA) {
            RenvizaHomeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.renviza_home_item, parent, false);
            // The binding is stored on the holder so that bindDeviceItemViewHolder can reach the
            // generated views.
            BindingHolder holder = new BindingHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        } else {
            final ViewHomeListAdvertisementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_home_list_advertisement, parent, false);
            return new AdBindingHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder class; getItemViewType guarantees that an AdBindingHolder is
        // only created for the last slot.
        if (viewHolder instanceof AdBindingHolder) {
            bindADViewHolder((AdBindingHolder) viewHolder);
        } else {
            bindDeviceItemViewHolder((BindingHolder) viewHolder, position);
        }
    }

    /**
     * Here position is a valid mItemList index, because the ad row, when present, is always after
     * the last device.
     */
    private void bindDeviceItemViewHolder(BindingHolder holder, int position) {
        final RenvizaHomeItemBinding binding = holder.getBinding();
        final Context context = binding.getRoot().getContext();
        final RenviZaHomeItem item = mItemList.get(position);
        // Records the bind position and registers this adapter, so later item changes come back
        // through onDeviceItemStateChanged.
        item.setPosition(position);
        item.setStateChangedListener(this);
        binding.setItem(item);
        binding.setPresenter(mPresenter);
        updateListItemFooterBar(context, binding, item, position);
        updateListItemUI(binding, item);

        // Sockets and bulbs get an on/off drawable with the mask hidden; every other type is
        // treated as a camera and gets its snapshot background.
        DeviceType deviceType = DeviceType.getDeviceType(context, item.device);
        if (deviceType == DeviceType.SOCKET) {
            final int iconId = item.device.switchOn? R.drawable.home_item_bg_socket_on : R.drawable.home_item_bg_socket_off;
            mItemList.get(position).isMaskShow.set(false);
            PicassoUtils.with(context).load(iconId).noFade().into(createTarget(binding, item, position));
        } else if(deviceType == DeviceType.BULB) {
            NvIotSmartLight light = item.device.getSmartLight();
            // A bulb with no smart-light state is shown as off.
            final int iconId = (light != null && light.isOn())? R.drawable.home_item_bg_bulb_on: R.drawable.home_item_bg_bulb_off;
            mItemList.get(position).isMaskShow.set(false);
            PicassoUtils.with(context).load(iconId).noFade().into(createTarget(binding, item, position));
        } else {
            loadCameraBg(context, binding, item, position);
        }

        // The device type icon appears only in UI debug mode; otherwise its bitmap is cleared so a
        // recycled view does not keep an old icon.
        if(PreferencesUtils.isAppUIDebugEnabled(context)) {
            item.typeVisible.set(true);
            loadDeviceTypeIcon(binding, item, deviceType, position);
        }else{
            item.typeVisible.set(false);
            binding.deviceType.setImageBitmap(null);
        }
    }

    /**
     * Logs a show event on every bind, wires the close button and picks one ad at random.
     */
    private void bindADViewHolder(AdBindingHolder holder) {
        final ViewHomeListAdvertisementBinding binding = holder.binding;
        FirebaseLogUtils.logEvent(binding.getRoot().getContext(), "homeAdShow");
        binding.close.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                FirebaseLogUtils.logEvent(binding.getRoot().getContext(), "homeAdClose");
                binding.getRoot().setVisibility(View.GONE);
                // Clearing the shared list makes showAd() false, so later getItemCount calls leave
                // out the ad slot, whose removal is notified here.
                if (advertisement != null) {
                    advertisement.clear();
                    notifyItemRemoved(mItemList.size());
                }
                // Reports the dismissal to AdvertisementUtils after the row is hidden.
                AdvertisementUtils.dismiss(mPresenter.getContext());
            }
        });
        // The ad is picked again on every bind, so a rebind can show a different ad from the list.
        final NvActivity activity = selectAd();
        if (activity != null) {
            LOG.info("show activity: {}", activity);
            // Made visible again explicitly, because the close button or an earlier bind with no
            // ad may have left this recycled view GONE.
            binding.getRoot().setVisibility(View.VISIBLE);
            PicassoUtils.with(mPresenter.getContext())
                    .load(activity.getImageUrl())
                    .fit()
                    .into(binding.image, new Callback() {
                        @Override
                        public void onSuccess() {
                            LOG.info("ad load success");
                        }

                        @Override
                        public void onError(Exception e) {
                            LOG.warn("ad load failed");
                        }
                    });

            binding.image.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    FirebaseLogUtils.logEvent(binding.getRoot().getContext(), "homeAdClick");
                    // The click uses the ad picked in this bind and opens its target URL in a
                    // browser through IntentBuilder.
                    IntentBuilder.browse(mPresenter.getContext(), activity.getTargetUrl());
                }
            });
        } else {
            LOG.warn("selected null activity");
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    private PreviewTarget createTarget(RenvizaHomeItemBinding binding, RenviZaHomeItem item, int pos) {
        return createTarget(binding, item, pos, null);
    }

    private PreviewTarget createTarget(RenvizaHomeItemBinding binding, RenviZaHomeItem item, int pos, final PreviewTargetHandler failHandler) {
        // Every preview target draws into bgImage and uses isPositionChanged to drop results for
        // rows that have moved; failHandler is null for the shorter overload.
        return new PreviewTarget(binding.bgImage, item, pos, this::isPositionChanged, failHandler);
    }

    private void loadCameraBg(Context context, RenvizaHomeItemBinding binding, RenviZaHomeItem item, int pos) {
        // Camera rows use the blurred snapshot stored for the serial number. If that file exists
        // the mask is shown over it; if not, the default background is loaded.
        final String bgPath = NVUtils.getPictureBlurPath(context, item.getSerialNumber());
        if(isBgImageExist(bgPath)) {
            // The cache key combines the path and the file's last-modified time, e.g. path
            // "/x/a.jpg" modified at 1000 gives "/x/a.jpg1000", so rewriting the file forces a
            // fresh decode.
            final String bgStableKey = bgPath + (new File(bgPath)).lastModified();
            synchronized (mItemList) {
                if (pos >= 0 && pos < mItemList.size()) {
                    mItemList.get(pos).isMaskShow.set(true);
                }
            }
            // On failure the fallback uses cPos, the position reported back by the target, which
            // may differ from the pos captured here.
            PreviewTarget target = createTarget(binding, item, pos, (v, e, cPos) ->{
                LOG.warn("load camera bg failed, setup default bg: lastPos:{}, pos:{}", cPos, pos);
                loadCameraDefaultBg(context, binding, cPos);
            });
            PicassoUtils.with(context).load(new File(bgPath)).stableKey(bgStableKey).noFade().into(target);
        } else {
            loadCameraDefaultBg(context, binding, pos);
        }
    }

    private void loadCameraDefaultBg(Context context, RenvizaHomeItemBinding binding, int pos) {
        synchronized (mItemList) {
            // An out-of-range position skips both the mask reset and the image load, so the view
            // keeps whatever it showed before.
            if (pos >= 0 && pos < mItemList.size()) {
                mItemList.get(pos).isMaskShow.set(false);
                PicassoUtils.with(context).load(R.drawable.renviza_default).noFade().fit().into(binding.bgImage);
            }
        }
    }
    /**
     * An offline device gets saturation 0, which makes the background greyscale. An online device
     * gets the identity matrix, which also removes the grey from a recycled view; only online rows
     * bring the title layout to the front.
     */
    private void updateListItemUI(RenvizaHomeItemBinding binding, RenviZaHomeItem item) {
        final  boolean newState = item.isOnline.get();
        ColorMatrix cm = new ColorMatrix();
        if (!newState) {
            cm.setSaturation(0);
        }
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
        binding.bgImage.setColorFilter(cf);
        if(newState) {
            binding.mainTitleLayout.bringToFront();
        }
    }

    private void updateListItemFooterBar(Context context, RenvizaHomeItemBinding binding, RenviZaHomeItem item, int pos) {
        final DeviceType deviceType = DeviceType.getDeviceType(context, item.device);
        // ESP devices show only the right switch. Other devices show the history button always,
        // the playback button only when playback is supported, and no switch. Settings is always
        // visible.
        int sVisible, rVisible, rightVisible;
        boolean espDeviceFlag = deviceType.isESPDevice();
        if (espDeviceFlag) {
            sVisible = View.GONE;
            rVisible = View.GONE;
            rightVisible = View.VISIBLE;
        } else {
            sVisible = item.device.supportPlayback()?View.VISIBLE:View.GONE;
            rVisible = View.VISIBLE;
            rightVisible = View.GONE;
        }

        binding.devicePlaybackEntry.setVisibility(sVisible);
        binding.deviceHistoryEvents.setVisibility(rVisible);
        binding.deviceSettings.setVisibility(View.VISIBLE);

        binding.deviceSettings.setDragDismissDelegate(DEVICE_ITEM_BADGE_DISMISS_LISTENER);
        binding.deviceHistoryEvents.setDragDismissDelegate(DEVICE_ITEM_BADGE_DISMISS_LISTENER);
        binding.devicePlaybackEntry.setDragDismissDelegate(DEVICE_ITEM_BADGE_DISMISS_LISTENER);

        // One listener per bind is shared by the three footer buttons and dispatches on the view
        // ID.
        OnDeviceItemFooterBarButtonClickListener listener = new OnDeviceItemFooterBarButtonClickListener(mPresenter, item);
        binding.deviceSettings.setOnClickListener(listener);
        binding.deviceHistoryEvents.setOnClickListener(listener);
        binding.devicePlaybackEntry.setOnClickListener(listener);

        int count = item.getEventNumber();
        setCountTextViewStyle(context, binding.historyEventBadge, item.getSerialNumber(), count);
        binding.rightSwitch.setVisibility(rightVisible);
        // The switch state comes from the device: the socket's switchOn flag, or the bulb's smart
        // light being on, with no light counting as off. Other types leave the checked state
        // unchanged.
        if (deviceType == DeviceType.SOCKET) {
            binding.rightSwitch.setChecked(item.device.switchOn);
        }else if(deviceType == DeviceType.BULB) {
            binding.rightSwitch.setChecked(item.device.getSmartLight() != null && item.device.getSmartLight().isOn());
        }
        binding.rightSwitch.setOnCheckedChangeListener(isChecked -> {
            // An offline device shows a toast and puts the switch back; returning false means no
            // command was sent.
            if(!item.device.isOnline()) {
                Toast.makeText(context, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show();
                binding.rightSwitch.setChecked(!isChecked);
                return false;
            }
            if (deviceType == DeviceType.SOCKET) {
                SimpleCameraControl.switchControl(context, item.device, isChecked);
                return true;
            } else if(deviceType == DeviceType.BULB) {
                NvIotSmartLight light = item.device.getSmartLight();
                // A bulb with no stored light state gets a new NvIotSmartLight, so the on/off
                // command can still be sent.
                light = light == null? new NvIotSmartLight() : light;
                light.setOn(isChecked);
                SimpleCameraControl.controlSmartLight(context, item.device, light);
                return true;
            }
            return false;
        });
    }

    /**
     * A count of 0 or less hides the badge. 1–9 uses the smaller 15px box, 10–99 the default 17px
     * box, and 100 or more shows "..." in a 12px font, e.g. 42 shows "42" in a 17px box with 10px
     * text.
     */
    private void setCountTextViewStyle(Context context, TextView uTV, final String tag, int count) {
        RelativeLayout.LayoutParams originalLP = (RelativeLayout.LayoutParams) uTV.getLayoutParams();
        int typeIconSize = R.dimen.nvued_17px;
        boolean valid = true;
        String countTxt;
        int typeFontSize = R.dimen.nvued_text_10px;
        if (count <= 0) {
            uTV.setVisibility(View.GONE);
            valid = false;
            countTxt = null;
        } else {
            if(count < 10) {
                typeIconSize = R.dimen.nvued_15px;
                countTxt = String.valueOf(count);
            } else if(count < 100) {
                countTxt = String.valueOf(count);
            } else {
                typeFontSize = R.dimen.nvued_text_12px;
                countTxt = "...";
            }
            uTV.setVisibility(View.VISIBLE);
        }

        // The dimension resources are turned into pixels, and the text size is set in pixels so it
        // is not scaled again.
        if (valid) {
            int iconSize = context.getResources().getDimensionPixelSize(typeIconSize);
            int fontSize = context.getResources().getDimensionPixelSize(typeFontSize);
            uTV.setText(countTxt);
            uTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            originalLP.width = iconSize;
            originalLP.height = iconSize;
            uTV.setLayoutParams(originalLP);
        }
    }

    /**
     * A null path means no snapshot; otherwise only the file's existence is checked, not whether
     * it can be read.
     */
    private boolean isBgImageExist(final String path) {
        if(path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * Holder for device rows; onCreateViewHolder sets its binding right after construction.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {

        private RenvizaHomeItemBinding mBinding;

        public BindingHolder(View root) {
            super(root);
        }

        public RenvizaHomeItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(RenvizaHomeItemBinding binding) {
            mBinding = binding;
        }
    }

    /**
     * Holder for the advertisement row; it takes its binding in the constructor.
     */
    public class AdBindingHolder extends RecyclerView.ViewHolder {

        private ViewHomeListAdvertisementBinding binding;

        public AdBindingHolder(ViewHomeListAdvertisementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Static, so it keeps only the presenter and the item and no reference to the adapter; clicks
     * on views with any other ID are ignored.
     */
    private static class OnDeviceItemFooterBarButtonClickListener implements View.OnClickListener {

        private final HomeRenviZaPresenter presenter;
        private final RenviZaHomeItem item;

        OnDeviceItemFooterBarButtonClickListener(HomeRenviZaPresenter presenter, RenviZaHomeItem item) {
            this.item = item;
            this.presenter = presenter;
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.device_settings:
                    presenter.onItemSettingClick(item);
                    break;
                case R.id.device_history_events:
                    presenter.onItemHistoryClick(item);
                    break;
                case R.id.device_playback_entry:
                    presenter.onItemReplayClick(item);
                    break;
            }
        }
    }

    private boolean showAd() {
        // True only when the ad list is loaded and non-empty; closing the ad clears the list,
        // which turns this false.
        return advertisement != null && advertisement.size() > 0;
    }

    private NvActivity selectAd() {
        if (showAd()) {
            // Picks a uniformly random index in [0, size), using a new Random on every call.
            return advertisement.get(new Random().nextInt(advertisement.size()));
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // With ads, the count is the device count plus one, e.g. 4 devices give 5 rows with the ad
        // at position 4.
        return showAd() ? mItemList.size() + 1 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions below getItemCount are ever asked for, so position == size can happen
        // only when showAd() is true.
        return position == mItemList.size() ? TYPE_AD : TYPE_DATA;
    }

    /**
     * 显示设备类型
     */
    private void loadDeviceTypeIcon(final RenvizaHomeItemBinding binding, RenviZaHomeItem item, DeviceType deviceType, int pos) {
        new DeviceImageLoader(binding.deviceType, deviceType, item.getSerialNumber(), pos, false, false, this::isPositionChanged)
                .start(null);
    }

    /**
     * 所有条目按照规则排序：
     * 1）置顶
     * 2）设备名称
     */
    public void notifyItemsChangedAfterSorted(Context context) {
        synchronized (mItemList) {
            // Null items and null devices are ordered by CompareUtils before any field is read, so
            // the pin and name checks below only see non-null devices.
            Collections.sort(mItemList, (o1, o2) -> {
                //--先比较item，再比较node；2 表示两者都不为空
                int itemCompare = CompareUtils.compareNotNull(o1, o2);
                if (itemCompare != CompareUtils.BOTH_NOT_NULL) return itemCompare;
                itemCompare = CompareUtils.compareNotNull(o1.device, o2.device);
                if (itemCompare != CompareUtils.BOTH_NOT_NULL) return itemCompare;

                // The pin state is read from preferences on each comparison. A pinned device sorts
                // before an unpinned one; two devices with the same pin state are ordered by name,
                // ignoring case.
                boolean pin1 = PreferencesUtils.isPinnedAtTop(mPresenter.getContext(), o1.device);
                boolean pin2 = PreferencesUtils.isPinnedAtTop(mPresenter.getContext(), o2.device);
                if (pin1 == pin2) {
                    return CompareUtils.compareToIgnoreCase(o1.device.getDeviceName(), o2.device.getDeviceName());
                } else {
                    return pin1 ? -1 : 1;
                }
            });
            // After sorting, the device types are logged and every row is refreshed, because any
            // position may have moved.
            FirebaseLogUtils.logOwnDeviceTypesDeprecated(context, mItemList);
            notifyDataSetChanged();
        }
    }

}
