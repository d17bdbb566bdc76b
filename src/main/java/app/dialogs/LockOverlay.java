/*
 * Draws and drives the lock screen for one package at a time, together with the new-app prompt.
 * showForPackage inflates the layout and wires the pattern view, PIN pad and buttons to this
 * object. It then attaches the view either as a system overlay window, when there is no activity,
 * or inside the given activity. Completed patterns and PINs are compared with the stored
 * "unlock_pass". A match goes through unlock, which saves the unlock time, records the attempt and
 * removes the view. A miss goes through fail, which counts tries and, on the third, swaps the
 * inputs for the security question panel. removeOverlays and the null lockView check keep later
 * callbacks from touching a screen that is already gone.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.callbacks.MultiActionClickListener;
import app.task.DispatchRunnable;
import pattern.PatternListener;
import patternutil.PatternUtils;
import pin.PinCallback;

/**
 * The lock screen: a window over a locked app (from the lock service, no activity) or over this
 * app's own lock activity. The pattern or PIN, as set, is checked against the stored pass; after
 * three wrong tries the security question is offered. It also shows the "new app installed"
 * window for the service.
 */
public final class LockOverlay implements PatternListener, PinCallback {
    /**
     * Views of the current lock screen, refilled by each showForPackage call.
     */
    public static final class Views {
        public TextView promptText;
        public TextView messageText;
        public View pinLockView;
        public View adContainer;
        public PatternLockView patternView;
        public View pinLayout;
        public ImageView fingerprintIcon;
    }

    /**
     * Views of the security question panel inside the lock screen.
     */
    public static final class DialogViews {
        public View panel;
        public TextView questionText;
        public EditText answerInput;
    }

    public final Context context;
    /**
     * A null activity means window mode: the lock view goes to the WindowManager as an overlay
     * instead of into an activity.
     */
    public final Activity activity;
    public final WindowManager windowManager;
    public final Animation shakeAnimation;
    public final Views views = new Views();
    public final DialogViews dialogViews = new DialogViews();
    /**
     * The package being unlocked; unlock stores the unlock time under it.
     */
    public String lockedPackage;
    public String newAppPackageName;
    public View lockView;
    public ImageView backgroundImage;
    public View newAppDialogView;
    /**
     * Reset to false each time the new-app prompt is shown.
     */
    public boolean newAppDialogHidden;
    public ImageView doNotAskIcon;
    /**
     * Wrong tries on the current lock screen, reset to 0 by showForPackage.
     */
    public int failedAttempts;
    /**
     * Read once per showForPackage, so a setting change applies from the next lock screen.
     */
    public boolean usePattern;

    public LockOverlay(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Moving 0 to 10 pixels over 600 ms with CycleInterpolator(3) gives three left-right
        // swings.
        shakeAnimation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
        shakeAnimation.setDuration(600L);
        shakeAnimation.setInterpolator(new CycleInterpolator(3.0F));
    }

