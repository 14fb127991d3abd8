/*
 * Runs one TCP link at a time on a worker thread and reports it to delegates on the main thread.
 * connect starts a reader thread that opens the socket, marks the client Connected and then reads
 * chunks of up to 4096 bytes, handing each one to receive delegates and then to the other
 * delegates. sendString queues writes on a single writer thread. The socket field marks the
 * current link. closeAndNotify reports onDisconnected only for that link, so a late reader or a
 * second close stays silent.
 */
package com.ai.addxbind.devicebind.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.ai.addxbind.devicebind.bluetooth.helper.SocketClientAddress;
import com.ai.addxbind.devicebind.bluetooth.helper.SocketClientDelegate;
import com.ai.addxbind.devicebind.bluetooth.helper.SocketResponsePacket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A TCP client: connects to its address on a worker thread, sends text, reads what comes back and
 * tells its delegates on the main thread.
 */
public class SocketClient {

    public enum State {
        Disconnected, Connecting, Connected
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one worker thread and an unbounded queue, so strings go out in the order sendString
     * was called; the worker ends once the queue is empty.
     */
    private final ExecutorService writer = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    private final List<SocketClientDelegate> delegates = new ArrayList<>();
    private final List<SimpleSocketClientReceiveDelegate> receiveDelegates = new ArrayList<>();
    private SocketClientAddress address;
    /**
     * Written by the reader thread and read by the main and writer threads, hence volatile.
     */
    private volatile State state = State.Disconnected;
    private volatile Socket socket;

    public SocketClientAddress getAddress() {
        return address;
    }

    public void setAddress(SocketClientAddress address) {
        this.address = address;
    }

    public State getState() {
        return state;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        if (!delegates.contains(delegate)) delegates.add(delegate);
    }

    public void removeSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.remove(delegate);
    }

    public void registerSocketClientReceiveDelegate(SimpleSocketClientReceiveDelegate delegate) {
        if (!receiveDelegates.contains(delegate)) receiveDelegates.add(delegate);
    }

    public void removeSocketClientReceiveDelegate(SimpleSocketClientReceiveDelegate delegate) {
        receiveDelegates.remove(delegate);
    }

    /**
     * Does nothing unless disconnected. A failed connect ends in onDisconnected.
     */
    public void connect() {
        // A missing address also makes connect do nothing, and the state stays Disconnected.
        if (state != State.Disconnected || address == null) return;
        state = State.Connecting;
        // Captured so that a setAddress during the attempt does not change where this attempt
        // connects.
        final SocketClientAddress target = address;
        final Socket s = new Socket();
        // The socket is stored before the thread starts, so a disconnect while still Connecting
        // closes it and makes connect throw.
        socket = s;
        Thread reader = new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(target.getRemoteIP(), Integer.parseInt(target.getRemotePort())),
                        target.getConnectionTimeout());
                // Same lock as closeAndNotify. If disconnect already replaced or cleared the
                // socket, this link was closed and reported there, so the thread stops without a
                // second report.
                synchronized (this) {
                    if (socket != s) return;
                    state = State.Connected;
                    mainHandler.post(() -> {
                        for (SocketClientDelegate d : new ArrayList<>(delegates)) d.onConnected(this);
                    });
                }
                InputStream in = s.getInputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, which ends the loop and leads to
                // closeAndNotify.
                while ((n = in.read(buffer)) > 0) {
                    // Copies just the bytes read (for example 10 of the 4096), because the buffer
                    // is reused by the next read before the main thread handles this packet.
                    SocketResponsePacket packet = new SocketResponsePacket(Arrays.copyOf(buffer, n));
                    mainHandler.post(() -> {
                        // The lists are copied so a delegate may unregister itself inside its
                        // callback.
                        for (SimpleSocketClientReceiveDelegate d : new ArrayList<>(receiveDelegates)) d.onResponse(this, packet);
                        for (SocketClientDelegate d : new ArrayList<>(delegates)) d.onResponse(this, packet);
                    });
                }
            } catch (IOException | NumberFormatException e) {
                // the link is gone; reported below
            }
            closeAndNotify(s);
        }, "SocketClient");
        reader.start();
    }

    /**
     * Closes the link at once; delegates hear onDisconnected once, after the close.
     */
    public void disconnect() {
        Socket s = socket;
        if (s != null) closeAndNotify(s);
    }

    public void sendString(String message) {
        if (message == null) return;
        // The socket is taken at call time. If it is null or the state is not Connected when the
        // write runs, the message is dropped silently.
        final Socket s = socket;
        writer.execute(() -> {
            if (s == null || state != State.Connected) return;
            try {
                OutputStream out = s.getOutputStream();
                out.write(message.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // A failed write ends the link, so delegates hear onDisconnected.
                disconnect();
            }
        });
    }

    private synchronized void closeAndNotify(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
        // A second call for the same socket finds the field already cleared, so onDisconnected
        // comes once per link.
        if (socket == s) {
            socket = null;
            state = State.Disconnected;
            mainHandler.post(() -> {
                for (SocketClientDelegate d : new ArrayList<>(delegates)) d.onDisconnected(this);
            });
        }
    }
}
