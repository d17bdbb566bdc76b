/*
 * Checks an answer typed in a settings dialog against the stored security answer. A match
 * dismisses this dialog and asks the helper to open the dialog that sets a new question and
 * answer. Anything else plays the shake animation on the input, and the dialog stays open for
 * another try.
 */
package app.dialogs;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SettingsActivity;

/**
 * Checks the answer to the stored security question: the right answer opens the dialog that
 * changes the question, a wrong one shakes the input.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final LockDialogHelper helper;
    public final EditText answerInput;
    public final String answer;
    public final SettingsActivity activity;
    public final AlertDialog dialog;
    public final Animation shakeAnimation;
    public final int kind;

    public AnswerClickListener(LockDialogHelper helper, EditText answerInput, String answer, SettingsActivity activity, AlertDialog dialog, Animation shakeAnimation, int kind) {
        this.helper = helper;
        this.answerInput = answerInput;
        this.answer = answer;
        this.activity = activity;
        this.dialog = dialog;
        this.shakeAnimation = shakeAnimation;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The comparison is exact and case-sensitive with no trimming, so "Rex " does not match a
        // stored "Rex".
        if (answerInput.getText().toString().equals(answer)) {
            dialog.dismiss();
            helper.showSecurityQuestionDialog(null);
            return;
        }
        answerInput.startAnimation(shakeAnimation);
    }
}
