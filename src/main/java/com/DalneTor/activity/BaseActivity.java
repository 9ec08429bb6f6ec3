/*
 * Gives every screen a shared set of parts: one progress dialog at a time, a token request, an
 * unlock screen on return from the background, and a file download. The token request stores a
 * good token on the application object and reports each outcome to the subclass through
 * taskCompletionListener, so a subclass must set that listener before calling apiTokenCall.
 * Subclasses open and close the dialog around their own requests, and onDestroy closes it so it
 * does not outlive the activity. DownloadFile runs on a worker thread and returns to the UI thread
 * only to close the dialog and show the result.
 */
package com.DalneTor.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.DalneTor.application.OFAApplication;
import com.DalneTor.callback.ApiManager;
import com.DalneTor.callback.OnTaskCompletionListener;
import com.DalneTor.customview.CustomProgressDialog;
import com.DalneTor.model.response.GetTokenResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The screens' common parts: the progress dialog and the token call. */
public class BaseActivity extends AppCompatActivity {
    /**
     * Receives the apiTokenCall outcome; while it is null the outcome is dropped, and a screen
     * that waits on it would keep its dialog up.
     */
    protected OnTaskCompletionListener taskCompletionListener;
    /**
     * The dialog now on screen, or null after dismissal; kept so a repeated show does not stack a
     * second dialog.
     */
    private CustomProgressDialog progressDialog;

    public void showProgressDialog(Context context, String message, String title) {
        // A new dialog is built only when none is showing, so calls made while one is up leave it
        // as it is.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new CustomProgressDialog(context);
            progressDialog.CreateDialog(context, message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared in every case so the next showProgressDialog builds a new dialog for whatever
        // context it is given.
        progressDialog = null;
    }

    /** Fetches a fresh token, keeps it, and reports "getToken" to taskCompletionListener. */
    public void apiTokenCall() {
        ApiManager.getApiInstance().getUser("31010").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                GetTokenResponse body = response.body();
                // Success needs HTTP 200, a body, and a status equal to "Success" ignoring case;
                // anything else reports false along with whatever body arrived, which may be null.
                boolean ok = response.code() == 200 && body != null && "Success".equalsIgnoreCase(body.getStatus());
                if (ok) {
                    // Later requests read this token back with getStrToken and send it with their
                    // headers.
                    OFAApplication.getInstance().setStrToken(body.getResponseObject().toString());
                }
                // Every outcome, good or bad, is tagged "getToken", so a listener can tell it from
                // other results it handles.
                if (taskCompletionListener != null) {
                    taskCompletionListener.taskComplete(ok, "getToken", body);
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                if (taskCompletionListener != null) {
                    taskCompletionListener.taskComplete(false, "getToken", null);
                }
            }
        });
    }

    /** Back from the background: the unlock screen asks again, unless the app left less than 30 minutes ago. */
    @Override
    protected void onResume() {
        super.onResume();
        if (OFAApplication.getInstance().isAppBackground()) {
            // The unlock screen opens on top of this one, which stays beneath it in the back
            // stack.
            Intent unlock = new Intent(this, unlockScreen(this));
            unlock.putExtra("Background", 1);
            startActivity(unlock);
        }
    }

    /** The fingerprint screen where the device has an enrolled finger, else the PIN screen. */
    static Class<?> unlockScreen(Context context) {
        // getSystemService can return null on devices without the service, and the null check
        // guards both queries that follow.
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints() ? FingerPrintActivity.class : EnterPinActivity.class;
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    /** Downloads the file at url into the app's files folder under fileName and says where it is. */
    public void DownloadFile(final String fileName, final String url) {
        // Shown on the UI thread before the worker starts; the worker's last posted step dismisses
        // it.
        showProgressDialog(this, "Downloading...", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(getFilesDir(), fileName);
                String message;
                // The try-with-resources blocks close the response and streams even on error; any
                // exception, including a non-2xx code turned into an IOException, ends in the
                // failure message.
                try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies up to 8192 bytes at a time until read returns -1; writing only n
                        // bytes keeps the last partial chunk exact.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    message = "Saved to " + file.getAbsolutePath();
                } catch (Exception e) {
                    message = "Download failed: " + e.getMessage();
                }
                final String result = message;
                // The dialog and toasts must be touched on the UI thread, so the result is posted
                // back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        Toast.makeText(BaseActivity.this, result, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }
}
