/*
 * Shows the unlock history as a paged vertical list, with back and delete controls and, for
 * non-premium users, a collapsible banner ad. loadHistory hands each page load to a new
 * single-thread executor with a main-looper handler, gated by loadedPage and maxPage. The scroll
 * listener asks for more pages. The delete button opens a confirm dialog whose two buttons go to
 * UnlockHistoryDialogClickListener with modes 0 and 1. Ad state lives on a ThemeDialogHolder,
 * including a static progress dialog, while the lifecycle methods act only on the adView field.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import androidx.appcompat.app.AlertDialog;
import app.common.ThemeDialogHolder;

import app.scroll.PagingScrollListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.DialogAdListener;
import app.callbacks.UnlockHistoryClickListener;
import app.callbacks.UnlockHistoryDialogClickListener;

import app.lock.adapter.HistoryAdapter;

import app.listeners.ActivityHolder;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import app.dialogs.LockDialogHelper;

import app.ads.BannerRequest;
import app.ads.BannerRequestBuilder;
import app.ads.BannerSize;
import app.ads.BaseBannerView;
import app.ads.ThemePreviewView;

import app.task.DispatchRunnable;

public class UnlockHistoryActivity extends Activity implements ActivityHolder {

    public ImageView backButton, deleteButton;
    public RecyclerView historyList;
    public HistoryAdapter historyAdapter;
    public ConstraintLayout emptyLayout;
    public FrameLayout adContainer;
    public ThemePreviewView adView = null;
    /**
     * Recorded just before the first load, when the screen opens.
     */
    public long openTime;
    /**
     * Both counters start at 0, so the first loadHistory call always runs.
     */
    public int loadedPage = 0;
    public int maxPage = 0;

    public final void loadHistory() {
        // Stricter than the theme screen: loading stops once loadedPage reaches maxPage. With
        // maxPage 3, loads run at pages 0, 1 and 2 but not at 3.
        if ((loadedPage == 0) || (loadedPage < maxPage)) {
            // shutdown after execute lets the single task finish before the executor's thread
            // exits.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new DispatchRunnable(this, handler, 22));
            executor.shutdown();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_unlock_history);

        backButton = findViewById(R.id.iv_back);
        deleteButton = findViewById(R.id.iv_delete);
        historyList = findViewById(R.id.rv_unlock_history);
        emptyLayout = findViewById(R.id.cl_empty_list);
        adContainer = findViewById(R.id.fl_ad_placeholder);

        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(this);
        historyList.setAdapter(historyAdapter);

        historyList.addOnScrollListener(new PagingScrollListener(2, this));

        backButton.setOnClickListener(new UnlockHistoryClickListener(this, 0));

        deleteButton.setOnClickListener(new UnlockHistoryClickListener(this, 1));

        openTime = System.currentTimeMillis();
        loadHistory();

        // The activity is passed both as context and as holder; everything below reads the context
        // back from the holder.
        ThemeDialogHolder dialogHolder = new ThemeDialogHolder(this, this);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Before layout the container width is 0, so the screen width is the usual source here.
        float widthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0.0F) {
            widthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp: 1440 px at density 3.5 is 411.4, truncated to 411.
        int adWidth = (int) (widthPixels / density);
        BannerSize adSize = BannerSize.forWidth(this, adWidth);

        // Premium users get no banner and no wait dialog.
        if (!AppLockManager.getInstance((Context) dialogHolder.context).isPremium()) {

            BaseBannerView firstBanner = new ThemePreviewView((Context) dialogHolder.context);
            // Kept in a static field on ThemeDialogHolder, where the ad listener can reach it; it
            // cannot be cancelled by the user.
            ThemeDialogHolder.progressDialog = ProgressDialog.show((Context) dialogHolder.context, "", "Please wait...", true);

            ThemeDialogHolder.progressDialog.setCancelable(false);
            ThemeDialogHolder.progressDialog.setCanceledOnTouchOutside(false);

            dialogHolder.banner = firstBanner;
            firstBanner.setAdSize(BannerSize.BANNER);

            BaseBannerView collapseBanner = new ThemePreviewView((Context) dialogHolder.context);
            // Replaces the first banner in the holder, so only this collapsible one is configured
            // and loaded.
            dialogHolder.banner = collapseBanner;

            collapseBanner.setAdUnitId(((Context) dialogHolder.context).getString(R.string.collapsible_banner_id));
            ((ThemePreviewView) dialogHolder.banner).setAdSize(adSize);
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            BaseBannerView banner = (ThemePreviewView) dialogHolder.banner;
            BannerRequestBuilder builder = (BannerRequestBuilder) new BannerRequestBuilder(4).withExtras(extras);
            banner.loadAd(new BannerRequest(builder));
            ((ThemePreviewView) dialogHolder.banner).setAdListener(new DialogAdListener(2, dialogHolder));
        }
    }

    public void applock_fingerprint_backs(View view) {
        // Calls the superclass directly, so any onBackPressed override here is bypassed.
        super.onBackPressed();
    }

    public void applock_fingerprint_delete(View view) {
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView title = dialogView.findViewById(R.id.tv_title);
        // The confirm layout is reused with a new title background and text.
        title.setBackground(AppUtils.getDrawableCompat(this, R.drawable.drawabledialog_top));
        title.setText(getString(R.string.string_data_confirm));

        TextView cancelButton = dialogView.findViewById(R.id.tv_cancel);
        // Mode 0 and mode 1 share one listener class and get the dialog so they can close it.
        cancelButton.setOnClickListener(new UnlockHistoryDialogClickListener(this, dialog, 0));

        TextView okButton = dialogView.findViewById(R.id.tv_open_app);
        okButton.setOnClickListener(new UnlockHistoryDialogClickListener(this, dialog, 1));
        dialog.setView(dialogView);
        dialog.show();
        // Sized after show, when the dialog window exists.
        LockDialogHelper.resizeDialog(this, dialog, .9f);
    }

    @Override
    public final void onDestroy() {
        // The adView field is null-checked in all three lifecycle methods, since the banner built
        // in onCreate is stored on the holder, not in this field.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
