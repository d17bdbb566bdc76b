/*
 * Runs the new-app window along the route a user takes: MainActivity requests AppLockService, the
 * test builds the service from that request, and package-added broadcasts then raise windows. It
 * checks that one launch makes a single start request, and that a repeated broadcast for an app
 * already offered adds no window, so only the newer install's window shows.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.NewAppTest.broadcast;
import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowApplication;

/** Through the main screen and the service it starts, one new-app window an install. */
@RunWith(RobolectricTestRunner.class)
public class NewAppWindowTest {
    @Before
    public void setUp() {
        resetProcess();
        returningUser("1234");
    }

    @After
    public void tearDown() {
        stopService();
    }

    @Test
    public void eachInstallGetsOneWindowThatNamesItsApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Robolectric does not run started services, so the recorded request is built into a
        // service and given one start command.
        Robolectric.buildService(AppLockService.class, app.getNextStartedService()).create().startCommand(0, 1);
        assertNull("one start request a launch", app.getNextStartedService());

        installApp("com.example.radio", "Radio");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.radio");
        assertEquals(1, windows().size());
        windows().get(0).findViewById(R.id.tv_close).performClick();
        assertTrue(windows().isEmpty());

        installApp("com.example.photos", "Photos");
        // Radio was already offered and closed, so its second broadcast brings no window, and the
        // one window that shows belongs to Photos.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.radio");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.photos");
        assertEquals(1, windows().size());
        View window = windows().get(0);
        assertTrue(texts(window).contains("Photos"));
        window.findViewById(R.id.tv_lock).performClick();
        assertTrue(windows().isEmpty());
        // Lock starts an activity carrying the package of the window's app.
        assertEquals("com.example.photos", app.getNextStartedActivity().getStringExtra("extra_new_app_package_name"));
    }
}
