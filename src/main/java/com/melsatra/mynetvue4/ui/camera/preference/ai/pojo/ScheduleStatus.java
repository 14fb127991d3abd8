/*
 * Integer status codes for a schedule; the presenter marks each newly created schedule NORMAL.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.pojo;

public class ScheduleStatus {
    public static final int NORMAL = 0;
    public static final int USED = 1;
    public static final int LOCKED = 2;
}
