/*
 * Discovers cameras on the local network and listens for their Wi-Fi setup results. A search
 * broadcasts a discovery request carrying the optional ID filter through the base class. Each
 * discovery ack, in either of two formats, becomes a NVLocalDeviceNode that is passed to the
 * callback, and the serial numbers seen are recorded. Separately, startListenOnConfig binds a MINA
 * datagram acceptor on its own port, and its handler reports every Wi-Fi configuration success ack
 * through onConfigSucc. Both paths end in onStop, which reports onSearchEnd and disposes the
 * acceptor, so the end of a search also stops a running config listener.
 */
package com.melsatra.client.discover.camera

import com.google.common.base.Throwables
import com.melsatra.client.connection.camera.codec.ENvDecoder
import com.melsatra.client.connection.camera.codec.ENvEncoder
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory
import com.melsatra.client.packet.camera.NvCameraCommandPacket
import com.melsatra.client.packet.camera.cmd.NvCameraCMDPacketFactory
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAck
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAckV2
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigSucceedAck
import com.melsatra.client.packet.common.NvAddressPair
import com.melsatra.client.packet.common.NvProtocolPacket
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Timer
import java.util.TimerTask
import org.apache.mina.core.service.IoHandlerAdapter
import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.ProtocolCodecFilter
import org.apache.mina.transport.socket.nio.NioDatagramAcceptor
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * The discovery host and port getters are read here, when the finder is constructed, and the base
 * class keeps those values for the finder's lifetime.
 */
class NvCameraFinder(private val callbackInterf: INvCameraFinderCallback?) : NvCameraDiscoveryTpl(BROADCAST_PORT_DISCOVERY, BROADCAST_ADDRESS_DISCOVERY), INvCameraFinder {
    private var acceptor: NioDatagramAcceptor? = null
    /**
     * Kept for onBroadcastMessage, which reads it on the sender thread after startSearch returns.
     */
    private var idFilter: List<String>? = null
    /**
     * Cleared at each search and filled from the receiver thread. The set keeps one entry per
     * serial number even when a camera answers every broadcast.
     */
    private val deviceIds = HashSet<String>()
    private val cmdFactory = NvCameraCMDPacketFactory()

    override fun startSearch(timeoutInSeconds: Int, idFilter: List<String>?) {
        LOGGER.debug("timeoutInSeconds: " + timeoutInSeconds)
        this.idFilter = idFilter
        deviceIds.clear()
        // Waits 500 ms after the last send. For example, startSearch(3) gives 4 sends one second
        // apart, and the socket closes about 3.5 seconds after starting.
        broadcastMsgToCamera(timeoutInSeconds, 500)
    }

