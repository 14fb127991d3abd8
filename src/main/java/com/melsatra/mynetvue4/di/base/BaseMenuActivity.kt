/*
 * Adds the menu injection layer on the user layer. The activity is injected from the user
 * component first, so the lateinit menuModule is set before plus() derives the MenuComponent
 * handed to the subclass.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.di.component.MenuComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.di.module.MenuModule
import com.melsatra.mynetvue4.router.ExtrasParser

import javax.inject.Inject

abstract class BaseMenuActivity : BaseUserActivity() {

    @Inject lateinit var menuModule : MenuModule

    @Throws(Exception::class)
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        val menuComponent = component.plus(menuModule)
        onMenuComponentBuilt(menuComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onMenuComponentBuilt(component: MenuComponent, parser: ExtrasParser)
}
