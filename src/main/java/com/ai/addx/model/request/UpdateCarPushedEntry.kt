/*
 * Request entry carrying an optional list of label id strings.
 */
package com.ai.addx.model.request

class UpdateCarPushedEntry : BaseEntry() {
    var labelIds: ArrayList<String>? = null
}
