/*
 * Covers SetPassActivity for a new user and for a pass change from settings, and LockHomeActivity
 * as the lock screen for PIN and fingerprint. A pass is set by drawing or typing it twice. It is
 * stored as a string in unlock_pass, and is_using_pattern_lock records which kind it is. Failed
 * and successful unlocks are checked through the rows they add to UnlockHistory, and these flows
 * write unlock_type 1 for PIN and 2 for fingerprint.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SetPassActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SettingsActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.database.UnlockHistoryDatabase;

/** Set or change the pass, and the app's own lock screen on launch. */
@RunWith(RobolectricTestRunner.class)
public class PassTest {
    @Before
    public void setUp() {
        TestSupport.resetProcess();
    }

    /** Draws a pattern of dot ids (row * 3 + column) as a finger does: down, moves, up. */
    static void draw(PatternLockView view, int... dots) {
        // One base time serves all events, and each later event is i milliseconds after it.
        long t = SystemClock.uptimeMillis();
        // Runs one step more than there are dots, clamping the index to the last dot. For dots 0,
        // 1, 2, 5 that gives a down on 0, moves to 1, 2 and 5, and an up on 5.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Centre of the dot's cell in a 3 by 3 grid. Dot 5 is column 2, row 1, so x is 2.5
            // thirds of the width and y is 1.5 thirds of the height.
            float x = (dot % 3 + 0.5f) * view.getWidth() / 3, y = (dot / 3 + 0.5f) * view.getHeight() / 3;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
    }

    static SetPassActivity newUserSetPass() {
        TestSupport.returningUser(null);
        // MainActivity opens it this way when no pass is set.
        return Robolectric.buildActivity(SetPassActivity.class, new Intent(TestSupport.context(), SetPassActivity.class)).setup().get();
    }

    static void assertSetUp(Activity activity, String pass, boolean pattern) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra marks the pass as set for the first time.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("extra_first_time_set_pass", false));
        assertEquals(pass, TestSupport.prefs().getString("unlock_pass"));
        // The default is the opposite of the expected value, so a missing key fails the check.
        assertEquals(pattern, TestSupport.prefs().getBoolean("is_using_pattern_lock", !pattern));
    }

    @Test
    public void setPattern() {
        SetPassActivity activity = newUserSetPass();
        assertTrue(activity.statusText.getText().toString().contains("pattern"));
        // A single dot gives only a down and an up at the same spot.
        draw(activity.patternView, 4);
        assertEquals("a single dot is not a pattern", View.INVISIBLE, activity.nextText.getVisibility());
        draw(activity.patternView, 0, 1, 2, 5);
        assertEquals(View.VISIBLE, activity.nextText.getVisibility());
        activity.nextText.performClick();
        // A different, shorter pattern on confirmation is rejected with a message, and the
        // activity stays open.
        draw(activity.patternView, 0, 1, 2);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.string_data_incorrect_pattern), activity.statusText.getText().toString());
        draw(activity.patternView, 0, 1, 2, 5);
        // The stored pass is the dot ids in drawing order, joined into one string.
        assertSetUp(activity, "0125", true);
    }

    @Test
    public void setPin() {
        SetPassActivity activity = newUserSetPass();
        // Switches from the default pattern input to PIN.
        activity.changeLockTypeText.performClick();
        assertEquals(View.VISIBLE, activity.pinLayout.getVisibility());
        TestSupport.enterPin(activity.pinView, "1234");
        activity.nextText.performClick();
        TestSupport.enterPin(activity.pinView, "1234");
        assertSetUp(activity, "1234", false);
    }

    @Test
    public void changePassAfterCheckingTheOldOne() {
        TestSupport.returningUser("1234");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_change_unlock_pass).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        SetPassActivity activity = Robolectric.buildActivity(SetPassActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.string_data_app_lock_draw_old_pin), activity.statusText.getText().toString());
        // step stays 0 while the old pass is wrong and becomes 1 once it matches.
        TestSupport.enterPin(activity.pinView, "9999");
        assertEquals(0, activity.step);
        TestSupport.enterPin(activity.pinView, "1234");
        assertEquals(1, activity.step);
        // The new pass may change kind, here from PIN to pattern, and it is stored as 6301.
        activity.changeLockTypeText.performClick();
        draw(activity.patternView, 6, 3, 0, 1);
        activity.nextText.performClick();
        draw(activity.patternView, 6, 3, 0, 1);
        assertTrue(activity.isFinishing());
        assertEquals("6301", TestSupport.prefs().getString("unlock_pass"));
        assertTrue(TestSupport.prefs().getBoolean("is_using_pattern_lock", false));
    }

    static long historyRows(String where) {
        // Returns -1 while the database has not been opened, so a waitFor poll keeps going instead
        // of failing.
        return UnlockHistoryDatabase.database == null ? -1 : DatabaseUtils.queryNumEntries(UnlockHistoryDatabase.database, "UnlockHistory", where);
    }

    @Test
    public void launchWithPassWrongThenRightLandsOnMain() {
        TestSupport.returningUser("1234");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Four seconds of main looper time let the splash start LockHomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LockHomeActivity.class.getName(), next.getComponent().getClassName());
        LockHomeActivity home = Robolectric.buildActivity(LockHomeActivity.class, next).setup().get();
        View lockView = home.manager.lockView;
        assertEquals(View.VISIBLE, lockView.findViewById(R.id.ll_pin).getVisibility());
        // A wrong PIN shows the message and adds a failed row with unlock_type 1, but the screen
        // neither finishes nor starts anything.
        TestSupport.enterPin(lockView.findViewById(R.id.plv_pin), "1111");
        TextView message = lockView.findViewById(R.id.tv_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(home.getString(R.string.text_wrong_pass), message.getText().toString());
        TestSupport.waitFor(() -> historyRows("is_successful=0 AND unlock_type=1") == 1);
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        // The right PIN finishes the lock screen, opens MainActivity and adds one successful row.
        TestSupport.enterPin(lockView.findViewById(R.id.plv_pin), "1234");
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        TestSupport.waitFor(() -> historyRows("is_successful=1") == 1);
    }

    @Test
    public void fingerprintUnlocksTheApp() {
        TestSupport.returningUser("1234");
        // Fingerprint unlock needs the preference plus detected hardware and an enrolled finger on
        // the shadow sensor.
        TestSupport.prefs().putBoolean("is_fingerprint_enabled", true);
        ShadowFingerprintManager sensor = Shadow.extract(TestSupport.context().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        ActivityController<LockHomeActivity> screen = Robolectric.buildActivity(LockHomeActivity.class, new Intent(TestSupport.context(), LockHomeActivity.class)).setup();
        LockHomeActivity home = screen.get();
        // Leaving the screen ends its timeout thread; coming back starts one again.
        screen.pause();
        TestSupport.waitFor(() -> !home.timeoutThread.isAlive());
        screen.resume();
        assertTrue(home.timeoutThread.isAlive());
        assertEquals(View.VISIBLE, home.manager.views.fingerprintIcon.getVisibility());
        // A failed scan shows the not-recognized text and adds a failed row with unlock_type 2; a
        // later success finishes the screen and starts MainActivity.
        sensor.authenticationFails();
        assertTrue(TestSupport.texts(home.manager.lockView).contains(home.getString(R.string.string_data_can_not_recognize_fingerprint)));
        TestSupport.waitFor(() -> historyRows("is_successful=0 AND unlock_type=2") == 1);
        assertFalse(home.isFinishing());
        sensor.authenticationSucceeds();
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
