/*
 * Activity for the AI message settings screen. It only injects its dependencies and offers a start
 * helper that passes the device serial number as an intent extra.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.message;

import android.content.Context;

import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.preference.ai.character.CharacterSettingActivity;

public class MessageSettingActivity extends BaseRenviZaXActivity {


    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser bundleParser) throws Exception {
        // The component sets the inherited fields through the matching members injector.
        component.inject(this);
    }

    /**
     * Starts this activity with the serial number as an extra.
     */
    public static void start(Context context, String serialNumber) {
        // The serial number travels as an extra so the opened screen can tell which device it
        // configures.
        new IntentBuilder(context, MessageSettingActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }
}
