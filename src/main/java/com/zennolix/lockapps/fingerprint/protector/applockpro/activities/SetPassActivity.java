/*
 * Runs the unlock-pass setup flow as a small state machine held in step: 0 asks for the old pass,
 * 1 for a new one, and any higher value for confirmation. onCreate picks the starting step from
 * the stored unlock_pass and the extra_change_unlock_pass extra. updateViews redraws the pattern
 * or PIN input, the status text and the lock-type toggle for the current step and usingPattern.
 * Input events reach PatternLockListener and ProxyCallback, and the two text buttons go to
 * SetPassClickListener. finishSetup returns RESULT_OK with whether this was the first setup and
 * shows a loaded interstitial if there is one.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import androidx.appcompat.app.AppCompatActivity;
import app.compat.ProxyCallback;

import interstitial.FullScreenAd;

import adsmanager.InterstitialManager;

import app.callbacks.PatternLockListener;
import app.callbacks.SetPassClickListener;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

import listeners.AdEventListener;

public class SetPassActivity extends AppCompatActivity implements AdEventListener {

    public PatternLockView patternView;
    public IndicatorDots pinIndicator;
    public PinLockView pinView;
    public TextView statusText;
    public TextView nextText;
    public TextView changeLockTypeText;
    public ConstraintLayout pinLayout;
    public TranslateAnimation shakeAnimation;
    public boolean changeUnlockPass;
    /**
     * 0 verifies the old pass, 1 enters a new one and 2 confirms it; updateViews maps each value
     * to its prompt.
     */
    public int step = 0;
    public String pinInput = "";
    /**
     * True while the pattern view is shown and false for the 4-digit PIN; read at start from
     * is_using_pattern_lock, defaulting to true.
     */
    public boolean usingPattern = false;
    /**
     * Set only when no unlock_pass is stored, and reported back by finishSetup.
     */
    public boolean firstTimeSetup = false;
    public InterstitialManager passManager;

    public void applock_fingerprint_changelock(View view) {
        // Both inputs are cleared before the swap so no partial entry carries over to the other
        // lock type.
        patternView.clearPattern();
        pinView.clearInput();

        if (usingPattern) {
            // The prompts always say to set a new pass, matching step 1, the only step in which
            // updateViews shows this toggle.
            statusText.setText(R.string.string_data_set_new_pin);
            changeLockTypeText.setText(R.string.string_data_switch_to_pattern);

            pinLayout.setVisibility(View.VISIBLE);
            patternView.setVisibility(View.INVISIBLE);

            usingPattern = false;
        } else {
            statusText.setText(R.string.string_data_set_new_pattern);
            changeLockTypeText.setText(R.string.string_data_switch_to_pin);

            pinLayout.setVisibility(View.INVISIBLE);
            patternView.setVisibility(View.VISIBLE);

            usingPattern = true;
        }
        nextText.setVisibility(View.INVISIBLE);
    }

    public void applock_fingerprint_nxttv(View view) {
        // Jumps straight to the confirmation step; updateViews then clears both inputs for the
        // re-entry.
        step = 2;
        updateViews();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }
        setContentView(R.layout.layout_activity_set_pass);
        patternView = findViewById(R.id.plv_pattern);
        statusText = findViewById(R.id.tv_status);
        nextText = findViewById(R.id.tv_next);
        changeLockTypeText = findViewById(R.id.tv_change_lock_type);
        pinLayout = findViewById(R.id.cl_pin);
        pinIndicator = findViewById(R.id.id_pin);
        pinView = findViewById(R.id.plv_pin);


        // Defaults to false when the extra is absent.
        changeUnlockPass = getIntent().getBooleanExtra("extra_change_unlock_pass", false);
        // Receives this activity, which implements AdEventListener.
        passManager = new InterstitialManager(this, this, this);
        // Horizontal shake: moves 10 px along x, oscillating through three cycles over 600 ms via
        // CycleInterpolator(3).
        shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setDuration(600);
        shakeAnimation.setInterpolator(new CycleInterpolator(3));
        usingPattern = AppLockManager.getInstance(this).getBoolean("is_using_pattern_lock", true);
        // No stored pass yet: start with creating a new one
        if (AppLockManager.getInstance(this).getString("unlock_pass").isEmpty()) {
            firstTimeSetup = true;
            step = 1;
        } else if (changeUnlockPass) {
            step = 0;
        } else {
            // finish only schedules closing, so the rest of onCreate still runs and sets up the
            // views.
            finish();
        }

        updateViews();

        patternView.addPatternLockListener(new PatternLockListener(this));
        pinView.attachIndicatorDots(pinIndicator);
        // PIN entry is fixed at 4 digits, shown by the indicator dots attached just above.
        pinView.setPinLength(4);
        pinView.setPinLockListener(new ProxyCallback(12, this));

        // SetPassClickListener action 0 is attached to the lock-type toggle and action 1 to the
        // next text.
        changeLockTypeText.setOnClickListener(new SetPassClickListener(this, 0));
        nextText.setOnClickListener(new SetPassClickListener(this, 1));

    }

    public final void updateViews() {
        if (usingPattern) {
            pinLayout.setVisibility(View.INVISIBLE);
            patternView.setVisibility(View.VISIBLE);

            changeLockTypeText.setText(R.string.string_data_switch_to_pin);

            if (step == 0) {
                statusText.setText(getResources().getString(R.string.string_data_app_lock_draw_old_pattern));
            } else if (step == 1) {
                statusText.setText(getResources().getString(R.string.string_data_set_new_pattern));
            } else {
                statusText.setText(getResources().getString(R.string.string_data_re_create_unlock_pattern));
            }
        } else {
            pinLayout.setVisibility(View.VISIBLE);
            patternView.setVisibility(View.INVISIBLE);

            changeLockTypeText.setText(R.string.string_data_switch_to_pattern);

            if (step == 0) {
                statusText.setText(getResources().getString(R.string.string_data_app_lock_draw_old_pin));
            } else if (step == 1) {
                statusText.setText(getResources().getString(R.string.string_data_set_new_pin));
            } else {
                statusText.setText(getResources().getString(R.string.string_data_re_create_unlock_pin));
            }
        }

        // Every redraw hides the next text and clears both inputs, so each step starts from an
        // empty entry.
        nextText.setVisibility(View.INVISIBLE);
        // Switching the lock type is only offered while entering a new pass
        if (step == 1) {
            patternView.clearPattern();
            pinView.clearInput();

            changeLockTypeText.setVisibility(View.VISIBLE);
        } else {
            patternView.clearPattern();
            pinView.clearInput();

            changeLockTypeText.setVisibility(View.INVISIBLE);
        }
    }

    public final void finishSetup() {
        Intent intent = new Intent();
        // For example, on a first setup the caller receives true; when an existing pass is being
        // changed, it receives false.
        intent.putExtra("extra_first_time_set_pass", firstTimeSetup);
        setResult(Activity.RESULT_OK, intent);
        // If an interstitial is loaded it is shown and finish is not called here; otherwise the
        // activity closes at once with the result already set.
        FullScreenAd pendingAction = passManager.getLoadedAd();
        if (pendingAction != null) {
            pendingAction.show(this);
        } else {
            finish();
        }
    }

    /**
     * The ad callbacks take no action.
     */
    @Override
    public final void onAdFailed() {

    }

    @Override
    public final void onAdDismissed() {

    }

    @Override
    public final void onAdShown() {

    }
}
