/*
 * Runs one of many small jobs, chosen by an integer task id, on whichever thread executes it; the
 * two fields target and payload mean something different for each id. Several jobs read a local
 * database in the background, then post a new DispatchRunnable (or another runnable) with a
 * different id on a Handler, so the result is applied to views on that Handler's thread: 26 leads
 * to 25, 22 to 23, and 15 to 16. Case 18 hands its list to a MultiArgRunnable and case 14 to an
 * AppTask. Other ids wrap a Runnable with a thread policy, a thread priority, serial scheduling or
 * state restoring, or forward a single call.
 */
package app.task;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.util.Preconditions;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.o0_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.lock.adapter.HistoryAdapter;
import ads.SplashAdCallback;
import ads.SplashAdLoader;
import app.callbacks.MultiActionClickListener;
import category.CategoryNames;
import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.AddAppActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ConfirmLockNewAppActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemePreviewActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TransparentActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.UnlockHistoryActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.base.App;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.se;
import constraints.ConstraintWatcher;
import app.database.AppListDatabase;
import app.database.LibraryLockThemeDatabase;
import app.database.UnlockHistoryDatabase;
import app.database.LockThemeDatabase;
import interstitial.FullScreenAd;
import future.FutureResult;
import app.dialogs.LockOverlay;
import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import holder.TaskHolder;
import imaging.GuardedRunnable;
import layout.ContainerHolder;
import model.LockTheme;
import model.HistoryItem;
import pattern.PatternDot;
import runner.MultiArgRunnable;
import scheduling.DelayedScheduler;
import serial.SerialRunner;
import trackers.StateTracker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import util.StateRestorer;
import work.RetryResult;
import work.WorkLogger;
import workmodel.WorkEntry;
import wrapper.ObjectHandle;
import wrapper.ObjectHandles;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(); ids without a case fall to the default branch, which treats the
     * fields as a handle and a container.
     */
    public final int taskId;
    /**
     * Its type depends on taskId; each case casts it to what that case expects, so a mismatched
     * pair fails with ClassCastException when run.
     */
    public final Object target;
    public final Object payload;

    /**
     * Both constructors fill the same three fields and differ only in argument order, so a call
     * site can put target and payload in either position.
     */
    public DispatchRunnable(final Object payload, final int taskId, final Object target) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(final Object target, final Object payload, final int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Calls a stop method through reflection. The three-argument method, which also gets a reason
     * string, is used when its static handle is set; otherwise the two-argument fallback is
     * called.
     */
    private void stopActivitySafely() {
        try {
            final Method performStop = ActivityRecreator.d;
            final Object payload = this.payload;
            final Object target = this.target;
            if (performStop != null) {
                performStop.invoke(target, payload, false, "AppCompat recreation");
            } else {
                ActivityRecreator.e.invoke(target, payload, false);
            }
        }
        // only a plain RuntimeException whose message starts with "Unable to stop" is passed on
        catch (final RuntimeException ex) {
            if (ex.getClass() == RuntimeException.class && ex.getMessage() != null && ex.getMessage().startsWith("Unable to stop")) {
                throw ex;
            }
        }
        // any other failure of the reflective call is only logged
        catch (final Throwable t) {
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
        }
    }

    /**
     * The getClass call fails with NullPointerException when target is null; otherwise the method
     * ends by throwing.
     */
    private void abortTask() {
        ((TaskHolder) this.target).getClass();
        throw null;
    }

    @Override
    public final void run() {
        final int taskId = this.taskId;
        Object obj = null;
        Cursor cursor = null;
        switch (taskId) {
            case 28: {
                // The wrapper supplies two settings for the job: whether network access is
                // forbidden on this thread, and how an uncaught throwable is handled.
                GuardedRunnable guardedRunnable = (GuardedRunnable) this.target;
                if (guardedRunnable.strictNetwork) {
                    // The policy is set on the executing thread and stays after run returns, so
                    // later jobs on the same thread also die on any network access.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }

                try {
                    ((Runnable) this.payload).run();
                } catch (final Throwable t) {
                    // The integer in the error policy picks the handling: 18 swallows the
                    // throwable silently, 19 logs it, and any other value wraps it in a
                    // RuntimeException, which ends this run.
                    switch (((jh) guardedRunnable.errorPolicy).a) {
                        case 18: {
                            break;
                        }
                        case 19: {
                            // logged only, not rethrown
                            if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                            }
                            break;
                        }
                        default: {
                            throw new RuntimeException("Request threw uncaught throwable", t);
                        }
                    }
                }
                return;
            }

            case 27: {
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; it changes the calling thread
                // before the payload runs and is not reset afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            }

            case 26: {
                LockOverlay lockScreenView = (LockOverlay) this.target;
                Handler handler = (Handler) this.payload;
                Context context = lockScreenView.context;

                // Theme id 1 is used when none was saved. Case 20 writes this key and the category
                // below when a theme is applied.
                int lockThemeId = AppLockManager.getInstance(context).preferences.getInt("lockThemeId", 1);
                // The category string picks the database: "user" reads the user theme store, and
                // any other value reads the bundled library store.
                if (AppLockManager.getInstance(context).getString("lockThemeCategory").equals("user")) {
                    LockThemeDatabase userThemeDb = LockThemeDatabase.getInstance(context);
                    obj = userThemeDb.getLockTheme(lockThemeId);

                } else {
                    LibraryLockThemeDatabase themeDb = LibraryLockThemeDatabase.getInstance(context);
                    LockTheme theme = null;
                    Cursor rawQuery = null;
                    try {
                        LibraryLockThemeDatabase.getInstance(themeDb.context);
                        rawQuery = LibraryLockThemeDatabase.database.rawQuery("select * from LockTheme where id = " + lockThemeId, null);
                        // With several rows the last one wins; with none, theme stays null. Column
                        // 4 is read but not kept.
                        while (rawQuery.moveToNext()) {
                            theme = new LockTheme();
                            theme.id = rawQuery.getInt(0);
                            theme.backgroundName = rawQuery.getString(1);
                            theme.backgroundPath = rawQuery.getString(2);
                            theme.buttonName = rawQuery.getString(3);
                            rawQuery.getString(4);
                            theme.category = rawQuery.getString(5);
                        }
                        rawQuery.close();
                    } catch (Exception exception) {
                        exception.getMessage();
                        if (rawQuery != null) {
                            rawQuery.close();
                        }
                    } catch (Throwable throwable) {
                        if (rawQuery != null) {
                            rawQuery.close();
                        }
                        throw throwable;
                    }
                    obj = theme;
                }
                // Moves the theme, possibly null, to the Handler's thread, where case 25 applies
                // it to the lock screen views.
                handler.post(new DispatchRunnable(lockScreenView, obj, 25));
                return;
            }

            case 25: {
                LockOverlay lockScreenView = (LockOverlay) this.target;
                LockTheme theme = (LockTheme) this.payload;
                Context context = lockScreenView.context;
                // A null theme leaves the lock screen with whatever it already shows.
                if (theme != null) {
                    try {
                        ((PinLockView) lockScreenView.views.pinLockView).setButtonBackgroundDrawable(AppUtils.getDrawableByName(context, theme.buttonName));
                        // A named drawable resource takes priority over a file path; with neither
                        // set, the background image is not changed.
                        if (theme.backgroundName != null) {
                            Glide.with(context.getApplicationContext())
                                    .load(AppUtils.getDrawableByName(context, theme.backgroundName))
                                    .transform(new CenterCrop()).into(lockScreenView.backgroundImage);
                        } else if (theme.backgroundPath != null) {
                            com.bumptech.glide.RequestManager requestManager = Glide.with(context.getApplicationContext());
                            File file = new File(theme.backgroundPath);
                            requestManager.load(file)
                                    .transform(new CenterCrop()).into(lockScreenView.backgroundImage);
                        }
                        // Only the first child of the ad container is restyled; if it has none,
                        // the resulting exception is swallowed by the catch below.
                        View childAt = ((FrameLayout) lockScreenView.views.adContainer).getChildAt(0);
                        String backgroundName = theme.backgroundName;
                        // Example: backgroundName "bg_lock1" gives the round blue shape; any other
                        // name, or a theme with only a file path, gets the default ad drawable.
                        if (backgroundName != null && backgroundName.equals("bg_lock1")) {
                            childAt.setBackground(AppUtils.getDrawableCompat(context, R.drawable.round_button_bluecolorshape));
                        } else {
                            childAt.setBackground(AppUtils.getDrawableCompat(context, R.drawable.drawablead));
                        }
                    } catch (Exception ignored) {
                    }
                }

                return;
            }
            case 24: {
                HistoryAdapter itemsAdapter = (HistoryAdapter) this.payload;
                List items = (List) this.target;
                // The old size must be taken before clear(), because the removal notice below
                // needs the count of rows that were replaced.
                int oldSize = ((List) itemsAdapter.items).size();
                ((List) itemsAdapter.items).clear();
                ((List) itemsAdapter.items).addAll(items);

                // The range notices are followed by a full notifyDataSetChanged.
                itemsAdapter.notifyItemRangeRemoved(0, oldSize);
                itemsAdapter.notifyItemRangeInserted(0, items.size());
                itemsAdapter.notifyDataSetChanged();
                return;
            }

            case 23: {
                UnlockHistoryActivity unlockHistoryActivity = (UnlockHistoryActivity) this.target;
                List list = (List) this.payload;
                // An empty page changes nothing: openTime, the empty view and loadedPage all stay
                // as they were.
                if (list.size() > 0) {
                    // The query in case 22 sorts newest first, so the last record is the oldest;
                    // its time becomes the upper bound for the next page.
                    unlockHistoryActivity.openTime = ((HistoryItem) list.get(list.size() - 1)).time;
                    HistoryItem first = (HistoryItem) list.get(0);
                    long firstDay = first.day;
                    // a record with type -1 is a header row
                    HistoryItem firstHeader = new HistoryItem();
                    firstHeader.type = -1;
                    firstHeader.time = first.time;
                    List shown = (List) unlockHistoryActivity.historyAdapter.items;
                    // A page that goes on with the day the last page ended in gets no second header.
                    if (shown.isEmpty() || ((HistoryItem) shown.get(shown.size() - 1)).day != firstDay) {
                        unlockHistoryActivity.historyAdapter.addItem(firstHeader);
                    }
                    long currentDay = firstDay;

                    // Because currentDay starts at the first record's day, the first record never
                    // gets a second header. Example: days [5, 5, 4] on an empty list give header,
                    // r1, r2, header, r3.
                    for (int i = 0; i < list.size(); i++) {
                        HistoryItem record = (HistoryItem) list.get(i);
                        long day = record.day;
                        if (day != currentDay) {
                            HistoryItem header = new HistoryItem();
                            header.type = -1;
                            // A header takes the time of the first record of its day, which
                            // presumably lets the row show that day's date.
                            header.time = record.time;
                            unlockHistoryActivity.historyAdapter.addItem(header);
                            currentDay = day;
                        }
                        unlockHistoryActivity.historyAdapter.addItem(record);

                    }

                    if (unlockHistoryActivity.historyAdapter.getItemCount() == 0) {
                        unlockHistoryActivity.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        unlockHistoryActivity.emptyLayout.setVisibility(View.GONE);
                    }
                    // loadedPage counts pages appended so far and never passes maxPage, which case
                    // 22 computes when loadedPage is 0.
                    if (unlockHistoryActivity.loadedPage < unlockHistoryActivity.maxPage) {
                        unlockHistoryActivity.loadedPage++;
                    }
                }

                return;
            }

            case 22: {

                UnlockHistoryActivity unlockHistoryActivity = (UnlockHistoryActivity) this.target;
                Handler handler = (Handler) this.payload;
                UnlockHistoryDatabase historyDb = UnlockHistoryDatabase.getInstance(unlockHistoryActivity);
                long openTime = unlockHistoryActivity.openTime;
                ArrayList records = new ArrayList();
                Cursor historyCursor = null;
                try {
                    UnlockHistoryDatabase.getInstance(historyDb.context);
                    // Loads at most 50 records strictly older than openTime, newest first. This is
                    // the same page size used in the maxPage arithmetic below.
                    historyCursor = UnlockHistoryDatabase.database.rawQuery("select * from UnlockHistory where time < " + openTime + " order by time desc limit 50", null);
                    while (historyCursor.moveToNext()) {
                        records.add(UnlockHistoryDatabase.cursorToUnlockHistory(historyCursor));
                    }

                    historyCursor.close();
                } catch (Exception exception) {
                    exception.getMessage();
                    if (historyCursor != null) {
                        historyCursor.close();
                    }
                } catch (Throwable throwable) {
                    if (historyCursor != null) {
                        historyCursor.close();
                    }
                    throw throwable;
                }

                // The total count is taken only for the first page and is reused for every later
                // page.
                if (unlockHistoryActivity.loadedPage == 0) {
                    UnlockHistoryDatabase countDb = UnlockHistoryDatabase.getInstance(unlockHistoryActivity);
                    long count = 0;
                    try {
                        try {
                            UnlockHistoryDatabase.getInstance(countDb.context);
                            cursor = UnlockHistoryDatabase.database.rawQuery("select count(id) from UnlockHistory", null);
                            if (cursor.moveToFirst()) {
                                count = cursor.getLong(0);
                            }
                            cursor.close();
                        } catch (Exception exception) {
                            exception.getMessage();
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Throwable throwable) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw throwable;
                    }
                    // Rounds up to whole pages of 50. Example: 120 rows gives 120 / 50 = 2 with a
                    // remainder, so maxPage is 3; 100 rows gives 2; 0 rows gives 0.
                    if (count % 50 == 0) {
                        unlockHistoryActivity.maxPage = (int) (count / 50);
                    } else {
                        unlockHistoryActivity.maxPage = ((int) (count / 50)) + 1;
                    }
                }
                // Hands the page to case 23 on the Handler's thread, which inserts day headers and
                // advances paging.
                handler.post(new DispatchRunnable(unlockHistoryActivity, records, 23));
                return;
            }

            case 21: {
                Context context = (Context) this.payload;
                jh listener = TransparentActivity.adsHelper;
                // The static flag is set before the start request.
                TransparentActivity.launchAllowed = true;
                Intent intent = new Intent(context, TransparentActivity.class);
                // NEW_TASK is needed to start an activity from a context that is not an activity.
                // CLEAR_TOP reuses an instance already in the task and closes the activities above
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            }
            case 20: {

                ThemePreviewActivity themePreviewActivity = (ThemePreviewActivity) this.target;
                LockTheme theme = (LockTheme) this.payload;
                Dialog dialog = themePreviewActivity.dialog;
                // The result is applied only while the progress dialog is still showing; once it
                // has been dismissed, this job does nothing at all.
                if (dialog != null && dialog.isShowing()) {
                    // Dismissing a dialog of a destroyed activity is skipped; the theme is still
                    // saved below.
                    if (!themePreviewActivity.isDestroyed()) {
                        themePreviewActivity.dialog.dismiss();
                    }
                    if (theme != null) {
                        AppLockManager prefs = AppLockManager.getInstance(themePreviewActivity);
                        int themeId = theme.id;
                        ((SharedPreferences) prefs.preferences).edit().putInt("lockThemeId", themeId).apply();
                        AppLockManager.getInstance(themePreviewActivity).putString("lockThemeCategory", theme.category);
                        Toast.makeText(themePreviewActivity, themePreviewActivity.getString(R.string.string_data_applied_successfully), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(themePreviewActivity, themePreviewActivity.getString(R.string.string_data_error_try_again), Toast.LENGTH_SHORT).show();
                    }

                    // A loaded full-screen ad is shown instead of finishing here; without one the
                    // preview closes directly.
                    FullScreenAd exitAction = themePreviewActivity.customDialogs.getLoadedAd();
                    if (exitAction != null) {
                        exitAction.show(themePreviewActivity);
                    } else {
                        themePreviewActivity.finish();
                    }
                }
                return;
            }

            case 19: {

                ThemeActivity themeActivity = (ThemeActivity) this.target;
                LockTheme theme = (LockTheme) this.payload;
                Intent intent = new Intent(themeActivity, ThemePreviewActivity.class);
                // The extra flag marks the theme passed to the preview as a new user theme.
                intent.putExtra("extra_theme", theme);
                intent.putExtra("extra_new_user_theme", true);
                themeActivity.settingsLauncher.launch(intent);
                return;
            }

            case 18: {
                ArrayList themes;
                ThemeActivity themeActivity = (ThemeActivity) this.target;
                Handler handler = (Handler) this.payload;
                // The category comes from the theme id of the currently selected page.
                String categoryName = CategoryNames.of(themeActivity.themeIds[themeActivity.page]);
                if (categoryName.equals("user")) {
                    LockThemeDatabase userThemeDb = LockThemeDatabase.getInstance(themeActivity);

                    themes = new ArrayList<>();

                    try {
                        try {
                            LockThemeDatabase.getInstance(userThemeDb.context);
                            // Only user themes whose url column is set are listed. Their category
                            // is forced to "user" instead of being read from the row.
                            cursor = LockThemeDatabase.database.rawQuery("select * from LockTheme where url is not null", null);

                            while (cursor.moveToNext()) {

                                LockTheme theme = new LockTheme();
                                theme.id = cursor.getInt(0);
                                theme.backgroundName = cursor.getString(1);
                                theme.backgroundPath = cursor.getString(2);
                                theme.buttonName = cursor.getString(3);
                                cursor.getString(4);
                                theme.category = "user";
                                themes.add(theme);
                            }
                            cursor.close();
                        } catch (Exception exception) {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Throwable throwable) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw throwable;
                    }
                } else {
                    LibraryLockThemeDatabase themeDb = LibraryLockThemeDatabase.getInstance(themeActivity);

                    themes = new ArrayList();

                    Cursor rawQuery = null;
                    try {
                        LibraryLockThemeDatabase.getInstance(themeDb.context);
                        // The category is bound as a query argument instead of being joined into
                        // the SQL text.
                        rawQuery = LibraryLockThemeDatabase.database.rawQuery("select * from LockTheme where category = ?", new String[]{categoryName});
                        while (rawQuery.moveToNext()) {
                            LockTheme theme = new LockTheme();
                            theme.id = rawQuery.getInt(0);
                            theme.backgroundName = rawQuery.getString(1);
                            theme.backgroundPath = rawQuery.getString(2);
                            theme.buttonName = rawQuery.getString(3);
                            rawQuery.getString(4);
                            theme.category = rawQuery.getString(5);
                            themes.add(theme);
                        }
                        rawQuery.close();
                    } catch (Exception exception) {
                        exception.getMessage();
                        if (rawQuery != null) {
                            rawQuery.close();
                        }
                    } catch (Throwable throwable) {
                        if (rawQuery != null) {
                            rawQuery.close();
                        }
                        throw throwable;
                    }
                }

                // Passes the themes and the category to a MultiArgRunnable with id 11, run on the
                // Handler's thread.
                handler.post(new MultiArgRunnable(themeActivity, themes, categoryName, 11));
                return;
            }
            case 17: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                SplashAdLoader adLoader = (SplashAdLoader) this.payload;
                // The flag stops a second show while an ad is already on screen; in that case this
                // job does nothing.
                if (!adLoader.isShowingAd) {
                    // Premium users skip the ad and go straight on to the next screen.
                    if (AppLockManager.getInstance(App.instance).isPremium()) {
                        splashActivity.openNextScreen();
                    } else {
                        Object ad = adLoader.appOpenAd;
                        if (((se) ad) != null) {
                            se appOpenAd = (se) ad;
                            Preconditions.checkNotNull(appOpenAd);
                            // The callback is attached before the ad is shown, so it is in place
                            // for the events of this showing.
                            SplashAdCallback callback = new SplashAdCallback(adLoader, splashActivity);
                            appOpenAd.b.a = callback;

                            // The flag is set before the show call, so a repeated post of this job
                            // during the show is ignored.
                            adLoader.isShowingAd = true;
                            se shownAd = (se) adLoader.appOpenAd;
                            Preconditions.checkNotNull(shownAd);
                            shownAd.b(splashActivity);
                        } else {
                            // If no ad has loaded yet, the splash does not wait and opens the next
                            // screen at once.
                            splashActivity.openNextScreen();
                        }
                    }
                }

                return;
            }
            case 16: {
                MainActivity mainActivity = (MainActivity) this.target;
                List list = (List) this.payload;
                HistoryAdapter recentAdapter = mainActivity.unlockHistoryAdapter;
                // Same replacement as case 24, followed by switching the empty-list view.
                int oldSize = ((List) recentAdapter.items).size();
                ((List) recentAdapter.items).clear();
                ((List) recentAdapter.items).addAll(list);
                recentAdapter.notifyItemRangeRemoved(0, oldSize);
                recentAdapter.notifyItemRangeInserted(0, list.size());
                recentAdapter.notifyDataSetChanged();
                if (mainActivity.unlockHistoryAdapter.getItemCount() == 0) {
                    mainActivity.emptyListLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mainActivity.emptyListLayout.setVisibility(View.GONE);
                    return;
                }
            }

            case 15: {
                ArrayList records;
                MainActivity mainActivity = (MainActivity) this.target;
                Handler handler = (Handler) this.payload;
                UnlockHistoryDatabase historyDb = UnlockHistoryDatabase.getInstance(mainActivity);
                records = new ArrayList<>();
                Cursor rawQuery = null;

                try {
                    try {
                        UnlockHistoryDatabase.getInstance(historyDb.context);
                        // Only the ten most recent unlocks are read for the main screen, newest
                        // first.
                        rawQuery = UnlockHistoryDatabase.database.rawQuery("select * from UnlockHistory order by time desc limit 10", null);

                        while (rawQuery.moveToNext()) {
                            HistoryItem record = UnlockHistoryDatabase.cursorToUnlockHistory(rawQuery);
                            records.add(record);
                        }
                        rawQuery.close();
                    } catch (Exception exception) {
                        if (rawQuery != null) {
                            rawQuery.close();
                        }
                    }
                } catch (Throwable throwable) {
                    if (rawQuery != null) {
                        rawQuery.close();
                    }
                    throw throwable;
                }
                // Hands the records to case 16 on the Handler's thread.
                handler.post(new DispatchRunnable(mainActivity, records, 16));
                return;
            }
            case 14: {

                MultiActionClickListener taskArgs = (MultiActionClickListener) this.target;
                ConfirmLockNewAppActivity confirmLockNewAppActivity = (ConfirmLockNewAppActivity) taskArgs.target;
                String packageName = (String) taskArgs.data;
                Handler handler = (Handler) this.payload;
                // A package that is already locked is left alone, so its saved selection time is
                // kept.
                if (!AppLockManager.getInstance(confirmLockNewAppActivity).isAppLocked(packageName)) {
                    AppLockManager.getInstance(confirmLockNewAppActivity).setAppLocked(packageName, true);
                    AppListDatabase.getInstance(confirmLockNewAppActivity).updateSelected(packageName, true);
                    // The selection time is set to the current wall-clock time in milliseconds.
                    AppListDatabase.getInstance(confirmLockNewAppActivity).updateSelectedTime(packageName, System.currentTimeMillis());
                }
                // The follow-up task is posted whether or not the package was newly locked.
                handler.post(new AppTask(11, confirmLockNewAppActivity));
                return;
            }
            case 13: {
                AddAppActivity addAppActivity = (AddAppActivity) this.target;
                ArrayList apps = (ArrayList) this.payload;
                // Cases 13 and 12 do the same view updates; they differ only in the list type they
                // cast the payload to.
                addAppActivity.loadingView.setVisibility(View.GONE);
                addAppActivity.appListAdapter.updateApps(apps);
                addAppActivity.noResultsLayout.setVisibility(View.INVISIBLE);
                // Clearing the search box shows the new list without a search filter.
                addAppActivity.searchEditText.setText("");
                return;
            }
            case 12: {
                AddAppActivity addAppActivity = (AddAppActivity) this.target;
                List apps = (List) this.payload;
                addAppActivity.loadingView.setVisibility(View.GONE);
                addAppActivity.appListAdapter.updateApps(apps);
                addAppActivity.noResultsLayout.setVisibility(View.INVISIBLE);
                addAppActivity.searchEditText.setText("");
                return;
            }
            case 11: {

                PatternLockView patternLockView = (PatternLockView) this.target;
                // Passes the payload dot, together with four fields of the view itself, to the
                // view's own method.
                patternLockView.k(patternLockView.w, patternLockView.v, patternLockView.x, patternLockView.Q, (PatternDot) this.payload, null);
                return;
            }
            case 10: {

                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The check and the completion both run while holding that monitor, so code that
                // synchronizes on the same object sees them as one step.
                synchronized (constraintTrackingWorker.r) {
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                    if (worker.s) {
                        // When the flag is set, the result is completed with a RetryResult instead
                        // of the payload future.
                        ConstraintTrackingWorker retryWorker = (ConstraintTrackingWorker) this.target;
                        RetryResult retryResult = new RetryResult();
                        retryWorker.t.j(retryResult);
                    } else {
                        worker.t.l((FutureResult) this.payload);
                    }
                }
                return;
            }
            case 9: {
                SerialRunner serialRunner = (SerialRunner) this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    serialRunner.scheduleNext();
                }
                return;
            }
            case 8: {
                // Each watcher caches the tracker's current state before its callback is updated
                // with that same value.
                for (final ConstraintWatcher watcher : (List<ConstraintWatcher>) this.payload) {
                    Object state = watcher.currentValue = ((StateTracker) this.target).state;
                    watcher.updateCallback(watcher.callback, state);
                }
                return;
            }
            case 7: {

                WorkLogger logger = WorkLogger.get();
                String tag = DelayedScheduler.TAG;
                WorkEntry workEntry = (WorkEntry) this.payload;
                // The work entry's id is logged at debug level before it goes to the scheduler.
                logger.debug(tag, String.format("Scheduling work %s", workEntry.id));
                ((DelayedScheduler) this.target).scheduler.schedule(workEntry);
                return;
            }
            case 6: {
                final Object state = this.target;
                try {
                    ((Runnable) this.payload).run();
                } catch (final Throwable t) {
                    // The state object is restored on the failing path as well as on the normal
                    // path.
                    StateRestorer.restore(state);
                    throw null;
                }
                StateRestorer.restore(state);
                throw null;
            }
            case 5: {
                abortTask();
                return;
            }
            case 4: {
                ((a1_2) this.payload).c();
                return;
            }
            case 3: {
                final Object payload = this.payload;
                // Forwards the list with the fixed value 4.
                o0_2.a((ArrayList) payload, 4);
                return;
            }
            case 2: {
                // Reflective stop; see the helper for how its failures are handled.
                stopActivitySafely();
                return;
            }
            case 1: {
                ((Application) this.target).unregisterActivityLifecycleCallbacks((ActivityLifecycleListener) this.payload);
                return;
            }
            case 0: {

                ((ActivityLifecycleListener) this.payload).currentActivity = this.target;
                return;
            }
            default: {
                // Ids without a case take this path: the handle is unwrapped to a View and added
                // to the holder's container.
                ContainerHolder containerHolder = (ContainerHolder) this.payload;
                ObjectHandle handle = (ObjectHandle) this.target;
                // The getClass call makes a null holder fail here with NullPointerException,
                // before the handle is unwrapped.
                containerHolder.getClass();
                View view = (View) ObjectHandles.unwrap(handle);
                containerHolder.container.addView(view);
                return;
            }
        }
    }
}
