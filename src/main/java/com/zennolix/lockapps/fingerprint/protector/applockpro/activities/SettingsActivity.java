/*
 * Builds the settings screen of an app locker. It binds the layout's views and hides the
 * fingerprint row when the device has no scanner or no enrolled fingerprints. It shows or hides
 * the subscription rows by premium state, and hands each row's click to SettingsClickListener or
 * SettingsCheckListener together with a numeric code. Stored values (relock time, security
 * question and answer, offer period, fingerprint and notification flags) are read through the
 * AppLockManager singleton. Dialogs are built from the LockDialogHelper that setUpView creates, so
 * setUpView must run before any dialog method or listener fires. The public applock_fingerprint_*
 * methods are extra click entry points that open other screens, launch the language picker, or
 * trigger the same dialogs and switches.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.willy.ratingbar.ScaleRatingBar;

import app.compat.TypedWrapper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import app.callbacks.SettingsClickListener;
import app.callbacks.SettingsCheckListener;

import app.dialogs.AnswerClickListener;
import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import app.dialogs.DialogCallback;
import app.dialogs.DialogCancelListener;
import app.dialogs.DialogHost;
import app.dialogs.LockDialogHelper;

import app.lock.adapter.ActionClickListener;

/**
 * The activity is both the dialog host and the dialog callback, so LockDialogHelper and the
 * listeners built below receive this same instance in both roles.
 */
public class SettingsActivity extends AppCompatActivity implements DialogHost, DialogCallback {

    /**
     * Assigned in onCreate, so launching it earlier would throw a NullPointerException; both
     * change-language handlers use it.
     */
    public ActivityResultLauncher<Intent> languageLauncher;

    /**
     * Created in setUpView with this activity passed as both arguments; the dialog methods read
     * its activity and context fields, cast, to inflate layouts and build AlertDialogs.
     */
    public LockDialogHelper dialogHelper;

    public ConstraintLayout useFingerprintLayout;           //Layout use fingerprint
    public ConstraintLayout relockLayout;                   //Layout relock
    public ConstraintLayout newAppNotificationLayout;       //Layout new app installed notification
    public ConstraintLayout manageSubscriptionLayout;       //Layout manage subscription
    public ConstraintLayout onlineSupportLayout;            //Layout online support
    public TextView useFingerprintDivider;                  //Divider of use fingerprint
    public TextView changeThemeText;                        //Use to change theme
    public TextView changeUnlockPassText;                   //Use to change unlock password
    public TextView securityQuestionText;                   //Use to unlock with security question
    public TextView troubleshootingText;                    //Use to provide some solutions for users in case they cannot use some functions when using Applock
    public TextView changeLanguageText;                     //Use to change language
    public TextView rateText;                               //Use to rate Applock
    public TextView shareText;                              //Use to share Applock to other people
    public TextView feedbackText;                           //Use to send feedback to Applock
    public TextView privacyPolicyText;                      //Use to view Applock privacy policy details
    public TextView upgradeText;                            //Use to upgrade to premium
    public TextView packageNameText;                        //Use to show premium package name

    public TextView relockModeText;                         //Use to show relock mode
    public ImageView backImage;                             //Use to back to the previous screen
    public ImageView changeThemeArrow;                      //Use to change theme
    public ImageView changeUnlockPassArrow;                 //Use to change unlock password
    public ImageView securityQuestionArrow;                 //Use to verify security question
    public ImageView troubleshootingArrow;                  //Use to provide some solutions for users in case they cannot use some functions when using Applock
    public ImageView changeLanguageArrow;                   //Use to change language
    public ImageView rateArrow;                             //Use to rate Applock
    public ImageView shareArrow;                            //Use to share Applock to other people
    public ImageView feedbackArrow;                         //Use to send feedback to Applock
    public ImageView privacyPolicyArrow;                    //Use to view Applock privacy policy details
    public SwitchCompat fingerprintSwitch;                  //Use to enable or disable use Fingerprint
    public SwitchCompat newAppNotificationSwitch;           //Use to enable or disable new app installed notification

    /**
     * Registers two StartActivityForResult handlers whose results go to TypedWrapper with this
     * activity. Registering at construction meets the framework rule that registration happen
     * before the activity is started.
     */
    public SettingsActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        registerForActivityResult(contract, new TypedWrapper(12, this));

