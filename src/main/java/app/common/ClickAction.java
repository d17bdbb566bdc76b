package app.common;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ConfirmLockNewAppActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.InstructionActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SelectLanguageActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;

/**
 * One click listener for several screens: 1 declines locking a new app, 2 and 3 go on from the
 * instruction and language screens, 4 goes back from the theme screen; headers (5, 6) do nothing.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((ConfirmLockNewAppActivity) target).openMainScreen();
                return;
            case 2:
                ((InstructionActivity) target).applock_fingerprint_nexts(view);
                return;
            case 3:
                ((SelectLanguageActivity) target).applock_fingerprint_nexts(view);
                return;
            case 4:
                ((ThemeActivity) target).applock_fingerprint_backive(view);
                return;
            default:
        }
    }
}
