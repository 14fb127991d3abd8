package com.melsatra.mynetvue4.ui.device.player.view;

import com.melsatra.mynetvue4.R;

/**
 * How the recent-record banner words its link: "learn more", or "learn why" with the reason.
 */
public enum RecentRecordStyle {
    LEARN_MORE(R.string.Replay_Text_LearnMore),
    LEARN_WHY(R.string.Replay_Text_LearnWhy);

    /** The link's text, also the title of the FAQ page it opens. */
    public final int resId;

    RecentRecordStyle(int resId) {
        this.resId = resId;
    }
}
