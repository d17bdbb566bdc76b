/*
 * Routes taps on the unlock history screen: actionId 0 calls applock_fingerprint_backs, and any
 * other id calls applock_fingerprint_delete, each receiving the tapped view.
 */
package app.callbacks;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.UnlockHistoryActivity;

public final class UnlockHistoryClickListener implements View.OnClickListener {
    public final int actionId;
    public final UnlockHistoryActivity activity;

    public UnlockHistoryClickListener(UnlockHistoryActivity unlockHistoryActivity, int actionId) {
        this.actionId = actionId;
        this.activity = unlockHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        UnlockHistoryActivity unlockHistoryActivity = this.activity;
        // Only 0 is matched explicitly, so every other id leads to the delete handler.
        switch (actionId) {
            case 0:
                unlockHistoryActivity.applock_fingerprint_backs(view);
                return;
            default:
                unlockHistoryActivity.applock_fingerprint_delete(view);
                return;
        }
    }
}
