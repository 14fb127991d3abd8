package com.melsatra.client.glutils;

/**
 * Lets a renderer ask for another one, e.g. the panorama zoomed out asks for the plain view.
 */
interface RendererCallback {
    void requestSwitchRenderer(RendererType type);
}
