/*
 * Builds the app list off the main thread and posts the result back through the handler as a
 * DispatchRunnable. Action 0 starts from the stored rows, seeding them from launcher activities
 * when none exist and otherwise dropping uninstalled packages. Any other action always merges
 * newly installed launcher apps into the stored rows before pruning. Both paths keep
 * AppListDatabase in step with the in-memory list by inserting and deleting rows as they go, then
 * sort with AppInfoComparator.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.AddAppActivity;

import app.database.AppListDatabase;
import app.dialogs.AppLabelEncryptor;
import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import model.AppInfo;
import app.task.DispatchRunnable;

import java.util.ArrayList;
import java.util.Collections;

public final class AppListLoader implements Runnable {
    public final AddAppActivity activity;
    public final Handler handler;
    /**
     * 0 selects the load that scans launcher apps only when the database is empty; any other value
     * scans on every run.
     */
    public final int actionId;

    public AppListLoader(AddAppActivity addAppActivity, Handler handler, int actionId) {
        this.actionId = actionId;
        this.activity = addAppActivity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        Handler handler = this.handler;
        Context context = this.activity;
        switch (actionId) {
            case 0:
                ArrayList appList = new ArrayList();
                ArrayList allAppInfo = AppListDatabase.getInstance(context.getApplicationContext()).getAllAppInfo();
                if (allAppInfo.size() == 0) {
                    // Nothing stored yet: build the list from the launcher apps and store it.
                    PackageManager packageManager = context.getPackageManager();
                    // MAIN plus LAUNCHER matches each activity shown in the launcher, so an app
                    // with two launcher activities yields two ResolveInfo entries with the same
                    // package.
                    Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
                    launcherIntent.addCategory("android.intent.category.LAUNCHER");
                    for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(launcherIntent, 0)) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        // This app's own package is skipped so it never appears in its own lock
                        // list.
                        if (!packageName.equals(context.getPackageName())) {
                            AppInfo appInfo = new AppInfo();
                            // The label is kept as name and, after AppLabelEncryptor.encrypt, as
                            // sortKey, so ordering works on the transformed label rather than the
                            // raw one.
                            appInfo.sortKey = AppLabelEncryptor.encrypt(appInfo.name = resolveInfo.activityInfo.loadLabel(packageManager).toString());
                            appInfo.packageName = packageName;
                            // Lock state is read from AppLockManager, so a new row reflects the
                            // lock settings at the moment of the scan.
                            appInfo.locked = AppLockManager.getInstance(context.getApplicationContext()).isAppLocked(packageName);
                            appList.add(appInfo);
                            AppListDatabase.getInstance(context.getApplicationContext()).insertAppInfo(appInfo);
                        }
                    }
                } else {
                    // Drop stored apps that are no longer installed.
                    appList.addAll(allAppInfo);
                    // Removals are gathered first and applied after the loop, since removing from
                    // appList while iterating it would throw ConcurrentModificationException.
                    ArrayList removedApps = new ArrayList();
                    for (AppInfo appInfo : (ArrayList<AppInfo>) appList) {
                        Context applicationContext = context.getApplicationContext();
                        String packageName = appInfo.packageName;
                        int defaultValue = AppUtils.DEFAULT_VALUE;
                        try {
                            // getApplicationInfo throws NameNotFoundException for a package that
                            // is no longer installed; its return value is not needed.
                            applicationContext.getPackageManager().getApplicationInfo(packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            removedApps.add(appInfo);
                            // The stale row is deleted right away, so later loads do not read it
                            // again.
                            AppListDatabase.getInstance(context.getApplicationContext()).deleteByPackageName(appInfo.packageName);
                        }
                    }
                    appList.removeAll(removedApps);
                }
                // Comparator 1 and DispatchRunnable code 13 go with this action; the runnable runs
                // on the handler's looper thread.
                Collections.sort(appList, new AppInfoComparator(1));
                handler.post(new DispatchRunnable(context, appList, 13));
                return;
            default:
                // Unlike action 0, the stored rows are the starting list even when empty, and new
                // launcher apps are appended to it.
                ArrayList storedApps = AppListDatabase.getInstance(context.getApplicationContext()).getAllAppInfo();
                PackageManager packageManager = context.getPackageManager();
                Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
                launcherIntent.addCategory("android.intent.category.LAUNCHER");
                for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(launcherIntent, 0)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    // A null from getAppInfoByPackage means the package has no row yet; packages
                    // that already have rows keep their stored label and lock state.
                    if (!packageName.equals(context.getPackageName()) && AppListDatabase.getInstance(context.getApplicationContext()).getAppInfoByPackage(packageName) == null) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.sortKey = AppLabelEncryptor.encrypt(appInfo.name = resolveInfo.activityInfo.loadLabel(packageManager).toString());
                        appInfo.packageName = packageName;
                        appInfo.locked = AppLockManager.getInstance(context).isAppLocked(packageName);
                        storedApps.add(appInfo);
                        AppListDatabase.getInstance(context.getApplicationContext()).insertAppInfo(appInfo);
                    }
                }
                // The same pruning as action 0 runs over both the old and the newly added entries.
                ArrayList removedApps = new ArrayList();
                for (AppInfo appInfo : (ArrayList<AppInfo>) storedApps) {
                    Context applicationContext = context.getApplicationContext();
                    String packageName = appInfo.packageName;
                    int defaultValue = AppUtils.DEFAULT_VALUE;
                    try {
                        applicationContext.getPackageManager().getApplicationInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        removedApps.add(appInfo);
                        AppListDatabase.getInstance(context.getApplicationContext()).deleteByPackageName(appInfo.packageName);
                    }
                }
                storedApps.removeAll(removedApps);
                Collections.sort(storedApps, new AppInfoComparator(0));
                // Code 12 separates this result from the action-0 result, which is posted with 13.
                handler.post(new DispatchRunnable(context, storedApps, 12));
                return;
        }
    }
}
