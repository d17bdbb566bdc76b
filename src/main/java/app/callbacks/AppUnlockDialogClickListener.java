/*
 * Handles the two buttons of MainActivity's popup for a single app: action 0 unlocks that app and
 * refreshes the list, and any other action closes the popup and launches the app.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;

import app.dialogs.AppLockManager;
import app.database.AppListDatabase;
import model.AppInfo;

public final class AppUnlockDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AppInfo appInfo;
    public final int actionId;

    public AppUnlockDialogClickListener(MainActivity mainActivity, AppInfo appInfo, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        MainActivity mainActivity = this.activity;
        AppInfo appInfo = this.appInfo;
        switch (actionId) {
            case 0:
                // The lock manager and the database are both updated so the lock state and the
                // stored selected flag agree; loadAppList(false) then redraws the list before the
                // popup closes.
                AppLockManager.getInstance(mainActivity).setAppLocked(appInfo.packageName, false);
                AppListDatabase appListDatabase = AppListDatabase.getInstance(mainActivity);
                String packageName = appInfo.packageName;
                appListDatabase.updateSelected(packageName, false);
                mainActivity.loadAppList(false);
                mainActivity.popupDialog.dismiss();
                // The string resource holds a "@@@" placeholder that is replaced by the app's
                // display name.
                Toast.makeText(mainActivity, mainActivity.getString(R.string.string_data_has_been_unlocked).replace("@@@", appInfo.name), Toast.LENGTH_SHORT).show();
                return;
            default:
                try {
                    mainActivity.popupDialog.dismiss();
                    // getLaunchIntentForPackage returns null for a package with no launch
                    // activity; setFlags then throws, the catch ignores it, and the popup has
                    // already been dismissed.
                    Intent launchIntent = mainActivity.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
                    // The app starts in its own task.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(launchIntent);
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
        }
    }
}
