/*
 * Wraps the private preferences file "OfaPreferences". putObject picks the typed put from the
 * value's runtime type, then commits. getObject reads through getAll, so it returns the boxed type
 * the value was stored with, or null when the key is missing. Both need OFAApplication's instance
 * to be set.
 */
package com.DalneTor.application;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed app values in SharedPreferences: each value is read back with the type it was put with. */
public class OfaSharedPreferences {
    private static final String NAME = "OfaPreferences";

    private static SharedPreferences preferences() {
        return OFAApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object getObject(String key) throws Exception {
        return preferences().getAll().get(key);
    }

    public static void putObject(String key, Object value) throws Exception {
        SharedPreferences.Editor editor = preferences().edit();
        // Null removes the key, so a later getObject returns null.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is rejected. For example, a Double of 1.5 throws here instead of
            // being stored.
            throw new IllegalArgumentException("Unsupported preference type for " + key + ": " + value.getClass());
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public static void clear() {
        // Also removes "pin", so SplashActivity's navigate then opens registration.
        preferences().edit().clear().commit();
    }
}
