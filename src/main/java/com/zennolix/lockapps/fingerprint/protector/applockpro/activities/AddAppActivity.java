/*
 * Shows a searchable list of installed apps for the user to pick from, with a loading view and a
 * layout for no results. onCreate builds the adapter by hand, shows the loading view and hands an
 * AppListLoader to a one-thread executor, passing it a main-looper handler; the refresh action
 * repeats this with mode 1 instead of 0. Search text changes go to AddAppSearchWatcher, and clicks
 * go to AddAppClickListener instances told apart by an integer index. Leaving through back or
 * finish sets RESULT_OK, then shows a loaded interstitial if there is one and otherwise finishes.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import interstitial.FullScreenAd;

import app.lock.adapter.AppListAdapter;
import app.lock.adapter.AppFilter;
import app.lock.adapter.AppListHost;

import ads.AdListener;
import ads.NavigationListener;

import androidx.appcompat.app.AppCompatActivity;

import adsmanager.InterstitialManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.AddAppClickListener;
import app.callbacks.AddAppSearchWatcher;
import app.callbacks.AppListLoader;

import nativeads.NativeAdHolder;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

public class AddAppActivity extends AppCompatActivity implements AppListHost, AdListener, NavigationListener {

    public AppListAdapter appListAdapter;

    public InterstitialManager adHelper;

    public ImageView backButton;

    public ImageView refreshButton;

    public ImageView clearTextButton;

    public Button finishButton;

    public EditText searchEditText;

    public RecyclerView appRecyclerView;

    public RelativeLayout loadingView;

    public ConstraintLayout noResultsLayout;

    public void applock_fingerprint_resinstallapp(View view) {
        // The loading view is shown before the reload is submitted, so it covers the list while
        // the background task runs.
        this.loadingView.setVisibility(View.VISIBLE);

        // The app list is loaded on a background thread; the handler lets the loader post back to the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new AppListLoader(this, handler, 1));
        // shutdown lets the task already submitted run to the end but accepts no more, so the
        // thread stops once the load is done; each refresh makes a new executor.
        executor.shutdown();
    }

    public void applock_fingerprint_backpressbutton(View view) {
        onBackPressed();
    }

    public void applock_fingerprint_finish(View view) {
        // RESULT_OK is set before the ad check, so it holds whether an ad is shown or the activity
        // finishes at once.
        setResult(RESULT_OK);
        FullScreenAd action = this.adHelper.getLoadedAd();
        // When an ad is ready it is shown and finish() is not called here; with no ad the activity
        // closes at once. This matches the end of onBackPressed.
        if (action != null) {
            action.show(this);
        } else {
            finish();
        }
    }

    public void applock_fingerprint_cleartext(View view) {
        this.searchEditText.setText("");
    }

    @Override
    public final void onBackPressed() {
        // Back works in two steps: while the search box holds text, a press only clears it and
        // drops focus, so a second press is needed to leave. For example, with "cam" typed, the
        // first press empties the box and returns early.
        if (!this.searchEditText.getText().toString().isEmpty()) {
            this.searchEditText.setText("");
            this.searchEditText.clearFocus();
            return;
        }
        setResult(RESULT_OK);
        FullScreenAd action = this.adHelper.getLoadedAd();
        if (action != null) {
            action.show(this);
        } else {
            finish();
        }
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
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getDelegate().installViewFactory();
        // The stored language code is applied before setContentView so the layout inflates under
        // it; an empty code skips the call.
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }
        setContentView(R.layout.layout_activity_add_app);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.refreshButton = (ImageView) findViewById(R.id.iv_refresh);
        this.clearTextButton = (ImageView) findViewById(R.id.iv_clear_text);
        this.finishButton = (Button) findViewById(R.id.bt_finish);
        this.searchEditText = (EditText) findViewById(R.id.et_search);
        this.appRecyclerView = (RecyclerView) findViewById(R.id.rv_app);
        this.loadingView = (RelativeLayout) findViewById(R.id.rl_loading_view);
        this.noResultsLayout = (ConstraintLayout) findViewById(R.id.cl_no_results_found);
        // The adapter's fields are set one by one instead of through a constructor. The filter
        // gets the adapter it works on, and both lists start empty, so the adapter can be attached
        // before any apps arrive.
        AppListAdapter appAdapter = new AppListAdapter();
        appAdapter.filter = new AppFilter(appAdapter);
        appAdapter.allApps = new ArrayList<>();
        appAdapter.filteredApps = new ArrayList<>();
        appAdapter.host = this;
        appAdapter.context = this;
        this.appListAdapter = appAdapter;
        this.appRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.appRecyclerView.setAdapter(this.appListAdapter);
        // The same background load as the refresh action, but with mode 0 instead of 1.
        this.loadingView.setVisibility(View.VISIBLE);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new AppListLoader(this, handler, 0));
        executor.shutdown();
        // Created before any click listener is set, so the back and finish paths find it in place.
        this.adHelper = new InterstitialManager(this, this, this);
        this.searchEditText.addTextChangedListener(new AddAppSearchWatcher(this));
        // The integer picks the action inside AddAppClickListener; each of the four views gets its
        // own value from 0 to 3.
        this.clearTextButton.setOnClickListener(new AddAppClickListener(this, 3));
        this.backButton.setOnClickListener(new AddAppClickListener(this, 0));
        this.finishButton.setOnClickListener(new AddAppClickListener(this, 1));
        this.refreshButton.setOnClickListener(new AddAppClickListener(this, 2));
    }
}
