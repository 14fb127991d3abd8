/*
 * Opens a message-settings screen for one device by serial number and injects its dependencies
 * once the component is built; it has no state or view logic of its own.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.message;

import android.content.Context;

import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.ai.character.CharacterSettingActivity;

public class MessageSettingActivity extends BaseRenviZaXActivity {
    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser extras) throws Exception {
        component.inject(this);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, MessageSettingActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }
}
