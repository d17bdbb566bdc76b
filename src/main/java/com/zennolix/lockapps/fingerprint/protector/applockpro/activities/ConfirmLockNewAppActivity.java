/*
 * Asks the user to confirm locking a newly added app and shows that app's icon and label, found
 * from the package name passed as "extra_new_app_package_name". A native ad fills the placeholder:
 * onStart shows one AdManager already holds, or else registers this activity as its listener so
 * onAdLoaded shows it when it arrives. onStop destroys that ad, clears it from AdManager and
 * unregisters. Navigation to the main screen goes through onNavigate.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.bumptech.glide.Glide;

import ads.AdListener;
import ads.AdManager;
import ads.NavigationListener;

import androidx.appcompat.app.AppCompatActivity;
import app.common.ClickAction;

import adsmanager.InterstitialManager;

import app.callbacks.MultiActionClickListener;

import nativeads.NativeAdHolder;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

public class ConfirmLockNewAppActivity extends AppCompatActivity implements AdListener, NavigationListener {

    public FrameLayout adPlaceholder;

    public InterstitialManager adHelper;

    public ConstraintLayout cancelLayout;

    public ConstraintLayout lockLayout;

    public TextView appNameText;

    public ImageView appIconView;

    /**
     * MainActivity starts with NEW_TASK, this screen finishes, and zero enter and exit animations
     * turn the transition off.
     */
    public final void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdLoaded(NativeAdHolder adHandle) {
        // Runs when AdManager delivers an ad after onStart found none and registered this
        // activity.
        AdManager.getInstance().showAd(this, this, this.adPlaceholder);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String stringExtra;
        super.onCreate(bundle);
        getDelegate().installViewFactory();
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }
        setContentView(R.layout.layout_activity_confirm_lock_new_app);
        this.cancelLayout = (ConstraintLayout) findViewById(R.id.cl_cancel);
        this.lockLayout = (ConstraintLayout) findViewById(R.id.cl_lock);
        this.appIconView = (ImageView) findViewById(R.id.iv_new_app);
        this.appNameText = (TextView) findViewById(R.id.tv_new_app_name);
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_ad_placeholder);
        this.adHelper = new InterstitialManager(this, this, this);
        stringExtra = getIntent().getStringExtra("extra_new_app_package_name");
        // With a missing or empty package name, no icon, label or click listener is set, so
        // neither button does anything.
        if (stringExtra != null && !stringExtra.isEmpty()) {
            Glide.with(this).load(AppUtils.getAppIcon(this, stringExtra)).into(this.appIconView);
            this.appNameText.setText(AppUtils.getAppName(this, stringExtra));
            // Cancel uses ClickAction with index 1; the lock listener is also given the package
            // name.
            this.cancelLayout.setOnClickListener(new ClickAction(1, this));
            this.lockLayout.setOnClickListener(new MultiActionClickListener(this, 0, stringExtra));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // An ad cached before this screen started is shown at once; otherwise the activity waits
        // for one as listener.
        if (((NativeAdHolder) AdManager.getInstance().currentAd) != null) {
            AdManager.getInstance().showAd(this, this, this.adPlaceholder);
        } else {
            AdManager.getInstance().setListener(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        AdManager adManager = AdManager.getInstance();
        // The ad is destroyed and the shared slot set to null, so a later onStart will not show a
        // destroyed ad. Any exception here is ignored, and the listener is still cleared below.
        try {
            NativeAdHolder adHandle = (NativeAdHolder) adManager.currentAd;
            if (adHandle != null) {
                adHandle.destroy();
                adManager.currentAd = null;
            }
        } catch (Exception unused) {
        }
        AdManager.getInstance().setListener(null);
    }

    @Override
    public final void onNavigate() {
        openMainScreen();
    }
}
