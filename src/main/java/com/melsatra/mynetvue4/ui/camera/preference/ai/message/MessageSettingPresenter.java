/*
 * Empty placeholder class in the message settings package.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.message;

public class MessageSettingPresenter {
}
