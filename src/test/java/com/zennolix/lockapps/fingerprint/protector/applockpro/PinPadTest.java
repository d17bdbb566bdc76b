/*
 * Checks that nothing on a narrow screen is cut off. It first opens a new user's pass setup,
 * renders its pattern screen into a bitmap to confirm a dot is drawn, then switches to PIN entry
 * and checks the pad. Next it fakes a fingerprint sensor and opens the lock home screen, checking
 * its PIN pad and fingerprint icon. Both static assertOnScreen overloads apply one rule: a view's
 * window rectangle must be non-empty and lie wholly inside the rectangle of android.R.id.content.
 * The 360x760dp qualifier fixes the screen size for every test here.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SetPassActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** On a small screen the PIN keys and the fingerprint icon lie on it, and the pattern dots show. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class PinPadTest {
    @Before
    public void setUp() {
        resetProcess();
    }

    /** Each shown key of the pad (1-9, 0, delete) and each other view lies inside the activity's content, with a size. */
    static void assertOnScreen(Activity activity, ViewGroup pad, View... others) {
        // The text of the visible children is joined in child order. The equality check below
        // therefore fails on a missing key, an extra key or keys out of order. Any visible child
        // that is not a TextView throws ClassCastException here.
        String keys = "";
        for (int i = 0; i < pad.getChildCount(); i++) {
            if (pad.getChildAt(i).getVisibility() == View.VISIBLE) {
                keys += ((TextView) pad.getChildAt(i)).getText();
                assertOnScreen(activity, pad.getChildAt(i));
            }
        }
        // The expected string reads row by row: 1 to 9, then 0, then the delete glyph. Hidden
        // children contribute nothing.
        assertEquals("1234567890\u232B", keys);
        for (View view : others) assertOnScreen(activity, view);
    }

    /**
     * Both views are measured in window coordinates, so nesting depth does not matter. Example:
     * content at (0,63) sized 1080x2000 spans y 63 to 2063, so a key at (100,1900) sized 200x200
     * fails because its bottom at 2100 lies outside.
     */
    static void assertOnScreen(Activity activity, View view) {
        View content = activity.findViewById(android.R.id.content);
        int[] c = new int[2], v = new int[2];
        content.getLocationInWindow(c);
        view.getLocationInWindow(v);
        Rect bounds = new Rect(v[0], v[1], v[0] + view.getWidth(), v[1] + view.getHeight());
        // A zero width or height fails through isEmpty even when the view sits inside the content.
        // The bounds string is the failure message, so a failure shows where the view was.
        assertTrue(bounds.toString(), !bounds.isEmpty() && new Rect(c[0], c[1], c[0] + content.getWidth(), c[1] + content.getHeight()).contains(bounds));
    }

    @Test
    public void pinKeysFingerprintAndPatternDotsShowOnASmallScreen() {
        SetPassActivity setPass = PassTest.newUserSetPass();
        View root = setPass.getWindow().getDecorView();
        // The whole decor view is drawn into an ARGB bitmap, so individual pixels can be compared.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] p = new int[2];
        // The view's top-left corner gives the background sample. On a 3x3 grid the first dot's
        // centre lies one sixth of the way across and down; for a 300px view that is 50px in from
        // the corner.
        setPass.patternView.getLocationInWindow(p);
        // The first dot's centre against the pattern view's corner (the screen's background).
        assertNotEquals(shot.getPixel(p[0], p[1]), shot.getPixel(p[0] + setPass.patternView.getWidth() / 6, p[1] + setPass.patternView.getHeight() / 6));
        // The click moves the setup to PIN entry, and the PIN pad must then fit inside the
        // content.
        setPass.changeLockTypeText.performClick();
        assertOnScreen(setPass, setPass.pinView);

        // The lock home screen is built with fingerprint enabled in prefs, and the shadow sensor
        // reports hardware and enrolled fingerprints, so the icon is expected on screen.
        returningUser("1234");
        prefs().putBoolean("is_fingerprint_enabled", true);
        ShadowFingerprintManager sensor = Shadow.extract(context().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        // setup() runs the activity through create, start and resume, so its views are laid out
        // before their positions are read.
        LockHomeActivity home = Robolectric.buildActivity(LockHomeActivity.class, new Intent(context(), LockHomeActivity.class)).setup().get();
        assertOnScreen(home, home.manager.lockView.findViewById(R.id.plv_pin), home.manager.views.fingerprintIcon);
    }
}
