/*
 * Screen that shows a device's current express instruction. onCreate binds the layout and builds a
 * NvGetExpressInstructionPresenter from the device manager and device node. Each onResume starts a
 * fresh fetch, so coming back from the editor shows the value again. onPause cancels any fetch
 * that is still running.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melsatra.mynetvue4.NvGetExpressInstructionBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class NvGetExpressInstructionActivity extends BaseRenviZaXActivity {

    private NvGetExpressInstructionPresenter presenter;

    @Override
    protected void onRenviZaXComponentBuilt(@NonNull RenviZaXComponent component, @NonNull ExtrasParser extrasParser) throws Exception {

        component.inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NvGetExpressInstructionBinding binding = ActivityUtils.bindContentView(this, R.layout.activity_setting_get_express_instruction);
        presenter = new NvGetExpressInstructionPresenter(this, binding, getDeviceManager(), deviceNode);
        binding.setPresenter(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is assigned in onCreate, and these checks skip the call while it is still
        // null.
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    public static void start(@NonNull Context fromContext, @NonNull String serialNumber){

        // Only the serial number is passed; the instruction itself is fetched on each resume.
        new IntentBuilder(fromContext, NvGetExpressInstructionActivity.class).serialNum(serialNumber).start(fromContext);
    }
}
