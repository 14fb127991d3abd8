/*
 * Drives an over-the-air firmware upgrade of a device reached through an NvEspConnector, as a
 * packet exchange keyed by head type. Callers set handlers, call init() to build the connector,
 * then call upgrade(), which records the serial number, file path and length and connects. Device
 * packets then drive the flow: a supported type-1 handshake triggers the reply, serial number and
 * length; type 5 starts a Transfer thread that streams the file as type-8 segments; types 9, 6, 11
 * and 12 report progress, failure or success. Session fields are shared between the connector
 * callbacks and the sender thread, and are cleared when the link closes.
 */
package com.melsatra.client.service.esp;

import com.melsatra.client.esp.NvEspConnector;
import com.melsatra.client.esp.NvEspProtocolPacket;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EspOTAController {
    private static final Logger LOG = LoggerFactory.getLogger(EspOTAController.class.getSimpleName());
    private static final String DEFAULT_HOST = "192.168.4.1";
    private static final int DEFAULT_PORT = 8088;
    
    /**
     * Shared instance, also returned by getInstance(); the constructor is package-private.
     */
    public static EspOTAController instance = new EspOTAController();

    /**
     * Handshake versions the device may send, each mapped to the string sent back in the type-2
     * reply; every key maps to itself.
     */
    private final Map<String, String> supportedHandshakes;
    /**
     * Null until init() and again after the link closes; every method that writes throws
     * IllegalStateException while it is null.
     */
    private NvEspConnector connector;
    private UpgradeHandler upgradeHandler;
    private OnPreparedHandler onPreparedHandler;
    private OnErrorHandler onErrorHandler;
    private OnEspModeChangedListener modeChangedListener;

    /**
     * Set by upgrade(), sent in the type-3 packet and cleared on close.
     */
    private String serialNumber;
    /**
     * Byte count of the upgrade file, sent as a 4-byte int in the type-4 packet and passed as the
     * total to UpgradeHandler.
     */
    private long fileLength;

    /**
     * Non-null only from a type-5 packet until stopTransferring() runs.
     */
    private Transfer transfer;
    private String filePath;
    /**
     * Last accepted handshake version, used by handshakeToDevice() to look up the reply.
     */
    private String version;
    private String token;

    /**
     * Invoked on the sender thread, with true once the whole file has been read and sent.
     */
    private interface TransferListener {
        void onInternalTransferResult(boolean success);
    }

    EspOTAController() {
        Map<String, String> tmp = new HashMap<>();
        tmp.put("esp0000", "esp0000");
        tmp.put("minsys_0000", "minsys_0000");

        supportedHandshakes = Collections.unmodifiableMap(tmp);
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getToken() {
        return token;
    }

    public EspOTAController setOnModeChangedListener(OnEspModeChangedListener modeChangedListener) {
        this.modeChangedListener = modeChangedListener;
        return this;
    }

    public EspOTAController setUpgradeHandler(UpgradeHandler handler) {
        this.upgradeHandler = handler;
        return this;
    }

    public EspOTAController setOnPreparedHandler(OnPreparedHandler handler) {
        this.onPreparedHandler = handler;
        return this;
    }

    public EspOTAController setOnErrorHandler(OnErrorHandler handler) {
        this.onErrorHandler = handler;
        return this;
    }

    /**
     * Make the esp ota controller to be ready to handshake with esp.
     */
    public EspOTAController init() {
        return init(DEFAULT_HOST, DEFAULT_PORT);
    }

    /**
     * Make the esp ota controller to be ready to handshake with esp.
     * @param host: esp host.
     * @param port: esp port.
     */
    public EspOTAController init(String host, int port) {
        // Only the host is validated; the port is passed through unchecked.
        ArgumentUtils.checkStringNotEmpty(host, "host");

        // A live link to the same host and port is reused. A live link elsewhere is closed
        // asynchronously and replaced, and a connector that exists but is not connected is
        // replaced without closing.
        if (connector != null && connector.isConnected()) {
            if (connector.getHost().equals(host) && connector.getPort() == port) {
                return this;
            } else {
                connector.closeAsync();
            }
        }

        // The handlers need the connector they belong to, but it is only known after the builder
        // chain returns. The one-element array is filled at the end of init(), and the close
        // handler compares against it, so a late close of a replaced connector leaves the new
        // session alone.
        final NvEspConnector[] created = new NvEspConnector[1];
        connector = new NvEspConnector("ota", host, port)
                .setOnSessionCreatedHandler(() -> LOG.debug("esp ota session start"))
                .setOnErrorHandler(error -> {
                    if (onErrorHandler != null) {
                        onErrorHandler.onError(error);
                    }
                })
                .setOnCloseHandler(() -> {
                    // Once the current link closes, the sender thread is stopped and the session
                    // state is cleared. Any later upgrade() then fails until init() is called again.
                    if (connector != created[0]) {
                        return;
                    }
                    // A transfer still under way is reported as failed, as its sender thread
                    // stops without a result.
                    if (transfer != null) {
                        stopTransferring(false);
                    }
                    connector = null;
                    serialNumber = null;
                    token = null;
                })
                .setOnPacketReceivedHandler(packet -> {
                    // Dispatch on the head type; types not listed are only logged.
                    int type = packet.head.getHeadType();

                    switch (type) {
                        case 1:
                        case 33:
                            byte[] body = packet.bodyBuf;
                            // Decoded with the platform default charset, while outgoing strings
                            // use UTF-8.
                            String handshakeVersion = new String(body);
                            LOG.info("handshake with type:{}, version:{}", type, handshakeVersion);

                            // A rejected version leaves the version and session unchanged and is
                            // only reported through onErrorHandler.
                            if (StringUtils.isNullOrEmpty(handshakeVersion) || !supportedHandshakes.keySet().contains(handshakeVersion)) {
                                if (onErrorHandler != null) {
                                    String error = String.format("Handshake for type:%d, version(%s) is not supported!", type, handshakeVersion);
                                    onErrorHandler.onError(new UnsupportedOperationException(error));
                                }
                                break;
                            }

                            version = handshakeVersion;
                            handleDeviceHandshake(type);
                            break;
                        case 5:
                            transferBegin();
                            break;
                        case 9:
                            updateTransferProgress(packet.bodyBuf);
                            break;
                        case 11:
                            LOG.warn("upgrade failed");
                            stopTransferring(false);
                            break;
                        case 6:
                            LOG.warn("upgrade bin invalid");
                            stopTransferring(false);
                            break;
                        // Success is reported before the type-13 reboot packet is sent and the
                        // link closed. The close handler then finds transfer null and only clears
                        // the session fields.
                        case 12:
                            stopTransferring(true);
                            connector.write(createPacket(13, "reboot"));
                            connector.closeAsync();
                            break;
                        default:
                            LOG.debug("d2c: ignore type={}", type);
                    }
                });
        created[0] = connector;
        return this;
    }

    /**
     * Start upgrade process.
     * @param serialNumber: esp serial number.
     * @param filePath: ota file path on local storage.
     */
    public void upgrade(String serialNumber, String filePath) throws IOException {
        // Both arguments are checked before any field changes, so bad input keeps the previous
        // values.
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            throw new IllegalArgumentException("invalid serial number: " + serialNumber);
        }

        if (!FileUtils.isValidFile(filePath)) {
            throw new IllegalArgumentException("invalid file: " + filePath);
        }

        this.filePath = filePath;
        this.serialNumber = serialNumber;

        File file = new File(filePath);
        fileLength = file.length();

        // The upgrade continues asynchronously from device packets; this call returns after
        // starting the connection or firing onPrepared.
        connect();
    }

    private void connect() throws IOException {
        if (null == connector) {
            throw new IllegalStateException("should call init first");
        }

        // If the link is already up, this call sends nothing and onPrepared fires at once.
        // Otherwise connect() is called and the flow waits for the device's handshake packet.
        if (connector.isConnected()) {
            if (onPreparedHandler != null) {
                onPreparedHandler.onPrepared();
            }
        } else {
            connector.connect();
        }
    }

    /**
     * Type 1 gets the reply followed at once by the upgrade request. Type 33 only notifies the
     * listener with mode 0 and the version, and sends nothing.
     */
    private void handleDeviceHandshake(int type) {
        switch (type) {
            case 1:
                handshakeToDevice();
                requestUpgrade();
                break;
            case 33:
                if (modeChangedListener != null) {
                    modeChangedListener.onEspModeChanged(0, version);
                }
                break;
            default:
        }
    }

    private void handshakeToDevice() {
        if (null == connector) {
            throw new IllegalStateException("should call init first");
        }

        // The map values equal their keys, so the reply echoes the accepted version.
        String data = supportedHandshakes.get(version);
        connector.write(createPacket(2, data));
    }

    /**
     * Relies on serialNumber and fileLength set by upgrade(), so a type-1 handshake is expected
     * only after upgrade() has run.
     */
    private void requestUpgrade() {
        if (null == connector) {
            throw new IllegalStateException("should call init first");
        }

        // write serial number
        connector.write(createPacket(3, serialNumber));

        // write file length
        byte[] lengthBuffer = new byte[4];
        // The length is cast to int and written into the four bytes starting at offset 0.
        NetviewType.int2byte((int) fileLength, lengthBuffer, 0);
        connector.write(createPacket(4, lengthBuffer));
    }

    private void transferBegin() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }

        // Sent before the sender thread starts, so it precedes every segment.
        connector.write(createPacket(7, "begin"));

        // Runs on the sender thread: a complete send leads to the type-10 end packet, and an error
        // is reported as a failed upgrade.
        transfer = new Transfer(this, filePath, internalSuccess -> {
            if (internalSuccess) {
                transferEnd();
            } else {
                stopTransferring(false);
            }
        });
        transfer.start();
    }

    private void transferSegment(byte[] data) {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }

        connector.write(createPacket(8, data));
    }

    private void updateTransferProgress(byte[] status) {
        // Without a handler, progress packets are dropped without being decoded.
        if (upgradeHandler == null) {
            return;
        }

        try {
            // total written bytes
            int size = NetviewType.byte2int(status);

            LOG.debug("esp wrote: {}", size);
            // The written count comes from the device, and the total is the local file length.
            upgradeHandler.onUpgradeStateChanged(UpgradeHandler.STATE_TRANSFERRING, size, fileLength);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public void transferEnd() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }

        connector.write(createPacket(10, "end"));
    }

    /**
     * Stops any sender and reports the final state with 0 written. It is called from the packet
     * handler, the close handler and the sender thread.
     */
    private void stopTransferring(boolean state) {
        if (transfer != null) {
            transfer.stop();
            transfer = null;
        }

        if (upgradeHandler != null) {
            upgradeHandler.onUpgradeStateChanged(state ? UpgradeHandler.STATE_SUCCESS : UpgradeHandler.STATE_FAILED, 0, fileLength);
        }
    }

    private NvEspProtocolPacket createPacket(int type, String data) {
        return createPacket(type, data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Every outgoing packet gets an empty head set to the given type, with the data as its body.
     */
    private static  NvEspProtocolPacket createPacket(int type, byte[] data) {
        NvEspProtocolPacket packet = new NvEspProtocolPacket().withEmptyHead();
        packet.head.setHeadType(type);
        packet.setBody(data);
        return packet;
    }

    /**
     * Reads the upgrade file on its own thread named esp-ota and pushes each chunk through
     * controller.transferSegment().
     */
    static class Transfer implements Runnable {
        private final EspOTAController controller;
        private final String filePath;
        private final TransferListener listener;

        private Thread thread;

        Transfer(EspOTAController controller, String filePath, TransferListener listener) {
            this.controller = controller;
            this.filePath = filePath;
            this.listener = listener;
        }

        void start() {
            // stop() runs first, so restarting the same Transfer interrupts its earlier thread.
            stop();
            thread = new Thread(this, "esp-ota");
            thread.start();
        }

        void stop() {
            // Interrupting only signals the thread. It stops at its check after the sleep, so a
            // segment may already be in flight.
            Thread t = thread;
            try {
                t.interrupt();
            } catch (Exception ignored){}

            thread = null;
        }

        @Override
        public void run() {
            FileInputStream in = null;
            try {
                File file = new File(filePath);
                int remainingBytes = (int) file.length();

                LOG.debug("esp ota bin file({}, {}) transfer begin", remainingBytes, filePath);

                in = new FileInputStream(file);
                while (true) {
                    // Chunks hold at most 4042 bytes. For a 10000-byte file, remaining goes 10000,
                    // 5958, 1916, 0, so three segments of 4042, 4042 and 1916 bytes are sent.
                    int outLen = Math.max(0, Math.min(4042, remainingBytes)); //read segemnet
                    byte[] out = new byte[outLen];
                    int count = in.read(out);

                    // End of file before remaining reaches zero also leaves the loop and is still
                    // reported as success.
                    if (count <= 0) {
                        break;
                    }

                    LOG.debug("esp ota bin segment transferring: i:{}, o:{}, remaining:{}", count, outLen, remainingBytes);
                    controller.transferSegment(out);

                    remainingBytes -= count;
                    // The last chunk ends the loop without the pause.
                    if (remainingBytes <= 0) {
                        break;
                    }

                    try {
                        // A 200 ms pause between segments paces the writes to the device.
                        Thread.sleep(200);
                    } catch (InterruptedException ignored) {
                        // Restores the flag so the check below sees the interrupt.
                        Thread.currentThread().interrupt();
                    }

                    // An interrupt returns without calling the listener, so whoever stopped the
                    // transfer reports the outcome. Thread.interrupted() also clears the flag.
                    if (Thread.interrupted()) {
                        return;
                    }
                }

                LOG.debug("esp ota bin file({}, {}) transfer end", file.length(), filePath);

                if (listener != null) {
                    listener.onInternalTransferResult(true);
                }
            } catch (Exception e) {
                LOG.error("esp ota bin transferring({}) error:{}", filePath, Throwables.getStackTraceAsString(e));
                if (listener != null) {
                    listener.onInternalTransferResult(false);
                }
            } finally {
                // The stream is closed on every exit, including the early return.
                FileUtils.close(in);
            }
        }
    }

    /**
     * Receives STATE_TRANSFERRING with the device's written count, or STATE_SUCCESS or
     * STATE_FAILED with written 0; total is always fileLength.
     */
    public interface UpgradeHandler {
        int STATE_TRANSFERRING = 0;
        int STATE_SUCCESS = 1;
        int STATE_FAILED = -1;

        /**
         * A source-only marker for the state parameter.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface UpgradeState {}

        void onUpgradeStateChanged(@UpgradeState int state, int written, long total);
    }

    public interface OnPreparedHandler {
        void onPrepared();
    }

    public interface OnErrorHandler {
        void onError(Throwable t);
    }

    /**
     * Returns the same object as the public instance field.
     */
    public static EspOTAController getInstance() {
        return instance;
    }
}
