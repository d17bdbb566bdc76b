/*
 * Sends a MainActivity tap to applock_fingerprint_lcobotmmshet when actionId is 0, and to
 * applock_fingerprint_unlockhisory for any other id, forwarding the tapped view.
 */
package app.callbacks;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int actionId;

    public MainActivityClickListener(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        MainActivity mainActivity = this.activity;
        switch (actionId) {
            case 0:
                mainActivity.applock_fingerprint_lcobotmmshet(view);
                return;
            default:
                mainActivity.applock_fingerprint_unlockhisory(view);
                return;
        }
    }
}
