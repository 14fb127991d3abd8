package com.melsatra.client.utils

import android.text.SpannableStringBuilder
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.reflect.KClass

object KtUtils {
    /**
     * onFailed runs only for a null target, and using never receives null.
     */
    fun <T> use(target: T?, using: (T) -> Unit, onFailed: (() -> Unit)? = null) {
        if (target == null) {
            onFailed?.invoke()
        } else {
            using.invoke(target)
        }
    }

    /**
     * Only the simple name is used, so same-named classes in different packages share one logger.
     */
    fun getLogger(kClass: KClass<*>): Logger = LoggerFactory.getLogger(kClass.java.simpleName)

    fun once(condition: Boolean): Once {
        return Once(condition)
    }

    fun once(condition: () -> Boolean): Once {
        return Once(condition)
    }

    fun <T> T.otherwise(negative: T): Options1<T> {
        return Options1(this, negative)
    }

    fun <T> (() -> T).otherwise(negative: () -> T): Options2<T> {
        return Options2(this, negative)
    }

    fun <T> List<T>.joinToSpannableString(
            separator: CharSequence,
            lastSeparator: CharSequence = separator,
            transform: ((T) -> SpannableStringBuilder)? = null
    ): SpannableStringBuilder {
        // A given transform replaces toString for every non-null element.
        val doGetText: (T?) -> SpannableStringBuilder? = {
            if (it == null) {
                null
            } else {
                transform?.invoke(it) ?: SpannableStringBuilder(it.toString())
            }
        }

        // Null elements are dropped only for one or two elements. From three on they become empty
        // text but keep their separators, e.g. [a, null, c] with ", " and " and " gives "a,  and
        // c".
        return when (size) {
            0 -> SpannableStringBuilder("")
            1 -> doGetText(this[0]) ?: SpannableStringBuilder("")
            2 -> {
                val firstText = doGetText(this[0])
                val secondText = doGetText(this[1])
                when {
                    firstText == null -> {
                        secondText ?: SpannableStringBuilder("")
                    }
                    secondText == null -> {
                        firstText
                    }
                    else -> {
                        SpannableStringBuilder().apply {
                            append(firstText)
                            append(lastSeparator)
                            append(secondText)
                        }
                    }
                }
            }
            else -> {
                // Example: [a, b, c] with ", " and " and " gives "a, b and c". The last separator
                // goes only before the final element.
                SpannableStringBuilder().apply {
                    val lastElement = this@joinToSpannableString.lastOrNull()
                    val head = this@joinToSpannableString.subList(0, this@joinToSpannableString.size - 1)
                    head.forEachIndexed { index, elementText ->
                        append(if (elementText == null) SpannableStringBuilder() else doGetText(elementText))
                        if (index != head.lastIndex) {
                            append(separator)
                        }
                    }
                    append(lastSeparator)
                    append(if (lastElement == null) SpannableStringBuilder() else doGetText(lastElement))
                }
            }
        }
    }

    fun <T> List<T>.joinToText(
            separator: CharSequence,
            lastSeparator: CharSequence = separator,
            transform: ((T) -> CharSequence)? = null
    ) : String {
        // The transform also receives null elements; without one, null stays null.
        val doGetText: (T) -> CharSequence? = {
            transform?.invoke(it) ?: it?.toString()
        }

        when (size) {
            0 -> return ""
            1 -> return doGetText(this[0])?.toString() ?: ""
            // Two elements are joined only by the last separator, e.g. [a, b] with " and " gives
            // "a and b".
            2 -> return joinToString(separator = lastSeparator, transform = transform)
            else -> {
                val head = subList(0, size - 1).joinToString(separator = separator, transform = transform)
                val lastElement = lastOrNull()
                return head + lastSeparator + if (lastElement == null) null else doGetText(lastElement)
            }
        }
    }

    @JvmStatic
    fun hasSameSuffix(first: String?, second: String?): Boolean {
        // When suffixOf yields null for either name the result is false, even if both yield null.
        // The comparison ignores case, so "a.JPG" and "b.jpg" match.
        val suffixOfFirst = suffixOf(first, '.') ?: return false
        val suffixOfSecond = suffixOf(second, '.') ?: return false
        return suffixOfFirst.equals(suffixOfSecond, true)
    }
}
