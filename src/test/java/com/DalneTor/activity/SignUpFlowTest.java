/*
 * Drives sign-up under Robolectric against a local backend that is started before each test and
 * stopped after it. The main path runs splash, then registration, partner selection, PIN setup,
 * the RM screen and home. Each screen is launched from the intent the one before it started, read
 * with nextStarted, so the hand-off order is checked as well as each screen. The other tests open
 * a screen directly with prepared extras or application state and check the refusals: a partner
 * without email, an empty or unknown number, and short or mismatched PINs, none of which store a
 * PIN locally or on the backend.
 */
package com.DalneTor.activity;

import static com.DalneTor.AppTestSupport.launch;
import static com.DalneTor.AppTestSupport.nextStarted;
import static com.DalneTor.AppTestSupport.type;
import static com.DalneTor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.DalneTor.AppTestSupport;
import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.response.AuthorizeResponse;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SignUpFlowTest {
    /**
     * One backend per test, created in setUp and stopped in tearDown; tests also read back what it
     * recorded, such as the PIN saved for a contact.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Runs the splash screen, requires the intent it starts next to target registration, then
     * launches that intent and returns the screen.
     */
    private RegistrationActivity openRegistration() throws Exception {
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent registration = nextStarted();
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        return launch(registration);
    }

    @Test
    public void newUserReachesHomeThroughPartnerAndPin() throws Exception {
        RegistrationActivity registration = openRegistration();
        // The stored image base is the backend URL plus images/, which shows the app was pointed
        // at this test's backend before registration opened.
        assertEquals(backend.baseUrl() + "images/", OfaSharedPreferences.getObject("baseurl"));
        type(registration, R.id.edttextMobile, "9876543210");
        registration.findViewById(R.id.btnRegister).performClick();

        // The register click starts partner selection, and the partner shown first comes from the
        // backend's answer for this number.
        SelectArnActivity selectArn = launch(nextStarted());
        assertEquals("Sharma Wealth Advisors", ((CustomTextView) selectArn.findViewById(R.id.textviewSelectedRm)).getText().toString());
        selectArn.findViewById(R.id.btnSubmit).performClick();
        // Submitting copies the chosen partner's party and contact ids and the display name into
        // shared preferences before the PIN screen starts.
        assertEquals(101, OfaSharedPreferences.getObject("partyId"));
        assertEquals(1001, OfaSharedPreferences.getObject("contactId"));
        assertEquals("Mr. Rahul Verma", OfaSharedPreferences.getObject("username"));

        SetUpPinActivity setUpPin = launch(nextStarted());
        type(setUpPin, R.id.edtPin, "1234");
        type(setUpPin, R.id.edtConfirmPin, "1234");
        setUpPin.findViewById(R.id.btnSubmit).performClick();
        RMActivity rm = launch(nextStarted());
        // The PIN is checked in two places: in preferences and on the backend under contact 1001,
        // the id stored by partner selection.
        assertEquals("1234", OfaSharedPreferences.getObject("pin"));
        assertEquals("1234", backend.pinOf(1001));

        // The RM screen starts home, shows the advisor's name, keeps the advisor record in the
        // database and sets is_login to true.
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(((CustomTextView) rm.findViewById(R.id.textviewRm)).getText().toString().contains("Mr. Anil Sharma"));
        assertEquals("Anil", DatabaseManager.getInstance(rm).getRmData().getFirstName());
        assertEquals(true, OfaSharedPreferences.getObject("is_login"));
        launch(home);
    }

    /**
     * Taps the selector row to open the partner dialog, then clicks the row view its adapter
     * builds for position; the view comes straight from getView, not from a laid-out list.
     */
    private static void pickPartner(SelectArnActivity screen, int position) {
        screen.findViewById(R.id.linearlayoutSelectarn).performClick();
        ListView partners = ShadowDialog.getLatestDialog().findViewById(R.id.listviewArn);
        partners.getAdapter().getView(position, null, partners).performClick();
    }

    @Test
    public void partnerWithoutEmailAsksAboutIt() throws Exception {
        // Single quotes become double quotes before parsing so the JSON can be written inline; the
        // second partner's emailId is a single space.
        AuthorizeResponse partners = new Gson().fromJson("{'responseListObject':["
                + "{'partyId':101,'contactId':1001,'partnerName':'Sharma','salutation':'','clientName':'Rahul Verma','emailId':'rahul@example.com'},"
                + "{'partyId':102,'contactId':1001,'partnerName':'Mehta','salutation':'','clientName':'Rahul Verma','emailId':' '}]}".replace('\'', '"'),
                AuthorizeResponse.class);
        SelectArnActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), SelectArnActivity.class).putExtra("ARNList", partners));
        // Picking the first partner and then the second shows that the email field follows the
        // latest pick and that a blank email is shown as empty text.
        pickPartner(screen, 0);
        pickPartner(screen, 1);
        assertEquals("", ((EditText) screen.findViewById(R.id.edttextEmail)).getText().toString());
        // With no email, submit shows the email_not_available dialog and starts no screen.
        screen.findViewById(R.id.btnSubmit).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.email_not_available), shadowOf(ask).getMessage().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emptyOrUnknownNumberStaysOnRegistration() throws Exception {
        RegistrationActivity registration = openRegistration();
        // The first click, with an empty field, gets the msg_enter_mobile toast at once. The
        // second sends a number the backend does not know, and that toast arrives asynchronously,
        // hence waitFor.
        registration.findViewById(R.id.btnRegister).performClick();
        assertEquals(registration.getString(R.string.msg_enter_mobile), ShadowToast.getTextOfLatestToast());

        type(registration, R.id.edttextMobile, "9000000000");
        registration.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> "This number is not registered with any partner.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    @Test
    public void pinMustHaveFourDigitsAndMatch() throws Exception {
        // The contact id is set by hand because this screen is opened without going through
        // partner selection.
        OFAApplication.getInstance().setContactId(1001);
        SetUpPinActivity setUpPin = launch(new Intent(RuntimeEnvironment.getApplication(), SetUpPinActivity.class));
        type(setUpPin, R.id.edtPin, "12");
        type(setUpPin, R.id.edtConfirmPin, "12");
        setUpPin.findViewById(R.id.btnSubmit).performClick();
        // A two-digit PIN is refused with msg_pin_length before the two entries are compared.
        assertEquals(setUpPin.getString(R.string.msg_pin_length), ShadowToast.getTextOfLatestToast());

        type(setUpPin, R.id.edtPin, "1234");
        type(setUpPin, R.id.edtConfirmPin, "4321");
        setUpPin.findViewById(R.id.btnSubmit).performClick();
        assertEquals(setUpPin.getString(R.string.msg_pin_mismatch), ShadowToast.getTextOfLatestToast());
        // Neither refused submit stored a PIN, locally or on the backend.
        assertNull(OfaSharedPreferences.getObject("pin"));
        assertNull(backend.pinOf(1001));
    }
}
