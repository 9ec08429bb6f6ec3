package com.DalneTor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.ApiManager;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import device.AndroidKeyStoreStandIn;

/** Starts the backend stand-in, points the app at it, and drives activities as Android would. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static BackendStandIn startBackend() throws Exception {
        BackendStandIn backend = new BackendStandIn(Integer.getInteger("ofa.backend.port", 0));
        System.setProperty(ApiManager.BASE_URL_PROPERTY, backend.baseUrl());
        AndroidKeyStoreStandIn.install();
        return backend;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 15_000);
    }

    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper for a second, so that the answers and delayed tasks then due arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1_000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds and shows the activity the intent names, as Android would on startActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void putPreference(String key, Object value) throws Exception {
        OfaSharedPreferences.putObject(key, value);
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
