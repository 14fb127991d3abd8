/*
 * Hosts SelectPicPopupWindow in a bare activity and checks the crop intent it starts for a gallery
 * photo: the UCrop output URI must not be the photo's own URI.
 */
package com.melsatra.mynetvue4.view.picselect;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectPicPopupWindowTest {

    /**
     * Minimal BaseActivity with an empty component hook and status bar color 0, enough to host the
     * popup.
     */
    public static class Host extends BaseActivity {
        @Override
        public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) {}

        @Override
        protected int getStatusBarColor() {
            return 0;
        }
    }

    /** Cropping a photo picked from the gallery writes the crop elsewhere and leaves the photo as it was. */
    @Test
    public void cropOfAPickedPhotoDoesNotOverwriteIt() {
        // get() builds the activity without running its lifecycle, and the shadow still records
        // the activities it starts.
        Host activity = Robolectric.buildActivity(Host.class).get();
        Uri photo = Uri.fromFile(new File("/sdcard/DCIM/Camera/IMG_0001.jpg"));

        new SelectPicPopupWindow(activity, 42).startPhotoZoom(photo);

        // startPhotoZoom starts the crop screen for a result, and the shadow hands back that
        // intent.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotEquals(photo, crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
    }
}
