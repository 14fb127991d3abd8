/*
 * Runs a timed UDP broadcast exchange for subclasses. A call to broadcastMsgToCamera opens a fresh
 * broadcast-enabled socket, starts a receiver thread and then a sender thread, and then calls
 * onStart. The sender encodes the JSON object from onBroadcastMessage into a command packet and
 * sends it to the broadcast address a set number of times, one second apart. When sending ends, a
 * timer closes the socket after the receive timeout, and that ends the receiver loop. The receiver
 * hands each JSON object of type-200 replies to onReceiveMessage and calls onStop as it exits.
 * Because the current socket is swapped under the instance lock, the threads and timers of an
 * earlier run can tell that they no longer own it.
 */
package com.melsatra.client.discover.camera

import com.melsatra.client.packet.camera.NvCameraCommandPacket
import com.melsatra.client.packet.common.NvProtocolPacket
import com.melsatra.client.utils.Throwables
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

abstract class NvCameraDiscoveryTpl(private val targetPort: Int, private val broadcastAddress: String) {
    /**
     * Volatile because the receiver thread reads this flag while finish and the close timer write
     * it from other threads.
     */
    @Volatile
    private var searchRunning = false
    /**
     * Read by the sender loop before each repeat send, so finish stops further sends at the next
     * check.
     */
    @Volatile
    private var sendRunning = false
    /**
     * Replaced on every run, and swapped under the instance lock so identity checks against a
     * captured socket can spot a newer run.
     */
    private var udpSocket: DatagramSocket? = null

    /**
     * Called on the caller's thread after both worker threads have been started.
     */
    protected abstract fun onStart()
    /**
     * Called once per run on the sender thread; the same encoded bytes are then resent for every
     * round.
     */
    @Throws(JSONException::class)
    protected abstract fun onBroadcastMessage(): JSONObject
    /**
     * Called on the receiver thread for each JSON object found in a reply.
     */
    @Throws(JSONException::class)
    protected abstract fun onReceiveMessage(responseObject: JSONObject)
    /**
     * Called on the receiver thread once its loop exits, whatever the reason.
     */
    protected abstract fun onStop()

    /**
     * Sends one packet per second of timeout plus one. For example, 5 gives 6 sends over about 5
     * seconds, and 0 gives a single send.
     */
    protected fun broadcastMsgToCamera(timeoutInSeconds: Int, recvTimeoutInMillis: Int = 1000) {
        var timeoutInSeconds = timeoutInSeconds
        if (timeoutInSeconds < 0) {
            timeoutInSeconds = 0
        }
        // Guards the +1 so that Int.MAX_VALUE does not overflow to a negative count.
        val sendNum = if (timeoutInSeconds < Int.MAX_VALUE) timeoutInSeconds + 1 else Int.MAX_VALUE
        broadcastMsgToCamera(recvTimeoutInMillis, sendNum, LEAST_WAITING_TIME_IN_SECONDS)
    }

    fun finish() {
        searchRunning = false
        sendRunning = false
    }

    private fun broadcastMsgToCamera(recvTimeoutAfterSentInMillis: Int, sendPacketNum: Int, sendInterval: Int) {
        try {
            synchronized(this) {
                // Closing a previous run's socket makes its blocked receive throw, so the old
                // receiver exits and calls onStop.
                udpSocket?.close()
                udpSocket = DatagramSocket()
            }
            udpSocket!!.broadcast = true
            LOGGER.info("LocalBind:" + udpSocket!!.localSocketAddress)
        } catch (e: SocketException) {
            LOGGER.warn(Throwables.getStackTraceAsString(e))
            // If the socket cannot be created, no threads start and neither onStart nor onStop is
            // called.
            return
        }

        // The receiver sets searchRunning before the sender starts, so replies are read as soon as
        // the first broadcast goes out.
        startReceive()
        startSend(recvTimeoutAfterSentInMillis, sendPacketNum, sendInterval)
        onStart()
    }

