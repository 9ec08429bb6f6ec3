package com.DalneTor.activity;

import static com.DalneTor.AppTestSupport.launch;
import static com.DalneTor.AppTestSupport.settle;
import static com.DalneTor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.DalneTor.AppTestSupport;
import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.manager.DatabaseManager;
import com.github.mikephil.charting.animation.ChartClick;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.DalneTor.model.response.ProfileResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProfileTest {
    private BackendStandIn backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        OFAApplication.getInstance().setPartyId(101);
        OFAApplication.getInstance().setContactId(1001);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the member row at index; callers fetch it afresh after a save to read what the list
     * shows at that point.
     */
    private static View row(Activity screen, int index) {
        return ((LinearLayout) screen.findViewById(R.id.linearProfileList)).getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Launches the profile screen and waits for its three rows; waitFor throws an AssertionError
     * after 15 seconds if they never arrive.
     */
    private static ProfileActivity profileScreen() throws Exception {
        ProfileActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        waitFor(() -> ((LinearLayout) screen.findViewById(R.id.linearProfileList)).getChildCount() == 3);
        return screen;
    }

    @Test
    public void profilesShowOneRowPerMemberFirstExpanded() throws Exception {
        ProfileActivity screen = profileScreen();
        View first = row(screen, 0);
        // Only the first member starts expanded; the second keeps its detail layout gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.profileDetailLayout).getVisibility());
        assertEquals("Rahul Verma", text(first, R.id.txtvwProfileName));
        assertEquals("9876543210", text(first, R.id.txtvwProfilePhone));
        assertEquals("rahul.verma@example.com", text(first, R.id.editProfileEmail));
        assertEquals("15/06/1985", text(first, R.id.txtvwProfileDOB));
        assertEquals("12 MG Road, Pune", text(first, R.id.editProfilePermanentAdd));
        assertEquals("Married", ((Spinner) first.findViewById(R.id.marital_status_spinner)).getSelectedItem());
        assertEquals(View.GONE, row(screen, 1).findViewById(R.id.profileDetailLayout).getVisibility());
        // the spinner only for tax status 64001
        assertEquals(View.GONE, row(screen, 2).findViewById(R.id.marital_status_spinner).getVisibility());
        // The loaded profiles are also stored, as three entries in the database.
        assertEquals(3, DatabaseManager.getInstance(app).getProfileData().getResponseListObject().size());
    }

    @Test
    public void editedEmailIsSavedOnServerAndInDatabase() throws Exception {
        ProfileActivity screen = profileScreen();
        View first = row(screen, 0);
        // The edit icon enables the email field and makes the save menu item visible.
        first.findViewById(R.id.imgEditEmail).performClick();
        EditText email = first.findViewById(R.id.editProfileEmail);
        assertTrue(email.isEnabled());
        assertTrue(screen.menuSave.isVisible());
        email.setText("rahul@newmail.example");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        // Saving goes to the server first; the success toast marks the end of that round trip,
        // after which the database, the row and the application's stored email all hold the new
        // address.
        waitFor(() -> "Profile updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("rahul@newmail.example", DatabaseManager.getInstance(app).getProfileData().getResponseListObject().get(0).getEmail());
        assertEquals("rahul@newmail.example", text(row(screen, 0), R.id.editProfileEmail));
        assertEquals("rahul@newmail.example", OFAApplication.getInstance().getStrEmailId());
    }

    /** Saves on the profile screen and on the profile tab: each member's own fields, dates as read. */
    @Test
    public void savedMemberKeepsItsOwnStatusDateOfBirthAndThirdAddressLine() throws Exception {
        // Both screens share the profile list layout and the save action, so one body tests both.
        for (Class<? extends Activity> type : Arrays.asList(ProfileActivity.class, ProfileFolioActivity.class)) {
            Activity screen = launch(new Intent(app, type));
            waitFor(() -> ((LinearLayout) screen.findViewById(R.id.linearProfileList)).getChildCount() == 3);
            // a status picked for the second member
            row(screen, 1).findViewById(R.id.titleLayout).performClick();
            ((Spinner) row(screen, 1).findViewById(R.id.marital_status_spinner)).setSelection(1);
            // Lets the selection and any delayed work run before the first row is touched.
            settle();
            View first = row(screen, 0);
            first.findViewById(R.id.titleLayout).performClick();
            // The edit icon is clicked before the date text, whose click then opens a
            // DatePickerDialog.
            first.findViewById(R.id.imgEditDOB).performClick();
            first.findViewById(R.id.txtvwProfileDOB).performClick();
            settle();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from 0, so month 2 is March: 5 March 1990 shows as
            // 05/03/1990.
            picker.getDatePicker().updateDate(1990, 2, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("05/03/1990", text(first, R.id.txtvwProfileDOB));
            first.findViewById(R.id.imgEditAddress3).performClick();
            ((EditText) first.findViewById(R.id.editAddress3)).setText("Near City Park");
            shadowOf(screen).clickMenuItem(R.id.action_save);
            waitFor(() -> "Profile updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
            ProfileResponse.ResponseListObjectBean saved = DatabaseManager.getInstance(app).getProfileData().getResponseListObject().get(0);
            // The saved date gains a 00:00:00 time part, the same form as the dob in the offline
            // test's stored JSON.
            assertEquals("05/03/1990 00:00:00", saved.getDob());
            assertEquals("Near City Park", saved.getAddress3());
            // The first member's saved status must not take the value picked on the second row.
            assertEquals("13002", saved.getMaritalStatus());
            assertEquals("Near City Park", text(row(screen, 0), R.id.editAddress3));
        }
    }

    @Test
    public void invalidEmailIsRefusedAndNothingSent() throws Exception {
        ProfileActivity screen = profileScreen();
        View first = row(screen, 0);
        first.findViewById(R.id.imgEditEmail).performClick();
        ((EditText) first.findViewById(R.id.editProfileEmail)).setText("not-an-email");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        // The refusal happens without a server round trip, so the toast is checked without
        // waiting.
        assertEquals(screen.getString(R.string.msg_invalidEmail), ShadowToast.getTextOfLatestToast());
        // A fresh screen still shows the old address, so the refused edit was saved nowhere.
        ProfileActivity reopened = profileScreen();
        assertEquals("rahul.verma@example.com", text(row(reopened, 0), R.id.editProfileEmail));
    }

    @Test
    public void offlineProfilesComeFromTheDatabase() throws Exception {
        // Stored directly so the screen has a profile to read without the network.
        ProfileResponse stored = new Gson().fromJson("{\"status\":\"Success\",\"responseListObject\":[{\"contactId\":1001,"
                + "\"firstName\":\"Stored\",\"lastName\":\"Member\",\"taxStatus\":\"64002\",\"dob\":\"01/01/1990 00:00:00\"}]}", ProfileResponse.class);
        DatabaseManager.getInstance(app).insertProfileData(stored);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to anything that asks
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ProfileActivity screen = launch(new Intent(app, ProfileActivity.class));
        // No wait is needed: the row from the database is there as soon as launch returns.
        assertEquals("Stored Member", text(row(screen, 0), R.id.txtvwProfileName));
    }

    @Test
    public void profileAndFolioTabsSaveThroughTheToolbarAndListFolios() throws Exception {
        ProfileFolioActivity screen = launch(new Intent(app, ProfileFolioActivity.class));
        waitFor(() -> ((LinearLayout) screen.findViewById(R.id.linearProfileList)).getChildCount() == 3);
        View first = row(screen, 0);
        // Editing the permanent address shows the save item on the profile tab as well.
        first.findViewById(R.id.imgEditPermanentAdd).performClick();
        assertTrue(screen.menuSave.isVisible());
        ((EditText) first.findViewById(R.id.editProfilePermanentAdd)).setText("7 Park Street, Pune");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        waitFor(() -> "Profile updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The permanent address field is saved as address1.
        assertEquals("7 Park Street, Pune", DatabaseManager.getInstance(app).getProfileData().getResponseListObject().get(0).getAddress1());

        TabLayout tabs = screen.findViewById(R.id.qms_tab_layout);
        assertEquals("Folio Details", tabs.getTabAt(1).getText().toString());
        // The folio list is looked up again inside the wait, because it may not exist until the
        // second tab has been shown.
        tabs.getTabAt(1).select();
        waitFor(() -> {
            ListView folios = screen.findViewById(R.id.folioList);
            return folios != null && folios.getAdapter() != null && folios.getAdapter().getCount() == 2;
        });
        // The save item is hidden while the folio tab is selected.
        assertFalse(screen.menuSave.isVisible());
        ListView folios = screen.findViewById(R.id.folioList);
        // Each folio item's text starts with the scheme name, then the folio number on a new line.
        assertTrue(folios.getAdapter().getItem(0).toString().startsWith("Axis Bluechip Fund - Growth\nFolio 9104567/12"));
    }

    @Test
    public void familyMembersFoliosOpenFromTheirPortfolioRow() throws Exception {
        ChartClick member = new ChartClick();
        member.setContactName("Neha Verma");
        member.setPartId(101);
        member.setContactId(1002);
        // The member travels in the Data extra with a contact id other than the one set in setUp,
        // and the list then holds one folio where the logged-in contact has two.
        AssetsListActivity screen = launch(new Intent(app, AssetsListActivity.class).putExtra("Data", member));
        waitFor(() -> {
            ListView folios = screen.findViewById(R.id.folioList);
            return folios.getAdapter() != null && folios.getAdapter().getCount() == 1;
        });
        // The action bar title is the member's name.
        assertEquals("Neha Verma", screen.getSupportActionBar().getTitle());
        assertTrue(((ListView) screen.findViewById(R.id.folioList)).getAdapter().getItem(0).toString().contains("SBI Small Cap Fund"));
    }
}
