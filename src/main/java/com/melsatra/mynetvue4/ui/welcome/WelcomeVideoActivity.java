/*
 * Plays a bundled video on the welcome screen in place of the scrolling image. It reuses the same
 * layout and WelcomePresenter, so the buttons behave as they do in WelcomeActivity. onCreate
 * builds the video URI and starts playback, and onResume starts playback again if it has stopped.
 */
package com.melsatra.mynetvue4.ui.welcome;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.WelcomeBinding;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;

public class WelcomeVideoActivity extends BaseActivity {
    Uri uri;
    WelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WelcomeBinding) DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        binding.setPresenter(new WelcomePresenter(this, binding));

        // The video view is shown and the scroll view hidden, so the video takes the place of the
        // panning image.
        binding.videoView.setVisibility(View.VISIBLE);
        ((HorizontalScrollView) binding.getRoot().findViewById(R.id.scrollView)).setVisibility(View.GONE);
        // An android.resource URI built from this package name and a fixed numeric id addresses a
        // resource packaged with the app.
        uri = Uri.parse("android.resource://" + getPackageName() + "/2131623975");
        binding.videoView.setVideoURI(uri);
        binding.videoView.seekTo( 0 );
        binding.videoView.requestFocus();
        binding.videoView.start();
    }

    private void displayMedia() {
        if (binding.videoView != null) {
            // Playback is started only when stopped, so calling this on every resume leaves a
            // running video alone.
            if (!binding.videoView.isPlaying())
                binding.videoView.start();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        displayMedia();
    }

    @Override
    public void onAppComponentBuilt(AppComponent appComponent,
                                    ExtrasParser extras) throws Exception {
        appComponent.inject(this);
    }
}
