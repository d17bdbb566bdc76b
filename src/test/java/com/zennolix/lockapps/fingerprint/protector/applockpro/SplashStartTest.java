/*
 * Launches SplashActivity with the launcher intent and checks where it leads. The tests cover the
 * policy links, the screen it opens after three seconds of main-looper time, the seeding of
 * installed launcher apps into AppListDatabase, and the conversion of an old saved theme to an id
 * and category. Most tests end with migrated(), which waits until the background theme work has
 * written lockThemeCategory. returningUser, with or without a PIN, decides between the main screen
 * and the lock screen.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.SplashLoader;
import app.database.AppListDatabase;
import app.database.LockThemeDatabase;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Before
    public void setUp() {
        TestSupport.resetProcess();
    }

    /** Starts the launcher activity as the launcher does, with the extras a lock dialog may add. */
    private static SplashActivity launch(Intent extras) {
        // The extras are merged into the launcher intent, as a lock dialog may add them.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtras(extras);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** The screen the splash moves on to after its ad wait. */
    private static Intent next(SplashActivity splash) {
        // Three seconds of main-looper time cover the splash's wait. By then it must have finished
        // and started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** A first start also moves the saved theme on a background thread; it ends with the category written. */
    private static void migrated() {
        // The work counts as done once the category is non-empty.
        TestSupport.waitFor(() -> !TestSupport.prefs().getString("lockThemeCategory").isEmpty());
    }

    @Test
    public void eachPolicyLinkStartsItsViewIntent() {
        SplashActivity splash = launch(new Intent());
        TextView policy = splash.findViewById(R.id.tv_start_by_agree_policy);
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        // The policy text must carry exactly two links. Each one fires a VIEW intent for the
        // privacy policy string.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(policy);
            Intent view = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(splash.getString(R.string.string_data_privacy_policy), view.getDataString());
        }
        migrated();
    }

    @Test
    public void returningOpensMainOrLockScreen() {
        TestSupport.returningUser(null);
        TestSupport.prefs().putBoolean("update_theme_version_3_13", false);
        Intent extras = new Intent().putExtra("extra_new_app_package_name", "com.example.chat").putExtra("extra_change_theme", true);
        // Without a PIN the splash opens MainActivity and passes the new-app extra on.
        Intent main = next(launch(extras));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("com.example.chat", main.getStringExtra("extra_new_app_package_name"));

        TestSupport.returningUser("1234");
        // With a PIN it opens LockHomeActivity, and both extras are passed on.
        Intent lock = next(launch(extras));
        assertEquals(LockHomeActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.example.chat", lock.getStringExtra("extra_new_app_package_name"));
        assertTrue(lock.getBooleanExtra("extra_change_theme", false));

        // The overlay permission taken away: the stored settings are cleared, as on a first run.
        shadowOf(TestSupport.context().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Binder.getCallingUid(), TestSupport.context().getPackageName(), AppOpsManager.MODE_IGNORED);
        SplashActivity again = launch(extras);
        // With overlay permission withdrawn, the stored pass reads empty again and the Start
        // button shows as on a first run.
        assertEquals("", TestSupport.prefs().getString("unlock_pass"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_start).getVisibility());
        migrated();
    }

    @Test
    public void seedPutsLauncherAppsIntoTheDatabase() {
        TestSupport.installApp("com.example.chat", "Chat");
        launch(new Intent());
        // Seeding runs in the background, so the test waits for the row before reading its name.
        TestSupport.waitFor(() -> AppListDatabase.getInstance(TestSupport.context()).getAppInfoByPackage("com.example.chat") != null);
        assertEquals("Chat", AppListDatabase.getInstance(TestSupport.context()).getAppInfoByPackage("com.example.chat").name);
        migrated();
    }

    @Test
    public void oldSavedThemeMovesToLibraryIdAndCategory() {
        TestSupport.returningUser(null);
        // The old format is JSON holding a drawable resource id. Converting it must produce the
        // Nature category and theme id 1.
        TestSupport.prefs().putString("lockTheme", "{\"drawable\":" + R.drawable.drawablelock1 + "}");
        launch(new Intent());
        migrated();
        assertEquals("Nature", TestSupport.prefs().getString("lockThemeCategory"));
        assertEquals(1, TestSupport.prefs().preferences.getInt("lockThemeId", -1));
    }

    @Test
    public void savedThemeWithNoLibraryRowKeepsTheSettings() {
        TestSupport.returningUser(null);
        TestSupport.prefs().putBoolean("update_theme_version_3_13", false);
        SplashActivity splash = launch(new Intent());
        // An earlier version's theme setting: a saved id with no theme row, then a row whose
        // drawable the library no longer has.
        TestSupport.prefs().preferences.edit().putInt("lockThemeId", 7).apply();
        // Running the loader directly on the test thread lets each case finish before the next
        // line. The first run has id 7 with no matching row.
        new SplashLoader(splash, 1).run();
        LockThemeDatabase.getInstance(splash);
        ContentValues row = new ContentValues();
        row.put("drawable_name", "drawablelock9");
        // insert returns the new row id, which becomes the saved theme id for the second run.
        TestSupport.prefs().preferences.edit().putInt("lockThemeId", (int) LockThemeDatabase.database.insert("LockTheme", null, row)).apply();
        new SplashLoader(splash, 1).run();
        // Neither case writes a category.
        assertEquals("", TestSupport.prefs().getString("lockThemeCategory"));
    }
}
