/*
 * Shows a swipeable preview of one lock theme passed in the launching Intent, with back, cancel
 * and apply controls. onCreate reads the theme and builds a main-looper handler and a task for it;
 * both are handed to the apply button's click action rather than run here. The back and cancel
 * handlers set RESULT_CANCELED before going back, so the caller sees a cancel. The activity is its
 * own PreviewListener for the interstitial manager, and all three of that interface's callbacks
 * are empty.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import app.task.DispatchRunnable;
import app.lock.adapter.HistoryAdapter;
import app.callbacks.ThemePreviewClickListener;
import model.LockTheme;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.common.DialogClickAction;

import adsmanager.InterstitialManager;

import app.listeners.PreviewListener;

public class ThemePreviewActivity extends AppCompatActivity implements PreviewListener {

    public AlertDialog dialog;
    public InterstitialManager customDialogs;
    public ImageView backButton;
    public ViewPager2 previewPager;
    public TextView cancelButton, applyButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.layout_activity_theme_preview);

        backButton = findViewById(R.id.iv_back);
        previewPager = findViewById(R.id.vp_preview);
        cancelButton = findViewById(R.id.tv_cancel);
        applyButton = findViewById(R.id.tv_apply);

        // The activity is passed as all three arguments, so it serves as context, host and
        // listener at once.
        customDialogs = new InterstitialManager(this, this, this);

        // The theme arrives as a Serializable extra named extra_theme; if it is missing, the
        // adapter and the apply action receive null.
        LockTheme lockTheme = (LockTheme) getIntent().getSerializableExtra("extra_theme");
        boolean isNewUserTheme = getIntent().getBooleanExtra("extra_new_user_theme", false);

        Handler handler = new Handler(Looper.getMainLooper());
        // Only built here, not run; the apply action receives it together with the main-looper
        // handler.
        DispatchRunnable task = new DispatchRunnable(this, lockTheme, 20);

        HistoryAdapter historyAdapter = new HistoryAdapter(this, lockTheme);
        previewPager.setAdapter(historyAdapter);

        backButton.setOnClickListener(new ThemePreviewClickListener(this, 0));

        cancelButton.setOnClickListener(new ThemePreviewClickListener(this, 1));

        applyButton.setOnClickListener(new DialogClickAction(this, lockTheme, handler, task, 1));
    }

    /**
     * The result is set before going back so the caller receives RESULT_CANCELED instead of the
     * default.
     */
    public void applock_fingerprint_backs(View view) {
        setResult(RESULT_CANCELED);
        onBackPressed();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void onDone() {

    }

    public void applock_fingerprint_cancls(View view) {
        setResult(RESULT_CANCELED);
        onBackPressed();
    }
}
