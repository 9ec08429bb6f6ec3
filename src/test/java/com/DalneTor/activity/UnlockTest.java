/*
 * Tests unlocking for a user who has already signed up. setUp stores PIN 1234, party 101 and
 * contact 1001 in preferences and on the application object, and starts a local backend for each
 * test. The PIN screen and the fingerprint screen are driven through right, short, wrong and
 * forgotten PINs, accepted and rejected fingers, failed server answers and maintenance mode, each
 * checked through the intent started next. The return from background depends on a minute stamp
 * kept under OverLay/CurrentLoggedinTime and on the application's background flag, with a
 * thirty-minute window. The last test runs the background job and the service directly and waits
 * on the backend or the records table.
 */
package com.DalneTor.activity;

import static com.DalneTor.AppTestSupport.launch;
import static com.DalneTor.AppTestSupport.nextStarted;
import static com.DalneTor.AppTestSupport.putPreference;
import static com.DalneTor.AppTestSupport.settle;
import static com.DalneTor.AppTestSupport.type;
import static com.DalneTor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import com.DalneTor.AppTestSupport;
import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.service.APIJobSchedular;
import com.DalneTor.service.ApiService;
import com.PelmeMex.activity.AppMaintenance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private BackendStandIn backend;
    /**
     * The Robolectric application, used for system services, shared preferences and the database.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Sets up a user who has finished sign-up: PIN 1234, party 101, contact 1001, held both in
        // preferences and on the application singleton.
        putPreference("pin", "1234");
        putPreference("partyId", 101);
        putPreference("contactId", 1001);
        OFAApplication.getInstance().setPartyId(101);
        OFAApplication.getInstance().setContactId(1001);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Launches a fresh PIN screen and types pin one digit per box, starting at the first. A
     * shorter pin leaves the later boxes empty, and an empty pin types nothing, which simply opens
     * the screen and lets its start-up calls run.
     */
    private EnterPinActivity enterPin(String pin) throws Exception {
        EnterPinActivity activity = launch(new Intent(app, EnterPinActivity.class));
        int[] boxes = {R.id.edtFirstKeyword, R.id.edtSecondKeyword, R.id.edtThirdKeyword, R.id.edtFourthdKeyword};
        for (int i = 0; i < pin.length(); i++) {
            type(activity, boxes[i], pin.substring(i, i + 1));
        }
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rightPinUnlocksToHomeAndRefreshesInBackground() throws Exception {
        EnterPinActivity activity = enterPin("1234");
        // no partner record stored: the token and partner calls bring the name
        waitFor(() -> text(activity, R.id.textviewRm).contains("Mr. Anil Sharma"));
        activity.findViewById(R.id.btnSubmit).performClick();

        Intent rm = nextStarted();
        assertEquals(RMActivity.class.getName(), rm.getComponent().getClassName());
        launch(rm);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A successful unlock schedules job 1 on APIJobSchedular, carrying SetupPin as myRequest.
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1);
        assertEquals(APIJobSchedular.class.getName(), job.getService().getClassName());
        assertEquals("SetupPin", job.getExtras().getString("myRequest"));
        // The background refresh must eventually write an amc record naming the fund house.
        // try-with-resources closes the cursor on every poll.
        waitFor(() -> {
            try (Cursor c = DatabaseManager.getInstance(app).getReadableDatabase()
                    .rawQuery("SELECT data FROM records WHERE name = 'amc'", null)) {
                return c.moveToFirst() && c.getString(0).contains("HDFC Mutual Fund");
            }
        });
    }

    @Test
    public void shortOrWrongPinsAreRefusedAndTheFifthResetsTheApp() throws Exception {
        // With only two digits typed, each of the two submits adds exactly one toast asking for
        // the PIN. Comparing counts, not just the latest text, catches a missing or doubled toast.
        EnterPinActivity activity = enterPin("12");
        int shown = ShadowToast.shownToastCount();
        for (int i = 1; i <= 2; i++) {
            activity.findViewById(R.id.btnSubmit).performClick();
            assertEquals(shown + i, ShadowToast.shownToastCount());
            assertEquals("Please enter your PIN!", ShadowToast.getTextOfLatestToast());
        }

        // a refused PIN disables submit until the digits change
        assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());
        // Changing one digit enables submit again. The fourth box then completes the wrong PIN
        // 1299.
        type(activity, R.id.edtThirdKeyword, "9");
        assertTrue(activity.findViewById(R.id.btnSubmit).isEnabled());
        type(activity, R.id.edtFourthdKeyword, "9");
        // Four wrong submits are each answered with a toast and no dialog; the third and fourth
        // come from a newly launched screen.
        for (int i = 1; i <= 4; i++) {
            if (i == 3) {
                // the count of wrong PINs outlasts the screen
                activity = enterPin("1299");
            }
            activity.findViewById(R.id.btnSubmit).performClick();
            assertEquals("Please enter correct PIN.", ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());
        // The fifth wrong PIN opens the dialog. Confirming it clears the stored PIN and the
        // advisor record and returns to the splash screen.
        activity.findViewById(R.id.btnSubmit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("five times"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(OfaSharedPreferences.getObject("pin"));
        assertNull(DatabaseManager.getInstance(app).getRmData());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedTokenCallsOpenNothingBeforeThePinAndHomeOnce() throws Exception {
        // server out of reach, no partner record: the screen waits for the PIN
        backend.stop();
        // The empty PIN only opens the screen. settle lets the failed calls end, and no screen may
        // start while the PIN is still awaited.
        enterPin("");
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A new backend whose token answer is a failed status with no reason code.
        backend = AppTestSupport.startBackend();
        backend.answer("1015/security/getToken/", "{\"status\":\"fail\"}");
        EnterPinActivity activity = enterPin("1234");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(RMActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The token path is asked twice in this run. Once both answers settle, nothing more is
        // started, so the RM screen opens only once.
        waitFor(() -> backend.requests("1015/security/getToken/") == 2);
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgotClearsAndOpensRegistration() throws Exception {
        // Forgot removes the stored partyId and restarts at registration.
        EnterPinActivity activity = enterPin("");
        activity.findViewById(R.id.txtForgot).performClick();
        assertNull(OfaSharedPreferences.getObject("partyId"));
        assertEquals(RegistrationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void returnWithinThirtyMinutesClosesAtOnce() throws Exception {
        // The stamp is whole minutes since the epoch, stored as a string. Ten minutes ago makes a
        // Background=1 launch finish at once; 31 minutes ago keeps the screen open for the PIN.
        long now = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis());
        app.getSharedPreferences("OverLay", Context.MODE_PRIVATE).edit()
                .putString("CurrentLoggedinTime", String.valueOf(now - 10)).commit();
        Intent fromBackground = new Intent(app, EnterPinActivity.class).putExtra("Background", 1);
        assertTrue(launch(fromBackground).isFinishing());

        app.getSharedPreferences("OverLay", Context.MODE_PRIVATE).edit()
                .putString("CurrentLoggedinTime", String.valueOf(now - 31)).commit();
        assertFalse(launch(fromBackground).isFinishing());
    }

    @Test
    public void returnFromBackgroundAsksForUnlock() throws Exception {
        // Stopping the profile screen sets the background flag. Restarting it may start other
        // intents first, so the loop skips to the PIN screen and reads its Background extra.
        org.robolectric.android.controller.ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class).setup();
        profile.pause().stop();
        assertTrue(OFAApplication.getInstance().isAppBackground());
        profile.restart().start().resume();
        Intent unlock;
        do {
            unlock = nextStarted();
        } while (!EnterPinActivity.class.getName().equals(unlock.getComponent().getClassName()));
        assertEquals(1, unlock.getIntExtra("Background", 0));
        // left a moment ago: the PIN screen closes at once
        assertTrue(launch(unlock).isFinishing());
        // Launching that PIN screen clears the background flag again.
        assertFalse(OFAApplication.getInstance().isAppBackground());
    }

    @Test
    public void stoppingRecordsTheTimeForTheThirtyMinuteRule() {
        // Stopping the PIN screen writes the current minute; the delta of 1 allows for a minute
        // boundary between the write and the read.
        Robolectric.buildActivity(EnterPinActivity.class).setup().stop();
        long stored = Long.parseLong(app.getSharedPreferences("OverLay", Context.MODE_PRIVATE).getString("CurrentLoggedinTime", "0"));
        assertEquals(TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()), stored, 1);
    }

    /**
     * Makes the fingerprint shadow report hardware and one enrolled finger, and returns it so
     * tests can trigger success or failure.
     */
    private ShadowFingerprintManager fingerprintDevice() {
        ShadowFingerprintManager device = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        device.setIsHardwareDetected(true);
        device.setDefaultFingerprints(1);
        return device;
    }

    @Test
    public void acceptedFingerUnlocks() throws Exception {
        ShadowFingerprintManager device = fingerprintDevice();
        FingerPrintActivity activity = launch(new Intent(app, FingerPrintActivity.class));
        // Waiting for the advisor's name ensures the partner call has been answered before the
        // finger is accepted.
        waitFor(() -> text(activity, R.id.textviewRm).contains("Anil Sharma"));
        device.authenticationSucceeds();
        assertEquals(activity.getString(R.string.unlocked), text(activity, R.id.txtID));
        Intent rm = nextStarted();
        assertEquals(RMActivity.class.getName(), rm.getComponent().getClassName());
        // A normal unlock passes Background 0 to the RM screen. A return from background passes 1,
        // clears the application flag and finishes the fingerprint screen.
        assertEquals(0, rm.getIntExtra("Background", 0));
        assertTrue(activity.isFinishing());

        // back from the background after more than 30 minutes
        OFAApplication.getInstance().setIsAppBackground(true);
        FingerPrintActivity returning = launch(new Intent(app, FingerPrintActivity.class).putExtra("Background", 1));
        device.authenticationSucceeds();
        rm = nextStarted();
        assertEquals(RMActivity.class.getName(), rm.getComponent().getClassName());
        assertEquals(1, rm.getIntExtra("Background", 0));
        assertFalse(OFAApplication.getInstance().isAppBackground());
        assertTrue(returning.isFinishing());
    }

    @Test
    public void rejectedFingerOffersSkipToPin() throws Exception {
        ShadowFingerprintManager device = fingerprintDevice();
        FingerPrintActivity activity = launch(new Intent(app, FingerPrintActivity.class));
        waitFor(() -> text(activity, R.id.textviewRm).contains("Anil Sharma"));
        device.authenticationFails();
        // A rejected finger shows authenticationFail and reveals the layout that holds the skip
        // link, which opens the PIN screen.
        assertEquals(activity.getString(R.string.authenticationFail), text(activity, R.id.txtID));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layID).getVisibility());
        activity.findViewById(R.id.skipID).performClick();
        assertEquals(EnterPinActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Opens the fingerprint screen, lets the call on path be answered, and unlocks with a finger. */
    private void fingerUnlocksWithoutPartner(ShadowFingerprintManager device, String path) throws Exception {
        // Takes the request count before launching, so the wait is for this screen's own call and
        // not an earlier one.
        int asked = backend.requests(path);
        FingerPrintActivity activity = launch(new Intent(app, FingerPrintActivity.class));
        waitFor(() -> backend.requests(path) > asked);
        settle();
        device.authenticationSucceeds();
        assertEquals(activity.getString(R.string.unlocked), text(activity, R.id.txtID));
        assertEquals(RMActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void answersWithoutAPartnerStillLetTheUserIn() throws Exception {
        ShadowFingerprintManager device = fingerprintDevice();
        // A partner answer with Success but an empty list.
        backend.answer("v1/client/partner", "{\"status\":\"Success\",\"responseListObject\":[]}");
        fingerUnlocksWithoutPartner(device, "v1/client/partner");
        // The PIN path gets the same empty answer. That makes two partner calls in all, one per
        // screen, and the user still reaches RM and then home.
        EnterPinActivity pin = enterPin("1234");
        waitFor(() -> backend.requests("v1/client/partner") == 2);
        settle();
        pin.findViewById(R.id.btnSubmit).performClick();
        assertEquals(RMActivity.class.getName(), nextStarted().getComponent().getClassName());
        launch(new Intent(app, RMActivity.class));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A body that is not JSON at all; the finger still unlocks.
        backend.answer("v1/client/partner", "unreadable");
        fingerUnlocksWithoutPartner(device, "v1/client/partner");

        // a failed token answer without a reason code
        backend.answer("1015/security/getToken/", "{\"status\":\"fail\"}");
        fingerUnlocksWithoutPartner(device, "1015/security/getToken/");
    }

    @Test
    public void launcherOpensFingerprintWhenEnrolledElsePin() throws Exception {
        // Without fingerprint hardware the splash opens the PIN screen; after fingerprintDevice it
        // opens the fingerprint screen.
        launch(new Intent(app, SplashActivity.class));
        assertEquals(EnterPinActivity.class.getName(), nextStarted().getComponent().getClassName());
        fingerprintDevice();
        launch(new Intent(app, SplashActivity.class));
        assertEquals(FingerPrintActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void maintenanceServerOpensMaintenanceScreen() throws Exception {
        // In maintenance mode, opening the PIN screen starts AppMaintenance, whose title and back
        // behaviour are checked here.
        backend.setMaintenance(true);
        enterPin("");
        assertEquals(AppMaintenance.class.getName(), nextStarted().getComponent().getClassName());
        AppMaintenance maintenance = launch(new Intent(app, AppMaintenance.class));
        assertEquals("Under Maintenance", maintenance.getSupportActionBar().getTitle().toString());
        maintenance.onBackPressed();
        assertTrue(maintenance.isFinishing());
    }

    @Test
    public void backgroundJobSendsPinAndServiceKeepsPartnerInfo() throws Exception {
        // onBind comes before onStartJob. A true result means the job goes on working after
        // returning, so the test waits for the backend to hold 1234 for contact 1001.
        APIJobSchedular job = Robolectric.buildService(APIJobSchedular.class).create().get();
        job.onBind(new Intent());
        PersistableBundle extras = new PersistableBundle();
        extras.putString("myRequest", "SetupPin");
        assertTrue(job.onStartJob(new JobParameters(null, null, 1, extras, null, null, 0, false, false, false, null, null, null)));
        waitFor(() -> "1234".equals(backend.pinOf(1001)));

        // The service is started with Partner_Info_profile and must store a partnerInfo record
        // that contains the partner's ARN.
        Intent partnerInfo = new Intent(app, ApiService.class).putExtra("myRequest", "Partner_Info_profile");
        Robolectric.buildService(ApiService.class, partnerInfo).create().startCommand(0, 1);
        waitFor(() -> {
            try (Cursor c = DatabaseManager.getInstance(app).getReadableDatabase()
                    .rawQuery("SELECT data FROM records WHERE name = 'partnerInfo'", null)) {
                return c.moveToFirst() && c.getString(0).contains("ARN-10101");
            }
        });
    }
}
