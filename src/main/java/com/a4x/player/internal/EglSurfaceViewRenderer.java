/*
 * Renders WebRTC video frames on a surface view using the shared EGL context, and forwards
 * first-frame and resolution events to a weakly held RendererEvents listener. A volatile stop flag
 * lets frames be dropped without tearing the view down. init passes null events to the base init,
 * so the listener hears of events only through this class's overrides. release sets the stop flag
 * and runs the base release on a new thread, so the caller does not block on it.
 */
package com.a4x.player.internal;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;

public class EglSurfaceViewRenderer extends SurfaceViewRenderer {
    public String TAG = "EglSurfaceViewRenderer";
    private WeakReference<RendererCommon.RendererEvents> mRenderEvents;
    public WeakReference<Logger.BufferLog> mTraceLog;
    /**
     * Written by caller threads and read in onFrame; cleared by init and by
     * enableFirstFrameRenderEvent.
     */
    private volatile boolean mRenderStop = false;

    public interface IFirstFrameRenderObserver{
        void onFirstFrameRender();
    }

    public IFirstFrameRenderObserver mFirstFrameRenderObserver = null;

    public EglSurfaceViewRenderer(Context context) {
        super(context);
    }

    public EglSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * A RuntimeException from the base init is only logged, leaving mRenderEvents set on a view
     * that did not initialize.
     */
    public void init(RendererCommon.RendererEvents renderer){
        Logger.d(TAG, "EglSurfaceViewRender, init, " + this);
        try {
            mRenderEvents = new WeakReference<RendererCommon.RendererEvents>(renderer);
            init(PeerConnectionFactoryProxy.instance().getEglContext(), (RendererCommon.RendererEvents) null);
            mRenderStop = false;
        }catch (RuntimeException e) {
            Logger.e(TAG, "EglSurfaceViewRender, failed,e=" + e);
        }
    }

    public void setTraceLog(Logger.BufferLog log){
        mTraceLog = new WeakReference<>(log);
    }

    @Override
    public void release() {
        mRenderStop = true;
        Logger.d(TAG, "EglSurfaceViewRender, release, " + this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                releaseInternal();
            }
        }).start();
    }

    private void releaseInternal(){
        super.release();
    }

    public void stopRender(){
        Logger.d(TAG, "stopRender");
        mRenderStop = true;
    }

    @Override
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        super.init(sharedContext, rendererEvents, configAttributes, drawer);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.d(TAG, "onAttachedToWindow, " + Integer.toHexString(hashCode()));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.e("onDetachedFromWindow, ", Integer.toHexString(this.hashCode()));
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // While stopped, super.onFrame is not called, so the frame is neither drawn nor retained
        // by this view.
        if(mRenderStop) return;
        super.onFrame(frame);
    }

    @Override
    public void onFirstFrameRendered() {
        super.onFirstFrameRendered();
        Logger.d(TAG, "onFirstFrameRendered");
        if(mFirstFrameRenderObserver != null){
            mFirstFrameRenderObserver.onFirstFrameRender();
        }
        if(mRenderEvents!=null && mRenderEvents.get()!=null) mRenderEvents.get().onFirstFrameRendered();
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        super.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
        if(mRenderEvents!=null && mRenderEvents.get()!=null) mRenderEvents.get().onFrameResolutionChanged(videoWidth, videoHeight, rotation);
    }

    /**
     * Also clears the stop flag, so calling this after stopRender resumes drawing.
     */
    public void enableFirstFrameRenderEvent(Boolean enable){
        super.enableFirstFrameRendered(enable);
        mRenderStop = false;
    }
}
