/*
 * Tests that ConditionExpression.parse reads condition strings and that validate checks them
 * against a fixed DataSource stub. A match needs every part joined by '&' to hold, and parse
 * throws ParseException for an unknown operator or a non-number given to a number key.
 */
package com.melsatra.client.condition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConditionExpressionTest {

    /**
     * Only the client version and the language vary; every other value is fixed, so the
     * expressions here depend on those two alone.
     */
    private static DataSource source(final int clientVersion, final String lang) {
        return new DataSource() {
            @Override public int getClientVersion() { return clientVersion; }
            @Override public int getAndroidSystemVersion() { return 30; }
            @Override public List<Object> getDeviceTypes() { return Collections.emptyList(); }
            @Override public String getUCID() { return "ucid"; }
            @Override public int getUserID() { return 7; }
            @Override public String getLanguage() { return lang; }
            @Override public String getLocale() { return "en_US"; }
            @Override public String getEndType() { return "android"; }
        };
    }

    @Test
    public void everyPartMustHold() throws ParseException {
        // The client version must be at least 100 and the language one of en or de: 120 with en
        // passes, 99 fails the first part, and fr fails the list.
        ConditionExpression expression = ConditionExpression.parse("client_ver >= 100&lang in en,de");
        assertTrue(expression.validate(source(120, "en")));
        assertFalse(expression.validate(source(99, "en")));
        assertFalse(expression.validate(source(120, "fr")));
    }

    @Test(expected = ParseException.class)
    public void unknownOperatorIsRejected() throws ParseException {
        ConditionExpression.parse("client_ver ~ 100");
    }

    @Test(expected = ParseException.class)
    public void nonNumberForNumberKeyIsRejected() throws ParseException {
        // user_id is a number key, so the word abc fails at parse time and never reaches validate.
        ConditionExpression.parse("user_id = abc");
    }
}
