/*
 * Pins down how CouponUtils turns day counts and status codes into strings. It runs under a plain
 * android Application instead of the app's own, with the app's real string resources used to build
 * the expected text.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.melsatra.mynetvue4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CouponUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void periodCountsWholeThirtyDayMonthsAndIsEmptyUnderAMonth() {
        // Months are whole 30-day blocks rounded down: 59 / 30 = 1 and 60 / 30 = 2.
        assertEquals(context.getString(R.string.coupon_concessional_month, 1), CouponUtils.getCouponPeriod(context, 59));
        assertEquals(context.getString(R.string.coupon_concessional_month, 2), CouponUtils.getCouponPeriod(context, 60));
        // Under one month, 29 days, and a negative count, -30, both give the empty string rather
        // than a zero-month text.
        assertEquals("", CouponUtils.getCouponPeriod(context, 29));
        assertEquals("", CouponUtils.getCouponPeriod(context, -30));
    }

    @Test
    public void statusOneIsUsedTwoIsValidAndOthersHaveNoText() {
        assertEquals(context.getString(R.string.coupon_used), CouponUtils.getCouponStatusText(context, 1));
        assertEquals(context.getString(R.string.coupon_valid), CouponUtils.getCouponStatusText(context, 2));
        // Codes 0 for text and 3 for the image both give null; the image call returns null even
        // with a null context.
        assertNull(CouponUtils.getCouponStatusText(context, 0));
        assertNull(CouponUtils.getCouponStatusImage(null, 3));
    }
}
