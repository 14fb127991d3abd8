/*
 * Combines atomic expressions joined by '&' into one condition that holds only when all of them
 * hold. parse builds the list in text order; validate then passes each expression the DataSource
 * field its key selects, stops at the first failure and logs that key.
 */
package com.melsatra.client.condition

import org.slf4j.LoggerFactory

class ConditionExpression {

    private val atomicExpressions = ArrayList<AtomicExpression>()

    /**
     * An empty list returns true, and any condition containing an ISYSTEM_VER expression never
     * passes.
     */
    fun validate(dataSource: DataSource): Boolean {
        for (e in atomicExpressions) {
            val valid: Boolean
            when (e.key) {
                Key.ISYSTEM_VER -> return false
                Key.CLIENT_VER -> valid = e.validate(dataSource.clientVersion)
                Key.ASYSTEM_VER -> valid = e.validate(dataSource.androidSystemVersion)
                // The cast to Any selects the single-value validate overload, so the device field
                // is checked by the scalar operators rather than CONTAINS.
                Key.DEVICE -> valid = e.validate(dataSource.deviceTypes as Any)
                Key.UCID -> valid = e.validate(dataSource.ucid)
                Key.USER_ID -> valid = e.validate(dataSource.userID)
                Key.LANG -> valid = e.validate(dataSource.language)
                Key.LOCALE -> valid = e.validate(dataSource.locale)
                Key.END_TYPE -> valid = e.validate(dataSource.endType)
                else -> return false
            }

            if (!valid) {
                LOG.warn("invalidate: {}", e.key)
                return false
            }
        }

        return true
    }

    companion object {

        private val LOG = LoggerFactory.getLogger("ConditionExpression")

        @Throws(ParseException::class)
        @JvmStatic
        fun parse(source: String?): ConditionExpression {
            if (source == null) {
                throw ParseException("source should not be null")
            }
            val ret = ConditionExpression()
            // Each &-separated part must be a full three-token expression, so a trailing '&'
            // yields an empty part and AtomicExpression.parse throws ParseException.
            for (s in source.trim { it <= ' ' }.split("&".toRegex()).toTypedArray()) {
                ret.atomicExpressions.add(AtomicExpression.parse(s))
            }
            return ret
        }
    }
}
