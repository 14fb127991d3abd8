/*
 * Reads app raw resources named by RawResource: whole text files as a string, and binary vertex
 * files as arrays of little-endian floats. Both resource methods resolve the id from fileName with
 * getIdentifier in the raw type and return null for a null context or resource. The streams they
 * read are closed in finally blocks.
 */
package com.melsatra.client.glutils;

import android.content.Context;

import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RawReader {
    private static final Logger LOG = LoggerFactory.getLogger("RawReader");

    public static String readTextFileFromRawResource(final Context context, final RawResource resource) {
        if(context == null || resource ==null) return null;

        int resId = context.getResources().getIdentifier(resource.fileName, "raw", context.getPackageName());
        final InputStream inputStream = context.getResources().openRawResource(resId);
        final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        String nextLine;
        final StringBuilder body = new StringBuilder();
        try {
            // A '\n' is appended after every line, so the result ends with a newline and an empty
            // resource gives an empty string; an IOException gives null.
            while((nextLine = bufferedReader.readLine()) != null) {
                body.append(nextLine);
                body.append('\n');
            }
        } catch (IOException e) {
            return null;
        }finally {
            FileUtils.close(bufferedReader);
            FileUtils.close(inputStreamReader);
            FileUtils.close(inputStream);
        }

        return body.toString();
    }

    public static float[] readByteBufferFromRawResource(final Context context, final RawResource resource) {
        if(context == null || resource ==null) return null;
        try {
            int resId = context.getResources().getIdentifier(resource.fileName, "raw", context.getPackageName());
            final InputStream inputStream = context.getResources().openRawResource(resId);

            return readByteBufferFromInputStream(inputStream);
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    public static float[] readByteBufferFromInputStream(InputStream is) {
        float[] coords = null;
        ByteBuffer verticesBuffer;
        byte[] geoVertexData;

        try {
            // available() is taken as the full size and every 4 bytes become one float; a 10-byte
            // stream gives 2 floats, and its last 2 bytes are dropped.
            int length = is.available();
            geoVertexData = new byte[length];
            coords = new float[length / 4];

            // Throws EOFException when the stream ends early, which leaves coords null below.
            IOUtils.readFully(is, geoVertexData);
            //bytes -> floats
            verticesBuffer = ByteBuffer.allocateDirect(length).order(ByteOrder.LITTLE_ENDIAN);
            ((Buffer) verticesBuffer.put(geoVertexData)).position(0);
            FloatBuffer floatBuffer = verticesBuffer.asFloatBuffer();
            ((Buffer) floatBuffer).position(0);
            floatBuffer.get(coords);
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            coords = null;
        }finally {
            FileUtils.close(is);
        }

        return coords;
    }
}
