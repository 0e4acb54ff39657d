/*
 * Builds the crash description sent to analytics: the thread name followed by the full printed
 * stack trace of the throwable.
 */
package com.weldenix.usedcarvalue;

import com.google.android.gms.analytics.ExceptionParser;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AnalyticsExceptionParser implements ExceptionParser {

    @Override
    public String getDescription(String thread, Throwable throwable){
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        throwable.printStackTrace(pw);

        return "Thread: " + thread + ", Exception: " + sw.toString();
    }

}
