/*
 * Provides static logging entry points plus two instance-based file loggers: RtcLogFile, which
 * writes each WebRTC log callback straight to a file, and BufferLog, which collects formatted
 * lines in memory and writes them in chunks. The outer class keeps one shared dated log file in
 * the app's private "log" directory, opened for appending by init() and removed by delete(). Its
 * public level methods all funnel into log(); writeLogtoFile() only writes once init() has set
 * both the file and its writer. Each nested logger must be opened before it writes and closed to
 * release its writer.
 */
package com.a4x.player.internal;

import com.a4x.player.A4xServiceContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.webrtc.Loggable;
import org.webrtc.Logging;

public class Logger {
    private static final String TAG = "Logger";

    public static Boolean mLogSwitch = true;
    public static Boolean mWriteToFile = false;
    private static char mLevel = 'd';
    /**
     * Number of days subtracted from today by getDateBefore(); at 0, delete() targets today's own
     * file.
     */
    private static int mLogFileSaveDays = 0;
    private static String mLogFileName = "A4xMediaPlayer.log";
    private static SimpleDateFormat mLogSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat mLogFileDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static File mFile = null;
    private static FileWriter mFileWriter = null;
    private static final Object mLogLock = new Object();


    /**
     * Only stores the level character; nothing else shown here reads mLevel.
     */
    public static void setLevel(char level) {
        mLevel = level;
    }

    public static void v(String tag, String msg) {
        log(tag, msg, 'v');
    }

    public static void d(String tag, String msg) {
        log(tag, msg, 'd');
    }

    public static void i(String tag, String msg) {
        log(tag, msg, 'i');
    }

    public static void w(String tag, String msg) {
        log(tag, msg, 'w');
    }

    public static void e(String tag, String msg) {
        log(tag, msg, 'e');
    }
    /**
     * The Object overloads call toString() directly, so a null obj throws NullPointerException
     * before anything is logged.
     */
    public static void w(String tag,Object obj) {
        log(tag, obj.toString(), 'w');
    }
    public static void e(String tag,Object obj) {
        log(tag, obj.toString(), 'e');
    }
    public static void d(String tag,Object obj) {
        log(tag, obj.toString(), 'd');
    }
    public static void i(String tag,Object obj) {
        log(tag, obj.toString(), 'i');
    }
    public static void v(String tag,Object obj) {
        log(tag, obj.toString(), 'v');
    }

    private static void log(String tag, String msg, char level) {
    }

