/*
 * Full-screen viewer for one history image, whose path comes from the launching intent's extras.
 * After the base setup, onCreate inflates the binding, makes a tap on the image close the screen
 * and reads the path. It then waits for the first layout pass so the image view has a real width,
 * and loads the picture scaled to that width. start builds the launching intent with the device
 * serial and the path.
 */
package com.melsatra.mynetvue4.ui.history;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.PhotoShowBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;

public class HistoryImageShowActivity extends BaseHistoryActivity {
    PhotoShowBinding mBinding;
    String imagePath;

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent component, ExtrasParser extrasParser) throws Exception {
        // Hooks this activity into the history component; the component's graph supplies the user,
        // media and history modules.
        component.inject(this);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.NV_15_Black);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set up before the extras are parsed, so the tap-to-close listener works
        // even if parsing fails.
        mBinding = (PhotoShowBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.activity_photo_show);
        mBinding.image.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                finish();
            }
        });
        try {
            // If parsing throws, the catch below logs the error and no layout listener is added.
            // The screen then shows without any image.
            imagePath = new ExtrasParser(getIntent()).showImage();
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once because global layout fires on every relayout, and the image
                    // should load only once.
                    mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A target height of 0 keeps the aspect ratio, and onlyScaleDown keeps small
                    // images from being enlarged. For example, a 2000x1500 image in a 1080-wide
                    // view decodes to 1080x810, while a 600x400 image stays 600x400. Math.max
                    // keeps the width at least 1, since Picasso rejects a resize where both sizes
                    // are 0.
                    PicassoUtils.with(HistoryImageShowActivity.this).load(imagePath)
                            .placeholder(R.drawable.image_placeholder)
                            .resize(Math.max(1, mBinding.image.getWidth()), 0).onlyScaleDown()
                            .into(mBinding.image);
                }
            });
        } catch (Exception e) {
            LOG.error("load image failed. {}", Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Puts the serial number and the image path into the intent extras, which the history base
     * activity and onCreate read back.
     */
    public static void start(Activity from, String serialNum, String imagePath) {
        new IntentBuilder(from, HistoryImageShowActivity.class).serialNum(serialNum).imageShow(imagePath).start(from);
    }
}
