/*
 * Stand-in for the Firebase Analytics SDK, which no registry reachable here serves.
 * It only records the screens and events the app reports, in memory and in the log.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> recorded = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        record("screen " + screenName);
    }

    public void logEvent(String name, Bundle params) {
        record("event " + name + " " + params);
    }

    private synchronized void record(String entry) {
        recorded.add(entry);
        Log.d("FirebaseAnalytics", entry);
    }
}
