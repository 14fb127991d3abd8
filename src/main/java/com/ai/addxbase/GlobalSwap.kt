/*
 * Helpers used across the app: they recolor a raw Lottie JSON resource with the theme color,
 * resolve string resources with format arguments through a builder, split price strings at their
 * numbers, map device category codes to labels, and turn an rx Observable into a suspend call.
 * ConfigResBuilder collects format arguments in a list and formats the template only when build is
 * called. Most config* methods are shortcuts that append and then build. Resource lookups use
 * MyApp.instance unless a Context is passed in.
 */
package com.ai.addxbase

import android.content.Context
import android.graphics.Color
import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.SizeUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.util.AppUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.schedulers.Schedulers

object GlobalSwap {

    /**
     * Uses a fixed placeholder text, so the raw resource must contain exactly that text for any
     * replacement to happen.
     */
    fun lottieFilePlaceholderToThemeColor(res: Int, context: Context) =
        res.lottieFilePlaceholderToThemeColor(context, "111,222,333")

    /**
     * Reads the whole raw resource as text and replaces every occurrence of placeHolder with the
     * theme color's red, green and blue each divided by 255, joined by commas; a red of 255
     * becomes 1.0 and a red of 0 becomes 0.0.
     */
    fun Int.lottieFilePlaceholderToThemeColor(context: Context, placeHolder: String): String {
        return context.resources.openRawResource(this).bufferedReader().use { it.readText() }
            .replace(
                placeHolder,
                context.resources.getColor(R.color.theme_color).let { color ->
                    "${(Color.red(color)) / 255.0f},${(Color.green(color) / 255.0f)},${(Color.blue(color) / 255.0f)}"
                }
            )
    }

    /**
     * Matches an optional sign, digits and an optional fraction; matchPrice splits on it, so the
     * pieces are the text found between and around the numbers.
     */
    private const val MATCH_PRICE = "([-+])?\\d+(\\.\\d+)?"
    fun Int.resConfig() = ConfigResBuilder(this)
    @JvmName("resConfigOf")
    fun resConfig(res: Int) = res.resConfig()
    fun Int.string(context: Context) = getString(this, context)
    /**
     * Resolves through a new builder with no arguments, against MyApp.instance rather than a
     * passed Context.
     */
    fun Int.string() = resConfig().config()
    fun Float.dp(): Int = SizeUtils.dp2px(this)
    /**
     * Returns "-" instead of throwing when the resource id cannot be resolved.
     */
    private fun getString(res: Int, context: Context): String {
        return try {
            context.resources.getString(res)
        } catch (e: Exception) {
            "-"
        }
    }

    fun String.priceSplit(): Pair<String, String> {
        return matchPrice(this)
    }

    /**
     * Returns a (prefix, rest) pair; strings of three characters or fewer, strings with no number,
     * and any exception all give ("", price).
     */
    fun matchPrice(price: String): Pair<String, String> {
        return try {
            if (price.length > 3) {
                val regex = Regex(MATCH_PRICE)
                val pieces = regex.split(price)
                // Kotlin's split keeps trailing empty pieces, so "$12.99" splits to ["$", ""]
                // (size 2) and "$1,299.00" splits to ["$", ",", ""] (size 3).
                when (pieces.size) {
                    1 -> {
                        Pair("", price)
                    }
                    2 -> {
                        val intergerPart = pieces[0]
                        // For "$12.99" the prefix is "$" and the rest is "12.99".
                        val decimalPart = price.substring(intergerPart.length)
                        Pair(intergerPart, decimalPart)
                    }
                    else -> {
                        // For "$1,299.00" the second-to-last piece is ",", so the prefix becomes
                        // "$1," and the rest becomes "299.00".
                        val thousandPart = pieces[pieces.size - 2]
                        val indexOf = price.lastIndexOf(thousandPart)
                        val intergerPart = price.substring(0, indexOf + thousandPart.length)
                        val decimalPart = price.substringAfter(intergerPart)
                        Pair(intergerPart, decimalPart)
                    }
                }
            } else {
                Pair("", price)
            }
        } catch (e: Exception) {
            Pair("", price)
        }
    }

