/*
 * Declares an empty utility class with no fields or methods.
 */
package com.melsatra.mynetvue4.ui.camera.control;

public class NvUiCameraControlUtils {
}
