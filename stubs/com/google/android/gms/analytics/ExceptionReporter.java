// Stand-in for Google Play services' Analytics crash reporter: sends an uncaught exception as an
// exception hit, then hands it on to the handler that it wraps.
package com.google.android.gms.analytics;

import android.content.Context;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler originalHandler;
    private ExceptionParser exceptionParser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler, Context context) {
        this.tracker = tracker;
        this.originalHandler = originalHandler;
    }

    public void setExceptionParser(ExceptionParser exceptionParser) {
        this.exceptionParser = exceptionParser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // With no parser set, this falls back to toString; the Play services reporter defaults to
        // a StandardExceptionParser instead.
        String description = exceptionParser == null ? String.valueOf(throwable)
                : exceptionParser.getDescription(thread.getName(), throwable);
        tracker.send(new HitBuilders.ExceptionBuilder().set("description", description).build());
        if (originalHandler != null) {
            originalHandler.uncaughtException(thread, throwable);
        }
    }
}
