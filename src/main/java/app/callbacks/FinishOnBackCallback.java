/*
 * Finishes the given target activity when back is pressed while this callback is enabled.
 */
package app.callbacks;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of a screen: kind 1 closes the crop screen.
 */
public final class FinishOnBackCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    /**
     * The enabled flag goes to OnBackPressedCallback, so back is only intercepted while it is
     * true; the target must be an Activity or the cast in the handler fails.
     */
    public FinishOnBackCallback(Object target, boolean enabled, int kind) {
        super(enabled);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Activity) target).finish();
    }
}
