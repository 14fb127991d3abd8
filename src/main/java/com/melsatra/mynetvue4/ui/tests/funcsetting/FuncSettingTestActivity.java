/*
 * Camera preference screen for the speaker preference type, built on the shared activity template.
 * The device-setting component fills the injected fields, and newModel supplies a
 * FuncSettingTestModel from the device node and player parameters. onCreate adds no setup of its
 * own, and newPresenter returns null rather than a FuncSettingTestPresenter.
 */
package com.melsatra.mynetvue4.ui.tests.funcsetting;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferencePresenterTpl;

public class FuncSettingTestActivity extends NvUiCameraPreferenceActivityTpl<NvCameraSpeakerPreference> {
    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceSettingComponent, ExtrasParser parser) throws Exception {
        // Fills the fields declared by the base activity layers, in the order set out in
        // FuncSettingTestActivity_MembersInjector.
        deviceSettingComponent.inject(this);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {

    }

    @Override
    protected FuncSettingTestModel newModel(ExtrasParser parser, NVLocalDeviceNode node, MediaPlayerParam mediaPlayerParam) {
        // The parser is not consulted; the model depends only on the node and the player
        // parameters.
        return new FuncSettingTestModel(node, mediaPlayerParam);
    }

    @Override
    protected NvUiCameraPreferencePresenterTpl<NvCameraSpeakerPreference> newPresenter(ExtrasParser parser,
                                                                                        NvUiCameraPreferenceModelTpl<NvCameraSpeakerPreference> model,
                                                                                        AccountManager accountManager) {
        return null;
    }
}
