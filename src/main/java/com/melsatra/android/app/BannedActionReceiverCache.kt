/*
 * Registry that decides which broadcast actions a receiver listens for and dispatches received
 * intents to handlers. Actions come from two sources: lambdas bound per action in handlerMap, and
 * BannedActionHandler objects in handlers. getFilter builds an IntentFilter from a fixed
 * force-logout action plus both sources. handleReceivedIntent tries the lambda for the action
 * first, then falls back to clearing the first valid handler with a matching action.
 */
package com.melsatra.android.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import java.util.LinkedList

object BannedActionReceiverCache {

    private val handlers = mutableListOf<BannedActionHandler>()
    /**
     * Holds one lambda per action, so binding the same action again replaces the earlier lambda.
     * Access is guarded by its own lock, unlike handlers.
     */
    private val handlerMap = mutableMapOf<String, (context: Context, intent: Intent, action: String)->Unit>()

    fun bind(action: String, h: (context: Context, intent: Intent, action: String)->Unit) : BannedActionReceiverCache {
        if(TextUtils.isEmpty(action)) return this
        synchronized(handlerMap) {
            handlerMap[action] = h
        }
        return this
    }

    fun add(vararg handlers: BannedActionHandler) : BannedActionReceiverCache {
        if(handlers.isEmpty()) return this
        return add(handlers.toList())
    }

    fun add(handlers: List<BannedActionHandler>?) : BannedActionReceiverCache {
        if(handlers.isNullOrEmpty()) return this
        handlers.forEach {
            // Handlers with an empty action, and ones already in the list by equals, are skipped.
            if(TextUtils.isEmpty(it.action)) return@forEach
            if(this.handlers.contains(it)) return@forEach
            this.handlers.add(it)
        }
        return this
    }

    fun check(activity: Activity?) {
        if(handlers.isEmpty()) return
        handlers.forEach { h->
            if(!BannedActionHandler.isValid(h)) return@forEach
            h.check(activity)
        }
    }

    fun handlerActions() : List<String> {
        val actions = LinkedList<String>()
        handlers.forEach { h->
            val action = h.action
            actions.add(action)
        }
        return actions
    }

    fun getFilter() : IntentFilter {
        val filter = IntentFilter().apply {
            addAction("com.melsatra.client.action.FORCE_LOGOUT")
        }
        synchronized(handlerMap) {
            handlerMap.keys.forEach { filter.addAction(it) }
        }
        handlers.forEach { h->
            if(!BannedActionHandler.isValid(h)) return@forEach
            filter.addAction(h.action)
        }
        return filter
    }

    @JvmStatic
    fun handleReceivedIntent(context: Context, intent: Intent, action: String) {
        synchronized(handlerMap) {
            handlerMap[action]?.let { handler->
                handler(context, intent, action)
                // A bound lambda ends dispatch, so handlers for the same action are not cleared.
                return
            }
        }
        for (h in handlers) {
            if(!BannedActionHandler.isValid(h)) continue
            if(action != h.action) continue
            // Only the first matching valid handler is cleared.
            h.clear()
            break
        }
    }
}
