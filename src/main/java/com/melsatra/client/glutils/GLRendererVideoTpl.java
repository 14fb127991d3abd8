/*
 * Base for renderers that draw video on a mesh. It owns one vertex buffer laid out as 3 position
 * and 2 texture floats per vertex, the two shader attributes that read it, and four uniforms for
 * the matrix and lens values. A subclass hands in vertex data through onVerticesCreated. The
 * overridden hooks create the GL buffer, bind attributes and uniforms to a program handle, report
 * the vertex count, and enable and later disable the buffer and attributes.
 */
package com.melsatra.client.glutils;

import com.melsatra.client.glutils.elements.GLAttribute;
import com.melsatra.client.glutils.elements.GLElementUtils;
import com.melsatra.client.glutils.elements.GLProgram;
import com.melsatra.client.glutils.elements.GLUniform;
import com.melsatra.client.glutils.elements.GLVertexFloatBuffer;

abstract class GLRendererVideoTpl extends GLRendererTpl {
    private static final int GEO_COORDINATES_PER_VERTEX = 3;
    private static final int TEX_COORDINATES_PER_VERTEX = 2;

    static final int VERTEX_PER_SQUARE = 6;

    /**
     * Package-visible so subclasses such as PanoGLRenderer can fill it directly.
     */
    GLVertexFloatBuffer vertexSetting;
    private GLAttribute aGeoPosition;
    private GLAttribute aTextureCoord;

    GLUniform uMVPMatrix;
    GLUniform uLensFov;
    GLUniform uLensPP;
    GLUniform uLensD;

    GLRendererVideoTpl() {
        if(DEBUG_COUNTER < 0) {
            DEBUG_COUNTER = 0;
            DEBUG = true;
        }

        this.vertexSetting = new GLVertexFloatBuffer();

        this.aGeoPosition = new GLAttribute("a_position");
        this.aTextureCoord = new GLAttribute("a_texCoord");

        this.uMVPMatrix = new GLUniform("u_MVPMatrix");
        this.uLensFov = new GLUniform("u_lensFoV");
        this.uLensPP = new GLUniform("u_lensPP");
        this.uLensD = new GLUniform("u_lensD");
    }

    @Override
    protected void createGLBuffers() {
        vertexSetting.genBuffer();
    }

    /**
     * Fills the buffer, gives it the 3 + 2 float layout and the vertex count, then initializes the
     * position and texture attributes from that buffer.
     */
    void onVerticesCreated(float[] vertices, int verticesCount) {
        vertexSetting.fill(vertices);
        vertexSetting.setup(GEO_COORDINATES_PER_VERTEX, TEX_COORDINATES_PER_VERTEX, verticesCount);
        GLElementUtils.initGeoAttribute(aGeoPosition, vertexSetting);
        GLElementUtils.initTextureAttribute(aTextureCoord, vertexSetting);
    }

    @Override
    protected void bindGLAttributes(int programHandle) {
        aGeoPosition.bind(programHandle);
        aTextureCoord.bind(programHandle);
    }

    @Override
    protected void bindGLUniforms(int programHandle) {
        uMVPMatrix.bind(programHandle);
        uLensPP.bind(programHandle);
        uLensD.bind(programHandle);
        // The field-of-view uniform is bound only for the pano program, which is the one whose
        // renderer uploads lens_hfov and lens_vfov.
        if (programHandle == GLProgram.getPanoProgram()) uLensFov.bind(programHandle);
    }

    @Override
    protected int getVerticesCount() {
        return vertexSetting.getVerticesCount();
    }

    @Override
    protected void enableGLBufferAndAttributes() {
        vertexSetting.enable();
        aGeoPosition.enable();
        aTextureCoord.enable();
    }

    @Override
    protected void disableGLAttributes() {
        aGeoPosition.disable();
        aTextureCoord.disable();
    }

    @Override
    protected void disableGLBuffers() {
        vertexSetting.disable();
    }
}
