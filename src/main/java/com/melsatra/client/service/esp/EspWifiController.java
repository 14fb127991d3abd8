package com.melsatra.client.service.esp;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.melsatra.client.esp.NvEspConnector;
import com.melsatra.client.esp.NvEspProtocolPacket;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EspWifiController {
    private static final Logger LOG = LoggerFactory.getLogger(EspWifiController.class.getSimpleName());
    private static final String DEFAULT_HOST = "192.168.4.1";
    private static final int DEFAULT_PORT = 8089;
    private static final long KEEP_ALIVE_INTERVAL = 3000;

    /**
     * Maps each handshake string the device may announce to the string sent back in the type 34
     * reply; any body not present as a key is rejected.
     */
    private final Map<String, String> supportedHandshakes;
    private KeepAliveTask keepAliveTask;
    private OnEspModeChangedListener modeChangedListener;
    private OnPreparedHandler onPreparedHandler;
    private OnSetupSuccessHandler onSetupSuccessHandler;
    private OnWifiListReceivedHandler onWifiListReceivedHandler;
    private RouterEventHandler routerEventHandler;
    private OnErrorHandler onErrorHandler;
    private NvEspConnector connector;
    /**
     * The last accepted handshake string; unlike the serial number and token, the close handler
     * does not clear it.
     */
    private String version;
    /**
     * Scan results keyed by SSID, kept across repeated scans until the session closes, so a
     * network missing from the latest scan still stays listed.
     */
    private Map<String, NvCameraPluginParamWiFi> wiFiList = new HashMap<>();
    /**
     * Null until a type 35 packet with parseable JSON arrives, and reset to null on close.
     */
    private String serialNumber;
    private String token;
    public String getSerialNumber() {
        return this.serialNumber;
    }
    public String getToken() {
        return this.token;
    }

    /**
     * fastjson fills these public fields by their JSON key names from the type 35 body.
     */
    static class DeviceInfo {
        public String serialNumber;
        public String token;
    }

    /**
     * The raw shape of one entry in the type 37 JSON array, before it is converted to
     * NvCameraPluginParamWiFi.
     */
    static class SourceWifiItem {
        public String ssid;
        public int rssi;
    }

    /**
     * Package-private, so outside this package the only instance is the static one below; both
     * handshake strings map to themselves.
     */
    EspWifiController() {
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("esp0000", "esp0000");
        tempMap.put("minsys_0000", "minsys_0000");
        supportedHandshakes = Collections.unmodifiableMap(tempMap);
    }

    /**
     * Each setter stores one callback and returns this for chaining; every callback may stay null,
     * and every call site checks for null before use.
     */
    public EspWifiController setOnEspModeChangedListener(OnEspModeChangedListener modeChangedListener) {
        this.modeChangedListener = modeChangedListener;
        return this;
    }

    public EspWifiController setOnPreparedHandler(OnPreparedHandler onPreparedHandler) {
        this.onPreparedHandler = onPreparedHandler;
        return this;
    }

    public EspWifiController setOnWifiListReceivedHandler(OnWifiListReceivedHandler onWifiListReceivedHandler) {
        this.onWifiListReceivedHandler = onWifiListReceivedHandler;
        return this;
    }

    public EspWifiController setOnSetupSuccessHandler(OnSetupSuccessHandler onSetupSuccessHandler) {
        this.onSetupSuccessHandler = onSetupSuccessHandler;
        return this;
    }

    public EspWifiController setRouterEventHandler(RouterEventHandler routerEventHandler) {
        this.routerEventHandler = routerEventHandler;
        return this;
    }

    public EspWifiController setOnErrorHandler(OnErrorHandler onErrorHandler) {
        this.onErrorHandler = onErrorHandler;
        return this;
    }

    /**
     * The device's access point, unless the setting nv.esp.host (and .port), a system property, names
     * another address, such as a test network on this machine.
     */
    public EspWifiController init() {
        // Integer.getInteger falls back to DEFAULT_PORT when the property is absent or not a valid
        // integer.
        return init(System.getProperty("nv.esp.host", DEFAULT_HOST), Integer.getInteger("nv.esp.port", DEFAULT_PORT));
    }

    public EspWifiController init(String host, int port) {
        ArgumentUtils.checkStringNotEmpty(host, "host");
        // A live session to the same host and port is kept as is, with its existing handlers. A
        // live session elsewhere is closed, and its close handler then returns early because the
        // field already points at the new connector.
        if (connector != null && connector.isConnected()) {
            if (connector.getHost().equals(host) && connector.getPort() == port) {
                return this;
            } else {
                connector.closeAsync();
            }
        }
        // The one-element array lets the close handler compare against the connector built here,
        // which the lambdas cannot capture directly while the builder chain is still running.
        final NvEspConnector[] session = new NvEspConnector[1];
        connector = session[0] = new NvEspConnector("wifi config", host, port)
                .setOnSessionCreatedHandler(() -> {
                    // A fresh task per session; it stays idle until a router event (42 or 44) or a
                    // getWifiList or setWifi write starts it.
                    keepAliveTask = new KeepAliveTask(this);
                })
                .setOnErrorHandler(e -> {
                    if (onErrorHandler != null) {
                        onErrorHandler.onError(e);
                    }
                })
                .setOnCloseHandler(() -> {
                    // Closing resets all per-session state, so a later call needs init() again.
                    // A close from an earlier connector leaves the current session untouched.
                    if (connector != session[0]) {
                        return;
                    }
                    connector = null;
                    serialNumber = null;
                    token = null;
                    wiFiList.clear();
                    keepAliveTask.stop();
                })
                .setOnPacketReceivedHandler(protocolPacket -> {
                    final int command = protocolPacket.head.getHeadType();
                    final byte[] testMsgBuf = protocolPacket.bodyBuf;
                    final String body = new String(testMsgBuf);
                    switch (command) {
                        case 1:
                        case 33:
                            LOG.info("handshake with type:{}, version:{}", command, body);
                            // The body must match a key exactly, so an empty or unknown version
                            // gets an error callback and no reply, and version is left unchanged.
                            if (StringUtils.isNullOrEmpty(body) || !supportedHandshakes.keySet().contains(body)) {
                                if (null != onErrorHandler) {
                                    onErrorHandler.onError(new UnsupportedOperationException(
                                            String.format("Handshake for type:%d, version(%s) is not supported!", command, body)));
                                }
                                break;
                            }
                            version = body;
                            String handshake = supportedHandshakes.get(body);
                            connector.write(createPacket(34, handshake));
                            // Only type 1 reports a mode change; type 33 is answered the same way
                            // but stays silent.
                            if (null != modeChangedListener && 1 == command) {
                                modeChangedListener.onEspModeChanged(1, version);
                            }
                            break;
                        case 35: // device info (serial number and token)
                            try {
                                // If parsing throws or yields null, the serial number and token
                                // keep their previous values, yet the prepared handler still fires
                                // below.
                                DeviceInfo deviceInfo = JSON.parseObject(body, DeviceInfo.class);
                                LOG.info("get info from device: {}", body);
                                if (deviceInfo != null) {
                                    this.serialNumber = deviceInfo.serialNumber;
                                    this.token = deviceInfo.token;
                                }
                            } catch (Exception e) {
                                LOG.error("parse wifi list failed.", e);
                            }
                            if (onPreparedHandler != null) {
                                onPreparedHandler.onPrepared();
                            }
                            break;
                        case 37:
                            List<NvCameraPluginParamWiFi> tempList = parseWifiList(body);
                            // Duplicate SSIDs keep the entry with the higher level, and ties keep
                            // the saved one: saved level 2 against new level 3 replaces it, while
                            // new level 2 keeps the saved entry.
                            if (tempList != null && !tempList.isEmpty()) {
                                for (NvCameraPluginParamWiFi wiFi: tempList) {
                                    if (wiFi != null && wiFi.ssid != null) {
                                        NvCameraPluginParamWiFi saved = this.wiFiList.get(wiFi.ssid);
                                        if (saved == null || wiFi.level > saved.level) {
                                            this.wiFiList.put(wiFi.ssid, wiFi);
                                        } else {
                                            this.wiFiList.put(wiFi.ssid, saved);
                                        }
                                    }
                                }
                            }
                            // The handler gets a new list of every accumulated network, even when
                            // this packet parsed to nothing. It is sorted by level, highest first,
                            // so levels 1, 4, 2 arrive as 4, 2, 1.
                            if (onWifiListReceivedHandler != null) {
                                Collection<NvCameraPluginParamWiFi> wifiList = wiFiList.values();
                                List<NvCameraPluginParamWiFi> list = new ArrayList<NvCameraPluginParamWiFi>(wifiList);
                                Collections.sort(list, (o1,o2) -> {
                                    return Integer.compare(o2.level, o1.level);
                                });
                                onWifiListReceivedHandler.onWifiListReceived(list);
                            }
                            break;
                        case 39:
                            if (onSetupSuccessHandler != null) {
                                onSetupSuccessHandler.onSetupSuccess();
                            }
                            // After success, the type 41 packet with an empty body is written
                            // before the close is requested, and the close handler then clears the
                            // session state.
                            connector.write(createPacket(41, ""));
                            connector.closeAsync();
                            break;
                        case 40:
                            if (onErrorHandler != null) {
                                onErrorHandler.onError(new Exception(body));
                            }
                            break;

                        case 42:
                            LOG.debug("d2c: connect {}", body);
                            if (routerEventHandler != null) {
                                routerEventHandler.handleConnectionEvent(true);
                            }
                            // start(true) zeroes the last send time, so the first loop pass sends
                            // a keep-alive at once whenever uptime is past 3000 ms.
                            keepAliveTask.start(true);
                            break;
                        case 43:
                            LOG.debug("d2c: connect failed, reason:{}", body);
                            if (routerEventHandler != null) {
                                routerEventHandler.handleConnectionEvent(false);
                            }
                            break;
                        case 44:
                            LOG.debug("d2c: got ip {}", body);
                            if (routerEventHandler != null) {
                                routerEventHandler.handleIPEvent(true);
                            }
                            keepAliveTask.start(true);
                            break;
                        case 45:
                            LOG.debug("d2c: got ip failed, reason:{}", body);
                            if (routerEventHandler != null) {
                                routerEventHandler.handleIPEvent(false);
                            }
                            break;
                        default:
                            LOG.debug("d2c: ignore type={}", command);
                            break;
                    }
                });
        return this;
    }

    /**
     * Converts each raw entry with crypt type AUTO and a level derived from its rssi. Any
     * exception, including iterating a null array, is logged and the items added before it are
     * returned, so callers never get null.
     */
    private List<NvCameraPluginParamWiFi> parseWifiList(String wifiListStr) {
        List<NvCameraPluginParamWiFi> wifiList = new ArrayList<>();
        try {
            List<SourceWifiItem> list = JSON.parseArray(wifiListStr, SourceWifiItem.class);
            for (SourceWifiItem item : list) {
                NvCameraPluginParamWiFi tempWifiItem = new NvCameraPluginParamWiFi();
                tempWifiItem.ssid = item.ssid;
                tempWifiItem.cryptType = ENvCameraWiFiCryptType.AUTO;
                tempWifiItem.rssi = item.rssi;
                tempWifiItem.setLevelByRssi(item.rssi);
                wifiList.add(tempWifiItem);
            }
        } catch (Exception e) {
            LOG.error("parse wifi list failed.", e);
        }
        return wifiList;
    }

    /**
     * When already connected, the handshake and device info will not be resent, so onPrepared
     * fires directly with the stored serial number and token. Otherwise it fires later, when type
     * 35 arrives.
     */
    public void connect() throws IOException {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        if (connector.isConnected()) {
            if (onPreparedHandler != null) {
                onPreparedHandler.onPrepared();
            }
        } else {
            connector.connect();
        }
    }

    public void getWifiList() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        writePacketSafely(createPacket(36, "scan")); // 触发 wifi 扫描
    }

    /**
     * Throws IllegalStateException before init. A null ssid or password becomes the text "null"
     * through String.valueOf. For example, ssid ab and password x"y are sent as
     * {"ssid":"ab","password":"x\"y"}.
     */
    public void setWifi(String ssid, String password) {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        // values are JSON-escaped so quotes or backslashes cannot break the payload
        writePacketSafely(createPacket(38, String.format("{\"ssid\":%s,\"password\":%s}",
                JSON.toJSONString(String.valueOf(ssid)), JSON.toJSONString(String.valueOf(password)))));
    }

    /**
     * Throws IllegalStateException once the connector is gone, which is how a running keep-alive
     * thread ends after a close.
     */
    public void keepAlive() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        connector.write(createPacket(46, ""));
    }

    /**
     * The restart uses isStartup false, so the first keep-alive after this packet is delayed about
     * four seconds instead of being sent at once. The call also starts the keep-alive even if it
     * was not running before.
     */
    private void writePacketSafely(NvEspProtocolPacket packet) {
        keepAliveTask.stop();
        connector.write(packet);
        keepAliveTask.start(false);
    }

    private NvEspProtocolPacket createPacket(int key, String data) {
        NvEspProtocolPacket protocolPacket = new NvEspProtocolPacket().withEmptyHead();
        protocolPacket.head.setHeadType(key);
        protocolPacket.setBody(data.getBytes(StandardCharsets.UTF_8));
        return protocolPacket;
    }

    /**
     * Owns at most one thread at a time, because start always stops the previous one first.
     */
    static class KeepAliveTask {
        private volatile boolean running = false;
        private final EspWifiController instance;
        private Thread thread;
        private long lastStartUpTime;

        KeepAliveTask(EspWifiController instance) {
            this.instance = instance;
        }

        /**
         * running is set before thread.start, so the new loop sees true on its first check.
         */
        void start(boolean isStartup) {
            stop();

            thread = new Thread(() -> {
                if (isStartup) {
                    lastStartUpTime = 0L;
                } else {
                    lastStartUpTime = SystemClock.uptimeMillis();
                }
                // Each pass sleeps 1000 ms and sends only when more than 3000 ms have passed. From
                // a send at time t, the checks at t+1000, t+2000 and t+3000 fail, so the next send
                // comes near t+4000.
                while (running && !Thread.interrupted()) {
                    long now = SystemClock.uptimeMillis();
                    if (now - lastStartUpTime > KEEP_ALIVE_INTERVAL) {
                        lastStartUpTime = now;
                        try {
                            instance.keepAlive();
                        } catch (Exception e) {
                            break;
                        }
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }, "wifi-cfg-keep-alive");
            running = true;
            thread.start();
        }

        /**
         * Does not wait for the thread to finish. Clearing running and interrupting it makes the
         * loop exit at its next check or sleep.
         */
        void stop() {
            Thread t = thread;
            running = false;
            if (t != null) {
                t.interrupt();
            }
            thread = null;
        }
    }

    public interface OnPreparedHandler {
        void onPrepared();
    }

    public interface OnWifiListReceivedHandler {
        void onWifiListReceived(List<NvCameraPluginParamWiFi> wifiList);
    }

    public interface OnSetupSuccessHandler {
        void onSetupSuccess();
    }

    /**
     * Both methods receive true for the success packet type and false for the matching failure
     * type (42/43 for connection, 44/45 for IP).
     */
    public interface RouterEventHandler {
        void handleConnectionEvent(boolean success);
        void handleIPEvent(boolean success);
    }

    public interface OnErrorHandler {
        void onError(Throwable throwable);
    }
    /**
     * Created eagerly, and every caller shares its handlers, connector and scan results.
     */
    public static EspWifiController instance = new EspWifiController();
    public static EspWifiController getInstance() {
        return instance;
    }
}
