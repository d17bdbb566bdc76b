/*
 * Routes taps on the instruction video screen to one of five InstructionVideoActivity handlers
 * chosen by actionId. Ids 0 to 3 are mapped explicitly, and every other value reaches
 * applock_fingerprint_openokais.
 */
package app.callbacks;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.InstructionVideoActivity;

public final class InstructionVideoClickListener implements View.OnClickListener {
    public final InstructionVideoActivity activity;
    public final int actionId;

    public InstructionVideoClickListener(InstructionVideoActivity instructionVideoActivity, int actionId) {
        this.actionId = actionId;
        this.activity = instructionVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        InstructionVideoActivity instructionVideoActivity = this.activity;
        // The tapped view is forwarded unchanged, so each handler receives the view that was
        // clicked.
        switch (actionId) {
            case 0:
                instructionVideoActivity.applock_fingerprint_back(view);
                return;
            case 1:
                instructionVideoActivity.applock_fingerprint_xiomis(view);
                return;
            case 2:
                instructionVideoActivity.applock_fingerprint_opxomi(view);
                return;
            case 3:
                instructionVideoActivity.applock_fingerprint_opensamsung(view);
                return;
            default:
                instructionVideoActivity.applock_fingerprint_openokais(view);
                return;
        }
    }
}
