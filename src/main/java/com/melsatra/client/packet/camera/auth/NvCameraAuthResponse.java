/*
 * Pairs a ticket manager with its creation time, so an authentication result can be reused until
 * it expires or its ticket list is empty. buildWith sets the call type and installs a single live
 * ticket, and tryGetTicket returns the first stored ticket.
 */
package com.melsatra.client.packet.camera.auth;

import com.melsatra.client.packet.relay.ENvRelayCallType;

public class NvCameraAuthResponse {
    /**
     * 250 seconds in milliseconds, compared against differences of System.currentTimeMillis.
     */
    private static final long TICKET_EXPIRE_TIME = 250 * 1000;
    private NvTicketManager ticketManager;
    private final long createTime;

    public NvCameraAuthResponse() {
        this(new NvTicketManager());
    }

    public NvCameraAuthResponse(NvTicketManager ticketManager) {
        createTime = System.currentTimeMillis();
        this.ticketManager = ticketManager;
    }

    public NvTicketInfo tryGetTicket() {
        return ticketManager.tryGetTicket();
    }

    public NvCameraAuthResponse buildWith(ENvRelayCallType callType, NvTicketInfo ticket) {
        ticketManager.withCallType(callType).setupLiveTicket(ticket);
        return this;
    }

    /***
     * 认证Ticket失效的标准：
     *    创建时间超过 TICKET_EXPIRE_TIME。
     *    RelayServer Lookup 返回的 Ticket Info 无效。
     */
    public boolean isValid() {
        long now = System.currentTimeMillis();
        // Both conditions must hold: for example, with one stored ticket, a check 249000 ms after
        // creation passes and one at 250000 ms fails.
        return NvTicketManager.isValid(ticketManager) && (now - createTime) < TICKET_EXPIRE_TIME;
    }

    public NvTicketManager getTicketManager() {
        return ticketManager;
    }
}
