/*
 * Drives the theme screens under Robolectric and checks what each step stores and starts. Every
 * test first waits in openThemes until ThemeActivity has loaded all its pages and laid out a view
 * for each adapter item. Then it taps a tile or a picker row, takes the intent the activity
 * started, and builds the next activity (ThemePreviewActivity or CropImageActivity) from that
 * intent. Results go back to ThemeActivity by hand through receiveResult. Tests share the app
 * prefs ("lockThemeId", "lockThemeCategory"), the LockTheme table and files under the cache and
 * files folders, which setUp and resetProcess put back to a known state.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro;

import static com.zennolix.lockapps.fingerprint.protector.applockpro.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.CropImageActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.database.LockThemeDatabase;
import app.dialogs.SettingsHolder;
import model.LockTheme;

/** The theme grid, preview and apply, and a theme made from a picture. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Before
    public void setUp() {
        // Reset first, so the prefs and singletons used below belong to this test and not to the
        // one before.
        resetProcess();
        returningUser("1234");
        // The cropper asks OpenGL (EGL) for the largest texture; Robolectric has no GL, so the answer
        // a device would give is set here.
        ReflectionHelpers.setStaticField(BitmapUtils.class, "mMaxTextureSize", 4096);
        // FileProvider keeps the roots it read (under the last test's data folder) in a static cache.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void gridShowsCategoriesWithHeadersAndMarksCurrentTheme() {
        // Theme 5 becomes the current theme before the grid opens, so only tile 5 may show the
        // selected mark.
        prefs().preferences.edit().putInt("lockThemeId", 5).apply();
        prefs().putString("lockThemeCategory", "Color");
        ThemeActivity a = openThemes();
        // The -1 entries are header rows, one before each category: 1–3 come under the first
        // header and 4–6 under the second.
        assertEquals("-1 1 2 3 -1 4 5 6 ", ids(a));
        // Header titles are looked up on a worker thread.
        waitFor(() -> texts(a.themeList).contains("Nature\nColors\n"));
        // Theme 5 has a view because openThemes waited for every item, so its mark is checked here
        // and no other tile is marked.
        assertEquals("5 ", marked(a));
        // Headers take the whole row, themes one of three columns.
        assertEquals(3 * a.themeList.getChildAt(1).getWidth(), a.themeList.getChildAt(0).getWidth());
    }

    @Test
    public void appliesThemeFromPreview() {
        ThemeActivity a = openThemes();
        ThemePreviewActivity p = openPreview(a, 2);
        // The preview of a built-in theme has two pages.
        assertEquals(2, ((ViewPager2) p.findViewById(R.id.vp_preview)).getAdapter().getItemCount());
        p.findViewById(R.id.tv_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of 1 differs from the expected 2, so a missing key fails the check.
        assertEquals(2, prefs().preferences.getInt("lockThemeId", 1));
        assertEquals("Nature", prefs().getString("lockThemeCategory"));
        assertEquals(p.getString(R.string.string_data_applied_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
        // Passing the preview's result back makes the grid reload; the wait needs the reload
        // finished (page past maxPage) and the mark moved to tile 2, with the order unchanged.
        shadowOf(a).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        waitFor(() -> "2 ".equals(marked(a)) && a.page > a.maxPage);
        assertEquals("-1 1 2 3 -1 4 5 6 ", ids(a));
    }

    @Test
    public void cancelAndBackStoreNothing() throws Exception {
        ThemeActivity a = openThemes();
        ThemePreviewActivity p = openPreview(a, 4);
        p.findViewById(R.id.tv_cancel).performClick();
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
        ThemePreviewActivity back = openPreview(a, 4);
        back.findViewById(R.id.iv_back).performClick();
        assertTrue(back.isFinishing());
        // Neither cancel nor back wrote a theme; an unset category reads as "".
        assertFalse(prefs().preferences.contains("lockThemeId"));
        assertEquals("", prefs().getString("lockThemeCategory"));
        CropImageActivity crop = pickAndOpenCrop(a, false);
        ((View) crop.binding.backButton).performClick();
        assertTrue(crop.isFinishing());
        // The crop screen's back returns no data, so the grid must start no preview.
        shadowOf(a).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // resetProcess nulled the static database field; getInstance opens it again before the row
        // count is read.
        LockThemeDatabase.getInstance(a);
        assertEquals(0, DatabaseUtils.queryNumEntries(LockThemeDatabase.database, "LockTheme"));
    }

    @Test
    public void pickedImageCroppedBecomesUserThemeThatCanBeApplied() throws Exception {
        ThemeActivity a = openThemes();
        CropImageActivity c = pickAndOpenCrop(a, false);
        ((View) c.binding.doneButton).performClick();
        // Saving the crop runs off the main thread, so the test waits for the finish and does not
        // read the result right after the click.
        waitFor(c::isFinishing);
        Intent result = shadowOf(c).getResultIntent();
        File saved = new File(result.getStringExtra("extra_image_uri"));
        assertTrue(saved.getPath().startsWith(a.getFilesDir().getPath()));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The saved file is twice the 400x240 picture in each direction: 800x480.
        assertEquals(800, image.getWidth());
        assertEquals(480, image.getHeight());
        shadowOf(a).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), result);
        // The preview is started only after the result is handled on a worker thread, hence the
        // wait.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(preview.getBooleanExtra("extra_new_user_theme", false));
        LockTheme theme = (LockTheme) preview.getSerializableExtra("extra_theme");
        assertEquals(saved.getPath(), theme.backgroundPath);
        // The preview is built from the exact intent the grid sent, so it sees the new-theme flag
        // and the LockTheme extra.
        ThemePreviewActivity p = Robolectric.buildActivity(ThemePreviewActivity.class, preview).setup().get();
        p.findViewById(R.id.tv_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user", prefs().getString("lockThemeCategory"));
        // Applying a picture theme stores category "user" and the new row's id.
        assertEquals(theme.id, prefs().preferences.getInt("lockThemeId", 1));
        // The grid now has the user's page, and the lock screen draws the picture.
        shadowOf(a).receiveResult(preview, shadowOf(p).getResultCode(), null);
        // The user's page comes first: a header, the new theme, then the built-in header and theme
        // 1.
        waitFor(() -> ids(a).startsWith("-1 " + theme.id + " -1 1 ") && marked(a).equals(theme.id + " "));
        // resetProcess cleared SettingsHolder.instance in setUp, so the wait below can only see an
        // instance made after this lock screen was built.
        Robolectric.buildActivity(LockHomeActivity.class).setup();
        // A "user" theme has no drawable name: the background is the saved file or nothing.
        waitFor(() -> SettingsHolder.instance.lockOverlay.backgroundImage.getDrawable() != null);
    }

    @Test
    public void photoRotatedAndFlippedChangesTheCrop() throws Exception {
        CropImageActivity c = pickAndOpenCrop(openThemes(), true);
        CropImageView view = (CropImageView) c.binding.cropImageView;
        // Without a flip the crop's description has no mirror scale.
        assertFalse(shadowOf(view.getCroppedImage()).getDescription().contains("scale -1.0 1.0"));
        // Legacy graphics keep no pixels through a matrix, only the matrix in the description.
        ((View) c.binding.flipButton).performClick();
        assertTrue(shadowOf(view.getCroppedImage()).getDescription().contains("scale -1.0 1.0"));
        ((View) c.binding.rotateButton).performClick();
        // A quarter turn swaps the sides of the 400x240 picture to 240x400.
        assertEquals(240, view.getCroppedImage().getWidth());
        assertEquals(400, view.getCroppedImage().getHeight());
        ((View) c.binding.doneButton).performClick();
        waitFor(c::isFinishing);
        Bitmap image = BitmapFactory.decodeFile(shadowOf(c).getResultIntent().getStringExtra("extra_image_uri"));
        // The saved crop is twice the rotated size: 480x800.
        assertEquals(480, image.getWidth());
        assertEquals(800, image.getHeight());
    }

    @Test
    public void photoWithNoRoomForItsFileShowsRetry() throws Exception {
        ThemeActivity a = openThemes();
        // A plain file now takes the name of the photo folder, so no file can be made inside it
        // for the camera to write to.
        assertTrue(new File(a.getCacheDir(), "TEMP_IMAGE").createNewFile()); // a file where the photo folder goes
        find(a.getWindow().getDecorView(), a.getString(R.string.text_take_photo)).performClick();
        assertEquals(a.getString(R.string.string_data_error_try_again), ShadowToast.getTextOfLatestToast());
        // After the error toast nothing was started, so no camera intent was sent.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    private static ThemeActivity openThemes() {
        ThemeActivity a = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // Both conditions are needed: all pages loaded, and a view laid out for each item, so
        // loops over the children see every tile.
        waitFor(() -> a.page > a.maxPage && a.themeList.getChildCount() == a.themeAdapter.getItemCount());
        return a;
    }

    /** Picks a picture (400x240, left half red, right half blue) or takes it as a photo; opens the crop screen. */
    private static CropImageActivity pickAndOpenCrop(ThemeActivity a, boolean camera) throws Exception {
        // Two colours split at x = 200, so a mirror or a turn changes which side is red.
        Bitmap picture = Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
            }
        }
        // The chooser rows are found by their visible text, not by id.
        find(a.getWindow().getDecorView(), a.getString(camera ? R.string.text_take_photo : R.string.text_choose_image)).performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, asked.getAction());
        // The output URI is only read in the camera case; the gallery intent is not expected to
        // carry one.
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes where the intent asked: the last segment of the output URI under the
        // TEMP_IMAGE folder. A pick uses its own file.
        File file = new File(a.getCacheDir(), camera ? "TEMP_IMAGE/" + output.getLastPathSegment() : "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera result carries no data intent; the app must use the URI it gave the camera. A
        // pick returns the file URI as data.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(camera ? output.toString() : Uri.fromFile(file).toString(), crop.getStringExtra("extra_image_uri"));
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper loads the image off the main thread; the whole-image rect exists only once
        // it has.
        waitFor(() -> ((CropImageView) c.binding.cropImageView).getWholeImageRect() != null);
        return c;
    }

    private static ThemePreviewActivity openPreview(ThemeActivity a, int themeId) {
        // Each tile whose item has the wanted id is clicked. An id with no tile starts nothing,
        // and reading intent below then throws NullPointerException.
        for (int i = 0; i < a.themeList.getChildCount(); i++) {
            View tile = a.themeList.getChildAt(i);
            if (item(a, tile).id == themeId) {
                tile.findViewById(R.id.iv_theme).performClick();
            }
        }
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
    }

    private static LockTheme item(ThemeActivity a, View child) {
        // Maps a child view to its adapter position, so it works whatever the scroll or the child
        // order.
        return a.themeAdapter.items.get(a.themeList.getChildAdapterPosition(child));
    }

    private static String ids(ThemeActivity a) {
        StringBuilder ids = new StringBuilder();
        for (LockTheme theme : a.themeAdapter.items) {
            // Each id is followed by one space, so expected strings end with a space, e.g. "5 ".
            ids.append(theme.id).append(' ');
        }
        return ids.toString();
    }

    /** Ids of the tiles whose selected mark shows. */
    private static String marked(ThemeActivity a) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < a.themeList.getChildCount(); i++) {
            View mark = a.themeList.getChildAt(i).findViewById(R.id.iv_selected);
            // Header rows have no iv_selected view, so the null check skips them.
            if (mark != null && mark.getVisibility() == View.VISIBLE) {
                ids.append(item(a, a.themeList.getChildAt(i)).id).append(' ');
            }
        }
        return ids.toString();
    }

    private static View find(View v, String text) {
        // Depth-first search: returns the first TextView whose text is exactly equal, or null when
        // none matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
