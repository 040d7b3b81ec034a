package com.calravo.login;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.calravo.R;

/**
 * Runs one fingerprint authentication and reports its outcome to the listener. Failed touches and
 * errors are also shown to the user as toasts; the error that follows our own cancel() is not.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    public interface AuthenticationSucceededListener {
        void onSuccess();

        void onFailur();
    }

    private FragmentActivity activity;
    private CancellationSignal cancellationSignal;
    private AuthenticationSucceededListener authenticationSucceededListener;

    public FingerprintHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setAuthenticationSucceededListener(AuthenticationSucceededListener authenticationSucceededListener) {
        this.authenticationSucceededListener = authenticationSucceededListener;
    }

    /**
     * The sensor listens until a fingerprint is accepted, an error ends it, or cancel() is called.
     */
    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (authenticationSucceededListener != null) {
            authenticationSucceededListener.onSuccess();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that does not match; the sensor keeps listening.
        Toast.makeText(activity, R.string.scr_fingerprint_not_recognized, Toast.LENGTH_LONG).show();
        if (authenticationSucceededListener != null) {
            authenticationSucceededListener.onFailur();
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Our own cancel() ends with FINGERPRINT_ERROR_CANCELED, which is no failure.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            return;
        }
        Toast.makeText(activity, errString, Toast.LENGTH_LONG).show();
        if (authenticationSucceededListener != null) {
            authenticationSucceededListener.onFailur();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Toast.makeText(activity, helpString, Toast.LENGTH_LONG).show();
    }
}
