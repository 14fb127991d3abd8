/*
 * Renders a line of text as a textured quad in the upper-left part of the GL view. The constructor
 * sizes an RGB_565 bitmap to the first text, builds a fixed six-vertex quad, compiles a small
 * textured shader program with its own texture, and then runs the inherited initGLProgram. Each
 * drawFrame call repaints the bitmap with new text and hands it to the inherited runGLProgram. The
 * overridden hooks give that base class the program, the texture, the vertex count, the attribute
 * and uniform bindings and an MVP matrix. The constructor already issues GLES20 calls, so it must
 * run on a thread with a current GL context.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLAttribute;
import com.melsatra.client.glutils.elements.GLElementUtils;
import com.melsatra.client.glutils.elements.GLProgram;
import com.melsatra.client.glutils.elements.GLUniform;
import com.melsatra.client.glutils.elements.GLVertexFloatBuffer;
import com.melsatra.client.glutils.elements.ShaderHelper;

import java.util.Locale;

/* draw text as opengl element */
public class TextGLRenderer extends GLRendererTpl {
    /**
     * Doubles the paint's default text size, and doubles the measured width when the bitmap is
     * sized.
     */
    private final float             TEXT_SCALE = 2;
    /**
     * Drawing origin in bitmap pixels. Canvas.drawText takes y as the baseline, so a y of 30 in
     * the 40-pixel-high bitmap leaves 10 pixels below it for descenders.
     */
    private final float             texPosX = 3;
    private final float             texPosY = 30;
    private final int               TXT_BG_COLOR = 0xFF3A4047;
    private final int               TXT_COLOR = 0xFFFFFFFF;

    /**
     * Created on texture unit 0 in createGLProgram and returned through getVideoTexture, so the
     * base class samples the text bitmap from this texture.
     */
    private       int               glTextureHandle;

    private       Bitmap            bitmap;
    private       Canvas            canvas;
    private       Paint             paint;
    /**
     * createTsBmp recomputes the width from the first text, but the height stays at 40 whatever
     * the text size.
     */
    private       int               textureWidth = 240;
    private       int               textureHeight = 40;

    private       int               glProgramHandle;

    private       int               u_texture_h;
    private final float[]           mMVPMatrix = new float[16];
    private final float[]           mModelMatrix = new float[16];
    private final float[]           mViewMatrix = new float[16];
    private final float[]           mProjectionMatrix = new float[16];

    private       GLVertexFloatBuffer   vertexSetting = new GLVertexFloatBuffer();
    private       GLAttribute           uGeoPosition = new GLAttribute("a_position");
    private       GLAttribute           uTextureCoord = new GLAttribute("a_angCoord");
    private       GLUniform             uMVPMatrix = new GLUniform("u_MVPMatrix");

    public TextGLRenderer(String txt) {
        super();

        createTsBmp(txt);
        createVertices(null);
        createGLProgram();

        initGLProgram();
    }


    @Override
    protected void createVertices(Context context) {
        // RectF takes (left, top, right, bottom), so the quad spans x from -0.99 to 0 and y from
        // 0.8 to 0.99: a strip along the top of the left half of clip space.
        RectF posRect = new RectF(-0.99f, 0.99f, 0.0f, 0.8f);
        RectF texRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        // Each vertex has five floats, x, y, z, u, v. A texture v of 0 goes on the upper edge (y
        // 0.99) and a v of 1 on the lower edge (y 0.8).
        float vertices[] = new float[] {
                // triangle 1
                posRect.left,  posRect.bottom, 0.0f, texRect.left,  texRect.bottom,
                posRect.right, posRect.bottom, 0.0f, texRect.right, texRect.bottom,
                posRect.left,  posRect.top,    0.0f, texRect.left,  texRect.top,
                // triangle 2
                posRect.right, posRect.bottom, 0.0f, texRect.right, texRect.bottom,
                posRect.left,  posRect.top,    0.0f, texRect.left,  texRect.top,
                posRect.right, posRect.top,    0.0f, texRect.right, texRect.top
        };
        vertexSetting.fill(vertices);
        // Three geometry floats plus two texture floats give a stride of 20 bytes and a texture
        // offset of 12 bytes. The two init calls below copy these into the attributes.
        vertexSetting.setup(3, 2, 6);
        GLElementUtils.initGeoAttribute(uGeoPosition, vertexSetting);
        GLElementUtils.initTextureAttribute(uTextureCoord, vertexSetting);
    }

    @Override
    protected int getGLProgram() {
        return glProgramHandle;
    }

    @Override
    protected int getVideoTexture() {
        return glTextureHandle;
    }

    @Override
    protected boolean needDepthTest() {
        return super.needDepthTest();
    }

    @Override
    protected int getVerticesCount() {
        return vertexSetting.getVerticesCount();
    }

