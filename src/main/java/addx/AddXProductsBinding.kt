/*
 * Opens the AddX add-device window when a category or product model belongs to AddX. It returns
 * false otherwise, so other handling can proceed. The category path opens the window keyed by
 * category, and the product path keys it by model.
 */
package addx

import android.content.Context
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.product.Category
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.config.product.ProductConfig
import com.melsatra.client.ui.device.add.router.AddXProductsBinder
import com.melsatra.client.utils.getJavaSimpleName

internal class AddXProductsBinding : AddXProductsBinder {
    /**
     * Returns true only after opening the window. This happens when the category is AddX and the
     * config has either no products of that category or exactly one with an AddX model.
     */
    override fun bindAddXProducts(context: Context, config: ProductConfig, category: Category): Boolean {
        val cat = category.category
        if (!AddXUtils.isAddxProdCategory(cat)) {
            return false
        }
        val prods = config.products?.filter {
            it.category == cat
        }
        // Since && binds tighter than ||, two matching products give false even when both models
        // are AddX.
        if (prods.isNullOrEmpty() || prods.size == 1 && AddXUtils.isAddxProdModel(prods[0].model)) {
            AddXUtils.LOG.debug("try startAddXProductsBindingFlow: ${cat}, ctx:${context.getJavaSimpleName()}")
            AddXUtils.showAddDeviceWindow(context, cat!!)
            return true
        } else {
            return false
        }
    }

    override fun bindAddXProduct(context: Context, product: Product, type: FlowType): Boolean {
        val model = product.model
        // Returns whatever isAddxProdModel returns; the lambda passed to it opens the window keyed
        // by model.
        return AddXUtils.isAddxProdModel(model) {
            AddXUtils.showAddDeviceWindow(context, model!!)
        }
    }

}
