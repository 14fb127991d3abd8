/*
 * Per-user Dagger graph. AppComponent.userComponentBuilder gives a builder, setup supplies the
 * UserModule, and build makes a UserComponent whose @UserScope bindings live as long as that
 * instance. From it, the three plus methods build the menu, media and device-binding children,
 * each seeing user and app bindings. The inject methods cover screens and a sync service that need
 * this graph, and the base types BaseMenuActivity, BaseMediaActivity and BaseMediaFragment, whose
 * injectors set userManager and one module or account each.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.base.BaseMediaFragment;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.MenuModule;
import com.melsatra.mynetvue4.di.module.UserModule;
import com.melsatra.mynetvue4.di.scope.UserScope;
import com.melsatra.mynetvue4.service.sync.NvDataSyncService;
import com.melsatra.mynetvue4.ui.ad.AdvertiseActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceToUserActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivity;
import com.melsatra.mynetvue4.ui.home.renviza.HomeActivityRenviZaImpl;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.DiscoveryActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;
import com.melsatra.mynetvue4.ui.tests.CouponPopupWindowTestActivity;
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity;
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity;
import com.melsatra.mynetvue4.ui.v6.AccountInfoInputActivity;
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity;
import com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity;
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity;
import dagger.Subcomponent;

/**
 * Graph of one signed-in user, built by UserComponentManager from a UserModule. Menu and media children come from plus().
 */
@UserScope
@Subcomponent(modules = UserModule.class)
public interface UserComponent {
    void inject(ChangeUserNameActivity activity);

    void inject(BaseDeviceBindingActivity activity);

    void inject(EmailStateActivity activity);

    void inject(EmailUpdateActivity activity);

    /**
     * A Service, not a screen: it takes its fields from this user graph, so it can be injected
     * only once a UserComponent has been built.
     */
    void inject(NvDataSyncService service);

    void inject(HomeActivityBase activity);

    void inject(HomeActivityRenviZaImpl activity);

    void inject(MIRHomeActivity activity);

    void inject(AdvertiseActivity activity);

    void inject(DiscoveryActivity activity);

    void inject(MyCouponActivity activity);

    void inject(SelectCouponDeviceActivity activity);

    void inject(PayListActivity activity);

    void inject(AddBankCardActivity activity);

    void inject(OrderListActivity activity);

    void inject(ShareDeviceToUserActivity activity);

    /**
     * Called with a subclass, this fills only the fields declared in BaseMenuActivity and above
     * (userManager and menuModule), since Dagger injects by the declared type.
     */
    void inject(BaseMenuActivity activity);

    /**
     * Fills userManager and mediaModule through BaseMediaActivity_MembersInjector. Fields of a
     * subclass are not reached through this declared type.
     */
    void inject(BaseMediaActivity activity);

    void inject(ChangePassActivity activity);

    /**
     * SendCodeActivity also has an inject method in AppComponent, so its fields resolve without a
     * user graph. This overload serves callers that already hold a UserComponent.
     */
    void inject(SendCodeActivity activity);

    void inject(SupportActivity activity);

    void inject(QuickAddDeviceActivity activity);

    void inject(AccountInfoDisplayActivity activity);

    void inject(AccountInfoInputActivity activity);

    void inject(UserInfoV2Activity activity);

    void inject(com.melsatra.mynetvue4.ui.home.vuebell.HomeActivityVueBellImpl activity);

    void inject(com.melsatra.mynetvue4.ui.transfer.UserTransferActivity activity);

    void inject(com.melsatra.mynetvue4.ui.transfer.DeviceTransferActivity activity);

    void inject(com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListActivity activity);

    void inject(com.melsatra.mynetvue4.ui.menu2.acount.ChangePassActivity activity);

    void inject(com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameActivity activity);

    void inject(UpdatePasswordActivity activity);

    void inject(CouponPopupWindowTestActivity activity);

    /**
     * BaseMediaFragment_MembersInjector fills userManager and account from here, so an Account
     * binding has to be resolvable at user level or above.
     */
    void inject(BaseMediaFragment fragment);

    MenuComponent plus(MenuModule menuModule);

    MediaComponent plus(MediaModule mediaModule);

    DeviceBindingComponent plus(DeviceBindingModule deviceBindingModule);

    @Subcomponent.Builder
    interface Builder {
        /**
         * The UserModule passed here is the instance whose provider methods the built graph calls.
         */
        Builder setup(UserModule userModule);

        UserComponent build();
    }
}
