/*
 * Hosts the act-now and act-later tabs in a view pager and keeps their data fresh from the server.
 * When the fragment becomes visible and the network is available, apiTokenCall fetches a token,
 * stores it in the application and only then calls apiActNowListCall, so the list request always
 * carries the newly stored token. A successful, non-empty list reply is written to the local
 * database, and an "UpdateView" broadcast makes both tab fragments reload from it. Selecting a tab
 * also reloads that tab's fragment directly. A token reply of "fail" with reason code 1001, or an
 * HTTP 404, opens the maintenance screen and finishes the activity.
 */
package com.DalneTor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.DalneTor.R;
import com.PelmeMex.activity.AppMaintenance;
import com.DalneTor.activity.MainActivity;
import com.DalneTor.adapter.ActionableTabPagerAdapter;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.customview.CustomViewPager;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.request.ActionableActNow;
import com.DalneTor.model.response.ActionableActNowResponse;
import com.DalneTor.model.response.ActionableResponseListObject;
import com.DalneTor.model.response.DBActNowDetail;
import com.DalneTor.model.response.GetTokenResponse;
import com.DalneTor.util.AppLog;
import com.DalneTor.util.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentActionable extends Fragment {

    /**
     * Returned by getViewPager so other code can reach the pager that holds the two tabs.
     */
    public CustomViewPager viewPager;
    ActionableTabPagerAdapter adapter;
    GetTokenResponse getTokenResponse;
    /**
     * Reset to an empty list at the start of each apiActNowListCall, then replaced by the server's
     * list on success.
     */
    List<ActionableResponseListObject> actnowData;
    List<DBActNowDetail> actnowList;

    MenuItem menuItem;
    private CustomTextView txtNotificationCounter;
    //Get the start time of screen
    private String start_time;
    private ViewReceiver viewReceiver;

    public static FragmentActionable newInstance() {
        return new FragmentActionable();
    }

    public FragmentActionable() {
        System.out.println(">>>>>>>>>>>>>>FRGMNT.frgmntAct<<<<<<<<<<<<<<<<<<<");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Epoch milliseconds as a string, marking when this visit to the screen began.
        start_time = String.valueOf(System.currentTimeMillis());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Set current screen name
        mFirebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), null /* class override */);
        Log.d("FAnalytics", "setCurrentScreen: "+ getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    public CustomViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actionable, container, false);

        //registering broadcast to observer Update View
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver = new ViewReceiver(), new IntentFilter("UpdateView"));
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        //Access tabs
        viewPager = view.findViewById(R.id.pager);
        viewPager.setPagingEnabled(false);
        // The child fragment manager ties the tab fragments' lifecycles to this fragment rather
        // than to the activity.
        adapter = new ActionableTabPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(adapter);
        //SetupWith ViewPager
        tabLayout.setupWithViewPager(viewPager);
        //To change fonts of tabs
        changeTabsFont(tabLayout);

        // Reloads the newly selected tab from the database, so it shows changes made while it was
        // hidden. Position 0 maps to the act-now fragment and 1 to act-later; any other position
        // does nothing, and no reload happens while the adapter returns no fragment.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        if (adapter.getFragmentActNow()!=null){
                            adapter.getFragmentActNow().bindData();
                        }
                        break;
                    case 1:
                        if (adapter.getFragmentActLater()!=null){
                            adapter.getFragmentActLater().bindData();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        FloatingActionButton assetList_fab = view.findViewById(R.id.act_fab);
        assetList_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered in onCreateView, keeping one registration per view.
        OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
    }

    //Fetch a fresh token and the act-now list whenever the tab becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers a fetch; without a network nothing is requested and
        // the tabs keep showing what the database already holds.
        if (isVisibleToUser) {
            if (Utils.isNetworkAvailable()) {
                apiTokenCall();
            }
        } else {
            System.out.println("FragmentMy.setUserVisibleHint" + isVisibleToUser);
        }
    }


    //implemented for To change tab fonts
    private void changeTabsFont(TabLayout tabLayout) {
        //Typeface is instance of Font
        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(R.string.FONT_PROXIMANOVAREGULAR));
        // Relies on the TabLayout's first child being a ViewGroup that holds one ViewGroup per
        // tab; a different layout makes these casts fail. Only direct TextView children get the
        // font, so with two tabs each holding an icon and a label, setTypeface runs twice.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    //SetFont i.e. myFont
                    ((TextView) tabViewChild).setTypeface(myFont, Typeface.NORMAL);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }


    public class ViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This receiver only refreshes the notification counter from the application's unread
            // count, and only when an activity is attached and menuItem is set; the data reload
            // itself happens in the tab fragments' receivers.
            if (getActivity() != null && intent.getAction().equalsIgnoreCase("UpdateView"))
                if (menuItem != null) {
                    txtNotificationCounter.setText("" + OFAApplication.getInstance().getUnreadNotificaitonCount());
                }
        }
    }

    public void apiTokenCall() {

        // Without an attached activity no request is made at all.
        if(getActivity()!=null) {
            AppLog.d("This is called from " + FragmentActionable.class.getName());

            Call<GetTokenResponse> getTokenCall = ApiManager.getApiInstance().getUser("31010");
            getTokenCall.enqueue(new Callback<GetTokenResponse>() {
                @Override
                public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {

                    int statusCode = response.code();
                    getTokenResponse = response.body();
                    // Success needs HTTP 200, a body, and a status equal to "Success" ignoring
                    // case; the token is stored as the string form of the response object, and the
                    // list call follows at once.
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        apiActNowListCall();
                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                        // Any exception from starting the maintenance screen or finishing the
                        // activity is caught and printed, so the callback never throws.
                        try {
                            Intent intent = new Intent(getContext(), AppMaintenance.class);
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (statusCode == 404) {
                        // Checked after the 1001 case, so a 404 whose body also says fail with
                        // 1001 takes the earlier branch; both lead to the same maintenance
                        // redirect.
                        try {
                            Intent intent = new Intent(getContext(), AppMaintenance.class);
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                // A network failure on the token call is ignored: no retry, no message, and the
                // list call never runs.
                @Override
                public void onFailure(Call<GetTokenResponse> call, Throwable t) {

                }
            });

        }
    }

    public void apiActNowListCall() {

        ActionableActNow actionableActNow = new ActionableActNow();
        // The contact id is turned into a string by concatenation; the sync time and day count are
        // sent as fixed values.
        actionableActNow.setContactId("" + OFAApplication.getInstance().getContactId());
        actionableActNow.setLastSyncDateTime("");
        actionableActNow.setNoofDays("0");

        // Both lists start empty, so a failed or empty reply leaves nothing from a previous call
        // in them.
        actnowList = new ArrayList<>();
        actnowData = new ArrayList<>();

        // Sends the token that apiTokenCall stored in the application just before calling this
        // method.
        Call<ActionableActNowResponse> actNowListCall = ApiManager.getApiInstance().getActNowTrans("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", actionableActNow);
        actNowListCall.enqueue(new Callback<ActionableActNowResponse>() {
            @Override
            public void onResponse(Call<ActionableActNowResponse> call, Response<ActionableActNowResponse> response) {
                // An answer that arrives after the screen was left is dropped.
                if (getActivity() == null) return;
                int statusCode = response.code();
                ((MainActivity) getActivity()).dismissProgressDialog();
                // The body is null when the server answers with an error status.
                ActionableActNowResponse actNowResponse = response.body();

                // An empty or null list in a successful reply does nothing: no database write, no
                // broadcast and no toast.
                if (statusCode == 200 && actNowResponse != null && actNowResponse.getStatus() != null && actNowResponse.getStatus().equalsIgnoreCase("Success")) {
                    if (actNowResponse.getResponseListObject() != null && actNowResponse.getResponseListObject().size() > 0) {
                        actnowData = actNowResponse.getResponseListObject();
                        if (actnowData != null && actnowData.size() > 0) {
                            // Repeats the outer size check, so insertion only runs with at least
                            // one row.
                            DatabaseManager.getInstance(getActivity()).insertTrxnListDataList(actnowData);
                        }
                        // Sent only after the insert, so the tab fragments' receivers read the new
                        // rows when they reload; this fragment's own receiver gets it too and
                        // refreshes the counter.
                        OFAApplication.getInstance().getBroadcastManager().sendBroadcast(new Intent("UpdateView"));

                    }
                } else if (actNowResponse == null)
                    Toast.makeText(getActivity(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                else {
                    // A non-success reply with a body shows its reason code as the toast text.
                    Toast.makeText(getActivity(), actNowResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ActionableActNowResponse> call, Throwable t) {
                // Dropped if the screen was left; otherwise only the progress dialog is closed and
                // no error is shown.
                if (getActivity() == null) return;
                ((MainActivity) getActivity()).dismissProgressDialog();
            }
        });

    }

}
