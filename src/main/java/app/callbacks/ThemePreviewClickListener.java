/*
 * Serves the two ThemePreviewActivity buttons from one listener: kind 0 calls
 * applock_fingerprint_backs and any other kind calls applock_fingerprint_cancls, each with the
 * clicked view.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemePreviewActivity;

public final class ThemePreviewClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final ThemePreviewActivity activity;

    public ThemePreviewClickListener(ThemePreviewActivity themePreviewActivity, int kind) {
        this.kind = kind;
        this.activity = themePreviewActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ThemePreviewActivity themePreviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                themePreviewActivity.applock_fingerprint_backs(view);
                return;
            default:
                themePreviewActivity.applock_fingerprint_cancls(view);
                return;
        }
    }
}
