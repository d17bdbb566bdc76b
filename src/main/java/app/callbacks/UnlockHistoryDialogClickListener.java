/*
 * Handles the buttons of the confirm dialog on the unlock history screen. Action 0 only dismisses
 * the dialog. Any other action clears the history in storage and on screen, then reports it to the
 * caller.
 */
package app.callbacks;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.UnlockHistoryActivity;

import app.lock.adapter.HistoryAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UnlockHistoryDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final UnlockHistoryActivity activity;
    public final AlertDialog dialog;

    public UnlockHistoryDialogClickListener(UnlockHistoryActivity unlockHistoryActivity, AlertDialog dialog, int actionId) {
        this.actionId = actionId;
        this.activity = unlockHistoryActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        AppCompatDialog dialog = this.dialog;
        switch (actionId) {
            case 0:
                dialog.dismiss();
                return;
            default:
                UnlockHistoryActivity unlockHistoryActivity = this.activity;
                // The database delete runs on a one-off worker thread while the list is cleared on
                // the UI thread at once, so the screen does not wait for the delete to finish.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new UnlockHistoryClearTask(unlockHistoryActivity, 0));
                executor.shutdown();
                HistoryAdapter historyAdapter = unlockHistoryActivity.historyAdapter;
                ((List) historyAdapter.items).clear();
                historyAdapter.notifyDataSetChanged();
                unlockHistoryActivity.emptyLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
                // Result code 102 is what MainActivityRefreshResultHandler checks before clearing
                // MainActivity's own history list.
                unlockHistoryActivity.setResult(102);
                return;
        }
    }
}
