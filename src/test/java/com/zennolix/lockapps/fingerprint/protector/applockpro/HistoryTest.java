/*
 * Drives UnlockHistoryActivity against rows inserted straight into the UnlockHistory table, then
 * reads what the activity's adapter and RecyclerView show. setUp resets the process, seeds a PIN
 * user with one installed app, and records local midnight so rows can be placed just before or
 * after the day boundary. Each test writes its rows first and then opens the screen. open blocks
 * until the adapter holds the expected count, headers included, because loading finishes after
 * setup returns. The delete test also reopens the screen to check that the table emptied.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.UnlockHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.ThemeDialogHolder;
import app.database.UnlockHistoryDatabase;
import model.HistoryItem;

/** The unlock history screen over rows as the lock screen writes them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Local midnight of the current day in the default time zone; rows at or after it fall under
     * the Today header, and rows an hour or two before it fall under Yesterday.
     */
    private long today;
    private UnlockHistoryActivity history;

    @Before
    public void setUp() {
        TestSupport.resetProcess();
        TestSupport.returningUser("1234");
        TestSupport.installApp("com.example.mail", "Mail");
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        today = midnight.getTimeInMillis();
    }

    // As UnlockHistoryWriter inserts it.
    private static void addRow(boolean success, long time, int unlockType) {
        ContentValues values = new ContentValues();
        values.put("package_name", "com.example.mail");
        values.put("is_successful", success ? 1 : 0);
        values.put("time", time);
        // The date column holds the same millisecond time as an eight-digit integer, year then
        // month then day, formatted in the default time zone so it agrees with the midnight
        // computed in setUp.
        values.put("date", Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(time)));
        values.put("unlock_type", unlockType);
        // The returned instance is unused; the call is made before the static database field is
        // read on the next line.
        UnlockHistoryDatabase.getInstance(TestSupport.context());
        UnlockHistoryDatabase.database.insert("UnlockHistory", null, values);
    }

    private static long rowCount() {
        return DatabaseUtils.queryNumEntries(UnlockHistoryDatabase.database, "UnlockHistory");
    }

    /**
     * Unchecked cast of the adapter's item list; headers and unlock rows share this list, so its
     * size counts both.
     */
    private List<HistoryItem> items() {
        return (List<HistoryItem>) history.historyAdapter.items;
    }

    private void open(int expectedItems) {
        history = Robolectric.buildActivity(UnlockHistoryActivity.class).setup().get();
        // Rows load after setup returns, so the test waits until the list reaches the expected
        // size, headers included.
        waitFor(() -> items().size() == expectedItems);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    /**
     * findViewByPosition gives null for a position that is not laid out, so callers ask only for
     * rows that fit on screen.
     */
    private View row(int position, int id) {
        return history.historyList.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    @Test
    public void twoDaysShowTwoHeadersAndTheirIcons() {
        addRow(true, today + 2000, 0);
        addRow(false, today + 1000, 1);
        addRow(true, today - 3_600_000, 2);
        addRow(false, today - 7_200_000, 3);
        // Four rows over two days give six items: the Today header, the rows at +2000 and +1000
        // newest first, the Yesterday header, then the rows one and two hours before midnight.
        open(6);
        assertFalse(ThemeDialogHolder.progressDialog.isShowing());
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
        assertEquals("Today", rowText(0, R.id.tv_date));
        assertEquals("Mail", rowText(1, R.id.tv_app_name));
        assertEquals("Unlocked", rowText(1, R.id.tv_is_successful));
        assertEquals("Failed attempt", rowText(2, R.id.tv_is_successful));
        assertEquals("Yesterday", rowText(3, R.id.tv_date));
        // Indexed by list position, with 0 at the header positions 0 and 3. Positions 1, 2, 4 and
        // 5 hold unlock_type 0, 1, 2 and 3, so the checks map those types to the pattern, PIN,
        // fingerprint and security-question icons in that order.
        int[] icons = {0, R.drawable.patternlock_icons, R.drawable.pinlock_icons, 0, R.drawable.fingerprint_icon, R.drawable.sequrityquetion_icons};
        for (int i : new int[] {1, 2, 4, 5}) {
            assertEquals(icons[i], shadowOf(((ImageView) row(i, R.id.iv_lock_type)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() {
        for (int i = 1; i <= 60; i++) {
            addRow(true, today + i, 1);
        }
        // All sixty rows fall on today. The first page shows fifty of them under one header,
        // giving 51 items, and position 1 is the newest, today + 60.
        open(51);
        assertEquals(today + 60, items().get(1).time);
        // Scrolling far past the end reaches the last item, which triggers loading of page two.
        history.historyList.scrollBy(0, 100_000);
        // Page two continues the same day: its rows follow without another header.
        waitFor(() -> items().size() == 61);
        for (int i = 1; i < 61; i++) {
            // Item i holds time today + 61 - i, so position 1 is +60 and position 60 is +1; the
            // two pages join in descending order with no gap or repeat.
            assertEquals(61 - i, items().get(i).time - today);
        }
    }

    @Test
    public void deleteEmptiesTheListAndReturns102() {
        addRow(true, today + 1000, 0);
        open(2);
        history.findViewById(R.id.iv_delete).performClick();
        // tv_open_app is the confirming button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_app).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, history.historyAdapter.getItemCount());
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
        // The result code and the emptied adapter are in place at once, while the table delete
        // finishes later, hence the wait on the row count below.
        assertEquals(102, shadowOf(history).getResultCode());
        waitFor(() -> rowCount() == 0);

        // Reopening over the emptied table shows the empty layout with no items.
        open(0);
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
    }

    @Test
    public void cancelKeepsTheRows() {
        addRow(true, today + 1000, 0);
        open(2);
        history.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Cancel leaves both the header and the row on screen, and the single table row stays in
        // place.
        assertEquals(2, history.historyAdapter.getItemCount());
        assertEquals(1, rowCount());
    }
}
