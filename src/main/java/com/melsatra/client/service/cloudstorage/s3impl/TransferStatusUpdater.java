/*
 * Keeps transfer records per instance, while listeners live in one static map keyed by transfer id
 * and shared by every instance. updateState and updateProgress update this instance's record if it
 * has one, then notify all listeners for the id. newProgressListener feeds AWS progress events
 * into updateProgress, so a record must be added with addTransfer before its events arrive.
 */
package com.melsatra.client.service.cloudstorage.s3impl;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.List;
import java.util.Map;

/**
 * Keeps the transfers' records and tells the listeners registered for each id of their state and progress.
 */
public class TransferStatusUpdater {
    /**
     * Static, so a listener registered under an id hears from any updater instance that reports
     * that id.
     */
    private static final Map<String, List<TransferListener>> LISTENERS = new ConcurrentHashMap<>();
    private final Map<String, TransferRecord> transfers = new ConcurrentHashMap<>();

    /**
     * Synchronized, so two first registrations for the same id cannot each create a list and lose
     * one of them. A null id or null listener is ignored, and a listener that is already
     * registered is not added twice.
     */
    public static synchronized void registerListener(String id, TransferListener listener) {
        if (id == null || listener == null) {
            return;
        }
        List<TransferListener> list = LISTENERS.get(id);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            LISTENERS.put(id, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * An unknown id does nothing. An emptied list stays in the map until a terminal state removes
     * it.
     */
    public static void unregisterListener(String id, TransferListener listener) {
        List<TransferListener> list = LISTENERS.get(id);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void addTransfer(TransferRecord record) {
        transfers.put(record.id, record);
    }

    public void updateState(String id, TransferState state) {
        TransferRecord record = transfers.get(id);
        if (record != null) {
            record.state = state;
        }
        List<TransferListener> list = LISTENERS.get(id);
        if (list != null) {
            // A CopyOnWriteArrayList iterates over a snapshot, so a listener that unregisters
            // inside its own callback does not break this loop.
            for (TransferListener listener : list) {
                listener.onStateChanged(id, state);
            }
        }
        // A finished transfer needs its listeners no more.
        if (state == TransferState.COMPLETED || state == TransferState.FAILED || state == TransferState.CANCELED) {
            // Listeners are removed only after they have been told of the terminal state. A later
            // registration for the same id starts a new list.
            LISTENERS.remove(id);
        }
    }

    public void updateProgress(String id, long bytesCurrent, long bytesTotal) {
        TransferRecord record = transfers.get(id);
        if (record != null) {
            record.bytesCurrent = bytesCurrent;
            record.bytesTotal = bytesTotal;
        }
        List<TransferListener> list = LISTENERS.get(id);
        if (list != null) {
            for (TransferListener listener : list) {
                listener.onProgressChanged(id, bytesCurrent, bytesTotal);
            }
        }
    }

    /** An AWS progress listener that adds the bytes it is told of to the transfer's record. */
    public ProgressListener newProgressListener(final String id) {
        return new ProgressListener() {
            @Override
            public void progressChanged(ProgressEvent event) {
                TransferRecord record = transfers.get(id);
                // An event for an id that has no record in this instance is dropped, and no
                // listener is notified.
                if (record == null) {
                    return;
                }
                // A reset event starts the count again at 0, while every other event adds its
                // bytes. For example, events of 100 and then 50 bytes give 150; a reset brings it
                // back to 0.
                if (event.getEventCode() == ProgressEvent.RESET_EVENT_CODE) {
                    record.bytesCurrent = 0;
                } else {
                    record.bytesCurrent += event.getBytesTransferred();
                }
                updateProgress(id, record.bytesCurrent, record.bytesTotal);
            }
        };
    }

    /**
     * Only the records are cleared; listeners registered in the static map stay.
     */
    public void clear() {
        transfers.clear();
    }
}
