/*
 * Holds the bindable state of the SD card playback page. This covers a controls panel model tied
 * to the SD card source, the page loading indicator, stream details, the card status overlay, and
 * the full-screen and active flags.
 */
package com.melsatra.mynetvue4.ui.device.player.playback;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.service.camera.PlaybackType;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel;

/**
 * State of the SD card playback page; sdcardStatus covers the player when the card can't be read.
 */
public class SDCardPlaybackModel {
    /**
     * Built with SD_CARD so the controls panel knows its source, whatever page it sits in.
     */
    public final PlaybackPluginModel plugin = new PlaybackPluginModel(PlaybackType.SD_CARD);
    public final PageLoadingViewModel pageLoading = new PageLoadingViewModel();
    public final MediaInfoViewModel mediaInfo = new MediaInfoViewModel();
    public final PlaybackSdcardStatusViewModel sdcardStatus = new PlaybackSdcardStatusViewModel();
    public final ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public final ObservableBoolean active = new ObservableBoolean(false);
}
