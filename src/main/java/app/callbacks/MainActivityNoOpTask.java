/*
 * A Runnable bound to MainActivity whose run method does nothing for any actionId, so running or
 * posting it has no effect.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;

public final class MainActivityNoOpTask implements Runnable {
    public final MainActivity activity;
    public final int actionId;

    public MainActivityNoOpTask(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        // Neither action has any work to do.
        switch (actionId) {
            case 0:
                break;
            default:
                break;
        }
    }
}
