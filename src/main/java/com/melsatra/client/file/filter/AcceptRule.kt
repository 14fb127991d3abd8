/*
 * Defines one per-name test, which FilenameRuledFilter combines with AND.
 */
package com.melsatra.client.file.filter

import java.io.File

interface AcceptRule {
    fun accept(dir : File, name : String) : Boolean
}
