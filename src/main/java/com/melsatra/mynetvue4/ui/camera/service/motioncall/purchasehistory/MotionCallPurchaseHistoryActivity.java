/*
 * Screen that lists a device's motion-call purchases. Its dependencies are injected through
 * onMotionCallComponentBuilt. onCreate inflates the data-binding layout, wraps the inherited
 * deviceNode in a new model, and gives model, binding and device manager to a presenter, which
 * starts loading at once. The static start helpers open the screen by serial number, and the title
 * bar's back action goes through onTitleBackPressed.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionCallPurchaseHistoryBinding;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;

public class MotionCallPurchaseHistoryActivity extends BaseMotionCallActivity {

    private ActivityMotionCallPurchaseHistoryBinding binding;
    private MotionCallPurchaseHistoryPresenter presenter;

    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent motionCallComponent, ExtrasParser extrasParser) throws Exception {
        // Fills the base-class fields listed in the members injector, such as the device manager
        // used below.
        motionCallComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter is built, because the presenter's
        // constructor configures binding.recyclerView and starts a load.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_motion_call_purchase_history);
        MontionCallPurchaseHistoryModel model = new MontionCallPurchaseHistoryModel();
        // deviceNode comes from the base class and must be set once super.onCreate returns, since
        // the first load reads it.
        model.setDeviceNode(deviceNode);
        presenter = new MotionCallPurchaseHistoryPresenter(this, model, binding, getDeviceManager());
        binding.setModel(model);
        // Gives the layout access to the model and to the presenter it calls.
        binding.setPresenter(presenter);
    }

    /**
     * Called from the layout's title bar and forwarded to the standard back handling.
     */
    public void onTitleBackPressed(View v) {
        onBackPressed();
    }

    @Deprecated
    public static void start(Context context, NVLocalDeviceNode node) {
        // Reduces the node to its serial number and delegates, so both entry points build the same
        // intent.
        MotionCallPurchaseHistoryActivity.start(context, node.getSerialNumber());
    }

    /**
     * Only the serial number travels in the intent, with clearTop set on the builder.
     */
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, MotionCallPurchaseHistoryActivity.class)
                .serialNum(serialNum)
                .clearTop()
                .start(context);
    }
}
