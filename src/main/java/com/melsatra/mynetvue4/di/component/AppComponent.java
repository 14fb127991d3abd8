/*
 * Root Dagger graph of the app. It is annotated @Singleton, so bindings of that scope live as long
 * as one built AppComponent. Its builder needs the application object, bound under @AppQualifier,
 * before build. Each inject method fills the @Inject fields of one screen, fragment or the
 * application from app-level bindings only. userComponentBuilder hands out the builder for the
 * per-user child graph, which can see these bindings.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.base.BaseUserFragment;
import com.melsatra.mynetvue4.di.module.AppModule;
import com.melsatra.mynetvue4.di.qualifier.AppQualifier;
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity;
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity;
import com.melsatra.mynetvue4.ui.menu2.alexa.AlexaActivity;
import com.melsatra.mynetvue4.ui.menu2.more.MoreActivity;
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivity;
import com.melsatra.mynetvue4.ui.menu2.support.FeedBackActivity;
import com.melsatra.mynetvue4.ui.menu2.support.ReturnFixActivity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.ui.reset2.Reset2Activity;
import com.melsatra.mynetvue4.ui.tests.BackDoorActivity;
import com.melsatra.mynetvue4.ui.v6.AboutActivity;
import com.melsatra.mynetvue4.ui.v6.LoginChannelsActivity;
import com.melsatra.mynetvue4.ui.v6.LoginWithPasswordActivity;
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.ui.register.RegisterActivity;
import com.melsatra.mynetvue4.ui.reset.ResetPwdActivity;
import com.melsatra.mynetvue4.ui.welcome.WelcomeActivity;
import com.melsatra.mynetvue4.ui.welcome.WelcomeVideoActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportNoZendeskActivity;
import com.melsatra.mynetvue4.ui.adddev.CamHelpFragment;
import com.melsatra.mynetvue4.ui.tests.LoginBackDoorActivity;
import com.melsatra.mynetvue4.ui.tests.PosternActivity;
import com.melsatra.mynetvue4.wxapi.WXEntryActivityImpl;
import com.melsatra.mynetvue4.wxapi.WXPayEntryActivityImpl;
import dagger.BindsInstance;
import dagger.Component;
import javax.inject.Singleton;

/**
 * App-wide graph, built once by the application. Its user-level child comes from userComponentBuilder().
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * Each call returns a new builder. Every UserComponent built from it is a child of this graph
     * and shares its singleton instances.
     */
    UserComponent.Builder userComponentBuilder();

    void inject(NVApplication application);

    void inject(Login2Activity activity);

    void inject(WelcomeGifActivity activity);

    void inject(EspDeviceUpgradeDemoActivity activity);

    void inject(LocalMediaPlayerActivity activity);

    void inject(WXEntryActivityImpl activity);

    void inject(WXPayEntryActivityImpl activity);

    void inject(FacebookEntryActivityImpl activity);

    void inject(LoginOAuthActivity activity);

    /**
     * Dagger injects by the declared type: a subclass passed here gets only the fields declared in
     * BaseUserActivity and its supertypes, not its own.
     */
    void inject(BaseUserActivity activity);

    /**
     * BaseUserFragment.onAppComponentBuilt calls this to set userManager before it checks for a
     * user scope. As with the activity, fields declared in subclasses are not filled.
     */
    void inject(BaseUserFragment fragment);

    void inject(AlexaActivity activity);

    void inject(MoreActivity activity);

    void inject(UserTermsActivity activity);

    void inject(FAQActivity activity);

    void inject(FeedBackActivity activity);

    void inject(ReturnFixActivity activity);

    void inject(Register2Activity activity);

    void inject(Reset2Activity activity);

    void inject(BackDoorActivity activity);

    void inject(AboutActivity activity);

    void inject(LoginChannelsActivity activity);

    void inject(LoginWithPasswordActivity activity);

    void inject(SendCodeActivity activity);

    // The first sign-in, welcome and test screens: nothing is bound for them.
    void inject(RegisterActivity activity);

    void inject(ResetPwdActivity activity);

    void inject(WelcomeActivity activity);

    void inject(WelcomeVideoActivity activity);

    void inject(SupportNoZendeskActivity activity);

    void inject(CamHelpFragment fragment);

    void inject(LoginBackDoorActivity activity);

    void inject(PosternActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(@AppQualifier NVApplication application);

        /**
         * Returns a new graph on each call. Singletons are shared only within one built component,
         * so two builds would hold two separate sets.
         */
        AppComponent build();
    }
}
