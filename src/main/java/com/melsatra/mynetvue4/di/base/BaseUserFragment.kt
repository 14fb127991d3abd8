package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.base.BaseFragment
import com.melsatra.mynetvue4.di.UserComponentManager
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser

import javax.inject.Inject

/**
 * Fragment counterpart of BaseUserActivity: once the app component is handed over, it injects the
 * user manager and passes the signed-in user's component on. Without a user scope nothing more
 * happens; the host activity does the redirect.
 */
abstract class BaseUserFragment : BaseFragment() {

    @JvmField
    @Inject
    var userManager: UserComponentManager? = null

    @Throws(Exception::class)
    protected abstract fun onUserComponentBuilt(userComponent: UserComponent, parser: ExtrasParser)

    @Throws(Exception::class)
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
        val context = context ?: return
        val manager = userManager ?: return
        if (!manager.isUserScoped(context)) {
            return
        }
        val userComponent = manager.component ?: return
        onUserComponentBuilt(userComponent, parser)
    }
}