        ActivityResultContracts.StartActivityForResult contract1 = new ActivityResultContracts.StartActivityForResult();
        registerForActivityResult(contract1, new TypedWrapper(13, this));
    }

    /*Show security question dialog.*/
    public final void showSecurityQuestionDialog() {
        // An empty stored question takes the else branch, which hands control to the helper with a
        // null argument; otherwise a dialog asking the saved question is built here.
        if (!AppLockManager.getInstance(this).getString("securityQuestion").isEmpty()) {
            LockDialogHelper helper = dialogHelper;
            String message = getString(R.string.string_data_confirm_security_question_message);
            // Inflated with no parent, so the root's layout params are not applied; the window is
            // sized by resizeDialog after showing instead.
            View dialogView = ((Activity) helper.activity).getLayoutInflater()
                    .inflate(R.layout.dialog_unlock_with_security_question, null);
            AlertDialog dialog = new AlertDialog.Builder((Context) helper.context).create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView continueText = dialogView.findViewById(R.id.tv_continue);
            TextView cancelText = dialogView.findViewById(R.id.tv_cancel);
            EditText answerInput = dialogView.findViewById(R.id.et_answer);
            ((TextView) dialogView.findViewById(R.id.tv_content)).setText(message);
            ((TextView) dialogView.findViewById(R.id.tv_question))
                    .setText(AppLockManager.getInstance((Context) helper.context).getString("securityQuestion"));
            // The saved answer goes to AnswerClickListener along with the input field, the dialog
            // and the shake animation, so the continue button has everything it needs to handle
            // the typed answer.
            String answer = AppLockManager.getInstance((Context) helper.context).getString("securityAnswer");

            /*Shake animation for a wrong answer*/
            Animation shakeAnimation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
            shakeAnimation.setDuration(600L);
            shakeAnimation.setInterpolator(new CycleInterpolator(3.0F));

            continueText.setOnClickListener(new AnswerClickListener(helper, answerInput, answer, this, dialog, shakeAnimation, 0));
            cancelText.setOnClickListener(new ActionClickListener(helper, this, dialog, 3));
            dialog.setView(dialogView);
            // Back presses and taps outside do not close the dialog, so closing is left to the
            // continue and cancel listeners.
            dialog.setCancelable(false);
            // Skips show() while the activity is going away, because attaching a window to a
            // finishing activity can fail with a bad-token error.
            if (!((Activity) helper.activity).isFinishing()) {
                dialog.show();
            }
            LockDialogHelper.resizeDialog((Activity) helper.activity, dialog, 0.9F);
        } else {
            dialogHelper.showSecurityQuestionDialog(null);
        }
    }

    /*Update relock text.*/
    public final void updateRelockText() {
        // relock_time is stored in milliseconds with 0 as the default. Worked examples: 0 shows
        // the after-exit text; 120000 gives "2 minute"; 30000 gives "30 second"; 90000 gives "1
        // minute", because integer division drops the remaining 30 seconds.
        long relockTime = AppLockManager.getInstance(this).preferences.getLong("relock_time", 0L);

        if (relockTime == 0) {
            relockModeText.setText(R.string.string_data_after_exit);
        } else if (relockTime >= 60_000) {
            relockModeText.setText((relockTime / 60_000) + " " + getString(R.string.string_data_minute));
        } else {
            relockModeText.setText((relockTime / 1_000) + " " + getString(R.string.string_data_second));
        }
    }

    /**
     * Public entry that re-reads the stored relock time into the label.
     */
    public void onRelockTimeChanged() {
        updateRelockText();
    }

    /*Update subscription views.*/
    public final void updateSubscriptionViews() {
        // For premium users the label follows offerPeriod: "P1M" is monthly and "P1Y" yearly (ISO
        // 8601 period codes), and "LIFETIME" also hides the manage row. Any other value leaves the
        // package label and the manage row as they were, while the visibility lines after the
        // chain still apply.
        if (AppLockManager.getInstance(this).isPremium()) {
            String offerPeriod = AppLockManager.getInstance(this).getString("offerPeriod");

            if (offerPeriod.equals("P1M")) {
                packageNameText.setText(R.string.string_data_monthly_package);

                manageSubscriptionLayout.setVisibility(View.VISIBLE);
            } else if (offerPeriod.equals("P1Y")) {
                packageNameText.setText(R.string.string_data_yearly_package);

                manageSubscriptionLayout.setVisibility(View.VISIBLE);
            } else if (offerPeriod.equals("LIFETIME")) {
                packageNameText.setText(R.string.string_data_lifetime);

                manageSubscriptionLayout.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the upgrade text's space, unlike GONE, so the header keeps its size
            // when the premium state changes.
            upgradeText.setVisibility(View.INVISIBLE);
            packageNameText.setVisibility(View.VISIBLE);
            onlineSupportLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeText.setVisibility(View.VISIBLE);
            packageNameText.setVisibility(View.INVISIBLE);
            manageSubscriptionLayout.setVisibility(View.GONE);
            onlineSupportLayout.setVisibility(View.GONE);
        }
    }

    /*Use to show rate dialog*/
    public final void showRateDialog() {
        // Same build-and-show pattern as the security question dialog. The OK button's
        // ActionClickListener gets the rating bar so it can read the chosen stars when tapped, and
        // cancel gets a DialogCancelListener.
        LockDialogHelper helper = dialogHelper;
        View dialogView = ((Activity) helper.activity).getLayoutInflater()
                .inflate(R.layout.layout_dialog_rate_app, null);
        AlertDialog dialog = new AlertDialog.Builder((Context) helper.context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ScaleRatingBar ratingBar = dialogView.findViewById(R.id.rb_rating);
        ((TextView) dialogView.findViewById(R.id.tv_ok))
                .setOnClickListener(new ActionClickListener(helper, ratingBar, dialog, 5));
        ((TextView) dialogView.findViewById(R.id.tv_cancel))
                .setOnClickListener(new DialogCancelListener(helper, dialog, 5));
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        if (!((Activity) helper.activity).isFinishing()) {
            dialog.show();
        }
        LockDialogHelper.resizeDialog((Activity) helper.activity, dialog, 0.9F);
    }

    /*Use to share Applock to other people*/
    public final void shareApp() {
        int mode = AppUtils.mode;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The receiving share target starts in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            // The message is the share text, two newlines, a space, then the store listing URL
            // built from getPackageName(), so it always names the package that is installed.
            String content = getString(R.string.string_data_share_app_content) + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT,
                    content + " " + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            // Any exception, for example no app handling ACTION_SEND, is swallowed, and the tap
            // then does nothing.
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar() is dereferenced directly, so the activity's theme must provide an
        // action bar.
        getSupportActionBar().hide();

        // The saved locale is applied before setContentView so that strings inflated from the
        // layout use the chosen language.
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }

        setContentView(R.layout.layout_activity_settings);

        // Every line below reads fields that setUpView assigns, so it has to run first.
        setUpView();

        /*Hide the fingerprint option without a fingerprint scanner or enrolled fingerprints*/
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        // The row and its divider are hidden when the service is missing or has no sensor. If a
        // sensor exists, the service is fetched again and the row is still hidden when no
        // fingerprints are enrolled. Example: a device with a sensor but no enrolled prints ends
        // with both views GONE.
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            useFingerprintLayout.setVisibility(View.GONE);
            useFingerprintDivider.setVisibility(View.GONE);
        } else {
            FingerprintManager enrolledManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            if (enrolledManager == null || !enrolledManager.hasEnrolledFingerprints()) {
                useFingerprintLayout.setVisibility(View.GONE);
                useFingerprintDivider.setVisibility(View.GONE);
            }
        }

        ActivityResultContracts.StartActivityForResult languageContract = new ActivityResultContracts.StartActivityForResult();
        // This is the launcher the language handlers use; its results go to TypedWrapper with the
        // same code as the second constructor registration.
        languageLauncher = registerForActivityResult(languageContract, new TypedWrapper(13, this));

        updateSubscriptionViews();

        // Each listener carries an int that tells SettingsClickListener which action to run; the
        // text and the arrow of one row get separate codes.
        backImage.setOnClickListener(new SettingsClickListener(this, 19));
        changeThemeText.setOnClickListener(new SettingsClickListener(this, 20));
        changeThemeArrow.setOnClickListener(new SettingsClickListener(this, 21));
        changeUnlockPassText.setOnClickListener(new SettingsClickListener(this, 22));
        changeUnlockPassArrow.setOnClickListener(new SettingsClickListener(this, 23));
        securityQuestionText.setOnClickListener(new SettingsClickListener(this, 24));
        securityQuestionArrow.setOnClickListener(new SettingsClickListener(this, 0));
        useFingerprintLayout.setOnClickListener(new SettingsClickListener(this, 1));
        // The switch state is set before its listener is attached, so this initial setChecked does
        // not fire SettingsCheckListener.
        fingerprintSwitch.setChecked(AppLockManager.getInstance(this).isFingerprintEnabled());
        fingerprintSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        troubleshootingText.setOnClickListener(new SettingsClickListener(this, 2));
        troubleshootingArrow.setOnClickListener(new SettingsClickListener(this, 3));
        changeLanguageText.setOnClickListener(new SettingsClickListener(this, 4));
        changeLanguageArrow.setOnClickListener(new SettingsClickListener(this, 5));
        rateText.setOnClickListener(new SettingsClickListener(this, 6));
        rateArrow.setOnClickListener(new SettingsClickListener(this, 7));
        shareText.setOnClickListener(new SettingsClickListener(this, 8));
        shareArrow.setOnClickListener(new SettingsClickListener(this, 9));
        feedbackText.setOnClickListener(new SettingsClickListener(this, 10));
        feedbackArrow.setOnClickListener(new SettingsClickListener(this, 11));
        privacyPolicyText.setOnClickListener(new SettingsClickListener(this, 12));
        privacyPolicyArrow.setOnClickListener(new SettingsClickListener(this, 13));
        // Runs after setUpView because it writes to relockModeText.
        updateRelockText();
        relockLayout.setOnClickListener(new SettingsClickListener(this, 14));
        newAppNotificationLayout.setOnClickListener(new SettingsClickListener(this, 15));
        // Defaults to true, so the new-app notification counts as on until a value is stored; as
        // with the fingerprint switch, the state is set before the listener is attached.
        newAppNotificationSwitch.setChecked(AppLockManager.getInstance(this).getBoolean("show_new_app_installed_dialog", true));
        newAppNotificationSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        upgradeText.setOnClickListener(new SettingsClickListener(this, 16));
        manageSubscriptionLayout.setOnClickListener(new SettingsClickListener(this, 17));
        onlineSupportLayout.setOnClickListener(new SettingsClickListener(this, 18));
    }

    /*Set up view.*/
    private void setUpView() {
        // Each id must exist in layout_activity_settings, or the later setOnClickListener calls on
        // the null field will throw.
        useFingerprintLayout = findViewById(R.id.cl_use_fingerprint);
        relockLayout = findViewById(R.id.cl_relock);
        newAppNotificationLayout = findViewById(R.id.cl_new_app_notification);
        manageSubscriptionLayout = findViewById(R.id.cl_manage_subscription);
        onlineSupportLayout = findViewById(R.id.cl_online_support);
        useFingerprintDivider = findViewById(R.id.tv_use_fingerprint_divider);
        changeThemeText = findViewById(R.id.tv_change_theme);
        changeUnlockPassText = findViewById(R.id.tv_change_unlock_pass);
        securityQuestionText = findViewById(R.id.tv_security_question);
        troubleshootingText = findViewById(R.id.tv_troubleshooting);
        changeLanguageText = findViewById(R.id.tv_change_language);
        rateText = findViewById(R.id.tv_rate);
        shareText = findViewById(R.id.tv_share);
        feedbackText = findViewById(R.id.tv_feedback);
        privacyPolicyText = findViewById(R.id.tv_privacy_policy);
        upgradeText = findViewById(R.id.tv_upgrade);
        packageNameText = findViewById(R.id.tv_package_name);

        relockModeText = findViewById(R.id.tv_relock_mode);
        backImage = findViewById(R.id.iv_back);
        changeThemeArrow = findViewById(R.id.iv_arrow_change_theme);
        changeUnlockPassArrow = findViewById(R.id.iv_arrow_change_unlock_pass);
        securityQuestionArrow = findViewById(R.id.iv_arrow_change_security_question);
        troubleshootingArrow = findViewById(R.id.iv_arrow_troubleshooting);
        changeLanguageArrow = findViewById(R.id.iv_arrow_change_language);
        rateArrow = findViewById(R.id.iv_arrow_rate);
        shareArrow = findViewById(R.id.iv_arrow_share);
        feedbackArrow = findViewById(R.id.iv_arrow_feedback);
        privacyPolicyArrow = findViewById(R.id.iv_arrow_privacy_policy);
        fingerprintSwitch = findViewById(R.id.sc_fingerprint);
        newAppNotificationSwitch = findViewById(R.id.sc_new_app_notification);

        // The same activity serves as the helper's two constructor arguments and as its callback,
        // which the dialogs call back into.
        dialogHelper = new LockDialogHelper(this, this);
        dialogHelper.callback = this;
    }

    /*Handles back button*/
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * public void with a single View parameter is the signature an android:onClick attribute
     * requires.
     */
    public void applock_fingerprint_backpres(View view) {
        onBackPressed();
    }

    public void applock_fingerprint_shareclij(View v) {
        shareApp();
    }

    /**
     * Goes through languageLauncher rather than startActivity, so the picker's result reaches the
     * registered handler; the extra is set to true.
     */
    public void applock_fingerprint_changelaunger(View v) {
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        intent.putExtra("extraChangeLanguage", true);
        languageLauncher.launch(intent);
    }

    public void applock_fingerprint_clikrate(View v) {
        showRateDialog();
    }

    public void applock_fingerprint_ratecliks(View v) {
        showRateDialog();
    }

    public void applock_fingerprint_shareclik(View v) {
        shareApp();
    }

    public void applock_fingerprint_privcypolicy(View v) {
        AppUtils.openPrivacyPolicy(this);
    }

    public void applock_fingerprint_sendfeback(View v) {
        AppUtils.sendFeedback(this, getString(R.string.string_data_feedback_from));
    }

    public void applock_fingerprint_opnsubcrin(View v) {
    }

    public void applock_fingerprint_trblshoting(View v) {
        startActivity(new Intent(this, TroubleshootingActivity.class));
    }

    public void applock_fingerprint_utioswcutirys(View v) {
        showSecurityQuestionDialog();
    }

    /**
     * performClick toggles the switch and fires its SettingsCheckListener, so a tap on the row
     * acts like a tap on the switch.
     */
    public void applock_fingerprint_prefomanc(View v) {
        newAppNotificationSwitch.performClick();
    }

    public void applock_fingerprint_changelanges(View v) {
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        intent.putExtra("extraChangeLanguage", true);
        languageLauncher.launch(intent);
    }

    public void applock_fingerprint_relocdialgo(View v) {
        // The relock choice is handled by the helper; onRelockTimeChanged refreshes the label.
        dialogHelper.showRelockModeDialog();
    }

    public void applock_fingerprint_meshnaers(View v) {
        int mode = AppUtils.mode;
        // Opens a fixed web address with ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/")));
    }

    public void applock_fingerprint_bilingscren(View v) {
    }

    public void applock_fingerprint_secuirqitions(View v) {
        showSecurityQuestionDialog();
    }

    public void applock_fingerprint_senfedback(View v) {
        AppUtils.sendFeedback(this, getString(R.string.string_data_feedback_from));
    }

    public void applock_fingerprint_privycpolicy(View v) {
        AppUtils.openPrivacyPolicy(this);
    }

    public void applock_fingerprint_unlocpass(View v) {
        // Starts SetPassActivity with extra_change_unlock_pass set to true.
        Intent intent = new Intent(this, SetPassActivity.class);
        intent.putExtra("extra_change_unlock_pass", true);
        startActivity(intent);
    }

    public void applock_fingerprint_usefinerprint(View v) {
        // Same row-to-switch forwarding as applock_fingerprint_prefomanc, here for the fingerprint
        // switch.
        fingerprintSwitch.performClick();
    }

    public void applock_fingerprint_hntheme(View v) {
        Intent intent = new Intent(this, ThemeActivity.class);
        startActivity(intent);
    }

    public void applock_fingerprint_unlockpss(View v) {
        Intent intent = new Intent(this, SetPassActivity.class);
        intent.putExtra("extra_change_unlock_pass", true);
        startActivity(intent);
    }

    public void applock_fingerprint_thurblshoting(View v) {
        Intent intent = new Intent(this, TroubleshootingActivity.class);
        startActivity(intent);
    }

    public void applock_fingerprint_themchnage(View v) {
        Intent intent = new Intent(this, ThemeActivity.class);
        startActivity(intent);
    }

}
