/*
 * Static pass-throughs to the platform for power save mode and a locale's language tag.
 */
package app.compat;

import android.os.PowerManager;

import java.util.Locale;

public abstract class DeviceUtils {
   public static boolean isPowerSaveMode(PowerManager powerManager) {
      return powerManager.isPowerSaveMode();
   }

   public static String languageTag(Locale locale) {
      return locale.toLanguageTag();
   }
}
