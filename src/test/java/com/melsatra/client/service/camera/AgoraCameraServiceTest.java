package com.melsatra.client.service.camera;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AgoraCameraServiceTest {

    /** A released task handler's thread ends, so a stop or reconnect leaves no idle thread behind. */
    @Test
    public void releasedTaskHandlerThreadEnds() throws InterruptedException {
        AgoraCameraService.TaskHandler taskHandler = new AgoraCameraService.TaskHandler(null, "channel");
        taskHandler.release();
        taskHandler.join(5000);
        assertFalse(taskHandler.isAlive());
    }
}
