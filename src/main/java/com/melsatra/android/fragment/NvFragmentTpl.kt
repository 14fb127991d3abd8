package com.melsatra.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Base fragment: inflates getLayoutResourceId (through data binding when the layout has it),
 * tracks whether its view exists, and reports when it becomes visible or hidden to the user.
 */
abstract class NvFragmentTpl : Fragment() {

    @JvmField
    val LOG: Logger = LoggerFactory.getLogger(this.javaClass.simpleName)

    /**
     * Null for a layout without data binding and outside onCreateView..onDestroyView.
     */
    var binding: ViewDataBinding? = null
        private set

    var isViewCreated = false
        private set

    private var visible = false
    private var active = false

    abstract fun getLayoutResourceId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutResourceId()
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        val view = binding?.root ?: inflater.inflate(layoutId, container, false)
        return onCreateView(view, container, savedInstanceState)
    }

    /**
     * Hook on the freshly inflated layout; returns the view the fragment shows.
     */
    open fun onCreateView(localView: View, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return localView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) updateVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        updateVisibility(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility(!hidden && isResumed)
    }

    private fun updateVisibility(visible: Boolean) {
        // Only real changes are reported, so a pause after hide does not report "hidden" twice.
        if (this.visible == visible) return
        this.visible = visible
        onVisibilityChanged(visible)
    }

    /**
     * Called when the fragment becomes visible to the user (resumed and not hidden) or stops being
     * so.
     */
    open fun onVisibilityChanged(visible: Boolean) {
        LOG.debug("visible:{}", visible)
    }

    open fun isActive(): Boolean {
        return active
    }

    open fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * The attached child fragment of the given class, or null when there is none.
     */
    fun <T : Fragment> findChildFragment(clazz: Class<T>): T? =
        childFragmentManager.fragments.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }

    /**
     * Hands this fragment's visibility on to its attached children of the given class.
     */
    fun notifyVisibilityChanged(clazz: Class<out NvFragmentTpl>, visible: Boolean) {
        childFragmentManager.fragments.filter { clazz.isInstance(it) }
            .forEach { (it as NvFragmentTpl).onVisibilityChanged(visible) }
    }

    /**
     * Puts fragment into the container view of this fragment's layout, replacing what is there.
     */
    fun loadRootFragment(containerId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }
}
