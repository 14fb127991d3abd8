/*
 * Drives the add-device flow: it loads the product list and per-model routing JSON from assets,
 * resolves a product from a serial-number prefix, builds a FlowConfig and hands a route string to
 * RoutingAction. Most loading runs inside RxJavaUtils.subscribeOnIO tasks, and the success
 * callbacks then navigate, show dialogs or bind page config (title, buttons, media, guide) onto
 * views and an AddDeviceUiModel. Module-wide state lives in this object: the last loaded
 * ProductConfig, an optional AddX binder, an optional app page router and a lite flag. The binder
 * and router only take effect if they are set before the start methods run. Every tracked event
 * also passes through VisitorPathCache, which buffers visitor paths until a chat is active and
 * then forwards them.
 */
package com.melsatra.client.ui.device.add.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.router.Router
import com.melsatra.android.utils.Rx
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.AddDeviceActivityTpl
import com.melsatra.client.ui.device.add.AddDeviceTerminalActivityTpl
import com.melsatra.client.ui.device.add.ConnectRouterActivity
import com.melsatra.client.ui.device.add.DeviceBindingActivity
import com.melsatra.client.ui.device.add.OfflineConfigActivity
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.ScanDeviceIDActivity
import com.melsatra.client.ui.device.add.SmartLinkActivity
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.Dialog
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.flow.GuideParams
import com.melsatra.client.ui.device.add.config.flow.MediaParams
import com.melsatra.client.ui.device.add.config.flow.PageConfig
import com.melsatra.client.ui.device.add.config.flow.Parser
import com.melsatra.client.ui.device.add.config.flow.RootConfig
import com.melsatra.client.ui.device.add.config.flow.RouterConfig
import com.melsatra.client.ui.device.add.config.product.Category
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.config.product.ProductConfig
import com.melsatra.client.ui.device.add.config.product.isCompatibleWithApp
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseLiteBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.ui.qrcode.QRCodeUtils
import com.melsatra.client.utils.AndroidLocalUtils
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.NVObjectMapperFactory
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.LinkedList
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import zendesk.chat.Chat
import zendesk.chat.VisitorPath

/**
 * Singleton, so the cached products, binder, router, lite flag and visitor-path cache are shared
 * by every caller in the process.
 */
object AddDeviceUtils {
    @JvmField
    internal val LOG: Logger = LoggerFactory.getLogger("AddDeviceUtils")
    /**
     * getLocalLanguage returns the device language only when it is in this list and returns an
     * empty string for any other language.
     */
    val LANGUAGES_SUPPORTED_BY_VOICE_REMINDER = listOf("en", "zh", "de", "es", "fr", "it", "ja", "pt", "ru")
    /**
     * Matches exactly sixteen digits with nothing before or after. isValidSerialNumber and
     * getDeviceDefaultName rely on it.
     */
    private const val REG_DEVICE_SERIAL_NUMBER = "^\\d{16}$"
    const val HELP_DOCUMENTS_DIR = "ui/helps/index.html"
    /**
     * Must agree with getSnPrefix, whose range 0..3 takes four characters.
     */
    private const val SERIAL_NUMBER_PREFIX_LENGTH = 4
    const val URL_LEARN_MORE_ABOUT_5GHZ = "https://help.example/hc/en-us/articles/360001498258"
    /**
     * One cache for the whole object, so events from every screen share one buffer and one
     * chatting state.
     */
    private val visitorPathCache = VisitorPathCache()

    /**
     * Last ProductConfig parsed. Each successful loadProductConfig overwrites it, and
     * selectProduct reads it to skip reparsing.
     */
    private var products: ProductConfig? = null
    /**
     * When set and its bind call returns true, showProducts and startup skip their own routing
     * entirely.
     */
    private var addXBinder: AddXProductsBinder? = null
    /**
     * Takes the first four characters and throws StringIndexOutOfBoundsException on shorter input.
     * loadProductInfo checks the length first, and getDeviceDefaultName checks the 16-digit format
     * first.
     */
    private fun getSnPrefix(serialNumber: String): String = serialNumber.substring(0..3)

    const val ACTION_TERMINATE_WIFI_CONFIG = "com.melsatra.action.ACTION_TERMINATE_WIFI_CONFIG"

    const val ACTION_TERMINATE_ADD_DEVICE_FLOW = "com.melsatra.action.ACTION_TERMINATE_ADD_DEVICE_FLOW"

    /**
     * Only stored and returned here. Nothing in this object branches on it.
     */
    private var lite: Boolean = false

    @JvmStatic
    fun isLite() = lite

    @JvmStatic
    fun setLite(lite: Boolean) {
        this.lite = lite
    }

    /**
     * Calling with no argument clears the binder and restores the built-in product routing.
     */
    fun setAddXProductsBinder(binder: AddXProductsBinder? = null) {
        addXBinder = binder
    }

    /**
     * While this is null, startZendeskChat still tracks the event but opens nothing.
     */
    private var appPageRouter: AddDeviceAppPageRouter? = null

