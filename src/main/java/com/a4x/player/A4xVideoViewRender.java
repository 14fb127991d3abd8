package com.a4x.player;

import android.content.Context;
import android.util.AttributeSet;

import com.a4x.player.internal.EglSurfaceViewRenderer;

import org.webrtc.RendererCommon;

/**
 * The view a player renders its remote video into (see IA4xMediaPlayer.setRenderView). It sets up
 * its EGL renderer, on the shared context of the players, when it is created.
 */
public class A4xVideoViewRender extends EglSurfaceViewRenderer {

    public A4xVideoViewRender(Context context) {
        super(context);
        init((RendererCommon.RendererEvents) null);
    }

    public A4xVideoViewRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        init((RendererCommon.RendererEvents) null);
    }
}
