package com.DalneTor.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;

import com.DalneTor.R;
import com.DalneTor.activity.RMActivity;
import com.DalneTor.application.OFAApplication;

/** Listens for a finger on the fingerprint screen and unlocks the app when it is accepted. */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private static CancellationSignal cancellationSignal;
    private final Context context;
    private final Bundle extras;
    private final FingerPrintImageChange imageChange;

    public FingerprintHandler(Context context, Bundle extras, FingerPrintImageChange imageChange) {
        this.context = context;
        this.extras = extras;
        this.imageChange = imageChange;
    }

    public void startAuthantication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public static void stopFingerAuth() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        imageChange.showGreenFingerPrintImage(true);
        if (extras != null) {
            OFAApplication.getInstance().setIsAppBackground(false);
            openRm(true);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openRm(false);
                }
            }, 500);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        imageChange.showRedFingerPrintImage(false);
    }

    private void openRm(boolean fromBackground) {
        Intent intent = new Intent(context, RMActivity.class);
        if (fromBackground) {
            intent.putExtra("Background", 1);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }
}
