/*
 * Opens a client-mode SSL socket and checks the host against the peer certificate with the default
 * hostname verifier. A single background thread then reads framed packets and hands each one to
 * the NVSSLIOHandler. Each frame is a 16-byte head that gives the type and body size, followed by
 * the body. Writes are queued on a second single-thread executor. close stops the read loop,
 * closes the streams, closes the socket on a new thread and reports the lost connection.
 * setSocketHandler must be called before connect, because errors are reported to the handler
 * without a null check.
 */
package com.melsatra.client.ssl.socket;

import com.belvenix.business.BusinessConstants;
import com.belvenix.net.NetConstant;
import com.belvenix.net.packet.NetviewPacket;
import com.belvenix.task.NVTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class NVSSLConnector extends NVTask {

    /**
     * Runs the receive loop in run. With one thread, packets reach the handler in the order they
     * arrive.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Separate thread for sends, so packets go out in the order write was called and sending never
     * waits on the read loop.
     */
    private final Executor writeDataExecutor = Executors.newSingleThreadExecutor();

    private final SSLSocketFactory sslSocketFactory;
    private SSLSocket socket;
    private InputStream is;
    private OutputStream os;

    private NVSSLIOHandler ioHandler;

    /**
     * Cleared by close and by a read failure to end the receive loop. It is volatile because close
     * can run on another thread.
     */
    private volatile boolean startReceiving = true;

    public NVSSLConnector(SSLContext sslContext) {
        sslSocketFactory = sslContext.getSocketFactory();
    }

    public void setSocketHandler(NVSSLIOHandler ioHandler) {
        this.ioHandler = ioHandler;
    }

    /**
     * The receive loop is started even when setup failed. In that case close has already cleared
     * startReceiving, so run returns at once.
     */
    public void connect(String ip, int port) {
        try {
            socket = (SSLSocket) sslSocketFactory.createSocket(ip, port);
            socket.setEnabledCipherSuites(BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES);
            socket.setUseClientMode(true);
            // getSession completes the handshake if needed. A host mismatch throws an IOException
            // subtype, which the catch below handles by closing and reporting.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(ip, socket.getSession())) {
                throw new SSLPeerUnverifiedException("Host name does not match certificate: " + ip);
            }
            is = socket.getInputStream();
            os = socket.getOutputStream();
            if (ioHandler != null) ioHandler.onConnected();
        } catch (IOException e) {
            exceptionCaught(e, true);
        }

        executor.execute(this);
    }

    /**
     * Closes first when asked, then reports. close itself passes false, so a failure while closing
     * does not call close again.
     */
    private void exceptionCaught(Exception e, boolean callCloseMethod) {
        if (callCloseMethod) {
            close();
        }
        ioHandler.exceptionCaught(e);
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    public void write(NetviewPacket pkt) {
        writeDataExecutor.execute(new WriteTask(pkt));
    }

    class WriteTask implements Runnable {

        NetviewPacket writePkt;

        public WriteTask(NetviewPacket pkt) {
            this.writePkt = pkt;
        }

        @Override
        public void run() {
            try {
                // A failed write closes the connection and skips the flush.
                os.write(writePkt.getAllBytes());
            } catch (IOException e) {
                exceptionCaught(e, true);
                return;
            }
            try {
                os.flush();
            } catch (IOException e) {
                exceptionCaught(e, true);
            }
        }
    }

    public void close() {
        // Cleared first, so the read loop's catch treats the closed stream as a normal exit
        // instead of a new error.
        startReceiving = false;
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            exceptionCaught(e, false);
        }
        try {
            if (os != null) {
                os.close();
            }
        } catch (IOException e) {
            exceptionCaught(e, false);
        }
        if (socket != null) {
            // Closing on its own thread lets close return without waiting for the SSL shutdown.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        exceptionCaught(e, false);
                    }
                }
            }).start();
        }
        // onConnectionLost is reported on every call, so a second close reports it again.
        if (ioHandler != null) {
            ioHandler.onConnectionLost();
        }
    }

    public NVSSLIOHandler getSocketHandler() {
        return ioHandler;
    }

    @Override
    public void run() {
        while (startReceiving) {
            try {
                byte[] head = new byte[16];
                int packetSize = 16;
                int cur = 0;
                //loop to receive
                int bytesRead;
                // Reads until the 16-byte head is full. When cur reaches 16 the requested length
                // is 0, read returns 0 and the loop ends. A negative result means the peer closed
                // the stream.
                do {
                    bytesRead = is.read(head, cur, packetSize - cur);
                    if (bytesRead > 0) {
                        cur += bytesRead;
                    }
                } while (bytesRead > 0);
                if (bytesRead < 0) {
                    // end of stream: the peer closed the connection
                    close();
                    break;
                }

                NetviewPacket pkt = new NetviewPacket(head);
                int headsize = pkt.head.getHeadSize();
                int type = pkt.head.getHeadType();

                // Packets whose type protocolIsValid rejects are not passed on.
                if (NetConstant.protocolIsValid(type)) {
                    if (headsize > 0) {
                        // The buffer grows only as bytes arrive, so a bogus size allocates nothing up front.
                        byte[] body = new byte[Math.min(headsize, 8192)];
                        int size = headsize;
                        cur = 0;
                        do {
                            // Each time the buffer fills it doubles, up to the size in the head.
                            // For a size of 20000 it grows from 8192 to 16384 to 20000, and the
                            // final zero-length read ends the loop.
                            if (cur == body.length && cur < size) {
                                body = Arrays.copyOf(body, (int) Math.min(size, body.length * 2L));
                            }
                            bytesRead = is.read(body, cur, body.length - cur);
                            if (bytesRead > 0) {
                                cur += bytesRead;
                            }
                        } while (bytesRead > 0);
                        if (bytesRead < 0) {
                            close();
                            break;
                        }
                        pkt.setBody(body);
                    }

                    // The handler runs on the receive thread, so a slow handler delays reading the
                    // next packet.
                    ioHandler.messageReceived(pkt, this);
                }
            } catch (Exception e) {
                // After close, a blocked read failing on the closed stream is expected and just
                // ends the loop. Any other failure stops the loop, closes the connection and
                // reports the error once.
                if (!startReceiving) {
                    break;
                }
                startReceiving = false;
                e.printStackTrace();
                exceptionCaught(e, true);
            }
        }
    }
}
