/*
 * Request entry carrying one optional serial number, null until set.
 */
package com.ai.addx.model.request

class SerialNumberEntry : BaseEntry() {
    var serialNumber: String? = null
}
