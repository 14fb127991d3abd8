package com.melsatra.client.glutils.elements;

import android.opengl.GLES20;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compiles GL shaders and links them into a program; 0 stands for a shader or program that
 * failed, with the GL log written to the log.
 */
public class ShaderHelper {
    private static final Logger LOG = LoggerFactory.getLogger("ShaderHelper");

    public static int compileShader(int shaderType, String shaderSource) {
        int handle = GLES20.glCreateShader(shaderType);
        if (handle == 0) return 0;
        GLES20.glShaderSource(handle, shaderSource);
        GLES20.glCompileShader(handle);
        final int[] status = new int[1];
        GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            LOG.error("compile shader failed: {}", GLES20.glGetShaderInfoLog(handle));
            GLES20.glDeleteShader(handle);
            return 0;
        }
        return handle;
    }

    /**
     * attributes are bound to the locations of their index, before the link.
     */
    public static int createAndLinkProgram(int vertexShaderHandle, int fragmentShaderHandle, String[] attributes) {
        int handle = GLES20.glCreateProgram();
        if (handle == 0) return 0;
        GLES20.glAttachShader(handle, vertexShaderHandle);
        GLES20.glAttachShader(handle, fragmentShaderHandle);
        if (attributes != null) {
            for (int i = 0; i < attributes.length; i++) {
                GLES20.glBindAttribLocation(handle, i, attributes[i]);
            }
        }
        GLES20.glLinkProgram(handle);
        final int[] status = new int[1];
        GLES20.glGetProgramiv(handle, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            LOG.error("link program failed: {}", GLES20.glGetProgramInfoLog(handle));
            GLES20.glDeleteProgram(handle);
            return 0;
        }
        return handle;
    }
}
