/*
 * Hosts the theme picker: a three-column grid of themes that loads more pages as the user scrolls,
 * plus entry points to pick a gallery image or take a photo and then crop it. Paging runs through
 * loadThemes, which hands each load to a new single-thread executor and gives it a main-looper
 * handler. The page and maxPage fields decide whether another load is allowed. Gallery, camera and
 * crop results come back through activity-result launchers, and the camera path keeps its target
 * Uri in cameraImageUri. When a network is present, onCreate also shows a blocking wait dialog and
 * loads an adaptive collapsible banner.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.base.App;

import app.compat.ProxyCallback;
import app.common.ClickAction;
import androidx.appcompat.app.AppCompatActivity;
import app.compat.TypedWrapper;

import app.camera.CaptureCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.DialogAdListener;
import app.callbacks.ThemeSpanSizeLookup;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

import app.task.DispatchRunnable;

import app.themes.ThemeIds;

import app.lock.adapter.ThemeAdapter;
import app.lock.adapter.ThemeCallback;

import app.ads.BannerRequest;
import app.ads.BannerRequestBuilder;
import app.ads.BannerSize;
import app.ads.ThemePreviewView;

import app.scroll.PagingScrollListener;

public class ThemeActivity extends AppCompatActivity implements ThemeCallback {

    /**
     * Static, so the dialog outlives this instance and any other code that can reach the class can
     * see it; onDestroy dismisses it if it is still showing.
     */
    public static ProgressDialog loadingDialog;
    /**
     * TakePicture reports only success or failure, so the Uri of the file the camera writes to is
     * kept here for the result callback.
     */
    public Uri cameraImageUri = null;

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ProxyCallback(13, this)
    );

    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            new CaptureCallback(13, this)
    );

    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new TypedWrapper(14, this)
    );

    public final ActivityResultLauncher cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new TypedWrapper(14, this)
    );

    /**
     * Passes the image Uri to the crop screen as a string extra. A null Uri throws inside the try,
     * and so does a launch failure; both end in the retry toast instead of a crash.
     */
    public final void startCrop(Uri imageUri) {
        Intent cropIntent = new Intent(this, CropImageActivity.class);

        try {
            cropIntent.putExtra("extra_image_uri", imageUri.toString());
            cropLauncher.launch(cropIntent);
        } catch (Exception e) {
            Toast.makeText(
                    this,
                    getString(R.string.string_data_error_try_again),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }


    public void applock_fingerprint_seletimage(View view) {
        imagePickerLauncher.launch("image/*");
    }

    public void applock_fingerprint_takephtoos(View view) {
        int flags = AppUtils.flags;
        // This authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        String authorities = getPackageName() + ".provider";

        // The timestamp only prefixes the file name, for example JPEG_20240101_120000_ followed by
        // createTempFile's random suffix and .jpg, so two shots in the same second still get
        // different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The files go under the app cache in TEMP_IMAGE; mkdirs runs only the first time, when
        // the folder does not exist yet.
        File storageDir = new File(getCacheDir(), "TEMP_IMAGE");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = null;
        try {
            // If this fails, the user sees the retry toast and the camera is not opened.
            image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.string_data_error_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        // The file Uri is stored before launch so the capture callback can read the result from
        // cameraImageUri.
        Uri uri = FileProvider.getUriForFile(this, authorities, image);
        cameraImageUri = uri;
        cameraLauncher.launch(uri);
    }

    public ThemeAdapter themeAdapter;
    public RecyclerView themeList;
    public RelativeLayout loadingView;
    public ImageView backButton;
    public FrameLayout adContainer;
    public ThemePreviewView adView;
    public int[] themeIds;
    /**
     * Current page index of the grid. It starts at 0, so the first loadThemes call always runs.
     */
    public int page = 0;
    public int maxPage;

    public final void loadThemes() {
        // A load runs on the first page or while page has not passed maxPage. With 5 theme ids
        // maxPage is 4, so pages 0 to 4 load and page 5 is refused.
        if ((page == 0) || (page <= maxPage)) {
            // Each call makes its own executor, and shutdown right after execute lets the task
            // finish before the thread exits.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new DispatchRunnable(this, handler, 18));
            executor.shutdown();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView so the inflated layout picks up the saved
        // language; an empty code keeps the system locale.
        getSupportActionBar().hide();
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty())
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        setContentView(R.layout.layout_activity_theme);

        backButton = findViewById(R.id.iv_back);
        themeList = findViewById(R.id.rv_theme);
        loadingView = findViewById(R.id.rl_loading_view);

        backButton.setOnClickListener(new ClickAction(4, this));

        themeAdapter = new ThemeAdapter();
        // The adapter fields are set directly. Items must be a list before the adapter is
        // attached, since pages are added to it later.
        themeAdapter.items = new ArrayList<>();
        themeAdapter.context = this;
        themeAdapter.callback = this;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));

        themeList.setLayoutManager(layoutManager);
        themeList.setAdapter(themeAdapter);

        // The scroll listener is the trigger for later pages; onCreate itself loads only the
        // first.
        themeList.addOnScrollListener(new PagingScrollListener(1, this));

        loadingView.setVisibility(View.VISIBLE);

        themeIds = ThemeIds.of(2);
        // One page per theme id, so the last valid index is length minus one.
        maxPage = themeIds.length - 1;

        loadThemes();

        try {
            boolean hasInternet = App.isNetworkAvailable(ThemeActivity.this);

            if (hasInternet) {

                // This wait dialog cannot be cancelled or closed by touch, so it stays up until
                // the ad listener or onDestroy dismisses it.
                loadingDialog = ProgressDialog.show(ThemeActivity.this, "", "Please wait...", true);

                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);

                adContainer = findViewById(R.id.ad_view_container);

                adView = new ThemePreviewView(this);
                adView.setAdUnitId(getString(R.string.collapsible_banner_id));
                // Determine the screen width (less decorations) to use for the ad width.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // During onCreate the container has not been laid out yet, so its width is
                // normally 0 and the screen width below is used instead.
                float widthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (widthPixels == 0.0F) {
                    widthPixels = outMetrics.widthPixels;
                }
                // Converts pixels to dp for the adaptive size. For example, 1080 px at density
                // 2.75 gives 392 dp, since the cast truncates 392.7.
                int adWidth = (int) (widthPixels / density);
                BannerSize adSize = BannerSize.forWidth(this, adWidth);

                adView.setAdSize(adSize);

                Bundle extras = new Bundle();

                // Asks for a banner that collapses toward the bottom edge.
                extras.putString("collapsible", "bottom");
                BannerRequestBuilder builder = (BannerRequestBuilder) new BannerRequestBuilder(4).withExtras(extras);

                BannerRequest adRequest = new BannerRequest(builder);

                adView.loadAd(adRequest);
                adContainer.addView(adView);
                adView.setAdListener(new DialogAdListener(1, this));
                loadingView.setVisibility(View.GONE);
            } else {
                loadingView.setVisibility(View.GONE);
                // Offline, the banner area is collapsed to zero height. Because this runs before
                // the first layout pass, no extra layout request is needed.
                findViewById(R.id.rarel_banner).getLayoutParams().height = 0;
            }
        } catch (Exception ex) {
            // Any failure while setting up the ad is rethrown unchecked, which ends the activity
            // instead of continuing half set up.
            throw new RuntimeException(ex);
        }
    }

    public void applock_fingerprint_backive(View view) {
        onBackPressed();
    }

    @Override
    public final void onDestroy() {

        // Errors from the ad view are swallowed here and in onPause and onResume, so they can
        // never block the lifecycle call to super.
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
        // The ad listener may not have dismissed the wait dialog yet.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception ignored) {
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception ignored) {
        }
    }
}
