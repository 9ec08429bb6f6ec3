/*
 * Shows the act-later rows from the local database in a RecyclerView, or an empty-state text when
 * there are none. onCreateView registers a ViewReceiver for "UpdateView" on the application's
 * broadcast manager and builds the UI, and initUI makes the first load through bindData. bindData
 * reads the database on a new worker thread and posts the result to the UI thread, where
 * displayTransactions swaps in a fresh adapter. Each "UpdateView" broadcast repeats that load
 * until onDestroyView unregisters the receiver. onResume records a start time that onPause sends
 * to analytics with this screen's id.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.R;
import com.DalneTor.adapter.AdapterFragmentActLater;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.request.ActLater;
import com.DalneTor.model.response.ActionableResponseListObject;
import com.DalneTor.util.Utils;
import com.daimajia.swipe.util.Attributes;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class FragmentActLater extends Fragment {
    View view;
    private RecyclerView mRecyclerView;
    private AdapterFragmentActLater mActNowAdapter;
    CustomTextView txtMessage;
    public TextView tvEmptyView;
    /**
     * Written by the worker thread in bindData and read on the UI thread by displayTransactions;
     * each load replaces the whole list rather than editing it.
     */
    private List<ActLater> actLaterList;
    private List<ActionableResponseListObject> actnowData;
    private String start_time;
    private boolean isbackPress = false;
    public static boolean sortFlag=false;
    private ViewReceiver viewReceiver;

    public static FragmentActLater newInstance() {
        return new FragmentActLater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_act_later_tab, container, false);
        OFAApplication.getInstance().setIsAppBackground(false);
        // The receiver is kept in a field so onDestroyView unregisters this same instance; one
        // registration per created view matches one unregister per destroyed view.
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver = new ViewReceiver(), new IntentFilter("UpdateView"));

        // initUI ends in bindData, so the list fills on first display without waiting for a
        // broadcast.
        initUI(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Epoch milliseconds as a string, read back by onPause as the start of this visit to the
        // screen.
        start_time = String.valueOf(System.currentTimeMillis());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Set current screen name
        mFirebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), null /* class override */);
        Log.d("FAnalytics", "setCurrentScreen: "+ getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends this screen's id with the start_time set by the last onResume.
        Utils.logAnalyticsEvent(getActivity(),getResources().getString(R.string.screen_id_act_later),start_time);
    }

    private void initUI(View view) {
        mRecyclerView = view.findViewById(R.id.my_recycler_view_actLater);
        // On the first view creation the adapter field is still null, so the list shows nothing
        // until bindData's result reaches displayTransactions.
        mRecyclerView.setAdapter(mActNowAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        tvEmptyView = view.findViewById(R.id.actLater_empty_view);
        bindData();
    }

    //Display transactions in RecyclerView
    public void displayTransactions() {
            mRecyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
            // A new adapter is built around the current list on every call, so the view always
            // shows exactly the latest database read.
            mActNowAdapter = new AdapterFragmentActLater(getActivity(), actLaterList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mActNowAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            // In the swipe library's Single mode only one row can be swiped open at a time.
            mActNowAdapter.setMode(Attributes.Mode.Single);
    }

    public class ViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched ignoring case; the filter registered in onCreateView admits
            // only this action.
            if(intent.getAction().equalsIgnoreCase("UpdateView")){
                bindData();
            }
        }
    }

    //Load act-later items from the database off the UI thread and show them
    public void bindData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database read runs on the worker thread, keeping it off the UI thread.
                actLaterList=DatabaseManager.getInstance(getActivity()).getActLater();

                // The activity is fetched after the read; if the fragment has been detached by
                // then it is null and the result is dropped without touching any view.
                FragmentActivity activity = getActivity();
                if (activity!=null)
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty list shows the empty-state text and hides the
                        // RecyclerView; anything else goes to displayTransactions.
                        if(actLaterList!=null && actLaterList.size()>0){
                            displayTransactions();
                        }
                        else {
                            mRecyclerView.setVisibility(View.GONE);
                            tvEmptyView.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        }).start();

    }

}
