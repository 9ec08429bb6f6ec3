/*
 * Shows the client's name, phone and email and their partner from an AuthorizeResponse passed in
 * the launching intent under "ARNList". When there are several partners, the user picks one from a
 * list dialog. Submitting copies the chosen record into the OFAApplication singleton and
 * OfaSharedPreferences, schedules a partner profile refresh, and then opens SetUpPinActivity. The
 * index intSelectedpos is shared by SetData, the dialog adapter and NavigateActivity. It starts at
 * 0, so the first record counts as chosen until a row is tapped. onResume stamps a start time that
 * onPause passes to analytics.
 */
package com.DalneTor.activity;

import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.customview.CustomEdittext;
import com.DalneTor.customview.CustomTextView;
import com.DalneTor.model.response.ARNListResponse;
import com.DalneTor.model.response.AuthorizeResponse;
import com.DalneTor.service.APIJobSchedular;
import com.DalneTor.service.ApiService;
import com.DalneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Also acts as the click listener for both the partner selector row and the submit button, telling
 * them apart by view identity in onClick.
 */
public class SelectArnActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout linearLayoutSelectArn;
    private CustomEdittext edttextName, edttextPhone, edttextEmail;
    private ImageView imageviewDrawer;
    private RelativeLayout relativelayoutRm;
    private ImageButton btnSubmit;
    /**
     * Decides whether submitting first shows the missing-email dialog; SetData sets it from the
     * first record and each dialog row tap sets it from the tapped record.
     */
    private boolean isEmailAvailable;
    private Call<ARNListResponse> arnListResponseCall;
    private CustomTextView textViewSelectedRm;
    private CustomTextView textViewSelect;
    ImageView imageViewSelectedRmImage;
    Dialog dialogShowArn;
    ListView listviewSelectArn;

    /**
     * Deserialized from the intent extras in SetData; only its record list is used afterwards.
     */
    AuthorizeResponse arnResponse;
    /**
     * Index into listResponse of the chosen partner; the default 0 means the first record is used
     * when the user never opens the dialog.
     */
    int intSelectedpos;
    /**
     * Starts empty and is replaced in SetData by the response's list, which may be null; every
     * read of it below sits inside a try block.
     */
    List<AuthorizeResponse.ResponseListObject> listResponse = new ArrayList<>();
    /**
     * Epoch milliseconds as a string, refreshed on every onResume, so each analytics event in
     * onPause carries the time this visit began.
     */
    private String start_time = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_select_arn);
        // On a rooted device only the exit dialog is shown, and the views are never looked up or
        // filled.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        } else {
            // initUI must run first because SetData writes into the views it finds.
            initUI();
            SetData();
        }
    }

    /**
     * Fills the screen from the intent's record list, using index 0 for the displayed client
     * details and partner photo.
     */
    private void SetData() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                arnResponse = (AuthorizeResponse) extras.getSerializable("ARNList");
                listResponse = arnResponse.getResponseListObject();
                // With exactly one partner there is nothing to choose, so the selector row is
                // disabled and the drawer arrow hidden; with several, it stays clickable and opens
                // showArnDialog.
                if (listResponse != null && listResponse.size() == 1) {
                    textViewSelectedRm.setText(listResponse.get(0).getPartnerName());
                    textViewSelect.setText("Your Trusted Partner");
                    relativelayoutRm.setVisibility(View.VISIBLE);
                    linearLayoutSelectArn.setClickable(false);
                    linearLayoutSelectArn.setEnabled(false);
                    imageviewDrawer.setVisibility(View.GONE);
                }
            }
            // Each block has its own try so that a failure, such as an empty list or a null field,
            // skips only that block's fields and the rest still fill in.
            try {
                edttextPhone.setText(listResponse.get(0).getMobileNo());
                // intSelectedpos is still 0 here, so this tests the same record the text comes
                // from; salutation "Dr" with client name "X" shows "Dr. X".
                if (listResponse.get(intSelectedpos).getSalutation().trim().length() > 0)
                    edttextName.setText(listResponse.get(0).getSalutation() + ". " + listResponse.get(0).getClientName());
                else
                    edttextName.setText(listResponse.get(0).getClientName());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                textViewSelectedRm.setText(listResponse.get(0).getPartnerName());

                // The photo URL is the value of the first terms-and-conditions entry followed by
                // the record's photo path, so no image loads until that response is held by the
                // application.
                if (OFAApplication.getInstance().getTermsAndConditionResponse() != null) {
                    Glide.with(getApplicationContext())
                            .load(OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().get(0).getValue()+listResponse.get(0).getPhoto())
                            .asBitmap().into(new BitmapImageViewTarget(imageViewSelectedRmImage) {
                        // Wraps the loaded bitmap in a circular drawable so the partner photo
                        // shows round.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getApplicationContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imageViewSelectedRmImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A blank email leaves isEmailAvailable false, and a null one throws into the catch
            // with the same effect, so submit will warn.
            try {
                if (listResponse != null) {
                    if (listResponse.get(0).getEmailId().trim().length() > 0) {
                        edttextEmail.setText(listResponse.get(0).getEmailId());
                        isEmailAvailable = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (
                Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Looks up the views and makes the three client fields read-only, since they only echo the
     * chosen record.
     */
    private void initUI() {
        linearLayoutSelectArn = findViewById(R.id.linearlayoutSelectarn);
        linearLayoutSelectArn.setOnClickListener(this);
        textViewSelectedRm = findViewById(R.id.textviewSelectedRm);
        textViewSelect = findViewById(R.id.textViewSelect);
        edttextName = findViewById(R.id.edttextName);
        edttextEmail = findViewById(R.id.edttextEmail);
        edttextPhone = findViewById(R.id.edttextPhone);
        imageviewDrawer = findViewById(R.id.imageviewDrawer);
        imageViewSelectedRmImage = findViewById(R.id.imageviewRm);
        btnSubmit = findViewById(R.id.btnSubmit);
        relativelayoutRm = findViewById(R.id.relativelayoutRm);
        edttextName.setEnabled(false);
        edttextPhone.setEnabled(false);
        edttextEmail.setEnabled(false);
        edttextEmail.setVisibility(View.VISIBLE);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs each time the screen stops, whether it is leaving for SetUpPinActivity or going to
        // the background.
        Utils.currentTimeForEnterPin(this);
    }

    @Override
    public void onClick(View view) {
        // Two separate ifs rather than else-if; only one can match because the compared views are
        // distinct.
        if (view == linearLayoutSelectArn) {
            showArnDialog();
        }
        if (view == btnSubmit) {
            // Without an email the user only sees a notice; its button callback still calls
            // NavigateActivity, so submitting always proceeds.
            if (!isEmailAvailable) {
                Utils.showValidDialog(SelectArnActivity.this, getString(R.string.email_not_available), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigateActivity();
                    }
                });
            } else {
                NavigateActivity();
            }
        }
    }

    /**
     * Reads the record at intSelectedpos, so it saves whichever partner was last tapped in the
     * dialog, or the first record otherwise.
     */
    private void NavigateActivity() {
        try {

            // The singleton is filled first, and the preferences below read back from its getters,
            // so both stores hold the same values.
            OFAApplication.getInstance().setPartyId(listResponse.get(intSelectedpos).getPartyId());
            OFAApplication.getInstance().setContactId(listResponse.get(intSelectedpos).getContactId());
            OFAApplication.getInstance().setStrEmailId(listResponse.get(intSelectedpos).getEmailId());
            if (listResponse.get(intSelectedpos).getSalutation().trim().length() > 0)
                OFAApplication.getInstance().setStrUserName(listResponse.get(intSelectedpos).getSalutation() + ". " + listResponse.get(intSelectedpos).getClientName());
            else
                OFAApplication.getInstance().setStrUserName(listResponse.get(intSelectedpos).getClientName());
            OfaSharedPreferences.putObject("emailId", OFAApplication.getInstance().getStrEmailId());
            OfaSharedPreferences.putObject("partyId", OFAApplication.getInstance().getPartyId());
            OfaSharedPreferences.putObject("contactId", OFAApplication.getInstance().getContactId());
            // The user name set above already starts with the salutation.
            OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());

        } catch (Exception e) {
            // A failure here skips the rest of the copying, but scheduling and navigation below
            // still run.
            e.printStackTrace();
        }
        try {

            // Refresh partner profile daily via JobScheduler on newer devices, otherwise once via a service
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                // VERSION_CODES.N_MR1 is API 25, so this branch covers API 26 and later.
                JobScheduler jobSchedular = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                ComponentName componentName = new ComponentName(this, APIJobSchedular.class);
                PersistableBundle bundle = new PersistableBundle();
                bundle.putString("myRequest", "Partner_Info_Profile");
                // The period 24 * 60 * 60 * 1000 = 86,400,000 ms is one day. Job id 1 is fixed, so
                // scheduling again replaces the earlier job rather than adding one.
                // setPersisted(false) means the job is dropped on reboot.
                JobInfo jobInfo = new JobInfo.Builder(1, componentName).setPeriodic(24 * 60 * 60 * 1000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(bundle).setPersisted(false).build();
                jobSchedular.schedule(jobInfo);
            } else {
                // The older-device path starts ApiService once with the request name in the intent
                // extras rather than in a PersistableBundle.
                Intent i = new Intent(this, ApiService.class);
                i.putExtra("myRequest", "Partner_Info_profile");
                startService(i);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        Intent intent = new Intent(this, SetUpPinActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the PIN setup screen
        // does not return here.
        finish();

        // Must come right after startActivity or finish to apply these enter and exit animations
        // to this transition.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logged on every pause, paired with the start_time set in the latest onResume.
        Utils.logAnalyticsEvent(SelectArnActivity.this, getResources().getString(R.string.screen_id_advisorselection), start_time);

    }

    /**
     * Builds a new dialog and adapter on every open, so the highlighted row always reflects the
     * current intSelectedpos.
     */
    private void showArnDialog() {
        dialogShowArn = new Dialog(SelectArnActivity.this);
        AdapterSelectArn adapterResponse = new AdapterSelectArn(SelectArnActivity.this, listResponse);
        View view = View.inflate(SelectArnActivity.this, R.layout.dialog_list_select_arn, null);
        dialogShowArn.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listviewSelectArn = view.findViewById(R.id.listviewArn);
        // Single-choice mode is set, but the visible selection comes from the text colours set in
        // getView.
        listviewSelectArn.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listviewSelectArn.setAdapter(adapterResponse);
        dialogShowArn.setContentView(view);
        dialogShowArn.show();
    }

    /**
     * Lists the partners in the selection dialog. getCount and getItem read the activity's
     * listResponse, while getView reads the list given to the constructor; showArnDialog passes
     * that same list.
     */
    private class AdapterSelectArn extends BaseAdapter {
        Context context;
        List listResponseObject;

        AdapterSelectArn(Context context, List<AuthorizeResponse.ResponseListObject> listResponseObject) {
            this.context = context;
            this.listResponseObject = listResponseObject;
        }

        @Override
        public int getCount() {
            return listResponse.size();
        }

        @Override
        public Object getItem(int i) {
            return listResponse.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; rows are identified only by position.
            return 0;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            ViewHolder holder;
            // The constructor's list is a raw List, so each element is cast back to the record
            // type.
            final AuthorizeResponse.ResponseListObject listobj = (AuthorizeResponse.ResponseListObject) listResponseObject.get(position);
            // Reuses a recycled row and its ViewHolder when ListView provides one, and inflates a
            // new row only when it does not.
            if (view == null) {
                view = View.inflate(SelectArnActivity.this, R.layout.row_activity_select_arn, null);
                holder = new ViewHolder();
                holder.textviewRmName = view.findViewById(R.id.textviewRm);
                holder.imageViewRmImage = view.findViewById(R.id.row_imageviewRm);
                holder.relativelayoutSelectarn = view.findViewById(R.id.relativelayoutSelectarn);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.textviewRmName.setText(listobj.getPartnerName());

            if (OFAApplication.getInstance().getTermsAndConditionResponse() != null) {
                Glide.with(getApplicationContext())
                        .load(OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().get(0).getValue()+listobj.getPhoto())
                        .asBitmap().into(new BitmapImageViewTarget(holder.imageViewRmImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getApplicationContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.imageViewRmImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }

            // The listener is attached again on every bind so that a recycled row acts on its
            // current position and record.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogShowArn.dismiss();
                    textViewSelectedRm.setText(listobj.getPartnerName());
                    relativelayoutRm.setVisibility(View.VISIBLE);
                    // Storing the position makes NavigateActivity save this record and makes the
                    // next dialog highlight this row.
                    intSelectedpos = position;
                    if (listResponse.get(intSelectedpos).getSalutation().trim().length() > 0)
                        edttextName.setText(listobj.getSalutation() + ". " + listobj.getClientName());
                    else
                        edttextName.setText(listobj.getClientName());

                    edttextPhone.setText(listobj.getMobileNo());

                    // A blank email clears the field, so submitting asks about the missing email.
                    if (listobj.getEmailId().trim().length() > 0) {
                        edttextEmail.setText(listobj.getEmailId());
                        isEmailAvailable = true;
                    } else {
                        edttextEmail.setText("");
                        isEmailAvailable = false;
                    }


                    // Reloads the header photo for the tapped partner, using the same URL rule as
                    // SetData.
                    if (OFAApplication.getInstance().getTermsAndConditionResponse() != null) {
                        Glide.with(getApplicationContext())
                                .load(OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().get(0).getValue()+listobj.getPhoto())
                                .asBitmap().into(new BitmapImageViewTarget(imageViewSelectedRmImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getApplicationContext().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                imageViewSelectedRmImage.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                    }
                }
            });
            // Both branches set a colour so that a recycled row does not keep the highlight from
            // the item it last showed.
            if(position == intSelectedpos){
                holder.textviewRmName.setTextColor(getResources().getColor(R.color.selectedRmcolor));
            }else{
                holder.textviewRmName.setTextColor(getResources().getColor(R.color.sideMenuText));
            }
            return view;

        }


    }

    /**
     * Holds a row's looked-up views in the row's tag so that getView does not search for them
     * again when the row is reused.
     */
    class ViewHolder {
        CustomTextView textviewRmName;
        ImageView imageViewRmImage;
        RelativeLayout relativelayoutSelectarn;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume so that the analytics time in onPause covers only the latest
        // visible stretch.
        start_time = String.valueOf(System.currentTimeMillis());
    }
}
