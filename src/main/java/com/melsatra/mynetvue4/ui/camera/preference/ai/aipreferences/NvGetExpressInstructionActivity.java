/*
 * Shows a camera's express instruction. onCreate binds the layout and builds an
 * NvGetExpressInstructionPresenter with the base activity's device manager and device node. The
 * presenter then fetches the text on every resume and cancels the request on pause.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences;

import com.melsatra.mynetvue4.BR;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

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
    protected void onRenviZaXComponentBuilt(RenviZaXComponent renviZaXComponent, ExtrasParser extrasParser) throws Exception {
        renviZaXComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NvGetExpressInstructionBinding binding = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_setting_get_express_instruction);
        presenter = new NvGetExpressInstructionPresenter(this, binding, getDeviceManager(), deviceNode);
        binding.setVariable(BR.presenter, presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps resume from running if onCreate has not built the presenter.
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

    public static void start(Context context, String serialNum) {
        // Only the serial number is passed; the instruction is fetched by the presenter, not
        // carried in the intent.
        new IntentBuilder(context, NvGetExpressInstructionActivity.class)
                .serialNum(serialNum)
                .start(context);
    }
}
