/*
 * Editor screen for a device's express instruction. The current text arrives as an intent extra,
 * is read when the component is built, and is written to saved state. onCreate hands it to
 * NvSetExpressInstructionPresenter as both the original value and the preselected value. A
 * configuration change rebuilds the presenter's option list, and onStop cancels a pending save.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melsatra.mynetvue4.NvSetExpressInstructionBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvSetExpressInstructionActivity extends BaseRenviZaXActivity {

    private NvSetExpressInstructionPresenter presenter;
    private String instruction;

    @Override
    protected void onRenviZaXComponentBuilt(@NonNull RenviZaXComponent component, @NonNull ExtrasParser parser) throws Exception {

        component.inject(this);
        instruction = parser.instruction();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver outState) {
        super.onSaveInstanceState(outState);
        // This saves the text the screen opened with, not the user's current pick, because the
        // selection lives only in the presenter. After re-creation the list therefore preselects
        // the opening value again.
        outState.instruction(instruction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NvSetExpressInstructionBinding binding = ActivityUtils.bindContentView(this, R.layout.activity_setting_set_express_instruction);
        presenter = new NvSetExpressInstructionPresenter(this, binding, getDeviceManager(), deviceNode, instruction);
        binding.setPresenter(presenter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The option texts come from string resources, so a locale change needs them reloaded.
        // Android calls this only when the activity handles the change itself instead of being
        // re-created.
        if (presenter != null) {
            presenter.reloadListContent();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            // Stopping cancels an in-flight save and dismisses its dialog, so a stopped screen is
            // never finished by a late result.
            presenter.stop();
        }
    }

    /**
     * When this is opened from the get screen, instruction is the text shown there, possibly its
     * no-message default.
     */
    public static void start(@NonNull Context fromContext, String serialNumber, String instruction) {

        new IntentBuilder(fromContext, NvSetExpressInstructionActivity.class)
                .serialNum(serialNumber)
                .instruction(instruction)
                .start(fromContext);
    }
}
