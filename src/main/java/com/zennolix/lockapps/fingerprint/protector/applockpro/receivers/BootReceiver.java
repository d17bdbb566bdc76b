/*
 * Starts AppLockService when a broadcast arrives, but only if both the usage-stats and overlay
 * permissions are granted. The intent's action is never read, so every broadcast routed here is
 * handled the same way.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import androidx.core.content.ContextCompat;

import app.dialogs.AutoStartPermissionHelper;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, Intent intent) {
        // Check permissions
        if (!AutoStartPermissionHelper.hasUsageStatsPermission(context) ||
            !AutoStartPermissionHelper.hasOverlayPermission(context)) {
            return;
        }

        // From API 26 a plain background start is refused, so a foreground start is used;
        // AppLockService meets the matching startForeground requirement in its onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // İlgili feature için FGS başlat
            ContextCompat.startForegroundService(context, new Intent(context, AppLockService.class));
        } else {
            context.startService(new Intent(context, AppLockService.class));
        }
    }
}
