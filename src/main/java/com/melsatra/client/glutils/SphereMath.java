/*
 * Float 3-vector helpers: cross and dot products, addition, scaling, rotation about an axis, and
 * the piecewise curve rCorrection. Every vector operation returns a new Point3F and leaves its
 * arguments unchanged.
 */
package com.melsatra.client.glutils;

import android.util.Log;

public class SphereMath {
    private static final String TAG = SphereMath.class.getName();

    public static class Point3F {
        public float x;
        public float y;
        public float z;

        public Point3F() {
            x = 0.f;
            y = 0.f;
            z = 0.f;
        }

        public Point3F(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Point3F opposite() {
            return new Point3F(-x, -y, -z);
        }

        /**
         * A zero-length vector divides by 1 and comes back as zero rather than NaN.
         */
        public Point3F normalize() {
            final float mag = (float)Math.sqrt(x * x + y * y + z * z);
            return new Point3F(x / (mag == 0 ? 1 : mag), y / (mag == 0 ? 1 : mag), z / (mag == 0 ? 1 : mag));
        }


        @Override
        public String toString() {
            return String.format("%s: %f, %f, %f", getClass().getSimpleName(), x, y, z);
        }
    }

    public static Point3F cross(Point3F a, Point3F b) {
        Point3F result = new Point3F();
        result.x = a.y * b.z - b.y * a.z;
        result.y = a.z * b.x - b.z * a.x;
        result.z = a.x * b.y - b.x * a.y;
        return result;
    }

    public static float dot(Point3F a, Point3F b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    public static Point3F add(Point3F a, Point3F b) {
        Point3F result = new Point3F();
        result.x = a.x + b.x;
        result.y = a.y + b.y;
        result.z = a.z + b.z;
        return result;
    }

    public static Point3F mul(Point3F a, float s) {
        Point3F result = new Point3F();
        result.x = a.x * s;
        result.y = a.y * s;
        result.z = a.z * s;
        return result;
    }

    /**
     * Rodrigues rotation of M about axis N by r radians. N must be unit length, or the result is
     * scaled. Example: M (1,0,0), N (0,0,1), r π/2 gives (0,1,0).
     */
    public static Point3F rotate(Point3F M, Point3F N, float r) {
        float x = M.x;
        float y = M.y;
        float z = M.z;
        float a = N.x;
        float b = N.y;
        float c = N.z;

        float un = a * x + b * y + c * z;
        float newX = a * un * (1 - (float)Math.cos(r)) +
                            x * (float)Math.cos(r) +
                            (-c * y + b * z) * (float)Math.sin(r);
        float newY = b * un * (1 - (float)Math.cos(r)) +
                            y * (float)Math.cos(r) +
                            (c * x - a * z) * (float)Math.sin(r);
        float newZ = c * un * (1 - (float)Math.cos(r)) +
                            z * (float)Math.cos(r) +
                            (-b * x + a * y) * (float)Math.sin(r);

        return new Point3F(newX, newY, newZ);
    }

    /* r correction */
    @SuppressWarnings("ConstantConditions")
    public static float rCorrection(float x, float b, float s) {
        // t works out to 0.5 and k to 0.25.
        final float t = (float) Math.pow((float)1 / 2, (float)1 / 1);
        final float k = (float) Math.pow(t, 2);
        // Over 1 there is no room for the curve, so x passes through unchanged.
        if (b + s > 1) {
            return x;
        }
        final float edge = 1 - b - s;
        // Below the edge the mapping is a plain shift by b.
        if (x <= edge) {
            return b + x;
        }
        final float kOverS = k / s;
        final float slope = t / (1 - edge);
        // The quadratic joins the line at the edge with value 1 - s and reaches exactly 1 at x =
        // 1. Example: b 0.1, s 0.2 give edge 0.7, and both pieces give 0.8 there.
        float result = 1 - (float)Math.pow(t - (x - edge) * slope, 2) / kOverS;
        // Logs on every call that reaches the curve.
        Log.i(TAG, String.format("%f, %f, %f, %f, %f, %f", t, k, slope, kOverS, x, result));
        return result;
    }
}
