// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served; its native ffmpeg libraries
// are not here). Runs the command the app's recording export gives ffmpeg (see Transcoding); any
// other command fails with RETURN_CODE_NOT_AVAILABLE, and says so through the log callback.
package com.arthenica.mobileffmpeg;

import android.text.TextUtils;

import java.util.TimeZone;

public class FFmpeg {
    public static final int RETURN_CODE_NOT_AVAILABLE = 1;
    private static TimeZone zone = TimeZone.getDefault();

    public static int execute(String[] arguments) {
        Transcoding transcoding;
        try {
            transcoding = new Transcoding(arguments);
        } catch (RuntimeException unsupported) {
            Config.log(Level.AV_LOG_ERROR, "ffmpeg is not available in this build for: " + TextUtils.join(" ", arguments)
                    + " (" + unsupported.getMessage() + ")");
            return RETURN_CODE_NOT_AVAILABLE;
        }
        try {
            transcoding.run(zone);
            return 0;
        } catch (Exception failed) {
            Config.log(Level.AV_LOG_ERROR, TextUtils.join(" ", arguments) + ": " + failed);
            return RETURN_CODE_NOT_AVAILABLE;
        }
    }

    public static int execute(String command, String delimiter) {
        return execute(command == null ? new String[0] : command.split(delimiter == null ? " " : delimiter));
    }

    /** The zone that localtime in a filter's text uses, as the TZ of ffmpeg's process. */
    public static void setEnvTimezone(String zone) {
        FFmpeg.zone = TimeZone.getTimeZone(zone);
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
