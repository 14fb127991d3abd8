package com.melsatra.client.glutils.elements;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
Each vertex holds its geometry coordinates followed by its texture coordinates,
e.g. x, y, z and the corresponding u, v texture coordinates,
fetched with stride: BYTES_PER_FLOAT * (geoCoordsPerVertex + textureCoordsPerVertex)
  x, y, z, u, v,   x, y, z, u, v,  .....
  |---Vertex 1---|---Vertex 2---|
 */

public class GLVertexFloatBuffer {
    /**
     * Layout sketch for one vertex: x, y, z, u, v.
     */
    private final static int                BYTES_PER_FLOAT = 4;
    private final static Logger             LOG = LoggerFactory.getLogger("GLVertexFloatBuffer");

    private       FloatBuffer               vertices;
    private       int                       geoCoordinatesPerVertex;
    private       int                       textureCoordinatesPerVertex;
    private       int                       verticesCount;
    private final int[]                     vertexBuffer = new int[1];
    /**
     * This stays 0 until fill succeeds.
     */
    private       int                       bytesCount = 0;

    public int getGeoCoordinatesPerVertex() {
        return geoCoordinatesPerVertex;
    }

    public int getTextureCoordinatesPerVertex() {
        return textureCoordinatesPerVertex;
    }

    public int getGeoStride() {
        return normalStride();
    }
    public int getTextureStride() {
        return normalStride();
    }
    public int getGeoCoordsOffset() {
        return 0;
    }
    public int getTextureCoordsOffset() {
        return getGeoCoordinatesPerVertex() * BYTES_PER_FLOAT;
    }
    public int getVerticesCount() {
        return verticesCount;
    }

    public void fill(final float[] verticesArr) {
        // A null or empty array is logged and ignored, and the previous data is kept.
        if(verticesArr == null || verticesArr.length == 0) {
            LOG.warn("failed with empty verticesArr!");
            return;
        }

        int byteSize = verticesArr.length * BYTES_PER_FLOAT;
        // Setup vertex array buffer. Vertices in float. A float has 4 bytes
        ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(byteSize);
        // GL reads the bytes as they are, so the floats must be in the platform's native byte
        // order.
        vertexByteBuffer.order(ByteOrder.nativeOrder());

        // Copy the vertex data into the native-ordered direct buffer
        vertices = vertexByteBuffer.asFloatBuffer();
        vertices.put(verticesArr);
        // The position is rewound so glBufferData reads from the first float.
        vertices.position(0);
        bytesCount = byteSize;
    }

    /**
     * Nothing checks these counts against fill's data. For example, 30 floats at 3 + 2 per vertex
     * gives 6 vertices.
     */
    public void setup(final int geoCoordsPerVertex, final int textureCoordsPerVertex, final int verticesCount) {
        this.geoCoordinatesPerVertex = geoCoordsPerVertex;
        this.textureCoordinatesPerVertex = textureCoordsPerVertex;
        this.verticesCount = verticesCount;
    }

    public void genBuffer() {
        // Call fill before genBuffer, with a current GL context.
        if(vertices == null) {
            LOG.warn("failed with null vertices!");
            return;
        }
        // Generate VBOs
        GLES20.glGenBuffers(1, vertexBuffer, 0);                                           //create vertexBuffer VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bytesCount, vertices, GLES20.GL_STATIC_DRAW);

        // This unbinds so that later attribute pointers cannot pick up this buffer
        // unintentionally.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public void enable() {
        // This must come before GLAttribute.enable, since attribute offsets are taken relative to
        // the bound buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer[0]);
    }

    public void disable() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }


    /**
     * For example, 3 geometry and 2 texture floats give (3 + 2) * 4 = 20 bytes per vertex.
     */
    private int normalStride() {
        // The amount of bytes to skip from one vertex to the next:
        // its geometry coordinates plus its texture coordinates.
        return (getGeoCoordinatesPerVertex() + getTextureCoordinatesPerVertex()) * BYTES_PER_FLOAT;
    }

}
