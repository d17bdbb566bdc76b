/*
 * Dispatches the clickable items of SettingsActivity through one listener class; kind, fixed at
 * construction, picks one of twenty-five activity methods, and each receives the clicked view.
 * Kinds 0 to 23 each map to their own method, and any other value falls to
 * applock_fingerprint_secuirqitions. The listener keeps no state besides kind and the activity.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SettingsActivity;

public final class SettingsClickListener implements android.view.View.OnClickListener {
    /**
     * Must match the action the caller means: a wrong value runs a different settings action
     * instead of failing.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.kind) {
            // Neighbouring kinds often call methods with similar names, but each case calls a
            // different method, so swapping two kinds changes which one runs.
            case 0:
                settingsActivity.applock_fingerprint_utioswcutirys(view);
                return;
            case 1:
                settingsActivity.applock_fingerprint_usefinerprint(view);
                return;
            case 2:
                settingsActivity.applock_fingerprint_thurblshoting(view);
                return;
            case 3:
                settingsActivity.applock_fingerprint_trblshoting(view);
                return;
            case 4:
                settingsActivity.applock_fingerprint_changelaunger(view);
                return;
            case 5:
                settingsActivity.applock_fingerprint_changelanges(view);
                return;
            case 6:
                settingsActivity.applock_fingerprint_clikrate(view);
                return;
            case 7:
                settingsActivity.applock_fingerprint_ratecliks(view);
                return;
            case 8:
                settingsActivity.applock_fingerprint_shareclij(view);
                return;
            case 9:
                settingsActivity.applock_fingerprint_shareclik(view);
                return;
            case 10:
                settingsActivity.applock_fingerprint_sendfeback(view);
                return;
            case 11:
                settingsActivity.applock_fingerprint_senfedback(view);
                return;
            case 12:
                settingsActivity.applock_fingerprint_privcypolicy(view);
                return;
            case 13:
                settingsActivity.applock_fingerprint_privycpolicy(view);
                return;
            case 14:
                settingsActivity.applock_fingerprint_relocdialgo(view);
                return;
            case 15:
                settingsActivity.applock_fingerprint_prefomanc(view);
                return;
            case 16:
                settingsActivity.applock_fingerprint_bilingscren(view);
                return;
            case 17:
                settingsActivity.applock_fingerprint_opnsubcrin(view);
                return;
            case 18:
                settingsActivity.applock_fingerprint_meshnaers(view);
                return;
            case 19:
                settingsActivity.applock_fingerprint_backpres(view);
                return;
            case 20:
                settingsActivity.applock_fingerprint_themchnage(view);
                return;
            case 21:
                settingsActivity.applock_fingerprint_hntheme(view);
                return;
            case 22:
                settingsActivity.applock_fingerprint_unlocpass(view);
                return;
            case 23:
                settingsActivity.applock_fingerprint_unlockpss(view);
                return;
            // The default also catches out-of-range kinds, e.g. 24 or -1, so a mistaken kind never
            // throws here and runs this handler instead.
            default:
                settingsActivity.applock_fingerprint_secuirqitions(view);
                return;
        }
    }
}
