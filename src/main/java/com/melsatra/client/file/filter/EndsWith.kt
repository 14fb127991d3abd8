/*
 * Accepts a name ending with any listed suffix; e.g. [".mp4", ".aac"] accepts "a.aac" and rejects
 * "a.png".
 */
package com.melsatra.client.file.filter

import java.io.File

class EndsWith(val suffixes : List<String>, val ignoreCase : Boolean = false) : AcceptRule{

    init {
        // An empty suffix would match every name, so it is refused at construction.
        if (suffixes.isEmpty() || suffixes.any { it.isEmpty() })
            throw IllegalArgumentException("suffix list cannot be empty(so for each element)")
    }

    constructor(suffixes : Array<String>, ignoreCase : Boolean = false) : this(suffixes.toList(), ignoreCase)

    override fun accept(dir: File, name: String): Boolean {
        suffixes.forEach {
            if(name.endsWith(it, ignoreCase)){
                return true
            }
        }
        return false
    }
}
