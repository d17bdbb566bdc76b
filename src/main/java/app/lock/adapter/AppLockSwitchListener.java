/*
 * Reacts to a row's lock switch. It sets the locked flag on the AppInfo at the holder's current
 * position in the activity's adapter list. It writes to AppLockManager and AppListDatabase only
 * when the stored lock state differs from the new one. Locking may first open the device's
 * auto-start settings.
 */
package app.lock.adapter;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.AddAppActivity;

import app.database.AppListDatabase;
import model.AppInfo;
import app.dialogs.AppLockManager;
import app.dialogs.AutoStartPermissionHelper;

public final class AppLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;
    public final AppInfo app;
    public final AppViewHolder holder;

    public AppLockSwitchListener(AppListAdapter adapter, AppInfo app, AppViewHolder holder) {
        this.adapter = adapter;
        this.app = app;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final AppListAdapter adapter = this.adapter;
        // The position is read at toggle time, so it reflects any moves since the row was bound.
        final int position = holder.getAdapterPosition();
        final AddAppActivity addAppsActivity = (AddAppActivity) adapter.host;
        final AppInfo app = this.app;
        String packageName = app.packageName;
        final Bundle bundle = new Bundle();
        bundle.putString("PK", packageName);
        if (isChecked) {

            // Opening the auto-start settings happens only when locking, and only on devices where
            // such a screen exists. The lock is saved right after, without waiting for the user.
            if (AutoStartPermissionHelper.hasAutoStartSettingsActivity(addAppsActivity)) {
                AutoStartPermissionHelper.openAutoStartSettings(addAppsActivity);
            }
            // The entry is changed through addAppsActivity.appListAdapter, not this.adapter, and
            // is then written back at the same index.
            final AppInfo appInfo = addAppsActivity.appListAdapter.filteredApps.get(position);
            appInfo.locked = true;
            addAppsActivity.appListAdapter.filteredApps.set(position, appInfo);

            // The stores are written only on a real change, so re-checking an app that is already
            // locked keeps its earlier selected time.
            if (!AppLockManager.getInstance(addAppsActivity).isAppLocked(packageName)) {
                AppLockManager.getInstance(addAppsActivity).setAppLocked(packageName, true);
                AppListDatabase.getInstance(addAppsActivity).updateSelected(packageName, true);
                // The selected time is set only on locking. Unlocking clears the selected flag but
                // leaves the time as it was.
                AppListDatabase.getInstance(addAppsActivity).updateSelectedTime(packageName, System.currentTimeMillis());
            }

        } else {
            AppInfo appInfo = addAppsActivity.appListAdapter.filteredApps.get(position);
            appInfo.locked = false;
            addAppsActivity.appListAdapter.filteredApps.set(position, appInfo);

            if (AppLockManager.getInstance(addAppsActivity).isAppLocked(packageName)) {
                AppLockManager.getInstance(addAppsActivity).setAppLocked(packageName, false);
                AppListDatabase.getInstance(addAppsActivity).updateSelected(packageName, false);
            }
        }
    }

}
