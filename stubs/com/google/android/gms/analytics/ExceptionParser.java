// Stand-in for Google Play services' Analytics exception parser: gives an exception hit its
// description.
package com.google.android.gms.analytics;

public interface ExceptionParser {

    String getDescription(String threadName, Throwable throwable);
}
