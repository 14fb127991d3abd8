package com.melsatra.client.glutils.elements;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GLElementUtils {
    public final static boolean             DEBUG = false;
    private final static Logger             LOG = LoggerFactory.getLogger("GLElementUtils");

    // Sets up the attribute's layout from the geometry part of the vertex buffer
    public static void initGeoAttribute(final GLAttribute glAttribute, final GLVertexFloatBuffer glVertexBuffer) {
        // A null argument is logged and ignored, and the attribute keeps its earlier layout.
        if(glAttribute == null || glVertexBuffer == null) {
            LOG.warn("invalid args: attr:{}, buffer:{}", glAttribute, glVertexBuffer);
            return;
        }
        // Call this after the buffer's setup(), since before it every count, stride and offset is
        // 0.
        glAttribute.init(glVertexBuffer.getGeoCoordinatesPerVertex(), glVertexBuffer.getGeoStride(), glVertexBuffer.getGeoCoordsOffset());
    }

    // Sets up the attribute's layout from the texture part of the vertex buffer
    public static void initTextureAttribute(final GLAttribute glAttribute, final GLVertexFloatBuffer glVertexBuffer) {
        if(glAttribute == null || glVertexBuffer == null) {
            LOG.warn("invalid args: attr:{}, buffer:{}", glAttribute, glVertexBuffer);
            return;
        }
        // The texture coordinates start right after the geometry coordinates of each vertex, using
        // the same stride.
        glAttribute.init(glVertexBuffer.getTextureCoordinatesPerVertex(), glVertexBuffer.getTextureStride(), glVertexBuffer.getTextureCoordsOffset());
    }

}
