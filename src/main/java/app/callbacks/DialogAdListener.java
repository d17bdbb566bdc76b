/*
 * Reacts to ad outcomes for three screens chosen by kind: 0 the language picker, 1 the theme
 * screen, 2 a ThemeDialogHolder target whose holder is an UnlockHistoryActivity. Its main job is
 * to close the static progress dialog shown while the ad loaded, on failure for every kind and on
 * opening for kinds 1 and 2. For kind 2, opening also puts the holder's banner into the activity's
 * ad container and schedules an UnlockHistoryClearTask one second later. Only the kind 2 paths
 * read target; kinds 0 and 1 reach their dialogs through static fields.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SelectLanguageActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.UnlockHistoryActivity;

import ads.AdError;
import ads.AdListenerBase;
import app.ads.ThemePreviewView;
import app.common.ThemeDialogHolder;
import app.listeners.ActivityHolder;

public final class DialogAdListener extends AdListenerBase {
    /**
     * Expected values are 0, 1 or 2; any other value takes the kind 2 path in onAdFailedToLoad and
     * therefore needs a ThemeDialogHolder target.
     */
    public final int kind;
    /**
     * For kind 2 this must be a ThemeDialogHolder whose holder is an ActivityHolder and whose
     * banner is a ThemePreviewView, or the casts below throw ClassCastException.
     */
    public final Object target;

    public DialogAdListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 2:
                ((ActivityHolder) ((ThemeDialogHolder) target).holder).getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 2:
                ((ActivityHolder) ((ThemeDialogHolder) target).holder).getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        switch (kind) {
            case 0:
                Dialog dialog = SelectLanguageActivity.progressDialog;
                // The dialog is dismissed only when it exists and is showing, so one that was
                // never created or is already closed is left alone.
                if (dialog != null && dialog.isShowing()) {
                    SelectLanguageActivity.progressDialog.dismiss();
                }
                String.format("domain: %s, code: %d, message: %s", (String) adError.domain, Integer.valueOf(adError.code), (String) adError.message);
                return;
            case 1:
                Dialog dialog2 = ThemeActivity.loadingDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    ThemeActivity.loadingDialog.dismiss();
                    return;
                }
                return;
            // The default covers kind 2: target is cast before the dialog check, so a null or
            // wrong target throws here.
            default:
                ((ActivityHolder) ((ThemeDialogHolder) target).holder).getClass();
                Dialog dialog3 = ThemeDialogHolder.progressDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    ThemeDialogHolder.progressDialog.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Nothing happens on load; the dialogs close only when the ad opens or fails.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 1:
                Dialog dialog = ThemeActivity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ThemeActivity.loadingDialog.dismiss();
                    return;
                }
                return;
            case 2:
                // Kind 2 needs the holder to be an UnlockHistoryActivity, because the cast below
                // fails for any other ActivityHolder.
                ThemeDialogHolder themeDialogHolder = (ThemeDialogHolder) target;
                ActivityHolder activityHolder = (ActivityHolder) themeDialogHolder.holder;
                ThemePreviewView themePreviewView = (ThemePreviewView) themeDialogHolder.banner;
                UnlockHistoryActivity unlockHistoryActivity = (UnlockHistoryActivity) activityHolder;
                unlockHistoryActivity.adView = themePreviewView;
                unlockHistoryActivity.adContainer.setVisibility(View.VISIBLE);
                // Clearing first leaves the new banner as the container's only child, even if an
                // earlier ad view was added.
                unlockHistoryActivity.adContainer.removeAllViews();
                unlockHistoryActivity.adContainer.addView(themePreviewView);
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one; the task runs after 1000 ms with argument 1.
                new Handler().postDelayed(new UnlockHistoryClearTask(unlockHistoryActivity, 1), 1000L);
                Dialog dialog2 = ThemeDialogHolder.progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    ThemeDialogHolder.progressDialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCleanup() {
        switch (kind) {
            case 2:
                ((ActivityHolder) ((ThemeDialogHolder) target).holder).getClass();
                return;
            default:
                return;
        }
    }
}
