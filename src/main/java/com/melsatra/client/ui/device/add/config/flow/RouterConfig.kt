/*
 * Holds the routing table for one flow. Parser.parse stores the "routers" Bundle unparsed and
 * "firstRouter" as text. getConfig later parses only the page Bundle under a requested tag into a
 * PageConfig, so pages are built on demand. startupPath gives the entry route, with a fixed
 * default.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.melsatra.client.ui.device.add.config.product.Product
import org.slf4j.LoggerFactory

class RouterConfig: Parser {

    @field:FlowProperty(name = "routers", type = PropertyType.BUNDLE)
    var routers: Bundle? = null

    @field:FlowProperty(name = "firstRouter", type = PropertyType.TEXT)
    var firstRouter: String? = null

    constructor(): super()

    protected constructor(src: Parcel): this() {
        this.readFromParcel(src)
    }

    /**
     * Reading this property writes the default into firstRouter when it is null or empty, so a
     * later writeToParcel carries the default too.
     */
    val startupPath: String?
        get() {
            if (TextUtils.isEmpty(firstRouter)) {
                firstRouter = "/AddDeviceV3/ScanDeviceID"
            }
            return firstRouter
        }

    /**
     * Returns null for an empty tag, a missing routers Bundle, no entry under the tag, or a failed
     * parse. Otherwise it returns the parsed PageConfig passed through withPath with the tag.
     */
    fun getConfig(context: Context, product: Product, routerTag: String?): PageConfig? {
        if(TextUtils.isEmpty(routerTag)) {
            LOG.warn( "routerTag invalid")
            return null
        }
        val bundle = routers?.getBundle(routerTag)
        // routerTag!! cannot throw here, because the isEmpty check above also rejects null.
        return bundle?.let { parse(context, it, product, PageConfig::class.java)?.withPath(routerTag!!) }
    }

    /**
     * Must use the same order as writeToParcel: routers, then firstRouter.
     */
    override fun readFromParcel(src: Parcel) {
        this.routers = src.readBundle()
        this.firstRouter = src.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(this.routers)
        dest.writeString(this.firstRouter)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun update(context: Context, product: Product) {
    }

    companion object CREATOR: Parcelable.Creator<RouterConfig> {
        private val LOG = LoggerFactory.getLogger("RouterConfig")
        override fun createFromParcel(parcel: Parcel): RouterConfig {
            return RouterConfig(parcel)
        }

        override fun newArray(size: Int): Array<RouterConfig?> {
            return arrayOfNulls(size)
        }
    }
}
