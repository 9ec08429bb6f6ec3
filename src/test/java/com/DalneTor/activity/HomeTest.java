package com.DalneTor.activity;

import static com.DalneTor.AppTestSupport.launch;
import static com.DalneTor.AppTestSupport.nextStarted;
import static com.DalneTor.AppTestSupport.settle;
import static org.junit.Assert.assertFalse;
import static com.DalneTor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.AppTestSupport;
import com.DalneTor.R;
import com.DalneTor.activity.Calculators_and_Tools.CalculatorAndToolsIndexActivity;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.fragment.FragmentActionable;
import com.DalneTor.manager.DatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import backend.BackendStandIn;

/**
 * The tall screen gives every row room to be laid out, which list() needs because it counts the
 * RecyclerView's children as well as the adapter's items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class HomeTest {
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

    private MainActivity home() throws Exception {
        return launch(new Intent(app, MainActivity.class));
    }

    /**
     * Waits until the adapter holds exactly rows items and all of them are bound to child views,
     * so that getChildAt(row) reaches a real row; a list that never reaches that count fails after
     * the default 15 seconds.
     */
    private static RecyclerView list(MainActivity home, int id, int rows) {
        RecyclerView list = home.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private static String scheme(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txtScheme)).getText().toString();
    }

    @Test
    public void homeShowsTheActionablesFromTheServer() throws Exception {
        RecyclerView actNow = list(home(), R.id.my_recycler_view_actNow, 3);
        assertEquals("Axis Bluechip Fund - Growth", scheme(actNow, 0));
        assertEquals("\u20B9 5000", ((TextView) actNow.getChildAt(0).findViewById(R.id.txtAmount)).getText().toString());
        // The database keeps the same three rows that the list shows.
        assertEquals(3, DatabaseManager.getInstance(app).getActNowDetail(new ArrayList<>()).size());
    }

    /**
     * Reads LocalBroadcastManager's private receiver map by reflection and counts the receivers
     * whose class is named ViewReceiver.
     */
    private static int viewReceivers(Context app) {
        Map<?, ?> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(app), "mReceivers");
        int count = 0;
        for (Object receiver : receivers.keySet()) {
            count += receiver.getClass().getSimpleName().equals("ViewReceiver") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void homeLeftBeforeItsAnswersLeavesNothingBehind() throws Exception {
        // Compared against a baseline rather than zero, so only this home's receivers are counted.
        int before = viewReceivers(app);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup registers three ViewReceivers, and destroy must remove all three.
        assertEquals(before + 3, viewReceivers(app));
        FragmentActionable actionable = (FragmentActionable) home.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> backend.requests("v1/client/trxnRegister") == 1);
        home.pause().stop().destroy();
        assertEquals(before, viewReceivers(app));
        // the list asked for just before leaving
        actionable.apiActNowListCall();
        // The fragment still sends its request after the activity is gone; settle then lets the
        // answer arrive with no receiver left to take it, and the test fails if handling it
        // throws.
        waitFor(() -> backend.requests("v1/client/trxnRegister") == 2);
        settle();

        // a failed token answer without a reason code leaves home as it is
        backend.answer("1015/security/getToken/", "{\"status\":\"fail\"}");
        MainActivity again = home();
        // The first home used the normal token answer; this second token request gets the
        // overridden failure, and home must stay open.
        waitFor(() -> backend.requests("1015/security/getToken/") == 2);
        settle();
        assertFalse(again.isFinishing());
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        MainActivity home = home();
        int[] items = {R.id.action_profile, R.id.action_profile_folio, R.id.action_calculators, R.id.action_portfolio};
        Class<?>[] screens = {ProfileActivity.class, ProfileFolioActivity.class, CalculatorAndToolsIndexActivity.class, PiePolylineChartActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(home).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rowMovesToLaterAndBack() throws Exception {
        MainActivity home = home();
        RecyclerView actNow = list(home, R.id.my_recycler_view_actNow, 3);
        // Moving the middle row leaves two act-now rows, so the former third row is now at index
        // 1.
        actNow.getChildAt(1).findViewById(R.id.btnMove).performClick();
        actNow = list(home, R.id.my_recycler_view_actNow, 2);
        assertEquals("SBI Small Cap Fund - Growth", scheme(actNow, 1));

        RecyclerView actLater = list(home, R.id.my_recycler_view_actLater, 1);
        assertEquals("HDFC Mid-Cap Opportunities - Growth", scheme(actLater, 0));
        // Rows in the act-later list hide their delete button.
        assertEquals(View.GONE, actLater.getChildAt(0).findViewById(R.id.btnDelete).getVisibility());
        actLater.getChildAt(0).findViewById(R.id.btnMove).performClick();
        // Moving the row back restores three act-now rows and empties the act-later table.
        list(home, R.id.my_recycler_view_actNow, 3);
        assertTrue(DatabaseManager.getInstance(app).getActLater().isEmpty());
    }

    @Test
    public void deletedRowLeavesServerAndList() throws Exception {
        MainActivity home = home();
        RecyclerView actNow = list(home, R.id.my_recycler_view_actNow, 3);
        actNow.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // Waits until the server has recorded the deletion of the first row's id before checking
        // the list.
        waitFor(() -> backend.isDeleted(5001));
        actNow = list(home, R.id.my_recycler_view_actNow, 2);
        // The former second row moves up to index 0.
        assertEquals("HDFC Mid-Cap Opportunities - Growth", scheme(actNow, 0));
        assertEquals(2, DatabaseManager.getInstance(app).getActNowDetail(new ArrayList<>()).size());
    }

    @Test
    public void insightViewIsCounted() throws Exception {
        home().apiInsightCount("7", "1", "1001", "1001");
        // The backend counts one hit under the insight id passed first.
        waitFor(() -> backend.insightHits("7") == 1);
    }

    @Test
    public void reportShowsTheServersAnswer() throws Exception {
        home().callReport("2019-04-01", "2020-03-31");
        // The toast text is the server's answer, with both dates in it.
        waitFor(() -> "The report from 2019-04-01 to 2020-03-31 has been emailed to you.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedDownloadSaysWhy() throws Exception {
        home().DownloadFile("report.pdf", backend.baseUrl() + "files/report.pdf");
        waitFor(() -> "Download failed: HTTP 404".equals(ShadowToast.getTextOfLatestToast()));
    }
}
