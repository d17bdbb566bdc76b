/*
 * Runs AppLockService under Robolectric. Before each test, two apps are installed, only BANK is
 * locked, and a PIN of 1234 is set. A test starts the service and brings an app to the front by
 * adding a usage event. front waits for the service's static currentPackage to match, and
 * lockWindow waits for exactly one added window. rows reads the UnlockHistory table, so each test
 * asserts on overlays and recorded attempts instead of sleeping. Going by what the tests expect,
 * unlock types are 0 pattern, 1 PIN, 2 fingerprint and 3 security question. The flag is 1 for
 * success and 0 for failure.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TransparentActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import app.database.UnlockHistoryDatabase;
import com.zennolix.lockapps.fingerprint.protector.applockpro.receivers.PackageChangeReceiver;

/** The lock service watches the front app and puts its lock window over locked apps. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    static final String BANK = "com.example.bank", NOTES = "com.example.notes";
    /**
     * This shadow records started services and activities and registered receivers, for the
     * assertions below.
     */
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        resetProcess();
        installApp(BANK, "Bank");
        installApp(NOTES, "Notes");
        prefs().setAppLocked(BANK, true);
        returningUser("1234");
        UnlockHistoryDatabase.getInstance(context()); // opened by the main screen before any lock
    }

    @After
    public void tearDown() {
        // The service is stopped after each test, so its watch loop does not carry over into the
        // next test.
        stopService();
    }

    /** The app comes to the front, as the watch loop reads it. */
    static void front(String pkg) {
        // The event is stamped slightly after the current time, so it is later than any event
        // added earlier in the same test.
        shadowOf(context().getSystemService(UsageStatsManager.class))
                .addEvent(pkg, System.currentTimeMillis() + 50, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // Returning only once the service has seen the package keeps the caller's next assertion
        // in step with the watch loop.
        waitFor(() -> pkg.equals(AppLockService.currentPackage));
    }

    static View lockWindow() {
        // The condition needs exactly one window, so a second overlay would not satisfy it.
        waitFor(() -> windows().size() == 1);
        return windows().get(0);
    }

    /** Unlock history rows as "type:successful". */
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // getInstance is called first so the static database field is open before the raw query.
        UnlockHistoryDatabase.getInstance(context());
        // Each row becomes a string such as "1:0", a failed attempt of type 1.
        try (Cursor c = UnlockHistoryDatabase.database.rawQuery("select unlock_type, is_successful from UnlockHistory", null)) {
            while (c.moveToNext()) rows.add(c.getInt(0) + ":" + c.getInt(1));
        }
        return rows;
    }

    @Test
    public void lockedAppInFrontGetsTheLockWindowAndAnUnlockedOneDoesNot() {
        AppLockService service = startService();
        // The service must be in the foreground, with its notification on the service's own
        // channel.
        assertEquals(AppLockService.channelId, shadowOf(service).getLastForegroundNotification().getChannelId());
        front(NOTES);
        // NOTES is not locked, so no overlay appears once the service has seen it.
        assertTrue(windows().isEmpty());
        front(BANK);
        View window = lockWindow();
        assertTrue(texts(window).contains("Bank"));
        assertEquals(View.VISIBLE, window.findViewById(R.id.ll_pin).getVisibility());
        ImageView background = window.findViewById(R.id.iv_background);
        // The background image is set some time after the window appears, so the test waits for
        // it.
        waitFor(() -> background.getDrawable() != null); // themed
        service.onStartCommand(null, 0, 2); // started again (at boot, then by the app): one overlay, one receiver
        // After the second start, exactly one PackageChangeReceiver may be registered.
        assertEquals(1, app.getRegisteredReceivers().stream().filter(r -> r.broadcastReceiver instanceof PackageChangeReceiver).count());
        front(NOTES);
        // Bringing an unlocked app to the front removes the overlay.
        waitFor(() -> windows().isEmpty());
    }

    @Test
    public void rightPatternUnlocks() {
        // The stored pattern lists dot indices 0, 1, 2, 5 on a 3x3 grid numbered row by row.
        prefs().putString("unlock_pass", "0125");
        prefs().putBoolean("is_using_pattern_lock", true);
        startService();
        front(BANK);
        View pattern = lockWindow().findViewById(R.id.plv_pattern);
        // At 300x300 each cell is 100px wide, so dot d is centred at ((d%3+0.5)*100,
        // (d/3+0.5)*100). Dot 5 gives (250,150).
        int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        pattern.measure(size, size);
        pattern.layout(0, 0, 300, 300);
        for (int i = 0; i <= 4; i++) {
            // Action codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. The sequence
            // runs down on 0, moves through 1, 2 and 5, and lifts on 5; repeating the last dot
            // puts the UP on it.
            int dot = "01255".charAt(i) - '0', action = i == 0 ? 0 : i == 4 ? 1 : 2; // down, move, up
            pattern.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (dot % 3 + 0.5f) * 100, (dot / 3 + 0.5f) * 100, 0));
        }
        // A correct pattern closes the overlay and logs a successful type 0 row. The app's unlock
        // time is then stored.
        waitFor(() -> windows().isEmpty() && rows().contains("0:1"));
        assertTrue(prefs().getUnlockTime(BANK) > 0);
    }

    @Test
    public void relockTimeKeepsTheAppOpenUntilItPasses() {
        // The relock time is 60 seconds, and BANK was unlocked just now, so it is still inside the
        // window.
        prefs().preferences.edit().putLong("relock_time", 60_000).apply();
        prefs().setUnlockTime(BANK, System.currentTimeMillis());
        startService();
        front(BANK);
        assertTrue(windows().isEmpty());
        front(NOTES);
        // Back-dating the unlock by 61 seconds puts it just past the 60-second relock time, so the
        // lock returns.
        prefs().setUnlockTime(BANK, System.currentTimeMillis() - 61_000);
        front(BANK);
        lockWindow();
    }

    @Test
    public void wrongPinsFailAndTheSecurityQuestionUnlocks() {
        prefs().putString("securityQuestion", "Your first pet?");
        prefs().putString("securityAnswer", "Rex");
        startService();
        front(BANK);
        View window = lockWindow(), panel = window.findViewById(R.id.ll_security_question);
        // Three wrong PINs are entered through the PIN pad.
        for (int i = 0; i < 3; i++) enterPin((ViewGroup) window.findViewById(R.id.plv_pin), "0000");
        // A failed type 1 row and the wrong-password text must both appear. After that, the
        // security question panel is expected.
        waitFor(() -> rows().contains("1:0") && texts(window).contains(context().getString(R.string.text_wrong_pass)));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(texts(panel).contains("Your first pet?"));
        EditText answer = window.findViewById(R.id.et_answer);
        // The wrong answer is given first, so the history must hold a failed type 3 row as well as
        // the successful one.
        for (String text : new String[] {"Cat", "Rex"}) {
            answer.setText(text);
            window.findViewById(R.id.tv_confirm).performClick();
        }
        waitFor(() -> windows().isEmpty() && rows().contains("3:0") && rows().contains("3:1"));
    }

    @Test
    public void fingerprintUnlocksTheLockWindow() {
        prefs().putBoolean("is_fingerprint_enabled", true);
        ShadowFingerprintManager fingerprints = Shadow.extract(context().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // One default fingerprint is enough for the sensor to count as enrolled.
        fingerprints.setDefaultFingerprints(1);
        startService();
        front(BANK);
        View window = lockWindow();
        window.findViewById(R.id.iv_fingerprint).performClick();
        waitFor(() -> true);
        Intent started = app.getNextStartedActivity();
        // Tapping the icon starts TransparentActivity. It is then built from that same intent.
        assertEquals(TransparentActivity.class.getName(), started.getComponent().getClassName());
        TransparentActivity transparent = Robolectric.buildActivity(TransparentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the tap's message has gone
        // A failed match shows the cannot-recognize message on the overlay.
        fingerprints.authenticationFails();
        TextView message = window.findViewById(R.id.tv_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(context().getString(R.string.string_data_can_not_recognize_fingerprint), message.getText().toString());
        fingerprints.authenticationSucceeds();
        // Fingerprint attempts log both a failed and a successful type 2 row. Success closes the
        // overlay and finishes the transparent activity.
        waitFor(() -> windows().isEmpty() && rows().contains("2:0") && rows().contains("2:1"));
        assertTrue(transparent.isFinishing());
    }

    @Test
    public void bootStartsTheServiceOnlyWithBothPermissions() {
        ShadowAppOpsManager ops = shadowOf(context().getSystemService(AppOpsManager.class));
        // Usage access is allowed but the overlay mode is left at default, so a boot broadcast
        // must not start the service.
        ops.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context().getPackageName(), AppOpsManager.MODE_DEFAULT);
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context().getPackageName(), AppOpsManager.MODE_ALLOWED);
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor(() -> true);
        assertNull(app.getNextStartedService());
        // Once overlay drawing is allowed, the same broadcast starts AppLockService.
        ShadowSettings.setCanDrawOverlays(true);
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor(() -> true);
        assertEquals(AppLockService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }
}
