/*
 * Describes each home-screen tab as a fixed companion instance. Each instance pairs a menu id with
 * the page class it shows, and holds observable flags for visibility, a badge and a locale option.
 * createPages walks the tabs in list order. It builds a page for each visible tab and stores that
 * page's pager position in index, while hidden tabs get index -1. Lookups then map pager positions
 * to ids, ids to visible tabs, and tabs to page instances.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.view.drawer.NVHomeDrawer

class HomePageTab<T: HomePageView<*>>(val id: Int
                                      , var index: Int = -1
                                      , val visible: ObservableBoolean = ObservableBoolean(true)
                                      , val badged: ObservableBoolean = ObservableBoolean(false)
                                      , val showLocale: ObservableBoolean = ObservableBoolean(false)
                                      , val clazz: Class<T>) {

    @Suppress("UNCHECKED_CAST")
    private fun createPage(index: Int): T {
        visible.set(true)
        this.index = index
        // clazz must have a public no-argument constructor, and this cast is unchecked.
        return clazz.newInstance() as T
    }

    private fun destroyPage() {
        visible.set(false)
        this.index = -1
    }

    @JvmOverloads
    @SuppressWarnings("SameParameterValue")
    fun findPage(pages: List<HomePageView<*>>, onPageFound: (T) -> Unit) {
        // Matches only the exact runtime class, so subclasses never match. DEVICES and OEM_DEVICES
        // share a class, so both find the first DeviceListPageView.
        pages.firstOrNull { it.javaClass == clazz }?.let {
            onPageFound.invoke(it as T)
        }
    }

    companion object {
        @JvmField
        val DEVICES = HomePageTab(id = R.id.tab_home, clazz = DeviceListPageView::class.java)
        @JvmField
        val OEM_DEVICES = HomePageTab(id = R.id.tab_oem_home, clazz = DeviceListPageView::class.java)
        @JvmField
        val DISCOVERY = HomePageTab(id = R.id.tab_discovery, clazz = DiscoveryPageView::class.java)
        @JvmField
        val SERVICES = HomePageTab(id = R.id.tab_services, clazz = ServicesPageView::class.java)
        @JvmField
        val STORE = HomePageTab(id = R.id.tab_store, clazz = StorePageView::class.java)
        @JvmField
        val PROFILE = HomePageTab(id = R.id.tab_profile, clazz = NVHomeDrawer::class.java)

        @JvmField
        val values: List<HomePageTab<out HomePageView<out ViewDataBinding>>> = listOf(DEVICES, OEM_DEVICES, DISCOVERY, SERVICES, STORE, PROFILE)

        @JvmStatic
        fun createPages() = mutableListOf<HomePageView<*>>().apply {
            values.forEach {
                if (it.visible.get()) {
                    // size is the number of pages added so far, so visible tabs get consecutive
                    // indices. For example, if OEM_DEVICES were hidden, DEVICES gets 0 and
                    // DISCOVERY gets 1.
                    add(it.createPage(size))
                } else {
                    it.destroyPage()
                }
            }
        }

        @JvmStatic
        fun findPage(pages: List<HomePageView<*>>, tab: HomePageTab<*>, onPageFound: (HomePageView<*>) -> Unit) {
            pages.firstOrNull { it.javaClass == tab.clazz }?.let(onPageFound)
        }

        @JvmStatic
        fun getIdByPosition(position: Int): Int {
            // Returns 0 when no tab holds that position, which includes hidden tabs because their
            // index is -1.
            return values.firstOrNull { tab -> tab.index == position }?.id ?: 0
        }

        @JvmStatic
        fun getTabById(i: Int): HomePageTab<*>? {
            return values.firstOrNull { it.id == i }?.run {
                // A hidden tab gives null, the same as an unknown id.
                if (visible.get()) this else null
            }
        }
    }
}
