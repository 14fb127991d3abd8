/*
 * Starts ScanQrCodeActivity with a Question under "SELECTTION_QUESTION", after installing the
 * context provider and the A4xContext context the screen uses. It checks the screen stays open
 * after setup and finishes once a new intent with "IS_FEEDBACK_FIRST_FROME" set to true arrives.
 * newIntent hands the second intent to the running activity instead of starting a new one.
 */
package com.ai.addxbind.devicebind.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ai.addxbase.A4xContext;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbind.devicebind.zendesk.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanQrCodeActivityTest {

    @Test
    public void theOpenScreenClosesWhenFeedbackSendsItsFirstPageBack() {
        Robolectric.setupContentProvider(MyApp.ContextProvider.class);
        A4xContext.getInstance().setmContext(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScanQrCodeActivity.class)
                .putExtra("SELECTTION_QUESTION", new Question());
        ActivityController<ScanQrCodeActivity> screen = Robolectric.buildActivity(ScanQrCodeActivity.class, open).setup();
        assertFalse(screen.get().isFinishing());

        // Copying the first intent keeps the question extra; only the flag is added.
        screen.newIntent(new Intent(open).putExtra("IS_FEEDBACK_FIRST_FROME", true));
        assertTrue(screen.get().isFinishing());
    }
}
