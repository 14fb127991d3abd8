/*
 * Names the raw resources the renderers load; each constant's fileName is the resource name that
 * RawReader resolves with getIdentifier.
 */
package com.melsatra.client.glutils;

public enum RawResource {
    SHADER_VERTEX("vertex_shader"),
    SHADER_FRAGMENT("fragment_shader"),
    SHADER_VERTEX_2D("vertex2d_shader"),
    SHADER_FRAGMENT_2D("fragment2d_shader"),
    VERTICES_PANO("pano_vertices"),
    VERTICES_SPLIT("split_vertices"),
    VERTICES_STRETCH("stretch_vertices"),
    VERTICES_CYLINDER("cylinder_vertices")
    ;

    public final String fileName;
    RawResource(String fileName) {
        this.fileName = fileName;
    }
}