    override fun startListenOnConfig(timeoutInSeconds: Int) {
        // A zero or negative timeout falls back to 300 seconds.
        val timeoutInSeconds = if (timeoutInSeconds > 0) timeoutInSeconds else DEFAULT_LISTEN_TIMEOUT_IN_SECOND
        // Disposes any earlier acceptor, without waiting for it, before binding a new one on the
        // same port.
        acceptor?.dispose(false)
        acceptor = NioDatagramAcceptor()
        acceptor!!.handler = NVCameraFinderIOHandler(callbackInterf)
        acceptor!!.filterChain.addLast("codec", ProtocolCodecFilter(NvMINACodecFactory("APP UDP", ENvEncoder.UDP, ENvDecoder.UDP)))
        try {
            acceptor!!.bind(InetSocketAddress(LISTEN_PORT_CONFIG_SUCC))
        } catch (e: IOException) {
            // A bind failure is only logged; the end timer and onSearchStart still follow.
            LOGGER.warn(Throwables.getStackTraceAsString(e))
        }

        // After the timeout, onStop reports onSearchEnd and disposes the acceptor. A timeout of 0
        // becomes 300000 ms here.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                onStop()
            }
        }, timeoutInSeconds * 1000L)
        if (callbackInterf != null) {
            callbackInterf!!.onSearchStart()
        }
    }

    override fun stop() {
        finish()
    }

    @Throws(JSONException::class)
    protected override fun onBroadcastMessage(): JSONObject {
        // The filter is passed as given, including null.
        return NvCameraRequestMaker.makeBroadcastDiscoveryV2(idFilter).writeToTarget()
    }

    @Throws(JSONException::class)
    protected override fun onReceiveMessage(responseObject: JSONObject) {
        val ack = cmdFactory.decodePacket(responseObject)
        // Replies the factory cannot decode are logged and dropped.
        if (ack == null) {
            LOGGER.error("ack null!")
            return
        }
        // Older ack format: the serial number doubles as the device name, and no capability fields
        // are filled.
        if (ack is NvCameraCMDBroadcastDiscoveryAck) {
            val node = NVLocalDeviceNode()
            node.serialNumber = ack.serialNumber
            node.deviceName = ack.serialNumber
            node.online = true
            node.address = NvAddressPair(ack.listenIP, ack.listenPort).toString()
            node.currentFirmware = ack.firmwareVersion
            node.localKey = ack.key
            node.reachable = ENvNodeReachable.LOCAL
            // The callback fires for every reply, so a camera answering several broadcasts is
            // reported several times.
            if (callbackInterf != null) {
                callbackInterf!!.onDeviceFound(node)
            }
            // This check gates only the debug log; the set would ignore the duplicate anyway.
            if (!deviceIds.contains(node.serialNumber)) {
                LOGGER.debug("DeviceFound:{}, {}", node.serialNumber, node.p2PServer)
                deviceIds.add(node.serialNumber)
            }
        } else if (ack is NvCameraCMDBroadcastDiscoveryAckV2) {
            val node = NVLocalDeviceNode()
            node.serialNumber = ack.deviceID
            node.address = NvAddressPair(ack.listenIP, ack.listenPort).toString()
            node.currentFirmware = ack.version
            node.localKey = ack.key
            node.reachable = ENvNodeReachable.LOCAL
            node.deviceName = ack.deviceID
            node.audio = ack.audio
            node.flip = ack.flip
            node.light = ack.light
            node.sdcard = ack.sdcard
            node.wifiSSID = ack.wifiSSID
            node.wifiSL = ack.wifiSL
            node.ability = ack.ability
            node.clientVersion = ack.clientVersion
            node.offlineToken = ack.offlineToken
            node.online = true
            if (callbackInterf != null) {
                callbackInterf!!.onDeviceFound(node)
            }
            // Added without a check, since the set already drops duplicates.
            deviceIds.add(node.serialNumber)
        } else {
            LOGGER.warn("invalid packet: {}", ack.javaClass.simpleName)
        }
    }

    /**
     * Reached from the receiver thread at the end of a search and from the config listen timer, so
     * each path triggers its own onSearchEnd.
     */
    protected override fun onStop() {
        LOGGER.debug("found devices: {}", deviceIds)
        if (callbackInterf != null) {
            callbackInterf!!.onSearchEnd()
        }
        if (acceptor != null) {
            acceptor!!.dispose(false)
            acceptor = null
        }
    }

    protected override fun onStart() {
        if (callbackInterf != null) {
            callbackInterf!!.onSearchStart()
        }
    }

    /**
     * Handles datagrams that the codec filter has already turned into protocol packets, and acts
     * only on Wi-Fi configuration success acks.
     */
    class NVCameraFinderIOHandler
    (private val callback: INvCameraFinderCallback?) : IoHandlerAdapter() {
        private val cmdFactory = NvCameraCMDPacketFactory()

        @Throws(Exception::class)
        override fun exceptionCaught(session: IoSession, cause: Throwable) {
            LOGGER.warn(Throwables.getStackTraceAsString(cause))
            super.exceptionCaught(session, cause)
        }

        @Throws(Exception::class)
        override fun messageReceived(session: IoSession, message: Any) {
            // Without a callback, incoming datagrams are dropped before any decoding.
            if (callback == null) {
                LOGGER.warn("do nothing without callback!")
                return
            }
            // Relies on the codec filter added in startListenOnConfig producing NvProtocolPacket
            // objects.
            val protocolPacket = message as NvProtocolPacket
            if (protocolPacket.head == null) {
                LOGGER.error("invalid packet!")
                return
            }
            val headType = protocolPacket.head.headType
            // Only head type 200 carries the JSON command array.
            if (headType != 200) {
                LOGGER.warn("skip packet, type: {}", headType)
                return
            }
            val cameraPacket = NvCameraCommandPacket()
            if (!cameraPacket.decode(protocolPacket)) {
                LOGGER.warn("unknown packet!")
                return
            }
            if (cameraPacket.jsonArray == null) {
                return
            }
            val jsonArraySize = cameraPacket.jsonArray.length()
            for (i in 0..jsonArraySize - 1) {
                // A non-object entry throws JSONException out of this method, and the rest of the
                // array is not processed.
                val jsonObject = cameraPacket.jsonArray.getJSONObject(i)
                val responseObject = cmdFactory.decodePacket(jsonObject)
                // Other decoded ack types are ignored silently.
                if (responseObject is NvCameraCMDBroadcastWiFiConfigSucceedAck) {
                    val deviceId = responseObject.deviceID
                    val ssid = responseObject.ssid
                    callback.onConfigSucc(deviceId, ssid)
                }
            }
        }
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger("NvCameraFinder")
        /**
         * The setting nv.lan.discovery.host (and .port), a system property, sends discovery to another
         * address, such as a test network on this machine; read at each search.
         */
        private val BROADCAST_PORT_DISCOVERY get() = Integer.getInteger("nv.lan.discovery.port", 36868)
        /**
         * Defaults to the limited broadcast address, so the request reaches every host on the
         * local segment.
         */
        private val BROADCAST_ADDRESS_DISCOVERY get() = System.getProperty("nv.lan.discovery.host", "255.255.255.255")
        /**
         * The fixed port on which cameras report a successful Wi-Fi configuration.
         */
        private val LISTEN_PORT_CONFIG_SUCC = 36869
        /**
         * Five minutes, used when startListenOnConfig gets a non-positive timeout.
         */
        private val DEFAULT_LISTEN_TIMEOUT_IN_SECOND = 5 * 60
        private val DELAY_SECONDS = 1
        private val SEND_PACKET_NUM = 5
    }
}
