/*
 * Sends log calls out to a process-wide set of AbstractLogger sinks. The level helpers (v, d, i,
 * w, e, wtf) fix the priority and feed the two log functions. log resolves the tag through
 * performTag, checks that some registered logger accepts the priority, and only then calls rawLog,
 * which hands the message to each logger in the set. The shortest overloads only fill throwable
 * and tag with null. Loggers must be added before messages are emitted, and an empty set silently
 * drops everything.
 */
package com.melsatra.sdk.logging

/**
 * Declared at file level with internal visibility, so code in this module can read or change the
 * set directly. Because it is a set, a logger that is already present by equals is not added a
 * second time.
 */
internal val myLoggers = mutableSetOf<AbstractLogger>()

object SDKLog {
    // Returns the set's Boolean result, which is false when an equal logger is already registered.
    fun addLogger(logger: AbstractLogger) = myLoggers.add(logger)

    fun addLoggers(loggers: Array<AbstractLogger>) = myLoggers.addAll(loggers)

    fun removeLogger(logger: AbstractLogger) = myLoggers.remove(logger)

    // After this call, isEnable is false for every priority, so log and print emit nothing until a
    // logger is added again.
    fun clearLoggers() = myLoggers.clear()

    // True when at least one registered logger accepts the priority. On an empty set, any gives
    // false.
    private fun isEnable(priority: LogLevel) = myLoggers.any { it.isEnable(priority) }

    // Delivers to every logger without checking each one's isEnable. A logger that declined the
    // priority still receives the message when another logger accepted it. Direct callers of
    // rawLog bypass the gate altogether.
    fun rawLog(priority: LogLevel, tag: String, throwable: Throwable?, message: String) {
        myLoggers.forEach { it.rawLog(priority, tag, throwable, message) }
    }

    // Unlike log, print uses the tag exactly as given and never resolves it through performTag.
    fun print(priority: LogLevel, tag: String, message: String) {
        if (isEnable(priority)) {
            rawLog(priority, tag, null, message)
        }
    }

    fun log(
        priority: LogLevel,
        tag: String? = null,
        throwable: Throwable? = null,
        message: String
    ) {
        // The tag is resolved before the enable check, so a null tag costs a stack walk even when
        // no logger takes the message.
        val tagx = performTag(tag)
        if (isEnable(priority)) {
            rawLog(priority, tagx, throwable, message)
        }
    }

    // Follows the same path as the String overload, but the lambda runs only after some logger
    // accepts the priority. An expensive message is therefore never built when it would be
    // dropped.
    fun log(
        priority: LogLevel,
        tag: String? = null,
        throwable: Throwable? = null,
        message: () -> String
    ) {
        val tagx = performTag(tag)
        if (isEnable(priority)) {
            rawLog(priority, tagx, throwable, message())
        }
    }

    // Each level helper passes tag before throwable to log, which reverses its own parameter
    // order. For example, v("x", tag = "Net") logs at VERBOSE with tag "Net" and a null throwable.
    fun v(message: String, throwable: Throwable? = null, tag: String? = null) {
        log(LogLevel.VERBOSE, tag, throwable, message)
    }

    // The lambda comes last, so callers can write v { "count=$n" } as a trailing lambda.
    fun v(throwable: Throwable? = null, tag: String? = null, message: () -> String) {
        log(LogLevel.VERBOSE, tag, throwable, message)
    }

    fun d(message: String, throwable: Throwable? = null, tag: String? = null) {
        log(LogLevel.DEBUG, tag, throwable, message)
    }

    fun d(throwable: Throwable? = null, tag: String? = null, message: () -> String) {
        log(LogLevel.DEBUG, tag, throwable, message)
    }

    fun i(message: String, throwable: Throwable? = null, tag: String? = null) {
        log(LogLevel.INFO, tag, throwable, message)
    }

    fun i(throwable: Throwable? = null, tag: String? = null, message: () -> String) {
        log(LogLevel.INFO, tag, throwable, message)
    }

    fun w(message: String, throwable: Throwable? = null, tag: String? = null) {
        log(LogLevel.WARNING, tag, throwable, message)
    }

    fun w(throwable: Throwable? = null, tag: String? = null, message: () -> String) {
        log(LogLevel.WARNING, tag, throwable, message)
    }

