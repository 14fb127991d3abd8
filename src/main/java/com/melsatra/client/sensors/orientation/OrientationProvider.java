/*
 * Keeps the latest rotation vector reading under the object's lock and turns it into a quaternion
 * or Euler angles when asked. start registers for game-rate updates and stop unregisters; between
 * readings, both getters work from the last stored vector.
 */
package com.melsatra.client.sensors.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.melsatra.client.sensors.representation.Quaternion;

/**
 * The phone's orientation from its rotation vector sensor, between start and stop. Before the
 * first reading it is the identity.
 */
public class OrientationProvider implements SensorEventListener {
    private final SensorManager sensorManager;
    private final Sensor sensor;
    /**
     * Holds up to five values; a longer event is cut to five on copy, and a shorter one leaves the
     * earlier tail entries in place.
     */
    private final float[] rotationVector = new float[5];
    private boolean hasReading;

    /**
     * The wrapper in this package builds it once a rotation vector sensor has been found.
     */
    OrientationProvider(SensorManager sensorManager, Sensor sensor) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
    }

    public void start() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        // Calls are not counted: one stop removes this listener from every sensor it was
        // registered for.
        sensorManager.unregisterListener(this);
    }

    /**
     * Synchronized with both getters, so a getter never converts a vector that is only half
     * copied.
     */
    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        System.arraycopy(event.values, 0, rotationVector, 0, Math.min(event.values.length, rotationVector.length));
        hasReading = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public synchronized void getQuaternion(Quaternion quaternion) {
        // Before any reading the quaternion is left untouched, so a new Quaternion stays the
        // identity.
        if (!hasReading) return;
        float[] wxyz = new float[4];
        SensorManager.getQuaternionFromVector(wxyz, rotationVector);
        quaternion.set(wxyz);
    }

    /**
     * Azimuth, pitch and roll in radians, as SensorManager.getOrientation gives them.
     */
    public synchronized void getEulerAngles(float[] angles) {
        float[] matrix = new float[9];
        if (hasReading) {
            SensorManager.getRotationMatrixFromVector(matrix, rotationVector);
        } else {
            // With no reading, the identity matrix makes getOrientation give zero azimuth, pitch
            // and roll.
            matrix[0] = matrix[4] = matrix[8] = 1f;
        }
        SensorManager.getOrientation(matrix, angles);
    }
}