    @JvmStatic
    fun startZendeskChat(context: Context, preChatInfo: String?) {
        // A non-empty pre-chat text becomes the tracked event itself. Otherwise a fixed message is
        // tracked.
        if (!preChatInfo.isNullOrEmpty()) {
            trackEvent(context, LOG, preChatInfo)
        } else {
            trackEvent(context, LOG, "Started chat with optional pre-chat form")
        }
        appPageRouter?.startZendeskChat(context)
    }

    @JvmStatic
    fun isValidSerialNumber(serialNumber: String?): Boolean {
        // A null input gives false. For example, "1234567890123456" is valid, while a 15-digit
        // string or one containing a letter is not.
        return serialNumber?.matches(Regex(REG_DEVICE_SERIAL_NUMBER)) ?: false
    }

    fun setAddDeviceAppPageRouter(router: AddDeviceAppPageRouter) {
        appPageRouter = router
    }

    @JvmStatic
    fun startToAddDevice(context: Context) {
        // The config is parsed in the background task, and the consumer picks the screen. A null
        // config or null category list stops silently, and failures are only logged.
        RxJavaUtils.subscribeOnIO({ loadProductConfig(context) }, Consumer { config: ProductConfig? ->
            config ?: return@Consumer
            val categories = config.categories ?: return@Consumer
            // With exactly one category, the category screen is skipped. An empty list also goes
            // to the category screen.
            if (categories.size == 1) {
                showProducts(context, config, categories[0])
            } else {
                showCategories()
            }
        }, Consumer { throwable -> LOG.error("Failed to startToAddDevice: {}", Throwables.getStackTraceAsString(throwable)) })
    }

    @JvmStatic
    fun showCategories() {
        Router.with("/AddDeviceV3/Products").navigation()
    }

    @JvmStatic
    fun showProducts(context: Context, config: ProductConfig, category: Category) {
        // The AddX binder gets the first chance, and a true result means it has already navigated.
        if (addXBinder?.bindAddXProducts(context, config, category) == true) {
            return
        }
        Router.with("/AddDeviceV3/Products")
                .withParcelable("ProductsConfig", config)
                .withParcelable("CategoryModel", category)
                .navigation(context)
    }

    @JvmStatic
    fun terminateTheAddFlow(context: Context) {
        // setPackage limits delivery to receivers inside this app. The flag lets the broadcast
        // reach the package even while it is in the stopped state.
        context.sendBroadcast(Intent(ACTION_TERMINATE_ADD_DEVICE_FLOW).apply {
            setPackage(context.packageName)
            addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        })
    }

    @JvmStatic
    val whiteList: List<Class<out Activity>>
        get() = listOf(AddDeviceActivityTpl::class.java, AddDeviceTerminalActivityTpl::class.java)

    @JvmStatic
    fun terminateWiFiConfig(context: Context) {
        context.sendBroadcast(Intent(ACTION_TERMINATE_WIFI_CONFIG).apply {
            setPackage(context.packageName)
            addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        })
    }

    @JvmStatic
    fun loadProductConfig(context: Context): ProductConfig? {
        // The asset path comes from a string resource rather than being fixed in code.
        val path: String = context.getString(R.string.NV_AddDevice_ConfigPath_Products)
        val json = RxUtils.readAssetString(context, path)
        try {
            // Only IOException is caught and turned into a null result. Other exceptions from
            // reading or mapping reach the caller.
            val config = NVObjectMapperFactory.getObjectMapper().readValue(json, ProductConfig::class.java)
            // A successful parse also refreshes the shared products cache.
            return config.also { products = it }
        } catch (e: IOException) {
            LOG.error("path:{}, err:{}", path, Throwables.getStackTraceAsString(e))
        }
        return null
    }

