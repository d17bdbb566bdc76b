/*
 * Runs one of three splash-time jobs chosen by kind. Kind 0 reads the saved lockTheme JSON, falls
 * back to a default drawable, and looks for a library theme whose background name equals that
 * drawable's resource entry name, then stores its id and category. Kind 1 looks up the saved
 * lockThemeId in LockThemeDatabase; a drawable-based theme is re-mapped to the matching library
 * row's id and category, and a path-only theme gets the category user. Any other kind adds each
 * launcher app not yet in AppListDatabase, other than this app, with its label, encrypted sort key
 * and lock flag. Results go only to preferences or databases.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.database.AppListDatabase;
import app.database.LibraryLockThemeDatabase;
import app.database.LockThemeDatabase;
import app.dialogs.AppLabelEncryptor;
import app.dialogs.AppLockManager;
import model.AppInfo;
import model.LockTheme;
import app.models.LockThemeConfig;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

public final class SplashLoader implements Runnable {
    /**
     * 0 maps the JSON theme to the library, 1 re-maps the theme by id, and anything else syncs the
     * app list.
     */
    public final int kind;
    public final SplashActivity activity;

    public SplashLoader(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        LockThemeConfig lockThemeConfig;
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                Resources resources = splashActivity.getResources();
                AppLockManager lockManager = AppLockManager.getInstance(splashActivity);
                Gson gson = new Gson();
                // A null value skips parsing and leads to the default theme below.
                String savedTheme = lockManager.getString("lockTheme");
                Class cls = LockThemeConfig.class;
                TypeToken typeToken = TypeToken.get(LockThemeConfig.class);
                Object parsed;
                if (savedTheme == null) {
                    parsed = null;
                } else {
                    StringReader stringReader = new StringReader(savedTheme);
                    JsonReader jsonReader = new JsonReader(stringReader);
                    // Lenient mode is on only for the read and is reset in the finally block, the
                    // same way Gson's fromJson parses a string.
                    jsonReader.setLenient(true);
                    boolean isEmpty = true;
                    try {
                        // peek throws EOFException before isEmpty is cleared when the input holds
                        // no JSON value at all, so that case yields null instead of an error.
                        jsonReader.peek();
                        isEmpty = false;
                        parsed = gson.getAdapter(typeToken).read(jsonReader);
                    } catch (EOFException e) {
                        // An EOF after the first token means the JSON was cut short, so it is
                        // reported as a syntax error.
                        if (!isEmpty) {
                            throw new JsonSyntaxException(e);
                        }
                        parsed = null;
                    } catch (IllegalStateException e4) {
                        throw new JsonSyntaxException(e4);
                    } catch (IOException e3) {
                        throw new JsonSyntaxException(e3);
                    } catch (AssertionError e5) {
                        throw new AssertionError("AssertionError (GSON 2.10.1): " + e5.getMessage(), e5);
                    } finally {
                        jsonReader.setLenient(false);
                    }
                    // Extra content after a complete value, e.g. {"drawable":1} {}, is rejected,
                    // so a damaged string never parses only in part.
                    try {
                        // 10 is the end-of-document token
                        if (parsed != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e2) {
                        throw new JsonSyntaxException(e2);
                    } catch (IOException e3) {
                        throw new JsonSyntaxException(e3);
                    }
                }
                // boxes a primitive target type before the cast
                if (cls == int.class) {
                    cls = Integer.class;
                } else if (cls == float.class) {
                    cls = Float.class;
                } else if (cls == byte.class) {
                    cls = Byte.class;
                } else if (cls == double.class) {
                    cls = Double.class;
                } else if (cls == long.class) {
                    cls = Long.class;
                } else if (cls == char.class) {
                    cls = Character.class;
                } else if (cls == boolean.class) {
                    cls = Boolean.class;
                } else if (cls == short.class) {
                    cls = Short.class;
                } else if (cls == void.class) {
                    cls = Void.class;
                }
                // cls is LockThemeConfig, so the boxing chain leaves it unchanged and the cast
                // only checks the parsed type.
                lockThemeConfig = (LockThemeConfig) cls.cast(parsed);
                // Null comes from a missing value, an input with no JSON value, or a JSON null
                // literal; the default then uses drawablelock1.
                if (lockThemeConfig == null) {
                    lockThemeConfig = new LockThemeConfig();
                    lockThemeConfig.drawable = R.drawable.drawablelock1;
                }
                // The entry name is the bare resource name, e.g. drawablelock1 for the default,
                // and it is compared with each library row's backgroundName; an id that is no
                // longer a resource throws Resources.NotFoundException.
                String resourceEntryName = resources.getResourceEntryName(lockThemeConfig.drawable);
                LibraryLockThemeDatabase libraryLockThemeDatabase = LibraryLockThemeDatabase.getInstance(splashActivity);
                // All library rows are loaded first and searched afterwards; column 4 is never
                // read.
                ArrayList arrayList = new ArrayList();
                Cursor cursor = null;
                try {
                    try {
                        LibraryLockThemeDatabase.getInstance(libraryLockThemeDatabase.context).getClass();
                        cursor = LibraryLockThemeDatabase.database.rawQuery("select * from LockTheme", null);
                        while (cursor.moveToNext()) {
                            LockTheme libraryTheme = new LockTheme();
                            libraryTheme.id = cursor.getInt(0);
                            libraryTheme.backgroundName = cursor.getString(1);
                            libraryTheme.backgroundPath = cursor.getString(2);
                            libraryTheme.buttonName = cursor.getString(3);
                            libraryTheme.category = cursor.getString(5);
                            arrayList.add(libraryTheme);
                        }
                        cursor.close();
                    } catch (Exception unused) {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw th;
                }
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    LockTheme libraryTheme = (LockTheme) it.next();
                    // The first match wins, and later rows with the same background name are
                    // ignored.
                    if (resourceEntryName.equals(libraryTheme.backgroundName)) {
                        AppLockManager.getInstance(splashActivity).preferences.edit().putInt("lockThemeId", libraryTheme.id).apply();
                        AppLockManager.getInstance(splashActivity).putString("lockThemeCategory", libraryTheme.category);
                        return;
                    }
                }
                // With no match, lockThemeId and lockThemeCategory stay as they were.
                return;
            case 1:
                // Uses id 1 when no lockThemeId is stored.
                LockTheme lockTheme = LockThemeDatabase.getInstance(splashActivity).getLockTheme(AppLockManager.getInstance(splashActivity).preferences.getInt("lockThemeId", 1));
                // No row for the saved id also leaves the preferences as they were.
                if (lockTheme == null) {
                    return;
                }
                // A named background is re-mapped to the library row with that drawable_name; a
                // theme with only a path gets the category user; a theme with neither changes
                // nothing.
                if (lockTheme.backgroundName != null) {
                    LibraryLockThemeDatabase libraryLockThemeDatabase2 = LibraryLockThemeDatabase.getInstance(splashActivity);
                    LockTheme libraryTheme = null;
                    Cursor libraryCursor = null;
                    try {
                        try {
                            LibraryLockThemeDatabase.getInstance(libraryLockThemeDatabase2.context).getClass();
                            libraryCursor = LibraryLockThemeDatabase.database.rawQuery("select * from LockTheme where drawable_name = ?", new String[]{lockTheme.backgroundName});
                            // If several rows match, the loop keeps the last one, unlike kind 0,
                            // which keeps the first.
                            while (libraryCursor.moveToNext()) {
                                libraryTheme = new LockTheme();
                                libraryTheme.id = libraryCursor.getInt(0);
                                libraryTheme.backgroundName = libraryCursor.getString(1);
                                libraryTheme.backgroundPath = libraryCursor.getString(2);
                                libraryTheme.buttonName = libraryCursor.getString(3);
                                libraryTheme.category = libraryCursor.getString(5);
                            }
                            libraryCursor.close();
                        } catch (Exception e6) {
                            e6.getMessage();
                            if (libraryCursor != null) {
                                libraryCursor.close();
                            }
                        }
                    } catch (Throwable th3) {
                        if (libraryCursor != null) {
                            libraryCursor.close();
                        }
                        throw th3;
                    }
                    // If no library row matched or the query failed, the preferences stay as they
                    // were.
                    if (libraryTheme == null) {
                        return;
                    }
                    // The library row's id is written back, so lockThemeId now holds a
                    // LibraryLockThemeDatabase id.
                    AppLockManager.getInstance(splashActivity).preferences.edit().putInt("lockThemeId", libraryTheme.id).apply();
                    AppLockManager.getInstance(splashActivity).putString("lockThemeCategory", libraryTheme.category);
                } else if (lockTheme.backgroundPath != null) {
                    AppLockManager.getInstance(splashActivity).putString("lockThemeCategory", "user");
                }
                return;
            default:
                // Lists every activity that answers MAIN with the LAUNCHER category, and checks
                // each ResolveInfo separately against AppListDatabase before inserting it.
                PackageManager packageManager = splashActivity.getPackageManager();
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                for (ResolveInfo resolveInfo : splashActivity.getPackageManager().queryIntentActivities(intent, 0)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    // Skips this app itself and any package already stored, so existing rows keep
                    // their saved name and lock flag.
                    if (!packageName.equals(splashActivity.getPackageName()) && AppListDatabase.getInstance(splashActivity).getAppInfoByPackage(packageName) == null) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.name = resolveInfo.activityInfo.loadLabel(packageManager).toString();
                        // sortKey holds AppLabelEncryptor.encrypt of the label, not the plain
                        // label.
                        appInfo.sortKey = AppLabelEncryptor.encrypt(appInfo.name);
                        appInfo.packageName = packageName;
                        // The lock state comes from AppLockManager, so a package that was locked
                        // before it reached the list is stored as locked.
                        appInfo.locked = AppLockManager.getInstance(splashActivity).isAppLocked(packageName);
                        AppListDatabase.getInstance(splashActivity.getApplicationContext()).insertAppInfo(appInfo);
                    }
                }
                return;
        }
    }
}
