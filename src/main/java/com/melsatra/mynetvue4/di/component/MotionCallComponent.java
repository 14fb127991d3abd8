/*
 * Declares a Dagger subcomponent whose nine inject overloads fill the @Inject members of the
 * motion-call setting, phone, plan and purchase-history activities from MotionCallModule and the
 * parent graph.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.MotionCallModule;
import com.melsatra.mynetvue4.di.scope.MotionCallScope;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MotionCallSettingActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegisterActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneSwitchActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimeActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory.MotionCallPurchaseHistoryActivity;

import dagger.Subcomponent;

/**
 * MotionCallScope makes each binding annotated with it single per instance of this component, so
 * the listed activities share such objects only when they are injected through the same instance.
 */
@MotionCallScope
@Subcomponent(modules = MotionCallModule.class)
public interface MotionCallComponent {
    void inject(MotionCallSettingActivity object);
    void inject(MyMotionCallPackageActivity object);
    void inject(ChangeMotionCallPlanActivity object);
    void inject(MotionPhoneSwitchActivity object);
    void inject(MotionPhoneListActivity object);
    void inject(MotionPhoneTimeActivity object);
    void inject(MotionPhoneInputActivity object);
    void inject(MotionPhoneRegisterActivity object);
    void inject(MotionCallPurchaseHistoryActivity object);
}
