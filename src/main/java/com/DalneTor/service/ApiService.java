/*
 * Runs one named background request in two steps. It first fetches a token and stores it on the
 * application object, then sends either a PIN setup or a partner info request that reads that
 * token. The service's onStartCommand and APIJobSchedular both call runRequest with a Runnable
 * that ends their own work. Each branch ends by running that Runnable: a null request, an unknown
 * name, a failed token, a thrown exception and both callbacks of the second call.
 */
package com.DalneTor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.DalneTor.application.OFAApplication;
import com.DalneTor.application.OfaSharedPreferences;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.manager.DatabaseManager;
import com.DalneTor.model.response.GetTokenResponse;
import com.DalneTor.model.response.PartnerInfoResponse;
import com.DalneTor.model.response.SetUpPinResponse;
import com.DalneTor.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Background refresh below API 26: runs the "myRequest" of its intent, then stops. */
public class ApiService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent is treated like a missing request name.
        String request = intent == null ? null : intent.getStringExtra("myRequest");
        runRequest(this, request, new Runnable() {
            @Override
            public void run() {
                // stopSelf(startId) stops only if this is the latest start, so a newer request
                // still running is not cut short.
                stopSelf(startId);
            }
        });
        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service works only through starts.
        return null;
    }

    /**
     * The background requests of the service and of the job: "SetupPin" sends the stored PIN,
     * "Partner_Info_Profile" fetches and keeps the partner's details. A fresh token comes first.
     */
    static void runRequest(final Context context, final String request, final Runnable done) {
        if (request == null) {
            done.run();
            return;
        }
        ApiManager.getApiInstance().getUser("31010").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                GetTokenResponse token = response.body();
                // Needs HTTP 200, a body and a case-insensitive "Success"; anything else skips the
                // second request.
                if (response.code() == 200 && token != null && "Success".equalsIgnoreCase(token.getStatus())) {
                    // Stored before dispatch because setUpPin and partnerInfo read the token back
                    // from the application object.
                    OFAApplication.getInstance().setStrToken(token.getResponseObject().toString());
                    try {
                        if (request.equalsIgnoreCase("SetupPin")) {
                            setUpPin(done);
                            // Returning here leaves done to the second call's callbacks, so it
                            // does not run twice.
                            return;
                        } else if (request.equalsIgnoreCase("Partner_Info_Profile")) {
                            partnerInfo(context, done);
                            return;
                        }
                    } catch (Exception e) {
                        // An exception thrown before the second call is queued falls through to
                        // the done call below.
                        Utils.addExceptionLog("ApiService", e, null);
                    }
                }
                done.run();
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                done.run();
            }
        });
    }

    private static void setUpPin(final Runnable done) throws Exception {
        String pin = (String) OfaSharedPreferences.getObject("pin");
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns a missing id into the text "null".
        map.put("contactId", "" + OfaSharedPreferences.getObject("contactId"));
        map.put("pin", pin);
        // The PIN and its confirmation are the same stored value.
        map.put("confirmPin", pin);
        ApiManager.getApiInstance().setUpPin("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", map).enqueue(new Callback<SetUpPinResponse>() {
            @Override
            public void onResponse(Call<SetUpPinResponse> call, Response<SetUpPinResponse> response) {
                done.run();
            }

            @Override
            public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                done.run();
            }
        });
    }

    private static void partnerInfo(final Context context, final Runnable done) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId", "" + OfaSharedPreferences.getObject("partyId"));
        ApiManager.getApiInstance().getPartnerInfo("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", map).enqueue(new Callback<PartnerInfoResponse>() {
            @Override
            public void onResponse(Call<PartnerInfoResponse> call, Response<PartnerInfoResponse> response) {
                PartnerInfoResponse body = response.body();
                if (body != null && "Success".equalsIgnoreCase(body.getStatus())) {
                    // Stored only on a Success status; otherwise the local data is left untouched.
                    DatabaseManager.getInstance(context).insertPartnerInfo(body);
                }
                done.run();
            }

            @Override
            public void onFailure(Call<PartnerInfoResponse> call, Throwable t) {
                done.run();
            }
        });
    }
}
