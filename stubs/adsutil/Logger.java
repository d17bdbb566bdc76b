// Stand-in: declaration of a Mobile Ads SDK internal (log helper) that only a library fragment names.
package adsutil;

public class Logger {
    public static void error(String message, Throwable error) {
    }

    public static void debug(String message) {
    }
}
