package com.melsatra.mynetvue4.ui.menu2.alexa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.view.NVTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile menu's Alexa screen: its buttons open the skill's how-to videos; its title bar has a back. */
@RunWith(RobolectricTestRunner.class)
public class AlexaActivityTest {
    @Test
    public void howToButtonOpensTheSkillVideo() {
        AlexaActivity screen = Robolectric.buildActivity(AlexaActivity.class).setup().get();

        SignedInCloud.tapText(screen.getWindow().getDecorView(), "How to enable the skill");

        Intent browse = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://www.youtube.com/watch?v=i164PMiLH9c&feature=youtu.be", browse.getDataString());
        // The title bar names the screen, and its back arrow closes it.
        assertEquals("Alexa", ((NVTitleBar) screen.findViewById(R.id.title_bar)).getTitle());
        SignedInCloud.assertBackCloses(screen);
    }
}