    @JvmStatic
    fun loadProductInfo(context: Context, serialNumber: String?): Product? {
        // A null serial or one shorter than four characters is a caller error and throws
        // IllegalArgumentException, which inside startAddDeviceFlow reaches the error consumer.
        if (serialNumber == null || serialNumber.length < SERIAL_NUMBER_PREFIX_LENGTH) {
            throw IllegalArgumentException("Invalid serialNumber: $serialNumber")
        }
        val snPrefix = getSnPrefix(serialNumber)
        val config = loadProductConfig(context)
        config ?: return null
        // Linear scan in config order, so when several products' snPrefix contain the same prefix,
        // the first one wins.
        if (config.hasProducts()) {
            config.products?.forEach { product ->
                product.snPrefix?.run {
                    if (contains(snPrefix)) {
                        return product
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getAnyProductInfo(context: Context): Product {
        val config = loadProductConfig(context)
        if (config != null) {
            val products = config.products
            if (products != null && products.isNotEmpty()) {
                return products[0]
            }
        }
        throw IllegalStateException("No any product supported, cfg=$config")
    }

    private fun loadRouterConfig(context: Context, product: Product, type: FlowType): RouterConfig? {
        val model = product.model
        val fmt: String = context.getString(R.string.NV_AddDevice_ConfigPath_Root)
        // The file is named after the model. For example, a root of "flows" and model "X1" gives
        // "flows/X1.json".
        val path = String.format("%s/%s.json", fmt, model)
        LOG.info("try parse config: model:{}, path:{}", model, path)
        val json: String? = RxUtils.readAssetString(context, path)
        // A missing or empty file throws instead of returning null, so async callers land in their
        // error handler.
        if (TextUtils.isEmpty(json)) {
            throw UnsupportedOperationException("Failed to parse invalid json: $path")
        }
        val bundle = RxUtils.jsonStringToBundle(json)
        val root = Parser.parse(context, bundle, product, RootConfig::class.java)
        // Only WIFI_CONFIG and ADD_DEVICE have sections in the root config, and any other FlowType
        // throws. A null parse result yields null.
        return when (type) {
            FlowType.WIFI_CONFIG -> root?.wifiConfig
            FlowType.ADD_DEVICE -> root?.addDevice
            else -> throw UnsupportedOperationException(String.format("FlowType \"%s\" is not supported!", type))
        }
    }

    @JvmStatic
    fun startup(context: Context, product: Product, type: FlowType): Disposable? {
        // Incompatible products never load config. The user is sent to the new-app dialog and null
        // is returned.
        if (product.isCompatibleWithApp()) {
            if (addXBinder?.bindAddXProduct(context, product, type) == true) {
                return null
            }
            // The returned Disposable lets the caller cancel the load. A failure shows a short
            // toast naming the model and logs the stack trace.
            return RxJavaUtils.subscribeOnIO({ loadRouterConfig(context, product, type) }, Consumer { router: RouterConfig? ->
                startup(context, product, router)
            }, Consumer { throwable: Throwable? ->
                Toast.makeText(context, "${product.model}: 加载配置失败", Toast.LENGTH_SHORT).show()
                LOG.error(Throwables.getStackTraceAsString(throwable))
            })
        } else {
            AddDeviceDialogs.showUserNewAppDialog(context, product)
        }
        return null
    }

    private fun startup(context: Context, product: Product, router: RouterConfig?) {
        // A null router or a missing startupPath only logs a warning, and no page opens.
        val path: String = router?.startupPath ?: run {
            LOG.warn("invalid startupPath")
            return
        }
        // Always typed ADD_DEVICE here, whatever FlowType was used to load the router.
        val flowConfig = FlowConfig(FlowType.ADD_DEVICE).withProduct(product).withRouter(router)
        RoutingAction.OPEN_PATH.perform(context, flowConfig, path)
    }

    @JvmStatic
    fun startAddDeviceFlow(context: Context, flow: FlowConfig, serialNumber: String?) {
        // Written in the background task and read in the error consumer, so a failure after an
        // incompatible product was found shows the new-app dialog instead of the error toast.
        val isCompatible = ObservableBoolean(true)
        // The dialog's callback finishes ScanDeviceIDActivity when that is the host, so the
        // scanner does not stay open behind it.
        val showUserNewAppDialog = {
            AddDeviceDialogs.showUserNewAppDialog(context, flow.product!!) {
                if (context is ScanDeviceIDActivity) {
                    context.finish()
                }
            }
        }
        val product = flow.product
        // A product already on the flow is checked up front, before any background work starts.
        if (product != null && !product.isCompatibleWithApp()) {
            showUserNewAppDialog()
            return
        }
        RxJavaUtils.subscribeOnIO<FlowConfig>({
            // Product resolution order: match by serial prefix, then the flow's own product, then
            // the first configured product. A serial under four characters throws here.
            val resolvedProduct = loadProductInfo(context, serialNumber) ?: flow.product ?: getAnyProductInfo(context)
            val type = flow.productName
            val resolvedModel = resolvedProduct.model
            LOG.debug("s/n:{}, product:{} <- {}", serialNumber, resolvedModel, type)

            // For an incompatible resolved product, a router pointing at the DeviceInfo page is
            // attached and no page config is loaded. The flow is still returned as a success.
            if (!resolvedProduct.isCompatibleWithApp()) {
                flow.withSerialNumber(serialNumber).withProduct(resolvedProduct)
                        .withRouter(RouterConfig().apply {
                            firstRouter = "@router(/AddDeviceV3/DeviceInfo)"
                        })
                isCompatible.set(false)
                return@subscribeOnIO flow
            }
            // The existing router is reused only when it belongs to the same model. For example,
            // with productName "X1", resolved model "X1" and a router already set, nothing is
            // reloaded. A "-" productName always forces a reload.
            val router = if (type == resolvedModel && type != "-" && flow.router != null) {
                null
            } else {
                loadRouterConfig(context, resolvedProduct, FlowType.ADD_DEVICE)
            }

            LOG.debug("router:{} <- {}", router, flow.router)

            // loadPageConfig runs here in the background, so the success consumer can read
            // pageConfig without more I/O.
            flow.withSerialNumber(serialNumber).withProduct(resolvedProduct).withRouter(router ?: flow.router)
                    .loadPageConfig(context)
            flow
        }, Consumer {
            // Errors while reading the success target are logged and treated like an empty target.
            val path: String? = try {
                flow.pageConfig?.status?.successTarget
            } catch (e: Exception) {
                LOG.error("sn:{}, e:{}", serialNumber, Throwables.getStackTraceAsString(e))
                null
            }

            // A missing target falls back to the DeviceInfo route, so the flow always navigates
            // somewhere.
            val next = if (TextUtils.isEmpty(path)) {
                LOG.warn("redirect to: {}", "@router(/AddDeviceV3/DeviceInfo)")
                "@router(/AddDeviceV3/DeviceInfo)"
            } else {
                path
            }
            // it is the same FlowConfig instance that was filled in the background task.
            performAction(context, it, next)
        }, Consumer {
            // Errors reach here from product lookup, router loading or page-config loading.
            if (!isCompatible.get()) {
                showUserNewAppDialog()
            } else {
                Toast.makeText(context, "配置未能正常加载: ${Throwables.getStackTraceAsString(it)}".trimIndent(),
                        Toast.LENGTH_LONG).show()
                LOG.error("s/n:{}, e:{}", serialNumber, Throwables.getStackTraceAsString(it))
            }
        })
    }

    @JvmStatic
    fun startOfflineWiFiConfigFlow(context: NvActivityTpl, serialNumber: String?, title: String?): Disposable {
        // The progress dialog is created up front so both the success and error callbacks can
        // dismiss it.
        val progress = NVDialogFragment.newProgressDialog(context)
        trackEvent(context, LOG, String.format("%s(%s)", title, serialNumber))

        return RxJavaUtils.subscribeOnIO<FlowConfig>({
            // An unknown serial falls back to the first configured product instead of failing.
            val product = loadProductInfo(context, serialNumber) ?: getAnyProductInfo(context)
            val router = loadRouterConfig(context, product, FlowType.WIFI_CONFIG)
            FlowConfig(FlowType.WIFI_CONFIG).withSerialNumber(serialNumber).withProduct(product).withRouter(router)
        }, Consumer {
            // The extra callback shows the progress dialog under a fixed tag, and the callbacks
            // after it dismiss it.
            progress.show(context, "wifi-config-loading")
        }, Consumer {
            NVDialogFragment.dismissDialog(context, progress)
            // The dialog is dismissed before this check, so a missing startupPath leaves no
            // progress showing and only logs.
            val path = it.router?.startupPath ?: run {
                LOG.error("Invalid startupPath")
                return@Consumer
            }

            RoutingAction.OPEN_PATH.perform(context, it, path)
        }, Consumer {
            NVDialogFragment.dismissDialog(context, progress)
            LOG.error(Throwables.getStackTraceAsString(it))
        })
    }

    @JvmStatic
    fun showWiFiConfiguration(context: Context, flow: FlowConfig) {
        // Follows the same pattern as the success step of startAddDeviceFlow, but the fallback is
        // the WiFiConfiguration route.
        val path: String? = try {
            flow.pageConfig?.status?.successTarget
        } catch (e: Exception) {
            LOG.error("sn:{}, e:{}", flow.serialNumber, Throwables.getStackTraceAsString(e))
            null
        }
        val next = if (TextUtils.isEmpty(path)) {
            LOG.warn("redirect to: {}", "@router(/AddDeviceV3/WiFiConfiguration)")
            "@router(/AddDeviceV3/WiFiConfiguration)"
        } else {
            path
        }

        performAction(context, flow, next)
    }

    fun performActionSafely(context: Context, flow: FlowConfig?, path: String?) {
        // Unlike performAction, this also ignores a null flow and an empty path.
        if (flow == null || TextUtils.isEmpty(path)) {
            return
        }
        performAction(context, flow, path)
    }

    @JvmStatic
    fun performAction(context: Context, flow: FlowConfig?, path: String?) {
        // Only a null path is rejected here. An empty path and a null flow still go to
        // RoutingAction.parse.
        path ?: return
        // The action type is derived from the path string, and perform receives the full path
        // again.
        val action = RoutingAction.parse(path)
        action.perform(context, flow, path)
    }

    @JvmStatic
    fun fillTemplate(context: Context, model: AddDeviceUiModel, flow: FlowConfig,
                     positiveBtn: View, negativeBtn: View,
                     hook: ((PageConfig) -> Unit)? = null,
                     h: ((String, String) -> Unit)? = null) {
        // Without a page config nothing is tracked or bound, and degreeOfCompletion is left
        // unchanged.
        val config: PageConfig = flow.loadPageConfig(context) ?: run {
            LOG.warn("page config is null")
            return
        }
        // The hook runs before the title and buttons are applied, so changes it makes to the
        // config are reflected in them.
        hook?.invoke(config)

        val sn = flow.serialNumber
        val rawFootprint = config.title ?: flow.footprint
        // The page title is preferred over the flow footprint. Any value starting with "file" is
        // tracked as "Help.Document" instead of the raw value.
        val footprint = if (rawFootprint != null && rawFootprint.startsWith("file")) "Help.Document" else rawFootprint
        trackEvent(context, LOG, "Page:$footprint, s/n:$sn, type:${flow.productName}")

        configTitle(config, model)
        configButtons(config, model, positiveBtn, negativeBtn, h)
        // progress of the add flow, judged by the hosting page
        flow.degreeOfCompletion = (when (context) {
            is SmartLinkActivity -> 80
            is ConnectRouterActivity -> 99
            is OfflineConfigActivity, is DeviceBindingActivity -> 100
            else -> 1
        })
    }

    @JvmStatic
    fun setupShowCase(binding: ActivityAddDeviceShowCaseBinding, flow: FlowConfig,
                      resHandler: ((IntArray, IntArray?) -> Unit)? = null,
                      h: ((String, String) -> Unit)? = null) {
        // This reads pageConfig as already loaded and never calls loadPageConfig, so with a null
        // page it only clears the video flag.
        val page = flow.pageConfig
        val context: Context = RxUtils.getContext(binding)
        val media = page?.media
        val hasVideo = media != null && !TextUtils.isEmpty(media.video)
        // The binding's model may be absent, in which case the flag is simply not set.
        binding.model?.hasVideo?.set(hasVideo)

        setupMediaParams(context, page, media, binding.image, binding.videoView,
                binding.btnPlay, resHandler, h)
        setupGuideParams(context, page?.guide, binding.tips, binding.textLink)
    }

    private fun setupMediaParams(context: Context, page: PageConfig?, media: MediaParams?, imageView: ImageView?,
                                 videoView: VideoView?, btnPlay: View?, resHandler: ((IntArray, IntArray?) -> Unit)? = null,
                                 h: ((String, String) -> Unit)? = null) {
        media ?: return

        // An animation is used only when no still image is configured.
        if (TextUtils.isEmpty(media.image) && media.animation != null) {
            // A null imageView skips the animation without error.
            media.animation?.let { Animator(imageView ?: return@let, it, resHandler) }
        } else {
            if (imageView != null) {
                try {
                    // The image is set at once and again after the activity resumes. A context
                    // that is not an NvActivityTpl throws on the cast, and the catch then sets the
                    // image once.
                    RxUtils.setImageResource(imageView, media.image)
                    RxJavaUtils.runOnUiThreadAfterResumed(context as NvActivityTpl) {
                        RxUtils.setImageResource(imageView, media.image)
                        // A null imageWidth counts as -1, so FIT_START applies only when the width
                        // is exactly 1.
                        if ((media.imageWidth ?: -1f) == 1f) {
                            imageView.scaleType = ImageView.ScaleType.FIT_START
                        }
                    }
                } catch (e: Exception) {
                    RxUtils.setImageResource(imageView, media.image)
                }
            }

            // The resolutions are measured in the background task, and resHandler is invoked from
            // that task. Video size is read only for non-empty URIs not starting with "http", so
            // remote videos pass null.
            RxJavaUtils.subscribeOnIO<Boolean>({
                val imageResolutions = BitmapUtils.getImageResolutions(context, RxUtils.getImageResource(context, media.image))
                val videoResolutions = if (!TextUtils.isEmpty(media.videoUriPath) && media.videoUriPath?.startsWith("http") != true)
                    NvMediaUtils.getVideoResolution(context, Uri.parse(media.videoUriPath)) else null
                resHandler?.invoke(imageResolutions!!, videoResolutions)
                true
            })
        }

        // Video visibility is decided separately from the image-or-animation branch above.
        val hasVideo = !TextUtils.isEmpty(media.video)
        videoView?.visibility = if (hasVideo) View.VISIBLE else View.GONE
        btnPlay?.run {
            visibility = if (hasVideo) View.VISIBLE else View.GONE

            // The play click is bound only when a video URI exists. With no page, the footprint
            // becomes "---@playVideo".
            media.videoUriPath?.apply {
                val footprint = String.format("%s@playVideo", if (page == null) "---" else page.title)
                bindButtonAction(this@run, footprint, media.videoUriPath, h)
            }
        }
    }

    private fun setupGuideParams(context: Context, guide: GuideParams?, tips: TextView?, textLink: TextView?) {
        guide ?: return
        // Each flag is true only for a non-null, non-empty string.
        val hasTips = TextUtils.isEmpty(guide.tips).not()
        val hasLinkText = TextUtils.isEmpty(guide.linkText).not()
        val hasExternalUrl = TextUtils.isEmpty(guide.externalUrl).not()

        tips?.run {
            visibility = if (hasTips) View.VISIBLE else View.GONE
            // The text is set even when hidden, which clears any stale tip when tips is null.
            text = guide.tips
        }

        textLink?.run {
            // An empty linkText falls back to the localized instruction-video label.
            text = if (hasLinkText) guide.linkText else
                context.getString(R.string.AddDevice_Text_PlayAddDeviceInstructionVideo)

            // The link is shown and clickable only with an external URL, and its click routes with
            // a null flow.
            visibility = if (hasExternalUrl) View.VISIBLE else View.GONE

            if (hasExternalUrl) {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(object : ClickDelegate() {
                    override fun performClick(v: View) {
                        performAction(context, null, guide.externalUrl)
                    }
                })
            }
        }
    }

    @JvmStatic
    fun setupShowCaseLite(binding: ActivityAddDeviceShowCaseLiteBinding, flow: FlowConfig?,
                          resHandler: ((IntArray, IntArray?) -> Unit)? = null) {
        val page: PageConfig? = flow?.pageConfig
        val context: Context = RxUtils.getContext(binding)
        val media: MediaParams? = page?.media
        val guide: GuideParams? = page?.guide

        // The lite layout has no video view or play button, and it passes no page or click
        // handler, so only the image or animation and the guide are bound.
        setupMediaParams(context, null, media, binding.image, null,
                null, resHandler, null)
        setupGuideParams(context, guide, binding.tips, binding.textLink)
    }

    @JvmStatic
    fun showDialog(activity: NvActivityTpl?, flow: FlowConfig?, dialogName: String?) {
        // The footprint is used only in logs, as "-" when there is no flow.
        val footprint: String? = if (flow == null) "-" else flow.footprint
        LOG.debug("footprint:{}, dialog:{}", footprint, dialogName)

        try {
            // Errors from the dialog lookup or from building it are logged and swallowed.
            val dialog = flow?.pageConfig?.getDialog(dialogName)
            showDialog(activity, flow, dialog)
        } catch (e: Exception) {
            LOG.error("footprint:{}, error:{}", footprint, Throwables.getStackTraceAsString(e))
        }
    }

    private fun showDialog(activity: NvActivityTpl?, flow: FlowConfig?, dialog: Dialog?) {
        // If any of the three is missing, only a warning is logged and nothing is shown.
        if (activity == null || flow == null || dialog == null) {
            LOG.warn("activity:{}, flow:{}, dialog:{}", activity, flow, dialog)
            return
        }
        val title = RxUtils.getString(activity, dialog.title)
        val content = RxUtils.getString(activity, dialog.content)
        val positive = RxUtils.getString(activity, dialog.positive)
        val negative = RxUtils.getString(activity, dialog.negative)
        // A result of 0 means no drawable was found under imageName, which selects the animation
        // or text-only variants below.
        val imgResId = Rx.drawable.getId(activity, dialog.imageName)
        LOG.debug("imagePreparedListener: img={}, animation={}", imgResId, dialog.animation)
        // Three variants: text with a title, an animated image without a title, or a static image
        // without a title.
        val imgDialog = if (imgResId == 0) {
            if (dialog.animation == null) {
                NVDialogFragment.create(DialogConfig(activity, title = title, message = content))
            } else {
                NVDialogFragment.create(DialogConfig(activity, message = content, imagePreparedListener = { image: ImageView ->
                    dialog.animation?.run {
                        Animator(image, this) { imgRes: IntArray, _ ->
                            image.run {
                                scaleType = ImageView.ScaleType.FIT_CENTER
                                val w = activity.resources.getDimensionPixelSize(
                                        com.melsatra.android.view.R.dimen.dialog_image_width)
                                // Height keeps the frame's aspect ratio at the dialog's fixed
                                // width. For example, a 400x300 frame with w=600 gives
                                // h=300*600/400=450. maxOf prevents division by zero.
                                val width = maxOf(imgRes[0], 1)
                                val height = maxOf(imgRes[1], 1)
                                val h = (height * w) / width
                                layoutParams.width = w
                                layoutParams.height = h
                            }
                        }
                    }
                }))
            }
        } else {
            NVDialogFragment.create(DialogConfig(activity, message = content, imageId = imgResId))
        }

        // With no negative label there is a single positive button. Otherwise the negative button
        // is added first, then the positive.
        if (TextUtils.isEmpty(dialog.negative)) {
            imgDialog.addButton(positive,
                    onButtonClick = { _, _, _ -> performAction(activity, flow, dialog.positiveAction) })
        } else {
            imgDialog.addButton(negative, onButtonClick = { _, _, _ -> performAction(activity, flow, dialog.negativeAction) })
                    .addButton(positive, onButtonClick = { _, _, _ -> performAction(activity, flow, dialog.positiveAction) })
        }

        // The dialog name is used as the fragment tag.
        imgDialog.show(activity, dialog.name)
    }

    @JvmStatic
    fun getFloat(data: Bundle?, key: String?, defaultValue: Float): Float {
        data ?: return defaultValue
        val value = try {
            // A missing or null value returns defaultValue directly, skipping the debug log below.
            val raw = data[key] ?: return defaultValue

            when (raw) {
                is String -> raw.toFloat()
                is Number -> raw.toFloat()
                else -> raw as Float
            }
        } catch (e: Exception) {
            LOG.error("key:{}, err:{}", key, Throwables.getStackTraceAsString(e))
            defaultValue
        }
        LOG.debug("key:$key, val:$value, defaultVal:$defaultValue")
        return value
    }

    @JvmStatic
    fun getBoolean(data: Bundle?, key: String?, defaultValue: Boolean): Boolean {
        data ?: return defaultValue
        val value = try {
            val raw = data[key] ?: return defaultValue
            when (raw) {
                is String -> raw.toBoolean()
                else -> raw as Boolean
            }
        } catch (e: Exception) {
            LOG.error("key:{}, err:{}", key, Throwables.getStackTraceAsString(e))
            defaultValue
        }
        LOG.debug("key:$key, val:$value, defaultVal:$defaultValue")
        return value
    }

    /**
     * A null title keeps whatever title the model already shows.
     */
    private fun configTitle(page: PageConfig, model: AddDeviceUiModel) {
        page.title?.apply { model.updateTitle(this) }
        // The close button is visible unless the page hides it.
        model.titleCloseVisible.set(page.isTitleCloseBtnHidden.not())
    }

    private fun configButtons(page: PageConfig, model: AddDeviceUiModel,
                              vp: View, vn: View, h: ((String, String) -> Unit)? = null) {
        // A page without buttons hides the whole bottom bar and binds no clicks.
        with(page.buttons) {
            if (this == null) {
                model.bottomBarVisible.set(false)
                return
            }
            with(model) {
                configButton(positiveBtnText, positiveBtnVisible, positive)
                configButton(negativeBtnText, negativeBtnVisible, negative)
                // bindButtonAction checks the view's current visibility, not the model flag set
                // just above.
                bindButtonAction(vp, positive, positiveAction, h)
                bindButtonAction(vn, negative, negativeAction, h)
            }
        }
    }

    private fun configButton(text: ObservableField<String>, visible: ObservableBoolean, content: String?) {
        // A null or empty label hides the button. A null label also leaves the previous text in
        // place.
        visible.set(content != null && content != "")
        content ?: return
        text.set(content)
    }

    private fun bindButtonAction(v: View, source: String?, action: String?,
                                 h: ((String, String) -> Unit)? = null) {
        // Hidden views and empty or missing source or action strings get no listener, and any
        // existing listener is kept.
        if (v.visibility != View.VISIBLE ||
            source == null || action == null ||
            source == "" || action == "") {
            return
        }

        // A null handler clears the listener. The handler is called with the action first and the
        // source second.
        v.setOnClickListener(if (h == null) null else object : ClickDelegate() {
            override fun performClick(v: View) {
                trackEvent(v.context, LOG, "onClick: source:$source, action:$action")
                h.invoke(action, source)
            }
        })
    }

    @JvmStatic
    fun showHomePageAndRefresh(context: Context?, terminateTheAddFlow: Boolean) {
        // The terminate broadcast is sent before navigating, and only when a context is available.
        if (terminateTheAddFlow && context != null) {
            terminateTheAddFlow(context)
        }
        showHomePageAndRefresh()
    }

    @JvmStatic
    fun showHomePageAndRefresh() {
        // Opens the home route with a flag asking it to refresh the device list.
        Router.with("/home/root")
                .withBoolean("HomeActivityRefreshDeviceList", true)
                .navigation()
    }

    @JvmStatic
    fun showSupport(context: Context?, source: String? = null) {
        // source may be null and is passed through unchanged.
        Router.with("/menu/support")
                .withString("AddDevicePreTitle", source)
                .navigation()
    }

    fun getLocalLanguage(context: Context): String {
        val language: String? = AndroidLocalUtils.getLanguage(context, null)
        // For example, "de" is returned unchanged, while an unlisted language or a null one gives
        // "".
        if (!language.isNullOrEmpty() && LANGUAGES_SUPPORTED_BY_VOICE_REMINDER.contains(language)) {
            return language
        }
        return ""
    }

    @JvmStatic
    fun generateQRCode(context: Context, flow: FlowConfig, image: ImageView, dimenId: Int) {
        // The dimension is converted to pixels and used for both sides, so the QR bitmap is
        // square.
        val edgeSize = image.resources.getDimensionPixelSize(dimenId)
        RxJavaUtils.subscribeOnIO<Bitmap>(
                {
                    val pwd = flow.model?.wifiPassword
                    // The QR content combines the flow's SSID, its password and the supported
                    // language code. Both may be null when the flow has no model.
                    QRCodeUtils.generateBitmap(QRCodeUtils.getWiFiConfigMessage(flow.model?.wifiSSID, pwd, getLocalLanguage(context)), edgeSize, edgeSize)
                },
                Consumer { bitmap ->
                    image.run {
                        setImageBitmap(bitmap)
                        // The background is cleared once the bitmap is shown.
                        background = null
                    }
                },
                Consumer {
                    // The null logger means the visitor cache writes no debug line for this event.
                    trackEvent(context, null, "Failed to generate QRCode, edge=$edgeSize")
                    LOG.error(Throwables.getStackTraceAsString(it))
                })
    }

    fun showDeviceOfflineDocuments(context: Context, serialNumber: String?, title: String?) {
        trackEvent(context, LOG, "Dialog:$title($serialNumber)")
        // A HELP_DOCS flow with a fixed "Offline/Offline" footprint, opened by the HELP action
        // with "Offline" as its path.
        val flow = FlowConfig(FlowType.HELP_DOCS)
                .withFootprint("Offline/Offline")
                .withSerialNumber(serialNumber)
        RoutingAction.HELP.perform(context, flow, "Offline")
    }

    fun trackEvent(context: Context, logger: Logger?, event: String) {
        EventTracker.track(context, event)
        // Chat state is read on every call. Missing providers or chat state count as not chatting.
        visitorPathCache.update(logger, event, Chat.INSTANCE.providers()?.chatProvider()?.getChatState()?.isChatting == true) {
            trackVisitorPath(it)
        }
    }

    class VisitorPathCache {
        companion object {
            /**
             * Limit on buffered paths while no chat is active.
             */
            private const val MAX_PATH_COUNT = 60
        }

        /**
         * Changed only by sendList, so update detects the switch from not chatting to chatting
         * exactly once per flush.
         */
        private var wasChatting: Boolean = false
        private val visitorPathList = LinkedList<VisitorPath>()
        /**
         * The event text is the path title. The second value holds the formatted time followed by
         * the raw milliseconds in parentheses.
         */
        private fun createVisitorPath(title: String): VisitorPath = System.currentTimeMillis().let {
            VisitorPath.create(title, "${NvDateTimeUtils.getDateTimeString(null, it)}($it)")
        }

        fun update(logger: Logger?, event: String, chatting: Boolean, eventHandler: (VisitorPath) -> Unit) {
            logger?.debug("chatting=$chatting, evt=$event, size=${visitorPathList.size}")

            synchronized(visitorPathList) {
                // On the switch into chatting, the buffered history is flushed first, so the chat
                // receives older events before the current one.
                if (wasChatting.not() && chatting) {
                    sendList(chatting, eventHandler)
                }

                val path = createVisitorPath(event)
                // While chatting, each event is forwarded at once and nothing is buffered.
                if (chatting) {
                    eventHandler.invoke(path)
                } else {
                    // drop the older half once the cache is full
                    if (visitorPathList.size >= MAX_PATH_COUNT) {
                        // The inclusive range 0..30 removes 31 entries, so a full buffer of 60
                        // drops to 29 and then holds 30 after the add.
                        for (i in 0..MAX_PATH_COUNT / 2) {
                            visitorPathList.removeFirst()
                        }
                    }
                    visitorPathList.add(path)
                }
            }
        }

        fun sendList(chatting: Boolean, eventHandler: (VisitorPath) -> Unit) {
            // The list is copied before the handler runs, then cleared, and wasChatting takes the
            // argument.
            val cache = ArrayList(visitorPathList)
            LOG.debug("wasChatting: $wasChatting, chatting: $chatting, visitorPathList:${visitorPathList.size}")
            cache.forEach { eventHandler.invoke(it!!) }
            visitorPathList.clear()
            wasChatting = chatting
        }
    }

    fun sendVisitorPathList() {
        // Flushes with chatting=true, so the next update that reports chatting does not flush
        // again.
        visitorPathCache.sendList(true) { trackVisitorPath(it) }
    }

    fun selectProduct(context: Context, snPrefix: String, callback: (product: Product?) -> Unit) {
        // Only the first call loads the config, and its callback runs inside the background task.
        // If loading returns null, the callback is never invoked.
        if (products == null) {
            RxJavaUtils.subscribeOnIO<ProductConfig>({
                loadProductConfig(context)?.also {
                    products = it
                    callback.invoke(it.select(snPrefix))
                }
            })
        } else {
            callback.invoke(products?.select(snPrefix))
        }
    }

    fun getDeviceDefaultName(context: Context?, device: NVLocalDeviceNode?, callback: (String) -> Unit) {
        // A missing device yields an empty name.
        device ?: return callback("")
        val serialNumber = device.serialNumber
        val deviceName = device.deviceName
        // For a serial that is not 16 digits, the device's own name is returned as is.
        if (!isValidSerialNumber(serialNumber)) return callback(deviceName!!)
        // A real name that differs from the serial is kept. An empty name or one equal to the
        // serial falls through to generation.
        if (!TextUtils.isEmpty(deviceName) && deviceName != serialNumber) return callback(deviceName!!)
        context ?: return callback("")
        // For example, serial "1234567890123456" looks up prefix "1234" and yields the product's
        // localized name, a space and "3456".
        getSnPrefix(serialNumber!!).also {
            selectProduct(context, it) { product ->
                val pid = product?.nameLocalizedKey ?: product?.name
                // When no text is found, the generated name starts with just a space.
                var newName = RxUtils.getString(context, pid) ?: ""
                newName += " "
                newName += serialNumber.substring(serialNumber.length - 4)
                callback.invoke(newName)
            }
        }
    }

    internal fun trackVisitorPath(path: VisitorPath) {
        // When chat providers are unavailable, the path is dropped.
        Chat.INSTANCE.providers()?.profileProvider()?.trackVisitorPath(path, null)
    }
}
