// Stand-in for Google Play services' Analytics tracker: in place of the Analytics server, each hit
// is one line in Logcat (tag "Tracker"), when the logger is at VERBOSE: the tracking id and the
// current screen name, then the hit's own fields.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final Logger logger;
    private String screenName;

    Tracker(String trackingId, Logger logger) {
        this.trackingId = trackingId;
        this.logger = logger;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("trackingId", trackingId);
        fields.put("screenName", screenName);
        fields.putAll(hit);
        // Below VERBOSE the hit is dropped, while the library dispatches hits at any log level.
        if (logger.isVerbose()) {
            Log.v("Tracker", "hit " + fields);
        }
    }
}
