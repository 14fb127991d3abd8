/*
 * Looks up the sensor service and its default rotation vector sensor once, at construction, and
 * builds a provider only if both exist. Callers must check getOrientationProvider for null.
 */
package com.melsatra.client.sensors.orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Gives an orientation provider when the device has a rotation vector sensor, else null.
 */
public class OrientationProviderWrapper {
    private final OrientationProvider provider;

    public OrientationProviderWrapper(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null manager or a missing sensor gives a null provider, not an exception.
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        provider = sensor == null ? null : new OrientationProvider(manager, sensor);
    }

    public OrientationProvider getOrientationProvider() {
        return provider;
    }
}
