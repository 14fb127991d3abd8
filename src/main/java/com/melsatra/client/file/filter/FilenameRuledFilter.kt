/*
 * Adapts AcceptRule objects to java.io.FilenameFilter and accepts a name only when every rule
 * accepts it, so the rules are ANDed while each rule ORs its own list.
 */
package com.melsatra.client.file.filter

import java.io.File
import java.io.FilenameFilter

class FilenameRuledFilter(val rules : List<AcceptRule>) : FilenameFilter {

    init {
        if (rules.isEmpty()) throw IllegalArgumentException("There is no rule defined!")
    }

    constructor(vararg rules : AcceptRule) : this(rules.toList())

    override fun accept(dir: File?, name: String?): Boolean {

        // A null directory, or a null or empty name, is rejected before any rule runs.
        if (dir == null) return false

        if (name == null || name.isEmpty()) return false

        rules.forEach {
            if(!it.accept(dir, name))
                return false
        }

        return true
    }

}
