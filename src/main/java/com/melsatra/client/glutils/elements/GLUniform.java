package com.melsatra.client.glutils.elements;

import android.graphics.PointF;
import android.opengl.GLES20;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one named uniform. bind caches its location in the given program, and the exec methods
 * upload values through glUniform calls. Those calls act on whichever program is currently in use,
 * so bind must come first and that program must be current when an exec method runs.
 */
public class GLUniform {
    private final static Logger             LOG = LoggerFactory.getLogger("GLUniform");

    private final String                    uniformName;
    private       int                       glHandle;

    public GLUniform(final String uniformName) {
        this.uniformName = uniformName;
    }

    public void bind(final int glProgramHandle) {
        this.glHandle = GLES20.glGetUniformLocation(glProgramHandle, uniformName);
    }

    public void exec1i(final boolean b) {
        // The boolean is sent as 1 or 0, which fits a bool or int uniform.
        exec1i(b ? 1 : 0);
    }

    public void exec1i(final int d) {
        GLES20.glUniform1i(glHandle, d);
    }

    public void exec1f(final float f) {
        GLES20.glUniform1f(glHandle, f);
    }

    public void exec2fRadians(float x, float y) {
        // Takes degrees and sends radians: (180, 90) becomes about (3.1416, 1.5708).
        exec2f((float)Math.toRadians(x), (float)Math.toRadians(y));
    }

    public void exec2f(final PointF f) {
        exec2f(f.x, f.y);
    }

    public void exec2f(float x, float y) {
        GLES20.glUniform2f(glHandle, x, y);
    }

    public void exec4f(float x, float y, float z, float w) {
        GLES20.glUniform4f(glHandle, x, y, z, w);
    }

    public void execMatrix4fv(int count, boolean transpose, float[] matrix, int matrixOffset) {
        // Reads count matrices, as consecutive runs of 16 floats, starting at matrixOffset.
        GLES20.glUniformMatrix4fv(this.glHandle, count, transpose, matrix, matrixOffset);
    }
}
