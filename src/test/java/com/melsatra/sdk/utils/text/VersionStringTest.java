/*
 * Checks that VersionString compares dot-separated parts as numbers, counts missing trailing parts
 * as zero, and agrees with equals. It also checks that a non-numeric part throws
 * NumberFormatException.
 */
package com.melsatra.sdk.utils.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionStringTest {
    @Test
    public void comparesNumericPartsWithMissingPartsAsZero() {
        // 10 beats 9 as numbers, although "1.10" sorts before "1.9" as text.
        assertTrue(new VersionString("1.10").compareTo(new VersionString("1.9")) > 0);
        // The second parts, 0 against 1, decide before any third part is read.
        assertTrue(new VersionString("2.0.1").compareTo(new VersionString("2.1")) < 0);
        assertEquals(0, new VersionString("1.2").compareTo(new VersionString("1.2.0")));
        assertEquals(new VersionString("1.2"), new VersionString("1.2.0"));
    }

    @Test(expected = NumberFormatException.class)
    public void rejectsNonNumericParts() {
        new VersionString("1.x").compareTo(new VersionString("1.0"));
    }
}
