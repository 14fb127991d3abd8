package com.melsatra.client.utils;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class NVObjectMapperFactoryTest {

    public static class Item {
        public String name;
    }

    @Test
    public void parseListGivesElementsOfTheGivenType() throws Exception {
        List<Item> items = NVObjectMapperFactory.parseList("[{\"name\":\"a\"},{\"name\":\"b\"}]", Item.class);
        assertEquals("b", items.get(1).name);
    }
}
