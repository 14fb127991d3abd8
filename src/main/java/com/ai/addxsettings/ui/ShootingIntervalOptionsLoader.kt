/*
 * Fetches options through the activity's shared loader, so this class holds no state beyond that
 * reference.
 */
package com.ai.addxsettings.ui

import com.ai.addx.model.response.SettingOptionsResponse

/**
 * 拍摄间隔档位加载：复用 [MotionDetectionActivity.loadSettingOptions]。
 */
class ShootingIntervalOptionsLoader(
    private val activity: MotionDetectionActivity,
) {
    suspend fun load(): SettingOptionsResponse.DataBean? = activity.loadSettingOptions()
}