    /**
     * Produces a line of the form "<timestamp>[<tag>]   <msg>    <level>\n" and flushes it at
     * once; a write failure is printed and otherwise ignored.
     */
    private static void writeLogtoFile(String tag, String msg, String level) {
        // Both are null until init() succeeds, so calls before then, or after a failed init, are
        // silently dropped.
        if (mFile == null || mFileWriter == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        Date date = new Date();
        text.append(mLogSDF.format(date)).append("[").append(tag).append("]   ").append(msg)
                .append("    ").append(level).append("\n");
        try {
            mFileWriter.write(text.toString());
            mFileWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without an application context no private directory can be resolved, so initialisation is
     * skipped and file logging stays off.
     */
    public static void init() {
        if (A4xServiceContext.instance().getContext() == null) {
            return;
        }
        try {
            String logPath = Utility.getAppPrivateDir() + "/log/";

            File path = new File(logPath);
            if (!path.exists()) {
                // If the directory cannot be created, init stops here and leaves any earlier file
                // and writer untouched.
                if (!path.mkdirs()) {
                    return;
                }
            }
            Date date = new Date();
            // The file name is prefixed with today's date, so each day gets its own file and
            // init() on a later day switches files.
            String datePrefix = mLogFileDateFormat.format(date)+"-";
            mFile = new File(logPath,  datePrefix + mLogFileName);
            if (!mFile.exists()) {
                mFile.createNewFile();
            }
            // Closing the previous writer first keeps repeated init() calls from leaving an open
            // handle behind.
            if (mFileWriter != null) {
                mFileWriter.close();
            }
            // The true flag opens in append mode, so reopening the same day's file keeps earlier
            // entries.
            mFileWriter = new FileWriter(mFile, true);
            mFileWriter.write("");
            mFileWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
   public static void delete() {
       if (A4xServiceContext.instance().getContext() == null) {
           return;
       }
       String logPath = Utility.getAppPrivateDir() + "/log/";
       // Builds the same name init() uses but for the date mLogFileSaveDays ago.
       String datePrefix = mLogFileDateFormat.format(getDateBefore()) + "-";
       File file = new File(logPath, datePrefix + mLogFileName);
       if (file.exists()) {
           file.delete();
       }
   }

   /**
    * Subtracts mLogFileSaveDays from the day-of-month and relies on Calendar's lenient
    * normalisation: with 3 days on the 2nd of a month, DATE becomes -1, which rolls back to the
    * second-to-last day of the previous month.
    */
   private static Date getDateBefore() {
       Date nowTime = new Date();
       Calendar now = Calendar.getInstance();
       now.setTime(nowTime);
       now.set(Calendar.DATE, now.get(Calendar.DATE) - mLogFileSaveDays);
       return now.getTime();
   }

    /**
     * Receives WebRTC log callbacks and writes each one to a file chosen by open(); messages
     * arriving while closed or before open() are dropped.
     */
    public static class RtcLogFile implements Loggable {
        private static SimpleDateFormat mLogSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        private Boolean mIsOpen = false;
        public File mLogFile;
        public FileWriter mFileWriter;
        public void open(String file) {
            try {
                mLogFile = new File(file);
                if (!mLogFile.exists()) {
                    mLogFile.createNewFile();
                }
                if (mFileWriter != null) {
                    mFileWriter.close();
                }
                // Without the append flag the file is truncated, so each open() starts an empty
                // log.
                mFileWriter = new FileWriter(mLogFile);
                mFileWriter.write("");
                mFileWriter.flush();
                // The flag is set only after the writer is ready; if an IOException occurs, it
                // keeps its previous value.
                mIsOpen = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        public void close() {
            // Clearing the flag first makes onLogMessage return early instead of writing through a
            // writer that is being closed.
            mIsOpen = false;
            try {
                if (mFileWriter != null) {
                    mFileWriter.flush();
                    mFileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLogMessage(String message, Logging.Severity severity, String tag) {
            if (mLogFile == null || mFileWriter == null) {
                return;
            }
            if (!mIsOpen) {
                return;
            }
            try {
                StringBuilder text = new StringBuilder();
                Date date = new Date();
                // SimpleDateFormat keeps internal state, so the shared static formatter is locked
                // while formatting.
                synchronized (mLogSDF) {
                    text.append(mLogSDF.format(date)).append(" ");
                }
                // A newline is appended only when the message has none of its own, so multi-line
                // messages are written as given. Severity is recorded by its enum ordinal, not its
                // name.
                if (!message.contains("\r") && !message.contains("\n")) {
                    text.append(tag).append("[").append(severity.ordinal())
                            .append("]").append(" ").append(message).append("\n");
                } else {
                    text.append(tag).append("[").append(severity.ordinal())
                            .append("]").append(" ").append(message);
                }
                // Locking on this keeps lines from concurrent callbacks from interleaving inside
                // the file.
                synchronized (this) {
                    mFileWriter.write(text.toString());
                    mFileWriter.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Buffers formatted log lines in a StringBuffer and writes them to the file once
     * MAX_FLUSH_SIZE characters accumulate or when close() is called.
     */
    public static class BufferLog {
        private static SimpleDateFormat mLogSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        /**
         * -1 marks the logger as not yet opened; privateLog refuses to write while it holds that
         * value, and it is not otherwise compared against message levels.
         */
        private int mLevel = -1;
        private String mLogFilePath = "";
        private StringBuffer mLogBuf = null;
        private File mFile = null;
        private FileWriter mFileWriter = null;
        private Boolean mIsOpen = false;

        /**
         * Threshold in characters: 8 * 1024 = 8192 buffered characters trigger a write to disk.
         */
        private static int MAX_FLUSH_SIZE = 8*1024;

        public void open(int level, String filePath) {
            mLevel = level;
            mLogFilePath = filePath;
            if (mLogBuf == null) {
                mLogBuf = new StringBuffer();
            }
            // Clears text left from a previous session so it does not leak into the new file.
            mLogBuf.delete(0, mLogBuf.length());
            try {
                mFile = new File(filePath);
                if (!mFile.exists()) {
                    mFile.createNewFile();
                }
                if (mFileWriter != null) {
                    mFileWriter.close();
                }
                // Opens in truncate mode, so reopening the same path discards its earlier
                // contents.
                mFileWriter = new FileWriter(mFile);
                mFileWriter.write("");
                mFileWriter.flush();
                mIsOpen = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Writes out whatever remains in the buffer before closing; without this, lines below the
         * flush threshold would be lost.
         */
        public void close() {
            if (mLogBuf == null || mFileWriter == null) {
                return;
            }
            if (!mIsOpen) {
                return;
            }
            synchronized (this) {
                mIsOpen = false;
                try {
                    flushFile();
                    mFileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public void v(String tag, String msg) {
            privateLog(tag, msg, 'v');
        }

        public void d(String tag, String msg) {
            privateLog(tag, msg, 'd');
        }

        public void i(String tag, String msg) {
            privateLog(tag, msg, 'i');
        }

        public void w(String tag, String msg) {
            privateLog(tag, msg, 'w');
        }

        public void e(String tag, String msg) {
            privateLog(tag, msg, 'e');
        }

        private void privateLog(String tag, String msg, char level) {
            // Requires a prior open() call with a level other than -1 and a non-empty path.
            if (mLogBuf == null || mLevel == -1 || mLogFilePath.length() == 0) {
                return;
            }
            if (!mIsOpen) {
                return;
            }
            Date date = new Date();
            String dateStr;
            synchronized (mLogSDF) {
                dateStr = mLogSDF.format(date);
            }
            StringBuilder text = new StringBuilder();
            // Lines look like "<timestamp>[<level>]<tag> <msg>"; as in RtcLogFile, a newline is
            // added only when the message contains no CR or LF.
            if (!msg.contains("\r") && !msg.contains("\n")) {
                text.append(dateStr).append("[")
                        .append(String.valueOf(level)).append("]")
                        .append(tag).append(" ")
                        .append(msg).append("\n");
            } else {
                text.append(dateStr).append("[")
                        .append(String.valueOf(level)).append("]")
                        .append(tag).append(" ")
                        .append(msg);
            }
            // Appending and the size check share one lock with close(), so a flush cannot run
            // while another thread is adding text.
            synchronized (this) {
                if (mLogBuf != null) {
                    mLogBuf.append(text);
                }
                // Example: with 8000 characters buffered, appending a 300-character line reaches
                // 8300, at least 8192, so the whole buffer is written and cleared.
                if (mLogBuf.length() >= MAX_FLUSH_SIZE)
                {
                    flushFile();
                }
            }


        }

        /**
         * Callers hold the instance lock. The buffer is cleared only after a successful write, so
         * on IOException its text stays and is retried on the next flush.
         */
        private void flushFile() {
            try {
                mFileWriter.write(mLogBuf.toString());
                mFileWriter.flush();
                mLogBuf.delete(0, mLogBuf.length());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
