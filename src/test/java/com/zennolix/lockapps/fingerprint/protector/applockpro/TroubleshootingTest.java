/*
 * Checks the troubleshooting screen: each permission row shows a dialog with an animated demo
 * switch, and its OK button starts the matching settings intent with the request code the test
 * expects. Delays are simulated by advancing the main looper's clock, so the switch's timed flips
 * happen without real waiting. The auto-start row is shown only when the package manager can
 * resolve the first intent in AutoStartPermissionHelper.AUTO_START_INTENTS. The instruction video
 * screen and the instruction walkthrough are checked the same way, through the intents they start
 * and their finish.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.InstructionActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.InstructionVideoActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TroubleshootingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.AutoStartPermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class TroubleshootingTest {
    @Before
    public void setUp() {
        TestSupport.resetProcess();
        TestSupport.returningUser("1234");
    }

    /**
     * Each call builds a new activity, so one built after a package-manager change sees that
     * change.
     */
    private static TroubleshootingActivity open() {
        return Robolectric.buildActivity(TroubleshootingActivity.class).setup().get();
    }

    /** Taps a row and returns the permission dialog it shows. */
    private static Dialog tapRow(TroubleshootingActivity screen, int row) {
        screen.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the tap showed no dialog, and does not return a closed one.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void idle(int seconds) {
        // Advances the paused main looper by that much simulated time and runs the posts that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void usageAccessAndOverlayRowsOpenTheirSettings() {
        TroubleshootingActivity screen = open();
        // Each row id is paired with the request code its settings intent must carry.
        int[][] rows = {{R.id.tv_open_usage_access_setting, 827}, {R.id.tv_open_system_overlay_setting, 823}};
        String[] actions = {Settings.ACTION_USAGE_ACCESS_SETTINGS, Settings.ACTION_MANAGE_OVERLAY_PERMISSION};
        for (int i = 0; i < 2; i++) {
            Dialog dialog = tapRow(screen, rows[i][0]);
            CompoundButton demo = dialog.findViewById(R.id.switch_auto_start);
            boolean before = demo.isChecked();
            idle(1);
            // After one simulated second the demo switch has flipped once.
            assertEquals(!before, demo.isChecked());
            dialog.findViewById(R.id.tv_ok).performClick();
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(actions[i], started.intent.getAction());
            assertEquals(rows[i][1], started.requestCode);
            // OK starts the settings screen and also closes the dialog.
            assertFalse(dialog.isShowing());
        }
        // Cancel closes the dialog and stops its demo switch.
        Dialog dialog = tapRow(screen, R.id.tv_open_usage_access_setting);
        CompoundButton demo = dialog.findViewById(R.id.switch_auto_start);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        boolean stopped = demo.isChecked();
        idle(3);
        // The value at cancel holds through three more seconds, so the demo's timed flips have
        // stopped.
        assertEquals(stopped, demo.isChecked());
    }

    @Test
    public void batteryRowAsksForTheExemption() {
        TroubleshootingActivity screen = open();
        screen.findViewById(R.id.tv_open_run_in_background_setting).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Action, data and request code are joined into one string, so a failure shows all three
        // at once.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS + " package:" + screen.getPackageName() + " 826",
                started.intent.getAction() + " " + started.intent.getDataString() + " " + started.requestCode);
    }

    @Test
    public void autoStartRowShowsOnlyWithAVendorScreen() {
        // No activity resolves the vendor intents yet, so the row stays hidden.
        assertEquals(View.GONE, open().findViewById(R.id.ll_auto_start).getVisibility());

        Intent vendor = AutoStartPermissionHelper.AUTO_START_INTENTS[0];
        // Registering the first vendor component lets the package manager resolve it, which makes
        // the next screen show the row.
        shadowOf(TestSupport.context().getPackageManager()).addActivityIfNotPresent(vendor.getComponent());
        TroubleshootingActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_auto_start).getVisibility());
        tapRow(screen, R.id.tv_open_auto_start_setting).findViewById(R.id.tv_ok).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(vendor.getComponent(), started.intent.getComponent());
        assertEquals(824, started.requestCode);
    }

    @Test
    public void instructionVideoLinkStartsItsViewIntent() {
        TroubleshootingActivity screen = open();
        tapRow(screen, R.id.tv_open_usage_access_setting).findViewById(R.id.tv_instruction).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstructionVideoActivity.class.getName(), video.getComponent().getClassName());
        InstructionVideoActivity guide = Robolectric.buildActivity(InstructionVideoActivity.class, video).setup().get();
        guide.findViewById(R.id.tv_open_samsung).performClick();
        Intent link = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link's data is the string resource itself.
        assertEquals(guide.getString(R.string.string_data_samsung_phone), link.getDataString());
        guide.findViewById(R.id.iv_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void instructionDemoSwitchMovesUntilNext() {
        InstructionActivity instruction = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        CompoundButton demo = instruction.findViewById(R.id.switch_permission);
        idle(1);
        // The switch turns on after one second and off again after the next.
        assertTrue(demo.isChecked());
        idle(1);
        assertFalse(demo.isChecked());
        instruction.findViewById(R.id.bt_next).performClick();
        assertTrue(instruction.isFinishing());
    }
}
