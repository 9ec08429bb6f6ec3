/*
 * Shows act-now rows from the local database in a RecyclerView, or an empty-state text when none
 * come back. bindData first reads the act-later rows, collects their nonzero online child
 * transaction register ids, and passes that id list to DatabaseManager.getActNowDetail; a
 * non-empty result goes to displayTransactions, which swaps in a fresh adapter. onCreateView
 * registers a ViewReceiver for "UpdateView" and initUI makes the first load; every such broadcast
 * reloads until onDestroyView unregisters the receiver. Unlike the act-later tab, both database
 * reads here run on whatever thread calls bindData. onResume records a start time that onPause
 * sends to analytics.
 */
package com.DalneTor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.adapter.AdapterFragmentActNow;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.customview.CustomProgressDialog;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.request.ActLater;
import com.DalneTor.model.response.ActionableActNowResponse;
import com.DalneTor.model.response.ActionableResponseListObject;
import com.DalneTor.model.response.DBActNowDetail;
import com.DalneTor.util.Utils;
import com.daimajia.swipe.util.Attributes;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FragmentActNow extends Fragment {
    View view;
    private RecyclerView mRecyclerView;
    private AdapterFragmentActNow mActNowAdapter;
    CustomTextView txtMessage;
    public TextView tvEmptyView;
    FloatingActionButton assetList_fab;
    /**
     * Holds the result of the latest bindData; each load replaces it and displayTransactions reads
     * it.
     */
    private List<DBActNowDetail> actnowList;
    private List<ActionableResponseListObject> actnowData;
    CustomProgressDialog progressDialog;
    ActionableActNowResponse actNowResponse;
    private Call<ActionableActNowResponse> actNowListResponseCall;
    private String start_time;
    private boolean isbackPress= false ;
    public static boolean sortFlag=false;
    private ViewReceiver viewReceiver;

    public static FragmentActNow newInstance() {
        return new FragmentActNow();
    }
    public FragmentActNow() {
        // Prints to standard output on every instantiation, including when the system re-creates
        // the fragment.
        System.out.println(">>>>>>>>>>>>>>FRGMNT.frgmntActNow<<<<<<<<<<<<<<<<<<<");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_act_now_tab, container, false);
        OFAApplication.getInstance().setIsAppBackground(false);
        // Stored in a field so onDestroyView can unregister the same receiver instance.
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver = new ViewReceiver(), new IntentFilter("UpdateView"));

        initUI(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
    }

    private void initUI(View view) {
        mRecyclerView = view.findViewById(R.id.my_recycler_view_actNow);
        // On first creation the adapter field is still null; the list stays blank until
        // displayTransactions attaches a real adapter.
        mRecyclerView.setAdapter(mActNowAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        tvEmptyView = view.findViewById(R.id.actNow_empty_view);
        // The first load happens here, synchronously, as the view is built.
        bindData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends this screen's id with the start_time recorded by the last onResume.
        Utils.logAnalyticsEvent(getActivity(),getResources().getString(R.string.screen_id_act_now),start_time);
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

    //Display transactions in RecyclerView
    public void displayTransactions() {
        // Checks the list itself so it gives the right empty or filled state even when called
        // without bindData's check.
        if(actnowList != null && actnowList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
            // Each call builds a new adapter over the current list, so the view shows exactly the
            // latest load.
            mActNowAdapter = new AdapterFragmentActNow(getActivity(), actnowList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mActNowAdapter);
            // In the swipe library's Single mode only one row can be swiped open at a time.
            mActNowAdapter.setMode(Attributes.Mode.Single);
        }
        else {
            mRecyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public class ViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched ignoring case; only "UpdateView" is admitted by the registered
            // filter.
            if(intent.getAction().equalsIgnoreCase("UpdateView")){
                bindData();
            }
        }
    }

    //Load act-now items from the database, leaving out those already in act later
    public void bindData(){
        // Runs on the calling thread, so the read blocks whatever thread delivered the call.
        ArrayList<ActLater> actLaterList = DatabaseManager.getInstance(getActivity()).getActLater();
        ArrayList<Integer> onlineChildTrxnRegList = new ArrayList<>();
        if (actLaterList!= null && actLaterList.size()>0){
            for (ActLater actLater:actLaterList){
                // Each act-later model is cast to ActionableResponseListObject, so a model of any
                // other type throws ClassCastException here. A zero id adds nothing: act-later
                // rows with ids 0, 57 and 12 give the list [57, 12].
                if (((ActionableResponseListObject) actLater.getModel()).getOnlineChildTrxnRegisterId()!=0){
                    int class_trxn_id = ((ActionableResponseListObject)actLater.getModel()).getOnlineChildTrxnRegisterId();
                    onlineChildTrxnRegList.add(class_trxn_id);
                }
            }
        }
        // The id list may be empty, for instance when there are no act-later rows or all their ids
        // are 0; it is passed either way.
        actnowList =DatabaseManager.getInstance(getActivity()).getActNowDetail(onlineChildTrxnRegList);
        // Null or empty results show the empty-state text; otherwise displayTransactions fills the
        // list.
        if(actnowList!= null && actnowList.size() > 0){
            displayTransactions();
        }
        else {
            mRecyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        }

    }

}
