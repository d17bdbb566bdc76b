/*
 * Static helpers shared by the screens: language switching, app icon and label lookup by package,
 * drawable lookup by resource name, outbound links and feedback mail, screen width and date
 * splitting. Lookups that can fail fall back to a default value instead of throwing. External
 * intents catch ActivityNotFoundException and show a toast instead. setLocale also sets the JVM
 * default locale, which getDateParts then uses to name the month.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppUtils {
    public static final int DEFAULT_VALUE = 0;
    public static int mode;
    public static int flags;
    public static int localeFlag;

    /*Apply the language to the resources of the context and of the app*/
    public static void setLocale(Context context, String languageCode) {
        // Locale.setDefault affects code that reads the default locale, such as the date formatter
        // below.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        // Both the passed context's and the application's resources are updated, so strings loaded
        // through either one follow the new language.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gets the system's default activity icon, so callers
            // always receive a drawable.
            return context.getPackageManager().getDefaultActivityIcon();
        }
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, the package name itself is shown as the label.
            return packageName;
        }
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable getDrawableByName(Context context, String name) {
        // The name is resolved to an id among this app's drawables; getIdentifier returns 0 when
        // no drawable has that name.
        return getDrawableCompat(context, context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    /*The Glide model of a built-in theme picture: its drawable id*/
    public static Object getThemeImage(Context context, String name) {
        // The id is returned boxed as an Integer, which Glide loads as a resource id.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void openPrivacyPolicy(Context context) {
        openLink(context, Uri.parse(context.getString(R.string.string_data_privacy_policy)));
    }

    public static void openPlayStore(Context context) {
        openLink(context, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
    }

    public static void sendFeedback(Context context, String subject) {
        // ACTION_SENDTO with a mailto URI narrows the chooser to mail apps; the subject goes in as
        // EXTRA_SUBJECT.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.string_data_feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.string_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    static void openLink(Context context, Uri uri) {
        try {
            // When no app can view the URI, a long toast is shown instead of letting the exception
            // escape.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
        }
    }

    public static int getScreenWidth(Context context, WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The width comes from the default display's metrics in pixels, for the current
        // orientation.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /*Day, month name and year of a time, in the current language*/
    public static String[] getDateParts(Context context, long time) {
        // The parts are joined by "|" and then split: a time on day 5 formats as "5|" + full month
        // name + "|" + four-digit year, which gives three parts.
        return new SimpleDateFormat("d|MMMM|yyyy", Locale.getDefault()).format(new Date(time)).split("\\|");
    }
}
