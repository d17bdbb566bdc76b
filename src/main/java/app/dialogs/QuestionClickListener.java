/*
 * Passes each click on to a QuestionOptionListener built from the same helper, array and layouts.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Picks the first question of the security-question dialog again.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionOptionListener option;

    public QuestionClickListener(LockDialogHelper helper, String[] selectedQuestion, TextView questionText, ConstraintLayout question, ConstraintLayout other1, ConstraintLayout other2, int kind) {
        // The text view is not kept; the delegate reads the question text from the chosen layout's
        // first child.
        this.option = new QuestionOptionListener(helper, selectedQuestion, question, other1, other2, kind);
    }

    @Override
    public final void onClick(View view) {
        option.onClick(view);
    }
}
