package com.melsatra.mynetvue4.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The paging rules the event list loads its pages by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryListModelTest {
    private final HistoryListModel model = new HistoryListModel(() -> null, () -> null);

    @Test
    public void aFullPageGoesOnFromItsOldestEventUntilAShortPageOrTheDayStart() {
        model.reset("test", 1_000, 9_000);
        model.handleQueryResult(5_000, 8_000, HistoryListModel.REQUEST_EVENT_NUM);
        assertFalse(model.isAllEventLoaded());
        assertEquals(5_000, model.getQueryTime());

        // A full page that reaches back to the start of the range ends paging too.
        model.handleQueryResult(1_000, 4_000, HistoryListModel.REQUEST_EVENT_NUM);
        assertTrue(model.isAllEventLoaded());
    }

    @Test
    public void aShortPageEndsPagingAndANewRangeStartsItAgain() {
        model.reset("test", 0, 9_000);
        model.handleQueryResult(5_000, 8_000, 3);
        assertTrue(model.isAllEventLoaded());

        assertTrue(model.reset("test", 0, 20_000));
        assertFalse(model.isAllEventLoaded());
        assertEquals(20_000, model.getQueryTime());
    }

    @Test
    public void restartingTheSameRangeAfterAPageCountsAsAChange() {
        model.reset("test", 0, 9_000);
        model.handleQueryResult(5_000, 8_000, HistoryListModel.REQUEST_EVENT_NUM);

        // The paging cursor sat at 5000; the restart moves it back to the range's end.
        assertTrue(model.reset("test", 0, 9_000));
        assertEquals(9_000, model.getQueryTime());
    }
}
