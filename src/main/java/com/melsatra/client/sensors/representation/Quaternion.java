package com.melsatra.client.sensors.representation;

/**
 * A rotation as the quaternion (w, x, y, z); new ones are the identity.
 */
public class Quaternion {
    private final float[] values = {1f, 0f, 0f, 0f};

    public float w() {
        return values[0];
    }

    public float x() {
        return values[1];
    }

    public float y() {
        return values[2];
    }

    public float z() {
        return values[3];
    }

    public void set(float[] wxyz) {
        System.arraycopy(wxyz, 0, values, 0, 4);
    }
}
