package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.j_2;
import androidx.emoji2.text.v_2;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.google.android.gms.internal.ads.jh;

import app.compat.ProxyCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.AppLockManager;
import app.dialogs.LockOverlay;
import app.dialogs.SettingsHolder;

import auth.AuthSession;

/**
 * An invisible, portrait-locked screen that can only open while launchAllowed is set; otherwise it
 * closes at once.
 */
public class TransparentActivity extends AppCompatActivity {

    public static final jh adsHelper = new jh(null);
    public static boolean launchAllowed = false;
    public Handler handler;
    public j_2 launchRunnable;
    public final v_2 helper = new v_2(this);

    @Override
    public final void finish() {
        if (AppLockManager.getInstance(this).isFingerprintEnabled()) {
            AuthSession overlay = (AuthSession) helper.o;
            if (overlay != null) {
                overlay.stopped = true;
                overlay.cancel();
            }
        }
        launchAllowed = false;
        overridePendingTransition(0, 0);
        finishAndRemoveTask();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the flag set beforehand, the activity finishes inside onCreate, before any
        // layout is shown.
        if (launchAllowed) {
            handler = new Handler();
            handler.post(launchRunnable = new j_2(15, this));
            setContentView(R.layout.layout_activity_transparent);
            // The portrait request is skipped on API 26 (Android O) only.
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
            try {
                helper.a = true;
                helper.c();
                // Lazily creates the shared settings holder on first use.
                if (SettingsHolder.instance == null) {
                    SettingsHolder.instance = new SettingsHolder();
                }
                LockOverlay settings = SettingsHolder.instance.lockOverlay;
            } catch (Exception e) {

            }

            // Registered even if the block above threw, because the exception is swallowed.
            helper.e(new ProxyCallback(14, this));
        }
    }


    /**
     * Left empty so the back key cannot close this screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
