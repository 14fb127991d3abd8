/*
 * True when either the recommended app name or its download URL is null or empty.
 */
@file:JvmName("ProductKt")

package com.melsatra.client.ui.device.add.config.product

fun Product.isCompatibleWithApp(): Boolean {
    return recommendAppName.isNullOrEmpty() || recommendAppDownloadURL.isNullOrEmpty()
}
