/*
 * Extension helpers for an Android client, with no shared state: null-aware callbacks, joining
 * lists with a distinct final separator into spannable or plain text, single-bit byte access, path
 * and file-name handling, line-based UTF-8 file IO, hand-assembled JSON text, collection merging
 * and bit-mask tests. The JSON helpers write into the caller's StringBuilder and only add a comma
 * when told to. So the caller must pass hasNext = false on the last entry of each array or object
 * to avoid a trailing comma.
 */
package com.melsatra.client.utils

import android.text.SpannableStringBuilder
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import kotlin.reflect.KClass
import okio.ByteString.Companion.encodeUtf8
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object KtUtils {
    /**
     * Runs exactly one branch: using with the non-null receiver, or onFailed, which may itself be
     * null, in which case a null receiver does nothing.
     */
    fun <T : Any> T?.use(using: (T) -> Unit, onFailed: (() -> Unit)?) {
        if (this == null) {
            onFailed?.invoke()
        } else {
            using.invoke(this)
        }
    }

    /**
     * Uses the simple name, so two classes with the same simple name in different packages share
     * one logger name.
     */
    fun getLogger(kClass: KClass<*>): Logger = LoggerFactory.getLogger(kClass.java.simpleName)

    fun once(condition: Boolean): Once {
        return Once(condition)
    }

    /**
     * The lambda overload hands the condition to Once unevaluated, unlike the Boolean overload,
     * which is evaluated at the call site.
     */
    fun once(condition: () -> Boolean): Once {
        return Once(condition)
    }

    fun <T> T.otherwise(negative: T): Options1<T> {
        return Options1(this, negative)
    }

    fun <T> (() -> T).otherwise(negative: () -> T): Options2<T> {
        return Options2(this, negative)
    }

    /**
     * For example, ["a","b","c"] with ", " and " and " yields "a, b and c". Two elements are
     * joined only by lastSeparator.
     */
    fun <T> List<T>.joinToSpannableString(
            separator: CharSequence,
            lastSeparator: CharSequence = separator,
            transform: ((T) -> SpannableStringBuilder)? = null
    ): SpannableStringBuilder {
        val doGetText: (T?) -> SpannableStringBuilder? = {
            if (it == null) {
                null
            } else {
                // The ?: only applies when transform is null, since transform returns a non-null
                // builder.
                transform?.invoke(it) ?: SpannableStringBuilder(it.toString())
            }
        }

        return when (size) {
            0 -> SpannableStringBuilder("")
            1 -> doGetText(this[0]) ?: SpannableStringBuilder("")
            // With two elements, a null element is dropped along with the separator, so ["a",
            // null] gives just "a".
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
                // With three or more elements, null elements become empty text but keep their
                // separators, so ["a", null, "c"] gives "a, , c".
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
            // Two elements go through joinToString with lastSeparator as the only separator, using
            // the same transform.
            2 -> return joinToString(separator = lastSeparator, transform = transform)
            else -> {
                val head = subList(0, size - 1).joinToString(separator = separator, transform = transform)
                val lastElement = lastOrNull()
                return head + lastSeparator + (if (lastElement == null) "" else doGetText(lastElement))
            }
        }
    }

    @JvmStatic
    fun hasSameSuffix(first: String?, second: String?): Boolean {
        // Both extensions are taken from the last '.', dot included, and compared ignoring case:
        // "a.JPG" and "b.jpg" match. A null path or one without a dot returns false.
        val suffixOfFirst = first.suffixOf('.') ?: return false
        val suffixOfSecond = second.suffixOf('.') ?: return false
        return suffixOfFirst.equals(suffixOfSecond, true)
    }
}

/**
 * 获取Class的原始命名
 */
val Any.javaSimpleName : String
    get() = this.javaClass.simpleName

/**
 * A null receiver yields null without calling JSONCompatUtils.
 */
val Any?.json : String?
    get() = this?.let { JSONCompatUtils.toJSONString(it) }


/**
 * Builder模式
 */
