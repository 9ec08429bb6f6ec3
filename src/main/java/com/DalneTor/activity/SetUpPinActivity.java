/*
 * Sets the client's PIN. On submit, the first entry must be exactly four characters and the second
 * must match it. The PIN, its confirmation and the contact id then go to the server with the
 * stored token. Only a success answer saves the PIN, in OfaSharedPreferences and on the
 * application object, before opening RMActivity and closing this screen. Any other answer or a
 * network failure shows a message and leaves the entries in place for another try.
 */
package com.DalneTor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.DalneTor.R;
import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.customview.CustomEdittext;
import com.DalneTor.model.response.SetUpPinResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The client chooses a 4-digit PIN, typed twice; it is stored and sent to the server. */
public class SetUpPinActivity extends BaseActivity implements View.OnClickListener {
    private CustomEdittext edtPin;
    private CustomEdittext edtConfirmPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_set_up_pin);
        edtPin = findViewById(R.id.edtPin);
        edtConfirmPin = findViewById(R.id.edtConfirmPin);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Final because the callback reads it after onClick returns; it is not trimmed, so spaces
        // count toward the four characters.
        final String pin = edtPin.getText().toString();
        String confirmPin = edtConfirmPin.getText().toString();
        // Length is checked before the match, so "12" typed in both fields gets the length
        // message.
        if (pin.length() != 4) {
            Toast.makeText(this, getString(R.string.msg_pin_length), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pin.equals(confirmPin)) {
            Toast.makeText(this, getString(R.string.msg_pin_mismatch), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("contactId", "" + OFAApplication.getInstance().getContactId());
        map.put("pin", pin);
        map.put("confirmPin", confirmPin);
        showProgressDialog(this, "Loading...", "");
        ApiManager.getApiInstance().setUpPin("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", map).enqueue(new Callback<SetUpPinResponse>() {
            @Override
            public void onResponse(Call<SetUpPinResponse> call, Response<SetUpPinResponse> response) {
                dismissProgressDialog();
                SetUpPinResponse body = response.body();
                if (response.code() == 200 && body != null && "Success".equalsIgnoreCase(body.getStatus())) {
                    // A failure to persist is only logged; the PIN is still set on the application
                    // object, and the flow goes on.
                    try {
                        OfaSharedPreferences.putObject("pin", pin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OFAApplication.getInstance().setPIN(pin);
                    startActivity(new Intent(SetUpPinActivity.this, RMActivity.class));
                    // Finishing removes this screen, so going back from RMActivity does not reopen
                    // PIN setup.
                    finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else {
                    // Uses the server's reason when one is given, otherwise the generic reload
                    // message.
                    String message = body != null && body.getReasonCode() != null ? body.getReasonCode() : getString(R.string.msg_reaload_dashboard);
                    Toast.makeText(SetUpPinActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(SetUpPinActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
