/*
 * Holds one shared helper and one static read-write connection for the lock-theme database,
 * copying the bundled lock_theme.db asset on first use when no file exists yet. After a failed
 * copy the partial file is deleted, so the next first call copies it again. getLockTheme reads one
 * theme row by id through the static connection, which getInstance reopens if it has been closed.
 * The type of the returned theme is set from whether the stored background name is null.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import model.LockTheme;

public class LockThemeDatabase extends SQLiteOpenHelper {

	public Context context;
	public static LockThemeDatabase instance;
	public static SQLiteDatabase database;

	public LockThemeDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static LockThemeDatabase getInstance(Context context) {
		// Only the first call builds the helper, so the context passed on that call is the one
		// later queries use.
		if (instance == null) {
			LockThemeDatabase helper = new LockThemeDatabase(context, "lock_theme.db", null, 1);
			helper.context = context;
			boolean isExist = false;
			try {
				File f = new File(context.getDatabasePath("lock_theme.db").getPath());
				isExist = f.exists();
			} catch (SQLiteException e) {
				isExist = false;
			}

			if (!isExist) {

				// Opening through the helper first creates the databases directory that the byte
				// copy writes into.
				helper.getReadableDatabase();
				// Path to the just created empty db
				String outFileName = helper.context.getDatabasePath("lock_theme.db").getPath();
				// Both streams are closed however the copy ends.
				try (InputStream myInput = helper.context.getAssets().open("lock_theme.db");
					// Open the empty db as the output stream
					OutputStream myOutput = new FileOutputStream(outFileName)) {

					// transfer bytes from the inputfile to the outputfile
					byte[] buffer = new byte[1024];
					int length;
					// read returns -1 at the end of the stream. For example, a 3000-byte asset is
					// written as 1024, 1024 and then 952 bytes.
					while ((length = myInput.read(buffer)) > 0) {
						myOutput.write(buffer, 0, length);
					}

					// Close the streams
					myOutput.flush();
					myOutput.close();
					myInput.close();

				} catch (IOException e) {
					// A failed copy leaves no file behind, so the next start copies again.
					new File(outFileName).delete();
				}

			}
			instance = helper;
		}

		// This runs on every call and reopens the static connection if it was closed since the
		// last call.
		if (database != null) {
			if (!database.isOpen()) {
				database = SQLiteDatabase.openDatabase(instance.context.getDatabasePath("lock_theme.db").getPath(), null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
			}
		} else {
			database = SQLiteDatabase.openDatabase(instance.context.getDatabasePath("lock_theme.db").getPath(), null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
		}

		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Version changes leave the existing file as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {
		super.onConfigure(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// With write-ahead logging off, all data lives in the main file that the asset copy
		// replaces.
		db.disableWriteAheadLogging();
		super.onOpen(db);
	}

	/**
	 * The id is joined into the SQL as an integer, so no quoting is needed. The result is null
	 * when no row matches or the query fails. If several rows match, the last one read wins.
	 */
	public LockTheme getLockTheme(int id) {
		Cursor c = null;
		LockTheme theme = null;
		
		try {
			c = this.getInstance(context).database.rawQuery("select * from LockTheme where id = " + id, null);
			while (c.moveToNext()) {
				try {
					theme = new LockTheme();
					theme.id = c.getInt(0);
					theme.backgroundName = c.getString(1);
					theme.backgroundPath = c.getString(2);
					theme.buttonName = c.getString(3);
					c.getString(4);
					// A null background name marks the theme as "user"; any other value, including
					// an empty string, gives "deprecated".
					if (theme.backgroundName == null) {
						theme.type = "user";
					} else {
						theme.type = "deprecated";
					}
				} catch (Exception e) {
					e.getMessage();
					// If reading a row fails, the partly filled theme is returned at once, and the
					// finally block still closes the cursor.
					return theme;
				}
			}
		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return theme;
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
		try {
			LockThemeDatabase.database.close();
			LockThemeDatabase.instance.close();
		} catch (Exception e) {
		}
	}
}
