/*
 * Assembles the home screen. It builds the page list from HomePageTab, gives the device page its
 * listener and the discovery page its observer, and links the tab indicator and ViewPager2 in both
 * directions. Checking a tab moves the pager to that tab's index. Selecting a page checks the
 * matching tab, updates the locale flag and re-reads the profile badge. The binding extension
 * functions reach the presenter through binding.presenter and forward work to the devices page.
 * release unregisters the page callback.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory
import kotlin.math.abs

class HomeRenvizaPresenter(activity: FragmentActivity
                 , private val binding: HomeRenviZaBinding
                 , backDoorEntryListener: View.OnClickListener
                 , discoveryObserver: NvDiscoveryHelper.DiscoveryDataObserver
) {
    /**
     * The list is built once, so tab indices are fixed here and every later lookup searches this
     * same list.
     */
    private var pageViews = HomePageTab.createPages()
    private val onPageChangeCallback = OnPageChangeCallback(binding)

    init {
        HomePageTab.DEVICES.findPage(pageViews) { it.setup(backDoorEntryListener) }
        HomePageTab.DISCOVERY.findPage(pageViews) { it.observer = discoveryObserver }

        binding.tabsIndicator.setOnCheckedChangeListener { group, checkedId ->
            HomePageTab.getTabById(checkedId)?.let { binding.viewPager.setCurrentItem(it.index, false) }
        }

        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.adapter = FragmentPagerAdapter(activity, pageViews)
        // Setting the limit to the page count keeps every page created, not only the neighbours of
        // the current one.
        binding.viewPager.offscreenPageLimit = pageViews.size
    }

    fun showDropDownMenu(v: View?) {
        LOG.debug("---")
        HomePageTab.DEVICES.findPage(pageViews) { it.showDropDownMenu(v) }
    }

    fun toggleDrawerMenu() {}

    fun onActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Every page receives the result and decides for itself whether it applies.
        pageViews.forEach {
            it.onHomeActivityResult(activity, requestCode, resultCode, data)
        }
    }

    private class OnPageChangeCallback(private val binding: HomeRenviZaBinding) : ViewPager2.OnPageChangeCallback() {
        /**
         * count and lastTimeMillsClick persist across selections and drive the locale gesture.
         */
        private var count = 0
        private var lastTimeMillsClick: Long = 0

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // getIdByPosition returns 0 for a position that no tab holds, and that 0 is never
            // checked in the indicator.
            HomePageTab.getIdByPosition(position).takeIf { it != 0 }?.let { binding.tabsIndicator.check(it) }
            checkIfShowLocale(HomePageTab.getIdByPosition(position))
            // The badge is re-read from preferences on every page change.
            HomePageTab.PROFILE.badged.set(PreferencesUtils.isNewCouponAvailable(RxUtils.getContext(binding)))
        }

        private fun isValidId(i: Int) = i == R.id.tab_profile || i == R.id.tab_home || i == R.id.tab_oem_home

        // Selecting a home or profile tab 8 times within a second of each other shows the locale option.
        private fun checkIfShowLocale(i: Int) {
            val showLocal = if (isValidId(i)) {
                val currentTimeMillis = System.currentTimeMillis()
                // The gap is measured from the previous valid selection. Selections at 0, 400 and
                // 900 ms give a count of 3, and a selection at 2500 ms resets it to 1.
                if (abs(currentTimeMillis - lastTimeMillsClick) > 1000) {
                    count = 0
                }

                ++count
                lastTimeMillsClick = currentTimeMillis

                LOG.debug("count:$count, id:${binding.root.context.resources.getResourceEntryName(i)}, mills:$currentTimeMillis")
                // Further quick selections keep this true; after a gap, the next valid selection
                // sets it back to false.
                count >= 8
            } else {
                // Any other tab resets the streak but returns before showLocale is written, so the
                // flag keeps its current value.
                count = 0
                return
            }
            HomePageTab.PROFILE.showLocale.set(showLocal)
        }

    }

    @Suppress("SameParameterValue")
    class FragmentPagerAdapter(fragmentActivity: FragmentActivity?, private val pageViews: List<HomePageView<*>>) : FragmentStateAdapter(fragmentActivity!!) {
        override fun createFragment(position: Int): Fragment {
            return pageViews[position]
        }

        override fun getItemCount() = pageViews.size

        fun goBack(position: Int): Boolean {
            return pageViews[position].goBack()
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("HomeRenvizaPresenter")

        fun HomeRenviZaBinding.deleteDevice(manager: DeviceNodeManager, device: NVLocalDeviceNode?) {
            // Does nothing when device is null or the binding has no presenter.
            device?.let { presenter?.run { HomePageTab.DEVICES.findPage(pageViews) { page -> page.deleteDevice(manager, it) } } }
        }

        fun HomeRenviZaBinding.updateCouponExpirationTip(activity: NvActivityTpl, hasExpiringCoupon: Boolean) {
            presenter?.let { _presenter ->
                RxJavaUtils.runOnUiThreadAfterResumed(activity) { paused ->
                    if (paused == true) return@runOnUiThreadAfterResumed
                    HomePageTab.DEVICES.findPage(_presenter.pageViews) { it.updateCouponExpirationTip(hasExpiringCoupon) }
                }
            }
        }

        fun HomeRenviZaBinding.refreshDeviceList(activity: NvActivityTpl) {
            presenter?.let { _presenter ->
                RxJavaUtils.runOnUiThreadAfterResumed(activity) { paused ->
                    if (paused == true) return@runOnUiThreadAfterResumed
                    HomePageTab.DEVICES.findPage(_presenter.pageViews) { it.delayAutoRefresh() }
                }
            }
        }

        fun HomeRenviZaBinding.goBack(): Boolean {
            // Returns false when the pager has no adapter or has another adapter type; otherwise
            // the current page decides.
            return if (viewPager.adapter == null) {
                false
            } else {
                return if(viewPager.adapter is FragmentPagerAdapter) {
                    return (viewPager.adapter as FragmentPagerAdapter).goBack(viewPager.currentItem)
                } else false
            }
        }

        fun HomeRenviZaBinding.release() {
            // Does nothing without a presenter, and only the page callback is removed.
            presenter?.let {
                viewPager.unregisterOnPageChangeCallback(it.onPageChangeCallback)
            }
        }
    }
}
