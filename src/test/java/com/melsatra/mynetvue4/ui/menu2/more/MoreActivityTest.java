package com.melsatra.mynetvue4.ui.menu2.more;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.melsatra.mynetvue4.BuildConfig;
import com.melsatra.mynetvue4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @Test
    public void showsTheAppVersion() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();

        TextView version = activity.findViewById(R.id.app_version);
        assertEquals(BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")", version.getText().toString());
    }
}
