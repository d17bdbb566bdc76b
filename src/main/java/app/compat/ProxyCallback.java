/*
 * Implements many unrelated callback and factory interfaces in one class, and the kind and target
 * fields decide which role an instance plays. Each method casts target to the type its role needs:
 * a provider client, a WebView factory, a queue of parsers, an array pool, a menu delegate, an
 * activity, and so on. A constructor sets target, and only c() changes it afterwards, so callers
 * must build an instance whose target matches the methods they will call. The static
 * SettingsHolder singleton is shared by the fingerprint callbacks and is created lazily whenever
 * one of them runs first.
 */
package app.compat;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.viewpager2.widget.ViewPager2;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SetPassActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.TransparentActivity;
import com.google.android.gms.internal.ads.j31;
import com.google.android.gms.internal.ads.ji;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import accessibility.PageCommand;
import adsclient.ClientConfig;
import adsinternal.AdsServices;
import adsutil.Logger;
import adsutil.ResultCallback;
import app.dialogs.AppLockManager;
import app.dialogs.LockOverlay;
import app.dialogs.SettingsHolder;
import boundary.BoundaryUtil;
import callbacks.ValueCallback;
import content.ContentQuery;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import fingerprint.AuthCallback;
import androidx.core.provider.FontsContractCompat.FontInfo;
import fontcompat.StyleExtractor;
import gif.HeaderParser;
import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.LoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import loaders.WrappedLoader;
import pager.PagerAccessibility;
import pin.PinCallback;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import signals.InitResult;
import signals.SignalGenerator;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import threads.ThreadStarter;
import viewcompat.InsetsBuilder29;
import viewcompat.InsetsBuilder30;
import viewcompat.InsetsBuilderBase;
import viewcompat.InsetsListener;
import viewcompat.ViewUtils;
import viewcompat.WindowInsetsWrapper;
import webview.WebViewFactory;
import workers.WorkerThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.Queue;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class ProxyCallback implements MenuPresenter.Callback, MenuItemHoverListener, ContentQuery, StyleExtractor, WebViewFactory, PageCommand, PinCallback, ActivityResultCallback, AuthCallback, LoaderFactory, AssetFetcherFactory, Encoder, ThreadStarter, ResultCallback, j31, ValueCallback, InsetsListener {

    // Selects which role this instance plays; target holds the object for that role.
    public final int kind;

    /**
     * Cast to a different type by each method. It is null for kind 23 until c() stores a value,
     * and null for the Uri constructor when no provider client could be acquired.
     */
    public Object target;

    /**
     * Stores the caller's target without checking its type, so a mismatch surfaces only as a
     * ClassCastException when a method casts it.
     */
    public ProxyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Failure path of WebView initialization. It reports the error, logs an "sgf" event with the
     * reason and the current attempt count, then may retry. The && chain short-circuits, so the
     * counter only increments when the flag is on and initialization has not succeeded. With a
     * limit of 3, getAndIncrement returns 0, 1 and 2 on the first three failures and each retries;
     * on the fourth it returns 3 and retrying stops.
     */
    @Override
    public final void D(Throwable error) {
        AdsServices.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        // sgi_rn is read with get(), before the retry check increments the counter, so it reports
        // the number of retries already made.
        com.bumptech.glide.d_2.V(((SignalGenerator) this.target).eventLogger, "sgf", new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.target).initAttempts.get())));
        Logger.error("Failed to initialize webview for loading SDKCore. ", error);
        // Retry while the flag allows it and the attempt limit has not been reached.
        if (((Boolean) ClientConfig.instance.flags.read(ji.O8)).booleanValue() && !((SignalGenerator) this.target).initialized.get() && ((SignalGenerator) this.target).initAttempts.getAndIncrement() < ((Integer) ClientConfig.instance.flags.read(ji.P8)).intValue()) {
            ((SignalGenerator) this.target).initializeWebView();
        }
    }

    /**
     * Three-step PIN state machine driven by the activity's step field. Step 0 checks the stored
     * PIN, step 1 captures a new PIN, and step 2 confirms it. Step 1 only stores the PIN and shows
     * nextText; this method never moves step from 1 to 2 itself.
     */
    @Override
    public final void onPinEntered(String pin) {
        if (((SetPassActivity) this.target).step == 0) {
            // A wrong current PIN leaves step at 0, shakes the status text and clears the input so
            // the user can retry.
            if (AppLockManager.getInstance(((SetPassActivity) this.target).getApplicationContext()).getString("unlock_pass").equals(pin)) {
                ((SetPassActivity) this.target).step = 1;
                ((SetPassActivity) this.target).updateViews();
                return;
            }
            ((SetPassActivity) this.target).statusText.startAnimation(((SetPassActivity) this.target).shakeAnimation);
            ((SetPassActivity) this.target).pinView.clearInput();
        } else if (((SetPassActivity) this.target).step == 1) {
            // Only 4-digit entries are kept. An entry such as "123" is ignored and leaves any
            // earlier pinInput and nextText as they were.
            if (pin.length() == 4) {
                ((SetPassActivity) this.target).pinInput = pin;
                ((SetPassActivity) this.target).nextText.setVisibility(View.VISIBLE);
            }
        } else if (((SetPassActivity) this.target).step == 2) {
            // Compares the confirmation with the PIN stored during step 1. On a mismatch the step
            // stays at 2, so the user confirms again without re-entering the new PIN.
            if (((SetPassActivity) this.target).pinInput.equals(pin)) {
                // The new PIN is saved and the pattern flag is cleared together, so the PIN
                // becomes the active lock type.
                AppLockManager.getInstance(((SetPassActivity) this.target).getApplicationContext()).putString("unlock_pass", ((SetPassActivity) this.target).pinInput);
                AppLockManager.getInstance(((SetPassActivity) this.target).getApplicationContext()).putBoolean("is_using_pattern_lock", false);
                ((SetPassActivity) this.target).statusText.setText(((SetPassActivity) this.target).getResources().getString(R.string.string_data_correct_pin));
                ((SetPassActivity) this.target).statusText.startAnimation(((SetPassActivity) this.target).shakeAnimation);
                ((SetPassActivity) this.target).pinView.clearInput();
                ((SetPassActivity) this.target).finishSetup();
                return;
            }
            ((SetPassActivity) this.target).statusText.setText(((SetPassActivity) this.target).getResources().getString(R.string.string_data_incorrect_pin));
            ((SetPassActivity) this.target).statusText.startAnimation(((SetPassActivity) this.target).shakeAnimation);
            ((SetPassActivity) this.target).pinView.clearInput();
        }
    }

    @Override
    public final void onFinished() {
    }

    /**
     * Success callback paired with D. Kind 23 only keeps the result as its new target. Every other
     * kind logs success and, when the flag is on, records an "sgs" event and sets initialized,
     * which makes D's retry condition false from then on.
     */
    @Override
    public final void c(Object result) {
        switch (this.kind) {
            case 23:
                this.target = result;
                return;
            default:
                InitResult initResult = (InitResult) result;
                Logger.debug("Initialized webview successfully for SDKCore.");
                if (((Boolean) ClientConfig.instance.flags.read(ji.O8)).booleanValue()) {
                    com.bumptech.glide.d_2.V(((SignalGenerator) this.target).eventLogger, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.target).initAttempts.get())));
                    ((SignalGenerator) this.target).initialized.set(true);
                }
                return;
        }
    }

    /**
     * Releases the client acquired by the Uri constructor. The null check covers the case where
     * acquisition returned null.
     */
    @Override
    public final void close() {
        if (((ContentProviderClient) this.target) != null) {
            ((ContentProviderClient) this.target).release();
        }
    }

    /**
     * Wraps the object returned by the factory in the boundary interface type through
     * BoundaryUtil.castTo.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryUtil.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    /**
     * Reads the current item from the view passed in but moves the pager held by the accessibility
     * object. For example, from item 3 it requests item 2.
     */
    @Override
    public final boolean onPreviousPage(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerAccessibility accessibility = (PagerAccessibility) this.target;
        int previous = pager.getCurrentItem() - 1;
        ViewPager2 viewPager2 = accessibility.viewPager;
        // The move happens only when user input is enabled. The method returns true either way.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(previous);
        }
        return true;
    }

    /**
     * Starts a new WorkerThread on every call and reports success without waiting for it.
     */
    @Override
    public final boolean startTask(String name) {
        new WorkerThread(2, name).start();
        return true;
    }

    /**
     * Unlocks the overlay if one is registered, then closes the activity.
     * overridePendingTransition(0, 0) removes the exit animation.
     */
    @Override
    public final void finishTransparent() {
        if (SettingsHolder.instance == null) {
            SettingsHolder.instance = new SettingsHolder();
        }
        if (SettingsHolder.instance.lockOverlay != null) {
            SettingsHolder.instance.lockOverlay.unlockWithFingerprint();
        }
        ((TransparentActivity) this.target).finish();
        ((TransparentActivity) this.target).overridePendingTransition(0, 0);
    }

    /**
     * The selection is fixed to "query = ?", so selectionArgs must hold exactly one value. It
     * returns null both when there is no client and when the remote call fails, so callers must
     * handle a null cursor.
     */
    @Override
    public final Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        if (((ContentProviderClient) this.target) == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) this.target).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryUtil.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * Passes the factory's feature list through unchanged, without a boundary cast.
     */
    @Override
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    /**
     * Ignores target and creates a new fetcher for each asset path.
     */
    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    /**
     * Only a non-null Uri starts cropping; a null result leads to no further action.
     */
    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        if (uri != null) {
            ((ThemeActivity) this.target).startCrop(uri);
        } else {
            ((ThemeActivity) this.target).getClass();
        }
    }

    @Override
    public final void onShown() {
    }

    /**
     * Takes a HeaderParser from the pool held in the queue (the ArrayDeque created for kind 16).
     * Only the poll runs under the queue's lock. An empty pool yields a new parser, so the result
     * is never null.
     */
    public final HeaderParser obtainBuffer() {
        HeaderParser parser;
        synchronized (((Queue) this.target)) {
            parser = (HeaderParser) ((Queue) this.target).poll();
        }
        if (parser == null) {
            return new HeaderParser();
        }
        return parser;
    }

    /**
     * As a style extractor, maps the font info to its weight; isEnabled below maps it to its
     * italic flag.
     */
    @Override
    public final int getCount(Object fontInfo) {
        return ((FontInfo) fontInfo).getWeight();
    }

    @Override
    public final boolean isEnabled(Object fontInfo) {
        return ((FontInfo) fontInfo).isItalic();
    }

    /**
     * A close on a submenu is resolved to its root menu, and the panel owning that root is found
     * by identity. A submenu close reports panel-closed with the root menu and then closes the
     * panel fully. A root close passes the caller's allMenusAreClosing through. A null panels
     * array counts as length 0, and when no panel matches nothing happens.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        boolean isSubMenu = rootMenu != menuBuilder;
        CompatDelegate delegate = (CompatDelegate) this.target;
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        PanelState[] panels = delegate.panels;
        int length = panels != null ? panels.length : 0;
        PanelState panel = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == menuBuilder) {
                panel = candidate;
                break;
            }
            i++;
        }
        if (panel != null) {
            if (isSubMenu) {
                ((CompatDelegate) this.target).callOnPanelClosed(panel.featureId, panel, rootMenu);
                ((CompatDelegate) this.target).closePanel(panel, true);
                return;
            }
            ((CompatDelegate) this.target).closePanel(panel, allMenusAreClosing);
        }
    }

    /**
     * Only the root menu notifies the window callback. It needs an action bar, a callback, and a
     * delegate that is not destroyed. The method returns true in every case.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        Window.Callback callback;
        if (menuBuilder == menuBuilder.getRootMenu()) {
            CompatDelegate delegate = (CompatDelegate) this.target;
            if (delegate.hasActionBar && (callback = delegate.window.getCallback()) != null && !((CompatDelegate) this.target).destroyed) {
                callback.onMenuOpened(108, menuBuilder);
            }
        }
        return true;
    }

    /**
     * Clears every pending callback from r, then searches t for the entry whose b is this menu. If
     * t has three entries and the menu is at index 1, the entry at index 2 becomes nextInfo. At
     * index 2 it stays null. If no entry matches, nothing is posted. The task is posted 200 ms
     * later with the menu as its token.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder menuBuilder, MenuItem menuItem) {
        androidx.appcompat.view.menu.i_2 nextInfo = null;
        ((CascadingMenuPopup) this.target).r.removeCallbacksAndMessages(null);
        int size = ((CascadingMenuPopup) this.target).t.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menuBuilder == ((androidx.appcompat.view.menu.i_2) ((CascadingMenuPopup) this.target).t.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            if (nextIndex < ((CascadingMenuPopup) this.target).t.size()) {
                nextInfo = (androidx.appcompat.view.menu.i_2) ((CascadingMenuPopup) this.target).t.get(nextIndex);
            }
            app.task.SwitchDemoTask hoverAction = new app.task.SwitchDemoTask(this, nextInfo, menuItem, menuBuilder, 0);
            ((CascadingMenuPopup) this.target).r.postAtTime(hoverAction, menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Removes only callbacks tokened with this menu. If the pointer leaves within the 200 ms set
     * by onItemHoverEnter, the delayed task never runs.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((CascadingMenuPopup) this.target).r.removeCallbacksAndMessages(menuBuilder);
    }

    /**
     * Copies the stream into the file using a 64 KiB buffer borrowed from the ArrayPool. The
     * buffer goes back to the pool on success, on IOException (returns false), and on any other
     * throwable (rethrown). A 150,000-byte stream needs at least three reads: 65,536 + 65,536 +
     * 18,928. The input stream itself is never closed here.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = (byte[]) ((ArrayPool) this.target).get(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // This close is inside the try, so a failure while closing is caught below and
                    // turns the result into false.
                    fileOutputStream.close();
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                    ((ArrayPool) this.target).put(buffer);
                    return true;
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
            return false;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
            throw th;
        }
    }

    /**
     * Requests a layout, then returns the insets with their system window part consumed, so views
     * dispatched after this one do not receive it.
     */
    @Override
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        collapsingToolbarLayout.getClass();
        WeakHashMap viewMap = ViewUtils.viewMap;
        WindowInsetsWrapper appliedInsets = null;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            appliedInsets = insets;
        }
        // The stored insets are private to the layout, so layout is requested on every dispatch.
        collapsingToolbarLayout.requestLayout();
        return insets.impl.consumeSystemWindowInsets();
    }

    /**
     * Keeps at most 10 parsers. When the queue already holds 10, the parser is dropped. It is
     * stored as it is, without any reset here.
     */
    public final void recycle(HeaderParser parser) {
        synchronized (((Queue) this.target)) {
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(parser);
            }
        }
    }

    /**
     * Stops fingerprint listening on the registered overlay; onResume below restarts it. Both
     * create the settings singleton first, so it is non-null afterwards.
     */
    @Override
    public final void onPause() {
        if (SettingsHolder.instance == null) {
            SettingsHolder.instance = new SettingsHolder();
        }
        if (SettingsHolder.instance.lockOverlay != null) {
            SettingsHolder.instance.lockOverlay.onFingerprintStopped();
        }
    }

    @Override
    public final void onResume() {
        if (SettingsHolder.instance == null) {
            SettingsHolder.instance = new SettingsHolder();
        }
        if (SettingsHolder.instance.lockOverlay != null) {
            SettingsHolder.instance.lockOverlay.onFingerprintStarted();
        }
    }

    /**
     * Builds a new loader on each call, choosing its type by kind.
     */
    @Override
    public final ModelLoader createDelegate(MultiModelLoaderFactory factory) {
        switch (this.kind) {
            case 17:
                // Kind 17 passes this instance along with the asset manager. Kind 18 expects a
                // TypedWrapper target, which the kind-only constructor creates. All other kinds
                // cast target to ModelCache.
                return new AssetLoader((AssetManager) this.target, this);
            case 18:
                return new WrappedLoader(1, (TypedWrapper) this.target);
            default:
                return new HttpGlideUrlLoader((com.bumptech.glide.load.model.ModelCache) this.target);
        }
    }

    /**
     * The error code is not used. Any error shows the same "can not recognize fingerprint" message
     * with a shake and records the attempt.
     */
    @Override
    public final void onError(int code) {
        if (SettingsHolder.instance == null) {
            SettingsHolder.instance = new SettingsHolder();
        }
        LockOverlay overlay = SettingsHolder.instance.lockOverlay;
        if (overlay != null) {
            ((TextView) overlay.views.messageText).setText(R.string.string_data_can_not_recognize_fingerprint);
            // The message is hidden again 2 s after the fingerprint icon is tapped: show it.
            ((TextView) overlay.views.messageText).setVisibility(View.VISIBLE);
            ((TextView) overlay.views.messageText).startAnimation(overlay.shakeAnimation);
            overlay.recordUnlockAttempt(2, false);
        }
    }

    /**
     * Kind 3 constructor. The client is unstable and may be null when no provider matches the Uri;
     * close() must be called to release it.
     */
    public ProxyCallback(Context context, Uri uri) {
        this.kind = 3;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Builds the default target for each kind. Kind 7 gets a HashMap. Kind 16 gets the parser
     * queue used by obtainBuffer and recycle. Kind 18 gets a TypedWrapper that refers back to this
     * instance. Kind 20 gets a ModelCache. Every other kind except 23 gets an insets builder
     * chosen by SDK level.
     */
    public ProxyCallback(int kind) {
        this.kind = kind;
        int selectedKind = this.kind;
        if (selectedKind == 7) {
            this.target = new HashMap();
        } else if (selectedKind == 16) {
            this.target = new ArrayDeque();
        } else if (selectedKind == 18) {
            this.target = new TypedWrapper(17, this);
        } else if (selectedKind == 20) {
            this.target = new com.bumptech.glide.load.model.ModelCache();
        } else if (selectedKind != 23) {
            // Kind 23 starts without a target; c() stores it later.
            int i = Build.VERSION.SDK_INT;
            // For example, SDK 30 or higher gets InsetsBuilder30, SDK 29 gets InsetsBuilder29, and
            // SDK 28 gets InsetsBuilderBase.
            if (i >= 30) {
                this.target = new InsetsBuilder30();
            } else if (i >= 29) {
                this.target = new InsetsBuilder29();
            } else {
                this.target = new InsetsBuilderBase();
            }
        }
    }
}
