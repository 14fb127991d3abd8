/*
 * Feeds the home-page device list. The adapter keeps its own list of device nodes, sorts it with
 * pinned nodes first whenever update or notifyItemRemoved refreshes it, and inflates one of three
 * row layouts (plug, light or camera) chosen from each node's DeviceType. Each row holder
 * registers itself as its node's item listener, so a node change redraws the row only while that
 * row still shows the node. A redraw sets the node on the binding, then posts image loading to the
 * row's view. Plugs and bulbs get an on/off drawable; other devices get their last screenshot file
 * or a default picture, and only the camera row shows a cover when that screenshot loaded.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.MultiBindingRecyclerViewAdapter;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.INvLocalDeviceNodeListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.utils.CompareUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRUIUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.squareup.picasso.Callback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRHomeDeviceListAdapter extends MultiBindingRecyclerViewAdapter<NVLocalDeviceNode> {
    private static final Logger LOG = LoggerFactory.getLogger(MIRHomeDeviceListAdapter.class.getSimpleName());

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PLUG = 1;
    private static final int TYPE_LIGHT = 2;

    /**
     * Held weakly so the adapter does not keep the context alive; update and getItemViewType read
     * it back with get(), which yields null once the context has been collected.
     */
    private WeakReference<Context> reference;
    private MIRHomeRouter router;

    public MIRHomeDeviceListAdapter(Context context, List<NVLocalDeviceNode> dataset, MIRHomeRouter router) {
        super(dataset);
        reference = new WeakReference<>(context);
        this.router = router;
    }

    /**
     * Replaces the whole contents. Null input leaves the current rows untouched; otherwise the
     * backing list is cleared, refilled from data, then sorted and redrawn by
     * notifyDataSetChanged(Context, List).
     */
    @Override
    public MultiBindingRecyclerViewAdapter<NVLocalDeviceNode> update(Collection<NVLocalDeviceNode> data) {
        if (data == null) {
            return this;
        }

        final List<NVLocalDeviceNode> dataSet = getDataSet();
        dataSet.clear();
        dataSet.addAll(data);
        notifyDataSetChanged(reference.get(), dataSet);

        return this;
    }

    /**
     * Removes a node only if indexOf finds an equal one, and remove drops the first equal element.
     * The list is then re-sorted and redrawn as a whole rather than by row. Any exception is
     * logged and swallowed, so callers never see a failure.
     */
    public void notifyItemRemoved(Context context, NVLocalDeviceNode removeDevice) {
        try {
            final List<NVLocalDeviceNode> dataSet = getDataSet();

            final int index = dataSet.indexOf(removeDevice);
            if (index < 0 || index >= dataSet.size()) {
                return;
            }

            dataSet.remove(removeDevice);
            notifyDataSetChanged(context, dataSet);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Sorts dataList in place before telling the view to redraw, so rows come out in sorted order;
     * callers pass the adapter's own backing list. Example: a pinned "Zeta" against an unpinned
     * "Alpha" gives leftPinned true, the pins differ, so -1 puts Zeta first.
     */
    protected void notifyDataSetChanged(Context context, List<NVLocalDeviceNode> dataList) {
        // pinned devices first, then by name ignoring case
        Collections.sort(dataList, (left, right) -> {
            // The pin and name checks run only when compareNotNull returns BOTH_NOT_NULL; any
            // other result is returned directly as the order.
            int notNullResult = CompareUtils.compareNotNull(left, right);
            if (notNullResult != CompareUtils.BOTH_NOT_NULL) {
                return notNullResult;
            }
            boolean leftPinned = PreferencesUtils.isPinnedAtTop(context, left);
            if (leftPinned == PreferencesUtils.isPinnedAtTop(context, right)) {
                return CompareUtils.compareToIgnoreCase(left.getDeviceName(), right.getDeviceName());
            }
            return leftPinned ? -1 : 1;
        });

        // Reports the device types of the freshly sorted list on every refresh, including
        // refreshes after a removal.
        FirebaseUtils.logOwnDeviceTypes(context, dataList);

        // call super notifyDataSetChanged
        notifyDataSetChanged();
    }

    @Override
    protected List<NVLocalDeviceNode> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Maps SOCKET to the plug row and BULB to the light row; every other device type falls back to
     * the camera row. getLayoutId and onCreateViewHolder must use the same three codes.
     */
    @Override
    public int getItemViewType(int position) {
        NVLocalDeviceNode deviceNode = getDataSet().get(position);
        DeviceType type = DeviceType.getDeviceType(reference.get(), deviceNode);
        switch (type) {
            case SOCKET:
                return TYPE_PLUG;
            case BULB:
                return TYPE_LIGHT;
            default:
                return TYPE_CAMERA;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_PLUG:
                return R.layout.mir_home_page_device_list_plug_item;
            case TYPE_LIGHT:
                return R.layout.mir_home_page_device_list_light_item;
            case TYPE_CAMERA:
            default:
                return R.layout.mir_home_page_device_list_camera_item;
        }
    }

    /**
     * Casts the binding to the class generated for the layout that getLayoutId picked for the same
     * view type, so the two switches must stay paired or the cast fails. Each binding receives the
     * shared router before its holder is built.
     */
    @Override
    protected BindingViewHolder onCreateViewHolder(ViewDataBinding binding, int viewType) {
        switch (viewType) {
            case TYPE_PLUG:
                MIRHomeDeviceHolderPlugBinding b1 = (MIRHomeDeviceHolderPlugBinding)binding;
                b1.setRouter(router);
                return new MIRHomeDeviceHolderPlug(b1, viewType);
            case TYPE_LIGHT:
                MIRHomeDeviceHolderLightBinding b2 = (MIRHomeDeviceHolderLightBinding)binding;
                b2.setRouter(router);
                return new MIRHomeDeviceHolderLight(b2, viewType);
            case TYPE_CAMERA:
            default:
                MIRHomeDeviceHolderCameraBinding b3 = (MIRHomeDeviceHolderCameraBinding)binding;
                b3.setRouter(router);
                return new MIRHomeDeviceHolderCamera(b3, viewType);
        }
    }

    /**
     * Top and bottom margins depend on the position and the item count. The cast holds because
     * every holder built by onCreateViewHolder derives from MIRHomeDeviceHolderTpl.
     */
    @Override
    protected void onBindViewHolder(ViewDataBinding binding, BindingViewHolder holder, int position) {
        MIRUIUtils.setHomeListTopMargin(binding, position);
        MIRUIUtils.setHomeListBottomMargin(binding, position, getItemCount());

        final List<NVLocalDeviceNode> list = getDataSet();
        ((MIRHomeDeviceHolderTpl)holder).updateDevice(list.get(position));
    }

    // 占位方法，无用
    public void updateDeviceMotionCount(long serial, int count) {}
    public void updateDeviceRingCount(long serial, int count) {}

    /**
     * Told true only when a screenshot file loaded into the view. Drawables, the default picture
     * and load failures all report false.
     */
    private interface ImageCallback {
        void onImageLoaded(boolean loaded);
    }

    /**
     * Base row holder: it keeps the node it currently shows and redraws through the subclass's
     * notifyDeviceUpdated whenever that node reports a change.
     */
    static private abstract class MIRHomeDeviceHolderTpl<T extends ViewDataBinding>
            extends BindingViewHolder<T> implements INvLocalDeviceNodeListener {
        private static final Logger LOG = LoggerFactory.getLogger(MIRHomeDeviceHolderTpl.class.getSimpleName());

        /**
         * Node last passed to updateDevice. It tells current updates apart from those of a node
         * this holder showed before it was recycled.
         */
        private NVLocalDeviceNode boundNode;

        public MIRHomeDeviceHolderTpl(T binding, int itemViewType) {
            super(binding, itemViewType);
        }

        /**
         * Records the node and registers this holder as its item listener before redrawing. A null
         * node skips the registration but is still passed to notifyDeviceUpdated.
         */
        public void updateDevice(NVLocalDeviceNode node) {
            boundNode = node;
            if (node != null) {
                node.setItemListener(this);
            }

            notifyDeviceUpdated(getBinding(), node);
        }

        @Override
        public void onDeviceNodeUpdated(NVLocalDeviceNode node) {
            // Identity check: a node bound earlier can still call back after the holder was
            // rebound to another node, and redrawing with it would put the wrong device in this
            // row.
            if (node != boundNode) {
                return;
            }
            updateDevice(node);
        }

        // util methods
        protected void updateUi(ImageView typeImage, TextView deviceSerialNumber, NVLocalDeviceNode node) {
            final Context context = typeImage.getContext();
            final DeviceType type = DeviceType.getDeviceType(context, node);
            typeImage.setImageResource(RxUtils.getImageResource(context, type.getProductIcon()));

            // With an add-on attached, the add-on serial goes on a second line. For example,
            // serial S1 with addXSn S2 shows S1, a newline, then S2.
            String showSn = node.getSerialNumber();
            if (node.onAddX) {
                showSn = showSn + "\n" + node.addXSn;
            }
            deviceSerialNumber.setText(showSn);
        }

        /**
         * Chooses the picture by device type. Sockets use switchOn, and bulbs use the smart
         * light's isOn, counting as off when there is no light. All other types load the
         * screenshot file.
         */
        static void loadImageCompat(ImageView snapshot, NVLocalDeviceNode node, ImageCallback callback) {
            final DeviceType type = DeviceType.getDeviceType(snapshot.getContext(), node);

            // Used for drawables and the default picture. It reports false even on success, so the
            // camera cover stays hidden unless a real screenshot is shown.
            Callback localCallback = new Callback() {
                @Override
                public void onSuccess() {
                    notifyImageLoaded(callback, false);
                }

                @Override
                public void onError(Exception e) {
                    notifyImageLoaded(callback, false);
                }
            };

            switch (type) {
                case SOCKET:
                    loadImageResource(snapshot, localCallback, node.switchOn ? R.drawable.home_item_bg_socket_on : R.drawable.home_item_bg_socket_off);
                    break;
                case BULB:
                    NvIotSmartLight light = node.getSmartLight();
                    boolean isOn = light != null && light.isOn();
                    loadImageResource(snapshot, localCallback, isOn ? R.drawable.home_item_bg_bulb_on : R.drawable.home_item_bg_bulb_off);
                    break;
                default:
                    // Gets both callbacks: the caller's, for a screenshot that loaded, and
                    // localCallback, for the default-picture fallback.
                    loadImageFile(snapshot, node, callback, localCallback);
                    break;
            }
        }

        private static void loadImageResource(ImageView snapshot, Callback callback, int resId) {
            PicassoUtils.with(snapshot.getContext())
                    .load(resId)
                    .noFade()
                    .fit().centerCrop()
                    .into(snapshot, callback);
        }

        /**
         * Loads the last screenshot file from NVUtils#getDeviceLastScreenshotPath(Context, NVLocalDeviceNode);
         * if the image file does not exist or fails to load, loads the default camera image.
         */
        private static void loadImageFile(ImageView snapshot, NVLocalDeviceNode node, ImageCallback callback, Callback callbackWithoutCover) {
            final Context context = snapshot.getContext();
            String filePath = NVUtils.getDeviceLastScreenshotPath(context, node);
            if (FileUtils.isFileExist(filePath)) {
                // Picasso caches by this key, so appending lastModified makes a rewritten
                // screenshot at the same path load fresh instead of from cache. For example, path
                // p modified at time 5 gives key p5, and a rewrite at time 9 gives p9.
                String stableKey = filePath + new File(filePath).lastModified();

                PicassoUtils.with(context)
                        .load(new File(filePath))
                        .stableKey(stableKey)
                        .noFade()
                        .fit().centerCrop()
                        .into(snapshot, new Callback() {
                            @Override
                            public void onSuccess() {
                                notifyImageLoaded(callback, true);
                            }

                            @Override
                            public void onError(Exception e) {
                                LOG.warn("load camera bg failed, setup default bg");
                                // Falls back through callbackWithoutCover, so a failed screenshot
                                // also reports false to the caller.
                                loadDefaultImage(snapshot, callbackWithoutCover);
                            }
                        });
            } else {
                loadDefaultImage(snapshot, callbackWithoutCover);
            }
        }

        private static void loadDefaultImage(ImageView snapshot, Callback callback) {
            PicassoUtils.with(snapshot.getContext())
                    .load(R.drawable.renviza_default)
                    .noFade()
                    .fit().into(snapshot, callback);
        }

        /**
         * Null callbacks are ignored; plug and light rows pass null because they have no cover to
         * toggle.
         */
        static void notifyImageLoaded(ImageCallback callback, boolean loaded) {
            if (callback != null) {
                callback.onImageLoaded(loaded);
            }
        }

        /**
         * Called on every updateDevice with the holder's own binding; subclasses draw the node
         * into it.
         */
        protected abstract void notifyDeviceUpdated(T binding, NVLocalDeviceNode node);
    }

    static private class MIRHomeDeviceHolderCamera extends MIRHomeDeviceHolderTpl<MIRHomeDeviceHolderCameraBinding> {
        public MIRHomeDeviceHolderCamera(MIRHomeDeviceHolderCameraBinding binding, int itemViewType) {
            super(binding, itemViewType);
        }

        @Override
        protected void notifyDeviceUpdated(MIRHomeDeviceHolderCameraBinding binding, NVLocalDeviceNode node) {
            final View root = binding.getRoot();
            binding.setDevice(node);

            // Posted to the root view, so the image loads later on the UI thread, after this bind
            // returns. The cover is shown only when the screenshot loaded.
            root.post(() -> loadImageCompat(binding.snapshot, node, (loaded) -> binding.setCoverVisible(loaded)));

            // Debug mode shows the type icon and serial number, which updateUi fills in from a
            // later posted task.
            if (PreferencesUtils.isAppUIDebugEnabled(binding.getRoot().getContext())) {
                binding.setDebugUIVisible(true);

                root.post(() -> updateUi(binding.deviceType, binding.deviceSerialNumber, node));
            } else {
                binding.setDebugUIVisible(false);
            }
        }
    }

    static private class MIRHomeDeviceHolderPlug extends MIRHomeDeviceHolderTpl<MIRHomeDeviceHolderPlugBinding> {
        public MIRHomeDeviceHolderPlug(MIRHomeDeviceHolderPlugBinding binding, int itemViewType) {
            super(binding, itemViewType);
        }

        @Override
        protected void notifyDeviceUpdated(MIRHomeDeviceHolderPlugBinding binding, NVLocalDeviceNode node) {
            final View root = binding.getRoot();
            binding.setDevice(node);

            // Same flow as the camera row but without a cover, so the image result is not passed
            // back.
            root.post(() -> loadImageCompat(binding.snapshot, node, null));

            if (PreferencesUtils.isAppUIDebugEnabled(binding.getRoot().getContext())) {
                binding.setDebugUIVisible(true);

                root.post(() -> updateUi(binding.deviceType, binding.deviceSerialNumber, node));
            } else {
                binding.setDebugUIVisible(false);
            }
        }
    }

    static private class MIRHomeDeviceHolderLight extends MIRHomeDeviceHolderTpl<MIRHomeDeviceHolderLightBinding> {
        public MIRHomeDeviceHolderLight(MIRHomeDeviceHolderLightBinding binding, int itemViewType) {
            super(binding, itemViewType);
        }

        @Override
        protected void notifyDeviceUpdated(MIRHomeDeviceHolderLightBinding binding, NVLocalDeviceNode node) {
            final View root = binding.getRoot();
            binding.setDevice(node);

            // Like the plug row, it shows an on/off drawable (here chosen from the smart light)
            // and toggles no cover.
            root.post(() -> loadImageCompat(binding.snapshot, node, null));

            if (PreferencesUtils.isAppUIDebugEnabled(binding.getRoot().getContext())) {
                binding.setDebugUIVisible(true);

                root.post(() -> updateUi(binding.deviceType, binding.deviceSerialNumber, node));
            } else {
                binding.setDebugUIVisible(false);
            }
        }
    }
}
