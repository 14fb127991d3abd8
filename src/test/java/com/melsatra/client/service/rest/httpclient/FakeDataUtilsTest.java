/*
 * Pins getRandomDescription for prefix "person" and argument 0 to three entries joined by " | ".
 */
package com.melsatra.client.service.rest.httpclient;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FakeDataUtilsTest {

    @Test
    public void randomDescriptionHasOneToThreeEntries() {
        assertEquals("person-0-0 | person-0-1 | person-0-2", FakeDataUtils.INSTANCE.getRandomDescription("person", 0));
    }
}
