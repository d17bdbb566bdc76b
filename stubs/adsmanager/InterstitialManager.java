// Stand-in for the app's ad glue (the interstitial helper): there is never an ad, so getLoadedAd() is null and callers finish.
package adsmanager;

import android.app.Activity;

import interstitial.FullScreenAd;

public class InterstitialManager {
    public InterstitialManager(Activity activity, Object adListener, Object navigationListener) {
    }

    public FullScreenAd getLoadedAd() {
        return null;
    }
}
