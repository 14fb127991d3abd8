/*
 * Returns one renderer per RendererType, creating it on first request and caching it in the
 * caller's map. The map itself is the lock, so concurrent requests for a mode get the same
 * instance.
 */
package com.melsatra.client.glutils;

import android.content.Context;

import java.util.Map;

// provide for SimpleGLRenderer, PanoGLRenderer, SplitGLRenderer, StretchGLRenderer, CylinderRender
class GLRendererFactory {
    static <T extends GLRenderer> T create(Context context, Map<RendererType, GLRenderer> rendererMap, RendererType mode, RendererCallback callback) {
        synchronized (rendererMap) {
            if(mode == null) {
                return null;
            }
            GLRenderer renderer = rendererMap.get(mode);
            if(renderer == null) {
                switch (mode) {
                    case SIMPLE:
                        renderer = new SimpleGLRenderer(context);
                        break;
                    case PANO:
                        renderer = new PanoGLRenderer(context);
                        break;
                    case SPLIT:
                        renderer = new SplitGLRenderer(context);
                        break;
                    case STRETCH:
                        renderer = new StretchGLRenderer(context);
                        break;
                    case CYLINDER:
                        renderer = new CylinderRender(context);
                        break;
                    default:
                        return (T) renderer;
                }
                // The callback is attached only on creation; a cached renderer keeps the callback
                // it was created with.
                renderer.setRendererCallback(callback);
                rendererMap.put(mode, renderer);
            }
            // The cast is unchecked; a caller that asks for a T other than the cached type fails
            // with ClassCastException where the result is assigned.
            return (T) renderer;
        }
    }
}
