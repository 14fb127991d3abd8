/*
 * Forwards adapter item clicks to an optional action while dropping any click that comes within
 * 500 ms of the one before it. Each accepted click can be logged with the context, view and parent
 * resource names, and subclasses add text to that log line by overriding getExtraLog.
 */
package com.melsatra.android.view

import android.os.SystemClock
import android.view.View
import android.widget.AdapterView

import com.melsatra.client.utils.StringUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class ClickItemDelegate @JvmOverloads constructor(
    private val enableInternalLogging: Boolean = true,
    private val action: ((AdapterView<*>, View, Int, Long) -> Unit)? = null
): AdapterView.OnItemClickListener {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("ClickItemDelegate")
    }

    /**
     * Uptimes of the last two clicks; they start at zero, so the first click passes.
     */
    private val hits = LongArray(2)

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        System.arraycopy(hits, 1, hits, 0, hits.size - 1)
        hits[hits.size - 1] = SystemClock.uptimeMillis()
        // Example: clicks at 1000 and 1300 ms leave hits at [1000, 1300]; 1000 is not below 800,
        // so the second click is dropped.
        if (hits[0] < SystemClock.uptimeMillis() - 500) {
            if (enableInternalLogging) log(parent, view, position, id)
            action?.invoke(parent, view, position, id)
        }
    }

    private fun log(parent: AdapterView<*>, v: View, position: Int, id: Long) {
        val context = v.context
        val contextName = context.javaClass.simpleName
        val viewName = v.javaClass.simpleName

        val extraLog = getExtraLog()
        // A view without an id or resource name falls back to an empty name instead of failing the
        // click.
        val vId = try {
            context.resources.getResourceEntryName(v.id)
        } catch (e: Exception) {
            null
        }.let { if (StringUtils.isNullOrEmpty(it)) "" else it!! }
        val vText = ViewUtils.getViewText(v, vId)

        val parentId = try {
            context.resources.getResourceEntryName(parent.id)
        } catch (e: Exception) {
            ""
        }
        if(extraLog.isNullOrEmpty()) LOG.debug("performClick: ctx:{}, v({}):{}, parent:{}, pos:{}", contextName, vText, viewName, parentId, position)
        else LOG.debug("performClick: ctx:{}, v({}):{}, parent:{}, pos:{}, ext:{}", contextName, vText, viewName, parentId, position, extraLog)
    }

    protected open fun getExtraLog(): String? = null
}
