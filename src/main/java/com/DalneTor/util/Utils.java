package com.DalneTor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.DalneTor.activity.WebViewActivity;
import com.DalneTor.application.OFAApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers used across the app: network and keyboard checks, one-button dialogs, root
 * detection, logging and analytics, and parsing and formatting of dates, numbers and strings. The
 * methods share no state beyond the application instance and one preferences file, so they can be
 * called in any order.
 */
public class Utils {
    private static final String TAG = "Utils";

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) OFAApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Records when the app last left the screen, as epoch minutes, for the 30-minute unlock rule. */
    public static void currentTimeForEnterPin(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("OverLay", Context.MODE_PRIVATE);
        // toMinutes truncates, so 119,999 ms gives 1 minute; apply writes the value in the
        // background.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis());
        pref.edit().putString("CurrentLoggedinTime", String.valueOf(minutes)).apply();
    }

    /** A message with one button; the button closes the dialog and runs the listener. */
    public static void showValidDialog(Activity activity, String message, final View.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // Shown first because getButton returns null until the dialog is shown.
        dialog.show();
        // Replacing the button's click handler removes its automatic dismiss, hence the explicit
        // dismiss call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    public static void showAlertDialogAndExitApp(final Activity activity) {
        showValidDialog(activity, "This app cannot run on a rooted device.", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and those below it in the task with the same affinity.
                activity.finishAffinity();
            }
        });
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboardForcefully(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void addExceptionLog(String tag, Exception e, String url) {
        // The message is empty when no url is given; the exception's stack trace is logged either
        // way.
        Log.e(tag, url == null ? "" : url, e);
    }

    /** True when the build is signed with test keys or an su binary is present. */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        // Build tags containing test-keys count as rooted before any file is checked.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su"}) {
            // One existing path is enough to return true.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static void logAnalyticsEvent(Context context, String screenId, String startTime) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_id", screenId);
        try {
            // startTime is epoch milliseconds as text: "1000" read at 61000 ms gives a duration of
            // 60000.
            bundle.putLong("duration", System.currentTimeMillis() - Long.parseLong(startTime));
        } catch (NumberFormatException e) {
            // Null or non-numeric start times log a zero duration.
            bundle.putLong("duration", 0);
        }
        FirebaseAnalytics.getInstance(context).logEvent("screen_time", bundle);
    }

    public static List<String> splietString(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            // Null or empty input gives an empty, modifiable list.
            return new ArrayList<>();
        }
        // split takes a regular expression and drops trailing empty pieces: "a,b,," with "," gives
        // [a, b], and a separator like "." or "|" needs escaping.
        return new ArrayList<>(Arrays.asList(value.split(separator)));
    }

    public static void makeItDropDown(Context context, Spinner spinner, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** The date re-written in another pattern; the value itself when it does not parse. */
    public static String convertDateFormat(String fromPattern, String toPattern, String value) {
        Date date = getDateFromString(fromPattern, value);
        // Unparseable input comes back unchanged, so callers may receive the original pattern's
        // text.
        return date == null ? value : new SimpleDateFormat(toPattern, Locale.ENGLISH).format(date);
    }

    public static Date getDateFromString(String pattern, String value) {
        if (value == null) {
            return null;
        }
        try {
            // A fresh formatter per call means no formatter instance is shared between threads.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringFromMilli(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    public static boolean isValidEmail(String email) {
        // Null is rejected before the pattern is applied, and the whole string must match.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** An amount with thousands separators and two decimals; the text itself when it is not a number. */
    public static String convertValueToDecimal(String value) {
        try {
            // In an English locale " 1234.5 " becomes "1,234.50"; null or non-numeric text comes
            // back as given, because the exception is caught.
            return new DecimalFormat("#,##0.00").format(Double.parseDouble(value.trim()));
        } catch (Exception e) {
            return value;
        }
    }

    public static String getTwoDecimalValue(float value) {
        // Locale.ENGLISH keeps a dot as the decimal mark, so 3.14159f gives "3.14".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static void openWebPage(String url, Context context, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // No new-task flag is added, so the context needs to be an activity.
        context.startActivity(intent);
    }
}
