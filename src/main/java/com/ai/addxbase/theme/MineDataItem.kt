/*
 * Mutable data class with Int icon, name and type and an optional nameString.
 */
package com.ai.addxbase.theme

data class MineDataItem(var icon: Int, var name: Int, var type: Int, var nameString: String? = null)
