/*
 * Shows a four-box PIN entry screen and checks the typed PIN against the one kept in
 * OfaSharedPreferences. Wrong attempts are counted persistently, and at five a dialog wipes stored
 * data and restarts at SplashActivity. A correct PIN opens RMActivity and requests a token. When
 * that succeeds, a daily background job (or a service on older Android) is started and the AMC
 * list is stored in the database. When no partner record is cached and a network is available, the
 * screen first fetches a token and then the ARN list to show the partner's name and photo.
 */
package com.DalneTor.activity;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.DalneTor.R;
import com.PelmeMex.activity.AppMaintenance;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.AmcListResponse;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.customview.CustomEdittextBox;
import com.DalneTor.customview.CustomProgressDialog;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.response.ARNListResponse;
import com.DalneTor.model.response.AuthorizeResponse;
import com.DalneTor.model.response.GetTokenResponse;
import com.DalneTor.model.response.PortFolioResponse;
import com.DalneTor.model.response.SetUpPinResponse;
import com.DalneTor.service.APIJobSchedular;
import com.DalneTor.service.ApiService;
import com.DalneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Doubles as click listener for the submit and forgot views and as key listener for the four digit
 * boxes. Fields below are shared between the view setup, the PIN check and the Retrofit callbacks,
 * which run back on this activity.
 */
