/*
 * Handles dialog buttons that start or stop a task on a Handler. Kind 1 shows a non-cancelable
 * wait dialog on the theme preview screen, then posts the task. Any other kind removes the pending
 * task from the handler and dismisses the dialog given at construction.
 */
package app.common;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemePreviewActivity;

/**
 * Kind 1 applies a previewed theme: a wait dialog shows and the task runs after it. Kind 2 closes a
 * permission dialog and stops its demo loop.
 */
public final class DialogClickAction implements View.OnClickListener {
    public final Activity activity;
    public final Handler handler;
    public final Runnable task;
    public final AlertDialog dialog;
    public final int kind;

    /**
     * This form keeps no dialog, so it suits only kind 1; other kinds need the dialog that onClick
     * dismisses.
     */
    public DialogClickAction(Activity activity, Object lockTheme, Handler handler, Runnable task, int kind) {
        this(activity, handler, task, null, kind);
    }

    public DialogClickAction(Activity activity, Handler handler, Runnable task, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.task = task;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ThemePreviewActivity previewActivity = (ThemePreviewActivity) activity;
            // The wait dialog is stored in the preview screen's dialog field, where that screen's
            // code can later reach it to close it.
            previewActivity.dialog = new AlertDialog.Builder(previewActivity).setMessage("Please wait...").setCancelable(false).create();
            previewActivity.dialog.show();
            // post queues the task on the handler's looper, so it runs after this click returns
            // and the dialog is already on screen.
            handler.post(task);
            return;
        }
        // Removing the callbacks first stops a queued run of the task from firing after the dialog
        // is gone.
        handler.removeCallbacks(task);
        dialog.dismiss();
    }
}
