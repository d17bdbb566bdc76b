package fingerprint;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;

import auth.AuthSession;
import fingerprint.AuthCallback;

/**
 * Fingerprint reader of a screen: enabled is set to use it, loadManager() gets the sensor,
 * startListening() starts a session that reports to the callback.
 */
public final class FingerprintHelper {
    public final Activity activity;
    public boolean enabled;
    public FingerprintManager manager;
    public AuthSession session;

    public FingerprintHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadManager() {
        manager = activity.getSystemService(FingerprintManager.class);
    }

    public void startListening(AuthCallback callback) {
        if (session != null) {
            session.stopped = true;
            session.cancel();
        }
        if (!enabled || manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            callback.onPause();
            return;
        }
        session = new AuthSession(callback);
        manager.authenticate(null, session.signal, 0, session, null);
        callback.onResume();
    }
}
