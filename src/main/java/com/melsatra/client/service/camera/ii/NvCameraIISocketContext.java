/*
 * Holds the server address, user id, password, task type and NAT type for a camera UDP session.
 * The constructor runs a NAT check against the stored server address and keeps its result, or 2
 * when the check fails, which is also the field default. sendReqpkt and recvAckpkt share one
 * lazily created DatagramSocket.
 */
package com.melsatra.client.service.camera.ii;

import java.net.DatagramSocket;
import java.net.SocketException;

@Deprecated
public class NvCameraIISocketContext {
    private String userId = null;
    private String password;
    private String srvIp = null;
    private int srvPort = 0;
    private int nat = 2;
    private int taskType;
    private DatagramSocket udpSocket = null;
    
    public NvCameraIISocketContext(String userId, String password,  String srvIp, int srvPort) {
        setUserId(userId);
        setSrvIp(srvIp);
        setSrvPort(srvPort);
        this.password = password;
        NvCameraIINATCheck natCheck = new NvCameraIINATCheck(null);
        if(natCheck.checkNatType(this.srvIp, this.srvPort)) {
            setNat(natCheck.getNatType());
        } else {
            setNat(2);
        }
    }
    
    /**
     * Creates an unbound DatagramSocket on first use and returns false only if that creation
     * throws.
     */
    public  boolean sendReqpkt(String srvIP, byte[] pktbuf) {
    	if (udpSocket == null) {
			try {
				udpSocket = new DatagramSocket(null);
			} catch (SocketException e) {
				return false;
			}
		}
        return true;
    }

    /**
     * Creates the same shared socket as sendReqpkt when needed and returns -1 whether creation
     * succeeds or fails.
     */
    public  int recvAckpkt(byte[] pktbuf) {
    	if (udpSocket == null) {
			try {
				udpSocket = new DatagramSocket(null);
			} catch (SocketException e) {
				return -1;
			}
		}
    	return -1;
    }

    public void setSrvIp(String srvIp) {
        this.srvIp = srvIp;
    }

    public String getSrvIp() {
        return this.srvIp;
    }

    public void setSrvPort(int srvPort) {
        this.srvPort = srvPort;
    }

    public int getSrvPort() {
        return this.srvPort;
    }

    public void setNat(int nat) {
        this.nat = nat;
    }

    public int getNat() {
        return this.nat;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
