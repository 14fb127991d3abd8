/*
 * Shared motion-call constants: an empty string and an activity request code.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.pojo;

public class MotionCallConstant {
    public static final String EMPTY_STRING                         = "";
    public static final int CHANGE_MOTION_CALL_PLAN_REQUEST_CODE    = 1;
}
