/*
 * Runs one job chosen by the kind given at construction, casting target to the screen, overlay or
 * service that kind expects. Kind 12 and the watch loop block in sleep loops, so running them on
 * the main thread would freeze it; both hand their UI work back to the main thread, through
 * runOnUiThread or a main-looper Handler. The watch loop shares static state with AppLockService:
 * serviceStarted keeps a second loop from starting, and currentPackage holds the last app seen in
 * front so the same app is not handled twice in a row.
 */
package app.task;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ConfirmLockNewAppActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TransparentActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import app.compat.TypedWrapper;
import app.dialogs.AppLockManager;
import app.dialogs.LockOverlay;
import app.dialogs.SettingsHolder;

/**
 * The app's small jobs, picked by kind: 11 leaves the new-app screen after locking, 12 restarts the
 * lock screen's fingerprint reader after a lock-out, 14 reloads the theme grid, 15 closes the
 * fingerprint screen when no lock window is up, 16 shows the prompt again after a message, 17 is
 * the lock service's watch loop.
 */
public final class AppTask implements Runnable {
    public final int kind;
    /**
     * Cast in run() to the type the kind needs; a target of the wrong type throws
     * ClassCastException there.
     */
    public final Object target;

    public AppTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 11, 12, 14, 15 and 16 falls to the default branch and runs the watch
        // loop, so 17 is not the only value that reaches it.
        switch (kind) {
            case 11:
                ((ConfirmLockNewAppActivity) target).openMainScreen();
                return;
            case 12: {
                LockHomeActivity homeActivity = (LockHomeActivity) target;
                try {
                    // Ends when the screen finishes or the thread is interrupted; an interrupt
                    // during the sleep lands in the catch below.
                    while (!homeActivity.isFinishing()) {
                        Thread.sleep(30_000);
                        // The fingerprint helper and its session are read and restarted on the UI
                        // thread, not on this sleeping thread.
                        homeActivity.runOnUiThread(() -> {
                            // Restarts only when fingerprint is enabled and there is no session or
                            // the session has stopped, which AuthSession sets after an error such
                            // as a lock-out; a live session is left alone.
                            if (AppLockManager.getInstance(homeActivity).isFingerprintEnabled() && (homeActivity.fingerprintHelper.session == null || homeActivity.fingerprintHelper.session.stopped)) {
                                homeActivity.fingerprintHelper.startListening(new TypedWrapper(10, homeActivity));
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // unlocked (the screen moves on) or paused
                }
                return;
            }
            case 14: {
                ThemeActivity themeActivity = (ThemeActivity) target;
                themeActivity.runOnUiThread(() -> {
                    // The list is emptied and page reset to 0 before loadThemes, so loading starts
                    // again from the first category page.
                    themeActivity.themeAdapter.items.clear();
                    themeActivity.themeAdapter.notifyDataSetChanged();
                    themeActivity.page = 0;
                    themeActivity.loadThemes();
                });
                return;
            }
            case 15:
                // If any link from the settings holder to the lock view is missing, no lock window
                // is up and the screen is closed; otherwise it stays.
                if (SettingsHolder.instance == null || SettingsHolder.instance.lockOverlay == null || SettingsHolder.instance.lockOverlay.lockView == null) {
                    ((TransparentActivity) target).finish();
                }
                return;
            case 16: {
                LockOverlay lockOverlay = (LockOverlay) target;
                // Hides the message and brings the prompt back in its place.
                lockOverlay.views.messageText.setVisibility(View.INVISIBLE);
                lockOverlay.views.promptText.setVisibility(View.VISIBLE);
                return;
            }
            default:
                watchForegroundApps((AppLockService) target);
        }
    }

    /**
     * Every 300 ms reads which app came to the front. A locked app that comes to the front gets
     * the lock window unless its relock time has not passed since its last unlock (relock time 0:
     * it locks each time it comes back). This app's own screens are skipped.
     */
    public static void watchForegroundApps(AppLockService service) {
        // A second call while the loop is already running returns at once.
        if (AppLockService.serviceStarted) {
            return;
        }
        AppLockService.serviceStarted = true;
        UsageStatsManager usageStatsManager = service.getSystemService(UsageStatsManager.class);
        Handler handler = new Handler(Looper.getMainLooper());
        // Starts one second in the past so an app brought to the front just before the loop began
        // is still seen.
        long checkedUntil = System.currentTimeMillis() - 1000;
        // One event object is reused for every getNextEvent call.
        UsageEvents.Event event = new UsageEvents.Event();
        while (AppLockService.serviceStarted) {
            long now = System.currentTimeMillis();
            // Each pass reads from where the previous one ended up to now + 1, so the windows
            // adjoin and no event is read twice.
            UsageEvents events = usageStatsManager.queryEvents(checkedUntil, now + 1);
            checkedUntil = now + 1;
            String front = null;
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                // Of all foreground moves in this window, only the last one counts.
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    front = event.getPackageName();
                }
            }
            // This app's own screens and an app already handled are skipped, so staying in one app
            // does not reopen the lock.
            if (front != null && !front.equals(service.getPackageName()) && !front.equals(AppLockService.currentPackage)) {
                AppLockService.currentPackage = front;
                AppLockManager lockManager = AppLockManager.getInstance(service);
                long relockTime = lockManager.preferences.getLong("relock_time", 0);
                // Example: relock time 60000 ms, app unlocked at t, now t + 30000: 30000 < 60000,
                // so no lock; at t + 60000 it locks. With relock time 0 a locked app locks each
                // time.
                boolean lock = lockManager.isAppLocked(front) && (relockTime == 0 || now - lockManager.getUnlockTime(front) >= relockTime);
                // front is reassigned in the loop, so the lambda needs this fixed copy.
                String shown = front;
                handler.post(() -> {
                    LockOverlay lockOverlay = service.lockOverlay;
                    // Any lock window is removed whenever a new app comes to the front; one is
                    // shown again only when lock is true.
                    lockOverlay.removeOverlays();
                    if (lock) {
                        lockOverlay.showForPackage(shown);
                    }
                });
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt ends the loop.
                return;
            }
        }
    }
}
