/*
 * A Runnable that deletes every row from the UnlockHistory table when actionId is 0 and does
 * nothing for any other id. UnlockHistoryDialogClickListener runs it on a worker thread.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.UnlockHistoryActivity;

import app.database.UnlockHistoryDatabase;

public final class UnlockHistoryClearTask implements Runnable {
    public final int actionId;
    public final UnlockHistoryActivity activity;

    public UnlockHistoryClearTask(UnlockHistoryActivity unlockHistoryActivity, int actionId) {
        this.actionId = actionId;
        this.activity = unlockHistoryActivity;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        UnlockHistoryActivity unlockHistoryActivity = this.activity;
        switch (actionId) {
            case 0:
                UnlockHistoryDatabase unlockHistoryDatabase = UnlockHistoryDatabase.getInstance(unlockHistoryActivity);
                try {
                    UnlockHistoryDatabase.getInstance(unlockHistoryDatabase.context);
                    // A DELETE with no WHERE clause empties the table but keeps it. Any exception
                    // is caught and dropped, while the caller has already cleared the on-screen
                    // list regardless of the outcome.
                    UnlockHistoryDatabase.database.execSQL("delete from UnlockHistory");
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
            default:
                return;
        }
    }
}
