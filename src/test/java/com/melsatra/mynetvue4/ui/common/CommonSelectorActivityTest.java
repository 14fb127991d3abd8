/*
 * Checks the multi-choice selector end to end: a bare caller activity starts it for a result, and
 * the test opens the selector with the intent that was captured. It then lays out the list, taps
 * the third row and confirms from the title bar, and decodes the selector's result with the
 * selector's own static reader. Each test runs against a signed-in cloud that is stopped
 * afterwards.
 */
package com.melsatra.mynetvue4.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CommonSelectorActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signIn() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void handsBackTheIndicesOfTheCheckedItems() {
        // As a timer's repeat setting asks for days, Monday already checked.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonSelectorActivity.startMultiChoices(caller, "Repeat", new String[]{"Mon", "Tue", "Wed"}, new int[]{0}, 7);
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        CommonSelectorActivity selector = SignedInCloud.show(CommonSelectorActivity.class, asked.intent);
        RecyclerView list = selector.findViewById(R.id.recyclerView);
        // Robolectric lays nothing out by itself, and a RecyclerView creates its row views only
        // during layout, so without this measure and layout getChildAt(2) would be null. 800 by
        // 2000 pixels leaves room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 2000);
        ScreenInput.press(list.getChildAt(2));
        ScreenInput.press(selector.findViewById(R.id.title_bar_right_text));

        ShadowActivity result = shadowOf(selector);
        assertEquals(Arrays.asList(0, 2), CommonSelectorActivity.getSelectedResults(result.getResultIntent(), asked.requestCode, result.getResultCode(), 7));
    }
}