    private fun startSend(recvTimeoutAfterSentInMillis: Int, sendPacketNum: Int, sendInterval: Int) {
        sendRunning = true
        // Captured so that a later run replacing udpSocket does not redirect this sender; it is
        // compared by identity below.
        val socket = udpSocket!!
        val sender = Thread({
            var count = 1
            val cameraPacket = NvCameraCommandPacket()
            try {
                val jsonArray = JSONArray().put(onBroadcastMessage())
                cameraPacket.jsonArray = jsonArray
                val protocolPacket: NvProtocolPacket = cameraPacket.encode()
                val data = protocolPacket.getAllBytes()
                val broadcastPacket = DatagramPacket(data, data.size, InetSocketAddress(broadcastAddress, targetPort))
                socket.send(broadcastPacket)
                // The first send happens above. With sendPacketNum 6, count goes 1 to 5 here,
                // giving 5 more sends and 6 in total.
                while (count++ < sendPacketNum && sendRunning) {
                    try {
                        // Multiplied as Long so large intervals do not overflow Int milliseconds.
                        Thread.sleep(sendInterval * 1000L)
                    } catch (e: InterruptedException) {
                        // An interrupt only cuts the wait short; the loop still sends again.
                        LOGGER.warn(Throwables.getStackTraceAsString(e))
                    }

                    socket.send(broadcastPacket)
                }
            } catch (e: JSONException) {
                LOGGER.warn(Throwables.getStackTraceAsString(e))
            } catch (e: IOException) {
                LOGGER.warn(Throwables.getStackTraceAsString(e))
            }

            // Reached after an early JSON or IO failure too, so the close timer still gets
            // scheduled.
            LOGGER.info("UDPSend:done.")
            synchronized(this@NvCameraDiscoveryTpl) {
                // Only the owner of the current socket arms the close timer, so a stale sender
                // cannot shut a newer run's socket early.
                if (udpSocket === socket) startReceiveTimer(recvTimeoutAfterSentInMillis)
            }
        }, "Broadcast-send-" + System.currentTimeMillis())
        sender.start()
    }

    private fun startReceiveTimer(timeoutMillis: Int) {
        LOGGER.debug("UDPRecv: start for {} ms", timeoutMillis)
        // Runs under the lock taken by the caller, so this is the same socket the sender used.
        val socket = udpSocket
        try {
            var task: TimerTask? = null
            task = object : TimerTask() {
                override fun run() {
                    LOGGER.debug("UDPRecv: close")
                    synchronized(this@NvCameraDiscoveryTpl) {
                        // If a newer run has replaced the socket, its flag is left alone and only
                        // this old socket is closed.
                        if (udpSocket === socket) searchRunning = false
                    }
                    try {
                        if (socket != null) {
                            socket.close()
                        }
                    } catch (e: Exception) {
                        LOGGER.error(Throwables.getStackTraceAsString(e))
                    }
                }
            }
            // Each call creates its own Timer, with its own background thread.
            Timer().schedule(task, timeoutMillis.toLong())
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
        }

    }

    private fun startReceive() {
        searchRunning = true
        val socket = udpSocket!!
        val receiver = Thread(Runnable {
            var msgNum = 0
            // Datagrams longer than 1024 bytes are cut to fit this buffer, and the rest of the
            // datagram is lost.
            val recvData = ByteArray(1024)
            val receivePacket = DatagramPacket(recvData, recvData.size)
            while (searchRunning && !socket.isClosed && !Thread.interrupted()) {
                msgNum = 0
                try {
                    socket.receive(receivePacket)
                    val protoPacket = NvProtocolPacket.parseFromBytes(receivePacket.data)
                    // Unparseable datagrams are skipped without the warning below.
                    if (protoPacket == null) continue
                    if (protoPacket.head.headType == 200) {
                        val cameraPacket = NvCameraCommandPacket()
                        if (cameraPacket.decode(protoPacket) && cameraPacket.jsonArray != null) {
                            val jsonArraySize = cameraPacket.jsonArray.length()
                            for (i in 0..jsonArraySize - 1) {
                                try {
                                    val jsonObject = cameraPacket.jsonArray.getJSONObject(i)
                                    // Counted before the callback, so an object whose handling
                                    // throws JSONException still counts as received.
                                    msgNum++
                                    onReceiveMessage(jsonObject)
                                } catch (je: JSONException) {
                                    LOGGER.warn(Throwables.getStackTraceAsString(je))
                                }

                            }
                        }
                    }
                    // Logs datagrams that yielded no JSON object, whether from another head type,
                    // a failed decode or an empty array.
                    if (msgNum == 0) {
                        LOGGER.warn("UDPRecv: type:{}, len:{}", protoPacket.head.headType, receivePacket.length)
                    }
                } catch (e: Exception) {
                    // a closed socket ends the wait quietly
                    if (e !is SocketException) {
                        LOGGER.warn(Throwables.getStackTraceAsString(e))
                    }
                }

            }

            LOGGER.debug("UDPRecv: done")
            onStop()
        }, "Broadcast-recv-" + System.currentTimeMillis())
        receiver.start()
    }

    companion object {
        /**
         * Used as the send interval in seconds.
         */
        private val LEAST_WAITING_TIME_IN_SECONDS = 1
        private val LOGGER = LoggerFactory.getLogger("NvCameraDiscoveryTpl")
    }
}
