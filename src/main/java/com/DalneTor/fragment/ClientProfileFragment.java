/*
 * Shows and edits the profiles returned for the signed-in party, one collapsible row per profile,
 * and falls back to the copy cached in DatabaseManager when there is no network. Every server call
 * starts in apiTokenCallLocal, which fetches a token, stores it in OFAApplication and then chains
 * to apiCallGetProfile or apiCallUpdateProfile, both of which send that stored token. A successful
 * fetch caches the response, copies the first profile's details into OFAApplication and shared
 * preferences, and rebuilds the rows with displayProfileList. Edit icons in a row unlock single
 * fields and report through the static menuInterface whether any field is open. The host activity
 * starts a save through the callback registered in onCreateView, and the save reads and writes
 * back only the expanded row, tracked by currentItem and currentDetailLayout.
 */
package com.DalneTor.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.DalneTor.R;
import com.PelmeMex.activity.AppMaintenance;
import com.DalneTor.activity.ProfileFolioActivity;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.callback.CallProfileUpdateAPIInterface;
import com.DalneTor.callback.ClientProfileMenuInterface;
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

public class ClientProfileFragment extends Fragment {

    /**
     * Replaced on every showProgressDialog call and set to null by dismissProgressDialog once
     * dismissed, so this only ever refers to the latest dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Body of the most recent token response; apiTokenCallLocal reads its status, reason code and
     * token object from here.
     */
    GetTokenResponse getTokenResponse;
    /**
     * Static, so every instance shares the callback passed to the most recent newInstance. The
     * edit listeners and the save pass it the current isEditable value, and they call it without a
     * null check.
     */
    static ClientProfileMenuInterface menuInterface;
    /**
     * Profiles from the server or the cache. Index i is row i of linearProfileList, and the row
     * listeners and the save look profiles up by that index.
     */
    private List<ProfileResponse.ResponseListObjectBean> profileList = new ArrayList<>();
    /**
     * Index of the expanded row. It starts at 0, so the first profile opens on the first build,
     * and it survives rebuilds, so a refresh or save keeps the same row open.
     */
    private int currentItem = 0;
    /**
     * Detail panel of the expanded row; apiCallUpdateProfile finds its input fields by id inside
     * this view, so it must be set before a save runs.
     */
    public View currentDetailLayout;
    public MenuItem menuSave;
    /**
     * True while at least one of the six editable fields in the row last acted on is enabled;
     * recomputed after every toggle and row switch.
     */
    private boolean isEditable = false;
    private String start_time = "";
    private String taxStatus = "";
    private String anniversaryDate = "";
    /**
     * Code from the latest spinner event of any row: "13001" to "13004" for the four known labels,
     * "0" for any other label.
     */
    private String maritalStatus = "";
    private LinearLayout linearProfileList;
    /**
     * Detail panel, title and title bar of the expanded row, kept so that a click on another row's
     * title can collapse this one.
     */
    View prevView;
    View prevTitle;
    View prevTitleLayout;
    /**
     * Whole response last loaded or saved; apiCallUpdateProfile puts the edited list back into it
     * before writing it to the database.
     */
    private ProfileResponse profileResponse;
    /**
     * False until setUserVisibleHint first reports visible; that first call only sets it.
     */
    private boolean isOnResumeCallFirstTime;
    private boolean isbackPress;

