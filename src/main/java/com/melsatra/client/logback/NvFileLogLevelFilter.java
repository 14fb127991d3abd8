/*
 * Logback filter that drops events below a threshold held in one static field, so setLevel changes
 * it for every instance at once; while the threshold is null every event passes.
 */
package com.melsatra.client.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.spi.FilterReply;

public class NvFileLogLevelFilter extends Filter<ILoggingEvent> {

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

        // Equal levels pass: with threshold INFO, INFO and WARN events get NEUTRAL and go on to
        // later filters, while DEBUG gets DENY.
        if (iLoggingEvent.getLevel().isGreaterOrEqual(currentConfigLevel))
            return FilterReply.NEUTRAL;
        else
            return FilterReply.DENY;
    }
}
