/*
 * Routes taps on the troubleshooting screen to six TroubleshootingActivity handlers by actionId.
 * Ids 0 to 4 call applock_fingerprint_usaaccesting, applock_fingerprint_overlasetings,
 * applock_fingerprint_ausostart, applock_fingerprint_bgsetings and applock_fingerprint_bacpress in
 * that order, and any other id calls applock_fingerprint_srtactivity.
 */
package app.callbacks;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TroubleshootingActivity;

public final class TroubleshootingClickListener implements View.OnClickListener {
    public final int actionId;
    public final TroubleshootingActivity activity;

    public TroubleshootingClickListener(TroubleshootingActivity troubleshootingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = troubleshootingActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        TroubleshootingActivity troubleshootingActivity = this.activity;
        // Every branch passes the tapped view through unchanged.
        switch (actionId) {
            case 0:
                troubleshootingActivity.applock_fingerprint_usaaccesting(view);
                return;
            case 1:
                troubleshootingActivity.applock_fingerprint_overlasetings(view);
                return;
            case 2:
                troubleshootingActivity.applock_fingerprint_ausostart(view);
                return;
            case 3:
                troubleshootingActivity.applock_fingerprint_bgsetings(view);
                return;
            case 4:
                troubleshootingActivity.applock_fingerprint_bacpress(view);
                return;
            default:
                troubleshootingActivity.applock_fingerprint_srtactivity(view);
                return;
        }
    }
}
