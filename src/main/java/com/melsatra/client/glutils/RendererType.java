/*
 * Lists the renderer kinds; supportCruise is true only for PANO and CYLINDER.
 */
package com.melsatra.client.glutils;

public enum RendererType {
    SIMPLE(false),
    PANO(true),
    SPLIT(false),
    STRETCH(false),
    CYLINDER(true);

    public final boolean supportCruise;
    RendererType(boolean supportCruise) {
        this.supportCruise = supportCruise;
    }
}
