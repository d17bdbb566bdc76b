/*
 * Serves two SetPassActivity buttons with one listener class: kind 0 calls
 * applock_fingerprint_changelock and every other value calls applock_fingerprint_nxttv, each
 * receiving the clicked view.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SetPassActivity;

public final class SetPassClickListener implements android.view.View.OnClickListener {
    /**
     * Any value other than 0, negative ones included, selects the second handler.
     */
    public final int kind;
    public final SetPassActivity activity;

    public SetPassClickListener(SetPassActivity setPassActivity, int kind) {
        this.kind = kind;
        this.activity = setPassActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        SetPassActivity setPassActivity = this.activity;
        switch (this.kind) {
            case 0:
                setPassActivity.applock_fingerprint_changelock(view);
                return;
            default:
                setPassActivity.applock_fingerprint_nxttv(view);
                return;
        }
    }
}
