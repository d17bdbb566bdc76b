/*
 * Gives the bundled theme-library database one shared helper and one static read-write connection,
 * with no queries of its own. On first use the file named library_lock_theme.sqli is copied from
 * the assets into the app's database directory. Every later call only reopens the static
 * connection if it has been closed. Callers reach the data through the static database field after
 * calling getInstance.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LibraryLockThemeDatabase extends SQLiteOpenHelper {
	public Context context;
	public static LibraryLockThemeDatabase instance;
	public static SQLiteDatabase database;

	public LibraryLockThemeDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);

	}

	public static LibraryLockThemeDatabase getInstance(Context context) {
		// Only the first call builds the helper and stores the caller's context on it.
		if (instance == null) {
			LibraryLockThemeDatabase helper = new LibraryLockThemeDatabase(context, "library_lock_theme.sqli", null, 1);
			helper.context = context;
			boolean isExist = false;
			try {
				File f = new File(context.getDatabasePath("library_lock_theme.sqli").getPath());
				isExist = f.exists();
			} catch (SQLiteException e) {
				isExist = false;
			}

			if (!isExist) {

				// Opening through the helper first makes the databases directory exist before the
				// raw byte copy writes into it.
				helper.getReadableDatabase();
				InputStream myInput;
				try {
					myInput = helper.context.getAssets().open("library_lock_theme.sqli");
					// Path to the just created empty db
					String outFileName = helper.context.getDatabasePath("library_lock_theme.sqli").getPath();
					// Open the empty db as the output stream
					OutputStream myOutput = new FileOutputStream(outFileName);

					// transfer bytes from the inputfile to the outputfile
					byte[] buffer = new byte[1024];
					int length;
					// The copy stops once read returns -1 at the end of the asset.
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

		// This runs on every call, so a connection closed elsewhere is reopened before it is
		// returned to the caller.
		if (database != null) {
			if (!database.isOpen()) {
				database = SQLiteDatabase.openDatabase(instance.context.getDatabasePath("library_lock_theme.sqli").getPath(), null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
			}
		} else {
			database = SQLiteDatabase.openDatabase(instance.context.getDatabasePath("library_lock_theme.sqli").getPath(), null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
		}

		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Version changes leave the file alone; only a missing file causes the asset to be copied
	 * again.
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
		// With write-ahead logging off, the data stays in the single main file that the asset copy
		// writes.
		db.disableWriteAheadLogging();
		super.onOpen(db);
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
		try {
			LibraryLockThemeDatabase.database.close();
			LibraryLockThemeDatabase.instance.close();
		} catch (Exception e) {
		}
	}
}
