package com.belvovia.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs to logcat at or above the console filter level and, when switched on, to a daily file
 * in the configured folder; files older than the kept days are removed.
 */
public class LogUtils {
    private static Config config;

    public static void init(Context context) {
        Config c = new Config();
        c.dir = new File(context.getFilesDir(), "log").getAbsolutePath();
        config = c;
    }

    public static Config getConfig() {
        return config;
    }

    public static void d(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void i(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void w(String tag, Object... contents) {
        log(Log.WARN, tag, contents);
    }

    public static void e(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    /** Debug log with a format string. */
    public static void df(String tag, String format, Object... args) {
        log(Log.DEBUG, tag, new Object[]{String.format(Locale.ENGLISH, format, args)});
    }

    private static void log(int level, String tag, Object[] contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            if (o instanceof Throwable) {
                StringWriter sw = new StringWriter();
                ((Throwable) o).printStackTrace(new PrintWriter(sw));
                sb.append(sw);
            } else {
                sb.append(o);
            }
        }
        String msg = sb.toString();
        Config c = config;
        if (c == null || level >= c.consoleFilter) {
            Log.println(level, tag, msg);
        }
        if (c != null && c.log2File) {
            c.write(level, tag, msg);
        }
    }

    public static class Config {
        private boolean log2File;
        private boolean border;
        private boolean logHead = true;
        private String dir;
        private int saveDays = -1;
        private int consoleFilter = Log.VERBOSE;
        private String filePrefix = "util";
        private boolean cleaned;

        public Config setLog2FileSwitch(boolean log2File) {
            this.log2File = log2File;
            return this;
        }

        public Config setBorderSwitch(boolean border) {
            this.border = border;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHead) {
            this.logHead = logHead;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setSaveDays(int saveDays) {
            this.saveDays = saveDays;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        private synchronized void write(int level, String tag, String msg) {
            if (dir == null) {
                return;
            }
            File folder = new File(dir);
            if (!folder.exists() && !folder.mkdirs()) {
                return;
            }
            long now = System.currentTimeMillis();
            if (!cleaned && saveDays > 0) {
                cleaned = true;
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.getName().startsWith(filePrefix) && now - f.lastModified() > saveDays * 86400000L) {
                            f.delete();
                        }
                    }
                }
            }
            String day = new SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH).format(new Date(now));
            String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(now));
            try (FileWriter w = new FileWriter(new File(folder, filePrefix + "_" + day + ".txt"), true)) {
                w.write(time + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, level - 2))) + "/" + tag + ": " + msg + "\n");
            } catch (Exception ignored) {
            }
        }
    }
}
