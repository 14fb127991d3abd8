/*
 * Feeds text into a real EditText through NVTextWatcher with the Wi-Fi password checker, and
 * checks that rejected edits are rolled back and never reach the callback.
 */
package com.melsatra.mynetvue4.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditTextUtilsTest {

    @Test
    public void wifiPasswordFieldKeepsOnlyPrintableAsciiUpTo64Characters() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        List<String> accepted = new ArrayList<>();
        // accepted collects each text the watcher passes to its callback.
        field.addTextChangedListener(new EditTextUtils.NVTextWatcher(accepted::add,
                new EditTextUtils.NVTextChecker[]{new EditTextUtils.NVWiFiPasswdChecker()}));

        field.setText("secret12");
        // é is not printable ASCII, so the field goes back to its last accepted text.
        field.append("é");
        assertEquals("secret12", field.getText().toString());

        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 65; i++) {
            tooLong.append('a');
        }
        // 65 characters is one past the limit of 64, so this text is rolled back too.
        field.setText(tooLong);
        assertEquals("secret12", field.getText().toString());
        // Only the first setText reached the callback.
        assertEquals(1, accepted.size());
    }
}
