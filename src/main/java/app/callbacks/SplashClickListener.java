/*
 * Routes three SplashActivity buttons through one listener: kind 0 calls
 * applock_fingerprint_satrtvt, kind 1 applock_fingerprint_fingertpint, and any other kind
 * applock_fingerprint_parinfingerptin, each with the clicked view.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

public final class SplashClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                splashActivity.applock_fingerprint_satrtvt(view);
                return;
            case 1:
                splashActivity.applock_fingerprint_fingertpint(view);
                return;
            // Values above 1 and negative values all land here.
            default:
                splashActivity.applock_fingerprint_parinfingerptin(view);
                return;
        }
    }
}
