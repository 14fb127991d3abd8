// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served; its native ffmpeg libraries
// are not here). No ffmpeg runs: every command fails with
// RETURN_CODE_NOT_AVAILABLE, and says so through the log callback.
package com.arthenica.mobileffmpeg;

import android.text.TextUtils;

public class FFmpeg {
    public static final int RETURN_CODE_NOT_AVAILABLE = 1;

    public static int execute(String[] arguments) {
        Config.log(Level.AV_LOG_ERROR, "ffmpeg is not available in this build: " + TextUtils.join(" ", arguments));
        return RETURN_CODE_NOT_AVAILABLE;
    }

    public static int execute(String command, String delimiter) {
        return execute(command == null ? new String[0] : command.split(delimiter == null ? " " : delimiter));
    }

    public static void setEnvTimezone(String zone) {
    }

    public static String getVersion() {
        return "none";
    }

    public static String getFFmpegVersion() {
        return "none";
    }

    public static String getBuildTime() {
        return "none";
    }
}