    public WindowManager.LayoutParams overlayParams() {
        // Android O and later need TYPE_APPLICATION_OVERLAY for windows over other apps; older
        // versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Flags 0 sets neither FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCHABLE, so the full-screen
        // window takes touches and key input.
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type, 0, PixelFormat.TRANSLUCENT);
    }

    public View inflate(int layout) {
        // The theme wrapper gives the inflated views AppTheme even when the context has no theme;
        // the parent is null because the caller attaches the view itself.
        return LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)).inflate(layout, null);
    }

    /*Show the lock screen for a package*/
    public void showForPackage(String packageName) {
        // Any lock screen already shown is removed first, so repeated calls replace it instead of
        // stacking views.
        removeOverlays();
        lockedPackage = packageName;
        failedAttempts = 0;
        // With no stored choice, the pattern lock is used.
        usePattern = AppLockManager.getInstance(context).getBoolean("is_using_pattern_lock", true);
        View view = inflate(R.layout.layout_lock_screen);
        backgroundImage = view.findViewById(R.id.iv_background);
        ((ImageView) view.findViewById(R.id.iv_app_icon)).setImageDrawable(AppUtils.getAppIcon(context, packageName));
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(AppUtils.getAppName(context, packageName));
        views.promptText = view.findViewById(R.id.tv_prompt);
        views.messageText = view.findViewById(R.id.tv_message);
        views.patternView = view.findViewById(R.id.plv_pattern);
        views.pinLayout = view.findViewById(R.id.ll_pin);
        views.pinLockView = view.findViewById(R.id.plv_pin);
        views.adContainer = view.findViewById(R.id.fl_ad_container);
        views.fingerprintIcon = view.findViewById(R.id.iv_fingerprint);
        dialogViews.panel = view.findViewById(R.id.ll_security_question);
        dialogViews.questionText = view.findViewById(R.id.tv_question);
        dialogViews.answerInput = view.findViewById(R.id.et_answer);
        // Only the input that matches the stored lock type is visible; the other is GONE.
        views.promptText.setText(usePattern ? R.string.text_draw_pattern : R.string.text_enter_pin);
        views.patternView.setVisibility(usePattern ? View.VISIBLE : View.GONE);
        views.pinLayout.setVisibility(usePattern ? View.GONE : View.VISIBLE);
        views.patternView.addPatternLockListener(this);
        PinLockView pinLockView = (PinLockView) views.pinLockView;
        pinLockView.attachIndicatorDots((IndicatorDots) view.findViewById(R.id.id_pin));
        // The PIN pad expects as many digits as the stored pass has, so a stored 4-character pass
        // completes after 4 digits.
        pinLockView.setPinLength(AppLockManager.getInstance(context).getString("unlock_pass").length());
        pinLockView.setPinLockListener(this);
        views.fingerprintIcon.setVisibility(AppLockManager.getInstance(context).isFingerprintEnabled() ? View.VISIBLE : View.GONE);
        views.fingerprintIcon.setOnClickListener(new LockDialogClickListener(this, 6));
        View themeIcon = view.findViewById(R.id.iv_change_theme);
        // The theme button shows only in window mode, not over an activity.
        themeIcon.setVisibility(activity == null ? View.VISIBLE : View.GONE);
        themeIcon.setOnClickListener(new LockDialogClickListener(this, 5));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new LockDialogClickListener(this, 4));
        view.findViewById(R.id.tv_confirm).setOnClickListener(new MultiActionClickListener(this, 3, AppLockManager.getInstance(context).getString("securityAnswer")));
        // The shared holder is created on first use; its lockOverlay field then points at the lock
        // screen now on display.
        if (SettingsHolder.instance == null) {
            SettingsHolder.instance = new SettingsHolder();
        }
        SettingsHolder.instance.lockOverlay = this;
        lockView = view;
        // The view must be removed the same way it was added, which removeOverlays decides by the
        // same activity check.
        if (activity == null) {
            windowManager.addView(view, overlayParams());
        } else {
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A fresh single-thread executor runs a kind-26 DispatchRunnable, given a Handler on the
        // main looper, once the view is attached.
        Executors.newSingleThreadExecutor().execute(new DispatchRunnable(this, new Handler(Looper.getMainLooper()), 26));
    }

    /*Remove the lock screen*/
    public void removeOverlays() {
        // Without a view there is nothing to remove, so repeat calls do nothing.
        if (lockView == null) {
            return;
        }
        if (activity == null) {
            windowManager.removeView(lockView);
        } else {
            ((ViewGroup) lockView.getParent()).removeView(lockView);
        }
        // Clearing the field makes hideSecurityQuestion and the fingerprint callbacks skip their
        // work once the screen is gone.
        lockView = null;
    }

    /**
     * Both the pattern view and the PIN pad are hidden so only the answer can be entered.
     */
    public void showSecurityQuestion() {
        dialogViews.questionText.setText(AppLockManager.getInstance(context).getString("securityQuestion"));
        dialogViews.panel.setVisibility(View.VISIBLE);
        views.patternView.setVisibility(View.GONE);
        views.pinLayout.setVisibility(View.GONE);
    }

    public void hideSecurityQuestion() {
        if (lockView == null) {
            return;
        }
        dialogViews.panel.setVisibility(View.GONE);
        // The input chosen by usePattern comes back, as it was set up in showForPackage.
        views.patternView.setVisibility(usePattern ? View.VISIBLE : View.GONE);
        views.pinLayout.setVisibility(usePattern ? View.GONE : View.VISIBLE);
    }

    /*Write the attempt to the unlock history: type 0 pattern, 1 PIN, 2 fingerprint, 3 security question*/
    public void recordUnlockAttempt(int type, boolean successful) {
        // The time is taken now, on the calling thread; each attempt gets its own executor to
        // write the record.
        Executors.newSingleThreadExecutor().execute(new UnlockHistoryWriter(this, successful, System.currentTimeMillis(), type));
    }

    /**
     * The unlock time is saved before the view is removed; an activity of type LockHomeActivity is
     * then told to stop its timer and move on.
     */
    public void unlock(int type) {
        AppLockManager.getInstance(context).setUnlockTime(lockedPackage, System.currentTimeMillis());
        recordUnlockAttempt(type, true);
        removeOverlays();
        if (activity instanceof LockHomeActivity) {
            ((LockHomeActivity) activity).stopTimerAndNavigate();
        }
    }

    /**
     * The wrong-pass message replaces the prompt and shakes; a kind-16 task is posted to the main
     * thread 2000 ms later.
     */
    public void fail(int type) {
        views.messageText.setText(R.string.text_wrong_pass);
        views.promptText.setVisibility(View.INVISIBLE);
        views.messageText.setVisibility(View.VISIBLE);
        views.messageText.startAnimation(shakeAnimation);
        new Handler(Looper.getMainLooper()).postDelayed(new app.task.AppTask(16, this), 2000L);
        recordUnlockAttempt(type, false);
        failedAttempts++;
        // The check is for exactly 3: on the third miss the question appears if one is stored, and
        // later misses do not call it again; with no stored question, tries just keep counting.
        if (failedAttempts == 3 && !AppLockManager.getInstance(context).getString("securityQuestion").isEmpty()) {
            showSecurityQuestion();
        }
    }

    /**
     * A fingerprint result can arrive after the screen is gone, so it unlocks only while a lock
     * view exists.
     */
    public void unlockWithFingerprint() {
        if (lockView != null) {
            unlock(2);
        }
    }

    public void onFingerprintStarted() {
        if (lockView != null) {
            // The icon is full strength while the reader runs and drops to 0.4 alpha when it
            // stops.
            views.fingerprintIcon.setAlpha(1f);
            views.messageText.setText(R.string.text_touch_sensor);
            // The hint shows while the reader runs, and so does a "not recognised" message later.
            views.messageText.setVisibility(View.VISIBLE);
        }
    }

    public void onFingerprintStopped() {
        if (lockView != null) {
            views.fingerprintIcon.setAlpha(0.4f);
        }
    }

    /*Offer to lock a newly installed app, unless the user asked not to*/
    public void showNewAppDialog(String packageName) {
        // With no stored choice the prompt is shown; storing false turns it off.
        if (!AppLockManager.getInstance(context).getBoolean("show_new_app_installed_dialog", true)) {
            return;
        }
        // One window at a time: a newer install takes the place of one not answered yet.
        if (newAppDialogView != null && newAppDialogView.getParent() != null) {
            windowManager.removeView(newAppDialogView);
        }
        // The package is kept for the prompt's buttons, which act on it after this method returns.
        newAppPackageName = packageName;
        newAppDialogHidden = false;
        View view = inflate(R.layout.layout_dialog_new_app_installed);
        ((ImageView) view.findViewById(R.id.iv_app_icon)).setImageDrawable(AppUtils.getAppIcon(context, packageName));
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(AppUtils.getAppName(context, packageName));
        doNotAskIcon = view.findViewById(R.id.iv_do_not_ask);
        doNotAskIcon.setOnClickListener(new LockDialogClickListener(this, 1));
        view.findViewById(R.id.tv_do_not_ask).setOnClickListener(new LockDialogClickListener(this, 2));
        view.findViewById(R.id.tv_lock).setOnClickListener(new LockDialogClickListener(this, 3));
        view.findViewById(R.id.tv_close).setOnClickListener(new LockDialogClickListener(this, 0));
        newAppDialogView = view;
        // The prompt is always added as a system overlay window, even when this object was built
        // with an activity.
        windowManager.addView(view, overlayParams());
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onPatternComplete(ArrayList dots) {
        // The pattern is cleared before the check so the next try starts blank; it is compared
        // with the same "unlock_pass" key the PIN uses.
        String pattern = PatternUtils.patternToString(views.patternView, dots);
        views.patternView.clearPattern();
        if (pattern.equals(AppLockManager.getInstance(context).getString("unlock_pass"))) {
            unlock(0);
        } else {
            fail(0);
        }
    }

    @Override
    public void onPinEntered(String pin) {
        ((PinLockView) views.pinLockView).clearInput();
        if (pin.equals(AppLockManager.getInstance(context).getString("unlock_pass"))) {
            unlock(1);
        } else {
            fail(1);
        }
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onShown() {
    }
}
