/*
 * Covers the language picker in two roles. On first run the choice is saved and MainActivity
 * starts in that language; when opened as a change from settings, the picker finishes with result
 * 101. Each test resets the process first, so no language or pass is stored beforehand.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SelectLanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Before
    public void setUp() {
        TestSupport.resetProcess();
    }

    private static ViewGroup rows(SelectLanguageActivity activity) {
        return activity.findViewById(R.id.ll_list_language);
    }

    @Test
    public void firstRunListsLanguagesAndNextShowsThePickedOne() {
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        ViewGroup rows = rows(activity);
        // The native ad never loads: its wait dialog closes on the failure.
        assertFalse(SelectLanguageActivity.progressDialog.isShowing());
        // Two rows appear in this order, and the first, English, is checked before any click.
        assertEquals("English\nTiếng Việt\n", TestSupport.texts(rows));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_checked).getVisibility());

        // Selection is single: checking row 1 clears the check on row 0.
        rows.getChildAt(1).performClick();
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_checked).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_checked).getVisibility());
        activity.findViewById(R.id.iv_next).performClick();

        assertEquals("vi", TestSupport.prefs().getString("appLanguageCode"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the started intent shows that the choice took effect, because
        // its views carry a Vietnamese string.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String texts = TestSupport.texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Ứng dụng đã khóa"));
    }

    @Test
    public void fromSettingsReturns101() {
        TestSupport.returningUser(null);
        // With extraChangeLanguage set, pressing next returns result 101 and finishes the picker,
        // while still saving the code.
        Intent intent = new Intent(TestSupport.context(), SelectLanguageActivity.class).putExtra("extraChangeLanguage", true);
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
        rows(activity).getChildAt(1).performClick();
        activity.findViewById(R.id.iv_next).performClick();
        assertEquals(101, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("vi", TestSupport.prefs().getString("appLanguageCode"));
    }
}
