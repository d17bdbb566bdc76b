/*
 * Receives results from screens launched by MainActivity and reloads AppLockManager's stored
 * values whatever the result code is.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;

import app.dialogs.AppLockManager;

public final class MainActivityLanguageResultHandler implements ActivityResultCallback {
    public final int actionId;
    public final MainActivity activity;

    public MainActivityLanguageResultHandler(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int actionId = this.actionId;
        MainActivity mainActivity = this.activity;
        // Action 0 only reloads, while every other action also compares the language code. The
        // result is cast in both branches but never read.
        switch (actionId) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                AppLockManager.getInstance(mainActivity).reload();
                return;
            default:
                ActivityResult languageResult = (ActivityResult) result;
                // The reload runs before the comparison below, so the saved language code is read
                // after the refresh and compared with the activity's current languageCode.
                AppLockManager.getInstance(mainActivity).reload();
                // Recreate only when the chosen language differs from the one in use.
                if (!mainActivity.languageCode.equals(AppLockManager.getInstance(mainActivity.getApplicationContext()).getString("appLanguageCode"))) {
                    mainActivity.recreate();
                    return;
                }
                return;
        }
    }
}
