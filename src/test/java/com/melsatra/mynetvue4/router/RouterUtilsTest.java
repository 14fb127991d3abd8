/*
 * Checks that an empty link passed to either router entry point starts no activity, and that the
 * ad URL opener returns null for it.
 */
package com.melsatra.mynetvue4.router;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterUtilsTest {

    @Test
    public void anEmptyLinkOpensNothing() {
        Application context = RuntimeEnvironment.getApplication();
        RouterUtils.openRouter(context, "", "{}", "Offers");
        assertNull(RouterUtils.openURLFromAD(context, ""));
        // The application's shadow records every activity start made through it, so null here
        // means neither call started one.
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
