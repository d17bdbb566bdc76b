/*
 * Keeps one shared helper and one static read-write connection for the app-list database. On first
 * use the file is copied from the bundled asset of the same name, then reopened directly whenever
 * the static connection is found closed. Every query and update method calls getInstance(context)
 * first, so the connection is reopened before use, and each one swallows its own exceptions. Rows
 * in the AppInfo table are mapped to AppInfo objects by column position, and the lock flag comes
 * from AppLockManager rather than from the stored column.
 */
package app.database;

import android.content.ContentValues;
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
import java.util.ArrayList;

import app.dialogs.AppLockManager;
import model.AppInfo;

/**
 * The helper's own connection and the static database field are separate handles on the same file.
 */
public class AppListDatabase extends SQLiteOpenHelper {

	public static SQLiteDatabase database;
	public Context context;
	public static AppListDatabase instance;

	public AppListDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static AppListDatabase getInstance(Context context) {
		
		// Only the first call builds the helper, so the context passed on that call is kept for as
		// long as the static instance lives.
		if (instance == null) {
			AppListDatabase helper = new AppListDatabase(context, "list_app_new.db", null, 1);
			helper.context = context;
			boolean isExist = false;
			try {
				File f = new File(context.getDatabasePath("list_app_new.db").getPath());
				isExist = f.exists();
			} catch (SQLiteException e) {
				isExist = false;
			}
	
			if (!isExist) {
				// The asset is copied only when no file exists yet; an existing file is reused as
				// it stands, whatever the asset holds now.
				helper.copyDatabaseFromAssets();
		}
			instance = helper;
		}
			// This runs on every call, so a connection closed elsewhere is reopened here.
			// NO_LOCALIZED_COLLATORS lets SQLite open a copied file that has no locale metadata
			// table.
			if (database != null) {
				if (!database.isOpen()) {
					database = SQLiteDatabase.openDatabase(instance.context.getDatabasePath("list_app_new.db").getPath(),
							null,
							SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
				}
			} else {
				database = SQLiteDatabase.openDatabase(instance.context.getDatabasePath("list_app_new.db").getPath(), null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
			}
		
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The version passed in getInstance is 1, so this re-copies the asset when the file on
		// disk carries a lower stored version.
		if (oldVersion != newVersion) {
			copyDatabaseFromAssets();
		}
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {
		super.onConfigure(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// Without write-ahead logging, all committed data stays in the main file, which is the
		// file the asset copy overwrites.
		db.disableWriteAheadLogging();
		super.onOpen(db);
	}

	public void copyDatabaseFromAssets() {
		// Opening through the helper first creates the databases directory, which FileOutputStream
		// would not create on its own.
		this.getReadableDatabase();

		// Path to the just created empty db
		String outFileName = context.getDatabasePath("list_app_new.db").getPath();
		// Both streams are closed however the copy ends.
		try (InputStream myInput = context.getAssets().open("list_app_new.db");
			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName)) {

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream. For example, a 2500-byte asset is written
			// as 1024, 1024 and then 452 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();

		} catch (IOException e1) {
			// A failed copy leaves no file behind, so the next start copies again.
			new File(outFileName).delete();
		}

	}

	/**
	 * The lock state is stored as 1 or 0. insert reports a failed row with -1 rather than
	 * throwing, and any other exception is dropped, so the caller gets no signal either way.
	 */
	public void insertAppInfo(AppInfo appInfo) {
		ContentValues cv;
		try {
			cv = new ContentValues();
			cv.put(PROPERTIES.APP_NAME, appInfo.name);
			cv.put(PROPERTIES.SORT_NAME, appInfo.sortKey);
			cv.put(PROPERTIES.PACKAGE_NAME, appInfo.packageName);
			cv.put(PROPERTIES.IS_SELECTED, appInfo.locked ? 1 : 0);
			cv.put(PROPERTIES.SELECTED_TIME, appInfo.lockTime);
			this.getInstance(context).database.insert(TABLES.APP_INFO, null, cv);
		} catch (Exception e) {
			e.getMessage();
		} 
	}

	/**
	 * Columns are read by position in the order name, sort key, package, selected flag and time,
	 * which depends on the column order that select * returns.
	 */
	public AppInfo cursorToAppInfo(Cursor cursor) {
		AppInfo appInfo = new AppInfo();
		appInfo.name = cursor.getString(0);
		appInfo.sortKey = cursor.getString(1);
		String pkn = cursor.getString(2);
		appInfo.packageName = pkn;
		appInfo.locked = cursor.getInt(3) == 1;
		appInfo.lockTime = cursor.getLong(4);
		// the stored flag is overridden by the current lock state
		appInfo.locked = AppLockManager.getInstance(context).isAppLocked(pkn);
		return appInfo;
	}

	/**
	 * If several rows share the package name, the last one read wins. The result is null when
	 * there is no match or the query fails.
	 */
	public AppInfo getAppInfoByPackage(String packageName) {
		AppInfo appInfo = null;
		Cursor c = null;
		try {
			c = this.getInstance(context).database
					.rawQuery("select * from " + TABLES.APP_INFO + " where package_name = ?", new String[] { packageName });
			while (c.moveToNext()) {
				appInfo = cursorToAppInfo(c);
			}
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return appInfo;
	}
	
	/**
	 * The flag goes into the SQL as a literal 1 or 0, while the package name is bound as a
	 * parameter.
	 */
	public void updateSelected(String packageAppName, boolean dis) {
		try {
			this.getInstance(context).database.execSQL(
					"update " + TABLES.APP_INFO + " set " + PROPERTIES.IS_SELECTED + " =" + (dis ? 1 : 0) + " where "
							+ PROPERTIES.PACKAGE_NAME + " = ?", new Object[] { packageAppName });
		} catch (Exception e) {
			e.getMessage();
		}

	}

	/**
	 * The time is joined into the SQL as a number: 42 gives "set selected_time =42 where
	 * package_name = ?".
	 */
	public void updateSelectedTime(String packageAppName, long time) {
		try {
			this.getInstance(context).database.execSQL("update " + TABLES.APP_INFO + " set " + PROPERTIES.SELECTED_TIME
					+ " =" + time + " where " + PROPERTIES.PACKAGE_NAME + " = ?", new Object[] { packageAppName });
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * Returns an empty list, never null, when the table is empty or the query fails. A failure
	 * partway through returns the rows read so far.
	 */
	public ArrayList<AppInfo> getAllAppInfo() {
		ArrayList<AppInfo> apps = new ArrayList<>();
		Cursor c = null;
		AppInfo appInfo;
		try {

			c = this.getInstance(context).database.rawQuery("select * from " + TABLES.APP_INFO, null);
			while (c.moveToNext()) {
				appInfo = cursorToAppInfo(c);
				apps.add(appInfo);
			}
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return apps;
	}

	public static class TABLES {
		public static final String APP_INFO = "AppInfo";
	}

	/**
	 * These names are used for writes only; reads go by column position in cursorToAppInfo.
	 */
	public static class PROPERTIES {
		public static final String APP_NAME = "app_name";
		public static final String SORT_NAME = "sort_name";
		public static final String PACKAGE_NAME = "package_name";
		public static final String IS_SELECTED = "is_selected";
		public static final String SELECTED_TIME = "selected_time";
	}

	@Override
	public void finalize() throws Throwable  {
		super.finalize();
		try {
			AppListDatabase.database.close();
			AppListDatabase.instance.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes every row whose package name matches; an unknown name changes nothing.
	 */
	public void deleteByPackageName(String packageName) {
		try {

			this.getInstance(context).database
					.execSQL("delete from " + TABLES.APP_INFO + " where " + PROPERTIES.PACKAGE_NAME + " = ?", new Object[] { packageName });
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
