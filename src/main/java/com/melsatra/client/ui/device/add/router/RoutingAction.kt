/*
 * Parses action strings of the form tag(argument) and performs each kind as its own enum constant:
 * navigating to a router path, showing a dialog, calling an annotated method on the context, or
 * opening help, instruction or docs pages. A caller first picks the constant with parse, which
 * tests each one's start and end tags, and then calls perform. perform strips the tags and hands
 * only the argument to performImpl. Most branches pass the FlowConfig on to the next screen under
 * PARAM_FLOW_CONFIG, creating one when none was given.
 */
package com.melsatra.client.ui.device.add.router

import android.content.Context
import android.text.TextUtils
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.router.Router
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.ui.device.add.stats.TrackKey
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.reflect.Method
import java.util.Locale

//
// @router(/1/2/3)
// @dialog(dialogname)
// @help({alias})
//
enum class RoutingAction(val startTag : String, val endTag : String) {
    /**
     * The argument is first transformed for the flow's product. An empty result stops the action,
     * even for the /Support and /SystemWiFiSettings special cases checked below.
     */
    OPEN_PATH("@router(", ")") {
        override fun performImpl(context: Context, flow: FlowConfig?, action: String) {
            if (flow == null) return
            val model = flow.productName
            val path = RouterPathUtils.transform(model, action)
            if (TextUtils.isEmpty(path)) {
                LOG.warn("failed to transform url: model:{}, target:{}", model, action)
                return
            }
            if (action == "/Support") {
                AddDeviceUtils.showSupport(context, flow.pageConfig?.title ?: "")
                return
            }
            if (action == "/SystemWiFiSettings") {
                IntentUtils.showSystemWiFiSetting(context)
                return
            }

            // The footprint is recorded on the flow before navigation, so the target screen
            // receives the updated config.
            flow.withFootprint(action)
            val trace = TrackKey.keyOfRouterPath(action)
            val title = flow.pageConfig?.title ?: ""
            LOG.debug("transform url:$action -> $path, model:$model, trace:$trace, title:$title")
            Router.with(path!!).withParcelable(PARAM_FLOW_CONFIG, flow)
                    .navigation()
            // Tracking happens only when TrackKey maps this path to a non-empty key; otherwise
            // navigation still happens but nothing is tracked.
            if (trace.isNotEmpty()) {
                EventTracker.track(context, TrackEvent(trace, title))
            }
        }
    },
    OPEN_DIALOG("@dialog(", ")") {
        override fun performImpl(context: Context, flow: FlowConfig?, action: String) {
            if (flow == null) return
            val model = flow.productName
            // The dialog is shown only from an NvActivityTpl with a non-empty dialog name; any
            // other context only logs a warning.
            if (TextUtils.isEmpty(action) || context !is NvActivityTpl) {
                LOG.warn("invalid params: model:{}, dlg.name:{}, context:{}", model, action, context.javaClass.simpleName)
                return
            }
            AddDeviceUtils.showDialog(context, flow, action)
        }
    },
    INVOKE_METHOD("@selector(", ")") {
        override fun performImpl(context: Context, flow: FlowConfig?, action: String) {
            val methodName = format(action)
            val clsName = context.javaClass.simpleName
            try {
                // Declared methods (including private ones, this class only) are searched before
                // public inherited ones, so a match on the class itself wins.
                var targetMethod = getMatchedMethod(context.javaClass.declaredMethods, methodName)
                if (targetMethod == null) {
                    targetMethod = getMatchedMethod(context.javaClass.methods, methodName)
                }
                // A missing match makes this dereference fail; that failure, like any invocation
                // error, is caught below and rethrown as UnsupportedOperationException.
                targetMethod!!.invoke(context)
            } catch (e: Exception) {
                LOG.error("cls:{}, act:{}, err:{}", clsName, action, Throwables.getStackTraceAsString(e))
                throw UnsupportedOperationException(String.format("Method not found: instance:%s, action:%s", clsName, action))
            }
        }

        private fun getMatchedMethod(methods: Array<Method>?, method: String) : Method? {
            if (methods == null || methods.isEmpty() || TextUtils.isEmpty(method)) return null
            for(md in methods) {
                // Accessibility is switched on for each scanned method, so private annotated
                // methods can be invoked.
                md.isAccessible = true
                val annotation = md.getAnnotation(MagicMethod::class.java) ?: continue
                val annotationStr = annotation.value
                if (!TextUtils.isEmpty(annotationStr) && method == annotationStr) {
                    return md
                }
            }
            return null
        }
    },
    HELP("@help(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, action: String) {
            var productName : String? = null
            val specialHelps : List<String> = RouterPathUtils.specialHelpsDirs
            // A name listed in specialHelpsDirs is used directly as the help path; otherwise the
            // flow's product name is used, and with neither the action does nothing.
            if (!TextUtils.isEmpty(action) && specialHelps.contains(action)) {
                productName = action
            } else if (flowConfig != null) {
                productName = flowConfig.productName
            }
            if (productName == null) {
                return
            }
            val name = String.format("%s", format(action))
            // For example, product "X" yields "ui/helps/index.html?path=X", which RxUtils resolves
            // together with the file name.
            val url = String.format(Locale.ENGLISH, "%s?path=%s", "ui/helps/index.html", productName)
            val target = RxUtils.getAssetUrl(url, name)
            // Without a caller flow, a fresh HELP_DOCS flow is created so the help screen still
            // receives a config.
            val flow = flowConfig ?: FlowConfig(FlowType.HELP_DOCS)
            flow.withFootprint("Help.Document").withHelpFootprint(target)
            LOG.debug("dir:{}, model:{}, file:{}, url:{}", url, productName, name, target)
            Router.with("/AddDeviceV3/HelpDocument")
                    .withParcelable(PARAM_FLOW_CONFIG, flow)
                    .navigation()
        }
    },
    INSTRUCTIONS("@instructions(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, action: String) {
            val flow = flowConfig ?: FlowConfig(FlowType.INSTRUCTIONS)
            val name = String.format("%s", format(action))
            // The instruction page address ends in "#", so the file name is attached as a
            // fragment-style suffix by getAssetUrl.
            val dir = String.format(Locale.ENGLISH, "%s#", "ui/instructions/index.html")
            val url = RxUtils.getAssetUrl(dir, name)
            flow.withFootprint("Instructions.Document")
            flow.withHelpFootprint(url)
            LOG.debug("dir:{}, target:{}, file:{}, url:{}", dir, action, name, url)
            Router.with("/AddDeviceV3/HelpDocument")
                    .withParcelable(PARAM_FLOW_CONFIG, flow)
                    .navigation()
        }
    },
    /**
     * Unlike HELP and INSTRUCTIONS, the page address comes entirely from DocsPath.parseUrl for the
     * stripped name.
     */
    DOCS("@docs(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, target: String) {
            val flow = flowConfig ?: FlowConfig(FlowType.HELP_DOCS)
            val name = String.format("%s", format(target))
            val url = DocsPath.parseUrl(name)
            flow.withFootprint("Help.Document").withHelpFootprint(url)
            LOG.debug("target:{}, file:{}, url:{}", target, name, url)
            Router.with("/AddDeviceV3/HelpDocument")
                    .withParcelable(PARAM_FLOW_CONFIG, flow)
                    .navigation()
        }
    };

    /**
     * Logs the constant name, raw action, calling class, footprint and serial number, with "---"
     * standing in when there is no flow.
     */
    fun perform(context: Context, flow: FlowConfig?, action: String) {
        val clsName = format(action)
        val tag = context.javaClass.simpleName
        val fp = flow?.footprint ?: "---"
        val sn = flow?.serialNumber ?: "---"
        LOG.info("{}={} <- {}({}), s/n:{}", this.name, action, tag, fp, sn)
        // Only the stripped argument reaches performImpl, e.g. "@router(/1/2/3)" becomes "/1/2/3".
        performImpl(context, flow, clsName)
    }

    /**
     * Null or empty input never matches; an empty tag would accept any prefix or suffix, but every
     * constant here defines both tags.
     */
    fun matched(value: String): Boolean {
        val tag = value
        if (StringUtils.isNullOrEmpty(tag)) return false
        return (StringUtils.isNullOrEmpty(startTag) || tag.startsWith(startTag)) &&
                (StringUtils.isNullOrEmpty(endTag) || tag.endsWith(endTag))
    }

    fun format(value: String) : String {
        if (StringUtils.isNullOrEmpty(value)) return value
        return if (matched(value)) trim(value) else value
    }

    fun trim(value: String): String {
        val start = if (StringUtils.isNullOrEmpty(startTag)) 0 else startTag.length
        val end = if (StringUtils.isNullOrEmpty(endTag)) value.length else value.length - endTag.length
        return value.substring(start, end)
    }

    abstract fun performImpl(context: Context, flowConfig: FlowConfig?, target: String)

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("RoutingAction")
        const val PARAM_FLOW_CONFIG = "AddDeviceFlowConfig"
        const val PARAM_PREVIOUS_TITLE = "AddDevicePreTitle"
        const val PARAM_REFRESH_DEVICE_LIST = "HomeActivityRefreshDeviceList"

        // Constants are tested in declaration order and the first match is returned. A string
        // matching none throws UnsupportedOperationException instead of returning null.
        fun parse(value: String): RoutingAction {
            for (action in RoutingAction.values()) {
                if (action.matched(value)) {
                    return action
                }
            }
            throw UnsupportedOperationException("path: $value")
        }
    }
}
