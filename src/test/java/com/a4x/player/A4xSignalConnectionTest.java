package com.a4x.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class A4xSignalConnectionTest {

    /** init on a new connection sets up the signal socket to the camera's address and starts connecting. */
    @Test
    public void initConnectsToTheApAddress() {
        A4xCommonEntity.APModeParameter parameter = new A4xCommonEntity.APModeParameter();
        parameter.apAddr = "127.0.0.1";
        assertEquals(0, new A4xSignalConnection().init(parameter));
    }
}
