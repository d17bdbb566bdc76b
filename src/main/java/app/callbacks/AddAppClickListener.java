/*
 * Routes a click on the add-app screen to one of four AddAppActivity handlers, chosen by the
 * actionId fixed at construction, so one class serves several buttons.
 */
package app.callbacks;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.AddAppActivity;

public final class AddAppClickListener implements View.OnClickListener {
    public final AddAppActivity activity;
    public final int actionId;

    public AddAppClickListener(AddAppActivity addAppActivity, int actionId) {
        this.actionId = actionId;
        this.activity = addAppActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        AddAppActivity addAppActivity = this.activity;
        // Ids 0, 1 and 2 map to the back, finish and reinstall handlers, and every other value
        // falls to applock_fingerprint_cleartext; the tapped view is passed on unchanged.
        switch (actionId) {
            case 0:
                addAppActivity.applock_fingerprint_backpressbutton(view);
                return;
            case 1:
                addAppActivity.applock_fingerprint_finish(view);
                return;
            case 2:
                addAppActivity.applock_fingerprint_resinstallapp(view);
                return;
            default:
                addAppActivity.applock_fingerprint_cleartext(view);
                return;
        }
    }
}
