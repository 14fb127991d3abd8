/*
 * A plain Android View that carries the INVVideoPlayer contract. Its four constructors forward to
 * the matching View constructors, so it can be built in code or inflated from layout XML.
 */
package com.melsatra.client.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

class NVVideoPlayerView extends View implements INVVideoPlayer {

    public NVVideoPlayerView(Context context) {
        super(context);
    }

    public NVVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NVVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NVVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setCallback(NVVideoPlayerCallback callback) {

    }
}