    fun e(message: String, throwable: Throwable? = null, tag: String? = null) {
        log(LogLevel.ERROR, tag, throwable, message)
    }

    fun e(throwable: Throwable? = null, tag: String? = null, message: () -> String) {
        log(LogLevel.ERROR, tag, throwable, message)
    }

    fun wtf(message: String, throwable: Throwable? = null, tag: String? = null) {
        log(LogLevel.ASSERT, tag, throwable, message)
    }

    fun wtf(throwable: Throwable? = null, tag: String? = null, message: () -> String) {
        log(LogLevel.ASSERT, tag, throwable, message)
    }

    // This short overload and the ones below spell out null for throwable and tag. Each resolves
    // to the three-argument level helper, so the result matches calling that helper with its
    // defaults.
    fun d(message: String) =
        d(
            message,
            null,
            null
        )

    fun d(message: String, throwable: Throwable?) =
        d(
            message,
            throwable,
            null
        )

    // The lambda type selects the deferred helper, so message is still evaluated only after the
    // enable check passes.
    fun d(throwable: Throwable?, message: () -> String) =
        d(
            throwable,
            null,
            message
        )

    fun d(message: () -> String) =
        d(
            null,
            null,
            message
        )


    fun e(message: String) =
        e(
            message,
            null,
            null
        )


    fun e(message: String, throwable: Throwable?) =
        e(
            message,
            throwable,
            null
        )

    fun e(throwable: Throwable?, message: () -> String) =
        e(
            throwable,
            null,
            message
        )

    fun e(message: () -> String) =
        e(
            null,
            null,
            message
        )


    fun i(message: String) =
        i(
            message,
            null,
            null
        )


    fun i(message: String, throwable: Throwable?) =
        i(
            message,
            throwable,
            null
        )

    fun i(throwable: Throwable?, message: () -> String) =
        i(
            throwable,
            null,
            message
        )

    fun i(message: () -> String) =
        i(
            null,
            null,
            message
        )

    // Delegates with a null tag, so performTag derives the tag from the caller's stack frame.
    fun log(priority: LogLevel, message: String) =
        log(
            priority,
            null,
            null,
            message,
        )

    fun log(priority: LogLevel, tag: String?, message: String) =
        log(
            priority,
            tag,
            null,
            message
        )

    // Passing the lambda through unevaluated keeps it deferred until log has checked isEnable.
    fun log(priority: LogLevel, tag: String?, message: () -> String) =
        log(
            priority,
            tag,
            null,
            message
        )

    fun log(priority: LogLevel, message: () -> String) =
        log(
            priority,
            null,
            null,
            message,
        )


    // These VERBOSE shortcuts add no behavior beyond supplying nulls to the helpers at the top.
    fun v(message: String) =
        v(
            message,
            null,
            null
        )

    fun v(message: String, throwable: Throwable?) =
        v(
            message,
            throwable,
            null
        )

    fun v(throwable: Throwable?, message: () -> String) =
        v(
            throwable,
            null,
            message
        )

    fun v(message: () -> String) =
        v(
            null,
            null,
            message
        )

    // The WARNING shortcuts follow the same pattern: throwable and tag default to null, and the
    // lambda stays deferred.
    fun w(message: String) =
        w(
            message,
            null,
            null
        )

    fun w(message: String, throwable: Throwable?) =
        w(
            message,
            throwable,
            null
        )

    fun w(throwable: Throwable?, message: () -> String) =
        w(
            throwable,
            null,
            message
        )

    fun w(message: () -> String) =
        w(
            null,
            null,
            message
        )

    // wtf maps to LogLevel.ASSERT. Like the other shortcuts, these overloads only fill in nulls.
    fun wtf(message: String) =
        wtf(
            message,
            null,
            null
        )

    fun wtf(message: String, throwable: Throwable?) =
        wtf(
            message,
            throwable,
            null
        )

    fun wtf(throwable: Throwable?, message: () -> String) =
        wtf(
            throwable,
            null,
            message
        )

    // The lambda-only form passes null for both throwable and tag, so its tag also comes from the
    // stack.
    fun wtf(message: () -> String) =
        wtf(
            null,
            null,
            message
        )
}
