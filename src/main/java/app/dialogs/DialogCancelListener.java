/*
 * Dismisses the dialog it was built with when its view is clicked; the helper and kind are only
 * stored.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes a dialog of LockDialogHelper (kind 5: the rate dialog).
 */
public final class DialogCancelListener implements View.OnClickListener {
    /**
     * The helper is kept for the owner's use; onClick needs only the dialog.
     */
    public final LockDialogHelper helper;
    public final AlertDialog dialog;
    public final int kind;

    public DialogCancelListener(LockDialogHelper helper, AlertDialog dialog, int kind) {
        this.helper = helper;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
