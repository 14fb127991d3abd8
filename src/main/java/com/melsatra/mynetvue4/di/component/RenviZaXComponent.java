/*
 * Dagger subcomponent without a scope annotation. Its inject methods fill AI-preference, message
 * and schedule screens from RenviZaXModule plus the bindings of every graph above it. The screens
 * come in two sets, one under device.preference.ai and one under camera.preference.ai; classes
 * with the same simple name in different packages are separate overloads.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.RenviZaXModule;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.message.MessageSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListActivityOld;
import dagger.Subcomponent;

/**
 * Child of the device-setting graph for the AI and schedule screens.
 */
@Subcomponent(modules = RenviZaXModule.class)
public interface RenviZaXComponent {
    void inject(ScheduleDetailActivity activity);

    /**
     * ScheduleDetailActivity and ScheduleListActivityOld sit in a package named deprecated but are
     * still injected here, next to ScheduleListActivity and NewScheduleActivity.
     */
    void inject(ScheduleListActivityOld activity);

    void inject(ScheduleListActivity activity);

    void inject(NewScheduleActivity activity);

    void inject(MessageSettingActivity activity);

    void inject(NvGetExpressInstructionActivity activity);

    void inject(NvSetExpressInstructionActivity activity);

    /**
     * Written with full names because the imports already use these simple names for the
     * device.preference.ai classes.
     */
    void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences.NvGetExpressInstructionActivity activity);

    void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences.NvSetExpressInstructionActivity activity);

    void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.message.MessageSettingActivity activity);

    void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.schedule.ScheduleDetailActivity activity);

    void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.schedule.ScheduleListActivity activity);
}