public class EnterPinActivity extends Activity implements View.OnClickListener, View.OnKeyListener {
    private static final String TAG = "EnterPinActivity";
    ImageButton btnSubmit;
    private CustomEdittextBox edtFirstKeyword;
    private CustomEdittextBox edtSecondKeyword;
    private CustomEdittextBox edtThirdKeyword;
    private CustomEdittextBox edtFourthdKeyword;
    Call<AmcListResponse> amcListResponseCall;
    int counter = 0;
    private Toast toast;
    String strOtp = "";
    SharedPreferences pref;
    private Call<AuthorizeResponse> authorizeResponseCall;
    private String strFinal;
    private CustomProgressDialog progressDialog;
    private Call<PortFolioResponse> portFolioResponseCall;
    ImageView imgIcon;
    ProgressBar progressbar;
    private CustomTextView textviewRm;
    /**
     * Cached partner record read from the database in onCreate and replaced by the first ARN list
     * entry after a fetch; null means nothing is cached, which triggers the network fetch in
     * initView.
     */
    private ARNListResponse.ResponseListObject obj;
    GetTokenResponse getTokenResponse;
    /**
     * Wrong PIN attempts, loaded from the "countLogin" preference in initView, incremented and
     * written back on each mismatch, and reset to 0 in preferences on a correct PIN.
     */
    private int countLogin;
    private ScrollView scrollView;
    private Timer timer;
    /**
     * When triggered, waits 100 ms for layout to settle, then scrolls the ScrollView to its
     * bottom.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    // Removing the listener inside the delayed runnable stops later layout passes
                    // from scheduling the scroll again.
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window background before the layout is inflated.
        EnterPinActivity.this.getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_enter_pin);

        // Read before initView, which uses obj to choose between fetching partner data and binding
        // what is cached.
        obj = DatabaseManager.getInstance(EnterPinActivity.this).getRmData();
        try {
            pref = this.getApplication().getSharedPreferences("OverLay", Context.MODE_PRIVATE);
            long currentSystemTime = System.currentTimeMillis();
            long currentMinute = TimeUnit.MILLISECONDS.toMinutes(currentSystemTime);
            // The stored time is a string of whole minutes since the epoch. A missing value
            // defaults to "0", which makes minutesPassed huge, so that case always reaches
            // initView. A non-numeric value throws here, lands in the catch below, and then
            // neither finish nor initView runs.
            long getMinSharedPref = Long.parseLong(pref.getString("CurrentLoggedinTime", "0"));
            long minutesPassed = (currentMinute - getMinSharedPref);
            Log.d("BaseActivity", "lastLoggedInTime: currentSystemTime " + currentMinute+ " getMinSharedPref " + getMinSharedPref + " diffrence " + minutesPassed);
            if (getIntent().getExtras() != null) {
                // Only a launch with extras can skip the PIN. For example, current minute
                // 28,000,010 and stored minute 28,000,000 give 10, which is 30 or less, so the
                // background flag is cleared and the activity closes without showing the screen.
                if (minutesPassed <= 30) {
                    OFAApplication.getInstance().setIsAppBackground(false);
                    finish();
                    Log.d(TAG, "onCreate: when 1 hour is not complete");
                } else {
                    initView();
                }
            } else {
                initView();
            }
        } catch (Exception exception) {
            Log.e(TAG, "onCreate: ", exception);
        }
    }

    /**
     * Binds the views, attaches a GenericTextWatcher and this key listener to each digit box,
     * restores the wrong-PIN count, and then either fetches partner data or binds the cached
     * record.
     */
    private void initView() {
        progressDialog = new CustomProgressDialog(this);
        scrollView = findViewById(R.id.scrollView);
        edtFirstKeyword = findViewById(R.id.edtFirstKeyword);
        edtFirstKeyword.addTextChangedListener(new GenericTextWatcher(edtFirstKeyword));
        edtFirstKeyword.setOnKeyListener(this);

        edtSecondKeyword = findViewById(R.id.edtSecondKeyword);
        edtSecondKeyword.addTextChangedListener(new GenericTextWatcher(edtSecondKeyword));
        edtSecondKeyword.setOnKeyListener(this);

        edtThirdKeyword = findViewById(R.id.edtThirdKeyword);
        edtThirdKeyword.addTextChangedListener(new GenericTextWatcher(edtThirdKeyword));
        edtThirdKeyword.setOnKeyListener(this);

        edtFourthdKeyword = findViewById(R.id.edtFourthdKeyword);
        edtFourthdKeyword.addTextChangedListener(new GenericTextWatcher(edtFourthdKeyword));
        edtFourthdKeyword.setOnKeyListener(this);

        btnSubmit = findViewById(R.id.btnSubmit);
        imgIcon = findViewById(R.id.imgIcon);
        progressbar = findViewById(R.id.progressbar);

        btnSubmit.setOnClickListener(this);
        CustomTextView txtForgot = findViewById(R.id.txtForgot);
        txtForgot.setOnClickListener(this);
        textviewRm = findViewById(R.id.textviewRm);
        // Returning false leaves the keyboard action to the default EditText handling.
        edtFourthdKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        // Wrong PINs are counted across starts of the screen until a right one.
        try {
            // The count is stored as an Integer through putObject. A null value becomes 0; any
            // exception from the cast leaves the field at its default 0.
            Integer wrongPins = (Integer) OfaSharedPreferences.getObject("countLogin");
            countLogin = wrongPins == null ? 0 : wrongPins;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked right after loading, so a lock reached in an earlier session shows its dialog as
        // soon as the screen opens.
        CheckForIncorrectCount();
        // With no cached record and a network, apiTokenCall(true) chains token, then ARN list,
        // then binding. Otherwise whatever obj holds is bound now, and a null obj gives the
        // default icon.
        if (obj == null && Utils.isNetworkAvailable()){
            apiTokenCall(true);
        }else {
            bindUserImage_Name(imgIcon, progressbar);
        }
    }

    /**
     * Builds the caption from salutation, first and last name. For example, salutation "Mr", first
     * "A", last "B" gives "Your Trusted Partner \nMr. A B". It then loads the photo from the
     * stored base URL plus the photo path. Every reached branch hides the progress bar, and a
     * null, blank or failed photo shows ic_user. Exceptions are swallowed, so a failure partway
     * leaves the views as they were.
     */
    private void bindUserImage_Name( final ImageView imgIcon, final ProgressBar progressbar) {
        try {
            if (obj != null) {
                if (obj.getSalutation() != null && obj.getSalutation().length() > 0) {
                    textviewRm.setText("Your Trusted Partner \n"+obj.getSalutation()+". "+obj.getFirstName()+" "+obj.getLastName());
                }else if(obj.getFirstName() != null){
                    textviewRm.setText("Your Trusted Partner \n"+obj.getFirstName()+" "+obj.getLastName());
                }else {
                    textviewRm.setText("Your Trusted Partner \n "+obj.getLastName());
                }
            }
            if (obj != null && obj.getPhoto() != null) {
                String strImage = obj.getPhoto();
                if (strImage.trim().length() > 0) {
                    String baseUrl = (String) OfaSharedPreferences.getObject("baseurl");
                    // Glide's SOURCE disk strategy caches the downloaded original data. The custom
                    // target replaces the plain bitmap with a rounded-corner drawable.
                    Glide.with(getApplicationContext()).load(baseUrl + strImage).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new BitmapImageViewTarget(imgIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(null, resource);
                            circularBitmapDrawable.setAntiAlias(true);
                            // The corner radius is in bitmap pixels, so how round the image looks
                            // depends on the photo's size.
                            circularBitmapDrawable.setCornerRadius(40);
                            imgIcon.setImageDrawable(circularBitmapDrawable);
                            progressbar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            imgIcon.setImageResource(R.drawable.ic_user);
                            progressbar.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    imgIcon.setImageResource(R.drawable.ic_user);
                    progressbar.setVisibility(View.INVISIBLE);
                }

            } else {
                imgIcon.setImageResource(R.drawable.ic_user);
                progressbar.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens RMActivity and finishes this screen. With extras, the switch is immediate and passes
     * "Background" = 1. Without extras, it waits 500 ms on a Handler tied to the calling thread's
     * looper, so it must be called on the main thread.
     */
    private void navigateView() {
        if (getIntent().getExtras() != null) {
            OFAApplication.getInstance().setIsAppBackground(false);
            Intent intent = new Intent(EnterPinActivity.this, RMActivity.class);
            intent.putExtra("Background", 1);
            startActivity(intent);
            EnterPinActivity.this.finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(EnterPinActivity.this, RMActivity.class);
                    startActivity(intent);
                    EnterPinActivity.this.finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            }, 500);
        }
    }

    /**
     * Submit disables itself until the next text change or delete key re-enables it, which blocks
     * repeated taps during a check. "Forgot" wipes preferences and the database and starts
     * registration as a new task with the back stack cleared.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                btnSubmit.setEnabled(false);
                authenticateUserLogin();
                break;
            case R.id.txtForgot:
                OfaSharedPreferences.clear();
                DatabaseManager.getInstance(EnterPinActivity.this).ClearTable();
                Intent intent = new Intent(EnterPinActivity.this, RegistrationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                EnterPinActivity.this.startActivity(intent);
                EnterPinActivity.this.finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }
    }

    /**
     * Builds and shows a new toast only when there is none, it has no view, or its view is not
     * visible. This way repeated taps don't stack up the same message.
     */
    void showToast() {
        if ((toast == null) || (toast.getView() == null) || (toast.getView().getWindowVisibility() != View.VISIBLE)) {
            toast = Toast.makeText(EnterPinActivity.this, "Please enter your PIN!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private void authenticateUserLogin() {
        // Joins the four boxes in order. With one character per box, a complete PIN has length 4.
        strFinal = edtFirstKeyword.getText().toString() + edtSecondKeyword.getText().toString() + edtThirdKeyword.getText().toString() + edtFourthdKeyword.getText().toString();
        strFinal.trim();
        // Any empty box makes the joined text shorter. For example, "1", "2", "", "4" gives "124",
        // length 3, which shows the toast without counting as a wrong attempt.
        if (strFinal.length() < 4) {
            showToast();
        } else {
            try {
                String pin = (String) OfaSharedPreferences.getObject("pin");
                // A missing stored PIN is null, so equals returns false and the entry counts as
                // wrong.
                if (strFinal.equals(pin)) {
                    OFAApplication.getInstance().setPIN(strFinal);
                    OfaSharedPreferences.putObject("countLogin", 0);
                    // navigateView runs before the token request, so the move to RMActivity is
                    // already under way when apiTokenCall(false) starts. Its callback still refers
                    // to this activity.
                    navigateView();
                    apiTokenCall(false);
                } else {
                    Toast.makeText(this, "Please enter correct PIN.", Toast.LENGTH_SHORT).show();
                    // The count is persisted before the check, so it survives a restart. For
                    // example, the fourth wrong entry stores 4 with no dialog, and the fifth
                    // stores 5 and shows the lock dialog.
                    countLogin++;
                    OfaSharedPreferences.putObject("countLogin", countLogin);
                    CheckForIncorrectCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * At five or more wrong attempts, shows a dialog whose button wipes preferences and database
     * tables and restarts the app at SplashActivity with the task cleared. The wipe is wrapped in
     * its own try, so navigation still happens if clearing throws.
     */
    private void CheckForIncorrectCount() {
        if (countLogin >= 5) {
            Utils.showValidDialog(this, getString(R.string.five_time_wrong_pin_alert), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        OfaSharedPreferences.clear();
                        DatabaseManager.getInstance(EnterPinActivity.this).ClearTable();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(EnterPinActivity.this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    EnterPinActivity.this.startActivity(intent);
                    EnterPinActivity.this.finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
        }
    }

    /**
     * Handles only the delete key. When the focused box is already empty, focus moves to the
     * previous box, and the cursor goes to its end so the next delete removes that digit.
     * Returning false lets the box still process the delete itself.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            switch (view.getId()) {
                // The first box has no previous box, so it jumps to the fourth, and only when that
                // box holds text.
                case R.id.edtFirstKeyword:
                    btnSubmit.setEnabled(true);
                    if (edtFirstKeyword.getText().toString().length() == 0) {
                        if (edtFourthdKeyword.length() > 0) {
                            edtFourthdKeyword.requestFocus();
                        }
                    }
                    break;
                case R.id.edtFourthdKeyword:
                    btnSubmit.setEnabled(true);
                    if (edtFourthdKeyword.getText().toString().length() == 0) {
                        edtThirdKeyword.requestFocus();
                        edtThirdKeyword.setSelection(edtThirdKeyword.length());
                    }
                    break;
                case R.id.edtSecondKeyword:
                    btnSubmit.setEnabled(true);
                    if (edtSecondKeyword.getText().toString().length() == 0) {
                        edtFirstKeyword.requestFocus();
                        edtFirstKeyword.setSelection(edtFirstKeyword.length());
                    }
                    break;
                case R.id.edtThirdKeyword:
                    btnSubmit.setEnabled(true);
                    if (edtThirdKeyword.getText().toString().length() == 0) {
                        edtSecondKeyword.requestFocus();
                        edtSecondKeyword.setSelection(edtSecondKeyword.length());
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Requests a token, and the caller's flag picks what follows. On initial load, success stores
     * the token and fetches the ARN list for the stored party id. After a correct PIN, success
     * stores the token, starts the daily background work and loads the AMC list. In both modes,
     * reason "1001" with status "fail", or HTTP 404, opens AppMaintenance and closes this screen.
     */
    public void apiTokenCall(final boolean isInitialLoad){
        Call<GetTokenResponse> tokenResponseCall = ApiManager.getApiInstance().getUser("31010");
        tokenResponseCall.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, final Response<GetTokenResponse> response) {
                final int statusCode = response.code();
                getTokenResponse = response.body();
                if (!isInitialLoad) {
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null &&
                            getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        // The token is kept in the application object, where the later ARN, AMC
                        // and set-up PIN calls read it.
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        try {
                            // Above N_MR1 means API 26 and later. There a JobScheduler job is
                            // used; older versions start ApiService directly with the same
                            // "myRequest" extra.
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
                                JobScheduler mJobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName serviceName = new ComponentName(EnterPinActivity.this, APIJobSchedular.class);
                                PersistableBundle persistableBundle = new PersistableBundle();
                                persistableBundle.putString("myRequest","SetupPin");
                                // Job id 1 is fixed, and JobScheduler replaces a pending job with
                                // the same id, so repeated logins keep a single job. The period is
                                // 86,400,000 ms, which fits in an int. The job is not persisted
                                // across reboots.
                                JobInfo jobBuilder = new JobInfo.Builder(1, serviceName)
                                        .setPeriodic(24 * 60 * 60 * 1000) // millis in a day
                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                        .setExtras(persistableBundle)
                                        .setPersisted(false)
                                        .build();
                                mJobScheduler.schedule(jobBuilder);
                            }else {
                                Intent keepAppAlive = new Intent(EnterPinActivity.this, ApiService.class);
                                keepAppAlive.putExtra("myRequest","SetupPin");
                                startService(keepAppAlive);
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            apiCallGetAMCList();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if(getTokenResponse != null && getTokenResponse.getReasonCode() != null && getTokenResponse.getReasonCode().equalsIgnoreCase("1001") &&
                            getTokenResponse.getStatus().equalsIgnoreCase("fail")){
                        // app maintaince is true
                        try {
                            Intent intent = new Intent(EnterPinActivity.this, AppMaintenance.class);
                            startActivity(intent);
                            EnterPinActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (statusCode == 404){
                        // app maintaince is true
                        try {
                            Intent intent = new Intent(EnterPinActivity.this, AppMaintenance.class);
                            startActivity(intent);
                            EnterPinActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        // Any other outcome only dismisses the progress dialog; this mode has no
                        // such fallback.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }else {
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null &&
                            getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        try{
                            // Party id is stored as an Integer. A missing value is concatenated
                            // into the text "null" below.
                            Integer partyId = (Integer) OfaSharedPreferences.getObject("partyId");
                            OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                            apiCallGetARNList("" + partyId);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else if(getTokenResponse != null && getTokenResponse.getReasonCode() != null && getTokenResponse.getReasonCode().equalsIgnoreCase("1001") &&
                            getTokenResponse.getStatus().equalsIgnoreCase("fail")){
                        // app maintaince is true
                        try {
                            Intent intent = new Intent(EnterPinActivity.this, AppMaintenance.class);
                            startActivity(intent);
                            EnterPinActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (statusCode == 404){
                        // app maintaince is true
                        try {
                            Intent intent = new Intent(EnterPinActivity.this, AppMaintenance.class);
                            startActivity(intent);
                            EnterPinActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // A network failure dismisses the dialog. On initial load it also binds the cached
            // (possibly null) record, so the progress bar is hidden and the default icon appears.
            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()){ progressDialog.dismiss();}
                if (isInitialLoad) bindUserImage_Name(imgIcon, progressbar);
            }
        });
    }

    /**
     * Fetches the partner list for a party id. On success with a non-empty list, only the first
     * entry is used: it is saved to the database, becomes obj, has its photo path stored under
     * "adviserimage", and is bound to the views. A non-success response changes nothing on screen,
     * while a network failure rebinds the current record.
     */
    public void apiCallGetARNList(final String partyId){
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("partyId", "" + partyId);
            Call<ARNListResponse> arnListResponseCall = ApiManager.getApiInstance().
                    getARNList("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16",
                    "27827", queryMap);
            arnListResponseCall.enqueue(new Callback<ARNListResponse>() {
                @Override
                public void onResponse(Call<ARNListResponse> call, final Response<ARNListResponse> response) {
                    final int statusCode = response.code();
                    final ARNListResponse arnListResponse = response.body();
                    if (statusCode == 200 && arnListResponse != null && arnListResponse.getStatus() != null && arnListResponse.getStatus().equalsIgnoreCase("success")
                            && arnListResponse.getResponseListObject() != null && !arnListResponse.getResponseListObject().isEmpty()) {
                        List<ARNListResponse.ResponseListObject> list = arnListResponse.getResponseListObject();
                        DatabaseManager.getInstance(EnterPinActivity.this).insertRmData(list.get(0));
                        obj = list.get(0);
                        try {
                            OfaSharedPreferences.putObject("adviserimage",list.get(0).getPhoto());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        bindUserImage_Name(imgIcon, progressbar);
                    }
                }

                @Override
                public void onFailure(Call<ARNListResponse> call, Throwable t) {
                    bindUserImage_Name(imgIcon, progressbar);
                }
            });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including after finish, so the recorded time marks when this screen
        // was last left.
        Utils.currentTimeForEnterPin(this);//record the current time
    }

    /**
     * Sends contact id, PIN and confirmation to the set-up PIN endpoint. On success, a response
     * object of 1 opens RMActivity. Any other value shows a toast and, 2 seconds later, wipes
     * stored data and restarts registration. A non-success reply shows its reason code as the
     * toast text, or a reload message when there is no body.
     */
    public void apiCallSetUpPin(Integer contactId, String confirmPin, String pin){
        HashMap<String, String> queryMap = new HashMap<>();
            // A null contactId is sent as the text "null".
            queryMap.put("contactId", "" + contactId);
            queryMap.put("pin", pin);
            queryMap.put("confirmPin", confirmPin);
            Call<SetUpPinResponse> apiCallSetUpResponse = ApiManager.getApiInstance().
                    setUpPin("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16",
                    "27827", queryMap);
            apiCallSetUpResponse.enqueue(new Callback<SetUpPinResponse>() {
                @Override
                public void onResponse(Call<SetUpPinResponse> call, final Response<SetUpPinResponse> response) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    final int statusCode = response.code();
                    final SetUpPinResponse setUpResponse = response.body();
                    if (statusCode == 200 && setUpResponse != null && setUpResponse.getStatus() != null &&
                            setUpResponse.getStatus().equalsIgnoreCase("Success")) {
                        try {
                            // The response object is unboxed for this comparison. Any exception in
                            // this branch is caught below, and the screen stays as it is.
                            if (setUpResponse.getResponseObject() == 1) {
                                navigateView();
                            } else {
                                Toast.makeText(EnterPinActivity.this, "Sorry it seems you are not a registered user. Please get in touch with your Partner.", Toast.LENGTH_SHORT).show();
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        OfaSharedPreferences.clear();
                                        DatabaseManager.getInstance(EnterPinActivity.this).ClearTable();
                                        Intent intent = new Intent(EnterPinActivity.this, RegistrationActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        EnterPinActivity.this.startActivity(intent);
                                        EnterPinActivity.this.finish();
                                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                    }
                                }, 2000);
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    } else {
                        if (setUpResponse != null) {
                            Toast.makeText(EnterPinActivity.this, setUpResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EnterPinActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(EnterPinActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
    }

    /**
     * Requests the AMC list for the party id held by the application object, using the stored
     * token. A successful body is written to the database on a background AsyncTask so the insert
     * stays off the main thread. A non-success response is ignored, and a network failure
     * dismisses the dialog and shows a reload message.
     */
    public void apiCallGetAMCList() {
        try {
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("partyId", String.valueOf(OFAApplication.getInstance().getPartyId()));
            amcListResponseCall = ApiManager.getApiInstance().
                    getAMCList("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16",
                    "27827", queryMap);
            amcListResponseCall.enqueue(new Callback<AmcListResponse>() {
                @Override
                public void onResponse(Call<AmcListResponse> call, final Response<AmcListResponse> response) {
                    final AmcListResponse amcListResponse = response.body();
                    if (amcListResponse != null && amcListResponse.getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    DatabaseManager.getInstance(EnterPinActivity.this).insertAmcListData(amcListResponse);
                                } catch (Exception e) {
                                    Log.v("AMC Error", e.toString());
                                    // Logs the failure with the request URL taken from the
                                    // callback's call.
                                    Utils.addExceptionLog("BaseActivity", e, call.request().url().toString());
                                }
                                return null;
                            }
                        }.execute();
                    }
                }

                @Override
                public void onFailure(Call<AmcListResponse> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(EnterPinActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Covers exceptions thrown while building or enqueuing the request, before any
            // callback runs.
            Utils.addExceptionLog("BaseActivity", e, null);
        }
    }
    /**
     * Set to the current epoch milliseconds, as text, each time the screen resumes.
     */
    private String start_time = "";

    /**
     * One instance per digit box. After each edit it re-enables submit and moves focus by the
     * box's new length. One character advances to the next box, or hides the keyboard on the last
     * box. Any other length moves back one box, except on the first box, which stays put. For
     * example, typing "7" into the second box focuses the third, and clearing it focuses the
     * first.
     */
    private class GenericTextWatcher implements TextWatcher {
        /**
         * The box this watcher belongs to; its id selects the branch in afterTextChanged.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            btnSubmit.setEnabled(true);
            switch (view.getId()) {

                case R.id.edtFirstKeyword:
                    if (text.length() == 1)
                        edtSecondKeyword.requestFocus();
                    break;
                case R.id.edtSecondKeyword:
                    if (text.length() == 1)
                        edtThirdKeyword.requestFocus();
                    else
                        edtFirstKeyword.requestFocus();
                    break;
                case R.id.edtThirdKeyword:
                    if (text.length() == 1)
                        edtFourthdKeyword.requestFocus();
                    else
                        edtSecondKeyword.requestFocus();
                    break;
                case R.id.edtFourthdKeyword:
                    if (text.length() == 1)
                        Utils.hideSoftKeyboard(EnterPinActivity.this);
                    else
                        edtThirdKeyword.requestFocus();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause means no progress dialog stays attached while the screen is not in
        // front.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The home screen is started first, so back takes the user to the launcher instead of
            // the activity below. This screen is then finished even if starting home throws.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
        finish();
    }

}
