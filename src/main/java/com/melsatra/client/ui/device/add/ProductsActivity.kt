/*
 * Shows the add-device picker as one of two screens: all categories, or the products of one chosen
 * category. Each screen is a two-column grid when the config's categoriesView is "grid" and a
 * single-column list otherwise. onCreate picks a Presenter from selectedModel. update then loads
 * the ProductConfig on an IO thread and passes it to that presenter in the success callback. The
 * presenter builds its adapter on the first update and only feeds new data afterwards. A category
 * tap hands the category to AddDeviceUtils.showProducts, and a product tap starts the ADD_DEVICE
 * flow for that product.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Throwables
import com.melsatra.android.router.Router
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.product.Category
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.config.product.ProductConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceProductsBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.databinding.ItemAddDeviceCategoryBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAddDevicePageListItemBinding
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.Callable

class ProductsActivity : AddDeviceActivityTpl() {

    companion object {
        private val log: Logger = LoggerFactory.getLogger("ProductsActivity")
    }

    /**
     * Runs after the base init, so the bottom bar is already hidden when this init sets the
     * select-type title and hides the title back button.
     */
    class CategoryPresenter(binding: ActivityAddDeviceProductsBinding, private val pageModel: AddDeviceUiModel) :
            Presenter<Category>(binding, pageModel) {
        init {
            pageModel.updateTitle(RxUtils.getString(binding, R.string.AddDevice_Text_SelectDeviceType))
            pageModel.titleBackVisible.set(false)
        }

        /**
         * Presenter.update calls this only while the RecyclerView has no adapter. The grid branch
         * also replaces the title, so the title matches the chosen layout.
         */
        override fun createAdapter(config: ProductConfig): BindingRecyclerViewAdapter<*, Category> {
            val adapter: BindingRecyclerViewAdapter<*, Category>
            if (config.categoriesView == "grid") {
                pageModel.updateTitle(RxUtils.getString(binding, R.string.MIR_AddDevice_Text_Title))
                adapter = CategoryGridAdapter(config)
            } else {
                adapter = CategoryAdapter(config)
            }

            return adapter
        }

        /**
         * A config whose categories is null leaves the adapter's current data untouched.
         */
        override fun update(config: ProductConfig, adapter: BindingRecyclerViewAdapter<*, Category>) {
            config.categories?.let {
                adapter.update(it)
            }
        }

        override fun isCategoryPresenter(): Boolean = true
    }

    /**
     * model is the chosen category. A null model or a blank category name produces an empty
     * product list.
     */
    class ProductPresenter(binding: ActivityAddDeviceProductsBinding,
                           private val pageModel: AddDeviceUiModel,
                           val model: Category?) :
            Presenter<Product>(binding, pageModel) {

        init {
            pageModel.updateTitle(RxUtils.getString(binding, R.string.AddDevice_Text_SelectDevice))
        }

        override fun createAdapter(config: ProductConfig): BindingRecyclerViewAdapter<*, Product> {
            val adapter: BindingRecyclerViewAdapter<*, Product>
            if (config.categoriesView == "grid") {
                pageModel.updateTitle(RxUtils.getString(binding, R.string.MIR_AddDevice_Text_Title))
                adapter = ProductGridAdapter()
            } else {
                adapter = ProductAdapter()
            }

            return adapter
        }

        /**
         * Keeps a product only when its category equals the chosen one and visible is not false,
         * so a null visible counts as shown. For example, with category "ac" and products (ac,
         * null), (ac, false), (fan, true), only the first is kept.
         */
        override fun update(config: ProductConfig, adapter: BindingRecyclerViewAdapter<*, Product>) {
            val products = ArrayList<Product>()
            val category = model?.category
            if (!TextUtils.isEmpty(category)) {
                config.products?.forEach {
                    if (!TextUtils.isEmpty(it.category) && it.category == category
                            && it.visible != false) {
                        products.add(it)
                    }
                }
            }
            // A new list is built on every call and passed on even when empty.
            adapter.update(products)
        }

        override fun isProductPresenter(): Boolean = true
    }

    /**
     * T is the item type of the adapter. The init hides the bottom bar and installs a linear
     * layout manager before any data arrives.
     */
    abstract class Presenter<T>(binding: ActivityAddDeviceProductsBinding, pageModel: AddDeviceUiModel) {
        val binding = binding
        init {
            pageModel.bottomBarVisible.set(false)
            val context = binding.root.context
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }

        /**
         * Whether the RecyclerView already has an adapter decides if this is the first update.
         * ProductsActivity.update sets the adapter to null when it swaps presenters, so the new
         * presenter builds its own adapter and layout manager.
         */
        fun update(config: ProductConfig) {
            var adapter: RecyclerView.Adapter<*>? = binding.recyclerView.adapter
            if (adapter == null) {
                adapter = createAdapter(config)
                binding.recyclerView.adapter = adapter
                val context = binding.root.context
                // The layout manager is chosen only here, together with the first adapter. A later
                // config with a different categoriesView does not change the layout.
                binding.recyclerView.layoutManager = if (config.categoriesView == "grid")
                    GridLayoutManager(context, 2) else LinearLayoutManager(context)
            }

            // This unchecked cast relies on the adapter having come from this presenter's
            // createAdapter. Clearing the adapter before a presenter swap keeps that true.
            update(config, adapter as BindingRecyclerViewAdapter<*, T>)
        }

        abstract fun createAdapter(config: ProductConfig): BindingRecyclerViewAdapter<*, T>

        abstract fun update(config: ProductConfig, adapter: BindingRecyclerViewAdapter<*, T>)

        /**
         * ProductsActivity.update reads these to decide whether the current presenter can be kept.
         */
        open fun isCategoryPresenter(): Boolean = false

        open fun isProductPresenter(): Boolean = false
    }

    /**
     * Binds the same fields as CategoryAdapter; only the layout and binding type differ.
     */
    class CategoryGridAdapter(val config: ProductConfig) : BindingRecyclerViewAdapter<MIRHomeAddDevicePageListItemBinding, Category>() {
        override fun onCreateDataSet(): MutableList<Category> =
                ArrayList()

        override fun getLayoutId(viewType: Int): Int =
                R.layout.mir_home_add_device_page_list_item

        override fun onBindViewHolder(parent: ViewGroup, binding: MIRHomeAddDevicePageListItemBinding,
                                      holder: BindingViewHolder<MIRHomeAddDevicePageListItemBinding>, position: Int) {
            val category = getDataSet()[position]
            RxUtils.setImageResource(binding.icon, category.imageName)
            RxUtils.setText(binding.name, category.nameLocalizedKey)

            // The listener is replaced on every bind, so a recycled cell always acts on the
            // category now at its position.
            binding.itemRoot.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    AddDeviceUtils.showProducts(v.context, config, category)
                }
            })
        }
    }

    class CategoryAdapter(val config: ProductConfig) : BindingRecyclerViewAdapter<ItemAddDeviceCategoryBinding, Category>() {
        override fun onCreateDataSet(): MutableList<Category> {
            return ArrayList()
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_add_device_category
        }

        override fun onBindViewHolder(parent: ViewGroup,
                                      binding: ItemAddDeviceCategoryBinding,
                                      holder: BindingViewHolder<ItemAddDeviceCategoryBinding>,
                                      position: Int) {
            val category = getDataSet()[position]
            RxUtils.setImageResource(binding.icon, category.imageName)
            RxUtils.setText(binding.name, category.nameLocalizedKey)

            binding.itemRoot.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    AddDeviceUtils.showProducts(v.context, config, category)
                }
            })
        }
    }

    class ProductGridAdapter : BindingRecyclerViewAdapter<MIRHomeAddDevicePageListItemBinding, Product>() {
        override fun onCreateDataSet(): MutableList<Product> =
                ArrayList()

        override fun getLayoutId(viewType: Int): Int =
                R.layout.mir_home_add_device_page_list_item

        override fun onBindViewHolder(parent: ViewGroup, binding: MIRHomeAddDevicePageListItemBinding,
                                      holder: BindingViewHolder<MIRHomeAddDevicePageListItemBinding>, position: Int) {
            val product = getDataSet()[position]
            RxUtils.setImageResource(binding.icon, product.imageName)
            // Falls back to the plain name when no localized key is set.
            RxUtils.setText(binding.name, product.nameLocalizedKey ?: product.name)

            binding.itemRoot.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    // Only the product is passed on; the config and category are not carried into
                    // the flow.
                    AddDeviceUtils.startup(v.context, product, FlowType.ADD_DEVICE)
                }
            })
        }
    }

    /**
     * Binds the same fields and click action as ProductGridAdapter, using the list row layout.
     */
    class ProductAdapter : BindingRecyclerViewAdapter<ItemAddDeviceCategoryBinding, Product>() {
        override fun onCreateDataSet(): MutableList<Product> {
            return ArrayList()
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_add_device_category
        }

        override fun onBindViewHolder(parent: ViewGroup,
                                      binding: ItemAddDeviceCategoryBinding,
                                      holder: BindingViewHolder<ItemAddDeviceCategoryBinding>,
                                      position: Int) {
            val product = getDataSet()[position]
            RxUtils.setImageResource(binding.icon, product.imageName)
            RxUtils.setText(binding.name, product.nameLocalizedKey ?: product.name)

            binding.itemRoot.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    AddDeviceUtils.startup(v.context, product, FlowType.ADD_DEVICE)
                }
            })
        }
    }

    /**
     * Filled by `ProductsActivity$$ARouter$$Autowired` from the ProductsConfig extra, then
     * replaced by every config that update loads.
     */
    @JvmField var config: ProductConfig? = null
    /**
     * Null selects the category screen and non-null the product screen. update also sets it when
     * the loaded config has exactly one category.
     */
    @JvmField var selectedModel: Category? = null
    /**
     * Chosen in onCreate and possibly swapped in update. Every presenter drives the same
     * RecyclerView in binding.
     */
    private var presenter: Presenter<*>? = null

    /**
     * Injection has to happen before createPresenter, because createPresenter reads selectedModel.
     * The presenter has to exist before update delivers data.
     */
    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        Router.inject(this)
        val binding = DataBindingUtil.inflate<ActivityAddDeviceProductsBinding>(layoutInflater,
                R.layout.activity_add_device_products, null, false)
        presenter = createPresenter(binding, tplModel)
        // A pull reloads the whole config. Every outcome of update ends with refreshComplete, so
        // the header is always released.
        binding.ptrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                update(binding, tplModel)
            }
        })
        setInternalContentView(binding, tplBinding, tplModel)
        // The same update serves the first load and every later refresh.
        update(binding, tplModel)
    }

    private fun createPresenter(binding: ActivityAddDeviceProductsBinding, tplModel: AddDeviceUiModel): Presenter<*> {
        val selectedModel = this.selectedModel
        return if (null == selectedModel) {
            CategoryPresenter(binding, tplModel)
        } else {
            ProductPresenter(binding, tplModel, selectedModel)
        }
    }

    /**
     * A config that is null or has no products is still stored in config, but the list keeps what
     * it showed before.
     */
    private fun update(binding: ActivityAddDeviceProductsBinding, tplModel: AddDeviceUiModel) {
        RxJavaUtils.subscribeOnIO(Callable {
            AddDeviceUtils.loadProductConfig(this@ProductsActivity)
        }, fun(config: ProductConfig?) {
            try {
                this.config = config
                config?.let {
                    if (it.hasProducts()) {
                        val categories = it.categories
                        // a single category goes straight to its product list
                        if (categories != null && categories.size == 1) {
                            // With one category, the product screen is forced even on the category
                            // screen. For example, categories [ac] turn a CategoryPresenter into a
                            // ProductPresenter for ac.
                            selectedModel = categories[0]
                            presenter = presenter?.let { current ->
                                if (!current.isProductPresenter()) {
                                    // Without this reset, the new presenter would cast the
                                    // category adapter to a product adapter in Presenter.update.
                                    binding.recyclerView.adapter = null
                                    createPresenter(binding, tplModel)
                                } else {
                                    // A kept product presenter keeps the model it was built with,
                                    // not the selectedModel just set.
                                    current
                                }
                            } ?: createPresenter(binding, tplModel)
                        }
                        presenter?.update(it)
                    }
                }
            } catch (e: Exception) {
                // Errors while applying the config are logged and not rethrown, and the finally
                // still ends the refresh.
                log.error(Throwables.getStackTraceAsString(e))
            } finally {
                binding.ptrLayout.refreshComplete()
            }

        }, { e: Throwable ->
            log.error("failed to load products: {}", Throwables.getStackTraceAsString(e))
            // A failed load leaves config, presenter and list unchanged and only stops the refresh
            // indicator.
            binding.ptrLayout.refreshComplete()
        })
    }

    override fun getFlowConfig(): FlowConfig? = null

    /**
     * Returns false for every case, with no condition checked.
     */
    override fun showInterruptAlert(): Boolean = false
}
