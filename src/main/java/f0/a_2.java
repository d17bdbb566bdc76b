package f0;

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
public final class a_2 implements Runnable {
    public final ThemeActivity activity;
    public final String imagePath;
    public final Handler handler;
    public final int kind;

    public a_2(ThemeActivity activity, String imagePath, Handler handler, int kind) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LockThemeDatabase.getInstance(activity);
        LockTheme theme = null;
        Cursor cursor = LockThemeDatabase.database.rawQuery("select * from LockTheme where url = ? order by id desc limit 1", new String[]{imagePath});
        if (cursor.moveToNext()) {
            theme = new LockTheme();
            theme.id = cursor.getInt(0);
            theme.backgroundName = cursor.getString(1);
            theme.backgroundPath = cursor.getString(2);
            theme.buttonName = cursor.getString(3);
            theme.category = "user";
        }
        cursor.close();
        if (theme != null) {
            handler.post(new DispatchRunnable(activity, theme, 19));
        }
    }
}
