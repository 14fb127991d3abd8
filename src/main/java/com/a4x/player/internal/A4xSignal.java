/*
 * Manages websocket signalling links in a static table keyed by handle. init only records the URL,
 * Host header and keepalive flag, setListener attaches the callbacks, connect opens the socket
 * through OkHttp, send writes text frames, and close removes the entry and shuts the socket. Calls
 * must come in that order, since connect, send and close all look the handle up and fail or do
 * nothing once it is gone. State changes reach the listener as SignalConnState ordinals, and each
 * incoming frame is parsed by dispatch before onMsgRecv is called. All connections are built from
 * one lazily created OkHttpClient.
 */
package com.a4x.player.internal;

import android.util.Base64;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signalling socket: a websocket to the signal server (or, in AP mode, to the camera) that
 * carries the JSON signalling messages. Connections are addressed by handle, 0 meaning none.
 * Received messages are handed on by their messageType: PEER_IN/PEER_OUT with the peer's client id,
 * ICE_CANDIDATE with the decoded candidate, other types with the whole message.
 */
public class A4xSignal {
    private static final String TAG = "A4xSignal";

    /**
     * This class only ever sends CONNECTING (1), CONNECTED (2), DISCONNECT (3) and CLOSED (5);
     * listeners receive the ordinal, so reordering these constants changes the numbers they see.
     */
    public enum SignalConnState {
        SIGNAL_IDLE,
        SIGNAL_CONNECTING,
        SIGNAL_CONNECTED,
        SIGNAL_DISCONNECT,
        SIGNAL_RECONNECTING,
        SIGNAL_CLOSED
    }

    public interface SignalStateListener {
        void onState(int state);

        void onMsgRecv(String event, byte[] msg);

        void onClose(int closeCode);
    }

    /**
     * Per-handle record; listener is volatile because OkHttp's callback threads read it while
     * setListener may write it from another thread.
     */
    private static class Connection {
        String url;
        String host;
        boolean keepalive;
        volatile SignalStateListener listener;
        WebSocket socket;
    }

    /**
     * Starts at 1 so no issued handle is ever 0, the value init returns on failure.
     */
    private static final AtomicLong sNextHandle = new AtomicLong(1);
    private static final Map<Long, Connection> sConnections = new ConcurrentHashMap<>();
    private static OkHttpClient sClient;

    /**
     * address is the server's IP or name, host the name sent in the Host header, then the port
     * and the path with its query. Returns the handle, 0 on a bad address.
     */
    public static long init(String address, String host, int port, String path, int keepalive) {
        // A null or empty address gives 0 and stores nothing; the other arguments are not checked
        // here, so a malformed URL only surfaces in connect.
        if (address == null || address.isEmpty()) {
            return 0;
        }
        Connection c = new Connection();
        c.url = (port == 443 ? "wss://" : "ws://") + address + ":" + port + (path == null ? "" : path);
        c.host = host;
        // Any nonzero keepalive turns on 30-second pings in client().
        c.keepalive = keepalive != 0;
        long handle = sNextHandle.getAndIncrement();
        sConnections.put(handle, c);
        return handle;
    }

    public static void setListener(long handle, SignalStateListener listener) {
        Connection c = sConnections.get(handle);
        if (c != null) {
            c.listener = listener;
        }
    }

    /**
     * Returns -1 for an unknown handle or a URL OkHttp rejects, and 0 once the connection attempt
     * has started; the outcome arrives later through onState or onClose.
     */
    public static int connect(long handle) {
        final Connection c = sConnections.get(handle);
        if (c == null) {
            return -1;
        }
        Request.Builder request;
        try {
            request = new Request.Builder().url(c.url);
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "connect, bad url " + c.url);
            return -1;
        }
        if (c.host != null && !c.host.isEmpty()) {
            request.header("Host", c.host);
        }
        // CONNECTING is reported before the socket exists, so a listener set after connect misses
        // it.
        notifyState(c, SignalConnState.SIGNAL_CONNECTING);
        // c.socket is assigned as soon as newWebSocket returns, so send can queue frames before
        // onOpen fires.
        c.socket = client(c.keepalive).newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                notifyState(c, SignalConnState.SIGNAL_CONNECTED);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                dispatch(c, text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are decoded as UTF-8 and then handled exactly like text frames.
                dispatch(c, bytes.utf8());
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // onClose receives only the close code; the reason string is dropped.
                SignalStateListener l = c.listener;
                if (l != null) {
                    l.onClose(code);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // A failure is reported as SIGNAL_DISCONNECT (3) and does not call onClose.
                Logger.e(TAG, "websocket failure, " + t);
                notifyState(c, SignalConnState.SIGNAL_DISCONNECT);
            }
        });
        return 0;
    }

    public static int send(long handle, byte[] buf, int len, boolean async) {
        Connection c = sConnections.get(handle);
        if (c == null || c.socket == null) {
            return -1;
        }
        // The bytes become a text frame in the platform charset, with len capped at buf.length;
        // the result is 0 if OkHttp accepted the frame for sending, -1 otherwise.
        return c.socket.send(new String(buf, 0, Math.min(len, buf.length))) ? 0 : -1;
    }

    public static void close(long handle) {
        // The entry is removed first, so the handle is dead afterwards even when no socket was
        // opened; CLOSED is reported only when a socket existed.
        Connection c = sConnections.remove(handle);
        if (c != null && c.socket != null) {
            // 1000 is the websocket normal-closure code.
            c.socket.close(1000, null);
            notifyState(c, SignalConnState.SIGNAL_CLOSED);
        }
    }

    public static void setLogLevel(int level, String path) {
        Logger.d(TAG, "setLogLevel, level=" + level + ", path=" + path);
    }

    /**
     * Synchronized so concurrent first calls build a single base client; keepalive callers get a
     * derived client that adds a 30-second ping interval while sharing the base's connection pool
     * and dispatcher.
     */
    private static synchronized OkHttpClient client(boolean keepalive) {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return keepalive ? sClient.newBuilder().pingInterval(30, TimeUnit.SECONDS).build() : sClient;
    }

    private static void notifyState(Connection c, SignalConnState state) {
        SignalStateListener l = c.listener;
        if (l != null) {
            l.onState(state.ordinal());
        }
    }

    /**
     * Drops the frame unparsed when no listener is set. A missing messageType becomes the empty
     * string and falls to the default branch, which passes on the whole text. Invalid JSON or
     * Base64 is logged and the frame dropped; since onMsgRecv runs inside the try, those exception
     * types thrown by the listener are caught too.
     */
    private static void dispatch(Connection c, String text) {
        SignalStateListener l = c.listener;
        if (l == null) {
            return;
        }
        try {
            JSONObject msg = new JSONObject(text);
            String type = msg.optString("messageType");
            byte[] info;
            switch (type) {
                case "PEER_IN":
                case "PEER_OUT":
                    // Peer events pass on only the sender's client id, as bytes in the platform
                    // charset.
                    info = msg.optString("senderClientId").getBytes();
                    break;
                case "ICE_CANDIDATE":
                    info = Base64.decode(msg.optString("messagePayload"), Base64.DEFAULT);
                    break;
                default:
                    info = text.getBytes();
                    break;
            }
            l.onMsgRecv(type, info);
        } catch (JSONException | IllegalArgumentException e) {
            Logger.e(TAG, "bad signal message, " + e);
        }
    }
}
