/*
 * Lists the system settings the app lock depends on: usage access, overlay, auto start and running
 * in the background. Each opens an explanatory dialog or a settings request. The auto-start row is
 * shown only when the helper finds a matching settings screen. The three permission handlers share
 * showPermissionDialog, whose int flag chooses the subtitle and is passed on to the OK button's
 * action. The dialog posts a repeating check task on a handler one second after opening; the
 * cancel action receives that same handler and task.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.task.SwitchDemoTask;
import androidx.appcompat.widget.SwitchCompat;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.common.DialogClickAction;

import app.callbacks.PermissionSettingsClickListener;
import app.callbacks.TroubleshootingClickListener;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import app.dialogs.AutoStartPermissionHelper;
import app.dialogs.LockDialogHelper;

public class TroubleshootingActivity extends AppCompatActivity {

    /**
     * Mode value for the first click listener; the other rows pass 1 to 4 directly.
     */
    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public LinearLayout autoStartLayout;
    public TextView usageAccessText, overlayText, autoStartText, runInBackgroundText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty())
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        setContentView(R.layout.layout_activity_troubleshooting);

        backButton = findViewById(R.id.iv_back);
        autoStartLayout = findViewById(R.id.ll_auto_start);
        usageAccessText = findViewById(R.id.tv_open_usage_access_setting);
        overlayText = findViewById(R.id.tv_open_system_overlay_setting);
        autoStartText = findViewById(R.id.tv_open_auto_start_setting);
        runInBackgroundText = findViewById(R.id.tv_open_run_in_background_setting);

        // Hides the row on devices where no auto-start settings activity is found, so the user is
        // never sent to a screen that does not exist.
        if (AutoStartPermissionHelper.hasAutoStartSettingsActivity(this)) {
            autoStartLayout.setVisibility(View.VISIBLE);
        } else {
            autoStartLayout.setVisibility(View.GONE);
        }

        usageAccessText.setOnClickListener(new TroubleshootingClickListener(this, DEFAULT_FLAG));

        overlayText.setOnClickListener(new TroubleshootingClickListener(this, 1));

        autoStartText.setOnClickListener(new TroubleshootingClickListener(this, 2));

        runInBackgroundText.setOnClickListener(new TroubleshootingClickListener(this, 3));

        backButton.setOnClickListener(new TroubleshootingClickListener(this, 4));
    }

    public void applock_fingerprint_bacpress(View view) {
        onBackPressed();
    }

    public void applock_fingerprint_usaaccesting(View view) {
        Intent[] autoStartIntents = AutoStartPermissionHelper.AUTO_START_INTENTS;

        // Each code is the flag showPermissionDialog matches on: 827 usage access, 823 overlay,
        // 824 auto start.
        showPermissionDialog(827);
    }

    public void applock_fingerprint_overlasetings(View view) {
        Intent[] autoStartIntents = AutoStartPermissionHelper.AUTO_START_INTENTS;

        showPermissionDialog(823);
    }

    public void applock_fingerprint_ausostart(View view) {
        Intent[] autoStartIntents = AutoStartPermissionHelper.AUTO_START_INTENTS;
        showPermissionDialog(824);
    }

    public void applock_fingerprint_bgsetings(View view) {
        // The background setting skips the dialog and goes straight to the battery optimization
        // request.
        AutoStartPermissionHelper.requestIgnoreBatteryOptimization(TroubleshootingActivity.this);
    }

    public void applock_fingerprint_srtactivity(View view) {
        startActivity(new Intent(TroubleshootingActivity.this, InstructionVideoActivity.class));
    }

    /**
     * Builds a non-cancelable dialog for the setting named by flag. Values other than 827, 823 and
     * 824 keep the layout's default subtitle while still being passed to the OK action.
     */
    public final void showPermissionDialog(int flag) {
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_request_permission, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView subTitle1 = dialogView.findViewById(R.id.tv_sub_title1);
        SwitchCompat switchAutoStart = dialogView.findViewById(R.id.switch_auto_start);
        TextView okButton = dialogView.findViewById(R.id.tv_ok);
        TextView instructionButton = dialogView.findViewById(R.id.tv_instruction);
        TextView cancelButton = dialogView.findViewById(R.id.tv_cancel);

        Intent[] autoStartIntents = AutoStartPermissionHelper.AUTO_START_INTENTS;

        if (flag == 827) {
            subTitle1.setText(R.string.string_data_usage_access);
        } else if (flag == 823) {
            subTitle1.setText(R.string.string_data_system_overlay);
        } else if (flag == 824) {
            subTitle1.setText(R.string.string_data_auto_start);
        }
        // One-element arrays let the task and the click actions share a flag and a runnable
        // reference that they can change after creation.
        final boolean[] stopLoop = {false};

        final Runnable[] checkRunnable = new Runnable[1];
        Handler handler = new Handler();
        checkRunnable[0] = new SwitchDemoTask(this, stopLoop, handler, switchAutoStart, 4);
        // The first check runs one second after the dialog opens.
        handler.postDelayed(checkRunnable[0], 1000);

        okButton.setOnClickListener(new PermissionSettingsClickListener(this, flag, dialog));

        instructionButton.setOnClickListener(new TroubleshootingClickListener(this, 5));

        // The cancel action gets the same handler and runnable that were posted above, so it can
        // act on the pending check.
        cancelButton.setOnClickListener(new DialogClickAction(this, handler, checkRunnable[0], dialog, 2));

        dialog.setView(dialogView);
        // Back and outside taps cannot close it, so the OK or cancel buttons always run their
        // actions.
        dialog.setCancelable(false);
        // Showing a dialog on a finishing activity fails with a bad window token, so it is skipped
        // then.
        if (!isFinishing()) {
            dialog.show();
        }
        // Applied after show so the window exists; 0.9 is the share of the screen the helper is
        // asked to fit the dialog to.
        LockDialogHelper.resizeDialog(this, dialog, .9f);
    }
}
