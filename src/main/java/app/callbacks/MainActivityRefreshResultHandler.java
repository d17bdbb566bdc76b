/*
 * Handles two activity results for MainActivity. Action 0 reloads the app list when the launched
 * screen returns RESULT_OK. Any other action empties the unlock history list when the result code
 * is 102.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;

import app.lock.adapter.HistoryAdapter;

import java.util.List;

public final class MainActivityRefreshResultHandler implements ActivityResultCallback {
    public final int actionId;
    public final MainActivity activity;

    public MainActivityRefreshResultHandler(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int actionId = this.actionId;
        MainActivity mainActivity = this.activity;
        switch (actionId) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // This path passes true to loadAppList, where the unlock popup passes false;
                    // other codes, such as RESULT_CANCELED, leave the list unchanged.
                    mainActivity.loadAppList(true);
                    return;
                }
                return;
            default:
                ActivityResult historyResult = (ActivityResult) result;
                // 102 is set when the unlock history has been cleared.
                if (historyResult.getResultCode() == 102) {
                    HistoryAdapter historyAdapter = mainActivity.unlockHistoryAdapter;
                    ((List) historyAdapter.items).clear();
                    // The adapter's items are cleared in place before notifyDataSetChanged
                    // redraws, and then the empty-state layout is shown;
                    // UnlockHistoryDialogClickListener is what sets result 102.
                    historyAdapter.notifyDataSetChanged();
                    mainActivity.emptyListLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