    private void createGLProgram() {
        String[] attributes = new String[] {
                "a_position", "a_angCoord",
                "u_MVPMatrix", "u_texture"
        };
        String vShader="precision mediump float;\n" +
                "uniform   mat4 u_MVPMatrix;\n" +
                "attribute vec4 a_position;\n" +
                "attribute vec2 a_angCoord;\n" +
                "varying   vec2 v_angCoord;\n" +
                "void main () {\n" +
                "    v_angCoord = a_angCoord;\n" +
                "    gl_Position = u_MVPMatrix * a_position;\n" +
                "}";
        String fShader="precision mediump float;\n" +
                "uniform sampler2D u_texture;\n" +
                "varying vec2      v_angCoord;\n" +
                "void main () {\n" +
                "    gl_FragColor = texture2D(u_texture, v_angCoord);\n" +
                "}";

        int vHandler = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vShader);
        int fHandler = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fShader);

        glProgramHandle = ShaderHelper.createAndLinkProgram(vHandler, fHandler, attributes);

        // Each renderer gets its own texture, bound on unit 0, apart from GLProgram's shared video
        // texture.
        glTextureHandle = GLProgram.glGenTexture2D(0);
    }

    @Override
    protected void createGLBuffers() {
        vertexSetting.genBuffer();
    }

    @Override
    protected void bindGLAttributes(final int glProgram) {
        uGeoPosition.bind(glProgram);
        uTextureCoord.bind(glProgram);
    }

    @Override
    protected void bindGLUniforms(final int glProgram) {
        // No value is ever sent to u_texture. Sampler uniforms start at 0 after linking, which
        // matches the unit 0 used by glGenTexture2D(0).
        u_texture_h = GLES20.glGetUniformLocation(glProgramHandle, "u_texture");
        uMVPMatrix.bind(glProgramHandle);
    }

    @Override
    protected void enableTextures(Bitmap bitmap) {
        super.enableTextures(bitmap);

        if(DEBUG) {
            LOG.info("glBlendFunc(GL_SRC_ALPHA = {}, GL_ONE_MINUS_DST_COLOR = {})", GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_DST_COLOR);
        }
        // The source is weighted by its alpha and the destination by one minus its own colour.
        // These factors apply only while GL_BLEND is enabled.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_DST_COLOR);
        if(DEBUG) {
            GLProgram.checkGlError(String.format("glBlendFunc(GL_SRC_ALPHA = %x, GL_ONE_MINUS_DST_COLOR = %x)", GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_DST_COLOR));
        }
    }

    @Override
    protected void transformMatrix() {
        // Set the view matrix. This matrix can be said to represent the camera position.
        // NOTE: In OpenGL 1, a ModelView matrix is used, which is a combination of a model and
        // view matrix. In OpenGL 2, we can keep track of these matrices separately if we choose.
        Matrix.setIdentityM(mModelMatrix, 0);
        // With the eye at z=1 looking at the origin, the rotation is identity and the shift is -1
        // on z. Only the direction of the up vector counts. So the vertex (-0.99, 0.99, 0) becomes
        // (-0.99, 0.99, -1).
        Matrix.setLookAtM(mViewMatrix, 0, 0.0f, 0.0f, 1f, 0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f);

        Matrix.setIdentityM(mProjectionMatrix, 0);
        // The model and projection matrices are both identity, so the MVP equals the view matrix
        // whatever order they are multiplied in.
        multiplyMVP(mMVPMatrix, mProjectionMatrix, mViewMatrix, mModelMatrix);
    }

    @Override
    protected void executeUniform() {
        // Uploads one column-major 4x4 matrix from index 0. GLES 2.0 requires transpose to be
        // false.
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
    }

    @Override
    protected void enableGLBufferAndAttributes() {
        // The buffer is bound before the attributes are enabled, because their byte offsets refer
        // to whichever GL_ARRAY_BUFFER is bound at that moment.
        vertexSetting.enable();
        uGeoPosition.enable();
        uTextureCoord.enable();
    }

    @Override
    protected void disableGLAttributes() {
        uGeoPosition.disable();
        uTextureCoord.disable();
    }

    @Override
    protected void disableGLBuffers() {
        vertexSetting.disable();
    }

    public void drawFrame(String txt) {
        updateText(txt);

        // This only sets the colour for a later glClear; it does not clear anything itself.
        GLES20.glClearColor(0, 0, 0, 1f);
        runGLProgram(bitmap);
    }

    private void createTsBmp(String txt) {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(TXT_COLOR);
        float textWidth = paint.measureText(txt);
        float textHeight = paint.getTextSize();
        paint.setTextSize(textHeight * TEXT_SCALE);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        LOG.debug(String.format(Locale.getDefault(),"FontMetrics: top=%f, bottom=%f, ascent=%f, descent=%f, leading=%f", fontMetrics.top, fontMetrics.bottom, fontMetrics.ascent, fontMetrics.descent, fontMetrics.leading));
        // The width is measured before the text size is doubled, so it is scaled here. A measured
        // width of 50 gives (int)(50*2+4.5) = 104 pixels.
        textureWidth = (int)(textWidth * TEXT_SCALE + 4.5);
        LOG.debug("measureText: textWidth = " + textWidth + ",textHeight=" + textHeight + ",textureWidth=" + textureWidth);
        // RGB_565 has no alpha channel, so every texel of the text texture is opaque.
        bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.RGB_565); // 16 BPP RGB
        //create a Canvas drawing into the bitmap
        canvas = new Canvas(bitmap);

        // Filled with the background colour so the bitmap shows plain background before the first
        // drawFrame.
        bitmap.eraseColor(TXT_BG_COLOR);
    }

    private void updateText(String txt) {
        // Erasing first is needed because drawText does not clear earlier glyphs. Text wider than
        // textureWidth is cut off at the right edge of the bitmap.
        if(canvas != null && paint != null) {
            // update bitmap
            bitmap.eraseColor(TXT_BG_COLOR);
            canvas.drawText(txt, texPosX, texPosY, paint);
        }
    }
}
