/*
 * Dagger subcomponent made by UserComponent.plus(MenuModule). It has no scope annotation, so
 * nothing is held per instance. Each inject fills one menu or account screen from the user graph
 * and the given MenuModule.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.MenuModule;
import com.melsatra.mynetvue4.ui.about.AboutActivity;
import com.melsatra.mynetvue4.ui.menu.MenuActivity;
import com.melsatra.mynetvue4.ui.menu.acount.AccountActivity;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;
import dagger.Subcomponent;

/**
 * Child of the user graph for the menu screens; they read the user-level MenuModule.
 */
@Subcomponent(modules = MenuModule.class)
public interface MenuComponent {
    void inject(RenvizaMotionActivity activity);

    void inject(UserInfoActivity activity);

    void inject(AboutActivity activity);

    void inject(MenuActivity activity);

    void inject(AccountActivity activity);

    /**
     * A different class from the UserInfoActivity imported above; the full name keeps the two
     * overloads apart.
     */
    void inject(com.melsatra.mynetvue4.ui.menu2.acount.UserInfoActivity activity);
}
