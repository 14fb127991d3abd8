/*
 * Copies the ProductConfig and Category parcelables from a ProductsActivity intent into that
 * activity's config and selectedModel fields. A target of any other type throws
 * IllegalStateException.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.product.Category
import com.melsatra.client.ui.device.add.config.product.ProductConfig

class `ProductsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        /** 开始注入. Now start inject */
        val substitute: ProductsActivity = target as? ProductsActivity ?: throw IllegalStateException("The target that needs to be injected must be ProductsActivity, please check your code!")

        // An absent extra or a missing intent leaves the field as it was, so selectedModel stays
        // null and ProductsActivity then shows categories.
        substitute.intent?.getParcelableExtra<ProductConfig>("ProductsConfig")?.let {
            substitute.config = it
        }

        substitute.intent?.getParcelableExtra<Category>("CategoryModel")?.let {
            substitute.selectedModel = it
        }

    }

}
