package com.ai.addxsettings.ui

import com.ai.addx.model.response.SettingOptionsResponse

/**
 * 录像时长档位加载：复用 [MotionDetectionActivity.loadSettingOptions]。
 */
class VideoDurationOptionsLoader(
    private val activity: MotionDetectionActivity,
) {
    /**
     * Suspends until the activity's loader returns, handing back its nullable result without
     * filtering or caching.
     */
    suspend fun load(): SettingOptionsResponse.DataBean? = activity.loadSettingOptions()
}
