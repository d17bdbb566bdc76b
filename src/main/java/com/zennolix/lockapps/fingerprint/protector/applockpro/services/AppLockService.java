/*
 * Runs the app lock as a foreground service. onCreate posts a silent, ongoing notification and
 * enters the foreground at once. On the first start only, onStartCommand creates the lock overlay,
 * starts a background thread running worker, and registers a receiver for package installs and
 * removals. A non-null lockOverlay marks the service as already set up, so later start requests
 * return early without spawning more threads or receivers. The static fields are public, so other
 * classes can read and set them without a reference to the service.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.services;

import androidx.core.content.res.ResourcesCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import app.task.AppTask;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

import com.zennolix.lockapps.fingerprint.protector.applockpro.receivers.PackageChangeReceiver;

import app.dialogs.LockOverlay;

import androidx.core.app.NotificationCompat;


public class AppLockService extends Service {

    /**
     * Runnable started on its own thread in onStartCommand; it is constructed with this service.
     */
    public final        AppTask          worker         = new AppTask(17, this);
    public              LockOverlay  lockOverlay = null;
    public static final String       channelId      = "app_lock_chanel_1";
    public static final int notificationId = 9001;

    public static boolean serviceStarted    = false;
    public static boolean notificationShown = false;
    public static String currentPackage = "";
    public static boolean isUnlocked = false;

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setSmallIcon(R.drawable.samllnotify_icons);
        notificationBuilder.setColor(ResourcesCompat.getColor(getResources(), R.color.colordata_colorMain, null));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);

        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(getString(R.string.string_data_notification_content));
        // Tapping the notification opens SplashActivity; FLAG_IMMUTABLE is required for
        // PendingIntents in apps targeting Android 12 and later.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 9002,
                new Intent(this, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE));

        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        notificationBuilder.setVibrate(null);

        Notification build = notificationBuilder.build();
        // Plain assignment replaces every flag the builder set, leaving only the ongoing bit.
        build.flags = Notification.FLAG_ONGOING_EVENT;
        startForeground(notificationId, build);
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A running service keeps its overlay, watch thread and receiver.
        if (this.lockOverlay != null) {
            return START_STICKY;
        }
        this.lockOverlay = new LockOverlay(getApplicationContext(), null);
        // The thread is neither kept nor stopped here; the guard above limits it to one per
        // service instance.
        new Thread(this.worker).start();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        intentFilter.addDataScheme("package");
        PackageChangeReceiver packageChangeReceiver = new PackageChangeReceiver(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Exported lets system package broadcasts reach the receiver. START_STICKY asks the
            // system to recreate the service after it is killed, and because the intent is never
            // read, a null restart intent causes no problem.
            registerReceiver(packageChangeReceiver, intentFilter, null, null, RECEIVER_EXPORTED);
            return START_STICKY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(packageChangeReceiver, intentFilter, null, null, RECEIVER_EXPORTED);
            return START_STICKY;
        } else {
            registerReceiver(packageChangeReceiver, intentFilter, null, null);
            return START_STICKY;
        }
    }

}
