package com.melsatra.mynetvue4.ui.device.player.playback.windows
