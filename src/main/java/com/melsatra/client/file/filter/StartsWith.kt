/*
 * Accepts a name that starts with any of the prefixes; e.g. ["IMG"] with ignoreCase accepts
 * "img_01.jpg".
 */
package com.melsatra.client.file.filter

import java.io.File

class StartsWith (val keywords : List<String>, val ignoreCase : Boolean = false) : AcceptRule{

    init {
        // An empty prefix would match every name, so it is refused at construction.
        if (keywords.isEmpty() || keywords.any { it.isEmpty() })
            throw IllegalArgumentException("prefix list cannot be empty(so for each element)")
    }

    constructor (suffixes : Array<String>, ignoreCase : Boolean = false) : this(suffixes.toList(), ignoreCase)

    override fun accept(dir: File, name: String): Boolean {
        keywords.forEach {
            if(name.startsWith(it, ignoreCase)){
                return true
            }
        }
        return false
    }
}
