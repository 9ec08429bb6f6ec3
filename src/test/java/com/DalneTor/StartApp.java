package com.DalneTor;

import static com.DalneTor.AppTestSupport.launch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.DalneTor.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * Starts the app as Android would (README: mvn -B test -Dtest=StartApp): the backend stand-in,
 * then the launcher activity and each activity the app starts, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = AppTestSupport.startBackend();
        // Maintenance mode comes from a system property and defaults to off.
        backend.setMaintenance(Boolean.getBoolean("ofa.backend.maintenance"));
        System.out.println("Backend stand-in at " + backend.baseUrl());
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Follows the chain of started activities; each intent is taken off Robolectric's queue as
        // it is read, so none is launched twice.
        while (true) {
            System.out.println("Started " + screen.getClass().getSimpleName());
            final Intent[] next = new Intent[1];
            try {
                AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 3000);
            } catch (AssertionError quiet) {
                // No new activity within three seconds means the app has stayed on this screen.
                break;
            }
            screen = launch(next[0]);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        for (String text : AppTestSupport.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        backend.stop();
    }
}
