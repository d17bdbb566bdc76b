/*
 * Handles clicks on the lock overlay's views and dialogs, with one listener class serving several
 * buttons, picked by the action code given at construction. Each branch reads and changes state on
 * the shared LockOverlay owner: the new-app dialog view, its do-not-ask flag and icon, the
 * security-question input, and the prompt and message views. Some branches launch SplashActivity
 * with extras and then tear down the overlay. The fallback branch shows an error shake and then
 * restarts fingerprint listening or posts work for the no-activity case.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TransparentActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;
import com.google.android.gms.internal.ads.jh;

import app.task.DispatchRunnable;
import app.compat.TypedWrapper;

public final class LockDialogClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; codes 0 to 5 have their own cases and every other
     * value runs the default branch.
     */
    public final int action;
    public final LockOverlay owner;

    public LockDialogClickListener(LockOverlay lockOverlay, int action) {
        this.action = action;
        this.owner = lockOverlay;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        LockOverlay lockOverlay = this.owner;
        switch (currentAction) {
            case 0:
                // Removes the new-app dialog; any exception from removeView, such as the view not
                // being attached, is swallowed so the click just ends.
                WindowManager windowManager = (WindowManager) lockOverlay.context.getSystemService("window");
                if (windowManager != null) {
                    try {
                        windowManager.removeView(lockOverlay.newAppDialogView);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Toggles the do-not-ask state; the stored preference is always the opposite of
                // newAppDialogHidden, so hiding writes false for show_new_app_installed_dialog.
                if (!lockOverlay.newAppDialogHidden) {
                    lockOverlay.newAppDialogHidden = true;
                    lockOverlay.doNotAskIcon.setImageResource(R.drawable.check_dialog);
                    AppLockManager.getInstance(lockOverlay.context).putBoolean("show_new_app_installed_dialog", false);
                    return;
                }
                lockOverlay.newAppDialogHidden = false;
                lockOverlay.doNotAskIcon.setImageResource(R.drawable.uncheck_dialog);
                AppLockManager.getInstance(lockOverlay.context).putBoolean("show_new_app_installed_dialog", true);
                return;
            case 2:
                // Routes this click to the icon's own listener, so tapping either view toggles the
                // same state.
                lockOverlay.doNotAskIcon.performClick();
                return;
            case 3:
                // Starts the splash flow with the new package's name before removing the dialog; a
                // failed removal is ignored, so the toast still shows.
                Intent intent = new Intent(lockOverlay.context, SplashActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                // non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_new_app_package_name", lockOverlay.newAppPackageName);
                lockOverlay.context.startActivity(intent);
                WindowManager windowManager2 = (WindowManager) lockOverlay.context.getSystemService("window");
                if (windowManager2 != null) {
                    try {
                        windowManager2.removeView(lockOverlay.newAppDialogView);
                    } catch (Exception unused2) {
                    }
                }
                Toast.makeText(lockOverlay.context, R.string.string_data_confirm_your_password_before_lock_app, Toast.LENGTH_LONG).show();
                return;
            case 4:
                // Sets the failure counter directly to 4 and clears the typed answer before hiding
                // the question view.
                lockOverlay.failedAttempts = 4;
                ((EditText) lockOverlay.dialogViews.answerInput).setText("");
                lockOverlay.hideSecurityQuestion();
                return;
            case 5:
                // Only acts when the overlay has no host activity; with an activity, this click
                // does nothing.
                if (lockOverlay.activity == null) {
                    Intent themeIntent = new Intent(lockOverlay.context, SplashActivity.class);
                    themeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    themeIntent.putExtra("extra_change_theme", true);
                    lockOverlay.context.startActivity(themeIntent);
                    // Right after the theme flow is launched, the overlays are removed and the
                    // service's current package is cleared.
                    lockOverlay.removeOverlays();
                    AppLockService.currentPackage = "";
                    Toast.makeText(lockOverlay.context, R.string.string_data_confirm_your_password_before_change_theme, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                // Error feedback: the prompt is hidden and the message shaken, and AppTask 16 is
                // posted to run on this thread's looper two seconds later.
                lockOverlay.views.promptText.setVisibility(View.INVISIBLE);
                lockOverlay.views.messageText.setVisibility(View.VISIBLE);
                lockOverlay.views.messageText.startAnimation(lockOverlay.shakeAnimation);
                new Handler().postDelayed(new app.task.AppTask(16, lockOverlay), 2000L);
                Activity activity = lockOverlay.activity;
                // With no host activity, work is posted to the main looper using
                // TransparentActivity's shared helper; with LockHomeActivity, fingerprint
                // listening restarts; any other activity gets only the feedback above.
                if (activity == null) {
                    jh launcher = TransparentActivity.adsHelper;
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(launcher, lockOverlay.context, 21));
                    return;
                } else if (activity instanceof LockHomeActivity) {
                    LockHomeActivity homeActivity = (LockHomeActivity) activity;
                    TypedWrapper task = new TypedWrapper(10, homeActivity);
                    homeActivity.fingerprintHelper.startListening(task);
                    return;
                } else {
                    return;
                }
        }
    }
}
