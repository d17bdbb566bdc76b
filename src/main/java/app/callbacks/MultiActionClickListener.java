/*
 * Serves four unrelated click actions through one class. Because target and data are typed as
 * Object and cast according to actionId, the pair given to the constructor must match the id.
 * Action 0 hands work to a background thread through DispatchRunnable, 1 moves the selection
 * highlight on the language screen, 2 forwards a row tap to that row's lock switch, and the
 * default checks a security-question answer on a LockOverlay.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SelectLanguageActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import app.dialogs.LockOverlay;
import app.lock.adapter.AppViewHolder;
import app.models.LanguageItem;
import app.task.DispatchRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object data;
    public final Object target;
    public final int actionId;

    /**
     * Argument order is target, actionId, data; a wrong type for the chosen id only fails, with
     * ClassCastException, when the view is clicked.
     */
    public MultiActionClickListener(Object target, int actionId, Object data) {
        this.actionId = actionId;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object target = this.target;
        Object data = this.data;
        switch (actionId) {
            case 0:
                // A new single-thread executor is made for each tap, and shutdown lets the queued
                // task finish before the thread ends; the main-looper handler is passed to
                // DispatchRunnable together with this listener and code 14.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new DispatchRunnable(this, handler, 14));
                executor.shutdown();
                return;
            case 1:
                SelectLanguageActivity languageActivity = (SelectLanguageActivity) target;
                LanguageItem languageItem = (LanguageItem) data;
                View previousView = languageActivity.selectedView;
                // On the first selection there is no previous view; on later ones the old row gets
                // its default background and its check mark hidden before the new row is marked.
                if (previousView != null) {
                    previousView.setBackground(AppUtils.getDrawableCompat(languageActivity, R.drawable.drawableshape));
                    ((ImageView) languageActivity.selectedView.findViewById(R.id.iv_checked)).setVisibility(View.GONE);
                }
                // selectedLanguage and selectedView are updated together, so both refer to the
                // tapped row.
                languageActivity.selectedLanguage = languageItem;
                languageActivity.selectedView = view;
                languageActivity.markSelected(view);
                return;
            case 2:
                ((AppViewHolder) data).lockSwitch.performClick();
                return;
            default:
                LockOverlay lockOverlay = (LockOverlay) target;
                String expectedAnswer = (String) data;
                // The typed answer must match exactly, with case and spaces counted: "Paris " does
                // not equal "Paris".
                if (((EditText) lockOverlay.dialogViews.answerInput).getText().toString().equals(expectedAnswer)) {
                    String lockedPackage = lockOverlay.lockedPackage;
                    Context context = lockOverlay.context;
                    // Without a lockedPackage, no unlock time and no attempt record are written,
                    // but the overlay is still removed.
                    if (lockedPackage != null) {
                        AppLockManager.getInstance(context).setUnlockTime(lockOverlay.lockedPackage, System.currentTimeMillis());
                        // The first argument 3 is the same one used for the failed-attempt record
                        // below; the second argument is true here and false there.
                        lockOverlay.recordUnlockAttempt(3, true);
                    }
                    // The service's static isUnlocked flag is set before the overlays are removed
                    // and the question is hidden.
                    AppLockService.isUnlocked = true;
                    lockOverlay.removeOverlays();
                    lockOverlay.hideSecurityQuestion();
                    if (lockOverlay.lockedPackage != null) {
                        // The unlock time is written a second time after the overlays are gone, so
                        // the stored timestamp is the later of the two.
                        AppLockManager.getInstance(context).setUnlockTime(lockOverlay.lockedPackage, System.currentTimeMillis());
                    }
                    Activity hostActivity = lockOverlay.activity;
                    // The timer is stopped and navigation started only when the overlay's host is
                    // a LockHomeActivity; any other host simply loses the overlay.
                    if (hostActivity != null && (hostActivity instanceof LockHomeActivity)) {
                        ((LockHomeActivity) hostActivity).stopTimerAndNavigate();
                        return;
                    }
                    return;
                }
                ((EditText) lockOverlay.dialogViews.answerInput).startAnimation(lockOverlay.shakeAnimation);
                lockOverlay.recordUnlockAttempt(3, false);
                return;
        }
    }
}
