package com.weldenix.usedcarvalue;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics {

    protected static  Tracker tracker;

    /**
     * Send Analytic hit for Screen name
     * @param tracker
     * @param screenName
     */
    public static void sendScreenView(Tracker tracker,String screenName){
        // The screen name stays on the shared tracker, so it also tags later hits sent through it,
        // not just this one.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Send Click event Track with Event action, category and label
     * @param tracker
     * @param eventCategory
     * @param eventAction
     * @param eventLabel
     */
    public static void sendClickEventTrack(Tracker tracker,String eventCategory,String eventAction,String eventLabel){

        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel)
                .build());

    }

    /**
     * Sent data as Social Analytic track
     * @param tracker
     * @param socialNetwork
     * @param socialAction
     * @param socialTarget
     */
    public static void sendSocialTrack(Tracker tracker, String socialNetwork, String socialAction, String socialTarget){

        tracker.send(new HitBuilders.SocialBuilder()
                .setNetwork(socialNetwork)
                .setAction(socialAction)
                .setTarget(socialTarget)
                .build());

    }

    /**
     * Get Instance of Google Analytics Tracker object. Initialized only one Tracker object
     * @param context
     * @return
     */
    public static Tracker getAnalyticTracker(Context context){

        // One tracker is created on the first call and then reused; the context passed later only
        // matters while the tracker is still null.
        if(tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);

            tracker = analytics.newTracker(context.getString(R.string.ga_trackingId));
        }

        return tracker;

    }

    /**
     * Sent Custom dimen ( screen name and specific attribute) along with attributes value to track
     * @param tracker
     * @param screenName
     * @param dimenIdx
     * @param dimenVal
     */
    public static void sendCustomDimen(Tracker tracker, String screenName, int[] dimenIdx, String[] dimenVal){

        tracker.setScreenName(screenName);
        HitBuilders.AppViewBuilder hitBuilder = new HitBuilders.AppViewBuilder();

        //--Validate Dimen index and value
        if(dimenIdx.length > 0 && dimenIdx.length == dimenVal.length ){

            //--Sent custom Dimens with Attributes
            for(int i = 0;i < dimenIdx.length;i++){

                hitBuilder.setCustomDimension(dimenIdx[i],dimenVal[i]);

            }

            // Nothing is sent when the arrays are empty or differ in length, yet the screen name
            // set above still stays on the tracker.
            tracker.send(hitBuilder.build());

        }

    }

    /**
     * Send a timing hit
     * @param tracker
     * @param timeCat
     * @param timeTaken
     * @param timeName
     * @param timeLabel
     */
    public static void sendWebActionTimings(Tracker tracker, String timeCat, long timeTaken, String timeName, String timeLabel) {
        // The value is the time taken; Analytics timing hits measure milliseconds.
        tracker.send(new HitBuilders.TimingBuilder()
                .setCategory(timeCat)
                .setValue(timeTaken)
                .setVariable(timeName)
                .setLabel(timeLabel)
                .build());
    }
}
