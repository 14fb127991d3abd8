package com.melsatra.client.glutils.elements;

import android.opengl.GLES20;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Describes one float vertex attribute. init stores its component count, byte stride and byte
 * offset. bind looks up the attribute's location by name. enable points the attribute into the
 * bound buffer and turns its array on. The calls go in the order init, bind, then enable for each
 * draw, with the vertex buffer bound.
 */
public class GLAttribute {
    private final static Logger             LOG = LoggerFactory.getLogger("GLAttribute");

    private final int                       attributeType = GLES20.GL_FLOAT;
    private final boolean                   normalized = false;

    private       int                       coords;
    private       int                       stride;
    private       int                       offset;
    private final String                    attributeName;
    private       int                       glHandle;

    public GLAttribute(final String attrName) {
        this.attributeName = attrName;
        // Stays -1 until bind. glGetAttribLocation also returns -1 when the name is not an active
        // attribute.
        this.glHandle      = -1;
    }

    public void init(final int coords, final int stride, final int offset) {
        this.coords = coords;
        this.stride = stride;
        this.offset = offset;
    }

    public void bind(final int glProgramHandle) {
        this.glHandle = GLES20.glGetAttribLocation(glProgramHandle, attributeName);
    }

    public void enable() {
        // In this overload the last argument is a byte offset into the currently bound
        // GL_ARRAY_BUFFER, not a pointer to client memory.
        GLES20.glVertexAttribPointer(glHandle, coords, attributeType, normalized, stride, offset);
        GLES20.glEnableVertexAttribArray(glHandle);
    }

    public void disable() {
        GLES20.glDisableVertexAttribArray(glHandle);
    }

}
