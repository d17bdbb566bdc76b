/*
 * Looks up the newest LockTheme row whose url is the picture path, marks it as a user theme and
 * posts it to the handler as dispatch kind 19. The query runs on the calling thread; only the
 * hand-off goes through the handler. If no row matches, nothing is posted.
 */
package app.task;

import android.database.Cursor;
import android.os.Handler;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;

import app.database.LockThemeDatabase;
import app.task.DispatchRunnable;
import model.LockTheme;

/**
 * Kind 12, on a worker thread: reads the user theme saved for a cropped picture and opens its
 * preview on the main thread.
 */
public final class UserThemePreviewTask implements Runnable {
    public final ThemeActivity activity;
    public final String imagePath;
    public final Handler handler;
    public final int kind;

    public UserThemePreviewTask(ThemeActivity activity, String imagePath, Handler handler, int kind) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Called for its effect: the static database must be opened before the raw query below
        // uses it.
        LockThemeDatabase.getInstance(activity);
        // With several rows for one path, order by id desc limit 1 picks the most recently added.
        Cursor cursor = LockThemeDatabase.database.rawQuery("select id from LockTheme where url = ? order by id desc limit 1", new String[]{imagePath});
        // An empty cursor gives null, and the check below then skips the post.
        LockTheme theme = cursor.moveToNext() ? LockThemeDatabase.getInstance(activity).getLockTheme(cursor.getInt(0)) : null;
        cursor.close();
        if (theme != null) {
            theme.category = "user";
            handler.post(new DispatchRunnable(activity, theme, 19));
        }
    }
}
