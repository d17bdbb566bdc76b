/*
 * Passes the framework's fingerprint results to one AuthCallback, with stopped gating every
 * callback so that a replaced or failed session stays silent. The helper that starts a session
 * marks the old one stopped and cancels it through the signal; an error stops the session itself,
 * and the lock screen's retry job looks for a stopped session to start a new one.
 */
package auth;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import fingerprint.AuthCallback;

/**
 * One fingerprint authentication; its results go to the callback until it is stopped.
 */
public final class AuthSession extends FingerprintManager.AuthenticationCallback {
    /**
     * Given to FingerprintManager.authenticate; cancel() uses it to end the hardware listen.
     */
    public final CancellationSignal signal = new CancellationSignal();
    public final AuthCallback callback;
    /**
     * Set by the helper when a newer session replaces this one, or below on an error.
     */
    public boolean stopped;

    public AuthSession(AuthCallback callback) {
        this.callback = callback;
    }

    public void cancel() {
        signal.cancel();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (!stopped) {
            callback.finishTransparent();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (!stopped) {
            // A finger that did not match reports code 0; the session keeps listening.
            callback.onError(0);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (!stopped) {
            // Marked stopped before the callback so a later error is ignored and the retry job can
            // tell that a new session is needed.
            stopped = true;
            callback.onPause();
        }
    }
}
