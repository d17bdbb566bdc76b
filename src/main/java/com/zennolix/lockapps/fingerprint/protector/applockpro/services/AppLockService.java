package com.zennolix.lockapps.fingerprint.protector.applockpro.services;

import a0.ResourceCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.activity.j_2;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

import e.PackageChangeReceiver;

import app.dialogs.LockOverlay;

import app.task.NotificationBuilder;

import z.ReceiverCompat;
import z.ReceiverCompat33;

public class AppLockService extends Service {

    public final        j_2          worker         = new j_2(17, this);
    public              LockOverlay  packageMonitor = null;
    public static final String       channelId      = "app_lock_chanel_1";
    public static final int notificationId = 9001;

    public static boolean serviceStarted    = false;
    public static boolean notificationShown = false;
    public static String lookupKey = "";

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);

        notificationBuilder.notification.icon = R.drawable.samllnotify_icons;
        notificationBuilder.color = ResourceCompat.getColor(getResources(), R.color.colordata_colorMain);
        notificationBuilder.priority = -2;

        notificationBuilder.setFlag(16, false);
        notificationBuilder.setFlag(2, true);
        notificationBuilder.title = NotificationBuilder.limitText(getString(R.string.app_name));
        notificationBuilder.text = NotificationBuilder.limitText(getString(R.string.string_data_notification_content));
        notificationBuilder.contentIntent = PendingIntent.getActivity(this, 9002,
                new Intent(this, SplashActivity.class), 67108864);

        notificationBuilder.visibility = 0;
        notificationBuilder.notification.vibrate = null;

        Notification build = notificationBuilder.build();
        build.flags = 2;
        startForeground(notificationId, build);
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i2, int i3) {
        this.packageMonitor = new LockOverlay(getApplicationContext(), null);
        new Thread(this.worker).start();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addDataScheme("package");
        PackageChangeReceiver packageChangeReceiver = new PackageChangeReceiver(this);
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat33.register(this, packageChangeReceiver, intentFilter, null, null, 2);
            return 1;
        } else if (Build.VERSION.SDK_INT >= 26) {
            ReceiverCompat.register(this, packageChangeReceiver, intentFilter, null, null, 2);
            return 1;
        } else {
            registerReceiver(packageChangeReceiver, intentFilter, null, null);
            return 1;
        }
    }

}
