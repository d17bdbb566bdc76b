/*
 * Covers the window that AppLockService shows when a package is added while it runs. The tests
 * close the window, turn it off for good, or lock through it; locking goes through the app's own
 * splash and PIN screen to a confirm screen. setUp starts the service, installs one app and sends
 * the package-added broadcast, so every test begins with that app's window on screen, and tearDown
 * stops the service. confirmScreen walks the activities one at a time, because each is started as
 * an intent that Robolectric records but does not run.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.*;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import app.database.AppListDatabase;

/** An installed app is offered for locking through the service's window. */
@RunWith(RobolectricTestRunner.class)
public class NewAppTest {
    static final String GAME = "com.example.game";

    @Before
    public void setUp() {
        resetProcess();
        returningUser("1234");
        startService();
        installApp(GAME, "Game");
        broadcast(Intent.ACTION_PACKAGE_ADDED, GAME);
    }

    @After
    public void tearDown() {
        stopService();
    }

    static void broadcast(String action, String pkg) {
        // The package travels in the data URI as package:name, the form used for package
        // broadcasts.
        context().sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        // waitFor is called with a condition that is already true; windows and preferences are
        // read only after it returns.
        waitFor(() -> true);
    }

    /** Lock in the window, then the app's own lock screen (PIN) leads to the confirm screen. */
    static ConfirmLockNewAppActivity confirmScreen() {
        // Lock closes the window, shows a toast asking to confirm the password, and starts the
        // splash from the application context.
        windows().get(0).findViewById(R.id.tv_lock).performClick();
        assertTrue(windows().isEmpty());
        assertEquals(context().getString(R.string.string_data_confirm_your_password_before_lock_app), ShadowToast.getTextOfLatestToast());
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Four seconds of main looper time let the splash move on to LockHomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity = Robolectric.buildActivity(LockHomeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        enterPin((ViewGroup) activity.findViewById(R.id.plv_pin), "1234");
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        // Entering the PIN passes the new package on through extra_new_app_package_name.
        assertEquals(GAME, confirm.getStringExtra("extra_new_app_package_name"));
        return Robolectric.buildActivity(ConfirmLockNewAppActivity.class, confirm).setup().get();
    }

    @Test
    public void installShowsTheWindowAndRemovalLeavesTheLockList() {
        assertEquals(1, windows().size());
        assertTrue(texts(windows().get(0)).contains("Game"));
        windows().get(0).findViewById(R.id.tv_close).performClick();
        assertTrue(windows().isEmpty());
        // The app is marked locked first, so the removal broadcast has a lock to clear.
        prefs().setAppLocked(GAME, true);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, GAME);
        assertFalse(prefs().isAppLocked(GAME));
    }

    @Test
    public void doNotAskTurnsTheWindowOff() {
        // Do not ask saves the preference but leaves the window up, so it still has to be closed.
        windows().get(0).findViewById(R.id.tv_do_not_ask).performClick();
        assertFalse(prefs().getBoolean("show_new_app_installed_dialog", true));
        windows().get(0).findViewById(R.id.tv_close).performClick();
        // A later install then shows no window, and the settings switch reads the same preference
        // as off.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.other");
        assertTrue(windows().isEmpty());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((SwitchCompat) settings.findViewById(R.id.sc_new_app_notification)).isChecked());
    }

    @Test
    public void lockOnTheConfirmScreenLocksTheApp() {
        ConfirmLockNewAppActivity confirm = confirmScreen();
        confirm.findViewById(R.id.cl_lock).performClick();
        // Locking finishes the confirm screen later, so the test waits before checking both
        // stores.
        waitFor(confirm::isFinishing);
        assertTrue(prefs().isAppLocked(GAME));
        assertTrue(AppListDatabase.getInstance(context()).getAppInfoByPackage(GAME).locked);
        assertEquals(MainActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelOnTheConfirmScreenDoesNotLock() {
        ConfirmLockNewAppActivity confirm = confirmScreen();
        confirm.findViewById(R.id.cl_cancel).performClick();
        // Cancel finishes at once and leaves the app unlocked; like Lock, it then starts
        // MainActivity.
        assertTrue(confirm.isFinishing());
        assertFalse(prefs().isAppLocked(GAME));
        assertEquals(MainActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }
}
