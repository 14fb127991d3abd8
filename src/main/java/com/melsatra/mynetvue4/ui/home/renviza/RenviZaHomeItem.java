/*
 * Wraps one device node as a home-screen list item and keeps observable fields for data binding in
 * step with it. The constructor and every onDeviceNodeUpdated call go through handleDeviceUpdated.
 * It recomputes type, name, debug text, status, online and ownership state from the node, then
 * stores the node. Only updates, not construction, notify the item's state listener. Getters
 * derive display values such as alpha, foreground images, the friend label and playback support
 * from the stored node and these fields.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.INvLocalDeviceNodeListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenviZaHomeItem implements INvLocalDeviceNodeListener {
    private final static Logger LOG = LoggerFactory.getLogger(RenviZaHomeItem.class.getSimpleName());
    public NVLocalDeviceNode device;
    /**
     * status can show UPGRADING while offline, whereas status0 only distinguishes OFFLINE,
     * SLEEPING and ONLINE; see Status.get and get0.
     */
    public ObservableField<RenviZaHomeItem.Status> status = new ObservableField<>(RenviZaHomeItem.Status.ONLINE);
    public ObservableField<RenviZaHomeItem.Status> status0 = new ObservableField<>(RenviZaHomeItem.Status.ONLINE);
    public ObservableField<DeviceType> type = new ObservableField<>(DeviceType.UNKNOWN);
    public ObservableField<String> serialNumber = new ObservableField<>("");
    public ObservableField<String> deviceName = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");
    private final ObservableField<String> visibleName = new ObservableField<>("");
    public ObservableBoolean typeVisible = new ObservableBoolean(false);
    public ObservableBoolean isOwned = new ObservableBoolean(false);
    public ObservableBoolean isOnline = new ObservableBoolean(false);
    public ObservableBoolean hasOwner = new ObservableBoolean(false);
    @Deprecated
    public ObservableBoolean isMaskShow = new ObservableBoolean(false);
    ObservableInt motionEvents = new ObservableInt(0);
    ObservableInt doorBellEvents = new ObservableInt(0);
    /**
     * Held weakly so the item does not keep the context alive. Once it is cleared,
     * handleDeviceUpdated skips the type, the debug text and the first name lookup.
     */
    private final WeakReference<Context> ctxRef;
    private DeviceItemStateChangedListener listener;
    private int position = 0;
    /**
     * True when the user owns the device or it is reached over LAN; from() uses it to hide the
     * friend label.
     */
    private boolean mIsMyDevice = true;

    /**
     * Below Android N (API 24) no cover is returned.
     */
    public Drawable getCoverDrawable(Context context) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }
        return ContextCompat.getDrawable(context, R.drawable.nv_v6_home_device_item_cover);
    }

    /**
     * Passing false keeps the listener from being called while the item is built; no listener is
     * set at that point anyway.
     */
    public RenviZaHomeItem(Context context, NVLocalDeviceNode device) {
        this.ctxRef = new WeakReference<>(context);
        handleDeviceUpdated(device, false);
    }

    @Override
    public void onDeviceNodeUpdated(NVLocalDeviceNode deviceNode) {
        handleDeviceUpdated(deviceNode, true);

    }

    /**
     * The serial number shows at once as a placeholder, and the callback then replaces it with the
     * default name. The callback returns Unit.INSTANCE because the Kotlin function type expects a
     * Unit result.
     */
    private void setDeviceNameAsync(Context context, NVLocalDeviceNode device) {
        deviceName.set(device.getSerialNumber());
        AddDeviceUtils.INSTANCE.getDeviceDefaultName(context, device, str -> {
            deviceName.set(str);
            return Unit.INSTANCE;
        });
    }

    private void handleDeviceUpdated(NVLocalDeviceNode device, boolean notification)
    {
        Context context = ReferenceUtils.get(this.ctxRef);
        String deviceSerialNumber = device.getSerialNumber();
        boolean isLanMode = device.reachable == ENvNodeReachable.LOCAL;
        boolean isOnline = isOnline(device, isLanMode);
        if(context != null) {
            boolean isDebugMode = PreferencesUtils.isAppUIDebugEnabled(context);
            DeviceType type = DeviceType.getDeviceType(context, device);
            setDeviceNameAsync(context, device);
            LOG.info("{}({}, {}): notifyChanged:{}, online:{}, reachable:{}", deviceName.get(), device.getSerialNumber(), device.getDeviceName(), notification, isOnline, device.reachable);
            this.type.set(type);
            this.typeVisible.set(isDebugMode);
            if(isDebugMode) {
                // Locale.ENGLISH keeps the %d digits in ASCII whatever the device locale is. The
                // network info ends each interface with a newline, so the bucket names follow on
                // their own line.
                this.description.set(String.format(Locale.ENGLISH,
                        "%s\tgid:%d\ttz:%s\nregion:%s\tiot:%s\n%s\t%s\t%s\t%s\n%s%s\t%s",
                        deviceSerialNumber, device.getGroupID(), device.getTimeZone().getID(), device.getRegion(), device.getIoTRegion(),
                        device.getCurrentFirmware(), device.getUpgradeState(), device.getReachable(), device.getAuthProvider(),
                        getNetworkInfo(device),
                        getString(device.getDoorBellBucket(), ""),
                        getString(device.getMotionBucket(), "")));
            }else{
                this.description.set("");
            }
        }
        // The name is still empty here when the context was gone on the first build or the serial
        // number is empty. The lookup then runs again and may receive a null context.
        if(TextUtils.isEmpty(deviceName.get())) {
            setDeviceNameAsync(context, device);
        }
        this.status.set(Status.get(device));
        this.status0.set(Status.get0(device));
        this.serialNumber.set(deviceSerialNumber);
        this.visibleName.set(device.getVisibleOwnerName());

        // Compares the node's owner with the signed-in user's ID. A LAN connection also counts as
        // the user's own device for mIsMyDevice.
        boolean isOwner = device.ownerID == NVRestFactory.getKeyManager().getUserCredential().userID;
        mIsMyDevice = isOwner || isLanMode;
        this.isOnline.set(isOnline);
        this.isOwned.set(device.isOwned());
        this.hasOwner.set(device.deviceID != 0);
        // The listener runs before this.device is replaced. Inside the callback, getDevice() still
        // returns the previous node while the observable fields already hold the new values.
        if(notification && listener != null) {
            LOG.debug("{}, online:{}, LAN:{}, owned:{}", device.getSerialNumber(), isOnline, isLanMode, isOwner);
            listener.onDeviceItemStateChanged(this);
        }
        this.device = device;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Equality and hashCode both rest on the device node alone, not on position or observable
     * state.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null) return false;
        if(this == obj) return true;
        if(!(obj instanceof RenviZaHomeItem)) return false;
        RenviZaHomeItem item = (RenviZaHomeItem) obj;
        return device.equals(item.device);
    }

    @Override
    public int hashCode() {
        return device == null ? 0 : device.hashCode();
    }

    /**
     * A battery device that is not charging counts as online whatever its reported state.
     * Otherwise the reported online flag or a LAN connection decides.
     */
    private boolean isOnline(NVLocalDeviceNode device, boolean isLanMode) {
        if(device.supportBattery() && !device.charging) {
            return true;
        }
        return device.isOnline() || isLanMode;
    }

    @Deprecated
    public float getAlpha() {
        return isOnline.get() ? 1F : 0.5F;
    }

    /**
     * For example, 2 doorbell and 3 motion events give 5.
     */
    int getEventNumber() {
        return doorBellEvents.get() + motionEvents.get();
    }

    public String getName() {
        return deviceName.get();
    }
    /**
     * Empty for the user's own or LAN devices. Otherwise it returns the friend label filled with
     * the owner's visible name.
     */
    public String from(Context context){
        return mIsMyDevice ? "" : context.getString(R.string.from_friend, visibleName.get());
    }

    public Drawable getStatusDrawable(Context context) {
        return MIRDeviceUtils.getDeviceStatusDrawable(context, device);
    }

    /**
     * Full opacity only for a node that is online and not upgrading; otherwise 0.8, including when
     * there is no node.
     */
    public float getTextAlpha(Context context) {
        if(device == null) return 0.8F;
        return !device.isUpgrading() && isOnline.get() ? 1F : 0.8F;
    }

    /**
     * -1 marks an item that has no node yet.
     */
    public long getDeviceID() {
        return device == null ? -1L : device.getDeviceID();
    }

    void setStateChangedListener(DeviceItemStateChangedListener listener) {
        this.listener = listener;
    }

    public NVLocalDeviceNode getDevice() {
        return device;
    }

    public String getSerialNumber() {
        return serialNumber.get();
    }

    public DeviceType getDeviceType() {
        return type.get();
    }

    public boolean isSwitchOn() {
        return device != null && device.switchOn;
    }

    boolean isSmartLightOn() {
        NvIotSmartLight smartLight = device == null ? null : device.getSmartLight();
        return smartLight != null && smartLight.isOn();
    }

    /**
     * Only bulbs and sockets get a foreground image, and other types return null. The "on" image
     * needs the item to be online as well as the light or switch to be on, so an offline bulb
     * shows the off image.
     */
    public Drawable getFgImageRes(Context context) {
        DeviceType deviceType = type.get();
        int res;
        if (deviceType == DeviceType.BULB) {
            res = isOnline.get() && isSmartLightOn() ? R.drawable.nv_v6_home_device_item_bulb_on : R.drawable.nv_v6_home_device_item_bulb_off;
        } else if (deviceType == DeviceType.SOCKET) {
            res = isOnline.get() && isSwitchOn() ? R.drawable.nv_v6_home_device_item_socket_on : R.drawable.nv_v6_home_device_item_socket_off;
        }else{
            return null;
        }
        return ContextCompat.getDrawable(context, res);
    }

    /**
     * && binds tighter than ||, so this reads as TF card support or (not LAN and full recording).
     * A LAN device with only full recording therefore returns false.
     */
    public boolean supportPlayback() {
        return device != null && (device.supportTFCard() || !device.isLAN() && device.supportFullRecord());
    }

    public boolean isOnline() {
        return isOnline.get();
    }

    /**
     * Adds one line per supported interface, with placeholders for a missing SSID, MAC or IP. The
     * result is empty when neither Wi-Fi nor Ethernet is supported.
     */
    private String getNetworkInfo(NVLocalDeviceNode device) {
        StringBuilder builder = new StringBuilder();
        if(device.supportWiFi()) {
            builder.append("WiFi:").append(getString(device.wifiSSID, "NO_SSID")).append("[")
                    .append(device.wifiSignal).append("],")
                    .append(getString(device.getWLANMac(), "NO_MAC"))
                    .append(", ").append(getString(device.getWLANIPv4(), "NO_IP"))
                    .append("\n");
        }
        if(device.supportEth()) {
            builder.append("Ethernet:").append(getString(device.getLANMac(), "NO_MAC"))
                    .append(", ").append(getString(device.getLANIPv4(), "NO_IP"))
                    .append("\n");
        }
        return builder.toString();
    }

    /**
     * Both null and empty strings fall back to the default.
     */
    private String getString(String str, String defaultStr) {
        return StringUtils.isNullOrEmpty(str) ? defaultStr : str;
    }

    /**
     * Each state holds a top-left and a top-right drawable id. An id of 0 means no icon, which
     * getIcon turns into null, so ONLINE has no top-right badge.
     */
    @SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
    public enum Status {
        UPGRADING(R.drawable.nv_v6_home_device_status_off, R.drawable.nv_v6_home_device_state_upgrading),
        SLEEPING(R.drawable.nv_v6_home_device_status_sleeping, R.drawable.nv_v6_home_device_state_sleeping),
        ONLINE(R.drawable.nv_v6_home_device_status_on, 0),
        OFFLINE(R.drawable.nv_v6_home_device_status_off, R.drawable.nv_v6_home_device_state_offline);

        int iconTopLeft;
        int iconTopRight;

        Status(@DrawableRes int iconTopLeft, @DrawableRes int iconTopRight) {
            this.iconTopLeft = iconTopLeft;
            this.iconTopRight = iconTopRight;
        }

        public Drawable getIconTopLeft(Context context) {
            return getIcon(context, iconTopLeft);
        }

        public Drawable getIconTopRight(Context context) {
            return getIcon(context, iconTopRight);
        }

        Drawable getIcon(Context context, int res) {
            return res == 0 ? null : ContextCompat.getDrawable(context, res);
        }

        // An online node with sleep on gives SLEEPING. Any offline node is OFFLINE, even while it
        // is upgrading.
        private static Status get0(NVLocalDeviceNode device) {
            if(!device.isOnline()) return OFFLINE;
            if(device.isSleepOn()) return SLEEPING;
            return ONLINE;
        }

        // An offline node shows UPGRADING only while an upgrade is running and has not failed; a
        // failed upgrade or no upgrade gives OFFLINE. Online nodes never show UPGRADING.
        private static Status get(NVLocalDeviceNode device) {
            if(device.isOnline()) {
                return device.isSleepOn() ? SLEEPING : ONLINE;
            } else {
                return device.isUpgradeFailed() || !device.isUpgrading() ? OFFLINE : UPGRADING;
            }
        }
    }
}
