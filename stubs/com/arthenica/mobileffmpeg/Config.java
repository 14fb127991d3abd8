// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served; its native ffmpeg libraries
// are not here). Keeps the log level and callbacks the app sets.
package com.arthenica.mobileffmpeg;

public class Config {
    private static Level logLevel = Level.AV_LOG_INFO;
    private static LogCallback logCallback;
    private static StatisticsCallback statisticsCallback;
    private static boolean printInternalAVLog = true;

    public static String getPackageName() {
        return "min";
    }

    public static void setLogLevel(Level level) {
        logLevel = level;
    }

    public static Level getLogLevel() {
        return logLevel;
    }

    public static void enableRedirection() {
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void printInternalAVLog(boolean print) {
        printInternalAVLog = print;
    }

    /** Reports the time (ms) of the output that a running command has reached. */
    static void statistics(int time) {
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) callback.apply(new Statistics(time));
    }

    static void log(Level level, String text) {
        LogCallback callback = logCallback;
        if (callback != null && level.getValue() <= logLevel.getValue()) {
            callback.apply(new LogMessage(level, text));
        }
    }
}
