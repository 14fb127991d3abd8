/*
 * Turns an integer util error code into a localized message from string resources. Each paired
 * too-long and too-short code returns one message built from both limits. Code 1 and any unknown
 * code share the generic error text.
 */
package com.melsatra.client.utils;

import android.content.Context;

import com.melsatra.android.R;
import com.melsatra.client.packet.rest.business.util.NVBusinessUtil;

public class ErrorUtils extends NVBusinessUtil {

    protected static final int ERROR_CAMERANAME_HAS_EMOJI = 14;

    public static String getMessageByUtilCode(int error, Context context) {
        switch (error) {
            case 0:
                return context.getString(R.string.succ_str);
            case 1:
                return context.getString(R.string.error_str);
            // Codes 2 and 3 both give the maximum-20 text followed directly by the minimum-3 text,
            // with no separator. The pairs below follow the same pattern with their own limits.
            case 2:
            case 3:
                return context.getString(R.string.util_err_username_too_long_strF, 20)
                        + context.getString(R.string.util_err_username_too_short_strF, 3);
            case 4:
                return context.getString(R.string.util_err_username_invalid_format_str);
            case 5:
            case 6:
                return context.getString(R.string.util_err_password_too_long_strF, 20)
                        + context.getString(R.string.util_err_password_too_short_strF, 8);
            case 7:
            case 8:
                return context.getString(R.string.util_err_email_too_long_strF, 64)
                        + context.getString(R.string.util_err_email_too_short_strF, 5);
            case 9:
                return context.getString(R.string.util_err_email_invalid_format_str);
            case 10:
            case 11:
                return context.getString(R.string.util_err_cameraname_too_long_strF, 20)
                        + context.getString(R.string.util_err_cameraname_too_short_strF, 1);
            case 12:
            case 13:
                return context.getString(R.string.util_err_cameraid_too_long_strF, 20)
                        + context.getString(R.string.util_err_cameraid_too_short_strF, 1);
            case ERROR_CAMERANAME_HAS_EMOJI:
                return context.getString(R.string.has_emoji_error);
            // Unknown codes, including negative ones, fall back to the generic error text.
            default:
                return context.getString(R.string.error_str);
        }
    }
}
