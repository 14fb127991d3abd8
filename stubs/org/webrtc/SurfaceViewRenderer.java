// Stand-in for the custom WebRTC build (org.webrtc) that the a4x player uses; only the members the app calls.
// A renderer and device link: plain, with no media engine behind it.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A SurfaceView that video frames are drawn into. Without a media engine no frame arrives, so
 * frame listeners stay pending and nothing is drawn.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink, RendererCommon.RendererEvents {
    private final List<EglRenderer.FrameListener> mFrameListeners = new CopyOnWriteArrayList<>();

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        init(sharedContext, rendererEvents, null, null);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
                     int[] configAttributes, RendererCommon.GlDrawer drawer) {
    }

    public void release() {
        mFrameListeners.clear();
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        mFrameListeners.add(listener);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        mFrameListeners.remove(listener);
    }

    public void enableFirstFrameRendered(boolean enable) {
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }

    @Override
    public void onFirstFrameRendered() {
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
