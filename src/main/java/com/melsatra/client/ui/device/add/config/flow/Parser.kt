/*
 * Builds configuration objects from Android Bundles by reflection, driven by FlowProperty
 * annotations on fields. The public parse creates an instance through its no-argument constructor
 * and walks the class's own declared fields. It hands each annotated field to the private parse,
 * which picks a read strategy from the annotation's PropertyType and may call back into the public
 * parse for nested Bundles and lists. A Parser instance gets update with the same context and
 * product only after all its fields are filled.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.melsatra.android.utils.NvParcelable
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ReflectUtils
import com.melsatra.client.utils.Throwables
import java.lang.reflect.Field
import org.slf4j.LoggerFactory

abstract class Parser: NvParcelable {

    /**
     * Called by parse once every annotated field is set, so implementations can read them; it is
     * skipped when the source Bundle is null.
     */
    abstract fun update(context: Context, product: Product)

    companion object {
        private val LOG = LoggerFactory.getLogger("Parser")
        // Returns null when newInstance throws IllegalAccessException or InstantiationException.
        // Failures on single fields are caught inside the private parse, so they leave that field
        // unset rather than failing the whole object.
        fun<T> parse(context: Context, source: Bundle?, product: Product, clazz: Class<T>): T? {
            var instance: T? = null
            try {
                val created = clazz.newInstance()
                // With no source, the bare instance is returned without filling fields and without
                // update, so callers get defaults rather than null.
                if (source == null) {
                    LOG.warn( "ignored: {}", clazz.simpleName )
                    return created
                }
                // declaredFields covers only fields declared on clazz itself, so annotated fields
                // inherited from a superclass are not filled.
                for (field in clazz.declaredFields) {
                    field.getAnnotation(FlowProperty::class.java)?.let {
                        parse(context, source, product, created, field, it)
                    }
                }
                if (created is Parser) {
                    created.update(context, product)
                }
                instance = created
            } catch (e: IllegalAccessException) {
                LOG.error( "class:{}, err:{}", clazz.simpleName, Throwables.getStackTraceAsString(e) )
            } catch (e: InstantiationException) {
                LOG.error( "class:{}, err:{}", clazz.simpleName, Throwables.getStackTraceAsString(e) )
            }
            return instance
        }

        private fun parse(context: Context, data: Bundle?, product: Product, instance: Any?, field: Field, property: FlowProperty) {
            val type = property.type
            val name = property.name
            try {
                field.isAccessible = true

                when (type) {
                    PropertyType.BUNDLE -> {
                        // A missing nested Bundle leaves the field at whatever value it already
                        // holds.
                        val bundle = data?.getBundle(name) ?: return
                        val clazz = field.type
                        // Matched by class name: a field typed as Bundle receives the nested
                        // Bundle unparsed, which is how RouterConfig keeps its routers for later
                        // lookup.
                        if (Bundle::class.java.name == clazz.name) {
                            field.set(instance, bundle)
                        } else if (Parser::class.java.isAssignableFrom(clazz)) {
                            field.set(instance, parse(context, bundle, product, clazz))
                        } else if (MutableList::class.java.isAssignableFrom(clazz)) {
                            // The item class comes from the field's generic type; for example,
                            // MutableList<Sound> gives Sound.
                            val listType = field.genericType
                            val itemClass = ReflectUtils.getRawClass(ReflectUtils.getCollectionItemType(listType))
                            // reuse the list already held by the field, otherwise create one
                            val list = field.get(instance) as MutableCollection<Any?>?
                                    ?: ReflectUtils.createCollection(listType)!! as MutableCollection<Any?>

                            // Items are read from keys "0", "1", ... up to bundle.size() - 1, so
                            // the Bundle must use contiguous indices from zero. With keys "0" and
                            // "2" the size is 2, so keys "0" and "1" are read and a null is added
                            // for "1". Items are appended after any entries already in a reused
                            // list.
                            if (String::class.java.isAssignableFrom(itemClass)
                                || Integer.TYPE.isAssignableFrom(itemClass)
                                || Int::class.javaObjectType.isAssignableFrom(itemClass)
                                || java.lang.Double.TYPE.isAssignableFrom(itemClass)
                                || Double::class.javaObjectType.isAssignableFrom(itemClass)) {
                                val size = bundle.size()
                                for (i in 0 until size) {
                                    list.add(bundle[i.toString()])
                                }
                            } else {
                                val size = bundle.size()
                                for (i in 0 until size) {
                                    // Each other item type is parsed recursively. A missing index
                                    // gives a null sub-Bundle, so parse returns an unfilled
                                    // instance for that slot.
                                    list.add(parse(context, bundle.getBundle(i.toString()), product, itemClass))
                                }
                            }
                            field.set(instance, list)
                        }
                    }
                    // Resolved through getString below, which returns the key name itself when
                    // data is null.
                    PropertyType.LOCALIZE_KEY -> field.set(instance, getString(context, data, name))
                    PropertyType.ENTRY_NAME, PropertyType.TEXT -> field.set(instance, data?.getString(name))
                    // AddDeviceUtils.getFloat and getBoolean receive 0f and false as their
                    // fallback arguments.
                    PropertyType.FLOAT -> field.set(instance, AddDeviceUtils.getFloat(data, name, 0f))
                    PropertyType.BOOLEAN -> field.set(instance, AddDeviceUtils.getBoolean(data, name, false))
                    else -> return
                }
            } catch (e: Exception) {
                // A failure on one field is logged and swallowed, so the caller goes on filling
                // the remaining fields.
                LOG.error( "{}#{} <- {}({}), err:{}", instance?.javaClass?.simpleName ?: "", field.name, name, type, Throwables.getStackTraceAsString(e) )
            }

        }

        // When the Bundle is null or the key empty, the key name is returned in place of a value.
        // Otherwise the Bundle's string under that key is passed with the context to
        // RxUtils.getString.
        private fun getString(context: Context, bundle: Bundle?, key: String): String? {
            if (bundle == null || TextUtils.isEmpty(key)) {
                LOG.warn( "config with invalid params: key:{}", key)
                return key
            }
            return RxUtils.getString(context, bundle.getString(key))
        }
    }
}
