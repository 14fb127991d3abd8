/*
 * Logback filter that denies events below its own static threshold, kept apart from the file
 * filter's threshold; a null threshold lets everything through.
 */
package com.melsatra.client.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.spi.FilterReply;

public class NvLogcatLevelFilter extends Filter<ILoggingEvent> {

    private static Level currentConfigLevel = null;

    public static Level getLevel() {
        return currentConfigLevel;
    }

    public static void setLevel(Level level) {
        currentConfigLevel = level;
    }

    @Override
    public FilterReply decide(ILoggingEvent iLoggingEvent) {

        if (currentConfigLevel == null)
            return FilterReply.NEUTRAL;

        // A WARN threshold passes WARN and ERROR events as NEUTRAL and denies INFO and below.
        if (iLoggingEvent.getLevel().isGreaterOrEqual(currentConfigLevel))
            return FilterReply.NEUTRAL;
        else
            return FilterReply.DENY;
    }
}