    /**
     * The only place here that sets menuInterface. It must run before any edit icon is clicked,
     * because the listeners call the callback directly.
     */
    public static ClientProfileFragment newInstance(ClientProfileMenuInterface menuInterface) {
        ClientProfileFragment fragment = new ClientProfileFragment();
        ClientProfileFragment.menuInterface = menuInterface;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_profile, container, false);
        OFAApplication.getInstance().setIsAppBackground(false);
        // On a rooted device only the exit dialog is shown, and the inflated view is returned
        // without init or the save callback.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(getActivity());
        } else {
            init(rootView);
            ((ProfileFolioActivity) getActivity()).updateApi(new CallProfileUpdateAPIInterface() {
                @Override
                public void callProfileUpdateApi() {
                    apiTokenCallLocal(true, "Loading...");
                }
            });
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("as", "isVisibleToUser == " + isVisibleToUser);
        // The page reloads each time it becomes visible, except the first time. With a cache the
        // list is refreshed from the server, or shown from the cache when offline; with no cache
        // and no network only a toast appears.
        if (isVisibleToUser) {
            if (isOnResumeCallFirstTime) {
                // Reread the cache so an offline refresh shows whatever the last fetch or save
                // stored there.
                profileResponse = DatabaseManager.getInstance(getActivity()).getProfileData();
                if (profileResponse != null) {
                    profileList = profileResponse.getResponseListObject();
                    if (Utils.isNetworkAvailable()) {
                        apiTokenCallLocal(false, "Loading...");
                    } else {
                        displayProfileList();
                    }
                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiTokenCallLocal(false, "Loading...");
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // The first visible report leaves the initial load to init and only arms later
                // reloads.
                isOnResumeCallFirstTime = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init(View rootView) {

        // Find the row container first, because displayProfileList fills it and every later reload
        // reuses it.
        linearProfileList = rootView.findViewById(R.id.linearProfileList);
        profileResponse = DatabaseManager.getInstance(getActivity()).getProfileData();

        // Cached profiles go into profileList first. Offline they are shown at once; online they
        // are not drawn here, and the server copy replaces them once the fetch succeeds.
        if (profileResponse != null) {
            profileList = profileResponse.getResponseListObject();
            if (Utils.isNetworkAvailable()) {
                apiTokenCallLocal(false, "Loading...");
            } else {
                displayProfileList();
            }
        } else {
            if (Utils.isNetworkAvailable()) {
                apiTokenCallLocal(false, "Loading...");
            } else {
                Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the progress dialog, then requests a token. On success the token's string form is
     * stored before the chained call, because both profile calls send getStrToken() as a header.
     * The chained calls dismiss the dialog when they finish.
     */
    public void apiTokenCallLocal(final boolean isUpdate, String message) {
        showProgressDialog(getActivity(), message, "");
        Call<GetTokenResponse> responseCall = ApiManager.getApiInstance().getUser("31010");
        responseCall.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {

                int statusCode = response.code();
                getTokenResponse = response.body();
                // The status is compared without regard to case. A null body or null status skips
                // this branch and falls through to the checks below.
                if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                    OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                    if (isUpdate) {
                        apiCallUpdateProfile();
                    } else {
                        apiCallGetProfile();
                    }
                } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                    try {
                        Intent i = new Intent(getActivity(), AppMaintenance.class);
                        startActivity(i);
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (statusCode == 404) {
                    try {
                        Intent i = new Intent(getActivity(), AppMaintenance.class);
                        startActivity(i);
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any other outcome closes the dialog, with no toast and no reload.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                // A transport failure only closes the dialog; nothing is displayed from here.
                dismissProgressDialog();
            }
        });
    }

    public void showProgressDialog(Context context, String mMessage, String string) {
        // The dialog is built from getActivity() and cannot be cancelled by the user. Failures are
        // logged through Utils.addExceptionLog and do not stop the request that follows.
        try {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(mMessage);
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception exception) {
            Utils.addExceptionLog("FragmentRaiseQuery", exception, null);
            exception.printStackTrace();
        }
    }

    public void dismissProgressDialog() {

        try {
            // Dismisses only a dialog that is showing and then drops the reference, so a second
            // call in a row does nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception exception) {
            Utils.addExceptionLog("FragmentRaiseQuery", exception, null);
            exception.printStackTrace();
        }
    }

    private void apiCallGetProfile() {

        // Requests every profile for the party and contact held in OFAApplication, sending
        // lastSyncDateTime as an empty string. It must follow a successful token call, since the
        // token header comes from getStrToken().
        if (Utils.isNetworkAvailable()) {
            HashMap<String, String> profileRequest = new HashMap<>();

            profileRequest.put("partyId", OFAApplication.getInstance().getPartyId() + "");
            profileRequest.put("contactId", OFAApplication.getInstance().getContactId() + "");
            profileRequest.put("lastSyncDateTime", "");

            Call<ProfileResponse> responseCall = ApiManager.getApiInstance().profile("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                    profileRequest);

            responseCall.enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                    int code = response.code();
                    ProfileResponse profileResponse = response.body();
                    // Success needs HTTP 200, a body and status "Success". A body with any other
                    // status shows its reason code, and both paths end by dismissing the dialog.
                    if (code == 200 && profileResponse != null && profileResponse.getStatus() != null && profileResponse.getStatus().equalsIgnoreCase("Success")) {

                        if (profileResponse != null) {
                            // Cache the whole response before using it, so the offline paths in
                            // init and setUserVisibleHint can show it later.
                            DatabaseManager.getInstance(getActivity()).insertProfileData(profileResponse);
                            ClientProfileFragment.this.profileResponse = profileResponse;
                            profileList = profileResponse.getResponseListObject();
                            if (profileList != null && profileList.size() > 0) {

                                // App-wide settings come from the first profile only. The allowed
                                // transaction access and platform strings go through
                                // Utils.splietString with a comma separator.
                                OFAApplication.getInstance().setPartyId(profileList.get(0).getPartyId());
                                OFAApplication.getInstance().setStrEmailId(profileList.get(0).getEmail());
                                OFAApplication.getInstance().setContactHasIin(profileList.get(0).isIin());
                                OFAApplication.getInstance().setContactHasUcc(profileList.get(0).isUcc());
                                OFAApplication.getInstance().setClientAllowedTxnAccess(Utils.splietString(profileList.get(0).getAllowedTxnAccess(), ","));
                                OFAApplication.getInstance().setClientAllowedPlatformEngin(Utils.splietString(profileList.get(0).getAllowedPlatform(), ","));
                                OFAApplication.getInstance().setClientDefaultEngin(profileList.get(0).getDefaultTxnEngine());


                                // Display name built from the first profile: salutation, a dot and
                                // a space, then first and last name. The first name is dropped
                                // when it is null or empty. With salutation "Dr", first name "A"
                                // and last name "B" this gives "Dr. A B", and "Dr. B" without the
                                // first name. A blank salutation gives "A B" or just "B".
                                String name = "";
                                if (profileList.get(0).getSalutation().trim().length() > 0) {
                                    if (profileList.get(0).getFirstName() != null && !profileList.get(0).getFirstName().equalsIgnoreCase("")) {
                                        name = profileList.get(0).getSalutation() + ". " + profileList.get(0).getFirstName() + " " + profileList.get(0).getLastName();
                                    } else {
                                        name = profileList.get(0).getSalutation() + ". " + profileList.get(0).getLastName();
                                    }
                                } else {
                                    if (profileList.get(0).getFirstName() != null && !profileList.get(0).getFirstName().equalsIgnoreCase("")) {
                                        name = profileList.get(0).getFirstName() + " " + profileList.get(0).getLastName();
                                    } else {
                                        name = profileList.get(0).getLastName();
                                    }
                                }

                                OFAApplication.getInstance().setStrUserName(name);

                                // Each profile's short name goes into the member map under its
                                // contact id, so a repeated id keeps the later name. With a
                                // salutation the first name is left out: "Dr", "A", "B" gives "Dr.
                                // B". setNameWithSalutation runs for each profile, so after the
                                // loop it holds the last profile's name.
                                for (ProfileResponse.ResponseListObjectBean bean : profileList) {
                                    if (bean.getSalutation().trim().length() > 0) {
                                        name = bean.getSalutation() + ". " + bean.getLastName();
                                        OFAApplication.getInstance().setNameWithSalutation(name);
                                    } else {
                                        if (bean.getFirstName() != null && !bean.getFirstName().equalsIgnoreCase("")) {
                                            name = bean.getFirstName() + " " + bean.getLastName();
                                            OFAApplication.getInstance().setNameWithSalutation(name);
                                        } else {
                                            name = bean.getLastName();
                                            OFAApplication.getInstance().setNameWithSalutation(name);
                                        }
                                    }
                                    OFAApplication.getInstance().getMemberNameHashMap().put(bean.getContactId(), name);
                                }

                                // Persists the first profile's email, the full display name and
                                // the photo path; a failure here is printed and the list is still
                                // displayed.
                                try {
                                    OfaSharedPreferences.putObject("emailId", profileList.get(0).getEmail());
                                    OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
                                    OfaSharedPreferences.putObject("userimage", profileList.get(0).getClientPhoto());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // With a null list the old rows stay; with an empty list the container is
                        // cleared and no rows are added.
                        displayProfileList();
                    } else if (profileResponse != null) {
                        Toast.makeText(getActivity(), profileResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            dismissProgressDialog();
            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the container and inflates one row_profile view per profile, filling read-only text
     * and disabled edit fields from profileList. Only the row at currentItem shows its detail
     * panel; the others show just their title bar. Each row's listeners capture that row's views
     * and index. Calling this again discards any unsaved edits, because every field is reset from
     * profileList.
     */
    private void displayProfileList() {
        if (profileList != null) {
            linearProfileList.removeAllViews();
            for (int i = 0; i < profileList.size(); i++) {
                AppLog.i("Get View");
                View profileRow = LayoutInflater.from(getActivity()).inflate(R.layout.row_profile, null);
                CustomTextView title = profileRow.findViewById(R.id.title);
                ImageView profileImage = profileRow.findViewById(R.id.profileImage);
                LinearLayout titleLayout = profileRow.findViewById(R.id.titleLayout);
                LinearLayout profileDetailLayout = profileRow.findViewById(R.id.profileDetailLayout);
                CustomTextView txtvwProfileName = profileRow.findViewById(R.id.txtvwProfileName);
                CustomTextView txtvwProfilePhone = profileRow.findViewById(R.id.txtvwProfilePhone);
                CustomEdittext editProfileEmail = profileRow.findViewById(R.id.editProfileEmail);
                CustomTextView txtvwProfileDOB = profileRow.findViewById(R.id.txtvwProfileDOB);
                CustomTextView txtvwProfilePAN = profileRow.findViewById(R.id.txtvwProfilePAN);
                CustomEdittext editProfilePermanentAdd = profileRow.findViewById(R.id.editProfilePermanentAdd);
                CustomTextView txtvwAnniversaryDate = profileRow.findViewById(R.id.anniversaryDate);
                CustomEdittext editProfileCorrespondenceAdd = profileRow.findViewById(R.id.editProfileCorrespondenceAdd);
                CustomEdittext editAddress3 = profileRow.findViewById(R.id.editAddress3);
                ImageView imgEditCorrAdd = profileRow.findViewById(R.id.imgEditCorrespondenceAdd);
                ImageView imgEditDob = profileRow.findViewById(R.id.imgEditDOB);
                ImageView imgEditAnniversaryDate = profileRow.findViewById(R.id.imgEditAnniversaryDate);
                ImageView imgEditPerAdd = profileRow.findViewById(R.id.imgEditPermanentAdd);
                ImageView imgEditEmail = profileRow.findViewById(R.id.imgEditEmail);
                ImageView imgEditAddress3 = profileRow.findViewById(R.id.imgEditAddress3);
                Spinner marital_status_spinner = profileRow.findViewById(R.id.marital_status_spinner);
                LinearLayout lin_anniversary = profileRow.findViewById(R.id.anniversaryLay);
                RelativeLayout static_marital_status_lyt = profileRow.findViewById(R.id.static_marital_status_lyt);
                CustomTextView maritalStatus = profileRow.findViewById(R.id.marital_status);

                // The spinner entries are the values of the app-wide marital status map, in that
                // map's iteration order.
                Utils.makeItDropDown(getActivity(), marital_status_spinner, OFAApplication.getInstance().getMaritalStatus().values().toArray(new String[OFAApplication.getInstance().getMaritalStatus().size()]));

                String fName = profileList.get(i).getFirstName();
                String lName = profileList.get(i).getLastName();
                title.setText(fName + " " + lName);
                txtvwProfileName.setText(fName + " " + lName);
                txtvwProfilePhone.setText(profileList.get(i).getMobileNo());
                editProfileEmail.setText(profileList.get(i).getEmail());
                // The stored date of birth carries a time; only the day part is shown, in the
                // dd/MM/yyyy form the date picker parses back and the save sends.
                txtvwProfileDOB.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", profileList.get(i).getDob()));
                // Tax status "64001" is the only value that shows the marital status spinner. Any
                // other value shows the static text and hides the spinner, its layout and the
                // anniversary row.
                if (profileList.get(i).getTaxStatus().equalsIgnoreCase("64001")) {
                    maritalStatus.setEnabled(true);
                    maritalStatus.setVisibility(View.GONE);
                    marital_status_spinner.setVisibility(View.VISIBLE);
                    static_marital_status_lyt.setVisibility(View.VISIBLE);
                    // Stored codes "13001" to "13004" select spinner positions 1 to 4, and any
                    // other code selects position 0. The listener below reads the label at the
                    // chosen position, so a code comes back unchanged only when the map lists
                    // Single, Married, Divorced and Widowed at positions 1 to 4.
                    switch (profileList.get(i).getMaritalStatus()) {
                        case "13001":
                            maritalStatus.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(1);
                            break;
                        case "13002":
                            maritalStatus.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(2);
                            break;
                        case "13003":
                            maritalStatus.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(3);
                            break;
                        case "13004":
                            maritalStatus.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(4);
                            break;
                        default:
                            marital_status_spinner.setSelection(0);
                            break;
                    }
                } else {
                    maritalStatus.setEnabled(false);
                    maritalStatus.setVisibility(View.VISIBLE);
                    marital_status_spinner.setVisibility(View.GONE);
                    lin_anniversary.setVisibility(View.GONE);
                    static_marital_status_lyt.setVisibility(View.GONE);
                }
                txtvwAnniversaryDate.setText(profileList.get(i).getAnniversaryDate());
                txtvwProfilePAN.setText(profileList.get(i).getPanNo());
                editProfilePermanentAdd.setText(profileList.get(i).getAddress1());
                editProfileCorrespondenceAdd.setText(profileList.get(i).getAddress2());
                editAddress3.setText(profileList.get(i).getAddress3());
                imgEditDob.setImageResource(R.drawable.profile_edit);
                imgEditAnniversaryDate.setImageResource(R.drawable.profile_edit);
                imgEditCorrAdd.setImageResource(R.drawable.profile_edit);
                imgEditPerAdd.setImageResource(R.drawable.profile_edit);
                imgEditEmail.setImageResource(R.drawable.profile_edit);
                imgEditAddress3.setImageResource(R.drawable.profile_edit);

                // When Constant.IS_DUMMY_APP is set, every edit icon is hidden and the six
                // editable fields can never be unlocked.
                if (Constant.IS_DUMMY_APP) {
                    imgEditDob.setVisibility(View.GONE);
                    imgEditAnniversaryDate.setVisibility(View.GONE);
                    imgEditCorrAdd.setVisibility(View.GONE);
                    imgEditPerAdd.setVisibility(View.GONE);
                    imgEditEmail.setVisibility(View.GONE);
                    imgEditAddress3.setVisibility(View.GONE);
                } else {
                    imgEditDob.setVisibility(View.VISIBLE);
                    imgEditAnniversaryDate.setVisibility(View.VISIBLE);
                    imgEditCorrAdd.setVisibility(View.VISIBLE);
                    imgEditPerAdd.setVisibility(View.VISIBLE);
                    imgEditEmail.setVisibility(View.VISIBLE);
                    imgEditAddress3.setVisibility(View.VISIBLE);
                }


                // All six editable fields start disabled, and their enabled state is what the
                // toggles and the isEditable checks read. A disabled view receives no clicks, so
                // the birth date and anniversary pickers open only after their edit icon is
                // tapped.
                txtvwProfileDOB.setEnabled(false);
                lin_anniversary.setEnabled(false);
                editProfilePermanentAdd.setEnabled(false);
                editProfileCorrespondenceAdd.setEnabled(false);
                editProfileEmail.setEnabled(false);
                editAddress3.setEnabled(false);

                // Remember the expanded row's views, so that a title click can collapse this row
                // and a save can read its fields.
                if (currentItem == i) {
                    profileDetailLayout.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.GONE);
                    prevView = profileDetailLayout;
                    prevTitle = title;
                    prevTitleLayout = titleLayout;
                    currentDetailLayout = profileDetailLayout;
                } else {
                    profileDetailLayout.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.VISIBLE);
                }

                // Initials for the round icon: the first letter of each non-empty name. A first
                // name "Ab" and last name "Cd" give "AC"; if both names are empty the text is
                // empty.
                String userName = "";
                if (!TextUtils.isEmpty(fName)) {
                    userName = fName.charAt(0) + "";
                }

                if (!TextUtils.isEmpty(lName)) {
                    userName = userName + lName.charAt(0);
                }

                TextDrawable.IBuilder builder = TextDrawable.builder().beginConfig().fontSize(30) /* size in px */.bold().endConfig();
                TextDrawable icon = builder.buildRound(userName, ColorGenerator.MATERIAL.getRandomColor());

                // With no photo path the initials icon stays; otherwise it is only the placeholder
                // while Glide loads the photo.
                if (TextUtils.isEmpty(profileList.get(i).getClientPhoto())) {
                    profileImage.setImageDrawable(icon);
                } else {
                    final ImageView profileImg = profileImage;
                    try {
                        // The photo URL is the first value of the terms and conditions response
                        // followed by the profile's photo path. If that response is null the call
                        // throws, and the catch below leaves the image as laid out.
                        Glide.with(getActivity()).load(OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().get(0).getValue() + profileList.get(i).getClientPhoto()).asBitmap().centerCrop()
                                .placeholder(icon)
                                .into(new BitmapImageViewTarget(profileImg) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        // The loaded bitmap is set as a circular drawable instead
                                        // of letting the target set it as a square.
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        profileImg.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                {
                    // Opens the picker on the birth date text; clicks arrive only while its edit
                    // icon has enabled it.
                    txtvwProfileDOB.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDatePicker(txtvwProfileDOB);
                        }
                    });
                }
                {
                    // Final copies of this row's views and index for the anonymous listeners,
                    // which need final locals.
                    final CustomEdittext finalEditAddress = editProfileCorrespondenceAdd;
                    final CustomEdittext finalEditProfPerAdd = editProfilePermanentAdd;
                    final CustomEdittext finalEditProfileAdd3 = editAddress3;
                    final int finalI = i;
                    final LinearLayout finalProfileDetailLayout = profileDetailLayout;
                    final ImageView finalImgEditAddress3 = imgEditAddress3;
                    final ImageView finalImgEditAnniversaryDate = imgEditAnniversaryDate;
                    final ImageView finalImgEditCorrAdd = imgEditCorrAdd;
                    final ImageView finalImgEditDob = imgEditDob;
                    final CustomTextView finalTxtvwAnniversaryDate = txtvwAnniversaryDate;
                    final CustomTextView finalMaritalStatus = maritalStatus;
                    final CustomTextView finalTxtvwProfileDOB = txtvwProfileDOB;
                    final LinearLayout finalLin_anniversary = lin_anniversary;
                    final CustomTextView finalTitle = title;
                    final CustomEdittext finalEditProfileEmail = editProfileEmail;
                    final LinearLayout finalTitleLayout = titleLayout;
                    final Spinner finalMarital_status_spinner = marital_status_spinner;
                    final ImageView finalImgEditPerAdd = imgEditPerAdd;
                    final ImageView finalImgEditEmail = imgEditEmail;

                    imgEditDob.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The first tap unlocks the field and shows the cross icon. A second
                            // tap puts back the stored date from profileList at finalI, locks the
                            // field and shows the edit icon again.
                            if (finalTxtvwProfileDOB.isEnabled()) {
                                finalImgEditDob.setImageResource(R.drawable.profile_edit);
                                finalTxtvwProfileDOB.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", profileList.get(finalI).getDob()));
                                finalTxtvwProfileDOB.setEnabled(false);
                            } else {
                                finalTxtvwProfileDOB.setEnabled(true);
                                finalImgEditDob.setImageResource(R.drawable.profile_cross);
                            }
                            // isEditable is true while any of the six fields in this row is
                            // enabled, and the result goes to menuInterface after every toggle.
                            if (!finalEditProfileEmail.isEnabled() && !finalTxtvwProfileDOB.isEnabled() && !finalLin_anniversary.isEnabled() && !finalEditAddress.isEnabled() && !finalEditProfPerAdd.isEnabled() && !finalEditProfileAdd3.isEnabled()) {
                                isEditable = false;
                            } else {
                                isEditable = true;
                            }
                            menuInterface.getMenuItem(isEditable);
                        }
                    });
                    imgEditAnniversaryDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The anniversary row's enabled flag stands for the date field:
                            // cancelling restores the stored anniversary date and locks the row,
                            // so its picker no longer opens.
                            if (finalLin_anniversary.isEnabled()) {
                                finalImgEditAnniversaryDate.setImageResource(R.drawable.profile_edit);

                                finalTxtvwAnniversaryDate.setText(profileList.get(finalI).getAnniversaryDate());
                                finalLin_anniversary.setEnabled(false);
                            } else {
                                finalImgEditAnniversaryDate.setImageResource(R.drawable.profile_cross);
                                finalLin_anniversary.setEnabled(true);
                            }
                            if (!finalEditProfileEmail.isEnabled() && !finalTxtvwProfileDOB.isEnabled() && !finalLin_anniversary.isEnabled() && !finalEditAddress.isEnabled() && !finalEditProfPerAdd.isEnabled() && !finalEditProfileAdd3.isEnabled()) {
                                isEditable = false;
                            } else {
                                isEditable = true;
                            }
                            menuInterface.getMenuItem(isEditable);
                        }
                    });
                    imgEditEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling restores the stored email. Opening focuses the field,
                            // moves the cursor to the end of its text and forces the keyboard up.
                            if (finalEditProfileEmail.isEnabled()) {
                                finalImgEditEmail.setImageResource(R.drawable.profile_edit);
                                finalEditProfileEmail.setText(profileList.get(finalI).getEmail());
                                finalEditProfileEmail.setEnabled(false);
                            } else {
                                finalImgEditEmail.setImageResource(R.drawable.profile_cross);
                                finalEditProfileEmail.setEnabled(true);
                                finalEditProfileEmail.requestFocus();
                                finalEditProfileEmail.setSelection(finalEditProfileEmail.getText().length());
                                Utils.showKeyboardForcefully(getActivity());
                            }
                            if (!finalEditProfileEmail.isEnabled() && !finalTxtvwProfileDOB.isEnabled() && !finalLin_anniversary.isEnabled() && !finalEditAddress.isEnabled() && !finalEditProfPerAdd.isEnabled() && !finalEditProfileAdd3.isEnabled()) {
                                isEditable = false;
                            } else {
                                isEditable = true;
                            }
                            menuInterface.getMenuItem(isEditable);
                        }
                    });
                    imgEditCorrAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The same toggle for the correspondence address, which is address2 in
                            // the model.
                            if (finalEditAddress.isEnabled()) {
                                finalImgEditCorrAdd.setImageResource(R.drawable.profile_edit);
                                finalEditAddress.setText(profileList.get(finalI).getAddress2());
                                finalEditAddress.setEnabled(false);
                            } else {
                                finalImgEditCorrAdd.setImageResource(R.drawable.profile_cross);
                                finalEditAddress.setEnabled(true);
                                finalEditAddress.requestFocus();
                                finalEditAddress.setSelection(finalEditAddress.getText().length());
                                Utils.showKeyboardForcefully(getActivity());
                            }
                            if (!finalEditProfileEmail.isEnabled() && !finalTxtvwProfileDOB.isEnabled() && !finalLin_anniversary.isEnabled() && !finalEditAddress.isEnabled() && !finalEditProfPerAdd.isEnabled() && !finalEditProfileAdd3.isEnabled()) {
                                isEditable = false;
                            } else {
                                isEditable = true;
                            }
                            menuInterface.getMenuItem(isEditable);
                        }
                    });
                    imgEditPerAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The same toggle for the permanent address, which is address1 in the
                            // model.
                            if (finalEditProfPerAdd.isEnabled()) {
                                finalImgEditPerAdd.setImageResource(R.drawable.profile_edit);
                                finalEditProfPerAdd.setText(profileList.get(finalI).getAddress1());
                                finalEditProfPerAdd.setEnabled(false);
                            } else {
                                finalImgEditPerAdd.setImageResource(R.drawable.profile_cross);
                                finalEditProfPerAdd.setEnabled(true);
                                finalEditProfPerAdd.requestFocus();
                                finalEditProfPerAdd.setSelection(finalEditProfPerAdd.getText().length());
                                Utils.showKeyboardForcefully(getActivity());
                            }
                            if (!finalEditProfileEmail.isEnabled() && !finalTxtvwProfileDOB.isEnabled() && !finalLin_anniversary.isEnabled() && !finalEditAddress.isEnabled() && !finalEditProfPerAdd.isEnabled() && !finalEditProfileAdd3.isEnabled()) {
                                isEditable = false;
                            } else {
                                isEditable = true;
                            }
                            menuInterface.getMenuItem(isEditable);
                        }
                    });
                    imgEditAddress3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The same toggle for the third address line, address3 in the model.
                            if (finalEditProfileAdd3.isEnabled()) {
                                finalImgEditAddress3.setImageResource(R.drawable.profile_edit);
                                finalEditProfileAdd3.setText(profileList.get(finalI).getAddress3());
                                finalEditProfileAdd3.setEnabled(false);
                            } else {
                                finalImgEditAddress3.setImageResource(R.drawable.profile_cross);
                                finalEditProfileAdd3.setEnabled(true);
                                finalEditProfileAdd3.requestFocus();
                                finalEditProfileAdd3.setSelection(finalEditProfileAdd3.getText().length());
                                Utils.showKeyboardForcefully(getActivity());
                            }
                            if (!finalEditProfileEmail.isEnabled() && !finalTxtvwProfileDOB.isEnabled() && !finalLin_anniversary.isEnabled() && !finalEditAddress.isEnabled() && !finalEditProfPerAdd.isEnabled() && !finalEditProfileAdd3.isEnabled()) {
                                isEditable = false;
                            } else {
                                isEditable = true;
                            }
                            menuInterface.getMenuItem(isEditable);
                        }
                    });
                    maritalStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the static marital text shows the spinner in its place; the
                            // next rebuild decides again from the tax status.
                            finalMaritalStatus.setVisibility(View.GONE);
                            finalMarital_status_spinner.setVisibility(View.VISIBLE);
                        }
                    });
                    // Opens the picker on the anniversary text; clicks reach it only while the row
                    // is enabled by its edit icon.
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDatePicker(finalTxtvwAnniversaryDate);
                        }
                    };
                    lin_anniversary.setOnClickListener(clickListener);
                    // The expanded row's title bar is hidden, so this runs only for a collapsed
                    // row. isEditable is recomputed from this row's fields; then this row expands
                    // and the previous one collapses. Edits left open in the collapsed row stay in
                    // its views, but a save reads only currentDetailLayout.
                    titleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!finalEditProfileEmail.isEnabled() && !finalTxtvwProfileDOB.isEnabled() && !finalLin_anniversary.isEnabled() && !finalEditAddress.isEnabled() && !finalEditProfPerAdd.isEnabled() && !finalEditProfileAdd3.isEnabled()) {
                                isEditable = false;
                            } else {
                                isEditable = true;
                            }
                            menuInterface.getMenuItem(isEditable);

                            currentItem = finalI;
                            finalProfileDetailLayout.setVisibility(View.VISIBLE);
                            currentDetailLayout = finalProfileDetailLayout;
                            finalTitleLayout.setVisibility(View.GONE);
                            // The previous references are null only when no row was expanded, for
                            // example after a build with an empty list.
                            if (prevTitleLayout != null) {
                                if (prevView != null) {
                                    prevTitleLayout.setVisibility(View.VISIBLE);
                                    prevView.setVisibility(View.GONE);
                                }
                            }

                            prevView = finalProfileDetailLayout;
                            prevTitle = finalTitle;
                            prevTitleLayout = finalTitleLayout;
                        }
                    });

                    marital_status_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // A spinner's first selection event is not treated as a user edit,
                            // because the Spinner reports the selection made by setSelection during
                            // rendering. Only later selections enable save. The tag is empty until
                            // that first event.
                            if (parent.getTag() != null) {
                                isEditable = true;
                                menuInterface.getMenuItem(isEditable);
                            }
                            // Matches on the spinner label and stores the code in the
                            // fragment-level maritalStatus field and in this spinner's tag, which
                            // apiCallUpdateProfile sends. Only "Married" shows the anniversary row.
                            switch (finalMarital_status_spinner.getSelectedItem().toString()) {
                                case "Single":
                                    ClientProfileFragment.this.maritalStatus = "13001";
                                    lin_anniversary.setVisibility(View.GONE);
                                    break;
                                case "Married":
                                    ClientProfileFragment.this.maritalStatus = "13002";
                                    lin_anniversary.setVisibility(View.VISIBLE);
                                    break;
                                case "Divorced":
                                    ClientProfileFragment.this.maritalStatus = "13003";
                                    lin_anniversary.setVisibility(View.GONE);
                                    break;
                                case "Widowed":
                                    ClientProfileFragment.this.maritalStatus = "13004";
                                    lin_anniversary.setVisibility(View.GONE);
                                    break;
                                default:
                                    ClientProfileFragment.this.maritalStatus = "0";
                                    lin_anniversary.setVisibility(View.GONE);
                                    break;
                            }
                            // Set on every event, including the first, so after rendering the tag
                            // is a non-null code and the next selection counts as an edit.
                            parent.setTag(ClientProfileFragment.this.maritalStatus);
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
                // Rows are added in list order, so row position always equals list index for
                // finalI and currentItem.
                linearProfileList.addView(profileRow);
            }
        }
    }

    private void apiCallUpdateProfile() {

        // Builds the request from the expanded row's fields and the contact id at currentItem.
        // Every field's current text is sent, even fields never unlocked, so unchanged values go
        // back as they were. It must follow a successful token call, which apiTokenCallLocal(true,
        // ...) provides.
        if (Utils.isNetworkAvailable()) {

            CustomTextView txtvwProfileDOB = currentDetailLayout.findViewById(R.id.txtvwProfileDOB);
            CustomEdittext editProfPerAdd = currentDetailLayout.findViewById(R.id.editProfilePermanentAdd);
            CustomEdittext editProfCorrAdd = currentDetailLayout.findViewById(R.id.editProfileCorrespondenceAdd);
            CustomEdittext editAddress3 = currentDetailLayout.findViewById(R.id.editAddress3);
            CustomEdittext editProfileEmail = currentDetailLayout.findViewById(R.id.editProfileEmail);
            CustomTextView txtvwAnniversary = currentDetailLayout.findViewById(R.id.anniversaryDate);

            final UpdateProfile updateProfile = new UpdateProfile();

            // The date of birth is sent exactly as shown, in dd/MM/yyyy; the anniversary goes as
            // displayed too.
            updateProfile.setDob(txtvwProfileDOB.getText().toString());
            updateProfile.setContactId(profileList.get(currentItem).getContactId() + "");
            updateProfile.setAddress1(editProfPerAdd.getText().toString());
            updateProfile.setAddress2(editProfCorrAdd.getText().toString());
            updateProfile.setAddress3(editAddress3.getText().toString());
            updateProfile.setEmail(editProfileEmail.getText().toString());
            updateProfile.setAnniversaryDate(txtvwAnniversary.getText().toString());
            // The code that this row's spinner listener keeps in the spinner's tag.
            updateProfile.setMaritalStatus((String) currentDetailLayout.findViewById(R.id.marital_status_spinner).getTag());


            Call<UpdateProfileResponse> responseCall = ApiManager.getApiInstance().updateProfile("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                    updateProfile);

            responseCall.enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {

                    int code = response.code();
                    UpdateProfileResponse updateProfileResponse = response.body();

                    // Same success test as the fetch: HTTP 200, a body and status "Success",
                    // compared without regard to case.
                    if (code == 200 && updateProfileResponse != null && updateProfileResponse.getStatus() != null && updateProfileResponse.getStatus().equalsIgnoreCase("Success")) {

                        // On success the keyboard is hidden and the saved values are copied into
                        // profileList, so the cache and the rebuilt rows show them without a new
                        // fetch.
                        Utils.hideSoftKeyboard(getActivity());
                        // for offline handling
                        profileList.get(currentItem).setAddress1(updateProfile.getAddress1());
                        profileList.get(currentItem).setAddress2(updateProfile.getAddress2());
                        profileList.get(currentItem).setAddress3(updateProfile.getAddress3());
                        // The date of birth is converted back to the stored dd/MM/yyyy HH:mm:ss
                        // pattern, the reverse of the conversion displayProfileList applies.
                        profileList.get(currentItem).setDob(Utils.convertDateFormat("dd/MM/yyyy", "dd/MM/yyyy HH:mm:ss", updateProfile.getDob()));
                        profileList.get(currentItem).setEmail(updateProfile.getEmail());
                        profileList.get(currentItem).setAnniversaryDate(updateProfile.getAnniversaryDate());
                        profileList.get(currentItem).setMaritalStatus(updateProfile.getMaritalStatus());

                        // Only the first profile's email is kept app-wide, matching what
                        // apiCallGetProfile stores from entry 0.
                        if (currentItem == 0) {
                            OFAApplication.getInstance().setStrEmailId(updateProfile.getEmail());
                            try {
                                OfaSharedPreferences.putObject("emailId", updateProfile.getEmail());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Saving ends edit mode: the menu is told nothing is editable, the list is
                        // written back to the cache, and the rebuild locks every field again.
                        menuInterface.getMenuItem(false);
                        profileResponse.setResponseListObject(profileList);
                        DatabaseManager.getInstance(getActivity()).insertProfileData(profileResponse);
                        Toast.makeText(getActivity(), updateProfileResponse.getResponseObject().getMessage(), Toast.LENGTH_SHORT).show();
                        displayProfileList();
                    } else if (updateProfileResponse != null) {
                        // A body with another status shows its reason code; the rows are not
                        // rebuilt, so open edits remain.
                        Toast.makeText(getActivity(), updateProfileResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        }
        else {
            dismissProgressDialog();
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a picker seeded from the field's text when it parses as dd/MM/yyyy, and from today
     * otherwise. Future dates cannot be chosen. On OK the field gets the date as "dd MMM yyyy",
     * for example "05 Mar 1990", and a date of birth as dd/MM/yyyy, the form the update reads.
     */
    private void showDatePicker(final TextView view) {

        // currentCal is captured when the picker opens. It is today's date when the field text
        // cannot be used, and the date a rejected future pick goes back to.
        final Calendar currentCal = Calendar.getInstance();
        int year = currentCal.get(Calendar.YEAR);
        int month = currentCal.get(Calendar.MONTH);
        int day_of_month = currentCal.get(Calendar.DAY_OF_MONTH);

        // When Utils.getDateFromString returns null for the field's text, the picker starts on
        // today.
        Date prevDate = Utils.getDateFromString("dd/MM/yyyy", view.getText().toString());
        if (prevDate != null) {
            Calendar prevSelDate = Calendar.getInstance();
            prevSelDate.setTime(prevDate);

            year = prevSelDate.get(Calendar.YEAR);
            month = prevSelDate.get(Calendar.MONTH);
            day_of_month = prevSelDate.get(Calendar.DAY_OF_MONTH);
        }

        // The date-set listener does nothing; the OK handler installed in onShow writes the
        // result.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {

            }
        }
                , year, month, day_of_month);

        // Dates after the moment the picker opens are greyed out in the picker itself.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // The OK button is registered here so that it exists once the dialog is shown; its click
        // handling is replaced in onShow.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });

        // Cancel closes the dialog and leaves the field text unchanged.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                datePickerDialog.cancel();
            }
        });

        // The positive button is re-wired so a future date resets the picker instead of closing it
        datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton returns a view only after the dialog is shown, which is why the
                // handler is attached in onShow.
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        DatePicker datePicker = datePickerDialog.getDatePicker();



                        // selectedCal keeps the current time of day, so picking today gives a
                        // moment before new Date() and is accepted. Picking tomorrow is after it,
                        // and the picker resets to the day held in currentCal with the dialog
                        // still open.
                        Calendar selectedCal = Calendar.getInstance();
                        selectedCal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (selectedCal.getTime().after(new Date())) {
                            datePicker.updateDate(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DAY_OF_MONTH));
                        } else {
                            view.setText(Utils.getStringFromMilli(view.getId() == R.id.txtvwProfileDOB ? "dd/MM/yyyy" : "dd MMM yyyy",selectedCal.getTimeInMillis()));

                            datePickerDialog.dismiss();
                        }
                    }
                });
            }
        });
        // The dialog is modal to the user, but this method returns immediately; the field changes
        // later, when OK is accepted.
        datePickerDialog.show();
    }
}
