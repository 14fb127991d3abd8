/*
 * Callback that delivers the photo and video resolution arrays once they are prepared.
 */
package com.melsatra.client.ui.device.add.router;

public interface ShowCaseResolutionsHandler {
    void onShowCaseMediaResolutionsPrepared(int[] photoResolutions, int[] videoResolutions);
}
