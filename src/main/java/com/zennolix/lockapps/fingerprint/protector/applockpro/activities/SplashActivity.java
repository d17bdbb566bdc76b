/*
 * First screen of the app. It applies the saved language and keeps the new-app and change-theme
 * extras to forward later. With no language saved, it shows a policy-agreement line with clickable
 * terms and policy links plus a start button; otherwise it shows a spinner and goes straight to ad
 * setup. Ad setup runs at most once and, after a 3-second delay, hands off to DispatchRunnable; if
 * setup throws, openNextScreen runs at once. openNextScreen picks language selection, the main
 * screen or the lock home screen from the saved language and unlock password, then finishes, while
 * background loaders run on single-thread executors.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.SplashClickListener;
import app.callbacks.SplashLoader;
import app.callbacks.LinkSpan;
import app.callbacks.SplashConfigUpdater;

import app.task.DispatchRunnable;

import ads.AdManager;
import ads.OpenAdCallback;
import ads.SplashAdLoader;

import nativeads.NativeAdHolder;

import app.dialogs.AutoStartPermissionHelper;
import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

public class SplashActivity extends AppCompatActivity implements OpenAdCallback {

    public static final int INITIAL_STATE;

    public TextView startByAgreePolicyText;                         //Start by agree policy with term of service and privacy policy
    public TextView startText;                                      //Click start
    public ProgressBar loaderProgress;                              //Loader progress

    public String newAppPackageName = null;                         //New app package name
    public boolean changeTheme = false;                             //Change theme

    /**
     * getAndSet(true) returns the previous value, so only the first caller of initAdsAndContinue
     * sees false and continues; repeat taps on start are ignored.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }

        setContentView(R.layout.layout_activity_splash);

        startByAgreePolicyText = findViewById(R.id.tv_start_by_agree_policy);
        startText = findViewById(R.id.tv_start);
        loaderProgress = findViewById(R.id.pb_loader);

        // Both extras are kept to forward to the next screen; the package name is null and the
        // flag false when the extra is absent.
        newAppPackageName = getIntent().getStringExtra("extra_new_app_package_name");
        changeTheme = getIntent().getBooleanExtra("extra_change_theme", false);

        /*Clear stored data when the permission check fails while an unlock password is set*/
        if (!AutoStartPermissionHelper.hasOverlayPermission(this) && AppLockManager.getInstance(this).getString("unlock_pass").length() > 0) {
            // commit() clears every stored key synchronously, before the language check below.
            // With appLanguageCode then empty, this launch takes the first-run agreement branch.
            AppLockManager.getInstance(this).preferences.edit().clear().commit();
        }

        // An empty language code marks a first run: the agreement prompt and start button are
        // shown instead of moving on automatically.
        if (AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            String agree = getString(R.string.string_data_agree_terms_of_service_and_privacy_policy);
            String termOfService = getString(R.string.string_data_terms_of_service);
            String policy = getString(R.string.string_data_policy);

            /*Handles when click term of service*/
            Pair<String, View.OnClickListener> termOfServicePair = new Pair<>(termOfService, new SplashClickListener(this, 1));

            /*Handles when click policy*/
            Pair<String, View.OnClickListener> policyPair = new Pair<>(policy, new SplashClickListener(this, 2));

            ArrayList<Pair<String, View.OnClickListener>> changeLinks = new ArrayList<>();
            changeLinks.add(termOfServicePair);
            changeLinks.add(policyPair);

            TextView tv = startByAgreePolicyText;
            SpannableString spanText = new SpannableString(agree);
            // For each link phrase, both strings are lower-cased and the span runs from the first
            // to the last occurrence. Example: if the phrase appears once at index 20 and is 14
            // characters long, the span covers 20 to 34. A phrase not found is left unlinked, and
            // any exception skips only that phrase.
            for (Pair<String, View.OnClickListener> spanToChange : changeLinks) {
                try {
                    LinkSpan clickableSpan = new LinkSpan(this, spanToChange);

                    String newText = spanToChange.first;
                    newText = newText.toLowerCase();

                    agree = agree.toLowerCase();
                    if (agree.contains(newText)) {
                        spanText.setSpan(clickableSpan, agree.indexOf(newText), agree.lastIndexOf(newText) + newText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception ignored) {
                }
            }

            tv.setText(spanText, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod is what makes taps on the clickable spans fire.
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            startByAgreePolicyText.setVisibility(View.VISIBLE);
            startText.setVisibility(View.VISIBLE);
            loaderProgress.setVisibility(View.GONE);

            startText.setOnClickListener(new SplashClickListener(this, 0));
        } else {
            // A saved language means this is not a first run, so acceptance is recorded without a
            // tap and ad setup starts at once.
            AppLockManager.getInstance(this).putBoolean("accept_policy", true);

            startByAgreePolicyText.setVisibility(View.VISIBLE);
            startText.setVisibility(View.GONE);
            loaderProgress.setVisibility(View.VISIBLE);

            initAdsAndContinue();
        }

        AdManager adsController = AdManager.getInstance();

        try {
            // A cached native ad is destroyed and cleared so a later screen does not show a stale
            // one; any failure here is ignored.
            NativeAdHolder currentAd = (NativeAdHolder) adsController.currentAd;
            if (currentAd != null) {
                currentAd.destroy();
                adsController.currentAd = null;
            }
        } catch (Exception ignored) {
        }

        AdManager.getInstance().setListener(null);

        // Each load runs on its own executor, which ends once its load is done.
        ExecutorService appListExecutor = Executors.newSingleThreadExecutor();
        appListExecutor.execute(new SplashLoader(this, 2));
        appListExecutor.shutdown();

        /*Handles update version 3.13 just happen one time*/
        if (AppLockManager.getInstance(this).getBoolean("update_theme_version_3_13", true)) {

            ExecutorService themeExecutor = Executors.newSingleThreadExecutor();
            // need_change_way_to_save_theme selects which SplashLoader code runs.
            if (AppLockManager.getInstance(this).getBoolean("need_change_way_to_save_theme", true)) {
                themeExecutor.execute(new SplashLoader(this, 0));
            } else {
                themeExecutor.execute(new SplashLoader(this, 1));
            }
            themeExecutor.shutdown();

            AppLockManager.getInstance(this).putBoolean("update_theme_version_3_13", false);
        }
    }

    /*Init ads then continue to the next screen*/
    public final void initAdsAndContinue() {
        if (adsInitialized.getAndSet(true)) return;

        try {
            MobileAds.a(getApplicationContext(), new SplashConfigUpdater(1));
            SplashAdLoader appOpenAdManager = new SplashAdLoader(0);
            appOpenAdManager.load(this);

            // The handoff runs on the main thread 3000 ms later with the ad loader, which leaves
            // the load time to complete before DispatchRunnable acts.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, appOpenAdManager, 17), 3000);
        } catch (Exception ignored) {
            // If ad setup throws, navigation happens immediately so the user is not left on the
            // splash screen.
            openNextScreen();
        }
    }

    /*Open the next screen*/
    public final void openNextScreen() {
        Intent intent;
        // Routing: no saved language goes to SelectLanguageActivity; a language with no unlock
        // password goes to MainActivity with the package extra; otherwise LockHomeActivity gets
        // both extras.
        if (AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            intent = new Intent(SplashActivity.this, SelectLanguageActivity.class);
        } else {
            if (AppLockManager.getInstance(this).getString("unlock_pass").isEmpty()) {
                intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("extra_new_app_package_name", newAppPackageName);
            } else {
                intent = new Intent(SplashActivity.this, LockHomeActivity.class);
                intent.putExtra("extra_new_app_package_name", newAppPackageName);
                intent.putExtra("extra_change_theme", changeTheme);
                // No animation makes the move to the lock screen appear immediate.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
        }

        startActivity(intent);
        // finish() takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    public void applock_fingerprint_fingertpint(View view) {
        int mode = AppUtils.mode;
        try {
            // Opens the privacy policy string as a URI; with no app to view it, a toast explains
            // and the stack trace is printed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.string_data_privacy_policy))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void applock_fingerprint_parinfingerptin(View view) {
        AppUtils.openPrivacyPolicy(this);
    }

    public void applock_fingerprint_satrtvt(View v) {
        // The start tap records acceptance, swaps the button for the spinner and begins ad setup,
        // the same path the returning-user branch takes automatically.
        AppLockManager.getInstance(this).putBoolean("accept_policy", true);

        startByAgreePolicyText.setVisibility(View.VISIBLE);
        startText.setVisibility(View.GONE);
        loaderProgress.setVisibility(View.VISIBLE);

        initAdsAndContinue();
    }
}
