package com.melsatra.client.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import android.content.Context;
import java.util.Locale;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens web pages, mail and the system's Wi-Fi settings.
 */
public class IntentUtils {
    private static final Logger LOG = LoggerFactory.getLogger("IntentUtils");
    private static final String MAIL_TO = "mailto:";

    private static boolean start(Context context, Intent intent) {
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            LOG.warn("no activity for {}", intent);
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean browse(Context context, String url) {
        if (StringUtils.isNullOrEmpty(url)) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * With newTask the browser opens in a task of its own, even from an Activity.
     */
    public static boolean browse(Context context, String url, boolean newTask) {
        if (StringUtils.isNullOrEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return start(context, intent);
    }

    public static boolean isMailTo(String url) {
        return url != null && url.toLowerCase(Locale.ENGLISH).startsWith(MAIL_TO);
    }

    /** Writes a mail to the address of a "mailto:" url; with chooser the user picks the app. */
    public static boolean mailTo(Context context, String url, boolean chooser) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        return start(context, chooser ? Intent.createChooser(intent, null) : intent);
    }

    public static boolean showSystemWiFiSetting(Context context) {
        return start(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
