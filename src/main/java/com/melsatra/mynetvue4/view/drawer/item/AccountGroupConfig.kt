/*
 * Holds one drawer group as raw names and converts them into enum values for the list adapter, or
 * back into a JSON-shaped string.
 */
package com.melsatra.mynetvue4.view.drawer.item

class AccountGroupConfig {
    var group: String = ""
    var items: List<String> = emptyList()

    fun parse(): Pair<AccountItemGroup, List<ENvDrawerItemType>> {
        val itemList = mutableListOf<ENvDrawerItemType>()
        // Each name goes through valueOf, so a single unknown name throws and the whole parse
        // fails.
        items.forEach { itemList.add(ENvDrawerItemType.parse(it)) }
        return Pair(AccountItemGroup.parse(group), itemList)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        items.forEachIndexed { index, it ->
            builder.append("\"$it\"")
            if (index != items.lastIndex) {
                builder.append(",")
            }
        }

        // Group MORE with items ABOUT and LANGUAGE gives
        // {"group":"MORE","items":["ABOUT","LANGUAGE"]}.
        return "{\"group\":\"$group\",\"items\":[$builder]}"
    }
}
