package com.zennolix.lockapps.fingerprint.protector.applockpro.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import app.database.AppListDatabase;
import app.dialogs.AppLockManager;

/**
 * An installed app gets the "lock it?" window; a removed app leaves the lock list. Updates of an
 * app that stays installed are ignored.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final AppLockService service;

    public PackageChangeReceiver(AppLockService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            service.lockOverlay.showNewAppDialog(packageName);
        } else {
            AppLockManager.getInstance(context).setAppLocked(packageName, false);
            AppListDatabase.getInstance(context).deleteByPackageName(packageName);
        }
    }
}
