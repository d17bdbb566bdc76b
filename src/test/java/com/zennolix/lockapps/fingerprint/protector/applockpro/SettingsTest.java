/*
 * Opens SettingsActivity for a returning user with PIN 1234. It drives the screen only by clicking
 * view ids, then checks prefs, dialog state and started intents. dialogView, text and type all act
 * on ShadowDialog's latest dialog. So each step must read a dialog after the click that opened it
 * and before another one opens. open builds a new activity on each call, which lets a test change
 * a shadow and reopen the screen.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SelectLanguageActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

/** The settings screen's jobs, started from the screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The controller is kept so languageChangeRecreates can compare the current instance with the
     * first one after recreation.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity settings;

    @Before
    public void setUp() {
        TestSupport.resetProcess();
        TestSupport.returningUser("1234");
    }

    private void open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings = controller.get();
    }

    private void click(int id) {
        settings.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return settings.findViewById(id).getVisibility();
    }

    /**
     * Only the most recently created dialog is searched. A view in an older dialog cannot be
     * reached this way.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * The id must name a TextView inside the latest dialog, or the cast throws.
     */
    private static String text(int id) {
        return ((TextView) dialogView(id)).getText().toString();
    }

    /**
     * The answer field and the button are both looked up in the latest dialog, so the answer is
     * typed into the dialog whose button is clicked.
     */
    private static void type(String answer, int button) {
        ((EditText) dialogView(R.id.et_answer)).setText(answer);
        dialogView(button).performClick();
    }

    @Test
    public void setQuestionThenVerifyIt() {
        open();
        click(R.id.tv_security_question);
        Dialog setDialog = ShadowDialog.getLatestDialog();
        // A first-time set dialog labels its dismiss button Skip. The change dialog later labels
        // it Cancel.
        assertEquals("Skip", text(R.id.tv_skip));
        // Picking the second question row stores the first-school question asked about below.
        dialogView(R.id.cl_question2).performClick();
        type("Oak school", R.id.tv_save);
        assertFalse(setDialog.isShowing());
        assertEquals("What was the name of your first school?", prefs().getString("securityQuestion"));
        assertEquals("Oak school", prefs().getString("securityAnswer"));

        // The arrow opens a verify dialog showing the stored question. Only the right answer moves
        // on to the change dialog.
        click(R.id.iv_arrow_change_security_question);
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals(prefs().getString("securityQuestion"), text(R.id.tv_question));
        type("wrong", R.id.tv_continue);
        // A wrong answer animates the answer field and leaves the dialog open.
        assertNotNull(dialogView(R.id.et_answer).getAnimation());
        assertTrue(verify.isShowing());
        type("Oak school", R.id.tv_continue);
        assertFalse(verify.isShowing());
        // The change dialog: its skip button now reads Cancel and closes it.
        Dialog change = ShadowDialog.getLatestDialog();
        assertTrue(change.isShowing());
        assertEquals("Cancel", text(R.id.tv_skip));
        dialogView(R.id.tv_skip).performClick();
        assertFalse(change.isShowing());

        // The set dialog's cancel button closes it without saving.
        click(R.id.tv_security_question);
        dialogView(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void relockCustomTimeUpdatesTextAndStore() {
        open();
        TextView relockText = settings.findViewById(R.id.tv_relock_mode);
        // With no relock time stored, the row reads After exit.
        assertEquals("After exit", relockText.getText().toString());
        click(R.id.cl_relock);
        dialogView(R.id.cl_custom_time).performClick();
        // The custom-time dialog's content view holds a group of time rows; the fourth row reads 5
        // minutes.
        ViewGroup times = (ViewGroup) ((ViewGroup) dialogView(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("5 minutes", ((TextView) times.getChildAt(3)).getText().toString());
        times.getChildAt(3).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 5 minutes is 5 x 60 x 1000 = 300000 ms. The -1 default shows whether the key was written
        // at all.
        assertEquals(300_000L, prefs().preferences.getLong("relock_time", -1));
        assertEquals("5 minutes", relockText.getText().toString());

        click(R.id.cl_relock);
        dialogView(R.id.cl_after_exit).performClick();
        // After exit is stored as 0 ms.
        assertEquals(0L, prefs().preferences.getLong("relock_time", -1));
        assertEquals("After exit", relockText.getText().toString());
    }

    @Test
    public void bothSwitchesStoreTheirValues() {
        open();
        // Without fingerprint hardware the row is hidden. The screen is reopened after the shadow
        // reports hardware and one enrolled fingerprint.
        assertEquals(View.GONE, visibility(R.id.cl_use_fingerprint));
        ShadowFingerprintManager fingerprints = Shadow.extract(TestSupport.context().getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        open();
        assertEquals(View.VISIBLE, visibility(R.id.cl_use_fingerprint));
        click(R.id.cl_use_fingerprint);
        assertTrue(prefs().isFingerprintEnabled());
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the check.
        click(R.id.cl_new_app_notification);
        assertFalse(prefs().getBoolean("show_new_app_installed_dialog", true));
        click(R.id.cl_new_app_notification);
        assertTrue(prefs().getBoolean("show_new_app_installed_dialog", false));
    }

    @Test
    public void languageChangeRecreates() {
        open();
        click(R.id.iv_arrow_change_language);
        // The language screen is started for a result, with the change-language extra set.
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(SelectLanguageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("extraChangeLanguage", false));
        // After the result arrives and the main looper idles, the controller returns a new
        // activity instance, so the screen has been recreated.
        shadowOf(settings).receiveResult(started, 101, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(settings, controller.get());
    }

    @Test
    public void rateFiveOpensStoreThreeSendsFeedback() {
        open();
        click(R.id.tv_rate);
        // OK with no rating keeps the dialog open.
        dialogView(R.id.tv_ok).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((RatingBar) dialogView(R.id.rb_rating)).setRating(5);
        // A five-star rating opens a store page for the app's own package and closes the dialog.
        dialogView(R.id.tv_ok).performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("details?id=" + settings.getPackageName()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(R.id.iv_arrow_rate);
        ((RatingBar) dialogView(R.id.rb_rating)).setRating(3);
        dialogView(R.id.tv_ok).performClick();
        assertEquals("mailto:feedback@example.com", shadowOf(settings).getNextStartedActivity().getDataString());

        // Cancel closes the rate dialog with nothing started.
        click(R.id.tv_rate);
        dialogView(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowsOpenTheirScreensAndLinks() {
        open();
        StringBuilder opened = new StringBuilder();
        // Each row's intent is recorded as its short class name if it has a component, and
        // otherwise as its action followed by its data. A "+" is added when the change-pass extra
        // is set.
        for (int row : new int[] {R.id.tv_change_theme, R.id.iv_arrow_change_unlock_pass, R.id.iv_arrow_troubleshooting,
                R.id.iv_arrow_share, R.id.tv_feedback, R.id.iv_arrow_privacy_policy, R.id.cl_online_support}) {
            click(row);
            Intent intent = shadowOf(settings).getNextStartedActivity();
            opened.append(intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + intent.getData())
                    .append(intent.getBooleanExtra("extra_change_unlock_pass", false) ? "+" : "").append(' ');
        }
        // The share intent has no data, so it prints as SENDnull. The privacy policy link comes
        // from a string resource.
        assertEquals(".activities.ThemeActivity .activities.SetPassActivity+ .activities.TroubleshootingActivity "
                + "android.intent.action.SENDnull android.intent.action.SENDTOmailto:feedback@example.com android.intent.action.VIEW"
                + settings.getString(R.string.string_data_privacy_policy) + " android.intent.action.VIEWhttp://m.me/ ", opened.toString());
        // The back arrow finishes the screen.
        click(R.id.iv_back);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void unpaidShowsUpgrade() {
        open();
        // In the default unpaid state the upgrade button shows and the package name is invisible.
        // The subscription and support rows are hidden.
        assertEquals(View.VISIBLE, visibility(R.id.tv_upgrade));
        assertEquals(View.INVISIBLE, visibility(R.id.tv_package_name));
        assertEquals(View.GONE, visibility(R.id.cl_manage_subscription));
        assertEquals(View.GONE, visibility(R.id.cl_online_support));
    }
}
