// Stand-in for Google Play services' Analytics logger: at VERBOSE, trackers write their hits to
// Logcat.
package com.google.android.gms.analytics;

public class Logger {

    /**
     * Library levels also include INFO and ERROR.
     */
    public enum LogLevel { VERBOSE, WARNING }

    private LogLevel logLevel = LogLevel.WARNING;

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    boolean isVerbose() {
        return logLevel == LogLevel.VERBOSE;
    }
}
