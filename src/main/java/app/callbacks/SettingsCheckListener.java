/*
 * Saves a settings switch to AppLockManager as soon as it changes: kind 0 writes
 * is_fingerprint_enabled and any other kind writes show_new_app_installed_dialog, each set to the
 * new checked state.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SettingsActivity;

import app.dialogs.AppLockManager;

public final class SettingsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * 0 for the fingerprint switch; every other value writes the new-app dialog key.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsCheckListener(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        // The activity serves as the Context, and getInstance is given its application context.
        android.content.Context context = this.activity;
        switch (this.kind) {
            case 0:
                AppLockManager.getInstance(context.getApplicationContext()).putBoolean("is_fingerprint_enabled", isChecked);
                return;
            default:
                AppLockManager.getInstance(context.getApplicationContext()).putBoolean("show_new_app_installed_dialog", isChecked);
                return;
        }
    }
}
