/*
 * Robolectric tests of the add-app screen. Each test starts from a reset process with pass "1234"
 * saved and three installed apps, opens the screen and waits until its loading view is gone. The
 * tests check list order, search filtering and clearing, locking in both the preferences and the
 * AppInfo table, refresh after installs and removals, and the RESULT_OK given when the screen
 * closes.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.AddAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.database.AppListDatabase;
import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class AddAppTest {
    @Before
    public void setUp() {
        // Resets the process before the apps are installed, so no lock state or rows carry over
        // from another test.
        resetProcess();
        returningUser("1234");
        installApp("com.example.zeta", "Zeta");
        installApp("com.example.alpha", "alpha");
        installApp("com.example.beta", "Beta");
    }

    static AddAppActivity open() {
        AddAppActivity activity = Robolectric.buildActivity(AddAppActivity.class).setup().get();
        // The list fills after setup returns, so reading it before the loading view hides could
        // find it empty.
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    static String names(AddAppActivity activity) {
        StringBuilder names = new StringBuilder();
        for (AppInfo app : activity.appListAdapter.filteredApps) {
            // Each name is followed by a comma, so "alpha,Beta," is two apps and an empty list
            // gives "".
            names.append(app.name).append(',');
        }
        return names.toString();
    }

    static void search(AddAppActivity activity, String text, String expected) {
        activity.searchEditText.setText(text);
        // Filtering does not finish before setText returns, so the helper waits for the expected
        // names.
        waitFor(() -> names(activity).equals(expected));
    }

    @Test
    public void listShowsInstalledAppsLockedFirst() {
        prefs().setAppLocked("com.example.zeta", true);
        AddAppActivity activity = open();
        // The locked Zeta comes first. Then alpha precedes Beta although 'B' sorts before 'a' in
        // plain string order, so the sort ignores case.
        assertEquals("Zeta,alpha,Beta,", names(activity));
        String rows = texts(activity.appRecyclerView);
        // A locked row shows the locked status text right after its name.
        assertTrue(rows, rows.startsWith("Zeta\n" + activity.getString(R.string.string_data_status_app_locked) + "\nalpha\n"));
        // Opening the screen stores all three installed apps.
        assertEquals(3, AppListDatabase.getInstance(context()).getAllAppInfo().size());
    }

    @Test
    public void searchNarrowsAndShowsNoResults() {
        AddAppActivity activity = open();
        assertEquals(View.INVISIBLE, activity.clearTextButton.getVisibility());
        // " ET" matches Beta and Zeta but not alpha, so the space is trimmed and case is ignored;
        // the results keep name order.
        search(activity, " ET", "Beta,Zeta,");
        assertEquals(View.VISIBLE, activity.clearTextButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.noResultsLayout.getVisibility());
        // No match leaves the list empty and shows the no-results layout.
        search(activity, "mail", "");
        assertEquals(View.VISIBLE, activity.noResultsLayout.getVisibility());
        activity.clearTextButton.performClick();
        // With nothing locked in this test, clearing brings back the full list in name order.
        waitFor(() -> names(activity).equals("alpha,Beta,Zeta,"));
        assertEquals("", activity.searchEditText.getText().toString());
        assertEquals(View.INVISIBLE, activity.clearTextButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.noResultsLayout.getVisibility());
    }

    @Test
    public void toggleLocksAndUnlocksInDatabase() {
        AddAppActivity activity = open();
        // Child 1 is Beta, since the rows are alpha, Beta, Zeta when nothing is locked.
        View row = activity.appRecyclerView.getChildAt(1);
        row.findViewById(R.id.sc_select_app).performClick();
        AppInfo stored = AppListDatabase.getInstance(context()).getAppInfoByPackage("com.example.beta");
        assertTrue(stored.locked && prefs().isAppLocked("com.example.beta"));
        assertTrue(stored.lockTime > 0);
        // is_selected is the column that holds the locked flag.
        assertEquals(1, AppListDatabase.database.compileStatement("select is_selected from AppInfo where package_name = 'com.example.beta'").simpleQueryForLong());
        // Clicking the whole row toggles the same lock back off.
        row.findViewById(R.id.cl_app).performClick();
        assertFalse(prefs().isAppLocked("com.example.beta"));
        assertEquals(0, AppListDatabase.database.compileStatement("select is_selected from AppInfo where package_name = 'com.example.beta'").simpleQueryForLong());
    }

    @Test
    public void refreshPicksUpNewAppAndDropsRemoved() {
        AddAppActivity activity = open();
        installApp("com.example.gamma", "Gamma");
        // The package is removed only from the package manager; the refresh must drop its row from
        // the database too.
        shadowOf(context().getPackageManager()).deletePackage("com.example.zeta");
        activity.refreshButton.performClick();
        waitFor(() -> names(activity).equals("alpha,Beta,Gamma,"));
        assertNull(AppListDatabase.getInstance(context()).getAppInfoByPackage("com.example.zeta"));
    }

    @Test
    public void finishAndBackGiveResultOk() {
        AddAppActivity activity = open();
        activity.finishButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        AddAppActivity back = open();
        back.backButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());

        AddAppActivity typed = open();
        search(typed, "al", "alpha,");
        // With search text present, the first back clears the text and keeps the screen open; the
        // second back finishes with RESULT_OK.
        typed.onBackPressed();
        assertFalse(typed.isFinishing());
        assertEquals("", typed.searchEditText.getText().toString());
        typed.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(typed).getResultCode());
        assertTrue(typed.isFinishing());
    }
}
