package com.melsatra.mynetvue4.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DI graph: NVApplication's start builds the Dagger app component, which injects the
 * application; the lifecycle callbacks that AndroidAppInjector registers then inject each screen
 * created afterwards, a signed-in user's screens through the user component.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAppInjectorTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signIn() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void appComponentInjectsTheApplicationAndTheUserComponentASignedInScreen() {
        NVApplication app = NVApplication.get(RuntimeEnvironment.getApplication());
        assertNotNull(app.getAppComponent());
        assertSame(NvManagers.SERVICE.key(), app.keyManager);
        assertSame(NvManagers.SERVICE.node(), app.nodeManager);
        assertNotNull(app.userComponentManager);

        ChangeUserNameActivity screen = Robolectric.buildActivity(ChangeUserNameActivity.class).setup().get();

        assertEquals("Alice", screen.credential.getNickName());
    }
}
