/*
 * Shows the phone numbers kept for a device's motion call service, and lets the user add or delete
 * them. The base class supplies the device node and the device manager. onInstanceStateReadable
 * reads the service status from the launch extras. onCreate inflates the data-binding layout and
 * hands the model, binding and status to a MotionPhoneListPresenter, which does the rest. Taps on
 * the title bar are bound in the layout and forwarded here.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionPhoneSettingsBinding;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity;
import com.melsatra.mynetvue4.di.component.MotionCallComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionPhoneListActivity extends BaseMotionCallActivity {

    private ActivityMotionPhoneSettingsBinding binding;
    MotionPhoneListPresenter presenter;
    NVLocalDeviceNode deviceNode;
    NVLocalWebGetMotionCallServiceResponse mServiceStatus;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        // Kept so onCreate can pass it to the presenter, which forwards it when the phone input
        // screen is opened.
        mServiceStatus = parser.motionCallServiceStatus();
    }

    @Override
    protected void onMotionCallComponentBuilt(MotionCallComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMotionPhoneSettingsBinding) ActivityUtils.setContentViewWithBinding(this,
                R.layout.activity_motion_phone_settings);
        MotionPhoneListModel model = new MotionPhoneListModel();
        // The node comes from the base class field, so the model shares the node the base class
        // holds.
        model.setDeviceNode(super.deviceNode);
        // Building the presenter starts the first fetch of the phone list at once, so the binding
        // must already be inflated and the model's node set.
        presenter = new MotionPhoneListPresenter(this, model, binding, getDeviceManager(), mServiceStatus);
        binding.setModel(model);
        binding.setPresenter(presenter);
    }

    public void onTitleBackPressed(View view) {
        onBackPressed();
    }

    public void onTitleRightClick(View view) {
        presenter.onTitleRightClick(view);
    }

    @Deprecated
    public static void start(final Context context, final NVLocalDeviceNode node, final NVLocalWebGetMotionCallServiceResponse response) {
        // Only the serial number is taken from the node; the rest of the node does not travel in
        // the intent.
        start(context, node.serialNumber, response);
    }

    public static void start(final Context context, final String serialNum, final NVLocalWebGetMotionCallServiceResponse response) {
        // The service status put into the intent here is what onInstanceStateReadable reads back
        // when the screen opens.
        new IntentBuilder(context, MotionPhoneListActivity.class)
                .serialNum(serialNum)
                .motionCallServiceStatus(response)
                .clearTop()
                .start(context);
    }

}
