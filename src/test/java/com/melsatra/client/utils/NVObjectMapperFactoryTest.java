/*
 * Checks that parseList and parseMap build collections whose elements are instances of the class
 * passed in.
 */
package com.melsatra.client.utils;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class NVObjectMapperFactoryTest {

    public static class Item {
        public String name;
    }

    @Test
    public void parseListAndMapGiveElementsOfTheGivenType() throws Exception {
        List<Item> items = NVObjectMapperFactory.parseList("[{\"name\":\"a\"},{\"name\":\"b\"}]", Item.class);
        // Index 1 is the second JSON element, so the list keeps the array's order.
        assertEquals("b", items.get(1).name);
        Map<String, Item> byKey = NVObjectMapperFactory.parseMap("{\"k\":{\"name\":\"c\"}}", String.class, Item.class);
        assertEquals("c", byKey.get("k").name);
    }
}
