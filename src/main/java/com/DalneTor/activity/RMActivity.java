/*
 * Shows the adviser's name, photo and logo, then moves on to the main screen or closes back to the
 * caller. onCreate stops at an exit dialog on rooted devices. Otherwise it fills the screen from
 * the record in DatabaseManager or, when none is stored and the network is up, starts
 * apiTokenCall. taskComplete answers a successful getToken result by calling apiCallGetARNList,
 * whose reply stores the first record and fills the screen through getDataFromDatabase and
 * setToUI. setToUI posts navigateView 2.5 seconds later on the shared handler, error paths call
 * navigateView directly unless an image has loaded, and onDestroy drops pending posts.
 */
package com.DalneTor.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.callback.OnTaskCompletionListener;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.response.ARNListResponse;
import com.DalneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RMActivity extends BaseActivity implements OnTaskCompletionListener {
    private Resources mResources;
    private CustomTextView textviewRm;
    private ImageView imageviewadvisorlogo, imageviewRm;
    List<ARNListResponse.ResponseListObject> listResponse = new ArrayList<ARNListResponse.ResponseListObject>();
    ProgressBar progressbar;
    /**
     * The record on screen; filled by getDataFromDatabase and read by setToUI.
     */
    ARNListResponse.ResponseListObject obj;
    /**
     * Set when a photo or logo bitmap arrives; failure paths then skip navigateView, because
     * setToUI has already scheduled the move.
     */
    boolean isImageload = false;
    private Call<ARNListResponse> arnListResponseCall;
    private String start_time="";
    /**
     * Carries the delayed navigation posts that onDestroy clears.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        OFAApplication.getInstance().setIsAppBackground(false);
        setContentView(R.layout.activity_rm);
        mResources = getResources();
        // On a rooted device only the exit dialog is shown and nothing is loaded.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        } else {
            // Set before apiTokenCall so this activity is the listener in place when the call
            // starts.
            taskCompletionListener = this;
            initUI();

            // A stored record skips the network entirely.
            if (DatabaseManager.getInstance(this).getRmData() != null) {
                getDataFromDatabase();
            } else {
                if (Utils.isNetworkAvailable()) {
                    // The dialog stays up until a response handler or the delayed navigation
                    // dismisses it.
                    showProgressDialog(this, "Loading...", "");
                    apiTokenCall();

                } else {
                    // Offline with nothing stored, the screen only shows a message and does not
                    // move on.
                    Toast.makeText(this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void initUI() {
        progressbar = findViewById(R.id.progressbar);
        imageviewadvisorlogo = findViewById(R.id.imageviewadvisorlogo);
        ImageView imageviewadvisorOuter = findViewById(R.id.imageViewadvisorOuter);
        imageviewRm = findViewById(R.id.imageviewRm);
        ImageView imageviewRmOuter = findViewById(R.id.imageViewadvisorOuter);
        textviewRm = findViewById(R.id.textviewRm);
    }

    // With extras this screen was opened from inside the app and just closes;
    // otherwise the login is marked done and the main screen opens.
    private void navigateView() {
        if (getIntent().getExtras() != null) {
            finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {

            try {
                // A failed write is only printed; MainActivity opens either way.
                OfaSharedPreferences.putObject("is_login", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent mainIntent = new Intent(RMActivity.this, MainActivity.class);
            RMActivity.this.startActivity(mainIntent);
            // Finishing removes this screen, so Back from the main screen does not return here.
            RMActivity.this.finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }

    /**
     * Reads the stored record again; if present the screen is filled, otherwise it waits 5 seconds
     * with the dialog up and then leaves.
     */
    private void getDataFromDatabase() {

        obj = DatabaseManager.getInstance(this).getRmData();
        if (obj != null) {
            setToUI();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    navigateView();
                }
            }, 5000);
        }


    }

    private void setToUI() {
        // The heading uses the fullest name available: with salutation Dr, first name A and last
        // name B the second line reads Dr. A B; without a salutation it is A B, and with no first
        // name only the last name follows a space.
        if (obj.getSalutation() != null && obj.getSalutation().length() > 0) {
            textviewRm.setText("Your Trusted Partner" + " " + '\n' + obj.getSalutation() + ". " + obj.getFirstName() + " " + obj.getLastName());
        } else if (obj.getFirstName() != null) {
            textviewRm.setText("Your Trusted Partner" + " " + '\n' + obj.getFirstName() + " " + obj.getLastName());
        } else {
            textviewRm.setText("Your Trusted Partner" + " " + '\n' + " " + obj.getLastName());

        }


        try {
            if (obj.getPhoto() != null) {
                String  photo = obj.getPhoto();


                // A blank path shows the default user icon and hides the spinner instead of
                // loading.
                if (photo.trim().length() > 0) {
                    // Stored paths are relative, so the base URL saved in preferences is prepended
                    // to form the address.
                    String baseUrl = (String) OfaSharedPreferences.getObject("baseurl");

                    // Glide decodes to a bitmap and caches the original download on disk;
                    // setResource gets the bitmap on the main thread and rounds it with a corner
                    // radius of 40 before display.
                    Glide.with(getApplicationContext()).load(baseUrl+photo).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new BitmapImageViewTarget(imageviewRm) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    isImageload = true;

                                    progressbar.setVisibility(View.GONE);
                                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mResources, resource);
                                    drawable.setCornerRadius(40f);
                                    drawable.setAntiAlias(true);
                                    imageviewRm.setImageDrawable(drawable);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    // On a failed download the default icon stays in place of the
                                    // photo, the spinner hides and isImageload remains false.
                                    imageviewRm.setImageResource(R.drawable.ic_user);
                                    progressbar.setVisibility(View.GONE);
                                }
                            });
                } else {
                    imageviewRm.setImageResource(R.drawable.ic_user);
                    progressbar.setVisibility(View.GONE);
                }
            }

            // The logo loads the same way into its own view; it sets isImageload but leaves the
            // spinner alone.
            if (obj.getLogo() != null) {

                   String baseUrl = (String) OfaSharedPreferences.getObject("baseurl");
                 String   photo = obj.getLogo();


                    Glide.with(getApplicationContext()).load(baseUrl+photo).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new BitmapImageViewTarget(imageviewadvisorlogo) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mResources, resource);
                                    drawable.setCornerRadius(40f);
                                    drawable.setAntiAlias(true);
                                    imageviewadvisorlogo.setImageDrawable(drawable);
                                    isImageload = true;

                                }
                            });

            }




        } catch (Exception e) {
        }



        // Navigation is scheduled 2.5 seconds after filling the screen whether or not the images
        // have arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                navigateView();
            }
        }, 2500);

    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(this);
    }

    @Override
    protected void onDestroy() {
        // A screen that was left does not move on to the next one later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void taskComplete(boolean isResponseOK, String tag, Object data) {

        // Only the getToken and getARNList tags are handled; any other result is ignored.
        if (tag.equalsIgnoreCase("getToken")) {
            if (isResponseOK) {
                try {
                    // The list is requested only while nothing is stored; the party id is kept as
                    // an Integer, so 42 becomes the string 42.
                    if (DatabaseManager.getInstance(this).getRmData() == null) {
                        apiCallGetARNList("" + (Integer) OfaSharedPreferences.getObject("partyId"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // A failed token call ends loading; the screen leaves at once unless an image has
                // loaded.
                dismissProgressDialog();
                if (!isImageload)
                    navigateView();
            }
        } else if (tag.equalsIgnoreCase("getARNList")) {
            // On success this path reads the stored record back, which fills the screen and
            // schedules navigation.
            dismissProgressDialog();
            if (isResponseOK) {
                getDataFromDatabase();
            } else {
                if (!isImageload)
                    navigateView();
            }

        }
    }


    /**
     * Requests the list for one party id with fixed header values and the token held by the
     * application; Retrofit delivers the reply on the main thread, where success stores the first
     * record and fills the screen.
     */
    public void apiCallGetARNList(String partyid) {
        String acceptHeader = "application/json";
        String token = OFAApplication.getInstance().getStrToken();
        String transactionId = "31010";
        String transactionCode = "27827";
        String deviceId = "00:0a:95:9d:68:16";
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("partyId", partyid + "");
        Call<ARNListResponse> arnListCall =
                ApiManager.getApiInstance().getARNList(acceptHeader, token, transactionId, deviceId, transactionCode, requestMap);


        arnListCall.enqueue(new Callback<ARNListResponse>() {
            @Override
            public void onResponse(Call<ARNListResponse> call, Response<ARNListResponse> response) {

                int statusCode = response.code();
                dismissProgressDialog();
                ARNListResponse arnListResponse = response.body();
                // A reply counts as success only with status 200, a body, a status text of success
                // in any letter case and at least one record.
                if (statusCode == 200 && arnListResponse != null && arnListResponse.getStatus() != null
                        && arnListResponse.getStatus().equalsIgnoreCase("success")
                        && arnListResponse.getResponseListObject() != null && !arnListResponse.getResponseListObject().isEmpty()) {
                    List<ARNListResponse.ResponseListObject> responseList = arnListResponse.getResponseListObject();
                    // Only the first record is kept; reading it back through getDataFromDatabase
                    // fills the screen and schedules the 2.5 second move.
                    DatabaseManager.getInstance(RMActivity.this).insertRmData(responseList.get(0));
                    getDataFromDatabase();
                    try {
                        // The photo path is also kept in preferences under adviserimage; a failed
                        // write is only printed.
                        OfaSharedPreferences.putObject("adviserimage", responseList.get(0).getPhoto());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // When the request fails or brings no record, the screen leaves at once unless
                    // an image has already loaded.
                    if (!isImageload)
                        navigateView();
                }


            }

            @Override
            public void onFailure(Call<ARNListResponse> call, Throwable t) {
                // A network failure leaves the same way as an unsuccessful reply.
                dismissProgressDialog();

                if (!isImageload)
                    navigateView();
            }
        });
    }
    @Override
    protected void onResume() {
        OFAApplication.getInstance().setIsAppBackground(false);
        // The resume time in milliseconds, as text, is passed along with the screen id when the
        // screen pauses.
        start_time  = String.valueOf(System.currentTimeMillis());
        super.onResume();
    }

    @Override
    protected void onPause() {
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_advisornamelogo),start_time);
        OFAApplication.getInstance().setIsAppBackground(false);
        super.onPause();
    }

}
