package androidx.emoji2.text;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;

import auth.AuthSession;
import fingerprint.AuthCallback;

/**
 * Fingerprint reader of a screen: a is set to use it, c() gets the sensor, e() starts a session (o)
 * that reports to the callback.
 */
public final class v_2 {
    public final Activity activity;
    public boolean a;
    public FingerprintManager manager;
    public AuthSession o;

    public v_2(Activity activity) {
        this.activity = activity;
    }

    public void c() {
        manager = activity.getSystemService(FingerprintManager.class);
    }

    public void e(AuthCallback callback) {
        if (o != null) {
            o.stopped = true;
            o.cancel();
        }
        if (!a || manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            callback.onPause();
            return;
        }
        o = new AuthSession(callback);
        manager.authenticate(null, o.signal, 0, o, null);
        callback.onResume();
    }
}