public inline fun <T : Any> T.build(noinline builder: (T.() -> Unit)? = null): T {
    builder?.let { it(this) }
    return this
}


/**
 * 获取字节某一位的位信息，index 为 0 时是最高位
 */
fun Byte.getBit(index: Int, reversed: Boolean = false): Int {
    // The index wraps modulo 8, so 9 acts as 1. Index 0 is the highest bit, for example index 2
    // gives mask 0x20. With reversed, index 2 becomes offset 5 and mask 0x04.
    val bitIndex = index % 8
    val offset = if (reversed) 7 - bitIndex else bitIndex
    val mask = 0x80 shr offset
    // The and 0xFF drops sign extension so a negative byte is tested on its own 8 bits.
    return if (((this.toInt() and 0xFF) and mask) == mask) 1 else 0
}

fun Byte.withBitAt(index: Int, reversed: Boolean = false): Byte {
    val bitIndex = index % 8
    val offset = if (reversed) 7 - bitIndex else bitIndex
    // The mask counts from the lowest bit: index 3 gives 0x08, while reversed index 3 gives 0x10.
    // The OR only sets the bit and never clears one.
    val mask = 1 shl offset
    return (this.toInt() or mask.toByte().toInt()).toByte()
}

/**
 * 获取Byte的二进制字符串，默认高位在前，reversed 时低位在前
 */
fun Byte.toBinaryString(reversed: Boolean = false): String {
    val builder = StringBuilder()
    if (reversed) {
        // Reversed starts at getBit(7), the lowest bit, so 0x01 prints "10000000".
        for (i in 7 downTo 0) builder.append(getBit(i))
    } else {
        for (i in 0 until 8) builder.append(getBit(i))
    }
    return builder.toString()
}

fun String.pathExists() : Boolean = if (this.isEmpty()) false else File(this).exists()

/**
 * The suffix runs from the last occurrence of c, c included: "a.b.txt" gives ".txt". A dot in a
 * directory name also counts, so "d.x/f" gives ".x/f".
 */
fun String?.suffixOf(c: Char): String? = when {
    this == null -> null
    this.contains(c).not() -> null
    else -> this.substring(this.lastIndexOf(c))
}

// Return the MD5 of a String as a lowercase hex string
val String.md5: String
    get() = this.encodeUtf8().md5().hex()


/**
 * Returns `true` if this [pathname][String] can be resolved into an existing **file**
 *
 * @receiver [String] containing pathname of a `File`
 */
val String?.fileExists : Boolean
    get() {
        if (this==null || length == 0) return false
        val file = File(this)
        // Directories are excluded; use dirExists for them.
        return file.exists() && !file.isDirectory
    }

/**
 * Execute [callback] with each line of the file at this path, stopping when it returns `false`.
 */
fun String?.getAllLinesFromPath(ignoreEmptyLine : Boolean = true, callback : ((line : String) -> Boolean)? = null) {
    // Any exception, including failing to open the file, is swallowed. A missing file therefore
    // looks the same as an empty one to the caller.
    try {
        val reader = BufferedReader(InputStreamReader(FileInputStream(this), StandardCharsets.UTF_8))
        var line : String? = null
        reader.use {
            while (reader.readLine().also { line = it } != null) {
                if (ignoreEmptyLine && (line!!.isEmpty() || line!!.isBlank())) continue
                // A callback returning true reads on, and false stops. With no callback the whole
                // file is read and discarded.
                if (callback == null || callback(line!!)) continue
                break
            }
        }
    }catch (e : Exception) {}
}


fun String.writeAllLinesToPath(lines : List<String>) : Boolean {
    // An empty list returns false before the file is opened, so an existing file is left untouched
    // rather than truncated.
    if (lines.isEmpty()) return false
    // Opening truncates or creates the file, and IO exceptions propagate to the caller. newLine
    // writes the platform line separator after every line, the last included.
    val writer = BufferedWriter(OutputStreamWriter(FileOutputStream(this), StandardCharsets.UTF_8))
    writer.use {
        for (line in lines) {
            writer.write(line)
            writer.newLine()
        }
    }
    return true
}


