package com.melsatra.client.ui.device.dialog

/**
 * A row of a selector list: the text shown and whether the row is checked.
 */
open class SelectableItem(val value: String, var checked: Boolean = false)
