/*
 * Backs the socket countdown screen. It holds an edit flag, a progress value of 0–100 covering one
 * hour, and the text shown to the user. Any change to progress, whether from a binding or from
 * setLeftTimeInSeconds, rebuilds the text through the registered callback. In edit mode the text
 * shows the chosen minutes. Otherwise it shows the remaining mm:ss. Either way the target on/off
 * action is appended.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.mynetvue4.R;

public class SocketCountDownModel {

    /**
     * Set once in the constructor. It selects which text format refreshCountDownString produces.
     */
    public ObservableBoolean inEdit = new ObservableBoolean(false);
    public ObservableInt progress = new ObservableInt(0);
    public ObservableField<String> countdownText = new ObservableField<>();

    private Context context;
    private boolean on;
    /**
     * Only read outside edit mode.
     */
    private int leftTimeInSeconds;

    public SocketCountDownModel(Context context, boolean on, boolean edit) {
        this.context = context;
        this.on = on;
        inEdit.set(edit);
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshCountDownString();
            }
        };
        progress.addOnPropertyChangedCallback(callback);
        // Called explicitly because the callback fires only on later progress changes.
        refreshCountDownString();
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Example: 1800 s sets text "30:00" and progress 50. Setting progress fires the callback,
     * which rebuilds the same text again.
     */
    public void setLeftTimeInSeconds(int leftTimeInSeconds) {
        this.leftTimeInSeconds = leftTimeInSeconds;
        refreshCountDownString();
        // Seconds are scaled so 3600 fills the bar. Integer division truncates, e.g. 3599 gives
        // 99.
        progress.set(this.leftTimeInSeconds * 100 / 3600);
    }

    private void refreshCountDownString() {
        String time;
        if (inEdit.get()) {
            // Progress 50 becomes 50*60/100 = 30, followed by the minutes unit string.
            time = String.format("%d%s", progress.get() * 60 / 100, context.getString(R.string.Common_Text_TimeUnit_Minutes));
        } else {
            // Example: 125 s becomes "02:05".
            time = String.format("%02d:%02d", leftTimeInSeconds / 60, leftTimeInSeconds % 60);
        }
        // on is the state the socket will switch to, fixed at construction.
        String action = (on ? context.getString(R.string.SocketCountDown_Text_ActionTurnOn) : context.getString(R.string.SocketCountDown_Text_ActionTurnOff));
        String text = context.getString(R.string.SocketCountDown_Text_TimeDescription, time, action);
        countdownText.set(text);
    }
}
