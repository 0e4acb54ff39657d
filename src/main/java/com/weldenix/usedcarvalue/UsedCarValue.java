/*
 * At application start, an analytics ExceptionReporter is installed as the default
 * uncaught-exception handler. It reports crashes through the shared tracker and then hands them to
 * the handler that was in place before. AnalyticsExceptionParser formats the crash text, and
 * analytics logging is set to verbose.
 */
package com.weldenix.usedcarvalue;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;

public class UsedCarValue extends Application {

    private static Context context;

    @Override
    public void onCreate() {

        super.onCreate();

        // The static context is set before the tracker is fetched, since getAnalyticTracker needs
        // it to read the tracking id.
        context = this;

        //--Analytic
        // Set Up exception reporter to report uncaught exceptions.
        ExceptionReporter myHandler = new ExceptionReporter(
                Analytics.getAnalyticTracker(context),
                Thread.getDefaultUncaughtExceptionHandler(),
                context);

        Thread.setDefaultUncaughtExceptionHandler(myHandler);
        // The parser is attached after the handler is installed, so a crash in between would use
        // the reporter's default description.
        myHandler.setExceptionParser(new AnalyticsExceptionParser());

        // Set logger verbosity.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);

    }
}
