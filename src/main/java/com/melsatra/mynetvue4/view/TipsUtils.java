/*
 * Holds observable state for a network tip banner (visibility, text and icon) for data binding. A
 * helper shows or hides the banner from a stored connection-failure flag.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public class TipsUtils {

    public static class NetworkTipsModel {
        public ObservableBoolean tipsVisible = new ObservableBoolean(false);
        public ObservableField<String> tipsText = new ObservableField<>("");
        /**
         * Stays 0 until a tip is shown.
         */
        public ObservableInt tipsIcon = new ObservableInt(0);

        /**
         * Only visibility changes; text and icon keep their values until the next showTips.
         */
        public void hideTips() {
            tipsVisible.set(false);
        }

        public void showTips(Context context, @StringRes int text, @DrawableRes int icon) {
            // The string resource is resolved with the given context before delegating.
            showTips(context.getText(text).toString(), icon);
        }

        public void showTips(String text, @DrawableRes int icon) {
            tipsVisible.set(true);
            tipsText.set(text);
            tipsIcon.set(icon);
        }
    }

    @Deprecated
    public static void updateNetworkTips(Context context, NetworkTipsModel tipsModel) {
        // A null context hides the tip rather than failing.
        if (context != null && PreferencesUtils.isNetworkConnectionFailed(context)) {
            tipsModel.showTips(context, R.string.NVErrorCode_Network, R.drawable.nv_v6_network_warning);
        } else {
            tipsModel.hideTips();
        }
    }
}
