/*
 * Handles the option taps in LockDialogHelper's relock and security-question dialogs. Kinds 0 and
 * 1 mark one option layout as checked and the other as unchecked. Kind 0 then applies a relock
 * time of 0 through the same ActionClickListener that each custom time row uses. Kind 1 closes the
 * current dialog and builds a list dialog with one row per entry of RELOCK_TIMES. Other kinds save
 * the question from the shared selection array and the typed answer, then close the dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import app.callbacks.MainActivityResultLogger;
import app.lock.adapter.ActionClickListener;

/**
 * Options of LockDialogHelper's dialogs. Kind 0 relocks after exit, kind 1 offers the custom relock
 * times, kind 2 saves the chosen security question and its answer.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Relock delays in milliseconds: 15 s, 30 s, 1, 5, 10 and 30 min.
     */
    public static final long[] RELOCK_TIMES = {15_000, 30_000, 60_000, 300_000, 600_000, 1_800_000};

    public final LockDialogHelper helper;
    /**
     * The meaning of first, second and third depends on kind: option layouts for kinds 0 and 1;
     * for saving, the answer input, the shared question array and an optional logger.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final AlertDialog dialog;
    public final int kind;

    public OptionClickListener(LockDialogHelper helper, Object first, Object second, Object third, AlertDialog dialog, int kind) {
        this.helper = helper;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = (Context) helper.context;
        switch (kind) {
            case 0:
                helper.setCheckedStyle((ConstraintLayout) first);
                helper.setUncheckedStyle((ConstraintLayout) second);
                // A one-element array holding 0 goes to the same kind-2 ActionClickListener that
                // each custom time row uses.
                new ActionClickListener(helper, new long[]{0}, dialog, 2).onClick(view);
                return;
            case 1:
                helper.setCheckedStyle((ConstraintLayout) first);
                helper.setUncheckedStyle((ConstraintLayout) second);
                // The first dialog is closed before the list of times is built, so only one dialog
                // is on screen.
                dialog.dismiss();
                AlertDialog timesDialog = new AlertDialog.Builder(context).create();
                LinearLayout list = new LinearLayout(context);
                list.setOrientation(LinearLayout.VERTICAL);
                for (long time : RELOCK_TIMES) {
                    TextView option = new TextView(context);
                    option.setPadding(48, 32, 48, 32);
                    // Times of one minute or more show as whole minutes, shorter ones as seconds:
                    // 300000 shows as "5" plus the minute word, 30000 as "30" plus the second
                    // word.
                    option.setText(time >= 60_000 ? (time / 60_000) + " " + context.getString(R.string.string_data_minute) : (time / 1_000) + " " + context.getString(R.string.string_data_second));
                    option.setOnClickListener(new ActionClickListener(helper, new long[]{time}, timesDialog, 2));
                    list.addView(option);
                }
                timesDialog.setView(list);
                // The list is not shown if the host activity is already finishing.
                if (!((Activity) helper.activity).isFinishing()) {
                    timesDialog.show();
                }
                return;
            default:
                EditText answerInput = (EditText) first;
                String answer = answerInput.getText().toString();
                // An empty answer sets an error on the field and returns, so nothing is saved and
                // the dialog stays open.
                if (answer.isEmpty()) {
                    answerInput.setError(context.getString(R.string.string_data_error_try_again));
                    return;
                }
                // The question is read from a one-element array that QuestionOptionListener fills
                // when a question is tapped.
                AppLockManager.getInstance(context).putString("securityQuestion", ((String[]) second)[0]);
                AppLockManager.getInstance(context).putString("securityAnswer", answer);
                MainActivityResultLogger logger = (MainActivityResultLogger) third;
                // The logger is optional; when it is given, its activity's onConfirmed runs before
                // the dialog closes.
                if (logger != null) {
                    logger.activity.onConfirmed();
                }
                dialog.dismiss();
        }
    }
}
