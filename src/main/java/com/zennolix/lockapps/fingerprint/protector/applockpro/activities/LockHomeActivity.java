/*
 * Unlock screen for this app itself, drawn over a transparent layout. onCreate shows a LockOverlay
 * for the app's own package and reads two extras that decide where openNextScreen goes. Each
 * onResume starts fingerprint listening when it is enabled in settings, along with a new timeout
 * thread running the shared AppTask. onPause cancels the fingerprint session and interrupts that
 * thread, and onNavigate and stopTimerAndNavigate both end in openNextScreen.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.Intent;
import android.os.Bundle;

import app.task.AppTask;
import fingerprint.FingerprintHelper;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import ads.NavigationListener;

import auth.AuthSession;

import app.compat.TypedWrapper;
import androidx.appcompat.app.AppCompatActivity;

import adsmanager.InterstitialManager;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import app.dialogs.LockOverlay;
import app.dialogs.SettingsHolder;

public class LockHomeActivity extends AppCompatActivity implements NavigationListener {
    public LockOverlay manager;
    /**
     * Read from the intent in onCreate; a non-empty value sends openNextScreen to
     * ConfirmLockNewAppActivity.
     */
    public String newAppPackageName;
    public boolean changeTheme;
    /**
     * Replaced on each onResume and null until the first one.
     */
    public Thread timeoutThread;
    public final FingerprintHelper fingerprintHelper = new FingerprintHelper(this);
    /**
     * One task instance is reused: each resume wraps it in a new Thread, because a Thread can only
     * be started once.
     */
    public final AppTask timeoutTask = new AppTask(12, this);

    public final void openNextScreen() {
        Intent intent;
        // With package "x" the confirm screen opens and receives "x". With no package and
        // changeTheme true, ThemeActivity opens; with neither, MainActivity opens. Only the last
        // two use NEW_TASK and turn off the transition animation.
        if (newAppPackageName == null || newAppPackageName.isEmpty()) {
            if (changeTheme) {
                intent = new Intent(this, ThemeActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            intent = new Intent(this, ConfirmLockNewAppActivity.class);
            intent.putExtra("extra_new_app_package_name", newAppPackageName);
            startActivity(intent);
            finish();
        }
    }

    // Back is ignored on this screen.
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdOpened() {
    }

    public final void stopTimerAndNavigate() {
        // If the thread field is still null, interrupt throws, and the catch lets navigation go
        // ahead anyway.
        try {
            timeoutThread.interrupt();
        } catch (Exception unused) {
        }
        openNextScreen();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }
        setContentView(R.layout.layout_activity_transparent);
        new InterstitialManager(this, this, this);
        this.manager = new LockOverlay(this, this);
        this.manager.showForPackage(getPackageName());
        newAppPackageName = getIntent().getStringExtra("extra_new_app_package_name");
        changeTheme = getIntent().getBooleanExtra("extra_change_theme", false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AppLockManager.getInstance(this).isFingerprintEnabled()) {
            AuthSession session = this.fingerprintHelper.session;
            if (session != null) {
                // The session is marked stopped before it is cancelled; with no session there is
                // nothing to cancel.
                session.stopped = true;
                session.cancel();
            }
        }
        // The timeout thread ends too; onResume starts a new one.
        if (timeoutThread != null) {
            timeoutThread.interrupt();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppLockManager.getInstance(this).isFingerprintEnabled()) {
            try {
                // Failures while loading the fingerprint manager or creating the shared
                // SettingsHolder are ignored, and listening still starts below.
                this.fingerprintHelper.enabled = true;
                this.fingerprintHelper.loadManager();
                if (SettingsHolder.instance == null) {
                    SettingsHolder.instance = new SettingsHolder();
                }
                LockOverlay lockOverlay = SettingsHolder.instance.lockOverlay;
            } catch (Exception ignored) {

            }
            this.fingerprintHelper.startListening(new TypedWrapper(10, this));
        }
        // A new timeout thread starts on every resume; onPause and stopTimerAndNavigate stop it.
        Thread thread = new Thread(this.timeoutTask);
        this.timeoutThread = thread;
        thread.start();
    }

    @Override
    public final void onNavigate() {
        openNextScreen();
    }
}
