/*
 * Runs SocketClient against a real loopback ServerSocket that plays the device. connectTo points a
 * client at the server's port and starts connecting. Its delegate records "connected", "reply:"
 * plus the text, and "disconnected" into events, and sends "bind-text" on connect. Each test
 * accepts the socket, reads what the client wrote, replies or closes, and uses waitFor to poll for
 * the expected event. Together they cover a normal exchange, a disconnect that leaves no worker
 * thread behind, and a refused connect.
 */
package com.ai.addxbind.devicebind.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ai.addxbind.devicebind.bluetooth.helper.SocketClientAddress;
import com.ai.addxbind.devicebind.bluetooth.helper.SocketClientDelegate;
import com.ai.addxbind.devicebind.bluetooth.helper.SocketResponsePacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketClientTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty event
     * list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Polls every 10 ms for up to 5 seconds, idling the main looper each round so callbacks posted
     * there can run. On timeout the failure message lists the events seen so far.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out, events: " + events);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A client of the server's port that sends the bind text once connected and records what it sees. */
    private SocketClient connectTo(ServerSocket server) {
        SocketClient client = new SocketClient();
        // Host and port are given as text: the loopback address and the port the server actually
        // bound.
        client.setAddress(new SocketClientAddress(InetAddress.getLoopbackAddress().getHostAddress(),
                String.valueOf(server.getLocalPort()), 3000));
        client.registerSocketClientDelegate(new SocketClientDelegate() {
            @Override
            public void onConnected(SocketClient c) {
                events.add("connected");
                // Sending from onConnected produces the data the server-side read in each test
                // waits for.
                c.sendString("bind-text");
            }

            @Override
            public void onDisconnected(SocketClient c) {
                events.add("disconnected");
            }

            @Override
            public void onResponse(SocketClient c, SocketResponsePacket packet) {
                events.add("reply:" + packet.getMessage());
            }
        });
        client.connect();
        return client;
    }

    @Test
    public void sendsTheBindTextOnConnectAndReportsRepliesAndTheDrop() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // client. Try-with-resources closes the server afterwards.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SocketClient client = connectTo(server);

            // Blocks until the client's connection reaches the server.
            Socket device = server.accept();
            waitFor(() -> events.contains("connected"));
            InputStream in = device.getInputStream();
            byte[] buffer = new byte[64];
            // One read is expected to return the whole short text; n is the number of bytes
            // actually read.
            int n = in.read(buffer);
            assertEquals("bind-text", new String(buffer, 0, n, StandardCharsets.UTF_8));
            OutputStream out = device.getOutputStream();
            out.write("ok".getBytes(StandardCharsets.UTF_8));
            out.flush();
            waitFor(() -> events.contains("reply:ok"));
            assertEquals(SocketClient.State.Connected, client.getState());

            // Closing the device side is the drop the client has to detect and report.
            device.close();
            waitFor(() -> events.contains("disconnected"));
            assertEquals(SocketClient.State.Disconnected, client.getState());
            // Exactly these three events in this order, so a reply after the drop or a second
            // disconnect would fail the test.
            assertEquals(List.of("connected", "reply:ok", "disconnected"), events);
        }
    }

    @Test
    public void aClientThatSentAndDisconnectedLeavesNoWriterThread() throws Exception {
        // Threads alive before the client exists, so the final check only looks at threads started
        // during the test.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SocketClient client = connectTo(server);

            try (Socket device = server.accept()) {
                waitFor(() -> events.contains("connected"));
                byte[] buffer = new byte[64];
                int n = device.getInputStream().read(buffer);
                assertEquals("bind-text", new String(buffer, 0, n, StandardCharsets.UTF_8));
                client.disconnect();
                waitFor(() -> events.contains("disconnected"));
            }
        }
        // Passes once no thread born during the test whose name starts with "pool-", the naming of
        // the default executor thread factory, is still alive.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-")));
    }

    @Test
    public void aRefusedConnectEndsDisconnected() throws Exception {
        int port;
        // Binding and then closing a server socket yields a port with nothing listening, so the
        // connect is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        SocketClient client = new SocketClient();
        client.setAddress(new SocketClientAddress(InetAddress.getLoopbackAddress().getHostAddress(), String.valueOf(port), 1000));
        client.registerSocketClientDelegate(new SocketClientDelegate() {
            @Override
            public void onConnected(SocketClient c) {
                events.add("connected");
            }

            @Override
            public void onDisconnected(SocketClient c) {
                events.add("disconnected");
            }

            @Override
            public void onResponse(SocketClient c, SocketResponsePacket packet) {
            }
        });
        client.connect();
        waitFor(() -> events.contains("disconnected"));
        // A refused connect must never report onConnected, only the disconnect.
        assertTrue(!events.contains("connected"));
        assertEquals(SocketClient.State.Disconnected, client.getState());
    }
}
