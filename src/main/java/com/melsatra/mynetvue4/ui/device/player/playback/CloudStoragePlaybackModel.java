package com.melsatra.mynetvue4.ui.device.player.playback;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.rest.local.response.CheckIfUsedServiceResp;
import com.melsatra.client.service.camera.PlaybackType;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;

/**
 * State of the cloud playback page. usedService stays null until the full-recording service check
 * has answered; guideToBuy then shows the plan (webViewForPlan) or the help docs instead of the
 * player.
 */
public class CloudStoragePlaybackModel {
    public final PlaybackPluginModel plugin = new PlaybackPluginModel(PlaybackType.CLOUD_RECORDING);
    public final PageLoadingViewModel pageLoading = new PageLoadingViewModel();
    public final MediaInfoViewModel mediaInfo = new MediaInfoViewModel();
    public final ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public final ObservableBoolean active = new ObservableBoolean(false);
    public final ObservableBoolean showCover = new ObservableBoolean(false);
    public final ObservableBoolean guideToBuy = new ObservableBoolean(false);
    public final ObservableBoolean triedToBuy = new ObservableBoolean(false);
    public final ObservableBoolean webViewForPlan = new ObservableBoolean(false);
    public CheckIfUsedServiceResp usedService;

    public void setLoading(boolean loading) {
        pageLoading.visible.set(loading);
    }
}
