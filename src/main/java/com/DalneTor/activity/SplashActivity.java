/*
 * Runs the app's start-up sequence. It asks the server for a token through getUser. A "Success"
 * status stores the token in OFAApplication and chains to loadTermsAndCondition. A 404, or a
 * "fail" status with reason code "1001", opens AppMaintenance instead. Every other outcome,
 * network failures included, goes to navigate. The terms call needs the stored token, so the token
 * must be saved before that call.
 */
package com.DalneTor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.model.response.GetTokenResponse;
import com.DalneTor.model.response.TermsAndConditionResponse;
import com.PelmeMex.activity.AppMaintenance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The launcher: loads the app settings (the image base URL), then opens sign-up or unlock. */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_splash);
        // ApiManager posts its callbacks through a main-looper Handler, so both handlers below run
        // on the main thread.
        ApiManager.getApiInstance().getUser("31010").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                GetTokenResponse token = response.body();
                // The body is checked for null before getStatus is read, because a 200 reply can
                // still carry no body. The status comparison ignores case.
                if (response.code() == 200 && token != null && "Success".equalsIgnoreCase(token.getStatus())) {
                    // This must run before loadTermsAndCondition, which reads the token back
                    // through getStrToken.
                    OFAApplication.getInstance().setStrToken(token.getResponseObject().toString());
                    loadTermsAndCondition();
                } else if (response.code() == 404 || (token != null && "1001".equalsIgnoreCase(token.getReasonCode())
                        && "fail".equalsIgnoreCase(token.getStatus()))) {
                    // For example, code 404, or a body with reasonCode "1001" and status "FAIL",
                    // lands here. finish drops the splash screen so Back cannot return to it.
                    startActivity(new Intent(SplashActivity.this, AppMaintenance.class));
                    finish();
                } else {
                    // A reply such as a 500 with no body ends here, so the app moves on without a
                    // token.
                    navigate();
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                navigate();
            }
        });
    }

    /**
     * Stores the terms response and saves the first entry's value as the "baseurl" preference. It
     * navigates afterwards whether or not the call succeeds.
     */
    private void loadTermsAndCondition() {
        ApiManager.getApiInstance().termsAndCondition("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827").enqueue(new Callback<TermsAndConditionResponse>() {
            @Override
            public void onResponse(Call<TermsAndConditionResponse> call, Response<TermsAndConditionResponse> response) {
                TermsAndConditionResponse terms = response.body();
                // A null or empty list skips get(0) and leaves any earlier "baseurl" in place.
                if (terms != null && terms.getResponseListObject() != null && !terms.getResponseListObject().isEmpty()) {
                    OFAApplication.getInstance().setTermsAndConditionResponse(terms);
                    try {
                        OfaSharedPreferences.putObject("baseurl", terms.getResponseListObject().get(0).getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                navigate();
            }

            @Override
            public void onFailure(Call<TermsAndConditionResponse> call, Throwable t) {
                navigate();
            }
        });
    }

    /**
     * Any stored "pin" value, of any type, leads to the class unlockScreen returns. A missing key,
     * or an exception on read, leaves pin null and opens RegistrationActivity.
     */
    private void navigate() {
        Object pin = null;
        try {
            pin = OfaSharedPreferences.getObject("pin");
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, pin == null ? RegistrationActivity.class : unlockScreen(this)));
        finish();
        // Called after startActivity and finish so the custom enter and exit animations replace
        // the default ones.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }
}
