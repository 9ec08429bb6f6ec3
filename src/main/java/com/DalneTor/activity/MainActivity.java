/*
 * Runs the home screen: it marks the app as in the foreground, places the FragmentActionable list
 * in the container, and sends four menu items to their screens with a slide animation. onStop
 * records a time through Utils.currentTimeForEnterPin whenever the screen leaves view.
 * apiInsightCount and callReport send requests carrying the token that BaseActivity stored; the
 * first ignores the answer and the second shows it in a toast.
 */
package com.DalneTor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.DalneTor.R;
import com.DalneTor.activity.Calculators_and_Tools.CalculatorAndToolsIndexActivity;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.fragment.FragmentActionable;
import com.DalneTor.model.request.EmailAssetTrans;
import com.DalneTor.model.response.EmailAssetTransRes;
import com.DalneTor.model.response.RaiseInsightCount;
import com.DalneTor.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home screen: the actionable transactions, and a menu to the other screens. */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Cleared here so that BaseActivity.onResume, which runs after onCreate, does not send
        // this screen straight to the unlock screen.
        OFAApplication.getInstance().setIsAppBackground(false);
        FragmentActionable fragment = FragmentActionable.newInstance();
        // commitNow attaches the fragment at once, so it already exists when setUserVisibleHint is
        // called.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        // the fragment loads when it becomes visible to the user
        fragment.setUserVisibleHint(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> target;
        // Each known item picks its target class; any other item goes to the superclass handler.
        switch (item.getItemId()) {
            case R.id.action_profile:
                target = ProfileActivity.class;
                break;
            case R.id.action_profile_folio:
                target = ProfileFolioActivity.class;
                break;
            case R.id.action_calculators:
                target = CalculatorAndToolsIndexActivity.class;
                break;
            case R.id.action_portfolio:
                target = PiePolylineChartActivity.class;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, target));
        // Placed right after startActivity so the enter and exit animations apply to that
        // transition.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when one of the menu's screens opens over this one.
        Utils.currentTimeForEnterPin(this);
    }

    /** Counts one view of an insight (video, blog or pdf) on the server. */
    public void apiInsightCount(String knowledgeBoxId, String flag, String contactId, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("knowledgeBoxId", knowledgeBoxId);
        map.put("flag", flag);
        map.put("contactId", contactId);
        map.put("userId", userId);
        // Uses the token stored by apiTokenCall, with the same fixed header values as the other
        // requests in these screens.
        ApiManager.getApiInstance().setInsightCount("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", map).enqueue(new Callback<RaiseInsightCount>() {
            // Both callbacks are empty: the count is fire-and-forget, and neither success nor
            // failure changes the screen.
            @Override
            public void onResponse(Call<RaiseInsightCount> call, Response<RaiseInsightCount> response) {
            }

            @Override
            public void onFailure(Call<RaiseInsightCount> call, Throwable t) {
            }
        });
    }

    /** Asks the server for the client's report of the financial year from..to and shows its answer. */
    public void callReport(String from, String to) {
        EmailAssetTrans request = new EmailAssetTrans();
        request.setContactId("" + OFAApplication.getInstance().getContactId());
        request.setFromDate(from);
        request.setToDate(to);
        // The dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog(this, "Loading...", "");
        ApiManager.getApiInstance().clientReport("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<EmailAssetTransRes>() {
            @Override
            public void onResponse(Call<EmailAssetTransRes> call, Response<EmailAssetTransRes> response) {
                dismissProgressDialog();
                EmailAssetTransRes body = response.body();
                // Only the body decides the message, not the HTTP code. No body gives the reload
                // message, a status of "Success" in any case shows responseObject, and any other
                // status shows reasonCode.
                String message = body == null ? getString(R.string.msg_reaload_dashboard)
                        : "Success".equalsIgnoreCase(body.getStatus()) ? body.getResponseObject() : body.getReasonCode();
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<EmailAssetTransRes> call, Throwable t) {
                // A network failure gives the same reload message as a missing body.
                dismissProgressDialog();
                Toast.makeText(MainActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }
}
