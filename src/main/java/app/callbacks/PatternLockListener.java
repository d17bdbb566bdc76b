/*
 * Drives the pattern-change flow of SetPassActivity, using the activity's step field as shared
 * state. Step 0 checks the drawn pattern against the stored unlock_pass and moves to step 1 on a
 * match. Step 1 records a new pattern of at least two cells in pinInput and shows the next button.
 * Step 2 requires the same pattern again, then saves it and marks pattern lock as in use. Nothing
 * in this listener sets step to 2.
 */
package app.callbacks;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SetPassActivity;

import app.dialogs.AppLockManager;
import pattern.PatternListener;
import patternutil.PatternUtils;

import java.util.ArrayList;

public final class PatternLockListener implements PatternListener {
    /**
     * This listener reads and writes the activity's step, patternView, pinInput, statusText and
     * animation fields directly.
     */
    public final SetPassActivity activity;

    public PatternLockListener(SetPassActivity setPassActivity) {
        this.activity = setPassActivity;
    }

    /**
     * Start and clear events need no handling; only a completed pattern changes state.
     */
    @Override
    public final void onPatternCleared() {
    }

    @Override
    public final void onPatternStart() {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onPatternComplete(ArrayList arrayList) {
        int i = this.activity.step;
        if (i == 0) {
            // Both sides are strings made by PatternUtils.patternToString, so the stored
            // unlock_pass must use the same encoding to match.
            if (AppLockManager.getInstance(this.activity.getApplicationContext()).getString("unlock_pass").equals(PatternUtils.patternToString(this.activity.patternView, arrayList))) {
                this.activity.step = 1;
                SetPassActivity setPassActivity = this.activity;
                setPassActivity.updateViews();
            } else {
                this.activity.statusText.startAnimation(this.activity.shakeAnimation);
                this.activity.patternView.clearPattern();
            }
        } else if (i == 1) {
            // A pattern of fewer than two cells, e.g. a single dot, is ignored without feedback,
            // leaving pinInput and the next button unchanged.
            if (arrayList.size() >= 2) {
                SetPassActivity setPassActivity2 = this.activity;
                setPassActivity2.pinInput = PatternUtils.patternToString(setPassActivity2.patternView, arrayList);
                this.activity.nextText.setVisibility(View.VISIBLE);
            }
        } else if (i == 2) {
            // Confirmation compares against the pinInput saved in step 1; on a mismatch step stays
            // at 2, so the user can try again.
            if (this.activity.pinInput.equals(PatternUtils.patternToString(this.activity.patternView, arrayList))) {
                // The pattern and the pattern-lock flag are saved before finishSetup runs.
                AppLockManager.getInstance(this.activity.getApplicationContext()).putString("unlock_pass", this.activity.pinInput);
                AppLockManager.getInstance(this.activity.getApplicationContext()).putBoolean("is_using_pattern_lock", true);
                this.activity.statusText.setText(this.activity.getResources().getString(R.string.string_data_correct_pattern));
                this.activity.statusText.startAnimation(this.activity.shakeAnimation);
                this.activity.patternView.clearPattern();
                this.activity.finishSetup();
                return;
            }
            this.activity.statusText.setText(this.activity.getResources().getString(R.string.string_data_incorrect_pattern));
            this.activity.statusText.startAnimation(this.activity.shakeAnimation);
            this.activity.patternView.clearPattern();
        }
    }
}
