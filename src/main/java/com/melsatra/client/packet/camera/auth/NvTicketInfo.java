/*
 * Describes one media connection endpoint for a camera session: the ticket type, a host with plain
 * and SSL ports, a ticket string, and a channel/token pair. The INvIoTProperty annotations bind
 * each field to an IoT packet key. The enum read and write hooks convert the ticket type to and
 * from its integer code and hand any other enum type to the base packet.
 */
package com.melsatra.client.packet.camera.auth;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.master.ENvTicketType;
import com.melsatra.client.utils.StringUtils;

import java.util.Locale;

import org.json.JSONException;

public class NvTicketInfo extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.TYPE) private ENvTicketType type;
    @INvIoTProperty(name = ENvIoTKeys.SSL_PORT) private int sslPort;
    @INvIoTProperty(name = ENvIoTKeys.PORT) private int port; // 如果 sslPort 缺失，则使用 port
    @INvIoTProperty(name = ENvIoTKeys.ADDRESS) private String host;
    @INvIoTProperty(name = ENvIoTKeys.TICKET) private String ticket;
    @INvIoTProperty(name = ENvIoTKeys.CHANNEL) private String channel;
    @INvIoTProperty(name = ENvIoTKeys.TOKEN) private String token;

    /**
     * Receives the integer code found in the packet for an enum-typed field; only ENvTicketType is
     * decoded here.
     */
    @Override
    protected Enum<?> readEnumValue(Class<?> clazz, int code) throws JSONException {
        if (clazz == ENvTicketType.class) {
            return ENvTicketType.parse(code);
        }
        return super.readEnumValue(clazz, code);
    }

    @Override
    protected Object writeEnumValue(Class<?> clazz, Object value) {
        // Mirrors readEnumValue, so a ticket type is written as its integer code and reads back to
        // the same constant.
        if (clazz == ENvTicketType.class) {
            return ((ENvTicketType) value).getCode();
        }
        return super.writeEnumValue(clazz, value);
    }

    public NvTicketInfo withType(ENvTicketType type) {
        this.type = type;
        return this;
    }

    public NvTicketInfo withTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public NvTicketInfo withHost(String host) {
        this.host = host;
        return this;
    }

    public NvTicketInfo withSSLPort(int sslPort) {
        this.sslPort = sslPort;
        return this;
    }

    public NvTicketInfo withPort(int port) {
        this.port = port;
        return this;
    }

    public ENvTicketType getType() {
        return type;
    }

    public String getTicket() {
        return ticket;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Falls back to the plain port when the SSL port is outside 1..65535: sslPort 0 with port 8000
     * returns 8000, while sslPort 443 returns 443. The plain port is not range-checked.
     */
    public int getSslPort() {
        if (sslPort <= 0 || sslPort > 65535) {
            return getPort();
        }

        return  sslPort;
    }

    public NvTicketInfo withChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public NvTicketInfo withToken(String token) {
        this.token = token;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // Uses the host/port form unless both channel and token are non-empty; channel "c" with an
        // empty token still prints host and ports, and it shows the raw sslPort, not getSslPort's
        // fallback.
        if (StringUtils.isNullOrEmpty(channel) || StringUtils.isNullOrEmpty(token)) {
            return String.format(Locale.ENGLISH, "type:%s, h:%s, p:%d, ssl:%d", type, host, port, sslPort);
        } else {
            return String.format(Locale.ENGLISH, "type:%s, ch:%s, token:%s", type, channel, token);
        }
    }
}
