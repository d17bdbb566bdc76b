/*
 * Forwards taps on the permission request screen to RequestPermissionActivity: actionId 0 calls
 * applock_fingerprint_next, 1 calls applock_fingerprint_permison, and any other id calls
 * applock_fingerprint_openpermission, each receiving the tapped view.
 */
package app.callbacks;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.RequestPermissionActivity;

public final class PermissionActivityClickListener implements View.OnClickListener {
    public final RequestPermissionActivity activity;
    public final int actionId;

    public PermissionActivityClickListener(RequestPermissionActivity requestPermissionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = requestPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        RequestPermissionActivity requestPermissionActivity = this.activity;
        switch (actionId) {
            case 0:
                requestPermissionActivity.applock_fingerprint_next(view);
                return;
            case 1:
                requestPermissionActivity.applock_fingerprint_permison(view);
                return;
            default:
                requestPermissionActivity.applock_fingerprint_openpermission(view);
                return;
        }
    }
}
