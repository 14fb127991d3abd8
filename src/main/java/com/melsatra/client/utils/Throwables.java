/*
 * Turns stack frames into short text: a Class.method.line label for a chosen frame, error-level
 * logging of the current stack, and the full printed trace of a throwable's root cause.
 */
package com.melsatra.client.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Throwables {
    public static final Logger LOG = LoggerFactory.getLogger("Throwables");

    public static String checkCaller() {
        // Index 2 skips both checkCaller frames, so the label names the method that called
        // checkCaller().
        return checkCaller(2);
    }

    public static String checkCaller(final int caller) {
        final StackTraceElement[] stackTraceElement = new Throwable().getStackTrace();
        // The index is clamped into the trace, so a caller value past its end yields the last
        // frame and a negative one yields the first.
        final StackTraceElement elementCaller  = stackTraceElement[Math.max(0, Math.min(caller, stackTraceElement.length - 1))];
        return format(elementCaller);
    }

    public static String format(final StackTraceElement stackTraceElement) {
        final String className = stackTraceElement.getClassName();
        final String shortClassName = className.substring(className.lastIndexOf(".") + 1);
        return String.format(Locale.ENGLISH, "%s.%s.%d", shortClassName, stackTraceElement.getMethodName(), stackTraceElement.getLineNumber());
    }

    public static void trace() {
        Throwable throwable = new Throwable();
        while (throwable.getCause() != null) {
            throwable = throwable.getCause();
        }
        
        for (StackTraceElement element : throwable.getStackTrace()) {
            LOG.error("{}, {}, {}", element.getClassName(), element.getMethodName(), element.getLineNumber());
        }
    }
    
    public static String getStackTraceAsString() {
        return getStackTraceAsString(new Throwable());
    }
    
    public static String getStackTraceAsString(final Throwable throwable) {
        final Throwable t;
        Throwable tIter = throwable;
        if (null == throwable) {
            return null;
        }
        
        // use the root cause
        while (tIter.getCause() != null) {
            tIter = tIter.getCause();
        }
        t = tIter;
            
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);
        // Only the innermost cause is printed, so the wrapping exceptions' own frames are left
        // out; null input has already returned null.
        t.printStackTrace(printWriter);
        return stringWriter.toString();
    }
}
