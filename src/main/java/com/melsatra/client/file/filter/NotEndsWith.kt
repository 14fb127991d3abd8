/*
 * Accepts a name only when it ends with none of the suffixes; e.g. [".tmp"] rejects "x.tmp" and
 * accepts "x.mp4".
 */
package com.melsatra.client.file.filter

import java.io.File

class NotEndsWith (val suffixes : List<String>, val ignoreCase : Boolean = false) : AcceptRule{

    init {
        // An empty suffix would reject every name, so it is refused at construction.
        if (suffixes.isEmpty() || suffixes.any { it.isEmpty() })
            throw IllegalArgumentException("suffix list cannot be empty(so for each element)")
    }

    constructor(suffixes : Array<String>, ignoreCase : Boolean = false) : this(suffixes.toList(), ignoreCase)

    override fun accept(dir: File, name: String): Boolean {
        suffixes.forEach {
            if(name.endsWith(it, ignoreCase)){
                return false
            }
        }
        return true
    }
}
