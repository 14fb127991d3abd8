/*
 * A process-wide singleton keeps a list of listeners and registers one connectivity receiver on
 * the application while the list is not empty. Each broadcast reads the active network once and
 * calls every listener, with the network type when connected or with disconnected otherwise.
 * Adding and removing are synchronized on the instance, which also guards the receiver field.
 */
package com.belvovia.common.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the phone's network goes away or comes back. It watches the system's
 * connectivity broadcast while it has listeners.
 */
public final class NetStateChangeHelper {

    /**
     * networkType is the ConnectivityManager type of the network now in use (TYPE_WIFI, ...).
     */
    public interface NetStateChangeListener {
        void onNetDisconnected();

        void onNetConnected(int networkType);
    }

    private static final NetStateChangeHelper INSTANCE = new NetStateChangeHelper();

    private final List<NetStateChangeListener> mListeners = new ArrayList<>();
    private BroadcastReceiver mReceiver;

    private NetStateChangeHelper() {
    }

    public static NetStateChangeHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(NetStateChangeListener listener) {
        // Duplicates are ignored, so a listener added twice is called once, and one removeListener
        // drops it.
        if (listener == null || mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        // If the application isn't available yet, the listener is still kept, and a later
        // addListener tries to register again.
        register();
    }

    public synchronized void removeListener(NetStateChangeListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            unregister();
        }
    }

    private void register() {
        Application app = Utils.getApp();
        if (mReceiver != null || app == null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifyState(context);
            }
        };
        app.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregister() {
        Application app = Utils.getApp();
        if (mReceiver != null && app != null) {
            app.unregisterReceiver(mReceiver);
        }
        // Cleared even when unregistering was skipped, so the next register builds a fresh
        // receiver.
        mReceiver = null;
    }

    private void notifyState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        NetStateChangeListener[] listeners;
        synchronized (this) {
            // A snapshot is taken under the lock, so listeners can add or remove themselves during
            // the calls without changing this loop.
            listeners = mListeners.toArray(new NetStateChangeListener[0]);
        }
        for (NetStateChangeListener listener : listeners) {
            // The network state was read once before the loop, so every listener of one broadcast
            // gets the same answer.
            if (info != null && info.isConnected()) {
                listener.onNetConnected(info.getType());
            } else {
                listener.onNetDisconnected();
            }
        }
    }
}
