/*
 * Template for the GL renderers: subclasses supply buffers, program, attributes, uniforms and
 * matrices, and this base runs them in a fixed order. initGLProgram runs once to create buffers
 * and bind attribute and uniform locations with the program active. runGLProgram runs per frame:
 * it activates the program, uploads the bitmap as texture, computes matrices, sets uniforms, draws
 * and then unbinds in reverse order. When DEBUG is set, each GL call is logged and followed by a
 * GL error check.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class GLRendererTpl {
    protected final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());
    static final int MAX_DEBUG_PRINT_TIMES = 0;
    static int DEBUG_COUNTER;
    protected static boolean DEBUG;

    // Scratch for multiplyMVP; used on the GL thread only.
    private final float[] viewModelScratch = new float[16];

    /**
     * mvp = proj * view * model. mvp must not be the same array as proj.
     */
    protected final void multiplyMVP(float[] mvp, float[] proj, float[] view, float[] model) {
        // Computing view * model first into scratch means the second product reads only proj and
        // scratch.
        Matrix.multiplyMM(viewModelScratch, 0, view, 0, model, 0);
        Matrix.multiplyMM(mvp, 0, proj, 0, viewModelScratch, 0);
    }

        /**
         * All renderers draw from the one video texture handle kept by GLProgram.
         */
        protected int getVideoTexture() {
        return GLProgram.getVideoTexture();
    }

    protected abstract int getVerticesCount();

    protected boolean needDepthTest() {
        return false;
    }

    protected abstract void createVertices(Context context);

    protected abstract void createGLBuffers();

    protected abstract int getGLProgram();

    protected abstract void transformMatrix();

    protected abstract void executeUniform();

    protected abstract void bindGLAttributes(final int programId);

    protected abstract void enableGLBufferAndAttributes();

    protected abstract void disableGLAttributes();

    protected abstract void bindGLUniforms(final int programId);

    protected abstract void disableGLBuffers();

    protected void initGLProgram() {
        createGLBuffers();

        // The program must be active while locations are bound, hence the enable/disable pair
        // around the bind calls.
        int program = getGLProgram();
        enableGLProgram();

        bindGLAttributes(program);
        bindGLUniforms(program);

        disableGLProgram();
    }

    protected void runGLProgram(Bitmap bitmap) {
        enableGLProgram();
        enableTextures(bitmap);
        // Matrices are recomputed before uniforms are sent, since executeUniform uploads the
        // values transformMatrix just produced.
        transformMatrix();
        executeUniform();
        enableGLBufferAndAttributes();

        draw();

        disableGLAttributes();
        disableGLBuffers();
        disableTextures();
        disableGLProgram();
    }

    protected void enableGLProgram() {
        int program = getGLProgram();
        if(DEBUG) LOG.info("glUseProgram({})", program);
        GLES20.glUseProgram(program);
        if(DEBUG) GLProgram.checkGlError(String.format("glUseProgram(%d)", program));
    }

    protected void disableGLProgram() {
        if(DEBUG) LOG.info("glUseProgram(0)");
        GLES20.glUseProgram(0);
        if(DEBUG) GLProgram.checkGlError("glUseProgram(0)");
    }

    protected void enableTextures(Bitmap bitmap) {
        //绑定纹理
        int texture = getVideoTexture();
        if(DEBUG) LOG.info("glActiveTexture(GL_TEXTURE0)");
        // The bitmap is uploaded to unit 0, level 0, on every frame, replacing the texture's
        // contents and size.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        if(DEBUG) GLProgram.checkGlError("glActiveTexture(GL_TEXTURE0)");
        if(DEBUG) LOG.info("glBindTexture(GL_TEXTURE_2D, {})", texture);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        if(DEBUG) GLProgram.checkGlError(String.format("glBindTexture(GL_TEXTURE_2D, %d)", texture));
        if(DEBUG) LOG.info("glBindTexture(GL_TEXTURE_2D, 0, bitmap, 0)");
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if(DEBUG) GLProgram.checkGlError("glBindTexture(GL_TEXTURE_2D, 0, bitmap, 0)");
    }

    protected void disableTextures() {
        if(DEBUG) LOG.info("glBindTexture(GL_TEXTURE_2D, 0)");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if(DEBUG) GLProgram.checkGlError("glBindTexture(GL_TEXTURE_2D, 0)");
    }

    protected void draw() {
        int vertices = getVerticesCount();
        if(DEBUG) LOG.info("glDrawArrays(GL_TRIANGLES, 0, {})", vertices);
        // Draws getVerticesCount vertices as separate triangles from index 0, so the count must be
        // a multiple of 3 and match the enabled buffers.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertices);
        if(DEBUG) GLProgram.checkGlError(String.format("glDrawArrays(GL_TRIANGLES, 0, %d)", vertices));
    }
}
