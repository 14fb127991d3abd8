/*
 * Holds the state of one add-device flow and carries it between Android components as a
 * Parcelable. Callers fill it through chained with* setters, and the nested AddDeviceModel holds
 * the serial number, Wi-Fi credentials and token. loadPageConfig asks the RouterConfig for the
 * page named by footprint and caches it in pageConfig, which showInterruptAlert reads. pageConfig
 * is never parcelled, so after a restore it stays null until loadPageConfig runs again.
 */
package com.melsatra.client.ui.device.add.config

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.android.utils.NvParcelable
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.flow.PageConfig
import com.melsatra.client.ui.device.add.config.flow.RouterConfig
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.model.AddDeviceModel
import com.melsatra.client.utils.FastJSONUtils

class FlowConfig : NvParcelable {

    @JvmField
    var model: AddDeviceModel? = null
    @JvmField
    var type: FlowType? = null
    /**
     * Public to read, but set only through withServiceGroup or when restored from a parcel.
     */
    var serviceGroup: ECloudServiceGroup? = null
        private set
    var serviceInfo: ServiceInfoV2? = null
        private set
    @JvmField
    var product: Product? = null
    var router: RouterConfig? = null
    var pageConfig: PageConfig? = null
    var footprint: String? = null
    var helpFootprint: String? = null
    var degreeOfCompletion: Int = 0

    /**
     * Starts with an empty AddDeviceModel, so the model-backed setters below have something to
     * write into.
     */
    constructor(type: FlowType?) {
        this.model = AddDeviceModel()
        this.withType(type)
    }

    /**
     * Used only by CREATOR. The model is whatever the parcel held, so it can be null, and the
     * model setters then do nothing.
     */
    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    fun withType(type: FlowType?): FlowConfig {
        this.type = type
        return this
    }

    fun withServiceGroup(group: ECloudServiceGroup?): FlowConfig {
        this.serviceGroup = group
        return this
    }

    fun withServiceInfo(info: ServiceInfoV2?): FlowConfig {
        this.serviceInfo = info
        return this
    }

    fun withProduct(product: Product?): FlowConfig {
        this.product = product
        return this
    }

    fun withRouter(router: RouterConfig?): FlowConfig {
        this.router = router
        return this
    }

    fun withFootprint(path: String?): FlowConfig {
        footprint = path
        return this
    }

    fun withHelpFootprint(path: String?): FlowConfig {
        helpFootprint = path
        return this
    }

    fun withSerialNumber(serialNumber: String?): FlowConfig {
        model?.withSerialNumber(serialNumber)
        return this
    }

    fun withWifiSSID(ssid: String?): FlowConfig {
        model?.withWifiSSID(ssid)
        return this
    }

    fun withWifiPassword(password: String?): FlowConfig {
        model?.withWifiPassword(password)
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot be chained.
     */
    fun withToken(token: String?) {
        model?.withToken(token)
    }

    /**
     * With no router it returns null and leaves pageConfig untouched. Otherwise context and
     * product are forced with !!, so both must be set, and the router's answer, null included,
     * replaces pageConfig.
     */
    fun loadPageConfig(context: Context?): PageConfig? {
        if (router == null) {
            return null
        }

        pageConfig = router?.getConfig(context!!, product!!, footprint)
        return pageConfig
    }

    /**
     * Falls back to "-" when no product is set or its model is null.
     */
    val productName: String
        get() = product?.model ?: "-"

    /**
     * False until loadPageConfig has stored a page.
     */
    fun showInterruptAlert(): Boolean {
        return null != pageConfig && pageConfig!!.showInterruptAlert()
    }

    fun clearCachedInfo(deepClean: Boolean) {
        model?.cleanCachedInfo(deepClean)
    }

    val serialNumber: String?
        get() = model?.serialNumber

    fun hasPage(context: Context, page: String): Boolean {
        return getPage(context, page) != null
    }

    /**
     * Neither caches the page nor throws. A null router or product yields null.
     */
    fun getPage(context: Context, page: String): PageConfig? {
        return router?.getConfig(context, product ?: return null, page)
    }

    override fun readFromParcel(source: Parcel) {
        router = source.readParcelable(RouterConfig::class.java.classLoader)
        product = source.readParcelable(Product::class.java.classLoader)
        model = source.readParcelable(AddDeviceModel::class.java.classLoader)
        footprint = source.readString()
        helpFootprint = source.readString()
        // Mirrors writeToParcel step by step. Changing the order in one without the other would
        // shift every later value.
        type = FlowType.parse(source.readInt())
        serviceGroup = ECloudServiceGroup.parse(source.readInt())
        val json = source.readString()
        // An unparseable JSON string leaves serviceInfo null instead of failing the restore.
        serviceInfo = try {
            FastJSONUtils.parseObject(json, ServiceInfoV2::class.java)
        } catch (e: Exception) {
            null
        }
        degreeOfCompletion = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(router, flags)
        dest.writeParcelable(product, flags)
        dest.writeParcelable(model, flags)
        dest.writeString(footprint)
        dest.writeString(helpFootprint)
        // A null type or service group is written as the UNKNOWN code, so it is read back as
        // whatever parse returns for that code, not as null.
        dest.writeInt(type?.code ?: FlowType.UNKNOWN.code)
        dest.writeInt(serviceGroup?.code ?: ECloudServiceGroup.UNKNOWN.code)
        dest.writeString(FastJSONUtils.toJSONString(serviceInfo))
        dest.writeInt(degreeOfCompletion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowConfig> {
        override fun createFromParcel(parcel: Parcel): FlowConfig {
            return FlowConfig(parcel)
        }

        override fun newArray(size: Int): Array<FlowConfig?> {
            return arrayOfNulls(size)
        }
    }
}
