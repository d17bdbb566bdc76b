/*
 * Exercises MainActivity: the pager of locked-app tiles with its add tile, the bottom sheet behind
 * a tile, and the reloads that follow when AddAppActivity or UnlockHistoryActivity return. It also
 * walks a whole first run from the language screen through pass, security question and permissions
 * until AppLockService starts. The helpers seed state the way the app keeps it: lockedApp writes
 * both the app list database and the lock preference, and permissions sets the two app ops and the
 * overlay flag together. Activities started for result are not run by Robolectric, so tests build
 * them by hand or feed results back with receiveResult. Where MainActivity acts on resume, they
 * then pause and resume it.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.*;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.database.AppListDatabase;
import app.database.UnlockHistoryDatabase;
import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void setUp() {
        resetProcess();
    }

    /**
     * Installs the package and records the same lock state in two places, the AppListDatabase row
     * and the preference, so screens that read either one agree.
     */
    static void lockedApp(String pkg, String label, boolean locked) {
        installApp(pkg, label);
        AppInfo app = new AppInfo();
        app.packageName = pkg;
        app.name = label;
        app.sortKey = label;
        app.locked = locked;
        AppListDatabase.getInstance(context()).insertAppInfo(app);
        prefs().setAppLocked(pkg, locked);
    }

    /** Usage access and drawing over apps (Robolectric grants both by default). */
    static void permissions(boolean granted) {
        // Both ops get the same mode, so the app sees both permissions granted or both withheld.
        int mode = granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED;
        for (String op : new String[]{AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW}) {
            shadowOf(context().getSystemService(AppOpsManager.class)).setMode(op, Process.myUid(), context().getPackageName(), mode);
        }
        // Overlay permission is also read through Settings.canDrawOverlays, so the shadow flag is
        // set alongside the app op.
        ShadowSettings.setCanDrawOverlays(granted);
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void pagesShowLockedAppsAndAddTile() {
        returningUser("1234");
        lockedApp("com.example.mail", "Mail", true);
        lockedApp("com.example.chat", "Chat", false);
        MainActivity main = startMain();
        // Tiles load after setup returns, so the test waits for the label before reading the
        // pager.
        waitFor(() -> texts(main.appPager).contains("Mail"));
        String shown = texts(main.appPager);
        assertFalse(shown, shown.contains("Chat"));
        assertTrue(shown, shown.contains(main.getString(R.string.text_add)));
        // The adapter reports a single item while the pager shows both the Mail tile and the add
        // tile; Chat is installed but not locked, so it gets no tile.
        assertEquals(1, main.appAdapter.getItemCount());
    }

    @Test
    public void unlockFromBottomSheet() {
        returningUser("1234");
        lockedApp("com.example.mail", "Mail", true);
        MainActivity main = startMain();
        waitFor(() -> texts(main.appPager).contains("Mail"));
        // The first cl_app view is Mail's tile. The same view is clicked three times, and each
        // click opens a new bottom sheet, read through getLatestDialog.
        View tile = main.appPager.findViewById(R.id.cl_app);
        tile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close_bottom_sheet).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_app).performClick();
        // Open app launches the locked app itself, identified by its package.
        assertEquals("com.example.mail", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        tile.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_unlock).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(prefs().isAppLocked("com.example.mail"));
        // The toast text is the string resource with @@@ replaced by the app label.
        assertEquals(main.getString(R.string.string_data_has_been_unlocked).replace("@@@", "Mail"), ShadowToast.getTextOfLatestToast());
        // Mail leaves the pager only after its reload, hence the wait.
        waitFor(() -> !texts(main.appPager).contains("Mail"));
    }

    @Test
    public void addAppResultReloads() {
        returningUser("1234");
        lockedApp("com.example.chat", "Chat", false);
        MainActivity main = startMain();
        waitFor(() -> texts(main.appPager).contains(main.getString(R.string.text_add)));
        // With no locked apps, the only cl_app tile is the add tile.
        main.appPager.findViewById(R.id.cl_app).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddAppActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the preference is changed before RESULT_OK is delivered; the reload that follows
        // shows Chat.
        prefs().setAppLocked("com.example.chat", true);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> texts(main.appPager).contains("Chat"));
    }

    @Test
    public void recentUnlocksAndEmptyView() {
        returningUser("1234");
        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.mail");
        row.put("is_successful", 1);
        row.put("time", System.currentTimeMillis());
        row.put("date", 20240305);
        row.put("unlock_type", 1);
        UnlockHistoryDatabase.getInstance(context());
        UnlockHistoryDatabase.database.insert("UnlockHistory", null, row);
        MainActivity main = startMain();
        // The table holds just this one row, so an adapter count of one is that row.
        waitFor(() -> main.unlockHistoryAdapter.getItemCount() == 1);
        assertEquals(View.GONE, main.emptyListLayout.getVisibility());
        main.findViewById(R.id.tv_see_all).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UnlockHistoryActivity.class.getName(), started.intent.getComponent().getClassName());
        // Result 102, which UnlockHistoryActivity returns after a delete, clears the recent list
        // at once, without waiting on the table.
        shadowOf(main).receiveResult(started.intent, 102, null);
        assertEquals(0, main.unlockHistoryAdapter.getItemCount());
        assertEquals(View.VISIBLE, main.emptyListLayout.getVisibility());
    }

    /** A first run: language, pass, security question, permissions, main screen; the service starts. */
    @Test
    public void firstRunFromLanguageToMainScreen() {
        // Permissions start withheld, so the permission screen is reached and its first next is
        // refused with a toast.
        permissions(false);
        SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        // Next with the default choice, English, starts MainActivity, which is built from that
        // intent.
        language.findViewById(R.id.iv_next).performClick();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(language).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        // With no pass stored, MainActivity starts SetPassActivity for result.
        ShadowActivity.IntentForResult toPass = shadowOf(main).getNextStartedActivityForResult();
        SetPassActivity pass = Robolectric.buildActivity(SetPassActivity.class, toPass.intent).setup().get();
        // Switch from pattern to PIN, then enter the same PIN twice; the second entry finishes the
        // activity with its result.
        pass.findViewById(R.id.tv_change_lock_type).performClick();
        enterPin(pass.findViewById(R.id.plv_pin), "1234");
        pass.findViewById(R.id.tv_next).performClick();
        enterPin(pass.findViewById(R.id.plv_pin), "1234");
        // The pass screen's own result code and intent are handed back by hand, since Robolectric
        // does not route them to MainActivity.
        shadowOf(main).receiveResult(toPass.intent, shadowOf(pass).getResultCode(), shadowOf(pass).getResultIntent());
        // After pause and resume, MainActivity acts on the new pass and shows the security
        // question dialog.
        controller.pause().resume();
        Dialog question = ShadowDialog.getLatestDialog();
        ((EditText) question.findViewById(R.id.et_answer)).setText("Paris");
        question.findViewById(R.id.tv_save).performClick();
        assertEquals("Paris", prefs().getString("securityAnswer"));

        // Once the answer is saved, MainActivity has started the permission screen for result.
        ShadowActivity.IntentForResult toPermission = shadowOf(main).getNextStartedActivityForResult();
        RequestPermissionActivity request = Robolectric.buildActivity(RequestPermissionActivity.class, toPermission.intent).setup().get();
        request.findViewById(R.id.bt_next).performClick();
        assertEquals(context().getString(R.string.text_permission_needed), ShadowToast.getTextOfLatestToast());
        // Tapping the overlay grant opens InstructionActivity; the test then grants both
        // permissions itself.
        request.findViewById(R.id.tv_grant_overlay).performClick();
        assertEquals(InstructionActivity.class.getName(), shadowOf(request).getNextStartedActivity().getComponent().getClassName());
        permissions(true);
        request.findViewById(R.id.bt_next).performClick();
        // No service start has been requested up to this point, either by the permission screen or
        // earlier.
        assertNull(shadowOf((Application) context()).getNextStartedService());
        shadowOf(main).receiveResult(toPermission.intent, shadowOf(request).getResultCode(), null);
        // After the permission result and a resume, AppLockService has been started and the pager
        // shows the add tile.
        controller.pause().resume();
        assertEquals(AppLockService.class.getName(), shadowOf((Application) context()).getNextStartedService().getComponent().getClassName());
        waitFor(() -> texts(main.appPager).contains(main.getString(R.string.text_add)));
    }
}
