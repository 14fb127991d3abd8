/*
 * Plan fields kept locally; only serialNumber, the constructor property, counts in equals,
 * hashCode and copy.
 */
package com.ai.addx.model

data class LocalPlanData(
  var serialNumber:String? = null ) {
  var planDay :MutableList<Int>? = null
  var startHour:Int? = null
  var startMinute:Int? = null
  var endHour:Int? = null
  var endMinute:Int? = null
  var period:Int? = null
}
