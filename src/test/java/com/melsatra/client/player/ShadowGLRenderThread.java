/*
 * Stand-in for what a phone gives a GLSurfaceView and the test host lacks: a window surface and
 * the GPU behind EGL (the host's EGL10 classes sit outside its sandbox and have no driver). The
 * view's holder callbacks hear that the surface is created when the view is attached to its
 * window and changed to the view's size whenever its layout changes size; when the view leaves the
 * window its render thread ends (the view is not told of the surface's end, whose work, a blurred
 * thumbnail saved on a thread of its own, would outlive the test). In place of GLSurfaceView's EGL render thread, a plain thread runs the
 * renderer's callbacks as that thread does: surface created once, surface changed on each new
 * size, and a frame drawn on each requested render (or always, in continuous mode) while the view
 * has a sized surface and is not paused. There is no GL context, so the renderer's GL calls draw
 * nothing and the GL10 handed to it is null.
 */
package com.melsatra.client.player;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGLRenderThread extends ShadowSurfaceView {
    private static final Set<RenderThread> RUNNING = ConcurrentHashMap.newKeySet();
    @RealObject
    private GLSurfaceView view;
    private RenderThread thread;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        thread = new RenderThread(renderer);
        RUNNING.add(thread);
        thread.start();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                callbacks().forEach(callback -> callback.surfaceCreated(getFakeSurfaceHolder()));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                thread.exit();
            }
        });
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGB_888, right - left, bottom - top);
            }
        });
    }

    private List<SurfaceHolder.Callback> callbacks() {
        return new ArrayList<>(getFakeSurfaceHolder().getCallbacks());
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        thread.update(() -> thread.continuous = renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Implementation
    protected void requestRender() {
        thread.update(() -> thread.requested = true);
    }

    @Implementation
    protected void onPause() {
        thread.update(() -> thread.paused = true);
    }

    @Implementation
    protected void onResume() {
        thread.update(() -> {
            thread.paused = false;
            thread.requested = true;
        });
    }

    @Implementation
    protected void surfaceCreated(SurfaceHolder holder) {
        thread.update(() -> thread.hasSurface = true);
    }

    @Implementation
    protected void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        thread.update(() -> {
            thread.width = width;
            thread.height = height;
            thread.sizeChanged = true;
            thread.requested = true;
        });
    }

    /** Ends the render threads of views that a test left in their windows. */
    @Resetter
    public static void reset() {
        RUNNING.forEach(RenderThread::exit);
    }

    private static final class RenderThread extends Thread {
        private final GLSurfaceView.Renderer renderer;
        private boolean continuous = true;
        private boolean requested;
        private boolean paused;
        private boolean hasSurface;
        private boolean created;
        private boolean sizeChanged;
        private boolean exited;
        private int width;
        private int height;

        RenderThread(GLSurfaceView.Renderer renderer) {
            super("GLThread stand-in");
            this.renderer = renderer;
        }

        synchronized void update(Runnable change) {
            change.run();
            notifyAll();
        }

        void exit() {
            update(() -> exited = true);
            RUNNING.remove(this);
        }

        @Override
        public void run() {
            while (true) {
                boolean create;
                boolean resize;
                synchronized (this) {
                    while (!exited && (paused || !hasSurface || width <= 0 || height <= 0 || !(requested || continuous))) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    if (exited) {
                        return;
                    }
                    create = !created;
                    created = true;
                    resize = sizeChanged;
                    sizeChanged = false;
                    requested = false;
                }
                if (create) {
                    renderer.onSurfaceCreated(null, null);
                }
                if (resize) {
                    renderer.onSurfaceChanged(null, width, height);
                }
                renderer.onDrawFrame(null);
            }
        }
    }
}
