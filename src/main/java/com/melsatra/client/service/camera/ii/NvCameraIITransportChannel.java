/*
 * Runs a camera socket template as a long-lived channel: it validates the serial number, connects
 * through the socket, and then a background thread reads from it and hands each chunk to a single
 * sink. Address, port, user and serial are copied from the socket at construction, so later setter
 * changes on the socket are not seen here. The running flag is shared between the caller's thread
 * and the reader thread: start sets it, and disconnect clears it, interrupts the thread, closes
 * the socket and tells the sink the connection was lost.
 */
package com.melsatra.client.service.camera.ii;

import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIITransportChannel {
    
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIITransportChannel.class.getSimpleName());
    
    private NvCameraIISocketTpl socket = null;
    private NvCameraIITransportSink sink = null;
    private Thread thread = null;
    private long bytesReceived = 0;
    private String address;
    private String user;
    private String serialNumber;
    private int port = 0;
    /**
     * Volatile because disconnect clears it on the caller's thread while runLoop reads it on the
     * reader thread.
     */
    private volatile boolean running = false ;
    private boolean connected = false; 
    private boolean isInterrupted = false;
    private NvCameraServiceConfig config;

    public NvCameraIITransportChannel(NvCameraServiceConfig config, NvCameraIISocketTpl socket) {
        this.config = config;
        this.socket = socket;
        this.address = this.socket.getServerHost();
        this.port = this.socket.getServerPort();
        this.user = this.socket.getUser();
        this.serialNumber = this.socket.getSerialNumber();
    }

    public ENvCameraConnectionType getConnectionType(){
        return socket == null? ENvCameraConnectionType.UNKNOWN: socket.getConnectionType();
    }
    public ENvCameraTaskType getTaskType(){ return config.getTaskType(); }
    public boolean isConnected() {
        return connected;
    }

    /**
     * A serial number that is null, empty or not exactly 16 characters returns false without
     * changing connected. An exception during connect goes through disconnect, so the sink
     * receives onConnectionLost.
     */
    public boolean connect() {
        try {
            LOG.info("Connecting ({}:{},{}) for {} with {}", address, port, this.getConnectionType(), serialNumber, user);
            if(StringUtils.isNullOrEmpty(serialNumber) || serialNumber.length() != 16) {
            	 LOG.error("invalid serialNumber:{}, {}", serialNumber, getConnectionType());
            	 return false;
            }
           
            if (!socket.connect(serialNumber)) {
                LOG.info("Unable to connect: {}, {}", serialNumber, getConnectionType());
                connected = false;
            }else {
                LOG.info("Connected: {}:{}, {}, {}", address, port,  getConnectionType(),serialNumber);
                connected = true;
            }
        } catch (Exception e) {
            LOG.warn("Unable to connect to {}:{}, err:{}", address, port, Throwables.getStackTraceAsString(e));
            disconnect();
            connected = false;
        }
        return connected;
    }
    
    /**
     * running is cleared before the interrupt so the loop condition fails on its next check. The
     * sink is notified on every call, even when the channel never connected.
     */
    public void disconnect() {
        LOG.info("TransportChannel disconnect, socket:{} ", this.socket.getConnectionType());
        running = false;
        if(null != this.thread) {      
            this.thread.interrupt();
            this.thread = null;
        }
        if(null != this.socket) {
            this.socket.close();
        }
        if (this.sink != null) {
            this.sink.onConnectionLost();
        }
        connected = false;
    }

    /**
     * The loop ends when running is cleared, when the thread is interrupted or when recv returns
     * null. disconnect is called only while running is still true, that is, when the loop ended on
     * its own; after an outside disconnect, running is already false and no second call is made.
     */
    protected void runLoop() {
    	
        while(running && !Thread.interrupted()) {
            byte[] data = socket.recv();
            if(data == null) {
                LOG.info("Error occurs, {} closing...", getConnectionType());
                break;
            }
            onDataReceived(data);
        }
        
        if (running) {
            disconnect();
        }
    }

    public void send(byte[] data) {
    	if(socket == null) {
    		LOG.info(" TransSckect Can't send on data on an uninitialized channel, please connect it first");
    	}
        // A short write is only logged; the caller is not told.
        if(socket.send(data) != data.length) {
        	LOG.info("TransSckect send error");
        }    
    }

    /**
     * Synchronized so two callers cannot both pass the isActive check and start two readers; it
     * returns at once while a reader thread is alive.
     */
    public synchronized void start() {
        if(isActive()) {
            return;
        }
        running = true;
        this.thread = new Thread("Transport-start-" + System.currentTimeMillis()) {
             @Override
            public void run() {
                // The counter is reset on the new thread, just before reading starts.
                bytesReceived = 0;
                runLoop();
            }
        };
        this.thread.start();
    }

    public boolean isActive() {
        return this.running && this.thread != null && this.thread.isAlive();
    }

    /**
     * The sink sees the data before it is added to bytesReceived.
     */
    protected void onDataReceived(byte[] data) {
        if(sink != null) {
            sink.onDataReceived(data, this);
        }
        bytesReceived += data.length;
    }

    public long getByteReceived() {
        return bytesReceived;
    }

    /**
     * Only one sink is held: addSink replaces any earlier one, and removeSink clears the current
     * one.
     */
    public void addSink(NvCameraIITransportSink sink) {
        this.sink = sink;
    }
    public void removeSink(NvCameraIITransportSink sink) {
        this.sink = null;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }
    
	/**
	 * Returns false when there is no socket; otherwise the result comes from the socket's own
	 * request and reply exchange.
	 */
	public boolean setAudioOn(boolean isOn) {
        if(null == this.socket) {        	
            return false;
        }		
		return this.socket.setAudioOn(isOn);
	}
}
