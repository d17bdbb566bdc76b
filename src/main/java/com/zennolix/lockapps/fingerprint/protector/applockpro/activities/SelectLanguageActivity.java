/*
 * Builds a language picker: onCreate reads parallel code, name and flag-image resource arrays into
 * LanguageItem objects, using an India-specific set when the default locale's country is IN. It
 * inflates one row per item with createLanguageItem and preselects the row for the stored or
 * device language. The pick is kept in selectedLanguage and selectedView, which
 * applock_fingerprint_nexts reads to persist the code and then either return result 101 or open
 * MainActivity. When App.canShowAds allows it, a blocking progress dialog is shown and
 * loadNativeAd requests a muted native video ad; otherwise the ad container is collapsed.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.base.App;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.jk;

import videoopts.VideoConfig;

import adparcels.VideoConfigParcel;

import app.common.ClickAction;
import androidx.appcompat.app.AppCompatActivity;
import app.compat.TypedWrapper;

import adsutil.Logger;

import java.util.ArrayList;
import java.util.Locale;

import nativeads.NativeAdHolder;

import app.callbacks.DialogAdListener;
import app.callbacks.MultiActionClickListener;
import app.callbacks.SplashConfigUpdater;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

import app.models.LanguageItem;

import app.ads.BannerRequest;
import adloader.NativeLoader;
import adloader.NativeLoaderBuilder;
import app.ads.BannerRequestBuilder;

public class SelectLanguageActivity extends AppCompatActivity {

    /**
     * Holds every LanguageItem built from the resource arrays in resource order; rows are added to
     * languageContainer in a different order when a match is found.
     */
    public ArrayList languageList;
    public ImageView nextButton;
    public TextView titleView;
    /**
     * Row currently drawn as selected; set once in onCreate alongside selectedLanguage.
     */
    public View selectedView;
    public LinearLayout languageContainer;
    /**
     * Language code resolved in onCreate: the stored appLanguageCode, or the device locale's
     * language when none is stored; used to find the preselected row.
     */
    public String languageCode;
    public m4.c_2 nativeAd;
    /**
     * Static, so the dialog reference outlives this activity instance; it is created in onCreate
     * only when ads may be shown.
     */
    public static ProgressDialog progressDialog;
    /**
     * matchedLanguage stays null when no listed code equals languageCode.
     */
    public LanguageItem matchedLanguage = null, selectedLanguage;

    public final ConstraintLayout createLanguageItem(LanguageItem item) {
        // Inflated with the container as parent but attachToRoot false, so the caller adds it; the
        // cast at return assumes the row layout's root is a ConstraintLayout.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_language, languageContainer, false);

        ImageView flag = view.findViewById(R.id.iv_flag);
        TextView name = view.findViewById(R.id.tv_display_name);

        flag.setImageDrawable(AppUtils.getDrawableByName(this, item.imageName));
        name.setText(item.displayName);
        String localeFlag = item.code;
        // Right-to-left languages are aligned to the end
        if (localeFlag.equals("ar") || localeFlag.equals("ur")) {
            name.setGravity(Gravity.END);
        } else {
            name.setGravity(Gravity.START);
        }
        // Clicks are delegated to MultiActionClickListener with action 1 and this row's item.
        view.setOnClickListener(new MultiActionClickListener(this, 1, item));

        return (ConstraintLayout) view;
    }

    public final void loadNativeAd() {
        // Builds a native ad loader for the home native ad unit, with muted video and no custom
        // controls or click-to-expand, then issues a single request.
        final String string1 = getResources().getString(R.string.native_advanced_id_home);
        NativeLoaderBuilder adLoaderBuilder = new NativeLoaderBuilder(this, string1);
        adLoaderBuilder.withNativeAdListener(new TypedWrapper(12, this));
        VideoConfig adOptions = new VideoConfig();
        adOptions.muted = true;
        adOptions.customControls = false;
        adOptions.clickToExpand = false;
        // setNativeAdOptions can throw RemoteException; it is logged and the load still proceeds
        // without those options.
        try {
            adLoaderBuilder.adLoaderImpl.setNativeAdOptions(new jk(4, false, -1, false, 1, new VideoConfigParcel(adOptions), false, 0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            Logger.error("Failed to specify native ad options", e);
        }

        // Ad-level events go to DialogAdListener, while loaded native ads go to the TypedWrapper
        // listener registered above.
        adLoaderBuilder.withAdListener(new DialogAdListener(0,this));
        NativeLoader adLoader = adLoaderBuilder.build();
        BannerRequestBuilder adRequest = new BannerRequestBuilder(4);
        adLoader.loadAd(new BannerRequest(adRequest));
    }

    public void applock_fingerprint_nexts(View view) {
        // Persists the chosen row's code so later launches, including this screen's onCreate,
        // apply it.
        AppLockManager.getInstance(this).putString("appLanguageCode", selectedLanguage.code);
        AppUtils.setLocale(this, languageCode);

        // When opened to change the language, result 101 is returned to the caller; otherwise the
        // flow continues to MainActivity, and either way this screen finishes.
        if (getIntent().getBooleanExtra("extraChangeLanguage", false)) {
            setResult(101);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The stored language is applied before setContentView so the layout is inflated with its
        // resources.
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }
        setContentView(R.layout.layout_activity_select_language);


        titleView = findViewById(R.id.tv_title);
        languageContainer = findViewById(R.id.ll_list_language);
        nextButton = findViewById(R.id.iv_next);

        // Title alignment follows the stored code; with nothing stored the code is neither ar nor
        // ur, so START is used.
        String localeFlag = AppLockManager.getInstance(this).getString("appLanguageCode");
        if (localeFlag.equals("ar") || localeFlag.equals("ur")) {
            titleView.setGravity(Gravity.END);
        } else {
            titleView.setGravity(Gravity.START);
        }

        if (AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            // For example, a device set to French gives fr, which then preselects the fr row if
            // the arrays list it.
            languageCode = java.util.Locale.getDefault().getLanguage();
        } else {
            languageCode = AppLockManager.getInstance(this).getString("appLanguageCode");
        }

        int localeFlag1 = AppUtils.localeFlag;

        ArrayList result = new ArrayList<>();
        TypedArray languageCodeArray;
        TypedArray languageDisplayNameArray;
        TypedArray languageImageArray;

        // The country is upper-cased before comparing, so IN selects the India-specific arrays.
        if (Locale.getDefault().getCountry().toUpperCase().equals("IN")) {
            languageCodeArray = getResources().obtainTypedArray(R.array.language_code_india);
            languageDisplayNameArray = getResources().obtainTypedArray(R.array.language_display_name_india);
            languageImageArray = getResources().obtainTypedArray(R.array.language_image_name_india);
        } else {
            languageCodeArray = getResources().obtainTypedArray(R.array.language_code);
            languageDisplayNameArray = getResources().obtainTypedArray(R.array.language_display_name);
            languageImageArray = getResources().obtainTypedArray(R.array.language_image_name);
        }

        // The three arrays are read in parallel by index, so the name and image arrays must be at
        // least as long as the code array; the local languageCode shadows the field only inside
        // this loop.
        for (int i = 0; i < languageCodeArray.length(); i++) {
            String languageCode = languageCodeArray.getString(i);
            String languageDisplayName = languageDisplayNameArray.getString(i);
            String languageImageName = languageImageArray.getString(i);

            LanguageItem languageItem = new LanguageItem();
            languageItem.code = languageCode;
            languageItem.displayName = languageDisplayName;
            languageItem.imageName = languageImageName;

            result.add(languageItem);
        }

        // Recycle TypedArrays
        languageCodeArray.recycle();
        languageDisplayNameArray.recycle();
        languageImageArray.recycle();

        languageList = new ArrayList<>(result);
        // This loop compares against the field languageCode, and the first item with an equal code
        // wins.
        for (Object obj : languageList) {
            LanguageItem languageItem = (LanguageItem) obj;
            if (languageItem.code.equals(languageCode)) {
                matchedLanguage = languageItem;
                break;
            }
        }

        // The current language is shown first and preselected
        if (matchedLanguage != null) {
            ConstraintLayout view = createLanguageItem(matchedLanguage);
            languageContainer.addView(view);
            selectedLanguage = matchedLanguage;
            selectedView = view;
            markSelected(view);

            // The remaining items follow in resource order, skipping every item whose code equals
            // the matched one.
            for (Object obj : languageList) {
                LanguageItem item = (LanguageItem) obj;
                if (!item.code.equals(languageCode)) {
                    languageContainer.addView(createLanguageItem(item));
                }
            }
        } else {
            // With no match, rows keep resource order and the first one is preselected, which
            // needs at least one language in the arrays.
            for (Object obj : languageList) {
                LanguageItem item = (LanguageItem) obj;
                languageContainer.addView(createLanguageItem(item));
            }
            View view = languageContainer.getChildAt(0);
            selectedLanguage = (LanguageItem) languageList.get(0);
            selectedView = view;
            markSelected(view);
        }


        // The next button's click is handled by ClickAction with action 3.
        nextButton.setOnClickListener(new ClickAction(3, this));

        try {
            final RelativeLayout containerNativeAds = findViewById(R.id.relAds);
            // For example, with ads allowed the SDK is initialized, a non-cancelable dialog blocks
            // the screen and the native request starts; with ads disallowed the ad container's
            // height is set to 0.
            if (App.canShowAds(getApplicationContext())) {
                MobileAds.a(this, new SplashConfigUpdater(0));
                progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                loadNativeAd();
            } else {
                ViewGroup.LayoutParams layoutParams = containerNativeAds.getLayoutParams();
                layoutParams.height = 0;
            }
        } catch (Exception e) {
            // Any failure in the ad setup is rethrown unchecked, so it fails onCreate instead of
            // being ignored.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The native ad is destroyed only when one is held; a null field means there is
            // nothing to release.
            NativeAdHolder adPaID = nativeAd;
            if (adPaID != null) {
                adPaID.destroy();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    /**
     * Marks a row as the selected one by giving it the selected background drawable and its check mark.
     */
    public final void markSelected(View view) {
        // Only sets the new row's look; it does not reset any previously selected row.
        view.setBackground(AppUtils.getDrawableCompat(this, R.drawable.drawableshape_selected));
        // The row layout must contain iv_checked, or findViewById returns null here.
        ImageView ivChecked = view.findViewById(R.id.iv_checked);
        ivChecked.setVisibility(View.VISIBLE);
    }


}
