/*
 * Opens the system screen that matches a permission code chosen from a dialog on the
 * troubleshooting screen, then dismisses that dialog. Code 827 opens usage access settings, 823
 * opens overlay permission settings, 824 defers to AutoStartPermissionHelper, and any other code
 * only closes the dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import app.dialogs.AutoStartPermissionHelper;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TroubleshootingActivity;

public final class PermissionSettingsClickListener implements View.OnClickListener {
    public final TroubleshootingActivity activity;
    public final AlertDialog dialog;
    public final int actionId;

    public PermissionSettingsClickListener(TroubleshootingActivity troubleshootingActivity, int actionId, AlertDialog dialog) {
        this.activity = troubleshootingActivity;
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity hostActivity = this.activity;
        Intent[] autoStartIntents = AutoStartPermissionHelper.AUTO_START_INTENTS;
        int actionId = this.actionId;
        if (actionId != 827) {
            if (actionId == 823) {
                // The action id doubles as the request code, so the result comes back to the
                // activity tagged 823.
                hostActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"), 823);
            } else if (actionId == 824) {
                AutoStartPermissionHelper.openAutoStartSettings(hostActivity);
            }
        } else {
            try {
                // Only this launch is wrapped in try/catch, so a device without the usage access
                // screen just prints the stack trace, and the dialog is still dismissed.
                hostActivity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 827);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This line runs on every path, including unknown codes.
        this.dialog.dismiss();
    }
}