fun Class<*>.getObjectString(superToString : String) : String {
    // Strips every occurrence of the package prefix, turning "com.x.Foo@1a2b" into "Foo@1a2b".
    return superToString.replace(this.packageNameString + ".", "")
}

val Class<*>.packageNameString: String
    get() {
        var clazz = this
        // Arrays are unwrapped to their innermost component type, so Array<Array<String>> reports
        // "java.lang". Primitive types get the same answer.
        while (clazz.isArray) {
            clazz = clazz.componentType
        }
        if (clazz.isPrimitive) return "java.lang"
        val name = clazz.name;
        val i = name.lastIndexOf('.');
        // A class in the default package has no dot and yields an empty string.
        return if (i != -1) name.substring(0, i).intern() else "";
    }


/**
 * Returns the parent path, or `null` if there isn't any.
 */
val String?.parentDir : String?
    get() = when {
        this == null -> null
        this.isEmpty() -> null
        else -> File(this).parent
    }

/**
 * Return true if path is an existing directory
 */
val String?.dirExists : Boolean
    get() {
        if (this==null || this.isEmpty()) return false
        val file = File(this)
        return file.exists() && file.isDirectory
    }

val String?.fileName : String?
    get() {
        // Strips the directory and the last extension: "/a/b.txt" gives "b" and "x.tar.gz" gives
        // "x.tar". A dot that sits before the last separator is ignored, so "/a.b/c" gives "c".
        if (this == null || this.isEmpty()) return this
        val separator = File.separator
        var slashIndex = this.lastIndexOf(separator)
        val dotIndex = this.lastIndexOf(".")
        return when {
            slashIndex == -1 -> if (dotIndex != -1) this.substring(0, dotIndex) else this
            dotIndex == -1 || slashIndex > dotIndex -> this.substring(slashIndex + 1)
            else -> this.substring(slashIndex + 1, dotIndex)
        }
    }

val String.fileNameNotNull : String
    get() {
        val last = this.length-1
        val separator = File.separator
        val separatorIndex = this.lastIndexOf(separator)
        // The start is clamped into 0..last. An empty string has last = -1 = separatorIndex, which
        // takes the EMPTY branch.
        val slashIndex = MathUtils.min(last, MathUtils.max(0, separatorIndex+1))
        val dotIndex = this.lastIndexOf(".")
        return when {
            separatorIndex == last -> String.EMPTY
            // A dot at or before the name start keeps the whole name: ".bashrc" stays ".bashrc",
            // while fileName returns "" for it.
            dotIndex == -1 || slashIndex >= dotIndex -> substring(slashIndex)
            else -> substring(slashIndex, dotIndex)
        }
    }


val String.Companion.EMPTY : String
    get() = ""

val String.Companion.SPACE_SEPARATOR : String
    get() = " "

/**
 * Trims every character up to ' ', control characters included, from both ends, then collapses
 * runs of spaces. Tabs inside the string stay. "\t a   b \n" gives "a b", and an all-whitespace
 * string gives "".
 */
fun String.specialTrim() : String {
    val index = indices
    var startIndex = index.first
    var endIndex = index.last
    var startFound = false
    while (startIndex <= endIndex) {
        val index = if (startFound) endIndex else startIndex
        val match = this[index] <= ' '
        if (!startFound) {
            if (match.not())
                startFound = true
            else
                startIndex += 1
        } else {
            if (match.not())
                break
            else
                endIndex -= 1
        }
    }
    val retStr = subSequence(startIndex, endIndex + 1).toString()
    return Regex(" +").replace(retStr, String.SPACE_SEPARATOR)
}

fun String.toHtml(color : Int, small : Boolean) : String {
    // The color is written as a decimal Int, so 0xFF0000 appears as 16711680.
    return "<font color='$color'><${if (small) "small" else "strong"}>$this</${ if (!small) "strong" else "small"}></font>"
}

/**
 * JSON
 */
