/*
 * Fingerprint authentication callback. startAuthantication makes a fresh cancellation signal and
 * starts listening with this object. A match turns the image green and calls navigateView on the
 * context. A rejected finger turns it red while listening goes on. stopFingerAuth cancels the
 * current session from anywhere.
 */
package com.DalneTor.callback;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.DalneTor.activity.FingerPrintActivity;

/** Listens for a finger on the fingerprint screen and unlocks the app when it is accepted. */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    /**
     * Static so that the static stopFingerAuth can cancel without a handler reference. Only one
     * session is tracked, and a new start overwrites the last one.
     */
    private static CancellationSignal cancellationSignal;
    private final Context context;
    private final FingerPrintImageChange imageChange;

    public FingerprintHandler(Context context, Bundle extras, FingerPrintImageChange imageChange) {
        this.context = context;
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
        // The context must be a FingerPrintActivity, or the cast on the next line throws.
        imageChange.showGreenFingerPrintImage(true);
        ((FingerPrintActivity) context).navigateView();
    }

    @Override
    public void onAuthenticationFailed() {
        // A rejected finger is not fatal, and the framework keeps listening for another try.
        imageChange.showRedFingerPrintImage(false);
    }
}
