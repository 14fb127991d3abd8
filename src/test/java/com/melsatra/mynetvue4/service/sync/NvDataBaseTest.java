/*
 * Checks the copy between two unrelated classes that goes by JSON name. copyJson fills each
 * destination field whose @JsonProperty name matches a source field, returns the destination
 * itself and leaves unmatched fields alone. A null source changes nothing, and getNonNullList
 * turns null into an empty list.
 */
package com.melsatra.mynetvue4.service.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NvDataBaseTest {

    /**
     * Source side: "name" and "fw" match Local under other field names, and "only_remote" has no
     * counterpart.
     */
    static class Remote {
        @JsonProperty("name") String serverName = "Porch";
        @JsonProperty("fw") String firmware = "1.2.3";
        @JsonProperty("only_remote") String extra = "x";
    }

    /**
     * Destination side: only "only_local" starts with a value, so it still reading "mine" shows
     * that unmatched fields are untouched.
     */
    static class Local {
        @JsonProperty("name") String displayName;
        @JsonProperty("fw") String version;
        @JsonProperty("only_local") String kept = "mine";
    }

    @Test
    public void copiesFieldsThatShareAJsonNameAndLeavesTheRest() {
        Local local = new Local();
        assertSame(local, NvDataBase.copyJson(new Remote(), local));
        assertEquals("Porch", local.displayName);
        assertEquals("1.2.3", local.version);
        assertEquals("mine", local.kept);
    }

    @Test
    public void nullSourceLeavesTheDestinationAndNullListsReadEmpty() {
        Local local = new Local();
        NvDataBase.copyJson(null, local);
        assertNull(local.displayName);
        assertTrue(NvDataBase.getNonNullList(null).isEmpty());
        assertEquals(Collections.singletonList("a"), NvDataBase.getNonNullList(Collections.singletonList("a")));
    }
}
