/*
 * Checks and requests the special permissions an app needs to keep running and to draw over other
 * apps: overlay, usage-stats access, vendor auto-start screens and the battery-optimization
 * exemption. The check methods read system state through AppOpsManager and PackageManager. The two
 * opener methods launch settings screens with startActivityForResult, so the calling activity
 * receives their outcome under request codes 824 and 826. The auto-start check and the auto-start
 * opener scan the same AUTO_START_INTENTS array with the same resolveActivity test, so a true
 * check means the opener finds an entry to launch.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Toast;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import util.ComponentIntentFactory;

/**
 * Has only static methods and one static array, so callers use it from any activity without
 * creating or setting up an instance.
 */
public abstract class AutoStartPermissionHelper {

  // Vendor-specific auto-start / background-start settings screens, tried in order
  public static final Intent[] AUTO_START_INTENTS = {
      ComponentIntentFactory.withComponent(
          "com.miui.securitycenter",
          "com.miui.permcenter.autostart.AutoStartManagementActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.letv.android.letvsafe",
          "com.letv.android.letvsafe.AutobootManageActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.huawei.systemmanager",
          "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.huawei.systemmanager",
          "com.huawei.systemmanager.optimize.process.ProtectActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.huawei.systemmanager",
          "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.oppo.safe",
          "com.oppo.safe.permission.startup.StartupAppListActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.oppo.safe",
          "com.oppo.safe.permission.floatwindow.FloatWindowListActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.iqoo.secure",
          "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.iqoo.secure",
          "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.vivo.permissionmanager",
          "com.vivo.permissionmanager.activity.BgStartUpManagerActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.htc.pitroad",
          "com.htc.pitroad.landingpage.activity.LandingPageActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.asus.mobilemanager",
          "com.asus.mobilemanager.MainActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.asus.mobilemanager",
          "com.asus.mobilemanager.autostart.AutoStartActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.transsion.phonemanager",
          "com.itel.autobootmanager.activity.AutoBootMgrActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safe",
          "com.coloros.safe.permission.startup.StartupAppListActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safe",
          "com.coloros.safe.permission.startupapp.StartupAppListActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safe",
          "com.coloros.safe.permission.startupmanager.StartupAppListActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.permission.startup.FakeActivity", new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.permission.startupapp.StartupAppListActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.permission.startupmanager.StartupAppListActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.permission.startsettings",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.permission.startupapp.startupmanager",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.permission.startupmanager.startupActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.permission.startup.startupapp.startupmanager",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.privacypermissionsentry.PermissionTopActivity.Startupmanager",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.FakeActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.permission.startup.StartupAppListActivity",
          new Intent()),
      ComponentIntentFactory.withComponent(
          "com.coloros.safecenter",
          "com.coloros.safecenter.startupapp.StartupAppListActivity",
          new Intent()) };
  static {
    new Intent().setComponent(new ComponentName("com.miui.securitycenter",
        "com.miui.permcenter.permissions.PermissionsEditorActivity"));
  }

  public static boolean hasOverlayPermission(Context context) {
    // The strict comparison means API 23 itself skips canDrawOverlays and goes straight to the
    // AppOps check; on newer releases a false from canDrawOverlays also falls through to that
    // check instead of returning false at once.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
      return true;
    }
    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    // Outside an incoming binder call, Binder.getCallingUid() is this process's own uid. Only
    // MODE_ALLOWED counts as granted, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as
    // denied.
    return appOpsManager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
        Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
  }

  public static boolean hasUsageStatsPermission(Context context) {
    boolean granted = false;
    try {
      PackageManager packageManager = context.getPackageManager();
      // The app's own uid and package name both come from its ApplicationInfo, so the pair passed
      // to the AppOps check belongs together.
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
      AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
      // checkOpNoThrow reports problems through the returned mode rather than an exception, so
      // only the package lookup above can throw.
      int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
          applicationInfo.uid, applicationInfo.packageName);
      // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, leaves granted false.
      granted = (mode == AppOpsManager.MODE_ALLOWED);
    } catch (PackageManager.NameNotFoundException e) {
      // not going to get here
    }
    // Stays false when the package lookup throws, because granted is only set after a successful
    // check.
    return granted;
  }

  /**
   * A null activity gives false without touching the array.
   */
  public static boolean hasAutoStartSettingsActivity(Activity activity) {
    if (null != activity) {
      // Returns on the first entry that resolves, so the cost of the scan depends on how early the
      // device's screen appears in the array.
      for (Intent intent : AUTO_START_INTENTS) {
        // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT, which is
        // the set that startActivity can launch.
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
          return true;
        }
      }
    }
    return false;
  }

  @SuppressWarnings({ "unused", "EmptyCatchBlock" })
  public static void openAutoStartSettings(Activity activity) {
    Intent[] array = AutoStartPermissionHelper.AUTO_START_INTENTS;
    // Any exception from resolving or launching is caught and dropped, so the caller gets no
    // signal about whether a screen opened.
    try {
      if (activity != null) {
        Intent intent = null;
        int length = array.length;
        int i = 0;
        // Walks the array in order and keeps the first intent the package manager resolves. For
        // example, if entries 0 to 2 do not resolve and entry 3 does, index 3 is launched and the
        // later entries are never checked.
        while (true) {
          if (i >= length) {
            break;
          }
          Intent intent2 = array[i];
          if (activity.getPackageManager().resolveActivity(intent2,
              PackageManager.MATCH_DEFAULT_ONLY) != null) {
            intent = intent2;
            break;
          }
          i++;
        }
        // The result reaches the activity's onActivityResult with request code 824.
        activity.startActivityForResult(intent, 824);

      }

    } catch (Exception ignored) {
    }
  }

  public static void requestIgnoreBatteryOptimization(Activity activity) {
    // Any failure here, including a null activity or a missing power service, is caught and
    // ignored.
    try {
      String packageName = activity.getPackageName();
      PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
      // Checking first means an app that is already exempt gets a toast instead of the system
      // prompt.
      if (!pm.isIgnoringBatteryOptimizations(packageName)) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package: URI names this app as the one the system dialog should exempt.
        intent.setData(Uri.parse("package:" + packageName));
        // The outcome arrives in onActivityResult under request code 826.
        activity.startActivityForResult(intent, 826);
      } else {
        // The toast is the only feedback when the exemption is already in place; no activity
        // result is produced in that case.
        Toast.makeText(activity, R.string.string_data_permission_granted, Toast.LENGTH_SHORT).show();
      }
    } catch (Exception ignored) {

    }
  }
}
