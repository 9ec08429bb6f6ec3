/*
 * Writes info and debug messages to the Android log under one shared tag.
 */
package com.DalneTor.util;

import android.util.Log;

public class AppLog {
    private static final String TAG = "OFA";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
