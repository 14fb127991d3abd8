/*
 * Accepts a name that holds any of the keywords as a substring, so the keywords are ORed.
 */
package com.melsatra.client.file.filter

import java.io.File

class Contains(val keywords : List<String>, val ignoreCase : Boolean = false) : AcceptRule{
    init {
        // Empty keywords are refused because every name contains the empty string, which would
        // accept everything.
        if (keywords.isEmpty() || keywords.any { it.isEmpty() })
            throw IllegalArgumentException("keyword list cannot be empty(so for each element)")
    }

    constructor(suffixes : Array<String>, ignoreCase : Boolean = false) : this(suffixes.toList(), ignoreCase)

    override fun accept(dir: File, name: String): Boolean {
        keywords.forEach {
            if (name.contains(it, ignoreCase)){
                return true
            }
        }
        return false
    }

}
