/*
 * Each function gets the NvManagers instance from AppSdkManagersUtils.getManagers, which uses the
 * application context when context is null. It then picks one manager and runs the caller's lambda
 * with that manager as receiver, returning the lambda's result. Every function except pay turns a
 * null into an IllegalStateException.
 */
@file:JvmName("AppSdkManagersUtilsKt")

package com.melsatra.mynetvue4.api

import android.content.Context
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.CloudServiceManager
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.HistoryManager
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.service.rest.NVRestClient

/**
 * The elvis sits after api(), so the exception fires both when key() is null and when the lambda
 * itself returns null; the same holds for each throwing helper below.
 */
fun <T> keyManager(context: Context? = null, api: NVKeyManager.() -> T?): T {
    return AppSdkManagersUtils.getManagers(context).key()?.api() ?: throw IllegalStateException("KeyManager not exists, pls restart the app.")
}

fun <T> rest(context: Context? = null, api: NVRestClient.() -> T?): T {
    return AppSdkManagersUtils.getManagers(context).rest()?.api() ?: throw IllegalStateException("NVRestClient not exists, pls restart the app.")
}

fun <T> user(context: Context? = null, api: AccountManager.() -> T?): T {
    return AppSdkManagersUtils.getManagers(context).account()?.api() ?: throw IllegalStateException("UserManager not exists, pls restart the app.")
}

fun <T> service(context: Context? = null, api: CloudServiceManager.() -> T?): T {
    return AppSdkManagersUtils.getManagers(context).cloud()?.api() ?: throw IllegalStateException("CloudServiceManager not exists, pls restart the app.")
}

fun <T> device(context: Context? = null, api: DeviceManager.() -> T?): T {
    return AppSdkManagersUtils.getManagers(context).device()?.api() ?: throw IllegalStateException("DeviceManager not exists, pls restart the app.")
}

/**
 * aws and nodeManager give context no default, so callers must pass an argument, though null still
 * falls back to the application context.
 */
fun <T> aws(context: Context?, api: AmazonClientManager.() -> T?): T {
    return AppSdkManagersUtils.getManagers(context).aws()?.api() ?: throw IllegalStateException("AmazonClientManager not exists, pls restart the app.")
}

fun <T> nodeManager(context: Context?, api: DeviceNodeManager.() -> T?): T {
    return AppSdkManagersUtils.getManagers(context).node()?.api() ?: throw IllegalStateException("DeviceNodeManager not exists, pls restart the app.")
}

fun <T> history(context: Context? = null, api: HistoryManager.() -> T?): T {
    return AppSdkManagersUtils.getManagers(context).history()?.api() ?: throw IllegalStateException("HistoryManager not exists, pls restart the app.")
}

/**
 * Returns T? and never throws: a missing payment manager and a null lambda result both reach the
 * caller as null.
 */
fun <T> pay(context: Context? = null, api: PaymentManager.() -> T?): T? {
    return AppSdkManagersUtils.getManagers(context).pay()?.api()
}
