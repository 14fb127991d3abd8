package com.melsatra.client.glutils;

import com.melsatra.client.glutils.elements.GLUniform;

/**
 * Holds a square zone's centre and an on/off flag, and pushes them to four shader uniforms. bind
 * looks up the uniform locations in a program. draw and erase only record the state, and execute
 * uploads it. So execute must follow bind and run while that program is in use.
 */
class ZoneComponent {
    private final static float              HALF_EDGE = 0.15f;
    private final static float              STROKE = 0.005f;

    boolean                           enabled = false;
    private       float                   centerX;
    private       float                   centerY;
    private final GLUniform               uDrawZone = new GLUniform("u_drawzone");
    private final GLUniform               uViewRatio = new GLUniform("u_viewRatio");
    private final GLUniform               uZoneInfo = new GLUniform("u_zoneInfo");
    private final GLUniform               uZoneStroke = new GLUniform("u_zoneStroke");

    void bind(int glProgram) {
        uDrawZone.bind(glProgram);
        uViewRatio.bind(glProgram);
        uZoneInfo.bind(glProgram);
        uZoneStroke.bind(glProgram);
    }

    void draw(float zoneX, float zoneY) {
        enabled = true;
        centerX = zoneX;
        centerY = zoneY;
    }

    void erase(float zoneX, float zoneY) {
        enabled = false;
        centerX = zoneX;
        centerY = zoneY;
    }

    void execute(float viewRatio) {
        execute(viewRatio, HALF_EDGE, HALF_EDGE, STROKE);
    }

    void execute(float viewRatio, float halfEdgeX, float halfEdgeY, float stroke) {
        // The flag is always sent, but the centre, size, stroke and ratio are sent only when the
        // zone is enabled, so the shader keeps stale values while it is off. After draw(0.2,
        // -0.1), execute(1.5) sends (0.2, -0.1, 0.15, 0.15), then 0.005, then 1.5.
        uDrawZone.exec1i(enabled);
        if(enabled) {
            uZoneInfo.exec4f(centerX, centerY, halfEdgeX, halfEdgeY);
            uZoneStroke.exec1f(stroke);
            uViewRatio.exec1f(viewRatio);
        }
    }
}
