package com.melsatra.client.glutils.elements;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.melsatra.client.glutils.RawReader;
import com.melsatra.client.glutils.RawResource;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds and holds process-wide GL objects. init compiles two shader programs from raw text
 * resources and allocates one texture, then sets the inited flag. The getters throw
 * IllegalStateException until init has finished all three steps, so init must run first, on a
 * thread with a current GL context. Other renderers also use glGenTexture2D and checkGlError to
 * make textures and report errors.
 */
public class GLProgram {
    private static        int               programPanoId;
    private static        int               program2DId;
    private static        int               textureVideo;

    private final static Logger             LOG = LoggerFactory.getLogger("GLProgram");
    /**
     * Set only after both programs and the texture are built, so an exception partway through init
     * leaves it false.
     */
    private static      AtomicBoolean       inited = new AtomicBoolean(false);

    public static void init(Context context) {
        buildPano(context);
        build2D(context);
        generateTextures();
        inited.set(true);
    }

    private static void buildPano(Context context) {
        //create shader
        String vShader= RawReader.readTextFileFromRawResource(context, RawResource.SHADER_VERTEX);
        String fShader= RawReader.readTextFileFromRawResource(context, RawResource.SHADER_FRAGMENT);

        int vHandler = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vShader);
        int fHandler = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fShader);

        //create GL Program
        programPanoId = ShaderHelper.createAndLinkProgram(vHandler, fHandler,
                new String[] { "a_position", "a_texCoord",
                        "u_MVPMatrix", "u_texture",
                        "u_lensFoV", "u_lensPP", "u_lensD"});

        // checkGlError drains every pending error, so any errors from earlier GL calls are also
        // logged under this label.
        checkGlError("build program");
    }

    private static void build2D(Context context) {
        //create shader
        String v2DShader= RawReader.readTextFileFromRawResource(context, RawResource.SHADER_VERTEX_2D);
        String f2DShader= RawReader.readTextFileFromRawResource(context, RawResource.SHADER_FRAGMENT_2D);

        int vHandler = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, v2DShader);
        int fHandler = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, f2DShader);

        //create GL Program
        program2DId = ShaderHelper.createAndLinkProgram(vHandler, fHandler,
                new String[] { "a_position", "a_texCoord",
                        "u_MVPMatrix", "u_texture",
                        "u_lensPP", "u_lensD", "u_ratio", "u_viewRatio",
                        "u_zoneStroke", "u_zoneInfo", "u_drawzone", "u_support_3d"});

        checkGlError("build program");
    }

    public static void generateTextures() {
        // Leaves the new texture bound on unit 0.
        textureVideo = glGenTexture2D(0);
    }

    public static int getPanoProgram()   {
        if(!inited.get())       throw new IllegalStateException("Not initialized yet!");
        return programPanoId;
    }
    public static int getSimpleProgram() {
        if(!inited.get())       throw new IllegalStateException("Not initialized yet!");
        return program2DId;
    }
    public static int getVideoTexture()   {
        if(!inited.get())       throw new IllegalStateException("Not initialized yet!");
        return textureVideo;
    }

    public static void checkGlError(String op) {
        int error;
        // Each glGetError call returns one recorded error and clears it, so the loop repeats until
        // GL_NO_ERROR. Two pending errors give two log lines.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            LOG.error(op + ": glError " + GLUtils.getEGLErrorString(error));
        }
    }

    public static int glGenTexture2D(int textureUnit) {
        int newTexture[] = new int[1];
        GLES20.glGenTextures(1, newTexture, 0);
        // The unit is selected before binding, so the new texture stays bound to GL_TEXTURE_2D on
        // that unit. A unit of 2 selects GL_TEXTURE2.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, newTexture[0]);
        // A non-mipmap minifying filter and CLAMP_TO_EDGE keep the texture complete without
        // mipmaps. They also let GLES 2.0 accept non-power-of-two sizes, such as the text bitmap
        // widths.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return newTexture[0];
    }
}
