package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.view.View;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Where the home pages send the user: a device's live video, playback, messages and settings,
 * plug and light switches, the avatar, logout and the back door.
 */
public interface MIRHomeRouter {
    void onBackDoorRequest(View v);

    void changeAvatar();

    void playLiveVideo(NVLocalDeviceNode device);

    void playback(Context context, NVLocalDeviceNode device);

    void showMessages(Context context, NVLocalDeviceNode device);

    void showSettings(Context context, NVLocalDeviceNode device);

    void switchPlug(Context context, NVLocalDeviceNode device, boolean switchOn);

    void switchLight(Context context, NVLocalDeviceNode device);

    void logout();
}