    /**
     * Category 1 maps to camera and 2 maps to doorbell; any other value, and a null bean, map to
     * the unknown label.
     */
    fun getDeviceCategray(bean: DeviceBean? = null): String {
        return MyApp.instance.resources.getString(
            when (bean?.modelCategory) {
                1 -> R.string.device_type_camera
                2 -> R.string.device_type_doorbell
                else -> R.string.device_type_unknown
            }
        )
    }

    fun DeviceBean.isDoorbell(): Boolean {
        return this.modelCategory == 2
    }

    /**
     * The list holds format arguments in order, so the order of appends must match the template's
     * placeholders. Appends accumulate on the instance, so a second config* call on the same
     * builder also carries the earlier arguments.
     */
    class ConfigResBuilder(var res: Int) {
        var list = arrayListOf<String>()
        /**
         * Can be reassigned before build to resolve against another Context.
         */
        var context: Context = MyApp.instance

        fun appendAppName(): ConfigResBuilder {
            return append(AppUtils.getAppName())
        }

        fun appendDevice(): ConfigResBuilder {
            return append(getString(R.string.device_type_unknown))
        }

        fun appendCamera(): ConfigResBuilder {
            return append(getString(R.string.device_type_camera))
        }

        fun appendDoorbell(): ConfigResBuilder {
            return append(getString(R.string.device_type_doorbell))
        }

        fun append(res: Int): ConfigResBuilder {
            return append(getString(res))
        }

        fun append(str: String): ConfigResBuilder {
            list.add(str)
            return this
        }

        fun appendByDevice(bean: DeviceBean?): ConfigResBuilder {
            return append(getDeviceCategray(bean))
        }

        /**
         * Ignores any appended arguments and returns the plain template.
         */
        fun config(): String {
            return getString(res)
        }

        fun configAppName(): String {
            return appendAppName().build()
        }

        fun configWith(res: Int): String {
            return append(res).build()
        }

        fun configWith(str: String): String {
            return append(str).build()
        }

        fun configAppNameDevice(): String {
            return appendAppName().appendDevice().build()
        }

        fun configDevice(): String {
            return appendDevice().build()
        }

        fun configCamera(): String {
            return appendCamera().build()
        }

        fun configByDevice(bean: DeviceBean?): String {
            return append(getDeviceCategray(bean)).build()
        }

        /**
         * If formatting with arguments throws, it falls back to looking up the unformatted
         * template.
         */
        private fun getString(res: Int, arg: Array<String>? = null): String {
            return try {
                arg?.let {
                    context.resources.getString(res, *it)
                } ?: context.resources.getString(res)
            } catch (e: java.lang.Exception) {
                context.resources.getString(res)
            }
        }

        /**
         * An empty list still passes an empty array, so the template goes through the formatting
         * lookup with no arguments.
         */
        fun build(): String {
            return getString(this.res, list.toTypedArray())
        }
    }

    /**
     * Subscribes on the IO scheduler and resumes with the first delivered item, or with null on
     * error. The isActive checks stop a second resume after the first one.
     */
    suspend inline fun <reified T : BaseResponse> rx.Observable<T>.await() =
        suspendCancellableCoroutine<T?> { continuation ->
            try {
                val subscription = subscribeOn(Schedulers.io())
                    .subscribe(object : BaseSubscriber<T>() {
                        override fun doOnNext(t: T) {
                            if (continuation.isActive) {
                                continuation.resume(t)
                            }
                        }
                        override fun doOnError(e: Throwable) {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    })
                // Unsubscribes the rx subscription when the coroutine is cancelled, so the request
                // does not outlive its caller.
                continuation.invokeOnCancellation { subscription.unsubscribe() }
            } catch (e: java.lang.Exception) {
            }
        }
}
