/*
 * Wraps an AWS IoT MQTT manager. It builds the manager with STS credentials and connects it,
 * subscribes to two per-user wildcard topics once it reports Connected, and forwards status
 * changes and messages to one NvIoTMQTTClientCallback. Each rebuild swaps in a new manager, and
 * callbacks, bound through weak references to the manager they were created for, release and
 * disconnect any manager that is no longer current. Publishing reads the shared status, starts a
 * rebuild when the connection is lost, and waits on a lock that the Connected handler notifies.
 * While the cliRebuilding flag is set, status changes other than Connected and all messages are
 * held back.
 */
package com.melsatra.client.amazon.iot;

import android.os.SystemClock;
import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.logging.Log;
import com.amazonaws.logging.LogFactory;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.melsatra.client.auth.NvSTSAuthManager;
import com.melsatra.client.auth.NvSTSAuthProvider;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvIoTMQTTClient {
    
    /**
     * SLF4J-backed replacement for the SDK's Log that tags each message with the calling frame's
     * method and line. Every level reports enabled, but each log method writes only when LOGGABLE
     * is true, so with it false all output is dropped.
     */
    static final class AWSIotMqttManagerLog implements Log {

        private static final boolean                               LOGGABLE           = false;
        private static final Logger                                LOG                = LoggerFactory.getLogger("AWSIotMqttManager");
        private static final AWSIotMqttManagerLog                  instance           = new AWSIotMqttManagerLog();
        /**
         * Set once the map entry is written, so later replaceLogger calls return at once. It stays
         * false if no static Map field is found or its value is not a Map.
         */
        private static       boolean                               isLoggerReplaced   = false;

        // picks the first frame from AWSIotMqttManager, or the last frame if none matches
        private static String formatMessage(Object message) {
            StackTraceElement[] stacks = (new Throwable()).getStackTrace();
            StackTraceElement targetTraceElement;
            int i = 2;
            while (true) {
                targetTraceElement = stacks[i];
                String fileName = targetTraceElement.getFileName();
                // The class-name prefix also matches nested and anonymous classes of
                // AWSIotMqttManager, whose names start with the outer name followed by '$'.
                if(fileName.equals("AWSIotMqttManager.class") ||
                        targetTraceElement.getClassName().startsWith(AWSIotMqttManager.class.getName())) {
                    break;
                }
                i++;
                if(i >= stacks.length) {
                    break;
                }
            }

            String newMessage = message.toString();
            return String.format(Locale.ENGLISH, "%s:%d msg:%s",
                    targetTraceElement.getMethodName(), targetTraceElement.getLineNumber(), newMessage);
        }

        @Override
        public boolean isErrorEnabled() {
            return true;
        }

        @Override
        public boolean isWarnEnabled() {
            return true;
        }

        @Override
        public boolean isInfoEnabled() {
            return true;
        }

        @Override
        public boolean isDebugEnabled() {
            return true;
        }

        @Override
        public boolean isTraceEnabled() {
            return true;
        }

        @Override
        public void trace(Object message) {
            if(LOGGABLE && isTraceEnabled()) {
                LOG.trace(formatMessage(message));
            }
        }

        @Override
        public void trace(Object message, Throwable t) {
            if(LOGGABLE && isTraceEnabled()) {
                LOG.trace(formatMessage(message), t);
            }
        }

        @Override
        public void debug(Object message) {
            if(LOGGABLE && isDebugEnabled()) {
                LOG.debug(formatMessage(message));
            }
        }

        @Override
        public void debug(Object message, Throwable t) {
            if(LOGGABLE && isDebugEnabled()) {
                LOG.debug(formatMessage(message), t);
            }
        }

        @Override
        public void info(Object message) {
            if(LOGGABLE && isInfoEnabled()) {
                LOG.info(formatMessage(message));
            }
        }

        @Override
        public void info(Object message, Throwable t) {
            if(LOGGABLE && isInfoEnabled()) {
                LOG.info(formatMessage(message), t);
            }
        }

        @Override
        public void warn(Object message) {
            if(LOGGABLE && isWarnEnabled()) {
                LOG.warn(formatMessage(message));
            }
        }

        @Override
        public void warn(Object message, Throwable t) {
            if(LOGGABLE && isWarnEnabled()) {
                LOG.warn(formatMessage(message), t);
            }
        }

        @Override
        public void error(Object message) {
            if(LOGGABLE && isErrorEnabled()) {
                LOG.error(formatMessage(message));
            }
        }

        @Override
        public void error(Object message, Throwable t) {
            if(LOGGABLE && isErrorEnabled()) {
                LOG.error(formatMessage(message), t);
            }
        }
        
        // The SDK in use (2.15.2) has no LogFactory.Level, so the level comes in untyped.
        public void setLevel(Object level) {
            // do nothing
        }
        
        @SuppressWarnings("unchecked")
        private static void replaceLogger() {
            if(isLoggerReplaced) {
                return;
            }
            
            try {
                // Class.forName loads and initializes LogFactory before its declared fields are
                // read.
                Class factoryClz = Class.forName(LogFactory.class.getName());
                LogFactory.getLog(AWSIotMqttManager.class);
                
                Field[] fields = LogFactory.class.getDeclaredFields();
                for(Field field : fields) {
                    // setAccessible lets private static fields be read below.
                    field.setAccessible(true);
                    int flag = field.getModifiers();
                    // Only the declared type is compared, so a field declared as a Map subtype is
                    // not matched. The first static field declared exactly as java.util.Map is
                    // taken.
                    if(Modifier.isStatic(flag) && 
                       field.getType().getName().equals(Map.class.getName())) {
                        
                        // For a static field, Field.get ignores its object argument, so passing
                        // the Class value still reads the static map.
                        Object obj = field.get(factoryClz);
                        if(obj instanceof Map) {
                            Map<String, AWSIotMqttManagerLog> factoryLogs = (Map<String, AWSIotMqttManagerLog>) obj;
                            // The cast is unchecked, so the map's real value type is not verified
                            // before the entry is stored.
                            factoryLogs.put("AWSIotMqttManager", instance);
                            isLoggerReplaced = true;
                        }
                        
                        LOG.debug("field[{}]: {}", field.getName(), field.getDeclaringClass());
                        // The loop stops at the first static Map field even when its value was
                        // null or not a Map, which leaves isLoggerReplaced false.
                        break;
                    }
                }
            } catch (Exception e) {
                // A reflection failure is only logged. While the flag is still false, a later call
                // tries again.
                LOG.error("err: {}", Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * Shared base for the SDK callbacks. It holds the owning client and the manager the callback
     * was registered on through weak references, so a callback kept by the SDK keeps neither
     * reachable.
     */
    private abstract static class NvIoTMQTTClientCallbackTpl {

        final WeakReference<NvIoTMQTTClient>          reference;
        final WeakReference<AWSIotMqttManager>        mqttClientReference;

        public NvIoTMQTTClientCallbackTpl(NvIoTMQTTClient reference, AWSIotMqttManager mqttClientReference) {
            this.reference          = new WeakReference<>(reference);
            this.mqttClientReference= new WeakReference<>(mqttClientReference);
        }

        /**
         * Used when a callback fires for a manager that is no longer current. After both
         * references are cleared, every later event on this callback returns at the null check. If
         * the manager was already collected, client is null and the disconnect throws inside the
         * try, where it is only logged.
         */
        void clear(AWSIotMqttManager client, String type) {
            try {
                LOG.warn("iot-{}-cb: clear reference and disconnect old client", type);
                this.reference.clear();
                this.mqttClientReference.clear();
                client.disconnect();
            } catch (Exception e) {
                LOG.error("release this old client: {}", Throwables.getStackTraceAsString(e));
            }
        }
    }

    private static class NvIoTMQTTClientStatusCallback extends NvIoTMQTTClientCallbackTpl implements AWSIotMqttClientStatusCallback {

        public NvIoTMQTTClientStatusCallback(NvIoTMQTTClient reference, AWSIotMqttManager mqttClientReference) {
            super(reference, mqttClientReference);
        }

        @Override
        public void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable) {

            // Either referent may have been collected or cleared by clear, so each is read once
            // into a local before the checks.
            NvIoTMQTTClient reference = this.reference.get();
            AWSIotMqttManager cli = this.mqttClientReference.get();

            if(reference == null) {
                LOG.warn("NvIoTMQTTClient instance null, status:{}!", status);
                return;
            }

            // A rebuild swaps mqttClient before disconnecting the old manager, so any event from
            // the old one fails this check and is dropped.
            if (reference.mqttClient != cli) {
                LOG.warn("ignore old client ({}, {}) status changed: st:{}, err:{}",
                        cli == null ? "N" : "Y",
                        reference.mqttClient == null ? "N" : "Y",
                        status,
                        throwable == null ? "N" : Throwables.getStackTraceAsString(throwable)
                     );
                clear(cli, "state");
                return;
            }

            // The check above proved that reference.mqttClient is the same object as cli.
            reference.handleStatusChanged(reference.mqttClient, status, throwable);
        }
        
    }

    private static class NvIoTMQTTClientMessageCallback extends NvIoTMQTTClientCallbackTpl implements AWSIotMqttNewMessageCallback {

        public NvIoTMQTTClientMessageCallback(NvIoTMQTTClient reference, AWSIotMqttManager mqttClientReference) {
            super(reference, mqttClientReference);
        }

        @Override
        public void onMessageArrived(String topic, byte[] payload) {
            NvIoTMQTTClient reference = this.reference.get();
            AWSIotMqttManager cli = this.mqttClientReference.get();

            if(reference == null) {
                LOG.warn("NvIoTMQTTClient instance null!");
                return;
            }
            
            // Applies the same stale-manager rule as the status callback. A message from a
            // replaced manager is logged with its topic and payload length, and then that manager
            // is released.
            if (reference.mqttClient != cli) {
                LOG.warn("ignore old client ({}, {}) callback: topic:{}, data:{}",
                        cli == null ? "N" : "Y",
                        reference.mqttClient == null ? "N" : "Y",
                        topic,
                        payload == null ? "N" : String.valueOf(payload.length)
                );
                clear(cli, "msg");
                return;
            }
            
            reference.handleMessage(reference.mqttClient, topic, payload);
        }

    }
    
    private static final Logger                    LOG                         = LoggerFactory.getLogger("NvIoTMQTTClient");

    private static final int                       MIN_RETRY_TIMEOUT_SECONDS   = 2; 
    private static final int                       MAX_RETRY_TIMEOUT_SECONDS   = 4; 
    private static final int                       MAX_AUTO_RECONNECT_ATTEMPTS = 2;
    /**
     * Longest wait, in milliseconds, that publishString spends on lock for the client to reach
     * Connected.
     */
    private static final long                      API_LOCK_AWAIT              = 3000L;
    /**
     * A rebuild requested within this many milliseconds of the last build returns the current
     * manager instead of creating another.
     */
    private static final long                      MIN_MQTT_CLIENT_RECONNECT_INTERVAL = 1000L;
    /**
     * When true, the SDK manager gets one auto-reconnect attempt instead of -1.
     */
    private static final boolean                   DEBUG_MQTT_RECONNECT        = false;

    private final NvSTSAuthManager                 authManager;
    private final NvIoTClientConfig                config;
    private final NvIoTMQTTClientCallback          callback;
    private volatile AWSIotMqttManager             mqttClient;
    /**
     * Written by publishing threads and by SDK callback threads. The constructor's rebuild sets it
     * to Connecting before any caller can read it.
     */
    private volatile AWSIotMqttClientStatus        status                      = AWSIotMqttClientStatus.ConnectionLost;
    /**
     * Zero-length array used only as a monitor: publishers wait on it, and handleStatusChanged
     * notifies it on Connected.
     */
    private final byte[]                           lock                        = new byte[0];
    /**
     * Uptime in milliseconds of the last completed build, accessed only under synchronized(this).
     */
    private long                                   lastClientCreatedTs         = 0;
    /**
     * True from the start of a rebuild until that manager reports Connected. While it is set,
     * other status changes are neither stored nor forwarded, and incoming messages are dropped.
     */
    private volatile boolean                       cliRebuilding               = false;

    NvIoTMQTTClient(NvSTSAuthManager authManager, NvIoTClientConfig config, NvIoTMQTTClientCallback callback) {
        this.authManager        = authManager;
        this.config             = config;
        this.callback                 = callback;
        // The build stores the new manager in the field itself, and the returned value is the same
        // object. cleanCache false leaves the provider's cache as it is.
        this.mqttClient = rebuildMQTTClient(authManager, config, false);
    }

    public boolean isConnected() {
        return (AWSIotMqttClientStatus.Connected == status);
    }

    public void reconnect() {
        // The returned manager is discarded. Within 1000 ms of the last build this call changes
        // nothing.
        rebuildMQTTClient(this.authManager, this.config, true);
    }

    public boolean disconnect() {
        try {
            // Only the current manager is disconnected. If that throws, the error is logged and
            // true is still returned.
            return mqttClient.disconnect();
        } catch (Exception e) {
            LOG.error("err: {}", Throwables.getStackTraceAsString(e));
        }
        return true;
    }
    
    public void publishString(String str, String topic, AWSIotMqttQos qos) throws AmazonClientException {
        publishString(str, topic, qos, null, null);
    }

    private void publishString(String str, String topic, AWSIotMqttQos qos,
                               AWSIotMqttMessageDeliveryCallback callback,
                               Object userData ) throws AmazonClientException  {
        try {

            if(this.status == null) {
                this.status = AWSIotMqttClientStatus.ConnectionLost;
            }

            LOG.debug("status:{}, region:{}, endpoint:{}, client:{}", status,
                    this.config.getRegion(),
                    this.config.getEndpoint(),
                    this.config.getClientID()
                    );

            // Example: with status ConnectionLost, reconnect starts a rebuild that sets
            // Connecting, and control falls into the wait. If Connected is stored within 3000 ms
            // the publish goes ahead; otherwise AmazonClientException is thrown.
            switch (this.status) {
                case Connected:
                    break;

                case ConnectionLost:
                    // No break: after starting the rebuild, control falls through into the wait.
                    // If the rebuild was throttled, status can stay ConnectionLost, and the check
                    // after the wait then throws.
                    reconnect();

                case Connecting:
                case Reconnecting:
                    synchronized (lock) {
                        try {
                            // Returns on the notifyAll from handleStatusChanged or after 3000 ms.
                            // In both cases the status is checked again below.
                            lock.wait(API_LOCK_AWAIT);
                        } catch (InterruptedException e) {
                            String err = String.format("MQTT client is not writable right now! st=%s",
                                    this.status == null ? "N" : this.status);
                            throw new AmazonClientException(err);
                        }

                        if (this.status != AWSIotMqttClientStatus.Connected) {
                            String err = String.format("MQTT client is not ready to publish message! st=%s",
                                    this.status == null ? "N" : this.status);
                            throw new AmazonClientException(err);
                        }
                    }
                    break;

                // Any other status publishes directly without waiting.
                default:
                    break ; // do nothing
            }

            // Publishes on whichever manager is current now, which may have changed during the
            // wait.
            mqttClient.publishString(str, topic, qos, callback, userData);

        } catch (AmazonClientException ae) {
            LOG.error("iot-send: ignore: st:{} topic:{}, msg:{}, err:{}",
                    this.status, topic, str, Throwables.getStackTraceAsString(ae));
            reconnect();
            throw ae;
        }
    }

    /**
     * Creates and connects a new manager with a freshly reset client ID and STS credentials, makes
     * it current, and then disconnects the previous one.
     */
    private AWSIotMqttManager rebuildMQTTClient(NvSTSAuthManager authManager, NvIoTClientConfig config, boolean cleanCache) {
        // ignore parallel client rebuilding within short time
        synchronized (this) {
            // Example: last build at uptime 5000 ms and a call at 5600 ms gives 600 < 1000, so the
            // existing manager is returned with no state change. At 6200 ms the rebuild proceeds.
            long curTimeMS = SystemClock.uptimeMillis();
            long passedTime = curTimeMS - this.lastClientCreatedTs;
            if(passedTime < MIN_MQTT_CLIENT_RECONNECT_INTERVAL) {
                LOG.warn("ignore parallel MQTT client rebuilding: region:{}, time passed:{} ms", config.getRegion(), passedTime);
                return mqttClient;
            }

            // Set before the swap, so status events from the new manager other than Connected are
            // held back until it connects.
            this.cliRebuilding = true;
            this.status = AWSIotMqttClientStatus.Connecting;
            // Each new manager connects with a new client ID taken from config, which later log
            // lines also read.
            config.resetClientID();
            AWSIotMqttManager mqttClient = new AWSIotMqttManager(config.getClientID(), config.getEndpoint());

            NvLocalWebClientSTSRequest stsReq   = getStsRequest();
            NvSTSAuthProvider awsCredProvider   = authManager.getProvider(stsReq);
            // Only reconnect passes true; the constructor keeps whatever the provider has cached.
            if (cleanCache) {
                LOG.debug("clear sts");
                awsCredProvider.clear();
            }

            mqttClient.setMaxAutoReconnectAttempts(DEBUG_MQTT_RECONNECT ? 1 : -1);
            // Reconnect retry timeouts run from 1 s up to 4 × 2 = 8 s.
            mqttClient.setReconnectRetryLimits(1, MAX_RETRY_TIMEOUT_SECONDS * MAX_AUTO_RECONNECT_ATTEMPTS);

            AWSIotMqttManager lastClient = this.mqttClient;
            // Because the swap happens before the old manager is disconnected, any event the old
            // manager raises from now on fails the callbacks' current-client check.
            this.mqttClient = mqttClient;

            if (lastClient != null) {
                LOG.info("disconnect last MQTT client");
                lastClient.disconnect();
            }

            LOG.warn("region:{}, st:{}", config.getRegion(), status);

            // Subscriptions are not made here; they follow when this manager reports Connected to
            // handleStatusChanged.
            mqttClient.connect(awsCredProvider, new NvIoTMQTTClientStatusCallback(this, mqttClient));
            // Recorded only after connect is called, so the throttle interval counts from the last
            // completed build.
            this.lastClientCreatedTs = curTimeMS;
            return mqttClient;
        }
    }

    /**
     * A single message callback, bound to the given manager, serves all topics at QoS 0, and empty
     * topics are skipped. This runs on every Connected event, so each new or reconnected manager
     * subscribes again.
     */
    private void subscribeTopics(AWSIotMqttManager mqttClient) {
        List<String> topicList = generateAllTopics(config);
        NvIoTMQTTClientMessageCallback msgCB = new NvIoTMQTTClientMessageCallback(this, mqttClient);
        for(String topic : topicList) {
            if (TextUtils.isEmpty(topic)) {
                continue;
            }
            LOG.debug("topic:{}", topic);
            mqttClient.subscribeToTopic(topic, AWSIotMqttQos.QOS0, msgCB);
        }
    }

    private void handleStatusChanged(AWSIotMqttManager mqttClient, AWSIotMqttClientStatus status, Throwable throwable) { 

        // Connected clears the rebuilding flag first, so the rest of this method also stores and
        // forwards it like any later status.
        if(AWSIotMqttClientStatus.Connected == status) {
            this.cliRebuilding = false;
            subscribeTopics(mqttClient);
            // Stored before notifyAll, so woken publishers see Connected when they check again.
            this.status = status;
            synchronized (lock) {
                try {
                    lock.notifyAll();
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }
        }

        String clientID = this.config.getClientID();
        String endpoint = this.config.getEndpoint();

        // Logs the stored status alongside the new one; on Connected it is already stored.
        if(throwable == null) {
            LOG.warn("cliRebuilding:{}, iot-endpoint:{}, cli:{}, status:{}->{}",
                    this.cliRebuilding, endpoint, clientID, this.status, status);
        } else {
            String err = Throwables.getStackTraceAsString(throwable);
            LOG.warn("cliRebuilding:{}, iot-endpoint:{}, cli:{}, status:{}->{}, e:{}",
                    this.cliRebuilding, endpoint, clientID, this.status, status, err);
        }

        // During a rebuild, intermediate states are logged but neither stored nor passed on. This
        // keeps status at Connecting for waiting publishers.
        if(this.cliRebuilding) {
            return;
        }

        this.status = status;
        NvIoTMQTTClientCallback callback = this.callback;
        if(callback != null) {
            callback.onStatusChanged(status, throwable);
        }
    }

    private void handleMessage(AWSIotMqttManager mqttClient, String topic, byte[] payload) {

        // Only non-empty topics starting with "c" that carry a non-null payload are passed on.
        // Anything else is logged and dropped.
        if(TextUtils.isEmpty(topic) || payload == null || !topic.startsWith("c")) {
            LOG.warn("iot-msg: cliRebuilding:{}, st:{}, skip invalid topic:{}, data:{}",
                    this.cliRebuilding, this.status, topic,
                    payload == null ? "N" : "Y");
            return ;
        }

        try {
            LOG.debug("iot-msg: cliRebuilding:{}, st:{}, topic: {}, cli: {}",
                    cliRebuilding, status, topic, this.config.getClientID());
        } catch (Exception e) {
            LOG.error("iot-msg: cliRebuilding:{}, st:{}, topic:{}, err:{}",
                    cliRebuilding, status, topic, Throwables.getStackTraceAsString(e));
        }

        // Messages arriving while a rebuild is under way are dropped, not queued.
        if(this.cliRebuilding) {
            return;
        }

        NvIoTMQTTClientCallback callback = this.callback;
        if(callback == null) {
            return;
        }

        callback.onMessageArrived(topic, payload);
    }

    private NvLocalWebClientSTSRequest getStsRequest() {

        String   userName   = this.config.getUserName();
        String   region     = this.config.getRegion();
        long     groupID    = this.config.getGroupID();

        // Credentials are requested as IOT_OWNER for the configured region, user name and group
        // ID.
        return new NvLocalWebClientSTSRequest(ENvAwsSTSType.IOT_OWNER, region, userName, groupID);
    }

    /**
     * Always two topics: server-to-client first, then device-to-client.
     */
    private static List<String> generateAllTopics(NvIoTClientConfig config) {
        String commandTopic = getGlobalTopic(ENvIoTPacketDirection.SERVER_TO_CLIENT, config);
        String notifyTopic  = getGlobalTopic(ENvIoTPacketDirection.DEVICE_TO_CLIENT, config);
        List<String> result = new ArrayList<>();
        result.add(commandTopic);
        result.add(notifyTopic);
        return result;
    }

    private static String getGlobalTopic(ENvIoTPacketDirection type, NvIoTClientConfig config) {
        // Both arguments are required, and either one being null fails fast with both values shown
        // in the message.
        if (type == null || config == null) {
            throw new IllegalArgumentException(String.format("Failed to get global topic with type:%s, config:%s!", type, config));
        }

        String userID = config.getUserName();
        // "#" is the MQTT multi-level wildcard, so one subscription covers every subtopic. For
        // example, code "s" and user "u" give "s/u/#".
        return String.format("%s/%s/#", type.getCode(), userID);
    }

}
