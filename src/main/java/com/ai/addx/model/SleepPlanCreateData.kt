/*
 * Plan request body with serial number, days, and start and end hour and minute, plus an optional
 * null-default period.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class SleepPlanCreateData(
    var serialNumber: String,
    var planStartDay: MutableList<Int>,
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int,
    var period: Int ?= null
) : BaseEntry() {
}
