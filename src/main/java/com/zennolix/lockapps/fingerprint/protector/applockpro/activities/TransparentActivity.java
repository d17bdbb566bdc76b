/*
 * Runs a short-lived screen that opens only when the static launchAllowed flag is set, and
 * otherwise closes at once. When allowed, it posts a task to its own thread's handler. On every
 * resume, if fingerprint unlock is enabled, it starts fingerprint listening through
 * FingerprintHelper. finish is the single way out: it cancels the fingerprint session, clears
 * launchAllowed so the next launch must set it again, and removes the task without animation. Back
 * presses are ignored.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.task.AppTask;
import fingerprint.FingerprintHelper;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.google.android.gms.internal.ads.jh;

import app.compat.ProxyCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.AppLockManager;
import app.dialogs.LockOverlay;
import app.dialogs.SettingsHolder;

import auth.AuthSession;

public class TransparentActivity extends AppCompatActivity {

    public static final jh adsHelper = new jh(null);
    /**
     * A one-shot gate. Callers set it to true before starting this activity, and finish always
     * clears it.
     */
    public static boolean launchAllowed = false;
    public Handler handler;
    public AppTask launchRunnable;
    public final FingerprintHelper fingerprintHelper = new FingerprintHelper(this);

    @Override
    public final void finish() {
        // Cancels the live session only when fingerprint unlock is on. Marking it stopped first is
        // what lets that session tell a cancel from a real result.
        if (AppLockManager.getInstance(this).isFingerprintEnabled()) {
            AuthSession overlay = fingerprintHelper.session;
            if (overlay != null) {
                overlay.stopped = true;
                overlay.cancel();
            }
        }
        launchAllowed = false;
        overridePendingTransition(0, 0);
        // Also removes the task from recents; the zero transition above makes the exit invisible.
        finishAndRemoveTask();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the gate the activity finishes inside onCreate, so a stray launch shows nothing.
        if (launchAllowed) {
            // With no looper given, the handler uses this thread's looper, so the posted task runs
            // on the main thread after onCreate returns.
            handler = new Handler();
            handler.post(launchRunnable = new AppTask(15, this));
            setContentView(R.layout.layout_activity_transparent);
            // On Android 8.0 the platform throws when a translucent activity requests a fixed
            // orientation, so portrait is forced only on other versions.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppLockManager.getInstance(this).isFingerprintEnabled()) {
            // Setup failures here are swallowed, and listening still starts below.
            try {
                fingerprintHelper.enabled = true;
                fingerprintHelper.loadManager();
                // Creates the shared settings holder lazily in case nothing has done so yet.
                if (SettingsHolder.instance == null) {
                    SettingsHolder.instance = new SettingsHolder();
                }
                LockOverlay settings = SettingsHolder.instance.lockOverlay;
            } catch (Exception e) {

            }

            fingerprintHelper.startListening(new ProxyCallback(14, this));
        }
    }


    /**
     * Left empty so the back key cannot dismiss the screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
