/*
 * Keeps a static reference to the application, creates the notification channel on Android 8 and
 * later, and offers static checks for whether ads may be shown.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import app.dialogs.AppLockManager;

public class App extends Application {
    /**
     * Set in onCreate; null until the application has been created.
     */
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The lock service posts its ongoing notification on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8; the id must match the one the service's
            // notification uses, and IMPORTANCE_MIN keeps it low in the shade.
            NotificationChannel channel = new NotificationChannel("app_lock_chanel_1", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    public static boolean canShowAds(Context context) {
        // Ads only for non-premium users who are online; premium alone is enough to return false.
        return !AppLockManager.getInstance(context).isPremium() && isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        // No active network gives null, and the check below then returns false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
