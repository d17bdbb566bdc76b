/*
 * Click listener whose kind selects the action. Kind 0 does nothing. Any other kind opens
 * AddAppActivity through MainActivity's unlock launcher, so owner.listener must be a MainActivity.
 */
package app.lock.adapter;

import android.content.Intent;
import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.AddAppActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;

public final class OpenAddAppClickListener implements View.OnClickListener {
    public final SelectedAppAdapter owner;
    public final int kind;

    public OpenAddAppClickListener(SelectedAppAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) owner.listener;
                // The result launcher lets MainActivity react when AddAppActivity returns.
                mainActivity.unlockLauncher.launch(new Intent(mainActivity, AddAppActivity.class));
            }
        }
    }
}
