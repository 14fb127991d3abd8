/*
 * Keeps a set of channels, found by device serial number or by connection id, behind a read-write
 * lock. createChannel takes the write lock to rename an existing channel or create a new one,
 * while lookups take the read lock. A new channel needs a connection id from the RTC service, and
 * if that fails the set is left unchanged and null is returned.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.StringUtils

import io.agora.rtc.AgoraRtcService

import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AgoraChannelManager {
    private val list = HashSet<AgoraChannel>()
    private val lock: ReadWriteLock = ReentrantReadWriteLock()

    fun createChannel(service: AgoraRtcService, serialNumber: String, channelName: String): AgoraChannel? {
        // Records whether lock() returned, so the finally block only unlocks a lock this call
        // holds.
        var writeLocked = false
        try {
            lock.writeLock().lock()
            writeLocked = true
            // An existing channel for this serial number is renamed in place rather than given a
            // new connection.
            var channel = list.find { it.serialNumber == serialNumber }
            if(channel == null) {
                val connectionId = service.createConnection()
                // -1 means no connection could be created
                if(connectionId == -1){
                    LOG.warn("Failed to create channel $channelName for $serialNumber!")
                    return null
                }
                channel = AgoraChannel(serialNumber, channelName, connectionId)
            } else channel.updateChannel(channelName)
            list.add(channel)
            return channel
        } finally {
            if(writeLocked)lock.writeLock().unlock()
        }
    }

    fun getChannel(connectionId: Int): AgoraChannel? {
        var channel: AgoraChannel? = null
        // -1 is the value createConnection returns on failure, so it never matches a stored
        // channel and the lock is skipped.
        if(connectionId != -1){
            try {
                lock.readLock().lock()
                channel = list.find { it.connectionId == connectionId}
            } finally {
                lock.readLock().unlock()
            }
        }
        return channel
    }

    fun getChannelByDevice(device: NVLocalDeviceNode?): AgoraChannel? {
        val sn = device?.serialNumber
        // A null device or an empty serial number returns null without taking the lock.
        return if(StringUtils.isNullOrEmpty(sn)) null else getChannelBySerialNumber(sn!!)
    }

    private fun getChannelBySerialNumber(serialNumber: String): AgoraChannel? {
        var channel: AgoraChannel? = null
        if(!StringUtils.isNullOrEmpty(serialNumber)){
            try {
                lock.readLock().lock()
                channel = list.find { it.matchDevice(serialNumber) }
            } finally {
                lock.readLock().unlock()
            }
        }
        return channel
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("AgoraChannelManager")
    }
}
