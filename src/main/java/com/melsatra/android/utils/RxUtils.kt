/*
 * Turns resource entry names into text, images, backgrounds and android.resource URIs through Rx,
 * reads asset files into strings and converts JSON into Bundles. A missing raw resource is
 * reported as a "ResourceNotFound:<name>" string instead of a URI path, which isResourceNotFound
 * and getResourceNotFoundEntryName later recognise and split. jsonToBundle and jsonArrayToBundle
 * call each other, so nested objects and arrays become nested Bundles.
 */
package com.melsatra.android.utils

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.melsatra.android.utils.Rx.drawable
import com.melsatra.android.utils.Rx.raw
import com.melsatra.android.utils.Rx.string
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.Throwables
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.Locale
import kotlin.text.Regex
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object RxUtils {
    private val LOG: Logger = LoggerFactory.getLogger("RxUtils")
    private const val RESOURCE_NOT_FOUND = "ResourceNotFound"

    fun nameOfVisibility(visibility: Int): String {
        return when(visibility) {
            View.VISIBLE -> "VISIBLE"
            View.INVISIBLE -> "INVISIBLE"
            View.GONE -> "GONE"
            else -> "UNKNOWN_VISIBILITY"
        }
    }

    @JvmStatic
    fun getResourceEntryName(context: Context?, resId: Int?): String {
        // A null, missing or zero id gives "InvalidRes"; a lookup that throws or returns an empty
        // name gives "UnknownRes".
        if (null == context || null == resId || resId == 0) {
            return "InvalidRes"
        }

        var entryName : String? = null
        try {
            entryName = context.resources.getResourceEntryName(resId)
        } catch (ignored: Exception) {
        }
        return if (TextUtils.isEmpty(entryName)) "UnknownRes" else entryName!!
    }

    fun getString(binding: ViewDataBinding, resId: Int): String {
        val context = getContext(binding)
        return context.getString(resId)
    }

    @JvmStatic
    fun getContext(binding: ViewDataBinding): Context {
        return binding.root.context
    }

    @JvmStatic
    fun getString(context: Context, entryName: String?): String? {
        return string.get<String>(context, entryName)
    }

    @JvmStatic
    fun setText(view: TextView, entryName: String?) {
        val context = view.context
        val id = string.getId(context, entryName)
        // With no matching string resource, the entry name itself is shown, e.g. "OK" with no
        // resource named OK displays "OK".
        val text = if (id != 0) context.getString(id) else entryName
        view.text = text
    }

    @JvmStatic
    fun setImageResource(view: ImageView, entryName: String?) {
        val imgRes = getImageResource(view, entryName)
        // 0 means the name was empty, contained a space or matched no drawable; the current image
        // is then left unchanged.
        if (imgRes==0) {
            LOG.warn("ignore image resource: {}", entryName)
        } else {
            view.setImageResource(imgRes)
        }
    }

    fun getImageResource(view: ImageView, entryName: String?): Int {
        return getImageResource(view.context, entryName)
    }

    @JvmStatic
    fun getImageResource(context: Context?, entryName: String?): Int {
        return drawable.getId(context, entryName)
    }

    fun setBackgroundResource(view: View, entryName: String?) {
        // A missing drawable passes 0, which clears the view's background.
        view.setBackgroundResource(drawable.getId(view.context, entryName))
    }

    fun getRawResourceUri(context: Context, rawEntryName: String?): Uri {
        return Uri.parse(getRawResourceUriPath(context, rawEntryName))
    }

    @JvmStatic
    fun getRawResourceUriPath(context: Context, rawEntryName: String?): String {
        val resId = raw.getId(context, rawEntryName)
        if (resId == 0) {
            LOG.warn("{}: {}", RESOURCE_NOT_FOUND, rawEntryName)
            // E.g. "intro" with no raw resource returns "ResourceNotFound:intro" rather than an
            // android.resource path.
            return String.format("%s:%s", RESOURCE_NOT_FOUND, rawEntryName)
        }
        return getResourceUriPath(context.packageName, resId)
    }

    fun isResourceNotFound(path: String): Boolean {
        // An empty path also counts as not found.
        if (TextUtils.isEmpty(path)) {
            return true
        }
        return path.startsWith(RESOURCE_NOT_FOUND)
    }

    fun getResourceNotFoundEntryName(path: String): String? {
        if (!isResourceNotFound(path)) {
            return null
        }
        var entryName: String? = null
        try {
            // Splitting "ResourceNotFound:intro" gives ResourceNotFound and intro, so index 1 is
            // the name; an empty path has no second part, and the caught exception leaves null.
            entryName = Regex(":").split(path, 0)[1]
        } catch (ignored: Exception) {
        }
        return entryName
    }

    @JvmStatic
    fun getResourceUri(packageName: String?, resId: Int): Uri {
        return Uri.parse(getResourceUriPath(packageName, resId))
    }

    fun getResourceUriPath(packageName: String?, resId: Int): String {
        return String.format(Locale.ENGLISH, "android.resource://%s/%d", packageName, resId)
    }

    fun getAssetUrl(dir: String?, fileName: String?): String {
        return String.format(Locale.ENGLISH, "file:///android_asset/%s/%s", dir, fileName)
    }

    fun readAssetString(context: Context, fileName: String): String? {
        return readAssetString(context.assets, fileName)
    }
    fun readAssetString(assets: AssetManager, fileName: String): String? {
        var reader: BufferedReader? = null
        return try {
            // Lines are appended without their line breaks, so a multi-line file comes back joined
            // into a single line; any failure is logged and returns null.
            reader = BufferedReader(InputStreamReader(assets.open(fileName)))
            val builder = StringBuilder()

            var line: String? = reader.readLine()
            while (line != null) {
                builder.append(line)
                line = reader.readLine()
            }
            builder.toString()
        } catch (e: Exception) {
            if (e is FileNotFoundException) {
                LOG.error("FileNotFoundException: {}", e.message)
            } else {
                LOG.error("read {} failed: {}", fileName, Throwables.getStackTraceAsString(e))
            }
            null
        } finally {
            FileUtils.close(reader)
        }
    }

    fun jsonStringToBundle(jsonString: String?): Bundle? {
        return try {
            // Text that does not parse as a JSON object yields null; jsonToBundle relies on this
            // to test whether a value is itself an object.
            jsonToBundle(JSONObject(jsonString))
        } catch (e: JSONException) {
            null
        }
    }

    @Throws(JSONException::class)
    fun jsonToBundle(jsonObject: JSONObject): Bundle {
        val bundle = Bundle()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject[key]
            val valueStr = jsonObject.getString(key)
            // Each value is re-parsed from its string form: object text becomes a nested Bundle,
            // arrays go through jsonArrayToBundle, and anything else is stored as a string, e.g.
            // {"a":1,"b":{"c":true}} gives "a" = "1" and "b" as a Bundle holding "c" = "true". A
            // string value that holds object text also becomes a Bundle.
            val valueBundle = if (value is JSONArray) jsonArrayToBundle(value, key) else jsonStringToBundle(valueStr)

            if (null != valueBundle) {
                bundle.putBundle(key, valueBundle)
            } else {
                bundle.putString(key, valueStr)
            }
        }
        return bundle
    }

    private fun jsonArrayToBundle(array: JSONArray?, tag: String): Bundle {
        val bundle = Bundle()
        if (null == array || array.length() == 0) {
            return bundle
        }

        val len = array.length()
        for (i in 0 until len) {
            // Elements are keyed by their index, e.g. [true,"x"] gives "0" = true and "1" = "x";
            // unlike jsonToBundle, scalars keep their types here.
            val key = i.toString()

            var obj : Any? = null
            try {
                obj  = array[i]
            } catch (e : JSONException) {
                // A failing element is logged under the parent key and skipped, which leaves a gap
                // in the index keys.
                LOG.error("{}.array.item[{}]: err: {}", tag, i, Throwables.getStackTraceAsString(e))
                continue
            }

            // Strings, ints, longs, doubles, booleans and nulls are stored directly, nested arrays
            // become Bundles; anything else is read as a JSONObject
            when (obj) {
                JSONObject.NULL -> {
                    bundle.putString(key, null)
                }
                is Boolean -> {
                    bundle.putBoolean(key, obj)
                }
                is Long -> {
                    bundle.putLong(key, obj)
                }
                is JSONArray -> {
                    // Nested arrays reuse the parent's tag, so log lines name the outermost key.
                    bundle.putBundle(key, jsonArrayToBundle(obj, tag))
                }
                is String -> {
                    bundle.putString(key, obj)
                }
                is Int -> {
                    bundle.putInt(key, obj)
                }
                is Double -> {
                    bundle.putDouble(key, obj)
                }
                else -> {
                    // A complex type
                    val valueBundle = try {
                        // An element that is not a JSONObject makes getJSONObject throw, and an
                        // empty Bundle is stored under its index instead.
                        jsonToBundle(array.getJSONObject(i))
                    } catch (e: JSONException) {
                        LOG.error("{}.array.item[{}]: err: {}", tag, i, Throwables.getStackTraceAsString(e))
                        Bundle()
                    }
                    bundle.putBundle(key, valueBundle)
                }
            }
        }

        return bundle
    }
}
