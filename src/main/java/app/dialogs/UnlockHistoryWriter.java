/*
 * As a Runnable, writes one unlock attempt into the UnlockHistory table, recording the overlay's
 * locked package, success flag, time in milliseconds, day and unlock type.
 */
package app.dialogs;

import android.content.ContentValues;

import app.database.UnlockHistoryDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class UnlockHistoryWriter implements Runnable {
    public final LockOverlay lockState;
    public final boolean successful;
    public final long time;
    public final int unlockType;

    /**
     * Values are captured at construction, so the row describes the attempt even when run later.
     */
    public UnlockHistoryWriter(LockOverlay lockState, boolean successful, long time, int unlockType) {
        this.lockState = lockState;
        this.successful = successful;
        this.time = time;
        this.unlockType = unlockType;
    }

    @Override
    public final void run() {
        // Success is stored as 1 or 0.
        int successFlag = this.successful ? 1 : 0;
        int type = this.unlockType;
        LockOverlay lockOverlay = this.lockState;
        String packageName = lockOverlay.lockedPackage;
        int mode = AppUtils.mode;
        Calendar instance = Calendar.getInstance();
        long unlockTime = this.time;
        instance.setTimeInMillis(unlockTime);
        // The attempt time is formatted as yyyyMMdd in the default time zone and parsed into an
        // eight-digit int, so days sort and compare numerically.
        int parseInt = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(instance.getTime()));
        UnlockHistoryDatabase historyDatabase = UnlockHistoryDatabase.getInstance(lockOverlay.context);
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("package_name", packageName);
            contentValues.put("is_successful", Integer.valueOf(successFlag));
            contentValues.put("time", Long.valueOf(unlockTime));
            contentValues.put("date", Integer.valueOf(parseInt));
            contentValues.put("unlock_type", Integer.valueOf(type));
            UnlockHistoryDatabase.getInstance(historyDatabase.context);
            // Inserts through the static database field; exceptions from building or inserting the
            // row are swallowed, so a failed write leaves no row and raises no error.
            UnlockHistoryDatabase.database.insert("UnlockHistory", (String) null, contentValues);
        } catch (Exception unused) {
        }
    }
}
