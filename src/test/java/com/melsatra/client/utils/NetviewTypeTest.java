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

    /** getLong reads the eight bytes after the first in the byte order asked for. */
    @Test
    public void getLongHonoursByteOrder() {
        byte[] bytes = {0x7F, 1, 2, 3, 4, 5, 6, 7, 8};

        assertEquals(0x0102030405060708L, NetviewType.getLong(bytes, true));
        assertEquals(0x0807060504030201L, NetviewType.getLong(bytes, false));
    }
}
