/*
 * Decides whether a serial string counts as a NullMac: a null, a length other than 16, or a number
 * below 50162 in characters 4–8 gives true. Any other string is looked up in a tree of nested maps
 * read from JSON once, at construction.
 */
package com.melsatra.client.utils

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.InputStream
import org.slf4j.LoggerFactory

class NullMacChecker(input: InputStream) {
    private val db = ObjectMapper().apply {
        registerModules(JsonOrgModule(), KotlinModule())
    }.run {
        readValue<Map<String, Any>>(input, object : TypeReference<Map<String, Any>>() {})
    }

    constructor(ctx: Context) : this(ctx.assets.open("data/nullmac.db"))

    fun isNullMac(sn: String?): Boolean {
        // Lookup keys are characters 0–3, then 4–10, then each of 11–15 singly; e.g.
        // ABCD6000000XYZ12 checks whether db[ABCD][6000000][X][Y][Z][1] contains 2.
        val result = when {
            sn == null -> return true
            sn.length != 16 -> true
            // Non-numeric characters make toIntOrNull return null, so the comparison is false and
            // the string falls through to the lookup.
            sn.substring(4, 9).toIntOrNull()?.let { it < 50162 } == true -> true
            else -> check(db, listOf(
                sn.substring(0, 4), sn.substring(4, 11)
            ) + sn.substring(11).map { it.toString() })
        }
        log.debug("$sn: NullMac=$result")
        return result
    }

    // Walks the nested maps key by key; the last key is looked up in the leaf list.
    private fun check(db: Map<String, Any>, items: List<String>): Boolean = when {
        items[0] !in db -> false
        items.size == 2 -> (db[items[0]] as List<*>).contains(items[1])
        else -> check(db[items[0]] as Map<String, Any>, items.subList(1, items.size))
    }

    companion object {
        private val log = LoggerFactory.getLogger("NullMacChecker")
    }
}
