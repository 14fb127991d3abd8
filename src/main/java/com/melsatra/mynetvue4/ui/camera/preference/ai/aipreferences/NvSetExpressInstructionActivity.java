/*
 * Edit screen for a camera's express instruction. It takes the current text from the intent
 * extras, keeps it across state saves, and passes it with the device manager and node to an
 * NvSetExpressInstructionPresenter bound to the layout. Configuration changes ask the presenter to
 * reload its list content, and stopping the activity calls the presenter's stop.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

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
    protected void onRenviZaXComponentBuilt(RenviZaXComponent renviZaXComponent, ExtrasParser extrasParser) throws Exception {
        renviZaXComponent.inject(this);
        // The presenter in onCreate is built with this value, so if this hook has not run by then
        // it receives null.
        instruction = extrasParser.instruction();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver isSaver) {
        super.onSaveInstanceState(isSaver);
        // Written back so the saved state carries the same instruction the intent did.
        isSaver.instruction(instruction);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NvSetExpressInstructionBinding binding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_setting_set_express_instruction);
        presenter = new NvSetExpressInstructionPresenter(this, binding, getDeviceManager(), deviceNode, instruction);
        binding.setVariable(BR.presenter, presenter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter exists only after onCreate, hence the null checks here and in onStop.
        if (presenter != null) {
            presenter.reloadListContent();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    public static void start(Context context, String serialNum, String instruction) {
        new IntentBuilder(context, NvSetExpressInstructionActivity.class)
                .serialNum(serialNum)
                .instruction(instruction)
                .start(context);
    }
}
