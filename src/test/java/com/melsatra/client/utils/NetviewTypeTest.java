package com.melsatra.client.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NetviewTypeTest {

    /** toLong reads eight little-endian bytes whole, upper four included. */
    @Test
    public void toLongKeepsUpperBytes() {
        byte[] bytes = NetviewType.longTo8bytes(0x0123456789ABCDEFL);

        assertEquals(0x0123456789ABCDEFL, NetviewType.toLong(bytes, 0));
    }

}
