/*
 * The start screen of the app. onCreate applies the saved language, builds the app pager and the
 * history list, fills the pager, then either opens the set-pass screen (no pass saved) or goes on
 * to the permission check. The permission check and onResume both lead to startLockService, which
 * only starts the service when a pass exists, both permissions are held and the service is not
 * already running. The result launchers are fields, so they are registered before the activity
 * starts, as registerForActivityResult requires.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.services.AppLockService;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.callbacks.MainActivityClickListener;
import app.callbacks.MainActivityLanguageResultHandler;
import app.callbacks.MainActivityRefreshResultHandler;
import app.callbacks.MainActivityResultLogger;
import app.compat.TypedWrapper;
import app.database.AppListDatabase;
import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import app.dialogs.AutoStartPermissionHelper;
import app.dialogs.LockDialogHelper;
import app.lock.adapter.AppSelectionListener;
import app.lock.adapter.HistoryAdapter;
import app.lock.adapter.SelectedAppAdapter;
import app.task.DispatchRunnable;
import model.AppInfo;
import model.AppPage;

/**
 * The main screen: the locked apps page by page with the add tile, and the recent unlocks. On a
 * first run it leads through the pass, the security question and the permissions, then starts the
 * lock service.
 */
public class MainActivity extends AppCompatActivity implements AppSelectionListener {
    public static int DEFAULT_STATE;
    /**
     * Slots on one pager page; the list is padded to a multiple of this.
     */
    public static final int PAGE_SIZE = 12;

    public BottomSheetDialog popupDialog;
    public HistoryAdapter unlockHistoryAdapter;
    public SelectedAppAdapter appAdapter;
    public ViewPager2 appPager;
    public View emptyListLayout;
    public String languageCode;
    /**
     * Set elsewhere after a first pass is saved; onResume reads it once.
     */
    public boolean firstTimeSetPass = false;

    public final ActivityResultLauncher<Intent> unlockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityRefreshResultHandler(this, 0));
    public final ActivityResultLauncher<Intent> historyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityRefreshResultHandler(this, 1));
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityLanguageResultHandler(this, 1));
    public final ActivityResultLauncher<Intent> setPassLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TypedWrapper(11, this));
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityLanguageResultHandler(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty code keeps the system language.
        languageCode = AppLockManager.getInstance(this).getString("appLanguageCode");
        if (!languageCode.isEmpty()) {
            // Applied before setContentView so the layout is inflated in the chosen language.
            AppUtils.setLocale(this, languageCode);
        }
        setContentView(R.layout.layout_activity_main);

        appPager = findViewById(R.id.vp_app);
        emptyListLayout = findViewById(R.id.cl_empty_list);
        RecyclerView historyList = findViewById(R.id.rv_unlock_history);
        findViewById(R.id.tv_see_all).setOnClickListener(new MainActivityClickListener(this, 1));

        appAdapter = new SelectedAppAdapter(this, this, 1);
        appPager.setAdapter(appAdapter);
        unlockHistoryAdapter = new HistoryAdapter(this);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(unlockHistoryAdapter);

        loadAppList(true);
        // Runs on its own single-thread executor, with a main-looper Handler for handing results
        // back.
        Executors.newSingleThreadExecutor().execute(new DispatchRunnable(this, new Handler(Looper.getMainLooper()), 15));

        // No saved pass means a first run: the set-pass screen comes before any permission
        // request.
        if (AppLockManager.getInstance(this).getString("unlock_pass").isEmpty()) {
            setPassLauncher.launch(new Intent(this, SetPassActivity.class));
        } else {
            onConfirmed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After the first pass is set, the security question is offered once.
        if (firstTimeSetPass) {
            // Cleared first so the question is offered only on the first resume after the pass is
            // set.
            firstTimeSetPass = false;
            new LockDialogHelper(this, this).showSecurityQuestionDialog(new MainActivityResultLogger(this));
        } else {
            startLockService();
        }
    }

    /*Fill the pages with the locked apps, then the add tile, then blank slots*/
    public void loadAppList(boolean toFirstPage) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (AppInfo app : AppListDatabase.getInstance(this).getAllAppInfo()) {
            if (app.locked) {
                apps.add(app);
            }
        }
        AppInfo addButton = new AppInfo();
        addButton.packageName = "add_app_button";
        apps.add(addButton);
        // Example: 13 locked apps plus the add tile make 14 items, padded with 10 blanks to 24,
        // giving two pages; 11 locked apps plus the tile make exactly 12, with no blanks; no
        // locked apps give the tile and 11 blanks.
        while (apps.size() % PAGE_SIZE != 0) {
            AppInfo blank = new AppInfo();
            blank.packageName = "";
            apps.add(blank);
        }
        appAdapter.items.clear();
        for (int i = 0; i < apps.size(); i += PAGE_SIZE) {
            AppPage page = new AppPage();
            // Safe because the padding above makes every subList a full page.
            page.apps.addAll(apps.subList(i, i + PAGE_SIZE));
            appAdapter.items.add(page);
        }
        appAdapter.notifyDataSetChanged();
        if (toFirstPage) {
            // Jumps without animation; callers pass false to stay on the current page after a
            // refresh.
            appPager.setCurrentItem(0, false);
        }
    }

    /*The security question is set or skipped: go on to the permissions*/
    public void onConfirmed() {
        // Either permission missing sends the user to the permission screen; its result goes to
        // permissionLauncher's handler.
        if (!AutoStartPermissionHelper.hasUsageStatsPermission(this) || !AutoStartPermissionHelper.hasOverlayPermission(this)) {
            permissionLauncher.launch(new Intent(this, RequestPermissionActivity.class));
            return;
        }
        // From onCreate, onResume starts the service: one start request a launch.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // startLockService checks the pass and both permissions again before starting
            // anything.
            startLockService();
        }
    }

    public void startLockService() {
        // All four conditions must hold; without serviceStarted a second start request would be
        // sent while the watch loop is already running.
        if (!AppLockService.serviceStarted && !AppLockManager.getInstance(this).getString("unlock_pass").isEmpty()
                && AutoStartPermissionHelper.hasUsageStatsPermission(this) && AutoStartPermissionHelper.hasOverlayPermission(this)) {
            // Started as a foreground service, which needs the notification channel App creates.
            ContextCompat.startForegroundService(this, new Intent(this, AppLockService.class));
        }
    }

    public void applock_fingerprint_lcobotmmshet(View view) {
        popupDialog.dismiss();
    }

    public void applock_fingerprint_unlockhisory(View view) {
        historyLauncher.launch(new Intent(this, UnlockHistoryActivity.class));
    }

    public void applock_fingerprint_settings(View view) {
        settingsLauncher.launch(new Intent(this, SettingsActivity.class));
    }
}
