/*
 * Shows one button each for usage access and drawing over other apps; their labels are refreshed
 * on every resume, so returning from a settings page shows the new state. Next finishes with
 * RESULT_OK only when both are held; otherwise a toast appears and the screen stays. MainActivity
 * opens this screen through its permission launcher and reads that result.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import app.callbacks.PermissionActivityClickListener;
import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import app.dialogs.AutoStartPermissionHelper;

/**
 * Asks for usage access and for drawing over other apps; each settings page opens with the
 * instruction screen over it. Next returns once both are granted.
 */
public class RequestPermissionActivity extends AppCompatActivity {
    public TextView usageAccessButton;
    public TextView overlayButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved language is applied before the layout is inflated; an empty code keeps the
        // system one.
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }
        setContentView(R.layout.layout_activity_request_permission);
        usageAccessButton = findViewById(R.id.tv_grant_usage_access);
        overlayButton = findViewById(R.id.tv_grant_overlay);
        findViewById(R.id.bt_next).setOnClickListener(new PermissionActivityClickListener(this, 0));
        usageAccessButton.setOnClickListener(new PermissionActivityClickListener(this, 1));
        overlayButton.setOnClickListener(new PermissionActivityClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Done in onResume, not onCreate, because the user comes back here from the settings pages
        // after granting.
        usageAccessButton.setText(AutoStartPermissionHelper.hasUsageStatsPermission(this) ? R.string.string_data_permission_granted : R.string.text_grant);
        overlayButton.setText(AutoStartPermissionHelper.hasOverlayPermission(this) ? R.string.string_data_permission_granted : R.string.text_grant);
    }

    public void applock_fingerprint_next(View view) {
        if (AutoStartPermissionHelper.hasUsageStatsPermission(this) && AutoStartPermissionHelper.hasOverlayPermission(this)) {
            // RESULT_OK reaches the handler of MainActivity's permission launcher.
            setResult(RESULT_OK);
            finish();
        } else {
            // With a permission missing, the screen stays open so the user can still grant it.
            Toast.makeText(this, R.string.text_permission_needed, Toast.LENGTH_SHORT).show();
        }
    }

    /*Usage access settings, with the instruction over them*/
    public void applock_fingerprint_permison(View view) {
        // startActivities puts the last intent on top: the instruction shows first and going back
        // from it reveals the settings page.
        startActivities(new Intent[]{new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), new Intent(this, InstructionActivity.class)});
    }

    /*Overlay settings of this app, with the instruction over them*/
    public void applock_fingerprint_openpermission(View view) {
        // The package: URI opens this app's own overlay setting instead of the full list.
        startActivities(new Intent[]{new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), new Intent(this, InstructionActivity.class)});
    }
}