inline fun StringBuilder.appendJSON(key : String, value : String? = null, quoteValue : Boolean = false, hasNext : Boolean = true): StringBuilder {
    append("\"$key\":")
    // A null or empty value writes only the "key": prefix, with no value and no comma. The array
    // and object helpers rely on this to emit their key.
    if (value.isNullOrEmpty().not()) {
        // The value is written as is, so quoteValue must be set for strings. For example ("n",
        // "x", true) writes "n":"x", and the comma follows because hasNext defaults to true.
        if (quoteValue) append("\"$value\"")
        else append(value!!)
        if (hasNext) this.append(",")
    }
    return this
}
inline fun StringBuilder.appendJSONArray(key : String ? = null, hasNext : Boolean = false, appendJSONValue : StringBuilder.() -> Unit): StringBuilder {
    // The caller's lambda writes the elements and their commas. appendJSONArray("l") {
    // append("1,2") } writes "l":[1,2].
    if (key != null) appendJSON(key, hasNext = false)
    append("[")
    appendJSONValue()
    append("]")
    if (hasNext) append(",")
    return this
}
inline fun StringBuilder.appendJSONObject(key : String ? = null, hasNext : Boolean = false, appendJSONValue : StringBuilder.() -> Unit): StringBuilder {
    // For example, appendJSONObject { appendJSON("n", "1", hasNext = false) } writes {"n":1}.
    if (key != null) appendJSON(key, hasNext = false)
    append("{")
    appendJSONValue()
    append("}")
    if (hasNext) append(",")
    return this
}

/**
 * Boolean
 */
public inline fun Boolean.alsoWhenTrue(action : (Boolean) -> Unit) : Boolean {
    // Returns the receiver so the test can go on chaining or be used as a condition.
    if (this) action(this)
    return this
}
public inline fun Boolean.alsoWhenFalse(action : (Boolean) -> Unit) : Boolean {
    if(!this) action(this)
    return this
}

/**
 * Null counts as false and gives 0.
 */
public inline fun Boolean?.toInt() : Int = if (this == true) 1 else 0

/**
 * Array, Iterable
 */
fun <Source, Target> Array<Source>.mergeTo(target: Target, filter: Target.(Source) -> Unit) : Target = target.apply {
    for (element in this@mergeTo)
        filter(this, element)
}
fun <Source, Target>Array<Source>.mergeToList(filter: ArrayList<Target>.(Source) -> Unit) : List<Target> = mergeTo(arrayListOf(), filter)
fun <Source, Target>Array<Source>.mergeToSet(filter: HashSet<Target>.(Source) -> Unit) : Set<Target> = mergeTo(hashSetOf(), filter)

fun <Source, Target> Iterable<Source>.mergeTo(target: Target, filter : Target.(Source) -> Unit) : Target = target.apply {
    for (element in this@mergeTo)
        filter(this, element)
}
fun <Source, Target> Iterable<Source>.mergeToList(filter: ArrayList<Target>.(Source) -> Unit) : List<Target> = mergeTo(arrayListOf(), filter)
fun <Source, Target> Iterable<Source>.mergeToSet(filter: HashSet<Target>.(Source) -> Unit) : Set<Target> = mergeTo(hashSetOf(), filter)
/**
 * Flattens nested iterables in order. The Set variant also drops duplicates.
 */
fun <T> Iterable<Iterable<T>>.mergeToList() : List<T> = mergeToList { addAll(it) }
fun <T> Iterable<Iterable<T>>.mergeToSet() : Set<T> = mergeToSet { addAll(it) }



/**
 * bits
 */
infix fun Int.containsAnyBit(bits : Int) : Boolean = (this and bits) != 0
infix fun Long.containsAnyBit(bits : Long) : Boolean = (this and bits) != 0L
/**
 * containsAnyBit needs one shared bit, while containsBits needs all of them. 0b0110 against 0b0011
 * gives true and false. With bits = 0, containsAnyBit is false and containsBits is true.
 */
fun Int.containsBits(bits : Int) : Boolean = (this and bits) == bits
fun Long.containsBits(bits : Long) : Boolean = (this and bits) == bits
