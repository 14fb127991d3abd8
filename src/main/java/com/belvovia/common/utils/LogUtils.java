/*
 * Sends every v/d/i/w/e and df call through one log method that picks a tag, joins the arguments
 * and adds a trailing throwable's stack trace. It then prints to logcat and may append to a text
 * file for the day. One static Config, created by init and set through its chained setters, holds
 * the console level and the file settings; with no config every line goes to logcat and none to a
 * file.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: the first argument of d/i/w/e is the tag when more than one is given, the rest are
 * joined into the message. Before init only the console gets the lines; after init the config can
 * also copy them into one file a day under its dir, and drop files older than its save days.
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";
    /**
     * Null until init; each log call reads it once into a local, so the whole call sees a single
     * config.
     */
    private static Config sConfig;

    private LogUtils() {
    }

    public static void init(Context context) {
        if (sConfig == null) {
            sConfig = new Config();
        }
    }

    public static Config getConfig() {
        return sConfig;
    }

    public static void v(Object... contents) {
        log(Log.VERBOSE, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    /**
     * Debug line whose message is a String.format pattern filled with args.
     */
    public static void df(String tag, String format, Object... args) {
        String msg;
        try {
            // Locale.US keeps digits and decimal points the same whatever the phone's language is.
            msg = String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            // A pattern that doesn't fit its args, such as "%d" with "x", is logged as the raw
            // pattern instead of throwing.
            msg = format;
        }
        log(Log.DEBUG, tag, msg);
    }

    private static void log(int level, Object... contents) {
        String tag = DEFAULT_TAG;
        int from = 0;
        // The first argument becomes the tag only when more follow: e("boom") logs "boom" under
        // LogUtils, while e("Net", "boom") logs "boom" under Net.
        if (contents != null && contents.length > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            from = 1;
        }
        StringBuilder sb = new StringBuilder();
        Throwable error = null;
        if (contents != null) {
            for (int i = from; i < contents.length; i++) {
                Object c = contents[i];
                // Only a throwable in last place becomes a stack trace; one anywhere else is
                // printed through toString like any other argument.
                if (c instanceof Throwable && i == contents.length - 1) {
                    error = (Throwable) c;
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(c);
            }
        }
        if (error != null) {
            sb.append('\n').append(Log.getStackTraceString(error));
        }
        String msg = sb.toString();
        Config config = sConfig;
        // Levels are the android.util.Log numbers, VERBOSE 2 up to ERROR 6, so a filter of WARN
        // (5) keeps w and e only.
        if (config == null || level >= config.consoleFilter) {
            Log.println(level, tag, msg);
        }
        // The file copy needs both the switch on and a dir set; the console filter does not apply
        // to it.
        if (config != null && config.log2FileSwitch && config.dir != null) {
            config.write(level, tag, msg);
        }
    }

    public static final class Config {
        private boolean log2FileSwitch;
        private boolean borderSwitch = true;
        private boolean logHeadSwitch = true;
        private String dir;
        private int saveDays = -1;
        private int consoleFilter = Log.VERBOSE;
        private String filePrefix = "util";

        public Config setLog2FileSwitch(boolean on) {
            log2FileSwitch = on;
            return this;
        }

        public Config setBorderSwitch(boolean on) {
            borderSwitch = on;
            return this;
        }

        public Config setLogHeadSwitch(boolean on) {
            logHeadSwitch = on;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        /**
         * Old files are cleaned up only here, so dir and prefix must be set before setSaveDays for
         * them to be found.
         */
        public Config setSaveDays(int days) {
            saveDays = days;
            deleteOldFiles();
            return this;
        }

        public Config setConsoleFilter(int level) {
            consoleFilter = level;
            return this;
        }

        public Config setFilePrefix(String prefix) {
            filePrefix = prefix;
            return this;
        }

        /**
         * Synchronized so lines from several threads are appended whole and one at a time; new
         * SimpleDateFormat objects are made on each call because that class can't be shared
         * between threads.
         */
        private synchronized void write(int level, String tag, String msg) {
            Date now = new Date();
            File folder = new File(dir);
            if (!folder.isDirectory() && !folder.mkdirs()) {
                return;
            }
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
            // With prefix "util" the file is named util_yyyy-MM-dd.txt after the current day, so
            // each day starts a new file.
            File file = new File(folder, filePrefix + "_" + day + ".txt");
            String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
            try (FileWriter writer = new FileWriter(file, true)) {
                // The letter is picked by level minus VERBOSE, clamped to 0..4: DEBUG (3) gives
                // 'D', ERROR (6) gives 'E', and ASSERT (7) also gives 'E'.
                writer.write(time + " " + "VDIWE".charAt(Math.max(0, Math.min(4, level - Log.VERBOSE))) + "/" + tag + ": " + msg + "\n");
            } catch (IOException ignored) {
                // A log that can't be written is dropped.
            }
        }

        private void deleteOldFiles() {
            if (dir == null || saveDays <= 0) {
                return;
            }
            File[] files = new File(dir).listFiles();
            if (files == null) {
                return;
            }
            // The 24L makes the product a long: 30 days is 2592000000 ms, which would overflow an
            // int.
            long oldest = System.currentTimeMillis() - saveDays * 24L * 3600 * 1000;
            for (File f : files) {
                // Only files starting with the current prefix and an underscore are removed; age
                // comes from the last-modified time, not from the day in the name.
                if (f.isFile() && f.getName().startsWith(filePrefix + "_") && f.lastModified() < oldest) {
                    f.delete();
                }
            }
        }
    }
}
