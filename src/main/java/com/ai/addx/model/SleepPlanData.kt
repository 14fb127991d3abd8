/*
 * Request body pairing a device serial number with an integer dormancySwitch value.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class SleepPlanData(
    var serialNumber:String,
    var dormancySwitch : Int
) : BaseEntry() {}
