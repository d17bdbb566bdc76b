package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TransparentActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.database.AppListDatabase;
import app.database.LibraryLockThemeDatabase;
import app.database.LockThemeDatabase;
import app.database.UnlockHistoryDatabase;
import app.dialogs.AppLockManager;
import app.dialogs.SettingsHolder;

/** Shared steps of the tests: a clean process state, the app's prefs, installed apps, waiting. */
public final class TestSupport {
    static final java.util.List<Object> KEPT = new java.util.ArrayList<>();

    /** Clears what a real process would not keep from the last test (static singletons). */
    public static void resetProcess() {
        // Old helpers stay referenced: their finalize() would close the next test's connection.
        KEPT.add(new Object[]{AppListDatabase.instance, LibraryLockThemeDatabase.instance, LockThemeDatabase.instance, UnlockHistoryDatabase.instance});
        AppListDatabase.instance = null;
        AppListDatabase.database = null;
        LibraryLockThemeDatabase.instance = null;
        LibraryLockThemeDatabase.database = null;
        LockThemeDatabase.instance = null;
        LockThemeDatabase.database = null;
        UnlockHistoryDatabase.instance = null;
        UnlockHistoryDatabase.database = null;
        SettingsHolder.instance = null;
        AppLockService.serviceStarted = false;
        AppLockService.currentPackage = "";
        TransparentActivity.launchAllowed = false;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static AppLockManager prefs() {
        return AppLockManager.getInstance(context());
    }

    /** A returning user: language chosen and, if given, a PIN set. */
    public static void returningUser(String pin) {
        prefs().putString("appLanguageCode", "en");
        if (pin != null) {
            prefs().putString("unlock_pass", pin);
            prefs().putBoolean("is_using_pattern_lock", false);
        }
    }

    /** Installs an app with a launcher activity in Robolectric's package manager. */
    public static void installApp(String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.name = label;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(context().getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo activity = shadowOf(context().getPackageManager()).addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Starts the lock service as Android does (create, then a start command). */
    public static AppLockService startService() {
        return Robolectric.buildService(AppLockService.class).create().startCommand(0, 1).get();
    }

    /** Ends the service's watch loop and waits until its thread has gone. */
    public static void stopService() {
        AppLockService.serviceStarted = false;
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("watchForegroundApps")));
    }

    /** The overlay windows over other apps (the service's lock and new-app windows). */
    public static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(context().getSystemService(WindowManager.class))).getViews().stream()
                .filter(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                .collect(Collectors.toList());
    }

    /** Runs the main looper until the condition holds (work runs on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** The visible texts of a view tree, one a line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        StartAppTest.collectTexts(view, texts);
        return texts.toString();
    }

    /** Clicks the child button of a PIN pad whose text is each digit in turn. */
    public static void enterPin(ViewGroup pinPad, String pin) {
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < pinPad.getChildCount(); i++) {
                View key = pinPad.getChildAt(i);
                if (key instanceof TextView && ((TextView) key).getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    break;
                }
            }
        }
    }
}
