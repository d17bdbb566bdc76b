/*
 * Records which security question was tapped and updates the marks in the dialog. The question
 * text goes into a one-element array that the save button reads later. The chosen layout is styled
 * as checked through the helper and the two others as unchecked.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Picks the tapped question of the security-question dialog and marks it; the other two are
 * unmarked.
 */
public final class QuestionOptionListener implements View.OnClickListener {
    public final LockDialogHelper helper;
    /**
     * Shared with the save listener, which reads index 0 as the question to store.
     */
    public final String[] selectedQuestion;
    public final ConstraintLayout chosen;
    public final ConstraintLayout other1;
    public final ConstraintLayout other2;
    public final int kind;

    public QuestionOptionListener(LockDialogHelper helper, String[] selectedQuestion, ConstraintLayout chosen, ConstraintLayout other1, ConstraintLayout other2, int kind) {
        this.helper = helper;
        this.selectedQuestion = selectedQuestion;
        this.chosen = chosen;
        this.other1 = other1;
        this.other2 = other2;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The first child of the chosen layout must be a TextView; its text becomes the selected
        // question.
        selectedQuestion[0] = ((TextView) chosen.getChildAt(0)).getText().toString();
        helper.setCheckedStyle(chosen);
        helper.setUncheckedStyle(other1);
        helper.setUncheckedStyle(other2);
    }
}
