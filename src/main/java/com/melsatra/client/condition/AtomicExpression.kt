/*
 * Parses one condition of the form key, operator, value list and checks a local value against it.
 * parse splits the text into three whitespace-separated tokens, resolves the key and operator, and
 * converts the comma-separated values to Int or String according to the key's ValueType. The
 * single-value validate dispatches on that type to validateInt or validateString, and the list
 * validate handles only CONTAINS and NOT_CONTAINS. Every validator reads the key, operator and
 * values fields, so they only give results after parse has filled them in.
 */
package com.melsatra.client.condition

import org.slf4j.LoggerFactory

class AtomicExpression {
    /**
     * Set by parse, and its valueType decides both how values are parsed and which validator runs.
     */
    var key: Key? = null
    private var operator: Operator? = null
    /**
     * Holds Int elements for INT keys and String elements for STRING keys, as produced by
     * parseValues.
     */
    private var values: List<Any>? = null

    fun validate(actualValue: Any?): Boolean {
        LOG.debug("key:{}, opt:{}, remote:{}, local:{}", key, operator, values, actualValue)
        val key = this.key
        val valueType = key?.valueType
        // A null value, a key without a type, or a value whose runtime class differs from the
        // key's type yields false instead of a failing cast below.
        if (actualValue == null || valueType == null || !isTypeMatch(valueType, actualValue)) {
            return false
        }

        return when (valueType) {
            ValueType.INT -> validateInt(actualValue as Int)
            ValueType.STRING -> validateString(actualValue as String)
        }
    }

    /**
     * Checks a local list against exactly one configured value, so configured ["phone"] with local
     * ["phone","tablet"] passes CONTAINS and fails NOT_CONTAINS. Any other operator, or more than
     * one configured value, gives false.
     */
    fun validate(actualValues:List<Any>?) : Boolean {
        LOG.debug("key:{}, opt:{}, remote:{}, local:{}", key, operator, values, actualValues)

        if (actualValues == null) {
            return false
        } else {
            when (operator) {
                Operator.CONTAINS -> if (values!!.size == 1 && contains(actualValues, values!![0])) {
                    return true
                }
                Operator.NOT_CONTAINS -> if (values!!.size == 1 && notContains(actualValues, values!![0])) {
                    return true
                }
                else -> return false
            }
        }

        return false
    }


    /**
     * Membership uses ==, so boxed Ints compare by value and Strings by content.
     */
    private fun <T> contains(actualValues: List<T>, obj: T): Boolean {
        for (v in actualValues) {
            if(v == obj) {
                return true
            }
        }

        return false
    }

    private fun <T> notContains(actualValues: List<T>, obj: T): Boolean {
        for (v in actualValues) {
            if(v == obj) {
                return false
            }
        }
        return true
    }

    private fun validateInt(i: Int?): Boolean {
        if (i == null || !isTypeMatch(key!!.valueType, i)) {
            return false
        }
        // The single-value operators below need exactly one configured entry; GT with [10] passes
        // 12 but rejects 10, and a longer list rejects every value.
        val localArray = ArrayList<Int>()
        for (v in values!!) {
            localArray.add(v as Int)
        }

        when (operator) {
            Operator.EQ -> if (localArray.size != 1 || localArray[0] != i) {
                return false
            }
            Operator.LT -> if (localArray.size != 1 || i >= localArray[0]) {
                return false
            }
            Operator.LE -> if (localArray.size != 1 || i > localArray[0]) {
                return false
            }
            Operator.GT -> if (localArray.size != 1 || i <= localArray[0]) {
                return false
            }
            Operator.GE -> if (localArray.size != 1 || i < localArray[0]) {
                return false
            }
            Operator.NE -> if (localArray.size != 1 || localArray[0] == i) {
                return false
            }
            // Compares decimal text, so 1203 with configured 3 passes because "1203" ends with
            // "3".
            Operator.ENDS_WITH -> return i.toString().endsWith(localArray[0].toString())
            // IN and NOT_IN use every configured value, so [1,2,3] with 2 passes IN and fails
            // NOT_IN.
            Operator.IN -> return contains(localArray, i)
            Operator.NOT_IN -> return notContains(localArray, i)
            else -> return false
        }

        // Reached only when the chosen comparison did not reject the value.
        return true
    }

    private fun validateString(s: String?): Boolean {
        if (s == null || !isTypeMatch(key!!.valueType, s)) {
            return false
        }
        val localArray = ArrayList<String>()
        for (v in values!!) {
            localArray.add(v as String)
        }

        when (operator) {
            Operator.EQ -> if (localArray.size != 1 || localArray[0] != s) {
                return false
            }
            Operator.NE -> if (localArray.size != 1 || localArray[0] == s) {
                return false
            }
            // Case-sensitive suffix test against the first configured string.
            Operator.ENDS_WITH -> return s.endsWith(localArray[0])
            Operator.IN -> return contains(localArray, s)
            Operator.NOT_IN -> return notContains(localArray, s)
            else -> return false
        }

        return true
    }

    private fun isTypeMatch(type: ValueType, any: Any): Boolean {
        when (type) {
            ValueType.INT -> return any is Int
            ValueType.STRING -> return any is String
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("AtomicExpression")

        // Expected form: "<key> <operator> <value>[,<value>...]"
        @JvmStatic
        @Throws(ParseException::class)
        fun parse(source: String?): AtomicExpression {
            if (source == null) {
                throw ParseException("source should not be null")
            }
            // The trim drops every character up to the space character, control characters
            // included; whitespace inside the value list produces more than three tokens and the
            // text is rejected.
            val array = source.trim { it <= ' ' }.split("\\s+".toRegex()).toTypedArray()
            if (array.size != 3) {
                throw ParseException("invalid atomic expression format: $source")
            }
            val ret = AtomicExpression()
            // An unknown key makes getByValue throw, so parse never leaves the key null here.
            ret.key = Key.getByValue(array[0])
            ret.operator = Operator.getByValue(array[1])
            val localKey = ret.key
            if (localKey != null) {
                ret.values = parseValues(array[2], localKey.valueType)
            }
            return ret
        }


        @Throws(ParseException::class)
        private fun parseValues(source: String, type: ValueType): List<Any> {
            val ret = ArrayList<Any>()
            // Commas separate values, so "5,x" under an INT key throws ParseException, while
            // "a,,b" under a STRING key keeps an empty string.
            val array = source.split(",".toRegex()).toTypedArray()
            if (array.isEmpty()) {
                throw ParseException("values should not be empty: $source")
            }
            for (s in array) {
                when (type) {
                    ValueType.STRING -> ret.add(s.trim { it <= ' ' })
                    ValueType.INT -> try {
                        ret.add(Integer.parseInt(s.trim { it <= ' ' }))
                    } catch (e: NumberFormatException) {
                        throw ParseException("invalid value: $source")
                    }

                }
            }
            return ret
        }
    }
}
