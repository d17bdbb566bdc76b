/*
 * Holds one shared helper and one static read-write connection for the unlock-history database. On
 * first use the file is copied from the bundled unlock_history.db asset when it does not exist
 * yet. Later calls to getInstance only reopen the static connection if it has been closed.
 * cursorToUnlockHistory turns a positioned cursor row into a HistoryItem, and callers supply their
 * own queries through the static database field.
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

import model.HistoryItem;

public class UnlockHistoryDatabase extends SQLiteOpenHelper {

	public Context context;
	public static SQLiteDatabase database;
	public static UnlockHistoryDatabase instance;

	public UnlockHistoryDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static UnlockHistoryDatabase getInstance(Context context) {
		// Only the first call builds the helper and keeps the caller's context on it.
		if (instance == null) {
			UnlockHistoryDatabase helper = new UnlockHistoryDatabase(context, "unlock_history.db", null, 1);
			helper.context = context;
			boolean isExist = false;
			try {
				File f = new File(context.getDatabasePath("unlock_history.db").getPath());
				isExist = f.exists();
			} catch (SQLiteException e) {
				isExist = false;
			}

			// The asset is copied only when no file exists yet, so history already recorded on the
			// device is never overwritten here.
			if (!isExist) {

				// Opening through the helper first creates the databases directory, which the
				// FileOutputStream below does not create.
				helper.getReadableDatabase();
				InputStream myInput;
				try {
					myInput = helper.context.getAssets().open("unlock_history.db");
					// Path to the just created empty db
					String outFileName = helper.context.getDatabasePath("unlock_history.db").getPath();
					// Open the empty db as the output stream
					OutputStream myOutput = new FileOutputStream(outFileName);

					// transfer bytes from the inputfile to the outputfile
					byte[] buffer = new byte[1024];
					int length;
					// The copy ends when read returns -1 at the end of the asset.
					while ((length = myInput.read(buffer)) > 0) {
						myOutput.write(buffer, 0, length);
					}

					// Close the streams
					myOutput.flush();
					myOutput.close();
					myInput.close();

				} catch (IOException e) {
				}

			}
			instance = helper;
		}

		// This runs on every call and reopens the static connection if it was closed since the
		// last call.
		if (database != null) {
			if (!database.isOpen()) {
				database = SQLiteDatabase.openDatabase(instance.context.getDatabasePath("unlock_history.db").getPath(), null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
			}
		} else {
			database = SQLiteDatabase.openDatabase(instance.context.getDatabasePath("unlock_history.db").getPath(), null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
		}

		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Columns are read by position: id, package name, success flag, time, day (yyyyMMdd), lock type.
	 * Only a stored 1 counts as unlocked.
	 */
	public static HistoryItem cursorToUnlockHistory(Cursor cursor) {
		HistoryItem unlockHistory = new HistoryItem();
		unlockHistory.id = cursor.getInt(0);
		unlockHistory.packageName = cursor.getString(1);
		unlockHistory.success = (cursor.getInt(2) == 1);
		unlockHistory.time = cursor.getLong(3);
		unlockHistory.day = cursor.getInt(4);
		unlockHistory.lockType = cursor.getInt(5);
		return unlockHistory;

	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
		try {
			UnlockHistoryDatabase.database.close();
			UnlockHistoryDatabase.instance.close();
		} catch (Exception e) {
		}
	}
}
