/*
 * Shows the signed-in client's profile entries as a collapsible list with one row per entry, where
 * only the row at currentItem is expanded. init shows the entries cached by DatabaseManager when
 * offline; otherwise apiTokenCallLocal first fetches a token and then calls apiCallGetProfile,
 * which loads, caches and displays fresh entries. Edit icons switch single fields of a row into
 * edit mode, and the enabled state of those fields decides whether the Save menu item is visible.
 * Save checks the email, fetches a new token and calls apiCallUpdateProfile, which reads every
 * field from currentDetailLayout, sends them, and on success writes them into profileList, caches
 * the list and rebuilds the rows. Both profile calls are reached only from the token callback,
 * because they read the token that callback stores in the application object.
 */
package com.DalneTor.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.DalneTor.R;
import com.PelmeMex.activity.AppMaintenance;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.customview.CustomEdittext;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.request.UpdateProfile;
import com.DalneTor.model.response.GetTokenResponse;
import com.DalneTor.model.response.ProfileResponse;
import com.DalneTor.model.response.UpdateProfileResponse;
import com.DalneTor.util.AppLog;
import com.DalneTor.util.ColorGenerator;
import com.DalneTor.util.Constant;
import com.DalneTor.util.TextDrawable;
import com.DalneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity {
    /**
     * Whole response last read from the database or the server; after a successful update the
     * edited list is put back into it and it is cached again.
     */
    private ProfileResponse profileResponse;
    private LinearLayout linearProfileList;
    /**
     * The title layout and detail panel of the row that is currently expanded, kept so that
     * expanding another row can collapse this one.
     */
    View prevTitle, prevTitleLayout;
    /**
     * Detail panel of the expanded row. Save and the update call find their inputs inside it by
     * id, so displayProfileList must have run before the Save item is used.
     */
    public View currentDetailLayout;
    View prevView;
    GetTokenResponse getTokenResponse;
    /**
     * Set in onCreateOptionsMenu; every edit toggle reaches it through manageMenuItem, so the menu
     * must exist before any toggle is tapped.
     */
    public MenuItem menuSave;
    /**
     * Entries in server order. Index 0 is handled as the primary client, and row views are added
     * in this same order.
     */
    private List<ProfileResponse.ResponseListObjectBean> profileList = new ArrayList<>();
    /**
     * Index of the expanded row. It starts at 0, so the first entry opens first, and it outlives
     * rebuilds, so the same row stays open after a save.
     */
    private int currentItem = 0;
    /**
     * True while any field of the row whose state was last checked is enabled for editing; it
     * mirrors the visibility of the Save item.
     */
    private boolean isEditable = false;

    /**
     * Set by onBackPressed before the pause arrives, so leaving by back is not reported as the app
     * going to the background.
     */
    private boolean isbackPress;
    /**
     * Time in milliseconds, as a string, when the screen last became visible; onPause sends it
     * with the analytics event.
     */
    private String start_time = "";
    private String taxStatus = "";
    private String anniversaryDate = "";
    private String maritalStatus = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the app as in the foreground before any loading starts; onPause sets it back
        // unless the screen is closing by back press.
        OFAApplication.getInstance().setIsAppBackground(false);
        setContentView(R.layout.activity_profile);
        // On a rooted device an alert is shown and the app exits, and init is skipped, so no
        // profile data is loaded or requested.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(ProfileActivity.this);
        } else {
            init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on every resume, so each analytics event covers only the latest visible
        // stretch of the screen.
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs the profile screen id together with the start time recorded in onResume.
        Utils.logAnalyticsEvent(ProfileActivity.this, getResources().getString(R.string.screen_id_client_profile), start_time);

        // Only a pause that is not caused by back navigation counts as the app being sent to the
        // background.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard, sets the back flag that onPause checks, closes the screen and plays
        // the custom back animation.
        super.onBackPressed();
        Utils.hideSoftKeyboard(this);
        isbackPress = true;
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);

    }

    private void init() {
        // The toolbar is set as the action bar here, before any data loads, so the options menu
        // and the Save item can be created.
        setUpToolBar();
        linearProfileList = findViewById(R.id.linearProfileList);
        // If data is already present in database then load from database.

        profileResponse = DatabaseManager.getInstance(this).getProfileData();
        // A cached copy lets the screen work offline. With a network the cached list is not drawn
        // yet: the fetch that follows replaces it and then draws the rows.
        if (profileResponse != null) {
            profileList = profileResponse.getResponseListObject();
            if (Utils.isNetworkAvailable()) {
                apiTokenCallLocal(false, "Loading...");
            } else {
                displayProfileList();
            }
        } else {
            // With no cache and no network only a toast is shown, and the list stays empty until
            // the screen is opened again.
            if (Utils.isNetworkAvailable()) {
                apiTokenCallLocal(false, "Loading...");
            } else
                Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches a token and then runs either the profile update (isUpdate true) or the profile
     * fetch. The progress dialog shown here is dismissed by whichever step ends the chain: this
     * callback when the token fails, or the profile call once its own response or failure arrives.
     */
    public void apiTokenCallLocal(final boolean isUpdate, final String message) {
        showProgressDialog(ProfileActivity.this, message, "");
        Call<GetTokenResponse> call = ApiManager.getApiInstance().getUser("31010");
        call.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int statusCode = response.code();
                getTokenResponse = response.body();
                // Success needs HTTP 200, a body and a status of "Success" in any letter case;
                // only then is the next call made.
                if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                    // Stored in the application object before the next call starts, because both
                    // profile calls read the token back from there for their header.
                    OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                    if (isUpdate)
                        apiCallUpdateProfile();
                    else
                        apiCallGetProfile();
                } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                    // A "fail" status with reason code "1001", or HTTP 404, opens the maintenance
                    // screen and closes this one; exceptions from starting it are printed and
                    // ignored.
                    try{
                        Intent intent = new Intent(getBaseContext(), AppMaintenance.class);
                        startActivity(intent);
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (statusCode == 404) {
                    try{
                        Intent intent = new Intent(getBaseContext(), AppMaintenance.class);
                        startActivity(intent);
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else
                    dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                // On a network failure the dialog is closed with no message, and nothing is loaded
                // or saved.
                dismissProgressDialog();
            }
        });

    }

    /**
     * The network is checked again because the token call is asynchronous, and the connection may
     * drop in between.
     */
    private void apiCallGetProfile() {
        if (Utils.isNetworkAvailable()) {
            HashMap<String, String> request = new HashMap<>();
            // String concatenation turns the stored ids into strings for the request map; an empty
            // lastSyncDateTime is sent with each fetch.
            request.put("partyId", "" + OFAApplication.getInstance().getPartyId());
            request.put("contactId", "" + OFAApplication.getInstance().getContactId());
            request.put("lastSyncDateTime", "");

            // Passes the token that apiTokenCallLocal has just stored, along with fixed header
            // values.
            Call<ProfileResponse> call = ApiManager.getApiInstance().profile("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request);
            call.enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    int statusCode = response.code();
                    ProfileResponse profileResponse = response.body();
                    if (statusCode == 200 && profileResponse != null &&
                            profileResponse.getStatus() != null && profileResponse.getStatus().equalsIgnoreCase("Success")) {
                        if (profileResponse != null) {
                            // Cached before drawing, so the next visit without network shows this
                            // result.
                            DatabaseManager.getInstance(ProfileActivity.this).insertProfileData(profileResponse);
                            ProfileActivity.this.profileResponse = profileResponse;
                            profileList = profileResponse.getResponseListObject();
                            // With at least one entry, the first entry's party id, email, access
                            // flags, allowed transaction access, platforms and default engine
                            // become app-wide state; Utils.splietString splits the two
                            // comma-separated values.
                            if (profileList != null && profileList.size() > 0) {

                                OFAApplication.getInstance().setPartyId(profileList.get(0).getPartyId());
                                // Store the primary email id.
                                OFAApplication.getInstance().setStrEmailId(profileList.get(0).getEmail());
                                OFAApplication.getInstance().setContactHasIin(profileList.get(0).isIin());
                                OFAApplication.getInstance().setContactHasUcc(profileList.get(0).isUcc());
                                OFAApplication.getInstance().setClientAllowedTxnAccess(Utils.splietString(profileList.get(0).getAllowedTxnAccess(), ","));
                                OFAApplication.getInstance().setClientAllowedPlatformEngin(Utils.splietString(profileList.get(0).getAllowedPlatform(), ","));
                                OFAApplication.getInstance().setClientDefaultEngin(profileList.get(0).getDefaultTxnEngine());
                                String strUserName = "";

                                // A salutation that is only spaces counts as none. For example,
                                // salutation "Dr", first name "Ann" and last name "Lee" give "Dr.
                                // Ann Lee"; with no salutation and an empty first name the result
                                // is just "Lee".
                                if (profileList.get(0).getSalutation().trim().length() > 0) {
                                    if (profileList.get(0).getFirstName() != null && !profileList.get(0).getFirstName().equalsIgnoreCase(""))
                                        strUserName = profileList.get(0).getSalutation() + ". " + profileList.get(0).getFirstName() + " " + profileList.get(0).getLastName();
                                    else
                                        strUserName = profileList.get(0).getSalutation() + ". " + profileList.get(0).getLastName();

                                } else {
                                    if (profileList.get(0).getFirstName() != null && !profileList.get(0).getFirstName().equalsIgnoreCase(""))
                                        strUserName = profileList.get(0).getFirstName() + " " + profileList.get(0).getLastName();
                                    else
                                        strUserName = profileList.get(0).getLastName();
                                }
                                OFAApplication.getInstance().setStrUserName(strUserName);

                                // Unlike the user name above, the salutation form here leaves out
                                // the first name, so the same entry gives "Dr. Lee". The setter
                                // runs once per entry, so the value passed to it last comes from
                                // the final entry.
                                for (ProfileResponse.ResponseListObjectBean responseObject : profileList) {
                                    if (responseObject.getSalutation().trim().length() > 0) {
                                        strUserName = responseObject.getSalutation() + ". " + responseObject.getLastName();
                                        OFAApplication.getInstance().setNameWithSalutation(strUserName);
                                    } else {
                                        if (responseObject.getFirstName() != null && !responseObject.getFirstName().equalsIgnoreCase("")) {
                                            strUserName = responseObject.getFirstName() + " " + responseObject.getLastName();
                                            OFAApplication.getInstance().setNameWithSalutation(strUserName);
                                        } else {
                                            strUserName = responseObject.getLastName();
                                            OFAApplication.getInstance().setNameWithSalutation(strUserName);
                                        }
                                    }
                                    // Maps each entry's contact id to the name built for it in
                                    // this pass.
                                    OFAApplication.getInstance().getMemberNameHashMap().put(responseObject.getContactId(), strUserName);
                                }

                                // Store user details for the user image
                                try {
                                    // Keeps the primary entry's email, the built user name and the
                                    // photo path in shared preferences; storage exceptions are
                                    // printed so they do not stop the list from being drawn.
                                    OfaSharedPreferences.putObject("emailId", profileList.get(0).getEmail());
                                    OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
                                    OfaSharedPreferences.putObject("userimage", profileList.get(0).getClientPhoto());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs for any successful response, even one without entries;
                        // displayProfileList skips a null list and clears the rows for an empty
                        // one.
                        displayProfileList();
                    } else if (profileResponse != null) {
                        // A failed status with a body shows its reason code as it is; a missing
                        // body shows nothing, and either way the dialog then closes.
                        Toast.makeText(ProfileActivity.this, profileResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // On a network failure the list is not drawn again; any rows already shown
                    // stay as they were.
                    Toast.makeText(ProfileActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Reached when the network drops between the token call and this one, so the dialog
            // opened by apiTokenCallLocal is closed here.
            dismissProgressDialog();
            Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }


    public void manageMenuItem(boolean isShow) {
        // Throws if the options menu has not been created yet, because menuSave is only assigned
        // in onCreateOptionsMenu.
        menuSave.setVisible(isShow);
    }

    private void displayProfileList() {
        // Rebuilds every row from profileList. Old rows are removed first, so the repeated calls
        // after a fetch and after an update never duplicate rows. Each row's listeners capture
        // that row's own views and index.
        if (profileList != null) {
            linearProfileList.removeAllViews();
            for (int i = 0; i < profileList.size(); i++) {
                AppLog.i("Get View");
                View view = LayoutInflater.from(this).inflate(R.layout.row_profile, null);
                CustomTextView title = view.findViewById(R.id.title);
                ImageView profileImage = view.findViewById(R.id.profileImage);

                LinearLayout titleLayout = view.findViewById(R.id.titleLayout);
                LinearLayout profileDetailLayout = view.findViewById(R.id.profileDetailLayout);

                CustomTextView txtvwProfileName = view.findViewById(R.id.txtvwProfileName);
                CustomTextView txtvwProfilePhone = view.findViewById(R.id.txtvwProfilePhone);
                final CustomEdittext editProfileEmail = view.findViewById(R.id.editProfileEmail);

                final CustomTextView txtvwProfileDOB = view.findViewById(R.id.txtvwProfileDOB);
                CustomTextView txtvwProfilePAN = view.findViewById(R.id.txtvwProfilePAN);

                final CustomEdittext editProfilePermanentAdd = view.findViewById(R.id.editProfilePermanentAdd);
                final CustomTextView txtvwAnniversaryDate = view.findViewById(R.id.anniversaryDate);

                final CustomEdittext editProfileCorrespondenceAdd = view.findViewById(R.id.editProfileCorrespondenceAdd);
                final CustomEdittext editAddress3 = view.findViewById(R.id.editAddress3);


                final ImageView imgEditCorrespondenceAdd = view.findViewById(R.id.imgEditCorrespondenceAdd);
                final ImageView imgEditDob = view.findViewById(R.id.imgEditDOB);
                final ImageView imgEditAnniversaryDate = view.findViewById(R.id.imgEditAnniversaryDate);
                final ImageView imgEditPermanentAdd = view.findViewById(R.id.imgEditPermanentAdd);
                final ImageView imgEditEmail = view.findViewById(R.id.imgEditEmail);
                final ImageView imgEditAddress3 = view.findViewById(R.id.imgEditAddress3);

                final Spinner marital_status_spinner = view.findViewById(R.id.marital_status_spinner);
                final LinearLayout lin_anniversary = view.findViewById(R.id.anniversaryLay);

                RelativeLayout static_marital_status_lyt = view.findViewById(R.id.static_marital_status_lyt);
                CustomTextView marital_status = view.findViewById(R.id.marital_status);



                // The spinner lists the marital status map's values in the map's own order. The
                // fixed positions 1 to 4 selected below rely on that order placing Single,
                // Married, Divorced and Widowed there.
                Utils.makeItDropDown(getBaseContext(), marital_status_spinner, OFAApplication.getInstance().getMaritalStatus().values().toArray(new String[OFAApplication.getInstance().getMaritalStatus().size()]));


                String strFname = profileList.get(i).getFirstName();
                String strLname = profileList.get(i).getLastName();

                title.setText(strFname + " " + strLname);


                txtvwProfileName.setText(strFname + " " + strLname);
                txtvwProfilePhone.setText(profileList.get(i).getMobileNo());
                editProfileEmail.setText(profileList.get(i).getEmail());
                // The server date "dd/MM/yyyy HH:mm:ss" is shown as "dd/MM/yyyy"; for example
                // "05/03/1990 00:00:00" becomes "05/03/1990".
                txtvwProfileDOB.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", profileList.get(i).getDob()));


                // Only entries with tax status "64001" get the marital status spinner; all others
                // get the static text, with the spinner, the anniversary row and the static layout
                // hidden.
                if (profileList.get(i).getTaxStatus().equalsIgnoreCase("64001")) {
                    marital_status.setEnabled(true);
                    marital_status.setVisibility(View.GONE);
                    marital_status_spinner.setVisibility(View.VISIBLE);
                    static_marital_status_lyt.setVisibility(View.VISIBLE);


                    // Picks the spinner position from the stored code. The listener set further
                    // down still receives this first selection, so the code ends up in the
                    // spinner's tag and the anniversary row is shown or hidden to match.
                    switch (profileList.get(i).getMaritalStatus()) {
                        case "13001": //single
                            marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(1);
                            break;
                        case "13002": //Married
                            marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(2);
                            break;
                        case "13003": //Divorced
                            marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(3);
                            break;
                        case "13004": //Widowed
                            marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(4);
                            break;
                        default:
                            // An unknown or empty code selects position 0, which the listener maps
                            // to "0" unless that item reads as one of the four known names.
                            marital_status_spinner.setSelection(0);
                            break;
                    }

                } else {
                    marital_status.setEnabled(false);
                    marital_status.setVisibility(View.VISIBLE);
                    marital_status_spinner.setVisibility(View.GONE);
                    lin_anniversary.setVisibility(View.GONE);
                    static_marital_status_lyt.setVisibility(View.GONE);

                }

                // The anniversary date is shown exactly as stored, with no format conversion.
                txtvwAnniversaryDate.setText(profileList.get(i).getAnniversaryDate());
                txtvwProfilePAN.setText(profileList.get(i).getPanNo());

                editProfilePermanentAdd.setText(profileList.get(i).getAddress1());
                editProfileCorrespondenceAdd.setText(profileList.get(i).getAddress2());
                editAddress3.setText(profileList.get(i).getAddress3());

                // Every rebuilt row starts with pencil icons, because all of its fields are
                // disabled a few lines below.
                imgEditDob.setImageResource(R.drawable.profile_edit);
                imgEditAnniversaryDate.setImageResource(R.drawable.profile_edit);
                imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_edit);
                imgEditPermanentAdd.setImageResource(R.drawable.profile_edit);
                imgEditEmail.setImageResource(R.drawable.profile_edit);
                imgEditAddress3.setImageResource(R.drawable.profile_edit);

                // When Constant.IS_DUMMY_APP is set, every edit icon is hidden, so no field can be
                // enabled and the Save item never appears.
                if (Constant.IS_DUMMY_APP) {
                    imgEditDob.setVisibility(View.GONE);
                    imgEditAnniversaryDate.setVisibility(View.GONE);
                    imgEditCorrespondenceAdd.setVisibility(View.GONE);
                    imgEditPermanentAdd.setVisibility(View.GONE);
                    imgEditEmail.setVisibility(View.GONE);
                    imgEditAddress3.setVisibility(View.GONE);
                } else {
                    imgEditDob.setVisibility(View.VISIBLE);
                    imgEditAnniversaryDate.setVisibility(View.VISIBLE);
                    imgEditCorrespondenceAdd.setVisibility(View.VISIBLE);
                    imgEditPermanentAdd.setVisibility(View.VISIBLE);
                    imgEditEmail.setVisibility(View.VISIBLE);
                    imgEditAddress3.setVisibility(View.VISIBLE);
                }

                // A field's enabled state is its edit-mode flag: the toggles read it, isEditable
                // is built from it, and a disabled date view or anniversary row delivers no
                // clicks, so its date picker cannot open.
                txtvwProfileDOB.setEnabled(false);
                lin_anniversary.setEnabled(false);
                editProfilePermanentAdd.setEnabled(false);
                editProfileCorrespondenceAdd.setEnabled(false);
                editProfileEmail.setEnabled(false);
                editAddress3.setEnabled(false);
                // Records the expanded row as the previous one, so the first tap on another title
                // collapses it, and points the save path at this row.
                if (currentItem == i) {
                    profileDetailLayout.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.GONE);

                    //Set it for the current position as it is already visible
                    prevView = profileDetailLayout;
                    prevTitle = title;
                    prevTitleLayout = titleLayout;

                    currentDetailLayout = profileDetailLayout;


                } else {
                    profileDetailLayout.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.VISIBLE);
                }

                // for profile pic
                String initials = "";
                // Initials come from the first letters of the names, for example "Ann" and "Lee"
                // give "AL". An empty part is skipped, so two empty names give "". The circle's
                // colour is picked at random on each rebuild.
                if (!TextUtils.isEmpty(strFname)) {
                    initials = initials + strFname.charAt(0);
                }
                if (!TextUtils.isEmpty(strLname)) {
                    initials = initials + strLname.charAt(0);
                }

                TextDrawable drawable = TextDrawable.builder().beginConfig().fontSize(30).bold().endConfig().buildRound(initials, ColorGenerator.MATERIAL.getRandomColor());
                // Without a photo path the initials circle is shown. Otherwise the image URL is
                // the value of the first terms-and-conditions entry followed by the photo path,
                // with the initials circle as placeholder and the bitmap drawn round.
                if (TextUtils.isEmpty(profileList.get(i).getClientPhoto())) {
                    profileImage.setImageDrawable(drawable);
                } else {
                    try {

                        // Any exception while building this request, such as a missing
                        // terms-and-conditions response, is printed, and the row is still added.
                        Glide.with(this)
                                .load(OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().get(0).getValue() + profileList.get(i).getClientPhoto())
                                .asBitmap().centerCrop().placeholder(drawable)

                                .into(new BitmapImageViewTarget(profileImage) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        profileImage.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The loop variable changes each pass, so the listeners capture this final copy of
                // the row index instead.
                final int itemPosition = i;
                // Fires only while the date of birth is enabled, so the picker opens only in edit
                // mode.
                txtvwProfileDOB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDatePicker(txtvwProfileDOB);
                    }
                });

                // Each edit icon toggles its field. Cancelling puts back the stored value and
                // disables the field; starting shows the cross icon and enables it. Save is then
                // shown if any of this row's six flags is on.
                imgEditDob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (txtvwProfileDOB.isEnabled()) {
                            imgEditDob.setImageResource(R.drawable.profile_edit);
                            txtvwProfileDOB.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", profileList.get(itemPosition).getDob()));
                            txtvwProfileDOB.setEnabled(false);
                        } else {
                            imgEditDob.setImageResource(R.drawable.profile_cross);
                            txtvwProfileDOB.setEnabled(true);
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() ||
                                editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        manageMenuItem(isEditable);
                    }
                });
                // The anniversary flag lives on its container row, whose click listener opens the
                // date picker, so the picker only works while that row is enabled.
                imgEditAnniversaryDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lin_anniversary.isEnabled()) {
                            imgEditAnniversaryDate.setImageResource(R.drawable.profile_edit);
                            txtvwAnniversaryDate.setText(profileList.get(itemPosition).getAnniversaryDate());
                            lin_anniversary.setEnabled(false);

                        } else {
                            imgEditAnniversaryDate.setImageResource(R.drawable.profile_cross);
                            lin_anniversary.setEnabled(true);

                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        manageMenuItem(isEditable);
                    }
                });

                // Starting an email edit also focuses the field, puts the cursor at the end of the
                // text and forces the keyboard open.
                imgEditEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editProfileEmail.isEnabled()) {
                            imgEditEmail.setImageResource(R.drawable.profile_edit);
                            editProfileEmail.setText(profileList.get(itemPosition).getEmail());
                            editProfileEmail.setEnabled(false);
                        } else {
                            imgEditEmail.setImageResource(R.drawable.profile_cross);
                            editProfileEmail.setEnabled(true);
                            editProfileEmail.requestFocus();
                            editProfileEmail.setSelection(editProfileEmail.getText().length());
                            Utils.showKeyboardForcefully(ProfileActivity.this);
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        manageMenuItem(isEditable);
                    }
                });


                // Works like the email toggle; cancelling restores the stored second address line.
                imgEditCorrespondenceAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editProfileCorrespondenceAdd.isEnabled()) {
                            imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_edit);
                            editProfileCorrespondenceAdd.setText(profileList.get(itemPosition).getAddress2());
                            editProfileCorrespondenceAdd.setEnabled(false);
                        } else {
                            imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_cross);
                            editProfileCorrespondenceAdd.setEnabled(true);
                            editProfileCorrespondenceAdd.requestFocus();
                            editProfileCorrespondenceAdd.setSelection(editProfileCorrespondenceAdd.getText().length());
                            Utils.showKeyboardForcefully(ProfileActivity.this);
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        manageMenuItem(isEditable);
                    }
                });

                // Works like the email toggle; cancelling restores the stored first address line.
                imgEditPermanentAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editProfilePermanentAdd.isEnabled()) {
                            imgEditPermanentAdd.setImageResource(R.drawable.profile_edit);
                            editProfilePermanentAdd.setText(profileList.get(itemPosition).getAddress1());
                            editProfilePermanentAdd.setEnabled(false);
                        } else {
                            imgEditPermanentAdd.setImageResource(R.drawable.profile_cross);
                            editProfilePermanentAdd.setEnabled(true);
                            editProfilePermanentAdd.requestFocus();
                            editProfilePermanentAdd.setSelection(editProfilePermanentAdd.getText().length());
                            Utils.showKeyboardForcefully(ProfileActivity.this);
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        manageMenuItem(isEditable);
                    }
                });

                // Works like the email toggle; cancelling restores the stored third address line.
                imgEditAddress3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editAddress3.isEnabled()) {
                            imgEditAddress3.setImageResource(R.drawable.profile_edit);
                            editAddress3.setText(profileList.get(itemPosition).getAddress3());
                            editAddress3.setEnabled(false);
                        } else {
                            imgEditAddress3.setImageResource(R.drawable.profile_cross);
                            editAddress3.setEnabled(true);
                            editAddress3.requestFocus();
                            editAddress3.setSelection(editAddress3.getText().length());
                            Utils.showKeyboardForcefully(ProfileActivity.this);
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        manageMenuItem(isEditable);
                    }
                });

                marital_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        marital_status.setVisibility(View.GONE);
                        marital_status_spinner.setVisibility(View.VISIBLE);
                    }
                });

                // The whole anniversary row opens the picker, which writes into the anniversary
                // text inside it.
                View.OnClickListener anniversaryDateClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDatePicker(txtvwAnniversaryDate);
                    }
                };
                lin_anniversary.setOnClickListener(anniversaryDateClickListener);

                // Expanding a row first sets Save from the edit state of the tapped row, then
                // makes it the current row for the save path, opens it and collapses the row
                // opened before. Fields left enabled in the collapsed row stay enabled while
                // hidden.
                titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() ||
                                editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        manageMenuItem(isEditable);
                        currentItem = itemPosition;
                        currentDetailLayout = profileDetailLayout;
                        titleLayout.setVisibility(View.GONE);
                        profileDetailLayout.setVisibility(View.VISIBLE);

                        // Both references are set as soon as the current row is added, so they are
                        // non-null once any row has been expanded.
                        if (prevTitleLayout != null && prevView != null) {
                            prevTitleLayout.setVisibility(View.VISIBLE);
                            prevView.setVisibility(View.GONE);
                        }


                        // The expanded row's title is hidden, so this listener is only reached
                        // from a collapsed row.
                        prevView = profileDetailLayout;
                        prevTitle = title;
                        prevTitleLayout = titleLayout;
                    }
                });

                marital_status_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // A spinner's first selection comes from setting it up, later ones from the
                        // user. Each spinner keeps the code of its selection in its tag.
                        if (adapterView.getTag() != null) {
                            // The tag is null only before the first selection has been handled, so
                            // the selection made while building the rows does not show Save.
                            isEditable = true;
                            manageMenuItem(isEditable);
                        }


                        // maritalStatus is one activity field, so it holds the last selection from
                        // any row's spinner. The update sends the expanded row's own code.
                        final String marrige = marital_status_spinner.getSelectedItem().toString();

                        // Maps the item text back to its code; for example picking "Married"
                        // stores "13002" and shows the anniversary row, while any other choice
                        // hides that row.
                        switch (marrige) {
                            case "Single":
                                maritalStatus = "13001";
                                lin_anniversary.setVisibility(View.GONE);
                                break;
                            case "Married":
                                maritalStatus = "13002";
                                lin_anniversary.setVisibility(View.VISIBLE);
                                break;
                            case "Divorced":
                                maritalStatus = "13003";
                                lin_anniversary.setVisibility(View.GONE);

                                break;
                            case "Widowed":
                                maritalStatus = "13004";
                                lin_anniversary.setVisibility(View.GONE);

                                break;
                            default:
                                maritalStatus = "0";
                                lin_anniversary.setVisibility(View.GONE);
                                break;
                        }
                        // The update reads this tag from the expanded row, so each row sends the
                        // code of its own latest selection.
                        adapterView.setTag(maritalStatus);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Rows are appended in list order, so the position of a row's view matches its
                // index in profileList.
                linearProfileList.addView(view);
            }
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(R.string.profile);
            // An alpha of 230 out of 255 leaves the toolbar background about 90% opaque.
            toolbar.getBackground().setAlpha(230);
            setSupportActionBar(toolbar);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation icon takes the same path as the system back button, including
                    // the back flag and the exit animation.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // Save starts hidden and appears only once a field enters edit mode.
        menuSave = menu.findItem(R.id.action_save);
        menuSave.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Only the expanded row's email is checked: an empty email passes, and a non-empty one
            // must be valid, or the save stops with a toast.
            CustomEdittext editProfileEmail = currentDetailLayout.findViewById(R.id.editProfileEmail);
            if (!TextUtils.isEmpty(editProfileEmail.getText().toString()) && !Utils.isValidEmail(editProfileEmail.getText().toString())) {
                Toast.makeText(this, getString(R.string.msg_invalidEmail), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (Utils.isNetworkAvailable()) {
                // A new token is fetched before each save, and the true flag sends that callback
                // on to apiCallUpdateProfile.
                apiTokenCallLocal(true, "Updating...");
            } else {
                Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    private void apiCallUpdateProfile() {

        // The network is checked again because the token call ran in between.
        if (Utils.isNetworkAvailable()) {
            // Every field is read from the expanded row at send time. Fields not in edit mode
            // still hold their stored values, so the whole set is always sent.
            CustomTextView txtvwProfileDOB = currentDetailLayout.findViewById(R.id.txtvwProfileDOB);
            CustomEdittext editProfilePermanentAdd = currentDetailLayout.findViewById(R.id.editProfilePermanentAdd);
            CustomEdittext editProfileCorrespondenceAdd = currentDetailLayout.findViewById(R.id.editProfileCorrespondenceAdd);
            CustomEdittext editAddress3 = currentDetailLayout.findViewById(R.id.editAddress3);
            CustomEdittext editProfileEmail = currentDetailLayout.findViewById(R.id.editProfileEmail);
            CustomTextView ann_date = currentDetailLayout.findViewById(R.id.anniversaryDate);

            final UpdateProfile updateProfile = new UpdateProfile();
            // The date of birth is sent as shown, in dd/MM/yyyy.
            updateProfile.setDob(txtvwProfileDOB.getText().toString());
            // currentItem and currentDetailLayout are always set together, so the contact id
            // belongs to the row whose fields are being read.
            updateProfile.setContactId("" + profileList.get(currentItem).getContactId());
            updateProfile.setAddress1(editProfilePermanentAdd.getText().toString());
            updateProfile.setAddress2(editProfileCorrespondenceAdd.getText().toString());
            updateProfile.setAddress3(editAddress3.getText().toString());
            updateProfile.setEmail(editProfileEmail.getText().toString());
            // The anniversary date is sent as displayed, which after a pick is in "dd MMM yyyy"
            // form, for example "05 Mar 1990".
            updateProfile.setAnniversaryDate(ann_date.getText().toString());
            // The marital status sent is the code stored last in this row's spinner tag by its
            // selection listener.
            updateProfile.setMaritalStatus((String) currentDetailLayout.findViewById(R.id.marital_status_spinner).getTag());

            // Uses the token stored by the token call that has just finished.
            Call<UpdateProfileResponse> callGetUserProfile = ApiManager.getApiInstance().updateProfile("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", updateProfile);
            callGetUserProfile.enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    int statusCode = response.code();
                    UpdateProfileResponse updateProfileResponse = response.body();
                    // profileList changes only after the server reports success; on any other
                    // result the edits stay on screen for another try.
                    if (statusCode == 200 && updateProfileResponse != null && updateProfileResponse.getStatus() != null && updateProfileResponse.getStatus().equalsIgnoreCase("Success")) {

                        Utils.hideSoftKeyboard(ProfileActivity.this);

                        // Copies the sent values into the current entry so the rebuilt row shows
                        // them as stored values.
                        profileList.get(currentItem).setAddress1(updateProfile.getAddress1());
                        profileList.get(currentItem).setAddress2(updateProfile.getAddress2());
                        profileList.get(currentItem).setAddress3(updateProfile.getAddress3());
                        // The date of birth goes back to the server form; for example "05/03/1990"
                        // becomes "05/03/1990 00:00:00".
                        profileList.get(currentItem).setDob(Utils.convertDateFormat("dd/MM/yyyy", "dd/MM/yyyy HH:mm:ss", updateProfile.getDob()));
                        profileList.get(currentItem).setEmail(updateProfile.getEmail());
                        profileList.get(currentItem).setAnniversaryDate(updateProfile.getAnniversaryDate());
                        profileList.get(currentItem).setMaritalStatus(updateProfile.getMaritalStatus());

                        //Set changes, if current item is Primary client
                        if (currentItem == 0) {
                            // The primary email also updates app-wide state and shared
                            // preferences; a storage exception is printed and the save still
                            // completes.
                            OFAApplication.getInstance().setStrEmailId(updateProfile.getEmail());
                            try {
                                OfaSharedPreferences.putObject("emailId", updateProfile.getEmail());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Hidden because the rebuild below leaves every field disabled.
                        menuSave.setVisible(false);
                        //Add this object in reponse object and save it in database.
                        profileResponse.setResponseListObject(profileList);
                        // Puts the edited list back into the cached response and stores it, so an
                        // offline visit shows the saved values.
                        DatabaseManager.getInstance(ProfileActivity.this).insertProfileData(profileResponse);

                        // Shows the message the server returned for the update.
                        Toast.makeText(ProfileActivity.this, updateProfileResponse.getResponseObject().getMessage(), Toast.LENGTH_SHORT).show();
                        // The rebuild ends all edit modes, and since currentItem is unchanged the
                        // same row stays expanded.
                        displayProfileList();
                    } else if (updateProfileResponse != null) {
                        // A failed status with a body shows the raw reason code; the dialog closes
                        // in every response case below.
                        Toast.makeText(ProfileActivity.this, updateProfileResponse.getReasonCode(), Toast.LENGTH_SHORT).show();

                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(ProfileActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            // Reached when the network drops after the token call, so the dialog opened by
            // apiTokenCallLocal is closed here.
            dismissProgressDialog();
            Toast.makeText(this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date picker for a date text view, starting on the date shown in it or on today, with
     * future dates blocked both by the picker's limit and by the OK handler.
     */
    private void showDatePicker(final TextView txtvw) {
        // Get Current Date
        final Calendar instanceCal = Calendar.getInstance();
        int mYear = instanceCal.get(Calendar.YEAR);
        int mMonth = instanceCal.get(Calendar.MONTH);
        int mDay = instanceCal.get(Calendar.DAY_OF_MONTH);

        // If the text doesn't give a date, and the result is null, the picker starts on today.
        Date dateD = Utils.getDateFromString("dd/MM/yyyy", txtvw.getText().toString());
        if (dateD != null) {
            Calendar calSip = Calendar.getInstance();
            calSip.setTime(dateD);
            mYear = calSip.get(Calendar.YEAR);
            mMonth = calSip.get(Calendar.MONTH);
            mDay = calSip.get(Calendar.DAY_OF_MONTH);
        }

        // The date listener is empty because the picked date is applied by the OK handler
        // installed once the dialog is shown.
        final DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                    }
                }, mYear, mMonth, mDay);

        // Stops the picker from scrolling past the current moment.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());

        // A placeholder OK button; its click handling is replaced after the dialog is shown, since
        // its button view exists only then.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        // Cancel closes the dialog without changing the text view.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dpd.cancel();
            }
        });

        // Reject future dates when OK is pressed; otherwise set the picked date
        dpd.setOnShowListener(new DialogInterface.OnShowListener() {
            // A click listener set on the shown button replaces the dialog's default handling, so
            // the dialog stays open when a date is refused.
            @Override
            public void onShow(DialogInterface dialog) {
                Button b = dpd.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the date currently set in the picker when OK is pressed.
                        DatePicker datePicker = dpd.getDatePicker();
                        Calendar calendar = Calendar.getInstance();
                        // The calendar keeps the current time of day, so picking today still
                        // compares as not after now, while picking tomorrow does.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                        if (calendar.getTime().after(new Date())) {
                            // A future date resets the picker to the date captured when it opened
                            // and leaves the dialog open.
                            datePicker.updateDate(instanceCal.get(Calendar.YEAR),
                                    instanceCal.get(Calendar.MONTH),
                                    instanceCal.get(Calendar.DAY_OF_MONTH));
                        } else {
                            // The accepted date is written in "dd MMM yyyy" form, for example "05
                            // Mar 1990", and a date of birth as dd/MM/yyyy, the form the update reads.
                            String strDate = Utils.getStringFromMilli(txtvw.getId() == R.id.txtvwProfileDOB ? "dd/MM/yyyy" : "dd MMM yyyy", calendar.getTimeInMillis());
                            // Writes the accepted date into the text view the picker was opened
                            // for, which the update then reads.
                            txtvw.setText(strDate);
                            dpd.dismiss();
                        }

                    }
                });
            }
        });
        // The OK handler above is attached in onShow, which runs only after this call shows the
        // dialog.
        dpd.show();
    }

    private void showMaritalStatusSpinner() {

    }


}
