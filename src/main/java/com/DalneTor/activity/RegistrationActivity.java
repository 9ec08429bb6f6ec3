/*
 * Signs up a client by mobile number through two chained requests. A click checks the field, shows
 * the dialog and fetches a token through BaseActivity.apiTokenCall. The result arrives in
 * taskComplete, which on success sends the number to authorize. A non-empty partner list opens
 * SelectArnActivity with the whole response and closes this screen; otherwise the server's reason
 * or a fallback message is shown. The dialog stays up across both requests and is dismissed by
 * whichever step ends the chain.
 */
package com.DalneTor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.callback.OnTaskCompletionListener;
import com.DalneTor.customview.CustomEdittext;
import com.DalneTor.model.response.AuthorizeResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sign-up: the client gives the mobile number the distributor knows; the server returns the partners. */
public class RegistrationActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {
    private CustomEdittext edttextMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_registration);
        edttextMobile = findViewById(R.id.edttextMobile);
        Button btnRegister = findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(this);
        // Registering here lets the apiTokenCall outcome reach taskComplete; without it the chain
        // would stop and the dialog would stay up.
        taskCompletionListener = this;
    }

    @Override
    public void onClick(View view) {
        String mobile = edttextMobile.getText().toString().trim();
        // Blank or all-space input stops here, with no request sent.
        if (mobile.isEmpty()) {
            Toast.makeText(this, getString(R.string.msg_enter_mobile), Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog(this, "Loading...", "");
        apiTokenCall();
    }

    @Override
    public void taskComplete(boolean isResponseOK, String tag, Object data) {
        // The number is read from the field again, so an edit made while the token request runs is
        // what gets sent.
        if (isResponseOK) {
            authorize(edttextMobile.getText().toString().trim());
        } else {
            dismissProgressDialog();
            Toast.makeText(this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
        }
    }

    private void authorize(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobileNo", mobile);
        ApiManager.getApiInstance().authorize("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", map).enqueue(new Callback<AuthorizeResponse>() {
            @Override
            public void onResponse(Call<AuthorizeResponse> call, Response<AuthorizeResponse> response) {
                dismissProgressDialog();
                AuthorizeResponse body = response.body();
                // Success needs HTTP 200, a body, a status of "Success" in any case, and at least
                // one entry; an empty list falls to the error branch.
                if (response.code() == 200 && body != null && "Success".equalsIgnoreCase(body.getStatus())
                        && body.getResponseListObject() != null && !body.getResponseListObject().isEmpty()) {
                    Intent intent = new Intent(RegistrationActivity.this, SelectArnActivity.class);
                    // The whole response travels as an extra, which requires AuthorizeResponse to
                    // be Serializable or Parcelable.
                    intent.putExtra("ARNList", body);
                    startActivity(intent);
                    // finish takes sign-up off the back stack, so going back from the partner list
                    // does not return here.
                    finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else {
                    // Uses the server's reason when one is given, otherwise the not-registered
                    // message.
                    String message = body != null && body.getReasonCode() != null ? body.getReasonCode() : getString(R.string.msg_not_registered);
                    Toast.makeText(RegistrationActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AuthorizeResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(RegistrationActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
