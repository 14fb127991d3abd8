/*
 * Turns accelerometer readings into a screen angle and tells a subclass when the device moves
 * between portrait and either landscape side. register and unRegister attach and detach it from
 * the default accelerometer at UI rate. Each event rereads the system auto-rotate setting and does
 * nothing while rotation is locked. mLastScreenOriH remembers the last landscape-or-portrait
 * decision, so each callback fires only on a change, not on every event.
 */
package com.ai.addxbase;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;

public abstract class OrientationSensorListener implements SensorEventListener {
    final static public int ORIENTATION_UNKNOWN = -1;
    private final static int _DATA_X = 0;
    private final static int _DATA_Y = 1;
    private final static int _DATA_Z = 2;

    private volatile Boolean mLastScreenOriH = false;

    private int mIsScreenLock = 1;


    private SensorManager sm = null;

    private Sensor sensor;

    public OrientationSensorListener() {
        sm = (SensorManager) A4xContext.getInstance().getmContext().getSystemService(Context.SENSOR_SERVICE);
        sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void register() {
        sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unRegister() {
        sm.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {


        int orientation = ORIENTATION_UNKNOWN;
        // 获取系统自动旋转设置
        ContentResolver resolver = A4xContext.getInstance().getmContext().getContentResolver();
        mIsScreenLock = android.provider.Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        // 检查屏幕旋转设置是否为锁定状态
        if (mIsScreenLock == 0) {
            return;
        }
        float X = -event.values[_DATA_X];
        float Y = -event.values[_DATA_Y];
        float Z = -event.values[_DATA_Z];
        // Only the X-Y part is squared here. The check below trusts the angle when 4·(X²+Y²) ≥ Z²,
        // meaning the in-plane gravity is at least half the Z part, so a phone lying nearly flat
        // keeps ORIENTATION_UNKNOWN.
        float magnitude = X * X + Y * Y;
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= Z * Z) {
            float oneEightyOverPi = 57.29577957855f;
            float angle = (float) java.lang.Math.atan2(-Y, X) * oneEightyOverPi;
            // Example: held upright, the raw Y is about +9.8, so Y is -9.8, atan2(9.8, 0) is 90
            // degrees and orientation is 0. A raw X of -9.8 gives atan2(0, 9.8) = 0 and
            // orientation 90.
            orientation = 90 - java.lang.Math.round(angle);
            // normalize to 0 - 359 range
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }

        // Every range is open at both ends, so exactly 0, 45, 135, 225 and 315, as well as
        // ORIENTATION_UNKNOWN, match none of them and leave the state unchanged.
        boolean isLandscape = orientation > 45
                && orientation < 135;

        boolean isReversedLandscape = orientation > 225
                && orientation < 225 + 90;

        boolean isRotation180 = orientation > 135
                && orientation < 225;

        boolean isRotation270 = orientation > 315
                && orientation < 360;

        boolean isTopRotationLandscape = orientation > 0
                && orientation < 45;


        //检查是否横屏
        if (isLandscape) {

            // 46–134 degrees fires landscapeReverseScreen and 226–314 fires landscapeScreen; both
            // set the same flag, so swinging straight from one landscape side to the other
            // triggers no second callback.
            if (!mLastScreenOriH){
                landscapeReverseScreen();
            }
            mLastScreenOriH = true;
        }

        else if (isRotation180) {
            //180度翻转，不处理
        } else if (isReversedLandscape) {
            //如果原来不是横屏，那么切换横屏
            if (!mLastScreenOriH){
                landscapeScreen();
            }
            mLastScreenOriH = true;
        }

        else if (isRotation270 || isTopRotationLandscape){
            //如果原来不是竖屏，那么切换竖屏
            if (mLastScreenOriH){
                portraitScreen();
            }
            mLastScreenOriH = false;
        }


    }

    public abstract void portraitScreen();

    public abstract void landscapeReverseScreen();

    public abstract void landscapeScreen();


}
