// Stand-in: declaration of a Mobile Ads SDK internal (services singleton with its exception reporter) that only a library fragment names.
package adsinternal;

public class AdsServices {
    public static AdsServices instance;
    public Reporter exceptionReporter;

    public static class Reporter {
        public void report(String where, Throwable error) {
        }
    }
}
