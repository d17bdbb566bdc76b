/*
 * Serves many unrelated callback and reader interfaces from one class: the int kind picks a branch
 * where a method switches on it, and the single target object is cast to whatever type the called
 * method needs. Each constructor fixes both kind and target, for example a list for 23, a deque
 * for the default, a provider client for 2, an insets controller for 3 and a big-endian buffer for
 * 20. The byte methods l, p, r and h share the buffer's position, so their call order decides what
 * is read. finishTransparent, onResume, onPause and onError create the SettingsHolder singleton on
 * demand and act on its lock overlay.
 */
package app.compat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.z0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.AdVideoCallback;
import app.dialogs.LockOverlay;
import app.dialogs.SettingsHolder;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.LockHomeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SelectLanguageActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SettingsActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.d9;
import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.lx0;
import com.google.android.gms.internal.ads.mv;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.x21;
import com.google.android.material.button.MaterialButtonToggleGroup;

import d4.m2_2;
import d4.x1_2;

import i0.b1_2;
import i0.i2_2;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TypedWrapper implements androidx.appcompat.view.menu.a0_2, f0.c_2, androidx.activity.result.ActivityResultCallback, androidx.core.os.CancellationSignal.OnCancelListener, j0.t_2, w6.b_2, m4.b_2, u3.a_2, h3.v_2, h3.a_2, h3.g0_2, k3.k_2, com.bumptech.glide.manager.m_2, d9, x21, i0.b0_2, fingerprint.AuthCallback {
   /**
    * Read by onActivityResult, t and toString to pick a branch; unlike target it is not final.
    */
   public int kind;
   /**
    * Every method works on this one object, cast to the type that method expects; pairing a kind
    * with the wrong target fails at the first cast with ClassCastException.
    */
   public final Object target;

   /**
    * Kind 23 gets the ArrayList that findForClass scans; any other kind gets an empty ArrayDeque
    * that recycle offers items into.
    */
   public TypedWrapper(int kind) {
      this.kind = kind;
      switch(kind) {
         case 23:
            this.target = new ArrayList();
            return;
         default:
            // reading the field makes sure t3.o_2 is initialised first
            char[] hexChars = t3.o_2.a;
            this.target = new ArrayDeque(0);
      }
   }

   /**
    * The caller must supply a target of the type that the methods used with this kind cast to;
    * nothing is checked here.
    */
   public TypedWrapper(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public TypedWrapper(MaterialButtonToggleGroup toggleGroup) {
      this.kind = 29;
      this.target = toggleGroup;
   }

   /**
    * Acquires an unstable client for the provider serving uri; this can be null when no provider
    * matches, which close and g both check.
    */
   public TypedWrapper(Context context, Uri uri) {
      this.kind = 2;
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   /**
    * On API 30 and above g0_2 is built and the view is also stored in its c field; older releases
    * get f0_2 around the view.
    */
   public TypedWrapper(View view) {
      this.kind = 3;
      if (Build.VERSION.SDK_INT >= 30) {
         i0.g0_2 controller = new i0.g0_2(view);
         controller.c = view;
         this.target = controller;
      } else {
         this.target = new i0.f0_2(view);
      }
   }

   /**
    * Same kind 3 as the view constructor, but g0_2 gets a null view and the given controller is
    * stored in its o field.
    */
   public TypedWrapper(WindowInsetsController insetsController) {
      this.kind = 3;
      i0.g0_2 controller = new i0.g0_2(null);
      controller.o = insetsController;
      this.target = controller;
   }

   public TypedWrapper(a0.o_2 callback) {
      this.kind = 1;
      this.target = callback;
   }

   /**
    * Setting big-endian order makes multi-byte reads high byte first; the order is changed on the
    * caller's own buffer object.
    */
   public TypedWrapper(ByteBuffer buffer) {
      this.kind = 20;
      this.target = buffer;
      buffer.order(ByteOrder.BIG_ENDIAN);
   }

   /**
    * Checks, in order, the data:image prefix, a comma, and ;base64 just before the comma, each
    * failure throwing IllegalArgumentException with its own message. For
    * data:image/png;base64,<payload> the comma is at index 21, the header data:image/png;base64
    * ends with ;base64, and the text after the comma is decoded with Base64 default flags.
    * data:image/png,<payload> fails the third check, and invalid base64 text makes Base64.decode
    * throw IllegalArgumentException.
    */
   public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
      if (dataUrl.startsWith("data:image")) {
         int commaIndex = dataUrl.indexOf(',');
         if (commaIndex != -1) {
            if (dataUrl.substring(0, commaIndex).endsWith(";base64")) {
               byte[] data = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
               return new ByteArrayInputStream(data);
            } else {
               throw new IllegalArgumentException("Not a base64 image data URL.");
            }
         } else {
            throw new IllegalArgumentException("Missing comma in data URL.");
         }
      } else {
         throw new IllegalArgumentException("Not a valid image data URL.");
      }
   }

   /**
    * Scans the kind 23 list in order and returns b of the first entry whose a equals type or is a
    * supertype of it, so an earlier general entry wins over a later exact one; null when nothing
    * matches. It locks on this wrapper, the same lock recycle takes.
    */
   public final synchronized b3.p_2 findForClass(Class type) {
      int size = ((List)this.target).size();
      for(int i = 0; i < size; ++i) {
         o3.d_2 entry = (o3.d_2)((List)this.target).get(i);
         if(entry.a.isAssignableFrom(type)) {
            return entry.b;
         }
      }

      return null;
   }

   @Override
   public final p6.a_2 a_5() {
      n4.g_2 adLoader = (n4.g_2)this.target;
      return (p6.a_2)adLoader.A3(adLoader.c, null, "BANNER", null, null, new Bundle()).U.i();
   }

   /**
    * b and c are cleared before pooling so a pooled item holds no references from its last use;
    * the deque started at capacity 0 but ArrayDeque grows, so offer succeeds.
    */
   public final synchronized void recycle(a3.d_2 item) {
      item.b = null;
      item.c = null;
      ((Queue)this.target).offer(item);
   }

   /**
    * Releases the client acquired by the kind 2 constructor; when acquisition gave null there is
    * nothing to release.
    */
   @Override
   public final void close() {
      ContentProviderClient client = (ContentProviderClient)this.target;
      if(client != null) {
         client.release();
      }
   }

   @Override
   public final void onCancel() {
      ((z0_2)this.target).a();
   }

   /**
    * Receives a loaded native ad for SelectLanguageActivity: the shared progress dialog is closed
    * first, then the ad is either bound into fl_adplaceholder or, if the activity is going away,
    * released with a().
    */
   @Override
   public final void e(m4.c_2 nativeAd) {
      Dialog progressDialog = SelectLanguageActivity.progressDialog;
      // progressDialog is a static field and may be null or already hidden, hence both checks.
      if(progressDialog != null && progressDialog.isShowing()) {
         SelectLanguageActivity.progressDialog.dismiss();
      }

      // A destroyed, finishing or configuration-changing activity must not get views attached, so
      // those cases fall to the else branch.
      if(!((SelectLanguageActivity)this.target).isDestroyed() && !((SelectLanguageActivity)this.target).isFinishing() && !((SelectLanguageActivity)this.target).isChangingConfigurations()) {
         m4.c_2 previousAd = ((SelectLanguageActivity)this.target).nativeAd;
         // The old ad is released before the field is overwritten, so the activity holds one ad at
         // a time here.
         if(previousAd != null) {
            previousAd.a();
         }

         ((SelectLanguageActivity)this.target).nativeAd = nativeAd;
         FrameLayout placeholder = (FrameLayout)((SelectLanguageActivity)this.target).findViewById(R.id.fl_adplaceholder);
         // Inflated with no parent; it is attached to the placeholder only at the end, after every
         // asset view is registered and filled.
         NativeAdView adView = (NativeAdView)((SelectLanguageActivity)this.target).getLayoutInflater().inflate(R.layout.ad_unified_banner_120dp, (ViewGroup)null);
         SelectLanguageActivity activity = (SelectLanguageActivity)this.target;
         adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
         adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
         adView.setBodyView(adView.findViewById(R.id.ad_body));
         adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
         adView.setIconView(adView.findViewById(R.id.ad_app_icon));
         adView.setPriceView(adView.findViewById(R.id.ad_price));
         adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
         adView.setStoreView(adView.findViewById(R.id.ad_store));
         adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
         ((TextView)adView.getHeadlineView()).setText(nativeAd.d());
         adView.getMediaView().setMediaContent(nativeAd.e());
         // A missing body, call to action, price, store or rating is hidden with INVISIBLE,
         // keeping its space; a missing icon uses GONE and collapses.
         if(nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
         } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.b());
         }

         if(nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
         } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.c());
         }

         wq adImpl = (wq)nativeAd;
         if(adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
         } else {
            ((ImageView)adView.getIconView()).setImageDrawable(((wq)nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
         }

         // Price, store and advertiser come from remote getters that are called once to test for
         // null and again for the text; a RemoteException in either call is logged and counted as
         // null.
         String price;
         try {
            price = ((wq)nativeAd).a.A();
         } catch (RemoteException e) {
            h4.g_2.e("", e);
            price = null;
         }

         if(price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
         } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            TextView priceView = (TextView)adView.getPriceView();

            String priceText;
            try {
               priceText = ((wq)nativeAd).a.A();
            } catch (RemoteException e) {
               h4.g_2.e("", e);
               priceText = null;
            }

            priceView.setText(priceText);
         }

         String store;
         try {
            store = ((wq)nativeAd).a.y();
         } catch (RemoteException e) {
            h4.g_2.e("", e);
            store = null;
         }

         if(store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
         } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            TextView storeView = (TextView)adView.getStoreView();

            String storeText;
            try {
               storeText = ((wq)nativeAd).a.y();
            } catch (RemoteException e) {
               h4.g_2.e("", e);
               storeText = null;
            }

            storeView.setText(storeText);
         }

         if(nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
         } else {
            ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
         }

         String advertiser;
         try {
            advertiser = ((wq)nativeAd).a.l();
         } catch (RemoteException e) {
            h4.g_2.e("", e);
            advertiser = null;
         }

         // Unlike price and store, the advertiser view is made visible after its text is set.
         if(advertiser == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
         } else {
            TextView advertiserView = (TextView)adView.getAdvertiserView();

            String advertiserText;
            try {
               advertiserText = ((wq)nativeAd).a.l();
            } catch (RemoteException e) {
               h4.g_2.e("", e);
               advertiserText = null;
            }

            advertiserView.setText(advertiserText);
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
         }

         // setNativeAd runs only after all asset views are set.
         adView.setNativeAd((m4.c_2)nativeAd);
         m2_2 mediaContent = nativeAd.e();
         d_2 videoController = mediaContent.b;
         ok mediaDelegate = mediaContent.a;

         boolean hasVideoContent;
         // When the media delegate's d() is non-null it is passed to the controller's v; a
         // RemoteException is only logged and binding continues.
         try {
            if(mediaDelegate.d() != null) {
               videoController.v(mediaDelegate.d());
            }
         } catch (RemoteException e) {
            h4.g_2.e("Exception occurred while getting video controller", e);
         }

         // c is read under the lock held in b; a non-null c means video content, and only then is
         // an AdVideoCallback for the activity registered.
         synchronized(videoController.b) {
            if((x1_2)videoController.c != null) {
               hasVideoContent = true;
            } else {
               hasVideoContent = false;
            }
         }

         if(hasVideoContent) {
            videoController.s(new AdVideoCallback(activity));
         }

         // Clearing first leaves exactly one ad view in the placeholder when ads load again.
         placeholder.removeAllViews();
         placeholder.addView(adView);
      } else {
         // The activity is going away, so the fresh ad is released rather than shown.
         nativeAd.a();
      }

   }

   @Override
   public final boolean d(View view) {
      // Moves one page past the current item, only when user input is enabled; always reports handled.
      int nextItem = ((ViewPager2)view).getCurrentItem() + 1;
      // The index comes from the view argument, but the move is applied to the target's q pager;
      // for example current item 2 sends q to 3.
      ViewPager2 pager = ((w1.k_2)this.target).q;
      if(pager.isUserInputEnabled()) {
         pager.setCurrentItem(nextItem);
      }
      return true;
   }

   @Override
   public final com.bumptech.glide.load.data.k_2 i(AssetManager assetManager, String path) {
      return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
   }

   /**
    * Kind 5 takes a permission map, 11 and 13 take an ActivityResult for MainActivity and
    * SettingsActivity, and every other kind treats the target as ThemeActivity.
    */
   @Override
   public final void onActivityResult(Object result) {
      switch(this.kind) {
         case 5: {
            Map grants = (Map)result;
            String[] permissions = (String[])grants.keySet().toArray(new String[0]);
            ArrayList grantValues = new ArrayList<>(grants.values());
            int[] grantResults = new int[grantValues.size()];
            for(int i = 0; i < grantValues.size(); ++i) {
               // true becomes 0 and false becomes -1, the PackageManager granted and denied codes;
               // values [true, false] give [0, -1].
               grantResults[i] = ((Boolean)grantValues.get(i)).booleanValue() ? 0 : -1;
            }

            // pollFirst takes the oldest pending request; an empty queue or an unknown fragment
            // only logs a warning, and a known fragment gets the results.
            androidx.fragment.app.e0_2 launchedInfo = (androidx.fragment.app.e0_2)((androidx.fragment.app.h0_2)this.target).C.pollFirst();
            if(launchedInfo == null) {
               Log.w("FragmentManager", "No permissions were requested for " + this);
            } else {
               // The fragment is found by the who string saved at launch, and the saved request
               // code b is passed back with the results.
               g2.h_2 fragmentStore = ((androidx.fragment.app.h0_2)this.target).c;
               String who = launchedInfo.a;
               Object fragment = fragmentStore.j0(who);
               if(fragment == null) {
                  Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
               } else {
                  ((androidx.fragment.app.Fragment)fragment).onRequestPermissionsResult(launchedInfo.b, permissions, grantResults);
               }
            }
            return;
         }
         case 11: {
            MainActivity activity = (MainActivity)this.target;
            androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
            // Only RESULT_OK updates firstTimeSetPass; a missing extra reads as false.
            if(activityResult.getResultCode() == Activity.RESULT_OK) {
               activity.firstTimeSetPass = activityResult.getData().getBooleanExtra("extra_first_time_set_pass", false);
            }
            return;
         }
         case 13: {
            Activity activity = (SettingsActivity)this.target;
            androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
            // Only result code 101 recreates the screen; RESULT_OK (-1) and RESULT_CANCELED (0)
            // leave it unchanged.
            if(activityResult.getResultCode() == 101) {
               activity.recreate();
            }
            return;
         }
         default: {
            ThemeActivity activity = (ThemeActivity)this.target;
            androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
            // On RESULT_OK with an extra_image_uri, UserThemePreviewTask runs on a fresh
            // single-thread executor with a Handler on the main looper; shutdown right after
            // execute still lets the queued task run, then the thread ends.
            if(activityResult.getResultCode() == Activity.RESULT_OK) {
               Intent data = activityResult.getData();
               if(data != null) {
                  String imageUri = data.getStringExtra("extra_image_uri");
                  if(imageUri != null) {
                     ExecutorService executor = Executors.newSingleThreadExecutor();
                     Handler handler = new Handler(Looper.getMainLooper());
                     executor.execute(new app.task.UserThemePreviewTask(activity, imageUri, handler, 12));
                     executor.shutdown();
                  }
               }
            }

            // This runs whatever the result code, on its own new executor, which ends after it.
            ExecutorService reloadExecutor = Executors.newSingleThreadExecutor();
            reloadExecutor.execute(new app.task.AppTask(14, activity));
            reloadExecutor.shutdown();
            return;
         }
      }
   }

   @Override
   public final Object m() {
      // Each call builds a new d3.v_2 from the factory's seven fields, cast to the types its
      // constructor takes.
      d3.q_2 factory = (d3.q_2)this.target;
      return new d3.v_2((g3.d_2)factory.a, (g3.d_2)factory.b, (g3.d_2)factory.c, (g3.d_2)factory.o, (d3.w_2)factory.p, (d3.y_2)factory.q, (h0.c_2)factory.r);
   }

   @Override
   public final boolean onOpenSubMenu(androidx.appcompat.view.menu.p_2 subMenu) {
      // The submenu is reported to the window callback when one is set; true is returned even when
      // there is none.
      Window.Callback callback = ((m0_2)this.target).w.getCallback();
      if(callback != null) {
         callback.onMenuOpened(108, subMenu);
      }

      return true;
   }

   @Override
   public final void onCloseMenu(androidx.appcompat.view.menu.p_2 menu, boolean allMenusAreClosing) {
      ((m0_2)this.target).o(menu);
   }

   /**
    * Uses the fixed selection query = ? so selectionArgs supply its value; a null client or a
    * RemoteException returns null instead of a cursor, so callers must handle null.
    */
   @Override
   public final Cursor g(Uri uri, String[] projection, String[] selectionArgs) {
      if((ContentProviderClient)this.target == null) {
         return null;
      } else {
         Cursor cursor;
         try {
            cursor = ((ContentProviderClient)this.target).query(uri, projection, "query = ?", selectionArgs, (String)null, null);
         } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
         }

         return cursor;
      }
   }

   /**
    * Kind 16 builds an asset loader from the AssetManager target with this as its opener, 18 one
    * from the Resources target and h3.f0_2.a, and any other kind an h0_2 around this.
    */
   @Override
   public final h3.u_2 t(h3.a0_2 multiFactory) {
      switch(this.kind){
         case 16:
            return new h3.b_2((AssetManager)this.target, this);
         case 18:
            return new h3.y_2((Resources)this.target, h3.f0_2.a);
         default:
            return new h3.h0_2(this);
      }
   }

   /**
    * Moves the position by the smaller of remaining and byteCount and returns that count; with 10
    * remaining, a request of 25 skips 10. The min never exceeds remaining, so the int cast keeps
    * the value.
    */
   @Override
   public final long h(long byteCount) {
      int skipped = (int)Math.min((long)((ByteBuffer)this.target).remaining(), byteCount);
      ((ByteBuffer)this.target).position(((ByteBuffer)this.target).position() + skipped);
      return (long)skipped;
   }

   /**
    * Copies up to byteCount bytes to the start of buffer and returns the count, or -1 when none
    * are copied; 3 remaining and byteCount 8 copy 3, and byteCount 0 returns -1 even with bytes
    * left.
    */
   @Override
   public final int r(int byteCount, byte[] buffer) {
      int count = Math.min(byteCount, ((ByteBuffer)this.target).remaining());
      if(count == 0) {
         return -1;
      } else {
         ((ByteBuffer)this.target).get(buffer, 0, count);
         return count;
      }
   }

   /**
    * Reads an unsigned big-endian 16-bit value; Java evaluates the left l() first, so bytes 0x12
    * then 0x34 give 0x1234, which is 4660. With one byte left, that byte is consumed before the
    * second l() throws.
    */
   @Override
   public final int p() throws k3.j_2 {
      return this.l() << 8 | this.l();
   }

   /**
    * Kind 22 adds the target as the fragment after Object's default string; other kinds return the
    * default alone.
    */
   @Override
   public final String toString() {
      switch(this.kind) {
      case 22:
         StringBuilder sb = new StringBuilder();
         sb.append(super.toString());
         sb.append("{fragment=");
         sb.append((com.bumptech.glide.manager.t_2)this.target);
         sb.append("}");
         return sb.toString();
      default:
         return super.toString();
      }
   }

   /**
    * Creates the SettingsHolder singleton on first use, unlocks through the overlay when one is
    * set, then passes 0, 0 to overridePendingTransition so the change has no animation.
    */
   @Override
   public final void finishTransparent() {
      if(SettingsHolder.instance == null) {
         SettingsHolder.instance = new SettingsHolder();
      }

      LockOverlay overlay = SettingsHolder.instance.lockOverlay;
      if(overlay != null) {
         overlay.unlockWithFingerprint();
      }

      ((LockHomeActivity)this.target).overridePendingTransition(0, 0);
   }

   @Override
   public final void o(e9 event) {
      ((mv)this.target).c(event);
   }

   /**
    * Returns the next byte unsigned by masking with 255, so byte -1 gives 255; an empty buffer
    * throws k3.j_2 before get() could throw its own underflow.
    */
   @Override
   public final short l() throws k3.j_2 {
      if(((ByteBuffer)this.target).remaining() < 1) {
         throw new k3.j_2();
      } else {
         return (short)(((ByteBuffer)this.target).get() & 255);
      }
   }

   @Override
   public final com.bumptech.glide.load.data.e_2 k(Uri uri) {
      return new com.bumptech.glide.load.data.o_2((ContentResolver)this.target, uri, 1);
   }

   @Override
   public final i2_2 q(View view, i2_2 insets) {
      WeakHashMap animatorMap = b1_2.a;
      i2_2 newInsets;
      if(((com.google.android.material.appbar.AppBarLayout)this.target).getFitsSystemWindows()) {
         newInsets = insets;
      } else {
         newInsets = null;
      }

      // The stored insets are private to the bar, so redraw and layout happen on every call.
      // Drawing is skipped when there is no status bar foreground.
      ((com.google.android.material.appbar.AppBarLayout)this.target).setWillNotDraw(((com.google.android.material.appbar.AppBarLayout)this.target).getStatusBarForeground() == null);
      ((com.google.android.material.appbar.AppBarLayout)this.target).requestLayout();

      return insets;
   }

   /**
    * Same lazy SettingsHolder creation as finishTransparent; the overlay, if any, is told
    * listening has started.
    */
   @Override
   public final void onResume() {
      if(SettingsHolder.instance == null) {
         SettingsHolder.instance = new SettingsHolder();
      }

      LockOverlay overlay = SettingsHolder.instance.lockOverlay;
      if(overlay != null) {
         overlay.onFingerprintStarted();
      }
   }

   /**
    * Mirror of onResume, telling the overlay listening has stopped.
    */
   @Override
   public final void onPause() {
      if(SettingsHolder.instance == null) {
         SettingsHolder.instance = new SettingsHolder();
      }

      LockOverlay overlay = SettingsHolder.instance.lockOverlay;
      if(overlay != null) {
         overlay.onFingerprintStopped();
      }
   }

   /**
    * code is not examined: any error shows the unrecognized-fingerprint text, starts the shake
    * animation on it and records the attempt with 2 and false.
    */
   @Override
   public final void onError(int code) {
      if(SettingsHolder.instance == null) {
         SettingsHolder.instance = new SettingsHolder();
      }

      LockOverlay overlay = SettingsHolder.instance.lockOverlay;
      if(overlay != null) {
         ((TextView)overlay.views.messageText).setText(R.string.string_data_can_not_recognize_fingerprint);
         ((TextView)overlay.views.messageText).setVisibility(View.VISIBLE);
         ((TextView)overlay.views.messageText).startAnimation(overlay.shakeAnimation);
         overlay.recordUnlockAttempt(2, false);
      }
   }

   /**
    * Non-empty event data is stored in listener.b unless the ji.Ba flag read through d4.q_2.d.c is
    * true; this happens before the code switch, so code 8157 clears data stored by the same event.
    */
   public final void onOverlayEvent(lx0 overlayEvent) {
      f4.l_2 listener = (f4.l_2)this.target;
      String eventData = overlayEvent.b;
      if(!TextUtils.isEmpty(eventData)) {
         fi flag = ji.Ba;
         if(!((Boolean)d4.q_2.d.c.a(flag)).booleanValue()) {
            listener.b = eventData;
         }
      }

      int eventCode = overlayEvent.a;
      // 8152, 8153 and 8155 each send a named event with empty params, 8157 resets b, c and a, and
      // 8160 to 8162 send one failure event carrying the code as text, for example 8161 gives
      // error=8161; any other code does nothing more.
      switch(eventCode) {
      case 8152:
         listener.b("onLMDOverlayOpened", new HashMap());
         break;
      case 8153:
         listener.b("onLMDOverlayClicked", new HashMap());
         break;
      case 8155:
         listener.b("onLMDOverlayClose", new HashMap());
         break;
      case 8157:
         listener.b = null;
         listener.c = null;
         listener.a = false;
         break;
      case 8160:
      case 8161:
      case 8162:
         HashMap params = new HashMap();
         params.put("error", String.valueOf(eventCode));
         listener.b("onLMDOverlayFailedToOpen", params);
      }

   }
}
