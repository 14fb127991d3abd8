/*
 * Holds the observable state of the recent-recording notice for a data-bound layout to read: which
 * link style to show, the reason text, and whether the notice is visible. The show methods set the
 * style, and the text where there is one, before turning visible on, so observers see a finished
 * state when the notice appears. hide only clears visibility and leaves the style and text as they
 * were.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerType;

public class RecentRecordModel {
    public ObservableField<RecentRecordStyle> style = new ObservableField<>(RecentRecordStyle.LEARN_MORE);
    public ObservableField<PlayerType>        playerType   = new ObservableField<>(PlayerType.CLOUD_STORAGE_PLAYBACK);
    public ObservableField<String>            reasons = new ObservableField<>("");
    public ObservableBoolean                  visible = new ObservableBoolean(false);

    public void showLearnMore(Context context) {
        style.set(RecentRecordStyle.LEARN_MORE);
        visible.set(true);
    }

    public void showLearnWhy(Context context, String reason) {
        style.set(RecentRecordStyle.LEARN_WHY);
        reasons.set(context.getString(R.string.Replay_Text_LatestVideoTime, reason));
        visible.set(true);
    }

    public void hide() {
        visible.set(false);
    }

    /**
     * Any style other than LEARN_WHY, including LEARN_MORE, gets the learn-more text.
     */
    public String getLinkText(Context context, RecentRecordStyle value) {
        switch(value) {
            case LEARN_WHY:
                return context.getString(R.string.Replay_Text_LearnWhy);
            default:
                return context.getString(R.string.Replay_Text_LearnMore);
        }
    }
}
