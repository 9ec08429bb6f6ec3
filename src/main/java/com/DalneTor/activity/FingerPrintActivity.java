/*
 * Gates entry to RMActivity behind a fingerprint check and shows the name and photo from the
 * record that DatabaseManager.getRmData returns. onCreate closes at once for launches with extras
 * whose stored login minute is at most 30 minutes old. Otherwise initView binds the views and
 * either uses the stored record or, when none is stored and the network is up, chains
 * apiTokenCall(true) into apiCallGetARNList before listening starts. fingerPrintManager generates
 * an Android keystore AES key, initialises a cipher with it and hands a CryptoObject to
 * FingerprintHandler, passing this activity as the FingerPrintImageChange that turns the ring red
 * or green. The skip link and the back key stop listening through
 * FingerprintHandler.stopFingerAuth.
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
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.os.CancellationSignal;

import com.DalneTor.R;
import com.PelmeMex.activity.AppMaintenance;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.callback.FingerPrintImageChange;
import com.DalneTor.callback.FingerprintHandler;
import com.DalneTor.customview.CustomProgressDialog;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.response.ARNListResponse;
import com.DalneTor.model.response.GetTokenResponse;
import com.DalneTor.model.response.SetUpPinResponse;
import com.DalneTor.service.APIJobSchedular;
import com.DalneTor.service.ApiService;
import com.DalneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FingerPrintActivity extends Activity implements FingerPrintImageChange {
    private static final String TAG = "FingerPrintActivity";
    /**
     * Alias under which genKey creates the keystore key and cipherInit looks it up, so both must
     * keep using this same value.
     */
    private static final String KEY_NAME = "EDMTDev";
    ImageView imgIcon;
    FingerprintManager fingerprintManager;
    FingerprintManager.CryptoObject cryptoObject;
    FingerprintHandler handler;
    RelativeLayout relativeLayoutImage, relativeLayoutSkip;
    private TextView skip;
    /**
     * Assigned by genKey and read by cipherInit, so genKey has to run before cipherInit on every
     * pass.
     */
    private KeyStore keyStore;
    private Cipher cipher;
    SharedPreferences pref;
    TextView textViewmessage;
    ProgressBar progressbar;
    private CustomProgressDialog progressDialog;
    private CancellationSignal cancellationSignal;
    /**
     * Record shown on screen. It is read from the database in onCreate, replaced by the first list
     * entry when apiCallGetARNList succeeds, and stays null when nothing is stored, which makes
     * initView fetch it.
     */
    private ARNListResponse.ResponseListObject obj;
    private CustomTextView textviewRm;
    private TextView textView;
    private ScrollView scrollView;
    /**
     * Body of the most recent token response, overwritten on every apiTokenCall reply and null
     * when the reply had no body.
     */
    GetTokenResponse getTokenResponse;
    /**
     * PIN read from preferences in initView and copied into the application object before the
     * token request.
     */
    String pin;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.fingerprint_activity);
        // Read before the views are set up, because initView uses a null record to decide whether
        // to fetch one over the network.
        obj = DatabaseManager.getInstance(this).getRmData();
        try {
            pref = getApplication().getSharedPreferences("OverLay", Context.MODE_PRIVATE);
            long currentSystemTime = System.currentTimeMillis();
            // Converts epoch milliseconds to whole minutes, the unit of the stored login time. A
            // missing key falls back to "0", so the difference equals the minutes since the epoch,
            // far above 30, and the screen is built.
            long currentSystemTimeMin = TimeUnit.MILLISECONDS.toMinutes(currentSystemTime);
            long getMinSharedPref = Long.parseLong(pref.getString("CurrentLoggedinTime", "0"));
            long diffrence = currentSystemTimeMin - getMinSharedPref;
            Log.d("BaseActivity", "lastLoggedInTime: currentSystemTime " + currentSystemTimeMin + " getMinSharedPref " + getMinSharedPref + " diffrence " + diffrence);
            // When returning from background within 30 minutes, skip the fingerprint screen
            if (getIntent().getExtras() != null) {
                // Example: a stored minute of 1000 and a current minute of 1030 give 30, which
                // still closes the screen; 1031 gives 31 and builds it. Launches without extras
                // always build the screen.
                if (diffrence <= 30) {
                    // Clears the application's background flag before closing, since this path
                    // never runs the fingerprint check.
                    OFAApplication.getInstance().setIsAppBackground(false);
                    finish();
                    Log.d(TAG, "onCreate: when 1 hour is not complete");
                } else {
                    initView();
                }
            } else {
                initView();
            }
        } catch (Exception e) {
            Log.e("EnterPinActivity", "onCreate: ", e);
        }

        try {
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches to PIN entry. It stops the fingerprint scan through
                    // FingerprintHandler and drops the references to the handler, manager and
                    // crypto object before finishing.
                    Intent intent = new Intent(FingerPrintActivity.this, EnterPinActivity.class);
                    startActivity(intent);
                    handler = null;
                    FingerprintHandler.stopFingerAuth();
                    fingerprintManager = null;
                    cryptoObject = null;
                    finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            relativeLayoutSkip = findViewById(R.id.layID);
            skip = findViewById(R.id.skipID);
        }

    }


    /**
     * Back sends the user to the home screen in a new cleared task instead of returning to an
     * earlier screen, then stops the scan and closes this one.
     */
    @Override
    public void onBackPressed() {

        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FingerprintHandler.stopFingerAuth();
        finish();
    }

    /**
     * Looks up every view the callbacks later touch, underlines the skip link, then either fetches
     * the record or goes straight to listening.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {

        scrollView = findViewById(R.id.scrollView);
        imgIcon = findViewById(R.id.imgIcon);
        progressbar = findViewById(R.id.progressbar);
        textviewRm = findViewById(R.id.textviewRm);
        relativeLayoutImage = findViewById(R.id.RLimageID);
        relativeLayoutSkip = findViewById(R.id.layID);
        textViewmessage = findViewById(R.id.txtID);
        skip = findViewById(R.id.skipID);
        skip.setPaintFlags(skip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A fetch happens only when no record is stored and the network is up. With a stored
        // record, or offline without one, it binds what it has, showing the placeholder image when
        // obj is null, and starts listening at once.
        if (obj == null && Utils.isNetworkAvailable()) {
            try {
                // If the stored value is not a String the cast throws, the exception is caught
                // here, and no token request is made.
                pin = (String) OfaSharedPreferences.getObject("pin");
                OFAApplication.getInstance().setPIN(pin);
                apiTokenCall(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bindUserImage_Name(imgIcon, progressbar);
            fingerPrintManager();
        }


    }

    /**
     * Scrolls the form to its bottom 100 ms after a layout pass, then removes itself so the scroll
     * happens only once per registration.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    scrollView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }, 100);
        }
    };
    /**
     * callRmData selects what a successful token leads to: true fetches the record list, false
     * schedules the SetupPin background request and starts listening. In both modes a "fail"
     * status with reason "1001", or HTTP 404, opens AppMaintenance; a network failure goes to
     * onFailure, which starts listening.
     */
    public void apiTokenCall(boolean callRmData) {
        Call<GetTokenResponse> call = ApiManager.getApiInstance().getUser("31010");
        call.enqueue(new Callback<GetTokenResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int stCode = response.code();
                getTokenResponse = response.body();

                if (!callRmData) {

                    // The checks run left to right and stop early, so a missing body or status is
                    // rejected before equalsIgnoreCase could be called on null.
                    if (stCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        // Stores the token as text; apiCallGetARNList and apiCallSetUpPin read it
                        // back with getStrToken for their request headers.
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        try {

                            // SDK_INT above N_MR1 means API 26 or newer, where the request goes
                            // through JobScheduler; older versions start ApiService directly with
                            // the same "myRequest" extra.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                JobScheduler mJobScheduler = (JobScheduler) FingerPrintActivity.this.getApplicationContext()
                                        .getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName serviceName = new ComponentName(FingerPrintActivity.this,
                                        APIJobSchedular.class);
                                PersistableBundle bundle = new PersistableBundle();
                                bundle.putString("myRequest", "SetupPin");
                                // Job id 1 means a later schedule call with the same id replaces
                                // this job rather than adding a second one. The period is 24 * 60
                                // * 60 * 1000 = 86,400,000 ms, one day; any network is accepted
                                // and the job is not kept across reboots.
                                JobInfo job = new JobInfo.Builder(1, serviceName)
                                        .setPeriodic(24 * 60 * 60 * 1000)
                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                        .setExtras(bundle)
                                        .setPersisted(false).build();
                                mJobScheduler.schedule(job);
                            } else {
                                Intent intent = new Intent(FingerPrintActivity.this, ApiService.class);
                                intent.putExtra("myRequest", "SetupPin");
                                startService(intent);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // In its own try, so listening still starts when scheduling threw.
                        try {
                            fingerPrintManager();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                        try {
                            Intent explicitIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(explicitIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (stCode == 404) {
                        try {
                            Intent explicitIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(explicitIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any response that matched no branch above, such as a 500, still ends in
                        // fingerprint listening after the dialog is closed.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            fingerPrintManager();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    // Here too any other outcome falls back to fingerprint listening.
                    if (stCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        Integer partyId;
                        try {
                            // If getObject returns null here, the string concatenation below sends
                            // the text "null" as the party id.
                            partyId = (Integer) OfaSharedPreferences.getObject("partyId");
                            // The token has to be stored before apiCallGetARNList, because that
                            // call reads it from the application object for its header.
                            OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                            apiCallGetARNList(partyId + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                        try {
                            Intent explicitIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(explicitIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (stCode == 404) {
                        try {
                            Intent explicitIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(explicitIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            fingerPrintManager();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }


            // Network errors and conversion failures end the same way as an unrecognised reply:
            // close the dialog if shown and listen.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    fingerPrintManager();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the party id in the request body with fixed header values. Only the first entry of a
     * non-empty success list is used; any further entries are ignored.
     */
    public void apiCallGetARNList(String strpartyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId", strpartyId + "");
        Call<ARNListResponse> call = ApiManager.getApiInstance().getARNList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);
        call.enqueue(new Callback<ARNListResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<ARNListResponse> call, Response<ARNListResponse> response) {
                int statusCode = response.code();
                ARNListResponse arnListResponse = response.body();
                // Success needs HTTP 200, a "success" status in any case, and a non-empty list;
                // anything else goes through onFailure with a null throwable.
                if (statusCode == 200 && arnListResponse != null && arnListResponse.getStatus() != null && arnListResponse.getStatus().equalsIgnoreCase("success")
                        && arnListResponse.getResponseListObject() != null && !arnListResponse.getResponseListObject().isEmpty()) {
                    List<ARNListResponse.ResponseListObject> listResponse = arnListResponse.getResponseListObject();
                    // Saving to the database first lets the next onCreate find the record locally
                    // and skip the network fetch.
                    DatabaseManager.getInstance(FingerPrintActivity.this).insertRmData(listResponse.get(0));
                    obj = listResponse.get(0);
                    try {

                        // Shares one try with the photo save, so if fingerPrintManager throws, the
                        // "adviserimage" preference is not written; the name and photo are still
                        // bound below.
                        fingerPrintManager();
                        OfaSharedPreferences.putObject("adviserimage", listResponse.get(0).getPhoto());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bindUserImage_Name(imgIcon, progressbar);
                } else {
                    // An answer without a record is handled as a failed request.
                    onFailure(call, null);
                }
            }

            // Binds whatever obj holds, the placeholder when it is still null, then starts
            // listening so the user can still unlock.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onFailure(Call<ARNListResponse> call, Throwable t) {
                bindUserImage_Name(imgIcon, progressbar);
                try {
                    fingerPrintManager();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Note the parameter order: the third argument goes out as "pin" and the second as
     * "confirmPin", next to the contact id.
     */
    public void apiCallSetUpPin(Integer contactid, String strPinParam, String pin) {
        HashMap<String, String> map = new HashMap<>();
        map.put("contactId", contactid + "");
        map.put("pin", pin);
        map.put("confirmPin", strPinParam);
        Call<SetUpPinResponse> call = ApiManager.getApiInstance().setUpPin("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);
        call.enqueue(new Callback<SetUpPinResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<SetUpPinResponse> call, Response<SetUpPinResponse> response) {
                int statusCode = response.code();
                SetUpPinResponse setUpPinResponse = response.body();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // A success with response object 1 starts listening. Any other value shows the
                // toast, then wipes stored data and restarts registration.
                if (statusCode == 200 && setUpPinResponse != null && setUpPinResponse.getStatus() != null && setUpPinResponse.getStatus().equalsIgnoreCase("Success")) {
                    try {
                        if (setUpPinResponse.getResponseObject() == 1) {
                            fingerPrintManager();
                        } else {
                            Toast.makeText(FingerPrintActivity.this, "Sorry it seems you are not a registered user. Please get in touch with your Partner.", Toast.LENGTH_SHORT).show();
                            // Waits 2000 ms before wiping preferences and the database table and
                            // opening RegistrationActivity, so this screen stays while the short
                            // toast is shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing preference
                                    OfaSharedPreferences.clear();
                                    DatabaseManager.getInstance(FingerPrintActivity.this).ClearTable();
                                    Intent intent = new Intent(FingerPrintActivity.this, RegistrationActivity.class);
                                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back
                                    // cannot return to screens that relied on the wiped data.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                }
                            }, 2000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (setUpPinResponse != null) {
                    // A non-success reply with a body shows its reason code as the toast text; a
                    // reply without a body shows the reload message instead.
                    Toast.makeText(FingerPrintActivity.this, setUpPinResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FingerPrintActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                // Unlike the success path, this dismisses without checking isShowing first.
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(FingerPrintActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Builds the name line from the first case that matches. Example: salutation "Mr", first name
     * "A", last name "B" gives "Your Trusted Partner \nMr. A B"; an empty salutation gives "A B",
     * and a null first name gives " B". Every image branch ends by hiding the progress bar, and
     * any exception is swallowed.
     */
    private void bindUserImage_Name(ImageView imageView, ProgressBar progressBar) {
        try {
            // Without a record the name stays empty and the placeholder image is shown.
            if (obj != null && obj.getSalutation() != null && obj.getSalutation().length() > 0) {
                textviewRm.setText("Your Trusted Partner" + " \n" + obj.getSalutation() + ". " + obj.getFirstName() + " " + obj.getLastName());
            } else if (obj != null && obj.getFirstName() != null) {
                textviewRm.setText("Your Trusted Partner" + " \n" + obj.getFirstName() + " " + obj.getLastName());
            } else if (obj != null) {
                textviewRm.setText("Your Trusted Partner" + " \n" + " " + obj.getLastName());
            }

            if (obj != null && obj.getPhoto() != null) {
                String imgUrl = obj.getPhoto();
                // A blank or whitespace-only photo path gets the placeholder without a network
                // load.
                if (imgUrl.trim().length() > 0) {
                    // The stored base URL and the photo path are joined exactly as they are; no
                    // separator is inserted.
                    String path = (String) OfaSharedPreferences.getObject("baseurl");
                    // Loads the image as a bitmap, caches the downloaded source on disk, and hands
                    // it to the target below instead of setting it directly.
                    Glide
                            .with(getApplicationContext())
                            .load(path + imgUrl)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new BitmapImageViewTarget(imageView) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(null, resource);
                                    circularBitmapDrawable.setAntiAlias(true);
                                    // Rounds the corners with a 40-pixel radius before the
                                    // drawable replaces the placeholder.
                                    circularBitmapDrawable.setCornerRadius(40.0f);
                                    imageView.setImageDrawable(circularBitmapDrawable);
                                    progressBar.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    imageView.setImageResource(R.drawable.ic_user);
                                    progressBar.setVisibility(View.INVISIBLE);
                                }
                            });
                } else {
                    imageView.setImageResource(R.drawable.ic_user);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            } else {
                imageView.setImageResource(R.drawable.ic_user);
                progressBar.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }

    }


    //Finger print Authentication Code.



    private boolean cipherInit() {
        // Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the key stored
        // under KEY_NAME. It returns true only when init succeeds; any of the listed checked
        // exceptions returns false. Encrypt mode lets the cipher pick its own IV, so none is
        // supplied.
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC +
                    "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            // The Android keystore must be loaded with a null parameter before keys can be read
            // from it.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        } catch (CertificateException e) {
            e.printStackTrace();
            return false;
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
            return false;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates a keystore-backed AES key for encryption and decryption with CBC and PKCS7 that
     * requires user authentication. Without a validity period, each use must be authorised through
     * a fingerprint CryptoObject. It runs on every fingerPrintManager call, so a new key is
     * generated under the same alias each time.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void genKey() {

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        try {
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT |
                    KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches with extras clear the background flag and open RMActivity at once with "Background"
     * set to 1. Other launches open RMActivity after 500 ms. Both paths close this screen with the
     * slide transition.
     */
    public void navigateView() {
        if (getIntent().getExtras() != null) {
            OFAApplication.getInstance().setIsAppBackground(false);
            Intent intent = new Intent(FingerPrintActivity.this, RMActivity.class);
            intent.putExtra("Background", 1);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(FingerPrintActivity.this, RMActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            }, 500);
        }
    }

    /**
     * Called from initView and from the network callbacks whenever a fetch ends. Each call
     * regenerates the key, re-initialises the cipher and creates a new FingerprintHandler. If
     * cipherInit returns false, no listening starts and the screen stays as it is.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void fingerPrintManager() {
        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        genKey();
        if (cipherInit()) {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            Bundle extras = getIntent().getExtras();
            // The launch extras go to the handler along with this activity, once as context and
            // once as the FingerPrintImageChange listener.
            handler = new FingerprintHandler(this, extras, this);
            handler.startAuthantication(fingerprintManager, cryptoObject);
        }
    }

    /**
     * A failed scan shows the red ring and the failure text, and reveals the skip link so the user
     * can switch to PIN entry.
     */
    @Override
    public void showRedFingerPrintImage(boolean b) {
        relativeLayoutImage.setBackgroundResource(R.drawable.fingerprint_ring);
        textViewmessage.setText(R.string.authenticationFail);

        relativeLayoutSkip.setVisibility(View.VISIBLE);
    }

    /**
     * A matched scan shows the green ring and the unlocked text, and hides the skip link again.
     */
    @Override
    public void showGreenFingerPrintImage(boolean b) {
        relativeLayoutImage.setBackgroundResource(R.drawable.fingerprint_green);
        textViewmessage.setText(getResources().getString(R.string.unlocked));
        relativeLayoutSkip.setVisibility(View.INVISIBLE);

    }

}
