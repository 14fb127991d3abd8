/*
 * Checks the Dagger factories of DeviceSettingModule: the child modules it provides carry the
 * scope name from the provider passed in, not the settings module's own name, and a module built
 * with a null scope name fails when asked for it.
 */
package com.melsatra.mynetvue4.di.module;

import static org.junit.Assert.assertEquals;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import org.junit.Test;

public class DeviceSettingModuleTest {

    @Test
    public void childModulesOfTheSettingsGraphCarryTheUserScopeName() {
        DeviceSettingModule settings = new DeviceSettingModule("settings-scope");
        // InstanceFactory.create returns the given instance on each get; the cast only narrows its
        // type.
        Provider<String> userScope = (Provider<String>) InstanceFactory.create("user-scope");

        RenviZaXModule renviZaX = DeviceSettingModule_GetRenviZaXModuleFactory.create(settings, userScope).get();
        MotionCallModule motionCall = DeviceSettingModule_GetMotionCallModuleFactory.create(settings, userScope).get();

        // Both child modules report the provided name, while the next check shows the settings
        // module keeps its own, so the two names never mix.
        assertEquals("user-scope", RenviZaXModule_GetScopeNameFactory.getScopeName(renviZaX));
        assertEquals("user-scope", MotionCallModule_GetScopeNameFactory.getScopeName(motionCall));
        assertEquals("settings-scope", DeviceSettingModule_GetScopeNameFactory.getScopeName(settings));
    }

    @Test(expected = NullPointerException.class)
    public void aModuleBuiltWithoutScopeNameCannotProvideOne() {
        // The factory's static call is expected to throw NullPointerException when the module
        // holds no scope name.
        HistoryModule_GetScopeNameFactory.getScopeName(new HistoryModule(null));
    }
}
