/*
 * Request entry carrying one optional country string, null until set.
 */
package com.ai.addx.model.request

class CountryEntry : BaseEntry() {
    var country: String? = null
}
