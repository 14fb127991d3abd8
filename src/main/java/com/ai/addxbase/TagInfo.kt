/*
 * Data holder pairing Int name and icon values with a tag name string.
 */
package com.ai.addxbase

data class TagInfo(
    var name: Int, var icon: Int, var tagName: String,
)
