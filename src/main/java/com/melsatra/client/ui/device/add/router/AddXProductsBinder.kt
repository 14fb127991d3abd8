/*
 * Declares two binding entry points: one for a category within a ProductConfig, and one for a
 * single Product under a FlowType. Each returns a Boolean result.
 */
package com.melsatra.client.ui.device.add.router

import android.content.Context
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.product.Category
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.config.product.ProductConfig

interface AddXProductsBinder {
    fun bindAddXProducts(context: Context, config: ProductConfig, category: Category): Boolean
    fun bindAddXProduct(context: Context, product: Product, flowType: FlowType): Boolean
}
