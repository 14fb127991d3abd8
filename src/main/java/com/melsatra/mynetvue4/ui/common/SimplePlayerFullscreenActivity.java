/*
 * Full-screen host for SimplePlayerFragment. start puts a video path and an offset in seconds into
 * the intent, and onInstanceStateReadable reads them back into fields. onCreate looks up the
 * fragment at R.id.player, switches it to mode 1 and passes it the path and offset. Every onResume
 * then asks the fragment to play.
 */
package com.melsatra.mynetvue4.ui.common;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySimplePlayerFullscreenBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class SimplePlayerFullscreenActivity extends BaseUserActivity {

    private SimplePlayerFragment fragment;
    private String videoPath;
    private int offset;

    /**
     * No injection is needed; the override exists only to satisfy the base class.
     */
    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser extrasParser) throws Exception {
    }

    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);
        // The path and offset are stored here and read again in onCreate to configure the
        // fragment.
        videoPath = extras.videoPath();
        offset = extras.offset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySimplePlayerFullscreenBinding binding = ActivityUtils.bindContentView(this, R.layout.activity_simple_player_fullscreen);
        // The fragment is declared in the layout, so it is looked up by id rather than added in
        // code.
        fragment = (SimplePlayerFragment) getSupportFragmentManager().findFragmentById(R.id.player);
        // full screen mode
        fragment.setMode(1);
        fragment.setVideoPath(videoPath);
        fragment.setOffset(this.offset);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // play is requested on every resume, not only on the first one.
        fragment.play();
    }

    /**
     * offsetInSeconds is stored unchanged and reaches the fragment through setOffset.
     */
    public static void start(Context context, String videoPath, int offsetInSeconds) {
        new IntentBuilder(context, SimplePlayerFullscreenActivity.class)
                .videoPath(videoPath)
                .offset(offsetInSeconds)
                .start(context);
    }
}
