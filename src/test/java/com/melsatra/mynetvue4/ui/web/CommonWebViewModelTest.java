/*
 * Checks CommonWebViewModel's loading flag, its fallback from an empty tag to the title, and how
 * progress updates drive the progress bar's observable visibility.
 */
package com.melsatra.mynetvue4.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonWebViewModelTest {

    @Test
    public void loadingShowsForTheFirstUrlOnlyWhenAskedAndAlwaysAfterIt() {
        // With the last argument false, the loading indicator stays off until finishLoading runs,
        // and after that the model reports that loading should show.
        CommonWebViewModel quiet = new CommonWebViewModel("Shop", "Shop", "https://shop.example", false);
        assertFalse(quiet.getShouldDisplayLoading());
        quiet.finishLoading();
        assertTrue(quiet.getShouldDisplayLoading());

        // With the last argument true, loading shows from the start.
        assertTrue(new CommonWebViewModel("Plans", "Plans", "https://plans.example", true).getShouldDisplayLoading());
    }

    @Test
    public void progressBarHidesOnlyAtAHundredAndAnEmptyTagTakesTheTitle() {
        CommonWebViewModel model = new CommonWebViewModel("", "Discovery", "https://discovery.example", false);
        assertEquals("Discovery", model.getTag());

        model.updateProgress(40);
        assertTrue(model.getShowProgress().get());
        model.updateProgress(100);
        assertFalse(model.getShowProgress().get());
        // Showing the bar again resets progress to 0, so a new page starts from an empty bar.
        model.showProgress(true);
        assertEquals(0, model.progress.get());
        assertTrue(model.getShowProgress().get());
    }
}
