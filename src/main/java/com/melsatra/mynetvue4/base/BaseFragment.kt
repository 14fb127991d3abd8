package com.melsatra.mynetvue4.base

import android.os.Bundle
import com.melsatra.android.fragment.NvFragmentTpl
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver

abstract class BaseFragment : NvFragmentTpl() {
    /**
     * The subclass hook fills the cache first, so the Bundle passed to super already holds
     * whatever the subclass saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val cache = InstanceStateSaver(outState)
        onSaveInstanceState(cache)
        super.onSaveInstanceState(cache.saved())
    }

    /**
     * IMPORTANT!!! application component initialized, it's safe to get injection here
     */
    @Throws(Exception::class)
    abstract fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser)

    /**
     * The name this page is known by in a pager: its class's simple name.
     */
    open fun getNVTag(): String = javaClass.simpleName

    /**
     * Hook for subclasses to write state; the default saves nothing.
     */
    protected open fun onSaveInstanceState(cache: InstanceStateSaver) {

    }
}
