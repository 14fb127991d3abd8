/*
 * Shows a screen whose usage image is resized to keep a 375:210 design ratio at the device's
 * screen width, with two buttons that open video pages in a browser through IntentBuilder.browse,
 * and a back handler that finishes the screen.
 */
package com.melsatra.mynetvue4.ui.menu2.alexa;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.NVUtils;

public class AlexaActivity extends BaseActivity {

    private static final String FIRST_VIDEO_URL = "https://www.youtube.com/watch?v=i164PMiLH9c&feature=youtu.be";
    private static final String SECOND_VIDEO_URL = "https://www.youtube.com/watch?v=F6gBFAGbk_I&feature=youtu.be";

    private static final int DESIGN_WIDTH = 375;
    private static final int DESIGN_HEIGHT = 210;

    @Override
    public void onAppComponentBuilt(AppComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_alexa);
        updateWindowPaddingById(R.id.activity_root);

        AppCompatImageView imageView = findViewById(R.id.image_usage);

        // Multiplying before dividing keeps precision in integer math: on a 1080-pixel-wide
        // screen, 1080 * 210 / 375 = 604, since 604.8 truncates.
        int height = (NVUtils.getScreenWidth(this) * DESIGN_HEIGHT) / DESIGN_WIDTH;
        // The cast requires the image's parent to be a LinearLayout; any other parent makes this
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = height;
        // The params must be set back on the view so that the new height takes effect in the next
        // layout pass.
        imageView.setLayoutParams(layoutParams);
    }

    public void showHowToEnableSkill(View view) {
        play(FIRST_VIDEO_URL);
    }

    public void showNewSkills(View view) {
        play(SECOND_VIDEO_URL);
    }

    private void play(String url) {
        IntentBuilder.browse(this, url);
    }

    public void onBackClick(View view) {
        finish();
    }
}
