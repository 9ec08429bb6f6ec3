/*
 * Image callbacks from FingerprintHandler: red on a rejected finger, green on success.
 */
package com.DalneTor.callback;

public interface FingerPrintImageChange {
    void showRedFingerPrintImage(boolean b);

    void showGreenFingerPrintImage(boolean b);
}
