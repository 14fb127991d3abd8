/*
 * Delegates the suspending fetch of setting options to the owning activity; a null result passes
 * through unchanged.
 */
package com.ai.addxsettings.ui

import com.ai.addx.model.response.SettingOptionsResponse

class IntervalViewStateOptionsLoader(
    private val activity: MotionDetectionActivity,
) {
    /**
     * 从 [MotionDetectionActivity.loadSettingOptions] 拉取档位。
     */
    suspend fun load(): SettingOptionsResponse.DataBean? = activity.loadSettingOptions()
}
