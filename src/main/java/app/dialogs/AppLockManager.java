package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store. Per-app values are kept under the package name: "locked_" + package for
 * the lock flag and "unlock_time_" + package for the last unlock.
 */
public final class AppLockManager {
    public final Context context;
    public SharedPreferences preferences;

    public AppLockManager(Context context) {
        this.context = context.getApplicationContext();
        reload();
    }

    public static AppLockManager getInstance(Context context) {
        return new AppLockManager(context);
    }

    /*Read the stored values again*/
    public void reload() {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean isAppLocked(String packageName) {
        return preferences.getBoolean("locked_" + packageName, false);
    }

    public void setAppLocked(String packageName, boolean locked) {
        preferences.edit().putBoolean("locked_" + packageName, locked).apply();
    }

    public void setUnlockTime(String packageName, long time) {
        preferences.edit().putLong("unlock_time_" + packageName, time).apply();
    }

    public long getUnlockTime(String packageName) {
        return preferences.getLong("unlock_time_" + packageName, 0);
    }

    /*No purchase is ever stored by the app, so this stays false*/
    public boolean isPremium() {
        return preferences.getBoolean("is_premium", false);
    }

    public boolean isFingerprintEnabled() {
        return preferences.getBoolean("is_fingerprint_enabled", false);
    }
}
